/*
 * Notice screen that fills three areas from three independent requests started in initView: an ad
 * carousel, today's and total order counts, and a list of notices. Each reply comes back through
 * endNetWork and is routed by its type. Type 8041 fills advBeans and restarts the carousel, 8070
 * writes the counts, and 8069 replaces the notices behind the adapter. Tapping a carousel item or
 * a notice row looks the item up by position in the matching list and opens its link in the web
 * view screen.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.AdNoticeAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.ScreenUtils;
import com.torsavel.view.OnAdItemClickListener;
import com.torsavel.view.ScreenAdGallery;
import com.melvibex.bean.AdvBean;
import com.melvibex.parms_modo_response.Response_8041;
import com.melvibex.parms_modo_response.Response_8069;
import com.melvibex.parms_modo_response.Response_8070;
import com.torsavel.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告
 * 
 */
public class NoticeActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnAdItemClickListener {
	private final String tag = "NoticeActivity";

	@ViewInject(R.id.anl_tv_today_order_count)
	TextView todayOrderCountView;
	@ViewInject(R.id.anl_tv_miss_order_count)
	TextView todayMissOrderCountView;
	@ViewInject(R.id.anl_tv_sum_order_count)
	TextView sumOrderCountView;
	@ViewInject(R.id.anl_notice_listview)
	MyListView noticeListView;
	@ViewInject(R.id.anl_ad_gallery)
	ScreenAdGallery adGallery;
	@ViewInject(R.id.anl_LinearLayout_points)
	LinearLayout adContainer;
	@ViewInject(R.id.acv_iv_back)
	ImageView backButton;
	@ViewInject(R.id.acv_tv_title)
	TextView titleView;
	@ViewInject(R.id.mytabcon)
	LinearLayout headerLayout;

	private AdNoticeAdapter noticeAdapter;

	private List<Response_8069.ADNotice> notices = new ArrayList<Response_8069.ADNotice>();
	private List<AdvBean> advBeans = new ArrayList<AdvBean>();

	/**
	 * The gallery gets the ad list, an interval argument of 5000, and the dot container with its
	 * normal and focused dot drawables. The click listener is set again after each restart so taps
	 * reach onItemClick(int).
	 */
	private void showAds(List<AdvBean> beans) {
		adGallery.start(this, beans, null, 5000, adContainer, R.drawable.dot_normal,
				R.drawable.dot_focus);
		adGallery.setMyOnItemClickListener(this);
	}

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {
		case 8070:
			if (!netResponse.failed) {
				Response_8070 no = (Response_8070) netResponse.result;
				if (no != null) {
					int today_order_count = no.getToday_order_count();
					int today_miss_order_count = no.getToday_miss_order_count();
					int sum_order_count = no.getSum_order_count();

					// Counts become text by string concatenation, so zero shows as "0".
					todayOrderCountView.setText(today_order_count + "");
					todayMissOrderCountView.setText(today_miss_order_count + "");
					sumOrderCountView.setText(sum_order_count + "");
				}
			}
			break;
		case 8069:
			if (!netResponse.failed) {
				Response_8069 response = (Response_8069) netResponse.result;
				if (response != null) {
					List<Response_8069.ADNotice> temp = response.getAdNotices();
					// A null list leaves the current notices in place. A non-null one, even an
					// empty one, replaces them all.
					if (temp != null) {
						notices.clear();
						notices.addAll(temp);
						noticeAdapter.notifyDataSetChanged();
					}
				}
			}
			break;
		case 8041:
			if (!netResponse.failed) {
				Response_8041 response = (Response_8041) netResponse.result;
				if (response != null) {
					List<AdvBean> beans = response.getAdvBeans();
					if (beans != null) {
						// advBeans is refilled in place because onItemClick reads ads from it by
						// position, so it must match what the gallery shows.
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
	public int getLayoutId() {
		return R.layout.activity_notice_list;
	}

	@Override
	public void initView() {
		ViewUtils.inject(this);

		// Keeps the banner at the 1080 by 432 proportion of the screen width: a screen 720 pixels
		// wide gives 720 * 432 / 1080 = 288 pixels. Multiplying first avoids losing the fraction
		// to integer division.
		int height = ScreenUtils.getScreenWidth(this) * 432 / 1080;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, height);
		// Places the gallery directly below the header row.
		lp.addRule(RelativeLayout.BELOW, headerLayout.getId());
		adGallery.setLayoutParams(lp);

		titleView.setText("公告");
		backButton.setOnClickListener(this);

		// The "2" is passed through to the ad request as given.
		startNetWork(RequestFactory.getAD(this, "2"));

		startNetWork(RequestFactory.getDriverOrdersSummary(this));
		
		startNetWork(RequestFactory.getNoticeSummary(this));
		// The adapter holds the notices list itself, which is why endNetWork changes that list and
		// then notifies the adapter.
		noticeAdapter = new AdNoticeAdapter(this, notices);
		noticeListView.setAdapter(noticeAdapter);
		noticeListView.setOnItemClickListener(this);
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
	public void onItemClick(int position) {
		// The position indexes advBeans, so it matches the tapped ad only while the gallery shows
		// that same list.
		AdvBean adv = advBeans.get(position);
		if (adv != null) {
			String link = adv.getAdv_link();
			if (!TextUtils.isEmpty(link)) {
				Intent intent = new Intent();
				intent.setClass(NoticeActivity.this, BaseWebViewActivity.class);
				intent.putExtra("title", "活动");
				intent.putExtra("url", link);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows map one-to-one onto notices by position. A notice with an empty link does nothing
		// when tapped.
		Response_8069.ADNotice notice = notices.get(position);
		if (notice != null) {
			String link = notice.getLink();
			if (!TextUtils.isEmpty(link)) {
				Intent intent = new Intent();
				intent.setClass(NoticeActivity.this, BaseWebViewActivity.class);
				intent.putExtra("title", "公告");
				intent.putExtra("url", link);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}
}
