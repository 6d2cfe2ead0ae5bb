/*
 * Hosts a two-tab screen: an order page and a notification page in a ViewPager, with a
 * PagerSlidingTabStrip bound to the same pager so tabs and pages move together. onCreate registers
 * the activity with AppManager, inflates the layout and then calls initViews. initViews builds
 * both fragments, hands them with their titles to a NotificationPagerAdapter, and styles the strip
 * through initTabStrip. The back button finishes the activity, and onPause/onResume report the
 * screen to MobclickAgent analytics.
 */
package com.torsavel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.fragment.NotificationFragment;
import com.torsavel.fragment.OrderFragment;
import com.torsavel.util.AppManager;
import com.torsavel.view.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * @类名	NotificationCenterActivity.java
 */
public class NotificationCenterActivity extends FragmentActivity implements OnClickListener {

	private ViewPager viewPager;

	private PagerSlidingTabStrip tabStrip;

	private DisplayMetrics displayMetrics;

	private NotificationPagerAdapter pagerAdapter;

	/**
	 * fragments and tabTitles are filled in matching order and both go to the adapter, so index 0
	 * of each is the order page and index 1 the notification page.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	private String[] tabTitles = new String[2];

	private TextView titleView;

	private ImageView backButton;

	private OrderFragment orderInfoFragment;

	private NotificationFragment notificationFragment;

	/**
	 * Must run after setContentView, because every view here comes from findViewById. The adapter
	 * is set on the pager before the strip is bound, so the strip is bound to a pager that already
	 * holds its two pages.
	 */
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// initTabStrip uses these metrics, so the call to initTabStrip must stay after this line.
		displayMetrics = getResources().getDisplayMetrics();
		tabTitles[0] = "订单信息";
		tabTitles[1] = "通知信息";
		orderInfoFragment = new OrderFragment();
		notificationFragment = new NotificationFragment();
		fragments.add(orderInfoFragment);
		fragments.add(notificationFragment);
		pagerAdapter = new NotificationPagerAdapter(this,
				getSupportFragmentManager(), fragments, tabTitles);
		viewPager.setAdapter(pagerAdapter);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);
		tabStrip.setViewPager(viewPager);
		initTabStrip();
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView.setText("通知中心");
	}

	/**
	 * Converts sizes to pixels with TypedValue.applyDimension: a 1dp underline, a 4dp indicator
	 * and 18sp text. At density 2.0 and font scale 1 this gives 2px, 8px and 36px. The int casts
	 * truncate, so 1dp at density 1.5 becomes 1px.
	 */
	private void initTabStrip() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.GRAY);
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics));
		tabStrip.setIndicatorColor(Color.parseColor("#0a65c8"));
		tabStrip.setSelectedTextColor(Color.parseColor("#0a65c8"));
		tabStrip.setTabBackground(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers with the app-wide AppManager before super.onCreate, so the activity is tracked
		// from its first step.
		AppManager.getAppManager().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_center);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
