/*
 * Builds the side menu: the user's avatar, phone number, verification state and score, plus
 * entries that open other screens or a call-service popup. onCreate prepares AQuery and
 * onCreateView inflates the menu and wires the clickable views to onClick. onResume refreshes the
 * header from UserPreferences each time the menu is shown, so values saved elsewhere appear on
 * return. The popupWindow field is shared with LeftFragmentClickListener, which dismisses it when
 * the popup's action button is pressed.
 */
package com.torsavel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.torsavel.R;
import com.torsavel.activity.AttActivity;
import com.torsavel.activity.MyCenterActivity;
import com.torsavel.activity.MySetActivity;
import com.torsavel.activity.NoticeNewActivity;
import com.torsavel.activity.NotificationCenterActivity;
import com.torsavel.activity.ShoppingNewActivity;
import com.torsavel.activity.TransactionDetailsActivity;
import com.torsavel.popup.ActionPopup;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

public class LeftFragment extends Fragment implements View.OnClickListener {
	private final String tag = "LeftFragment";
	private TextView mobileText, authStatus, scoreText;
	private AQuery query;
	private CircleImageView avatar;
	// 1:已认证，3:未认证，6:审核中
	private int authState;
	private TextView settingView;
	private TextView popupView;
	private LinearLayout shoppingLayout;
	private LinearLayout transactionLayout;
	private LinearLayout notificationLayout;
	private LinearLayout noticeLayout;

	/**
	 * Looks up the menu views and registers this fragment as their click listener; it must run
	 * before onResume, which writes into these views.
	 */
	public void findViews(View layout) {
		LinearLayout avatarLayout = (LinearLayout) layout
				.findViewById(R.id.left_layout);
		avatarLayout.setOnClickListener(this);
		mobileText = (TextView) layout.findViewById(R.id.mobile_text);
		authStatus = (TextView) layout.findViewById(R.id.auth_status_text);
		scoreText = (TextView) layout.findViewById(R.id.score_text);
		avatar = (CircleImageView) layout.findViewById(R.id.avatar);
		settingView = (TextView) layout.findViewById(R.id.setting_text);
		popupView = (TextView) layout.findViewById(R.id.service_text);
		shoppingLayout = (LinearLayout) layout.findViewById(R.id.shop_layout);
		avatar.setOnClickListener(this);
		transactionLayout = (LinearLayout) layout
				.findViewById(R.id.transaction_layout);
		transactionLayout.setOnClickListener(this);
		notificationLayout = (LinearLayout) layout
				.findViewById(R.id.notification_layout);
		notificationLayout.setOnClickListener(this);
		noticeLayout = (LinearLayout) layout.findViewById(R.id.notice_layout);
		noticeLayout.setOnClickListener(this);
		settingView.setOnClickListener(this);
		popupView.setOnClickListener(this);
		shoppingLayout.setOnClickListener(this);
		authStatus.setOnClickListener(this);
		avatar.setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Dispatches on the clicked view's id. Most entries start an activity, the service entry shows
	 * the popup, and the status label acts only when authState is 3.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.avatar:
			startActivity(new Intent(getActivity(), MyCenterActivity.class));
			break;
		case R.id.notice_layout:
			Intent intent = new Intent();
			intent.setClass(getActivity(), NoticeNewActivity.class);
			startActivity(intent);
			break;
		case R.id.transaction_layout:
			startActivity(new Intent(getActivity(), TransactionDetailsActivity.class));
			break;
		case R.id.shop_layout:
			startActivity(new Intent(getActivity(), ShoppingNewActivity.class));
			break;
		case R.id.notification_layout:
			// 消息通知
			Intent msgIntent = new Intent();
			msgIntent.setClass(getActivity(), NotificationCenterActivity.class);
			startActivity(msgIntent);
			break;
		case R.id.setting_text:
			startActivity(new Intent(getActivity(), MySetActivity.class));
			break;
		case R.id.service_text:
			// A new popup is built on each tap and stored in popupWindow so that popupListener can
			// dismiss it; it is placed at the bottom centre of the window.
			popupWindow = new ActionPopup(getActivity(), popupListener);
			popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.auth_status_text:
			// Only state 3 opens the verification screen; a tap in the verified or pending state
			// does nothing.
			if (authState == 3) {
				startActivity(new Intent(getActivity(), AttActivity.class));
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		query = new AQuery(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.slidemenu, null);
		findViews(view);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
	}

	@Override
	public void onResume() {
		// The avatar loads only when a URL is saved. It is cached in memory and on disk, with the
		// default header drawable as fallback.
		String avatarUrl = UserPreferences.getValue(getActivity(),
				"FACE_PIC");
		if (!TextUtils.isEmpty(avatarUrl))
			query.id(avatar).image(avatarUrl, true, true, 0,
					R.drawable.sdky_default_header__icon);
		mobileText.setText(UserPreferences.getValue(getActivity(),
				"MOBILE_NO"));
		// A missing or non-numeric STATE makes parseInt throw, and the catch shows the failure
		// label while authState keeps its earlier value. A number other than 1, 3 or 6 leaves the
		// label as it was.
		try {
			authState = Integer.parseInt(UserPreferences.getValue(
					getActivity(), "STATE"));
			if (authState == 1) {
				authStatus.setVisibility(View.VISIBLE);
				authStatus.setText("已认证");
				authStatus.setBackgroundColor(getResources().getColor(
						R.color.ren_zhen));
			} else if (authState == 3) {
				authStatus.setVisibility(View.VISIBLE);
				authStatus.setText("未认证");
				authStatus.setBackgroundColor(getResources().getColor(
						R.color.wei_ren_zhen));
			} else if (authState == 6) {
				authStatus.setVisibility(View.VISIBLE);
				authStatus.setText("审核中");
				authStatus.setBackgroundColor(getResources().getColor(
						R.color.wei_ren_zhen));
			}
		} catch (Exception e) {
			authStatus.setVisibility(View.VISIBLE);
			authStatus.setText("获取失败");
			authStatus.setBackgroundColor(getResources().getColor(
					R.color.wei_ren_zhen));
		}
		// A missing or empty score is shown as 0.
		String score = UserPreferences.getValue(getActivity(),
				"C_SCORE");
		if (TextUtils.isEmpty(score)) {
			scoreText.setText("积分：0");
		} else {
			scoreText.setText("积分：" + score);
		}
		super.onResume();
		MobclickAgent.onPageStart(tag);
	}

	/**
	 * Set only by onClick for the service entry and read by LeftFragmentClickListener.
	 */
	ActionPopup popupWindow;
	/**
	 * Built with this fragment so the listener can reach popupWindow and the activity.
	 */
	private View.OnClickListener popupListener = new LeftFragmentClickListener(
			this);
}
