/*
 * On each tap, shows the next guide picture using the index shared in GuideImageHelper. When no
 * pictures remain, it removes the image and saves false under the preference key.
 */
package com.melvibex.guide;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

class GuideImageClickListener implements View.OnClickListener {
	final GuideImageHelper helper;
	private final FrameLayout container;
	private final ImageView imageView;
	private final SharedPreferences.Editor editor;
	private final int[] images;
	private final String prefKey;

	GuideImageClickListener(GuideImageHelper helper, int[] images,final ImageView imageView, final FrameLayout container,final SharedPreferences.Editor editor,final String key) {
		this.helper = helper;
		this.images = images;
		this.imageView = imageView;
		this.container = container;
		this.editor = editor;
		this.prefKey = key;
	}
	
	@Override
	public void onClick(View v) {
		
		// The helper has already shown images[0] and set the index to 1. With three images, the
		// first two taps show images[1] and images[2], and the third tap removes the view.
		if(GuideImageHelper.imageIndex<images.length){
			imageView.setImageResource(images[GuideImageHelper.imageIndex]);
			GuideImageHelper.imageIndex++;
		} else {
			container.removeView(imageView);
			editor.putBoolean(prefKey, false);
			editor.commit();
		}
		
	}

}
