/*
 * Shows a page in a WebView from the url and title passed in the intent. When the intent also
 * carries an id, it offers an apply button that sends that id to the server. A successful response
 * of type 5 shows a pending-review toast. Umeng page tracking follows onResume and onPause.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppManager;
import com.torsavel.util.ToastUtils;
import com.torsavel.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 招聘信息查看页面
 * 
 */
public class BaseWebViewActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.installed_btn_back)
	ImageView backButton;
	@ViewInject(R.id.installed_label)
	TextView titleView;
	@ViewInject(R.id.base_webview_apply_btn)
	Button applyButton;
	/**加载等待页*/
	protected LoadingDialog loadingDialog;
	
	private WebView webView;
	private String title;
	private String url;
	private String recruitId;//招聘id
	private String startTime;
	private String endTime;
	
	private final String TAG = "BaseWebViewActivity";
	
	public BaseWebViewActivity(){
		super();
	}
	
	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		case 5://报名
			if(!response.failed){
				ToastUtils.showShortToast(this, "已报名！待审核");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.drivers_message_webview_layout;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		ViewUtils.inject(this);
		loadingDialog = new LoadingDialog(this);

		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		url = intent.getStringExtra("url");
		titleView.setText(title);
		// 报名按钮
		applyButton.setOnClickListener(this);
		backButton.setOnClickListener(new BackClickListener(this));
		recruitId = intent.getStringExtra("id");
		startTime= intent.getStringExtra("start_time");
		endTime = intent.getStringExtra("end_time");
		//有招聘id时显示报名按钮
		if(!TextUtils.isEmpty(recruitId)){
			applyButton.setVisibility(View.VISIBLE);
		}
		webView = (WebView) findViewById(R.id.drivers_message_webview);
		// The client is set before loadUrl, so the first page load already goes through it.
		webView.setWebViewClient(new WebPageClient(this));
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_webview_apply_btn://报名
			// The id sent is the one read from the intent in initView; the answer comes back in
			// endNetWork as type 5.
			startNetWork(RequestFactory.recruitApply(this, recruitId));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is created in initView and may still be on screen; dismissing it first keeps
		// its window from outliving the activity.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// umeng
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// umeng
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
	
}
