/*
 * Runs a swipe-through intro of splash images with a row of dot indicators, then hands over to the
 * login entry screen. initView builds one dot per image through addPageIndicators and one
 * full-screen ImageView page per image, both from splashImages, so dots and pages share indexes.
 * Selecting a page updates the dots. Reaching the last page, or tapping the skip button, calls
 * goToLogin, which starts the next screen and finishes this one so back does not return here.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.adapter.ViewPagerAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.util.AppManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SplshActivity extends BaseActivity implements OnClickListener { 
	private final String pageName="SplshActivity";
	
	/**
	 * The array order is the page order, and its length sets both the page count and the dot
	 * count.
	 */
	int[] splashImages = { R.drawable.splash1, R.drawable.splash2,R.drawable.splash3};

	TextView jumpButton;
	private ViewPager bootPager;
	private List<View> pageViews = new ArrayList<View>();
	private ViewPagerAdapter pagerAdapter;
	private LinearLayout pageNumberLayout;
	int pageIndex = 0;
	
	int selectedPage = 0;
	boolean autoScroll = true;
	
	/**
	 * The first dot starts in the selected drawable because the pager opens at page 0; every later
	 * dot gets 30px of left padding as spacing.
	 */
	private void addPageIndicators(){
		for(int i=0;i<splashImages.length;i++){
			ImageView imageView = new ImageView(this);
			if(i!=0){
				imageView.setPadding(30, 0, 0, 0);
				imageView.setImageResource(R.drawable.page_d_point);
			}else{
				imageView.setImageResource(R.drawable.page_p_point);
			}
			pageNumberLayout.addView(imageView);
		}
	}
	
	/**
	 * Sets exactly one dot to the selected drawable. With three dots and index 2, dots 0 and 1 get
	 * page_d_point and dot 2 gets page_p_point.
	 */
	final void updateIndicator(int index){
		for(int i=0;i<pageNumberLayout.getChildCount();i++){
			ImageView imageView = (ImageView) pageNumberLayout.getChildAt(i);
			if(i==index){
				imageView.setImageResource(R.drawable.page_p_point);
			}else{
				imageView.setImageResource(R.drawable.page_d_point);
			}
		}
	}
	
	final void goToLogin(){
		Intent intent = new Intent(SplshActivity.this,UnloginActivity.class);
		// Tells the next screen to skip its intro animation, since the user has just seen the
		// splash pages.
		intent.putExtra(UnloginActivity.needAnimationKey,false);
		startActivity(intent);
		// finish() drops the intro from the back stack.
		finish();
	}
	
	
	@Override
	public void endNetWork(NetResponse event) {
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_splsh;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		bootPager = (ViewPager) findViewById(R.id.boot_pager);				
		jumpButton = (TextView) findViewById(R.id.btn_jump);
		jumpButton.setOnClickListener(this);
		pageNumberLayout = (LinearLayout) findViewById(R.id.pager_number);
		
		addPageIndicators();
		for(int i=0;i<splashImages.length;i++){
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageView.setImageResource(splashImages[i]);
			pageViews.add(imageView);
			
			// The last page's view consumes every touch event it receives and passes none on.
			if(i==splashImages.length-1){
				imageView.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			}
		}
			
		pagerAdapter = new ViewPagerAdapter(pageViews);
		bootPager.setAdapter(pagerAdapter);		
		bootPager.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int index) {
				updateIndicator(index);
				// Navigation fires as soon as the last page is selected, so the final image is
				// seen only while the swipe settles.
				if(index==splashImages.length-1){
					goToLogin();
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {	
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
	} 
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){	
		// Both buttons lead to the same goToLogin call.
		case R.id.btn_jump:
			goToLogin();
			break;
		case R.id.btn_comeIn:
			goToLogin();
			break;
		}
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
