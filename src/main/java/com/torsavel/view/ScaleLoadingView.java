/*
 * A loading view that fills its parent, inflates a layout, and plays a scale animation on its
 * image as soon as it is built.
 */
package com.torsavel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsavel.R;
import com.torsavel.util.AnimUtils;

public class ScaleLoadingView extends LinearLayout {
	private ImageView imageView;

	public ScaleLoadingView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.scale_loading_view, null);
		imageView = ((ImageView) view.findViewById(R.id.iv_for_loading));
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		startAnimation(true);
	}

	/**
	 * Builds a fresh 1500 ms scale animation from AnimUtils with the arguments 0 to 1 and -1 to 1;
	 * each call starts a new animation.
	 */
	public void startAnimation(boolean animate) {
		imageView.startAnimation(AnimUtils.scaleAnimation(0.0F, 1.0F, -1.0F,
				1.0F, 1500L));
	}
}
