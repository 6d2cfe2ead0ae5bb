/*
 * Abstract base for screens that are also their own network listener. onCreate builds the shared
 * Gson and AQuery helpers, sets the subclass layout, creates a NetworkRequester bound to this
 * activity and then calls initView. Subclasses supply getLayoutId and initView and start requests
 * through startNetWork.
 */
package com.torsavel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.androidquery.AQuery;
import com.torsavel.api.NetResponse;
import com.torsavel.callback.NetworkListener;
import com.torsavel.util.NetworkRequester;
import com.torsavel.view.LoadingDialog;

/**
 * Activity基类
 * 
 */
public abstract class BaseActivity extends Activity implements NetworkListener {
	protected NetworkRequester netHelper;
	protected Gson gson;
	protected AQuery query;

	/**
	 * activity创建时
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gson = new Gson();
		query = new AQuery(this);
		// The layout is set before initView runs so subclasses can find their views there, and
		// netHelper already exists by then, so initView may start requests.
		setContentView(getLayoutId());
		netHelper = new NetworkRequester(this, this);
		initView();
	}

	/**
	 * 初始化布局文件
	 */
	public abstract int getLayoutId();

	/**
	 * 初始化控件等
	 */
	public abstract void initView();

	@Override
	protected void onDestroy() {
		// Closing a loading dialog that is still showing keeps it from outliving this activity's
		// window; the null check covers a requester with no dialog.
		LoadingDialog dialog = netHelper.getNetDialog();
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch no view consumed hides the keyboard. The event counts as handled only if the
		// keyboard was hidden.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {

			View view = getCurrentFocus();
			if ((view != null) && (view.getWindowToken() != null))
				return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return false;
	}

	/**
	 * 获取网络数据
	 */
	public void startNetWork(final NetResponse api) {
		netHelper.startNetWork(api);
	}
}
