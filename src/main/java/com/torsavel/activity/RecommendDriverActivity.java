/*
 * Form for recommending a driver by phone number. After view injection, the submit view starts
 * disabled. InputFormatter.getStylesView is given the phone input, submit view and search button.
 * Tapping the description plays a shake animation on the submit view, and back finishes. No
 * network response is handled.
 */
package com.torsavel.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.util.InputFormatter;

/**
 * @类名	RecommendDriverActivity.java
 */
public class RecommendDriverActivity extends BaseActivity implements
		OnClickListener {

	@ViewInject(R.id.title)
	TextView titleView;

	@ViewInject(R.id.back)
	ImageView backButton;

	@ViewInject(R.id.description_icon)
	ImageView iconView;

	@ViewInject(R.id.description)
	TextView descriptionView;

	@ViewInject(R.id.phone_number)
	EditText phoneInput;

	@ViewInject(R.id.sign_in)
	ImageButton searchButton;

	@ViewInject(R.id.recommend_submit)
	TextView submitView;
	
	/**
	 * Loaded once at the end of initView and reused on every description tap.
	 */
	private Animation shakeAnimation;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.description:
			// Starting the same Animation again restarts it, so each tap shakes the submit view
			// once more.
			submitView.startAnimation(shakeAnimation);
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_friend_recommendation;
	}

	@Override
	public void initView() {
		ViewUtils.inject(this);
		submitView.setEnabled(false);
		titleView.setText("邀请司机获得奖励");
		backButton.setOnClickListener(this);
		iconView.setVisibility(View.VISIBLE);
		descriptionView.setVisibility(View.VISIBLE);
		descriptionView.setText("说明");
		submitView.setOnClickListener(this);
		submitView.setEnabled(false);
		descriptionView.setOnClickListener(this);
		// This activity only ever sets the submit view to disabled; any enabling is left to
		// InputFormatter.
		InputFormatter.getStylesView(phoneInput, submitView, searchButton);
		shakeAnimation=AnimationUtils.loadAnimation(this, R.anim.shake);
	}

	@Override
	public void endNetWork(NetResponse result) {

	}
}
