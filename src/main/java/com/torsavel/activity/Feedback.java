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
import com.torsavel.api.ApiClient;
import com.torsavel.application.BaseActivity;
import com.torsavel.utils.AppContext;

public class Feedback extends BaseActivity implements View.OnClickListener {
	

	@ViewInject(R.id.imgbtn_back)
	ImageView ivBack;
	
	EditText etIdea;
	
	@ViewInject(R.id.tv_input_number)
	TextView tvInputNumber;

	private TextView tvTitle;

	private void initViews() {
		
		ViewUtils.inject(this);
		ivBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("意见反馈");
		etIdea = (EditText) findViewById(R.id.et_cancel_idea);
		View ivPublish = findViewById(R.id.btn_commit);
		ivPublish.setOnClickListener(new FeedbackSubmitListener(this));
		etIdea.addTextChangedListener(new IdeaTextWatcher(this));
	}
	
	final <T> void submitFeedback(String opCode,String timeStamp,String clientType,String version,String token,String sign,String idea,String mobile){
		progressDialog.show();
		ApiClient.GetFeedbackAPI(getBaseContext(),opCode,timeStamp,clientType,version,token,sign,idea,mobile,new FeedbackCallback(Feedback.this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppContext.getAppManager().addActivity(this);

		setContentView(R.layout.activity_feedback);

		initViews();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.imgbtn_back:
				finish();
				break;

			default:
				break;
		}

	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		return m.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), 0);
	}
}
