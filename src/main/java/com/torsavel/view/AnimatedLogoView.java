/*
 * Custom view that inflates the animated-logo layout to fill itself and plays a scale animation on
 * the logo image as soon as it is constructed. startAnimation can be called again to replay it.
 */
package com.torsavel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsavel.R;
import com.torsavel.util.AnimUtils;

public class AnimatedLogoView extends LinearLayout {
	private ImageView imageView;

	public AnimatedLogoView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		// Inflated without a parent, so its size comes from the params passed to addView below.
		View headerView = LayoutInflater.from(getContext()).inflate(
				R.layout.anim_logo_layout, null);
		imageView = (ImageView) headerView.findViewById(R.id.animatedLogo);

		addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// 开始动画
		startAnimation(true);
	}

	/**
	 * 开始动画
	 */
	public void startAnimation(boolean start) {
		imageView.startAnimation(AnimUtils.scaleAnimation(0.5f, 1.0f, 0.5f,
				1.0f, 1500L));
	}
}
