/*
 * Screen for sending written feedback. initView injects the annotated views, wires the back
 * button, and attaches FeedbackSubmitListener to the title bar's right view and IdeaTextWatcher to
 * the text box; both listeners receive this activity. submitFeedback sends the request with the
 * driver ID read from preferences. endNetWork shows a success toast and closes the screen when a
 * reply of type 8028 succeeds.
 */
package com.torsavel.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.torsavel.util.UserPreferences;

public class Feedback extends BaseActivity implements View.OnClickListener {
	

	@ViewInject(R.id.title_bar_back_button)
	ImageView ivBack;
	
	EditText etIdea;
	
	@ViewInject(R.id.tv_input_number)
	TextView tvInputNumber;

	private TextView tvTitle;

	@Override
	public int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	public void initView() {
		
		// Must run before ivBack and tvInputNumber are used, since only this injection fills them.
		ViewUtils.inject(this);
		ivBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.title_bar_title_text_view);
		tvTitle.setText("意见反馈");
		etIdea = (EditText) findViewById(R.id.activity_feedback_content_edit_edit_text);
		View ivPublish = findViewById(R.id.title_bar_right_text_view);
		ivPublish.setOnClickListener(new FeedbackSubmitListener(this));
		etIdea.addTextChangedListener(new IdeaTextWatcher(this));
	}
	
	final <T> void submitFeedback(String opCode,String timeStamp,String clientType,String version,String token,String sign,String idea,String mobile){
		// The driver ID comes from the "DRIVER_ID" preference rather than from a parameter.
		startNetWork(RequestFactory.addFeedback(opCode,timeStamp,UserPreferences.getValue(this, "DRIVER_ID"),clientType,idea,version,token,sign));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void onClick(View v) {

		// Only the back button is routed here; the submit view has its own listener.
		switch (v.getId()) {
			case R.id.title_bar_back_button:
				finish();
				break;

			default:
				break;
		}

	}

	@Override
	public void endNetWork(NetResponse response) {
		if (response.type == 8028 && !response.failed) {
			ToastUtils.showShortToast(this, "意见已成功提交，谢谢你的支持");
			finish();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hides the soft keyboard on a touch the views did not consume. Returns true only when a
		// view has focus and the keyboard was hidden.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		return getCurrentFocus() != null && imm.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), 0);
	}
}
