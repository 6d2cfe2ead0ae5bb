/*
 * A loading view that fills its parent. It inflates a layout with an animated image and a separate
 * clickable image, and clicks on the clickable image go to the listener the caller provides.
 */
package com.torsavel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsavel.R;

public class FrameLoadingView extends LinearLayout {
	private ImageView clickView;
	private Animation animation;
	private Context context;
	private OnClickListener clickListener;
	private ImageView frameView;

	public FrameLoadingView(Context context,
			OnClickListener clickListener) {
		super(context);
		this.context = context;
		this.clickListener = clickListener;
		initView();
	}

	/**
	 * Called from the constructor after context and clickListener are stored, because this method
	 * needs both of them.
	 */
	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.frame_loading_view, null);
		frameView = ((ImageView) view.findViewById(R.id.iv_for_loading));
		clickView = ((ImageView) view.findViewById(R.id.iv_for_click));
		clickView.setOnClickListener(clickListener);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		animation = AnimationUtils.loadAnimation(context, R.anim.frame_loading);
		// The animation is started here and then again by startAnimation(true), so it begins
		// immediately.
		frameView.startAnimation(animation);
		startAnimation(true);
	}

	/**
	 * Restarts, on the frame image, the animation loaded in initView.
	 */
	public void startAnimation(boolean animate) {
		frameView.startAnimation(animation);
	}
}
