/*
 * Sends driver feedback typed into an edit text and closes the screen once a successful 8028 reply
 * arrives. The send tap on the title bar's right text view goes to FeedbackClickListener, and
 * typing in the edit text goes to FeedbackTextWatcher. submitFeedback is the single entry point
 * that passes all the fields to RequestFactory.addFeedback.
 */
package com.torsavel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppManager;
import com.torsavel.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.title_bar_back_button)
	ImageView backButton;
	/**
	 * titleText and feedbackEdit carry no ViewInject annotation, so initView looks them up with
	 * findViewById.
	 */
	private TextView titleText;

	EditText feedbackEdit;

	@ViewInject(R.id.activity_feedback_hint_edit_text)
	TextView hintText;

	private final String TAG = "FeedbackActivity";

	/**
	 * The type parameter T is never used; the call simply passes every argument through to the
	 * request.
	 */
	final <T> void submitFeedback(String Code, String Date, String DriverId,
			String Phone, String Email, String Type, String Content, String appVersion) {
		startNetWork(RequestFactory.addFeedback(Code, Date, DriverId, Phone,
				Email, Type, Content, appVersion));
	}

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {
		case 8028:
			if(!netResponse.failed){
				// A failed 8028 reply leaves the screen open with no message.
				ToastUtils.showShortToast(this, "意见已成功提交，谢谢你的支持");
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		ViewUtils.inject(this);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_bar_title_text_view);
		titleText.setText("意见反馈");

		feedbackEdit = (EditText) findViewById(R.id.activity_feedback_content_edit_edit_text);
		// Sending is started from the title bar's right view, which gets its own listener instead
		// of onClick below.
		findViewById(R.id.title_bar_right_text_view).setOnClickListener(
				new FeedbackClickListener(this));
		feedbackEdit.addTextChangedListener(new FeedbackTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
	}
}
