/*
 * Tabbed notice screen with a ViewPager holding a notice tab and a driver recruitment tab, plus an
 * ad carousel below the header. onCreate sets the layout, then setupViews builds the fragments,
 * the pager, the styled tab strip and the sized banner, and finally starts the ad request through
 * adLoader. The reply returns to endNetWork, which handles only type 8041 and refills advBeans
 * before starting the carousel. Tapping an ad opens its link in the web view screen. This class
 * extends FragmentActivity directly, so it sends requests through its own NetworkRequester.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.callback.NetworkListener;
import com.torsavel.fragment.DriverRecruitFragment;
import com.torsavel.fragment.NoticeFragment;
import com.torsavel.util.NetworkRequester;
import com.torsavel.util.ScreenUtils;
import com.torsavel.view.OnAdItemClickListener;
import com.torsavel.view.ScreenAdGallery;
import com.torsavel.view.PagerSlidingTabStrip;
import com.melvibex.bean.AdvBean;
import com.melvibex.parms_modo_response.Response_8041;
import com.melvibex.parms_modo_response.Response_8069;

import java.util.ArrayList;
import java.util.List;

public class NoticeNewActivity extends FragmentActivity implements View.OnClickListener,
		NetworkListener, OnAdItemClickListener {
	
	private ScreenAdGallery adGallery;
	private LinearLayout adContainer;
	private TextView titleView;
	private ImageView backButton;
	
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private NoticePagerAdapter pagerAdapter;
	/**
	 * Static, so the titles written in setupViews are shared by every instance and by any code
	 * reading them through the class.
	 */
	public static String[] tabTitles = new String[2];
	private DisplayMetrics displayMetrics;
	
	private NoticeFragment noticeFragment;
	private DriverRecruitFragment recruitFragment;
	
	private LinearLayout headerLayout;
	
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	private List<Response_8069.ADNotice> notices = new ArrayList<Response_8069.ADNotice>();
	private List<AdvBean> advBeans = new ArrayList<AdvBean>();
	
	/**
	 * Created with this activity as both context and listener, so replies arrive at endNetWork
	 * below.
	 */
	NetworkRequester adLoader = new NetworkRequester(this, this);
	
	
	
	private void showAds(List<AdvBean> beans) {
		adGallery.start(this, beans, null, 5000, adContainer, R.drawable.dot_normal,
				R.drawable.dot_focus);
		adGallery.setMyOnItemClickListener(this);
	}


	private void setupViews() {
		viewPager = (ViewPager) findViewById(R.id.notice_viewpager);
		// Must be set before styleTabStrip runs, because the size conversions there read it.
		displayMetrics = getResources().getDisplayMetrics();
		tabTitles[0] = "示例公告";
		tabTitles[1] = "司机招募";
		
		noticeFragment = new NoticeFragment();
		recruitFragment = new DriverRecruitFragment();
		
		// Tab order follows this list: notices first, recruitment second, matching tabTitles.
		fragments.add(noticeFragment);
		fragments.add(recruitFragment);
		
		pagerAdapter = new NoticePagerAdapter(this, getSupportFragmentManager(),
				fragments, tabTitles);
		viewPager.setAdapter(pagerAdapter);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.notice_tabstrip);
		tabStrip.setViewPager(viewPager);
		styleTabStrip();
		
		titleView = (TextView) findViewById(R.id.acv_tv_title);
		titleView.setText("公告");
		
		headerLayout = (LinearLayout) findViewById(R.id.mytabcon);
		
		backButton = (ImageView) findViewById(R.id.acv_iv_back);
		backButton.setOnClickListener(this);
		
		adGallery = (ScreenAdGallery) findViewById(R.id.anl_ad_gallery);
		adContainer = (LinearLayout) findViewById(R.id.ann_ll_points);
		// Same banner proportion as NoticeActivity: on a screen 1080 pixels wide the gallery is
		// 432 pixels high.
		int height = ScreenUtils.getScreenWidth(this) * 432 / 1080;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, height);
		lp.addRule(RelativeLayout.BELOW, headerLayout.getId());
		adGallery.setLayoutParams(lp);
		// Started last, so the gallery and dot container already exist and are sized when the
		// reply calls showAds.
		adLoader.startNetWork(RequestFactory.getAD(this, "2"));
	}
	
	
	private void styleTabStrip() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.GRAY);
		// Converts 1dp, 4dp and 18sp to pixels for the current screen. At a density of 2.0, for
		// example, the 4dp indicator becomes 8 pixels. The int cast drops any fraction.
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics));
		tabStrip.setIndicatorColor(Color.parseColor("#0a65c8"));
		tabStrip.setSelectedTextColor(Color.parseColor("#0a65c8"));
		// Zero is passed as the tab background resource.
		tabStrip.setTabBackground(0);
	}
	
	

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {
		
		case 8041:
			if (!netResponse.failed) {
				Response_8041 response = (Response_8041) netResponse.result;
				if (response != null) {
					List<AdvBean> beans = response.getAdvBeans();
					// A null list keeps the current ads. Otherwise advBeans is replaced, so
					// onItemClick indexes the same items the gallery shows.
					if (beans != null) {
						advBeans.clear();
						advBeans.addAll(beans);
						showAds(advBeans);
					}
				}
			}
			break;
		default:
			break;
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acv_iv_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setupViews, since every findViewById there depends on it.
		setContentView(R.layout.activity_notice_list_new);
		setupViews();
	}


	@Override
	public void onItemClick(int position) {
		AdvBean adv = advBeans.get(position);
		if (adv != null) {
			String link = adv.getAdv_link();
			if (!TextUtils.isEmpty(link)) {
				Intent intent = new Intent();
				intent.setClass(NoticeNewActivity.this, BaseWebViewActivity.class);
				intent.putExtra("title", "活动");
				intent.putExtra("url", link);
				startActivity(intent);
			}
		}
	}


	
}
