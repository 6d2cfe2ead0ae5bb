/*
 * Shows the driver's two score totals and a list of score records with pull-to-refresh and
 * load-more. onResume fills the totals from stored preferences and asks for records.
 * requestIntegral signs a request for the window that starts at offset, and endNetWork appends
 * each page, moving offset forward only when records came back. While the list holds no records,
 * an empty-state panel replaces it.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.ScoreRecordAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.Constants;
import com.melvibex.bean.Response_MyIntegral_Scores;
import com.melvibex.parms_modo_response.Response_MyIntegral;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.XListView;
import com.torsavel.view.XListViewListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyIntegral extends BaseActivity implements View.OnClickListener, XListViewListener 
{
    @ViewInject(R.id.imgbtn_back) ImageView backButton;
    @ViewInject(R.id.tv_title) TextView titleText;
    @ViewInject(R.id.tv_a_score) TextView aScoreText;
    @ViewInject(R.id.tv_c_score) TextView cScoreText;
    @ViewInject(R.id.tv_find) TextView ruleText;
    @ViewInject(R.id.btn_goshopping) Button shoppingButton;
    
    private XListView integralList;
    ScoreRecordAdapter integralAdapter;
    
    private String apiCode,clientType, requestTime, driverId, appVersion, token, signature;
    
    private RelativeLayout blankLayout;
    private TextView blankText;
    private ImageView blankImage;
    List<Response_MyIntegral_Scores> integralRecords = new ArrayList<Response_MyIntegral_Scores>();
    
    /**
     * Start of the next page to request; onRefresh resets it to 0, and endNetWork advances it by
     * pageSize after each non-empty page.
     */
    int offset = 0;
    int pageSize = 20;
    

    @Override
    public int getLayoutId() 
    {
        return R.layout.activity_myintegral;
    }

    @Override
    public void initView() 
    {
        ViewUtils.inject(this);
        
        backButton.setOnClickListener(this);
        
        blankLayout = (RelativeLayout) findViewById(R.id.layout_blank);
        blankText = (TextView) findViewById(R.id.tv_blank);
        blankImage = (ImageView) findViewById(R.id.iv_blank);
        blankText.setText("您目前还没有积分消费明细");
        blankImage.setImageResource(R.drawable.emp_point);
        
        shoppingButton.setOnClickListener(this);
        
        ruleText.setVisibility(View.VISIBLE);
        ruleText.setText("积分规则");
        ruleText.setOnClickListener(new MyIntegralRuleClickListener(this));
        titleText.setText("积分兑换记录");
        
        integralList = (XListView) findViewById(R.id.listView_integral);
        integralList.setPullRefreshEnable(true);
        integralList.setPullLoadEnable(true);
        integralList.setXListViewListener(this);
        integralAdapter = new ScoreRecordAdapter(integralRecords, this);
        integralList.setAdapter(integralAdapter);
    }
    
    
    /**
     * Each call rebuilds the time and the signature, so every page request carries a fresh MD5 of
     * code, time, token and key. The window is sent as offset and offset plus pageSize; with
     * offset 40 that is "40" and "60".
     */
    private <T> void requestIntegral()
    {
        apiCode = "8008";
        Date date = new Date();
        appVersion = AppUtils.getVersion(getBaseContext());
        requestTime = Constants.DATE_FORMAT.format(date);
        driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
        clientType = "2";
        token = UserPreferences.getToken(MyIntegral.this);
        signature = Md5Util.MD5Encode(apiCode + requestTime + token + getString(R.string.key));
        
        startNetWork(RequestFactory.getPersonnalIntegral(apiCode, requestTime, driverId, clientType, offset + "",(offset+pageSize) + "", appVersion, token, signature, false));
    }

    @Override
    public void endNetWork(NetResponse response)
    {
        // Only responses to this screen's 8008 request are handled; any other type returns before
        // stopLoad.
        if (response.type != 8008)
        {
            return;
        }
        // Both the refresh and load-more indicators stop, even when the response failed.
        stopLoad();
        if (!response.failed)
        {
            // For a first page, the old records are cleared only once the reply arrives, so the
            // list keeps showing data while a refresh is in progress.
            if (offset == 0)
            {
                integralRecords.clear();
            }
            List<Response_MyIntegral_Scores> scores = ((Response_MyIntegral) response.result).getScores();
            // An empty page leaves offset unchanged, so the next load-more asks for the same
            // window again.
            if (scores != null && scores.size() > 0)
            {
                offset += pageSize;
                integralRecords.addAll(scores);
            }
            integralAdapter.notifyDataSetChanged();
            // A failed response skips this block, leaving the list and the empty-state panel as
            // they were.
            updateListVisibility();
        }
    }
    
    

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.imgbtn_back:
        	this.finish();
            break;
        case R.id.btn_goshopping:
        	Intent intent= new Intent(getBaseContext(), ShoppingNewActivity.class);
        	startActivity(intent);
            break;
        default:
            break;
		}
	}
	
	
    /**
     * Shows the list when it has records and the empty-state panel otherwise; it is called after
     * each successful page.
     */
    final void updateListVisibility()
    {
        if (integralRecords.size() > 0) 
        {
            integralList.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
        } 
        else 
        {
            integralList.setVisibility(View.GONE);
            blankLayout.setVisibility(View.VISIBLE);
        }
    }


	@Override
	public void onRefresh() {
        // With offset at 0, endNetWork clears the list when the reply arrives.
        offset = 0;
        requestIntegral();
	}


	@Override
	public void onLoadMore() {
		// Continues from the current offset.
		requestIntegral();
	}
	
	public void stopLoad(){
    	integralList.stopRefresh();
        integralList.stopLoadMore();
    }
	

	@Override
	protected void onResume() {
		// The totals come from preferences under A_SCORE and C_SCORE, not from the record request;
		// a missing or empty value shows as 0.
		String value = UserPreferences.getValue(getBaseContext(), "A_SCORE");
		if (!TextUtils.isEmpty(value)) {
			aScoreText.setText(value);
		}else{
			aScoreText.setText("0");
		}
		String value1 = UserPreferences.getValue(getBaseContext(), "C_SCORE");
		if (!TextUtils.isEmpty(value1)) {
			cScoreText.setText(value1);
		}else{
			cScoreText.setText("0");
		}
		// Runs on every resume, including first display, so returning from the shop reloads the
		// records.
		requestIntegral();
		super.onResume();
	}
	
    
    
}
