/*
 * Lets the user confirm an exchange of points for one good. It shows the good's details, passed in
 * as intent extras, and collects the receiver's name, mobile number and address. The confirm
 * dialog's positive button reads those inputs and the fields set in initView, then sends a signed
 * 8012 exchange request. A reply with result "0000" saves the updated user info, shows a toast and
 * finishes with result code 11.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.api.RequestFactory;
import com.torsavel.api.NetResponse;
import com.torsavel.view.ConfirmDialog;
import com.melvibex.parms_modo_response.Response_8012;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class WriteMessageActivity extends BaseActivity{
	private final String pageName="WriteMessageActivity";
	
	private TextView goodNameView,numberView,stockView,integralView,titleView;
	EditText nameInput,addressInput,mobileInput;
	private ImageView backButton,goodImage;
	private String proName;
	private String stock;
	private String picUrl;
	String proId;
	String score;
	String receiverName;
	String receiverMobile;
	String receiverAddress;
	protected Response_8012 exchangeResponse;

	ConfirmDialog confirmDialog;
	
	/**
	 * Forwards only the command code, time, user id, product id, receiver name, mobile, address
	 * and signature from its arguments. Platform "2", city code, app version and token are filled
	 * in here, and the last argument is fixed at "1".
	 */
	final <T>void requestScoreExchange(String CommandCode,String datetime,String UserId,String ProId,String ProName,String ProScore,String ProStock,String prePic,String Name,String Mobile,String Address,String password){//兑换积分接口
		startNetWork(RequestFactory.scoreExchangeAPI(CommandCode, datetime, UserId, "2", UserPreferences.getValue(this, "CITY_CODE"), ProId, Name, Mobile, Address, AppUtils.getVersion(this), UserPreferences.getToken(this), password, "1"));
	}
	
	/**
	 * The dialog and both of its listeners are created once and reused on later calls.
	 */
	protected void showConfirmDialog(String title){
		if(confirmDialog==null){
			confirmDialog = new ConfirmDialog(this, title);
			confirmDialog.setContent("确认兑换此商品吗？");
			confirmDialog.hideTitle();		
			confirmDialog.setNegativeButton(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					confirmDialog.dismiss();				
				}
			});
			confirmDialog.setPositiveButton(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Input fields are read at click time, so edits made before confirming are
					// included.
					confirmDialog.dismiss();
					String commandCode = "8012";
					Date date = new Date();
					String dateTime = DateFormats.DateFormatter.format(date);
					String userId=UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
					String ProId  = proId;
					String ProName =proName;             
					String ProScore = score;
					String ProStock =stock;	
					String prePic =picUrl;	
					String Name =nameInput.getText().toString();	
					String Mobile=mobileInput.getText().toString();	
					String Address= addressInput.getText().toString();	
					
					String token = UserPreferences.getToken(WriteMessageActivity.this);
					// Same signing scheme as the other screens: command code, time, token and app
					// key, MD5-hashed in the call below.
					String sign = commandCode+dateTime+token+getResources().getString(R.string.key);	
					
					requestScoreExchange( commandCode, dateTime, userId, ProId, ProName, ProScore, ProStock, prePic, Name, Mobile, Address,Md5Util.MD5Encode(sign));
				}
			});		
		}else confirmDialog.show();
	}

	@Override
	public void endNetWork(NetResponse event) {		
		// A failed reply, or a result other than "0000", leaves the screen open with no message.
		switch(event.type){
		case 8012:
			if(!event.failed){
				exchangeResponse = (Response_8012) event.result;
				if(exchangeResponse.getResult().equals("0000")){
					UserPreferences.saveUserInfo_consume(getBaseContext(), exchangeResponse);
					ToastUtils.showShortToast(getBaseContext(), "恭喜您成功兑换商品！");
					// Result code 11 lets the opening screen tell a finished exchange from a back
					// press.
					setResult(11);
					finish();
				}
			}
			break;		
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_exchange_details;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("兑换品详情");
		backButton =  (ImageView) findViewById(R.id.imgbtn_back);
		nameInput=(EditText) findViewById(R.id.ed_name);
		mobileInput= (EditText) findViewById(R.id.et_Mobile_No);
		
		addressInput = (EditText) findViewById(R.id.et_address);
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		Intent intent = this.getIntent();
		
		// Missing extras come back null, and string concatenation turns them into the text "null"
		// in the labels below, for example "库存：  null".
		proId = intent.getStringExtra("s_pro_id");   //交接过程传递换购商品信息
		proName = intent.getStringExtra("s_pro_name");
		score = intent.getStringExtra("s_score");
		stock = intent.getStringExtra("s_stock");	
		picUrl = intent.getStringExtra("s_pro_pic");
		
		goodImage = (ImageView) findViewById(R.id.imageView_img);
		query.id(goodImage).image(picUrl,true, true,0, R.drawable.img_shop);
		
		goodNameView = (TextView) findViewById(R.id.tv_goodname);
		goodNameView.setText(proName);
		numberView = (TextView) findViewById(R.id.tv_no);
		numberView.setText("商品编号：  "+proId);
		stockView = (TextView) findViewById(R.id.tv_Stock);
		stockView.setText("库存：  "+stock);
		integralView = (TextView) findViewById(R.id.tv_integral);
		integralView.setText(score);
		
		// Each tap on the select button goes through showConfirmDialog, which reuses the single
		// dialog instance.
		findViewById(R.id.btn_select).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showConfirmDialog("确认兑换信息");
			}
		});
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
