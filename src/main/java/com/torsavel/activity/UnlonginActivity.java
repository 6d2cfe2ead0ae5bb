/*
 * Entry screen for signed-out users: it plays an intro animation, asks the server for the current
 * app version, and then offers an update, jumps to MainActivity, or reveals the login and register
 * panel. Two flows meet in a Handler. The version reply posts message 187, which runs
 * checkVersion. The end of the animation, or the skip path, posts 204, which shows the panel. The
 * version request needs a push token; if none is stored yet, push registration starts and the
 * request is sent from its success callback. The login, register and update-dialog buttons all
 * route through onClick.
 */
package com.torsavel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.ApkDownloader;
import com.torsavel.util.AppExitUtils;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ConfirmDialog;
import com.melvibex.parms_modo_response.Response_VersionUpdate;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class UnlonginActivity extends BaseActivity implements OnClickListener{  
	private final String pageName="UnlonginActivity";
	
	/**
	 * Intent extra key; when it is false, the animation is skipped and the final image and the
	 * panel are shown at once.
	 */
	public static String needAnimationExtra="ISNEEDANIMATION_KEY";

	private LinearLayout unloginLayout;
	private Button loginButton;
	private Button registerButton;

	protected Response_VersionUpdate versionUpdate;
	String commandCode;
	String dateTime;
	String platform;
	String channel;
	String appVersion;
	String token;
	String sign;
	ConfirmDialog updateDialog;
	Handler handler;
	Context appContext;
	private AlphaAnimation alphaAnimation;
    private ScaleAnimation scaleAnimation;
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private ImageView fourthImage;
    boolean gotVersion = false;
    /**
     * Set on the skip path so the fade's end listener does not start the scale step.
     */
    boolean skipAnimation = false;
    private boolean needAnimation = true;
    private String updateUrl;
    String updateState;
    protected String updateContent;
	
    /**
     * Fades the first three images in over 2 s and keeps them at full opacity through fillAfter.
     * One animation object is shared by all three, so they fade together. At its end it chains to
     * startScaleAnimation unless skipAnimation is set.
     */
    private void startAlphaAnimation() {
        alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        

        firstImage.setAnimation(alphaAnimation);
        secondImage.setAnimation(alphaAnimation);
        thirdImage.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new AlphaAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            	if(!skipAnimation)
            		startScaleAnimation();
            }
        });
        alphaAnimation.start();
    }
	
    /**
     * Creates the dialog once and reuses it, with this activity listening to both buttons so their
     * clicks reach onClick. It does not show the dialog; checkVersion calls show afterwards.
     */
    private void showUpdateDialog(String title){
    	if(updateDialog == null){
    		updateDialog = new ConfirmDialog(UnlonginActivity.this, title);
    		updateDialog.setNegativeButton(this);
    		updateDialog.setPositiveButton(this);     		
    	}
    }
    
	final <T>void requestVersionUpdate(String commandCode,String dateTime,String appVersion,String platform,String channel,String token,String sign){
		// With no token, no request is sent and a toast appears instead, because the token is part
		// of the signature.
		if(token==null){
			ToastUtils.showShortToast(this, "应用权限不足请打开相应设置或联系客服");
		}else{
			startNetWork(RequestFactory.getVersionsUpdate(commandCode, dateTime, appVersion, platform, channel, token, sign));
		}
	}

	@Override
	public void endNetWork(NetResponse event) {		
		// Only 8004 replies are handled. A failed reply posts nothing, so checkVersion never runs
		// and the panel appears only through the animation's 204 message.
		switch(event.type){
		case 8004:
			if(!event.failed){
				gotVersion = true;
				versionUpdate=(Response_VersionUpdate) event.result;
				Message message = handler.obtainMessage();
				message.what = 187;
				handler.sendMessage(message);
			}
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_unlogin;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		AppManager.getAppManager().addRegisterActivities(this);
		AppManager.getAppManager().addMainActivities(this);
		needAnimation = getIntent().getBooleanExtra(needAnimationExtra, true);
		loginButton = (Button) findViewById(R.id.btn_login);
		registerButton = (Button) findViewById(R.id.btn_register);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		
		unloginLayout = (LinearLayout) findViewById(R.id.layout_unlogin);
		
		firstImage = (ImageView) findViewById(R.id.imageView1);
		secondImage = (ImageView) findViewById(R.id.imageView2);
		thirdImage = (ImageView) findViewById(R.id.imageView3);
		fourthImage = (ImageView) findViewById(R.id.imageView4);
		fourthImage.setVisibility(View.INVISIBLE);	
		
		// These values are fixed once here. The same dateTime is reused for the signature even
		// when the request is sent later from the push callback.
		commandCode="8004";
		Date date = new Date();
		dateTime = DateFormats.DateFormatter.format(date);
		platform = "2";
		channel =  "2";
		appVersion = AppUtils.getVersion(this);
		// 187 comes from endNetWork and 204 from the animation end or the skip path. They may
		// arrive in either order, and setting the panel visible twice has no further effect.
		handler = new Handler(){

			@Override
			public void dispatchMessage(Message msg) {
				switch(msg.what){
				case 187:
					checkVersion();
					break;
				case 204:
					unloginLayout.setVisibility(View.VISIBLE);
					break;
				}
			}
		};
		
		// On the skip path the fourth image is shown directly and 204 is posted at once instead of
		// waiting for the scale animation.
		if(needAnimation)
			startAlphaAnimation();
		else{
			fourthImage.setVisibility(View.VISIBLE);
			skipAnimation = true;
			Message message = handler.obtainMessage();
			message.what = 204;
			handler.sendMessage(message);
		}
        appContext = getApplicationContext();
        
        token=UserPreferences.getToken(appContext);
		// On registration success the token is read again from preferences before signing. onFail
		// does nothing, so the token stays null, no version request is sent, and the login and
		// register buttons only show a toast.
		if(token==null){
        	XGPushManager.registerPush(appContext, new XGIOperateCallback() {
        	    @Override
        	    public void onSuccess(Object data, int flag) {
        	    	token = UserPreferences.getToken(appContext);
        	    	sign = Md5Util.MD5Encode(commandCode+dateTime+token+getResources().getString(R.string.key));
        	    	requestVersionUpdate(commandCode,dateTime,appVersion,platform,channel,token,sign);
        	    }

        	    @Override
        	    public void onFail(Object data, int errCode, String msg) {

        	    }
        	});        	
        }else{       	
        	sign = Md5Util.MD5Encode(commandCode+dateTime+token+this.getResources().getString(R.string.key));
        	requestVersionUpdate(commandCode,dateTime,appVersion,platform,channel,token,sign);
        }
	}    
	
	final void startScaleAnimation(){		
		// Grows the fourth image from zero to full size about its centre over 1.5 s, then posts
		// 204 to reveal the panel.
		scaleAnimation = new ScaleAnimation(0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);    
		fourthImage.setAnimation(scaleAnimation);
        scaleAnimation .setDuration(1500);
        scaleAnimation .setFillAfter(true);
        scaleAnimation .setAnimationListener(new ScaleAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            	Message message = handler.obtainMessage();
            	message.what = 204;
            	handler.sendMessage(message);
            }
        });
        scaleAnimation.start();
	}
	
	/**
	 * Decides in this order: no reply shows the panel; a server version code above the installed
	 * one opens the update dialog; otherwise, if login is not needed, MainActivity opens with the
	 * needInfo extra and this screen finishes; else the panel is shown. For example, server code
	 * 12 against installed code 11 opens the dialog.
	 */
	final void checkVersion(){
		if(versionUpdate==null){
			unloginLayout.setVisibility(View.VISIBLE);
		}else{
			if(versionUpdate.getUpdate()!=null && versionUpdate.getUpdate().getVersion_code()>AppUtils.getVersionCode(this)){//需要更新
				updateContent = versionUpdate.getUpdate().getContent();
				updateUrl = versionUpdate.getUpdate().getUpdate_url();
				updateState=versionUpdate.getUpdate().getState();
				showUpdateDialog("有新版本");
				updateDialog.show();
				// Empty update text is replaced with a default prompt before it is put into the
				// dialog.
				if(TextUtils.isEmpty(updateContent))
					updateContent = "是否更新";
				updateDialog.setContent(updateContent);
			}else{
				if(!AppManager.getAppManager().isNeedLogin(this)){
					Intent in = new Intent(this,MainActivity.class);
					in.putExtra(MainActivity.needInfoExtraKey, true);
					startActivity(in);
					finish();
				}else
					unloginLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_login:
			if(token==null){
				ToastUtils.showShortToast(this, "应用权限不足请打开相应设置或联系客服");
			}else this.startActivity(new Intent(this, LoginActivity.class));
			break;
		case R.id.btn_register:
			if(token==null){
				ToastUtils.showShortToast(this, "应用权限不足请打开相应设置或联系客服");
			}else this.startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.confirm_cancel:
			// State "1" makes the update mandatory: cancel exits the app instead of only closing
			// the dialog.
			if(updateState.equals("1")){
				AppExitUtils.appExit(this);
			}
			else{
				updateDialog.dismiss();
			}
			break;
		case R.id.btn_ok:
			updateDialog.dismiss();
			if(TextUtils.isEmpty(updateUrl)){
				ToastUtils.showShortToast(this, "下载地址获取失败");
			}else{
				ToastUtils.showShortToast(this, "开始下载");
				// The download task gets the application context rather than this activity, and
				// the app exits right after the task starts.
				ApkDownloader task = new ApkDownloader(getApplicationContext(),updateUrl,"示例物流","版本升级");
				task.execute();
				AppExitUtils.appExit(this);
			}
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		
		// The dialog is dismissed before the activity is destroyed so its window is not left
		// attached, and running animations are stopped.
		if(updateDialog!=null&&updateDialog.isShowing())
			updateDialog.dismiss();
		firstImage.clearAnimation();
		secondImage.clearAnimation();
		thirdImage.clearAnimation();
		fourthImage.clearAnimation();
		super.onDestroy();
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
