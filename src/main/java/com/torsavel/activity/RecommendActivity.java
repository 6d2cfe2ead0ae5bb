/*
 * Menu screen that routes to two other screens. initView injects the annotated views, shows the
 * description label and icon, and sets the title. It then points the back button and both entry
 * layouts at onClick. The invite layout opens InviteFriendsActivity, the recommend-driver layout
 * opens RecommendDriverActivity, and back finishes. No network response is handled.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;

/**
 * @类名	RecommendActivity.java
 */
public class RecommendActivity extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.title)
	TextView titleView;

	@ViewInject(R.id.back)
	ImageView backButton;

	@ViewInject(R.id.description)
	TextView descriptionView;

	@ViewInject(R.id.description_icon)
	ImageView descriptionIcon;

	@ViewInject(R.id.invite_friends_layout)
	RelativeLayout inviteFriendsLayout;

	@ViewInject(R.id.recommend_driver_layout)
	RelativeLayout recommendDriverLayout;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.invite_friends_layout:
			Intent intentInvite = new Intent();
			intentInvite.setClass(this, InviteFriendsActivity.class);
			startActivity(intentInvite);
			break;
		case R.id.recommend_driver_layout:
			Intent intentRecommend = new Intent();
			intentRecommend.setClass(this, RecommendDriverActivity.class);
			startActivity(intentRecommend);
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_recommend;
	}

	@Override
	public void initView() {
		// Injection must come first, because the fields below are null until it runs.
		ViewUtils.inject(this);
		// The description label and icon are only made visible here. They get no click listener,
		// so onClick has no case for them.
		descriptionView.setVisibility(View.VISIBLE);
		titleView.setText("推荐有奖");
		descriptionIcon.setVisibility(View.VISIBLE);
		descriptionView.setText("说明");
		backButton.setOnClickListener(this);
		inviteFriendsLayout.setOnClickListener(this);
		recommendDriverLayout.setOnClickListener(this);
	}

	@Override
	public void endNetWork(NetResponse result) {

	}

}
