/*
 * Start screen shown to a user who is not signed in. It can play the cloud fade-in and logo
 * animations while it sends a version check. That check is signed with an MD5 of the request code,
 * a time stamp, the token and the secretKey string. The check response and the no-animation path
 * both post messages to unloginHandler, and the two flags hasUpdateResponse and animationFinished
 * record which of these events has happened. checkUpdate then either offers an upgrade in a
 * ConfirmDialog, reveals the login panel, or goes straight to MainActivity. The token comes from
 * UserPreferences or, failing that, from XGPushConfig. Login, register and the version check all
 * stop with a toast when no token is available.
 */
package com.torsavel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.CommonUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ConfirmDialog;
import com.melvibex.parms_modo_response.Response_VersionUpdate;
import com.tencent.android.tpush.XGPushConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class UnloginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 应用上下文
     */
    Context appContext;
    /**
     * 登录注册按钮
     */
    private Button loginButton, registerButton;
    /**
     * 登录面板容器控件
     */
    private LinearLayout loginPanel;
    /**
     * token接收广播
     */
    private TokenReceiver tokenReceiver;
    /**
     * 版本检测结果
     */
    protected Response_VersionUpdate versionUpdate;
    /**
     * 版本更新提示文本
     */
    protected String updateContent;

    /**
     * 是否需要动画的Intent参数键
     */
    public static String needAnimationKey = "ISNEEDANIMATION_KEY";
    /**
     * logo动画
     */
    private ScaleAnimation scaleAnimation;
    /**
     * 云彩动画
     */
    private AlphaAnimation alphaAnimation;
    /**
     * 云彩
     */
    private ImageView cloudImageLeft, cloudImageMiddle, cloudImageRight;
    /**
     * logo
     */
    private ImageView logoImage;

    /**
     * 处理消息的句柄
     */
    Handler unloginHandler;
    /**
     * 是否已经接收到版本检测的响应
     */
    boolean hasUpdateResponse = false;
    /**
     * 动画是否已经完成
     */
    boolean animationFinished = false;
    /**
     * Read from the launching intent under needAnimationKey. It defaults to true, so a plain start
     * plays the animations.
     */
    private boolean needAnimation = true;
    /**
     * 请求代码、系统日期（时间戳）、版本号、客户端标识、站点标识
     */
    String requestCode, currentDate, versionName, clientType, appType;
    /**
     * The token used in the version-check signature and required by the login and register
     * buttons. It stays null when neither the stored preferences nor XGPushConfig supplied one.
     */
    String token;
    /**
     * 签名
     */
    String signature;
    /**
     * 当前版本升级地址
     */
    private String updateUrl;
    /**
     * 版本升级对话框
     */
    ConfirmDialog updateDialog;
    /**
     * 版本升级状态，“1”为强制升级
     */
    private String updateState;

    /**
     * The page name reported to MobclickAgent in onResume and onPause; the spelling is used as it
     * stands.
     */
    private final String pageName = "UnlonginActivity";

    @Override
    public void endNetWork(NetResponse response) {

        // Only response type 8004, the version check, is handled here. Every other type is
        // ignored.
        switch (response.type) {
            // 版本更新
            case 8004:
                // A failed check returns early: hasUpdateResponse stays false, no message is
                // posted, and versionUpdate keeps its previous value.
                if (response.failed)
                    return;
                // The flag and the result are stored before message 0xbb is posted, so whatever
                // handles that message can read both.
                hasUpdateResponse = true;
                versionUpdate = (Response_VersionUpdate) response.result;
                Message message = unloginHandler.obtainMessage();
                message.what = 0xbb;
                unloginHandler.sendMessage(message);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unloggin;
    }

    @Override
    public void initView() {
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addRegisterActivities(this);
        AppManager.getAppManager().addMainActivities(this);
        // 注册token广播
        tokenReceiver = new TokenReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("token");
        registerReceiver(tokenReceiver, intentFilter);

        //页面传过来的需要动画的标志
        needAnimation = getIntent().getBooleanExtra(needAnimationKey, true);
        loginButton = (Button) findViewById(R.id.button_login);
        registerButton = (Button) findViewById(R.id.button_register);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        loginPanel = (LinearLayout) findViewById(R.id.layout_login);

        cloudImageLeft = (ImageView) findViewById(R.id.image_guide_clound_one);
        cloudImageMiddle = (ImageView) findViewById(R.id.image_guide_clound_two);
        cloudImageRight = (ImageView) findViewById(R.id.image_guide_clound_three);
        logoImage = (ImageView) findViewById(R.id.image_logo);

        // The logo starts hidden. The no-animation branch below shows it at once.
        logoImage.setVisibility(View.INVISIBLE);
        // 初始化版本检测参数
        requestCode = "8004";
        Date datetime = new Date();
        currentDate = DateFormats.DateFormatter.format(datetime);
        clientType = "2";
        appType = "2";
        versionName = AppUtils.getVersion(this);

        // The handler must exist before either the animation branch or the no-animation branch can
        // post to it.
        unloginHandler = new UnloginHandler(this);

        if (needAnimation) {
            // 开始初始化动画
            startAlphaAnimation();
        } else {
            // 不需要动画，直接显示LOGO
            logoImage.setVisibility(View.VISIBLE);
            animationFinished = true;

            // Without animations, animationFinished is set first and message 0xCC is posted
            // immediately, in place of an animation-end event.
            Message msg = unloginHandler.obtainMessage();
            msg.what = 0xCC;
            unloginHandler.sendMessage(msg);
        }

        appContext = getApplicationContext();
        token = UserPreferences.getToken(appContext);

        // 优先使用本地保存的token，不存在时尝试从信鸽服务获取
        if (token != null) {
            signature = Md5Util.MD5Encode(requestCode + currentDate + token + getResources().getString(R.string.secretKey));
            requestVersionUpdate(requestCode, currentDate, versionName, clientType, appType, token, signature);
        } else {
            // The fallback token from XGPushConfig is saved to preferences, so later starts take
            // the branch above. If it is also null, no version request is sent at all.
            token = XGPushConfig.getToken(this);
            if (token != null) {
                UserPreferences.setToken(this, token);

                signature = Md5Util.MD5Encode(requestCode + currentDate + token + getResources().getString(R.string.secretKey));
                requestVersionUpdate(requestCode, currentDate, versionName, clientType, appType, token, signature);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_login:
                // 跳转至登录页面
                if (token == null) {
                    ToastUtils.showShortToast(UnloginActivity.this, "应用权限不足请打开相应设置或联系客服");
                    return;
                }

                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.button_register:
                // 跳转至注册页面
                if (token == null) {
                    ToastUtils.showShortToast(UnloginActivity.this, "应用权限不足请打开相应设置或联系客服");
                    return;
                }
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                startActivity(registerIntent);
                break;
            // confirm_cancel and btn_ok are the update dialog's buttons. Clicks on them arrive
            // here because showUpdateDialog passes this activity as their listener.
            case R.id.confirm_cancel:
                // 强制升级时退出应用
                if (updateState.equals("1")) {
                    CommonUtils.appExit(UnloginActivity.this);
                } else {
                    updateDialog.dismiss();
                    loginPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_ok:
                // 下载APK
                updateDialog.dismiss();
                if (!TextUtils.isEmpty(updateUrl)) {
                    ToastUtils.showShortToast(this, "开始下载");
                    new ApkDownloader(this, updateUrl, "示例物流", "版本升级").execute();
                    finish();
                } else {
                    ToastUtils.showShortToast(UnloginActivity.this, "下载地址获取失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求版本更新
     *
     * @param requestCode 请求代码
     * @param currentDate 系统日期（时间戳）
     * @param versionName 版本号name
     * @param clientType  客户端标识
     * @param appType     站点标识
     * @param token       用户token
     * @param signature   签名
     */
    final <T> void requestVersionUpdate(String requestCode, String currentDate, String versionName, String clientType, String appType, String token, String signature) {
        // A null token shows the permission toast instead of sending the request.
        if (token == null) {
            ToastUtils.showShortToast(this, "应用权限不足请打开相应设置或联系客服");
        } else {
            startNetWork(RequestFactory.getVersionsUpdate(requestCode, currentDate, versionName, clientType, appType, token, signature));
        }
    }

    /**
     * 检测版本更新
     */
    final void checkUpdate() {
        // Nothing happens while the activity is finishing, so a late event does not open a dialog
        // or start MainActivity from a closing screen.
        if (!isFinishing()) {
            // A missing result, for example after a failed or never-sent check, just reveals the
            // login panel.
            if (versionUpdate == null) {
                // 服务器返回数据为空
                loginPanel.setVisibility(View.VISIBLE);
            } else {
                // An upgrade is offered only when the server's version_code is strictly greater
                // than the installed one. For example, server 12 against installed 11 shows the
                // dialog, while 11 against 11 falls through to the login decision.
                if (versionUpdate.getUpdate() != null && versionUpdate.getUpdate().getVersion_code() > AppUtils.getVersionCode(this)) {
                    // 最新版本大于当前版本则提示升级
                    updateContent = versionUpdate.getUpdate().getContent();
                    updateUrl = versionUpdate.getUpdate().getUpdate_url();
                    updateState = versionUpdate.getUpdate().getState();
                    // The dialog is shown before its content is set. Empty content text is
                    // replaced with "是否更新".
                    showUpdateDialog("有新版本");
                    if (TextUtils.isEmpty(updateContent)) {
                        updateContent = "是否更新";
                    }
                    updateDialog.setContent(updateContent);
                } else {
                    // 当前版本已是最新版本
                    if (AppManager.getAppManager().isNeedLogin(UnloginActivity.this)) {
                        // 前往登陆页面
                        loginPanel.setVisibility(View.VISIBLE);
                    } else {
                        // 加载主页面
                        Intent intent = new Intent(UnloginActivity.this, MainActivity.class);
                        intent.putExtra(MainActivity.needInfoExtraKey, true);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(String title) {
        // The dialog is built once and then reused. The title only takes effect at creation, so
        // later calls keep the first title.
        if (updateDialog == null) {
            updateDialog = new ConfirmDialog(this, title);
            updateDialog.setNegativeButton(this);
            updateDialog.setPositiveButton(this);
        }
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    /**
     * 启动LOGO变大动画
     */
    final void startScaleAnimation() {
        // The logo scales from 0 to full size about its own centre (0.5, 0.5 relative to itself)
        // over 1500 ms. fillAfter keeps it at full size afterwards. The end event goes to
        // UnloginAnimationEndMessageListener.
        scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        logoImage.setAnimation(scaleAnimation);
        scaleAnimation.setDuration(1500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new UnloginAnimationEndMessageListener(this));
        scaleAnimation.start();
    }

    /**
     * 启动云彩闪出动画
     */
    private void startAlphaAnimation() {
        // One AlphaAnimation instance is shared by all three clouds, so they fade in together over
        // 2000 ms. fillAfter keeps them visible, and the single end event goes to
        // UnloginAnimationEndListener.
        alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        cloudImageLeft.setAnimation(alphaAnimation);
        cloudImageMiddle.setAnimation(alphaAnimation);
        cloudImageRight.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new UnloginAnimationEndListener(this));
        alphaAnimation.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered, and a showing update dialog is dismissed and dropped, so
        // no dialog stays attached to the destroyed window.
        unregisterReceiver(tokenReceiver);
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
        }
        updateDialog = null;
        // Clearing the animations on all four images stops any fade or scale that is still running
        // when the screen goes away.
        cloudImageLeft.clearAnimation();
        cloudImageMiddle.clearAnimation();
        cloudImageRight.clearAnimation();
        logoImage.clearAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through CommonUtils.appExit instead of returning to an earlier
        // screen. The event is still passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonUtils.appExit(this);
        }
        return super.onKeyDown(keyCode, event);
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
