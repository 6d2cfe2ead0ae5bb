/*
 * Overlays full-screen guide pictures on a view's FrameLayout parent while the flag under spKey is
 * missing or true, then hands taps to GuideImageClickListener, which later saves false so the
 * guide is not shown again. images must hold at least one entry.
 */
package com.melvibex.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;

public class GuideImageHelper {
	/**
	 * Shared by every helper and listener, and reset on each display so a previous guide's
	 * progress does not carry over.
	 */
	static int imageIndex = 0;
	
	public void setGuideImage(Activity activity,int id,final int[] images,String spName,String spKey) {
		final SharedPreferences sp = activity.getSharedPreferences(spName, Context.MODE_PRIVATE);
		final Editor editor = sp.edit();

		boolean first = sp.getBoolean(spKey, true);
		if(first) {
			View view = activity.getWindow().getDecorView().findViewById(id);
			ViewParent parent = view.getParent();
			// Only a FrameLayout parent can overlay the image; any other parent leaves the guide
			// unshown and the flag unchanged.
			if(parent instanceof FrameLayout) {
				imageIndex = 0;
				final FrameLayout frameLayout = (FrameLayout)parent;
				final ImageView imageView = new ImageView(activity.getApplication());
				imageView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		        imageView.setImageResource(images[0]);
		        imageIndex ++; 
		        imageView.setOnClickListener(new GuideImageClickListener(this,images, imageView, frameLayout, editor, spKey));
		        frameLayout.addView(imageView);
			}
		}
	}
}
