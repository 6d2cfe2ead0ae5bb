/*
 * Shows a three-page swipeable introduction made of animated views, with a row of dot indicators
 * and a skip control. initView builds the pages and the dots, hands the page list to the pager
 * adapter and installs a page-change listener. selectIndicator repaints the dots for a chosen
 * index. The skip text and a view with id iv_for_click both lead to the same exit, which opens
 * UnloginActivity and finishes this screen.
 */
package com.torsavel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.adapter.ViewPagerAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.util.AppManager;
import com.torsavel.view.AnimatedLogoView;
import com.torsavel.view.FrameLoadingView;
import com.torsavel.view.ScaleLoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SplashActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Page name for MobclickAgent; onPageStart and onPageEnd must get the same string for the pair
	 * to match.
	 */
	private final String pageName = "SplshActivity";
	private ViewPager viewPager;
	// 分页滑动Adapter
	private ViewPagerAdapter pagerAdapter;
	// 引导页中的view
	private List<View> pageViews = new ArrayList<View>();
	TextView skipText;
	private LinearLayout indicatorLayout;

	// 导航页
	AnimatedLogoView pageOne;
	ScaleLoadingView pageTwo;
	FrameLoadingView pageThree;
	int currentPage = 0;
	int selectedPage = 0;
	boolean movingForward = true;

	// 初始化图标
	private void initIndicators() {
		// Makes one dot per page, and the count of 3 matches the three views added in initView, so
		// a dot's child index equals its page index. Every dot but the first gets 30 px of left
		// padding for spacing, and only the first starts selected.
		for (int i = 0; i < 3; i++) {
			ImageView indicator = new ImageView(this);
			if (i != 0) {
				indicator.setPadding(30, 0, 0, 0);
				indicator.setImageResource(R.drawable.indicatior_unselected);
			} else {
				indicator.setImageResource(R.drawable.indicatior_selected);
			}
			indicatorLayout.addView(indicator);
		}
	}

	/**
	 * Gives the selected image only to the child at selectedId and the unselected image to the
	 * rest, so an index outside 0..childCount-1 leaves every dot unselected.
	 */
	final void selectIndicator(int selectedId) {
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			ImageView v = (ImageView) indicatorLayout.getChildAt(i);
			if (i == selectedId)
				v.setImageResource(R.drawable.indicatior_selected);
			else
				v.setImageResource(R.drawable.indicatior_unselected);
		}
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		viewPager = (ViewPager) findViewById(R.id.splash_viewPager);
		skipText = (TextView) findViewById(R.id.splash_skipText);
		skipText.setOnClickListener(this);
		indicatorLayout = (LinearLayout) findViewById(R.id.splash_indicators);
		// 初始化动画view
		pageOne = new AnimatedLogoView(this);
		pageTwo = new ScaleLoadingView(this);
		pageThree = new FrameLoadingView(this, this);
		// 加入到集合
		pageViews.add(pageOne);
		pageViews.add(pageTwo);
		pageViews.add(pageThree);
		// 初始导航点
		initIndicators();
		// 初始化Adapter
		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new SplashPageChangeListener(this));
	}

	// 启动登陆界面
	private void startUnloginActivity() {
		Intent intent = new Intent(this, UnloginActivity.class);
		// Passes false under needAnimationKey, then finishes so that Back from the next screen
		// does not return to the guide.
		intent.putExtra(UnloginActivity.needAnimationKey, false);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.splash_skipText:
			startUnloginActivity();
			break;
		case R.id.iv_for_click:
			startUnloginActivity();
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	public void endNetWork(NetResponse response) {

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
