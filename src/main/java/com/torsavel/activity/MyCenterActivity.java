/*
 * Shows the user's profile screen: on creation it sends a signed user-information request (type
 * 8040) and fills labels from values already stored in UserPreferences. The 8040 reply updates
 * stored state, the order count later passed to the grade screen, and the avatar. Tapping the
 * avatar opens a bottom menu that starts either the gallery picker (request 1) or the camera
 * (request 2). Both results go to the system crop activity (request 3), whose 150x150 bitmap is
 * uploaded as Base64 with type 8007, written to a local file and shown at once. Other rows open
 * the transaction, grade, points and verification screens.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.BitmapUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.BottomMenuDialog;
import com.torsavel.view.CircleImageView;
import com.melvibex.bean.Response_PictureUpload_Pic;
import com.melvibex.parms_modo_response.Response_PictureUpload;
import com.melvibex.parms_modo_response.Response_UserInformation;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * 
 * 我的界面
 * 
 */
public class MyCenterActivity extends BaseActivity implements View.OnClickListener {

	private final String TAG = "MyCenterActivity";

	private TextView titleText, carNoText, mobileText, authStatusText,
			stateText, amountText;
	private ImageView backButton;

	private CircleImageView headImage;
	private BottomMenuDialog photoDialog;

	private RelativeLayout transactionLayout;

	private Response_UserInformation userInformation;

	/** 请求类型 */
	private String typeCode, timestamp, driverId, platform, version;
	private String token, sign;// 验证相关&认证
	/**
	 * tNumber is set only from an 8040 reply and handed to MyGradeActivity as the t_number extra;
	 * until that reply arrives it is null.
	 */
	private String tNumber, facePic;

	private Response_PictureUpload response_PictureUpload;

	/** 头像路径 */
	private static String headDirPath = "/sdcard/courierapp/myHead/";
	/**
	 * Holds the last cropped avatar, taken from the crop result in onActivityResult.
	 */
	private Bitmap bitmap;

	/**
	 * stateCode is read from the STATE preference in initView and mapped to stateLabel by the
	 * switch there.
	 */
	private String stateCode, stateLabel;

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {
		// For an upload reply, the server message is shown as a toast, and when the reply carries
		// a picture its URL is stored under FACE_PIC.
		case 8007:
			if (!netResponse.failed) {
				response_PictureUpload = (Response_PictureUpload) netResponse.result;
				if (response_PictureUpload != null) {
					ToastUtils.showShortToast(getBaseContext(),
							response_PictureUpload.getMessage());

					Response_PictureUpload_Pic response_PictureUpload_Pic = response_PictureUpload
							.getPic();
					if (response_PictureUpload_Pic != null) {
						UserPreferences.setValue(this, "FACE_PIC",
								response_PictureUpload_Pic.getPic_url());
					}
				}
			}
			break;
		case 8040:
			if (!netResponse.failed) {
				userInformation = (Response_UserInformation) netResponse.result;
				// Only a reply with a driver object updates stored state and the avatar; otherwise
				// the screen keeps the values it read in initView.
				if (userInformation.getDriver() != null) {
					UserPreferences.saveUserInfo_state(getBaseContext(),
							userInformation);

					tNumber = userInformation.getDriver().getT_number();
					facePic = userInformation.getDriver().getFace_pic();
					// A non-empty avatar URL is loaded into headImage; with no URL the default
					// head drawable is shown instead.
					if (!TextUtils.isEmpty(facePic)) {
						query.id(headImage).image(facePic, true, true);
					} else {
						headImage.setImageResource(R.drawable.ic_head_nomal);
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
		return R.layout.activity_mycenter;
	}

	@Override
	public void initView() {
		// 将此Activity保存到栈中
		AppManager.getAppManager().addActivity(this);

		// The signature is the MD5 of type code, timestamp, token and the signed_key resource, the
		// same scheme the login and upload requests use.
		typeCode = "8040";
		Date date = new Date();
		timestamp = DateFormats.TIMESTAMP_FORMAT.format(date);
		driverId = UserPreferences.getValue(getApplicationContext(),
				"DRIVER_ID");
		platform = "2";
		version = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		sign = Md5Util.MD5Encode(typeCode + timestamp + token
				+ getResources().getString(R.string.signed_key));

		// The request goes out here, and its reply arrives later through endNetWork.
		requestUserInfo(typeCode, timestamp, version, token, sign, driverId,
				platform);

		// This activity is handed to the dialog, and onClick below handles the dialog's
		// btn_cancel, btn_pick_photo and btn_take_photo ids.
		photoDialog = new BottomMenuDialog(this, R.style.MyDialogTheme, this);

		headImage = (CircleImageView) findViewById(R.id.head_image);
		headImage.setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("个人中心");

		backButton = (ImageView) findViewById(R.id.head_my_back_button);
		backButton.setOnClickListener(this);

		// 点击交易明细
		transactionLayout = (RelativeLayout) findViewById(R.id.mycenter_transaction_rl);
		transactionLayout.setOnClickListener(this);
		// 点击等级中心
		findViewById(R.id.mycenter_grade_rl).setOnClickListener(this);
		// 点击积分中心
		findViewById(R.id.mycenter_integral_rl).setOnClickListener(this);

		carNoText = (TextView) findViewById(R.id.item_car_no_text);
		authStatusText = (TextView) findViewById(R.id.item_att_status_text);
		String carNo = UserPreferences.getValue(this, "CAR_NO");
		if (!TextUtils.isEmpty(carNo)) {
			carNoText.setText(carNo);
		}

		stateCode = UserPreferences.getValue(this, "STATE");
		mobileText = (TextView) findViewById(R.id.item_order_count_text);
		String mobileNo = UserPreferences.getValue(this, "MOBILE_NO");
		if (!TextUtils.isEmpty(mobileNo)) {
			mobileText.setText(mobileNo);
		}

		amountText = (TextView) findViewById(R.id.item_amount_text);
		String amount = UserPreferences
				.getValue(this, "C_AMOUNT");
		if (!TextUtils.isEmpty(amount)) {
			amountText.setText("￥" + amount);
		}

		// Maps the stored state code to a label; only code 3 makes the status text clickable,
		// which leads to AttActivity, and a code outside 1 to 6 leaves stateLabel unset.
		switch (Integer.parseInt(stateCode)) {
		case 1:
			stateLabel = "正常";
			break;
		case 2:
			stateLabel = "冻结";
			break;
		case 3:
			stateLabel = "未认证";
			authStatusText.setOnClickListener(this);
			break;
		case 4:
			stateLabel = "审核未通过";
			break;
		case 5:
			stateLabel = "初审通过";
			break;
		case 6:
			stateLabel = "审核中";
			break;
		default:
			break;
		}
		
		// This is the same view id as authStatusText, so it is the view that code 3 made
		// clickable.
		stateText = (TextView) findViewById(R.id.item_att_status_text);
		stateText.setText(stateLabel);

	}

	/**
	 * 保存头像
	 * 
	 * @param bitmap
	 */
	private void saveHeadBitmap(Bitmap bitmap) {
		// The file is written only while external storage is mounted; otherwise the bitmap is not
		// saved at all.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String fileName = "head.jpg";
			File fileDir = new File(headDirPath);
			fileDir.mkdirs();// 创建文件夹
			// The path is always head.jpg inside headDirPath, so each new avatar overwrites the
			// previous one.
			fileName = headDirPath + fileName;
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(fileName);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
						fileOutputStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				// 文件未能打开时没有可关闭的流
				if (fileOutputStream != null) {
					try {
						fileOutputStream.flush();
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private <T> void requestUserInfo(String code, String timestamp,
			String versionCode, String token, String sign,
			String driverID, String platform2) {
		startNetWork(RequestFactory.getUserInformationAPI(code, timestamp,
				versionCode, token, sign, driverID, platform2));
	}

	/**
	 * 请求接口修改头像
	 * 
	 * @param code
	 * @param timestamp
	 * @param id
	 * @param user_type
	 * @param platform
	 * @param pic_byte
	 * @param os_version
	 * @param token
	 * @param sign
	 */
	private <T> void requestPictureUpload(String code, String timestamp,
			String id, String user_type, String platform, String pic_byte,
			String os_version, String token, String sign) {

		startNetWork(RequestFactory.getPictureUploadAPI(code, timestamp, id,
				user_type, platform, pic_byte, os_version, token, sign, true));
	}

	/**
	 * Request code for the crop result, matching case 3 in onActivityResult; 1 and 2 are the
	 * gallery and camera codes used in onClick.
	 */
	private static final int PHOTO_REQUEST_SIZE = 3;

	/** 提取保存裁剪图片的方法 */
	public void cropPhoto(Uri uri) {
		// 裁剪图片意图
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 裁剪框的比例，1：1
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪后输出图片的尺寸大小
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);

		// return-data asks the crop activity to put the cropped bitmap into the result extras
		// under "data", which case 3 reads.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_REQUEST_SIZE);
	}

	/**
	 * Chains the picture steps: gallery (1) and camera (2) results both go to cropPhoto, and the
	 * crop result (3) is uploaded, saved and shown.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 1 相册2拍照3图片裁剪
		switch (requestCode) {
		case 1:
			if (data != null && resultCode == RESULT_OK) {
				if (data.getData() != null) {
					cropPhoto(data.getData());
				} else {
					ToastUtils.showShortToast(MyCenterActivity.this, "图片路径不正确");
				}
			}

			break;
		case 2:
			if (resultCode == RESULT_OK) {
				// The camera wrote its picture to head.jpg in the external storage root, the
				// EXTRA_OUTPUT path set in onClick, so that file is cropped rather than the intent
				// data.
				File f = new File(Environment.getExternalStorageDirectory()
						+ "/head.jpg");
				cropPhoto(Uri.fromFile(f));
			}
			break;
		case 3:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					bitmap = extras.getParcelable("data");
					if (bitmap != null) {
						// 调用接口上传头像

						String pic_byte = BitmapUtils.bitmapToBase64(bitmap);
						Date date = new Date();
						String timestamp = DateFormats.TIMESTAMP_FORMAT.format(date)
								.toString();
						String id = UserPreferences.getValue(getBaseContext(),
								"DRIVER_ID");
						// user_type and platform are both fixed at 2 for this upload.
						String user_type = "2";
						String platform = "2";
						String os_version = Build.VERSION.RELEASE;
						String token = UserPreferences.getToken(this);
						String sign = Md5Util.MD5Encode("8007"
								+ timestamp
								+ token
								+ getResources().getString(R.string.signed_key));

						// 请求接口上传图片
						requestPictureUpload("8007",
								timestamp, id, user_type, platform, pic_byte,
								os_version, token, sign);

						saveHeadBitmap(bitmap);

						headImage.setImageBitmap(bitmap);
					}
				} else {
					ToastUtils.showShortToast(MyCenterActivity.this, "图片路径不正确");
					return;
				}
			}
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// 当前点击的是弹出
		switch (v.getId()) {
		case R.id.head_my_back_button:// 返回
			finish();
			break;
		case R.id.btn_cancel:// 悬浮框-取消
			photoDialog.dismiss();
			break;
		case R.id.btn_pick_photo:// 悬浮框-从相册取
			Intent intent1 = new Intent(Intent.ACTION_PICK, null);
			intent1.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent1, 1);

			photoDialog.dismiss();
			break;
		case R.id.btn_take_photo:// 悬浮框-拍照

			Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent2.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "head.jpg")));
			startActivityForResult(intent2, 2);

			photoDialog.dismiss();
			break;
		case R.id.head_image:// 头像

			photoDialog.show();
			break;
		case R.id.item_att_status_text:// 点击身份标识

			Intent intent = new Intent();
			intent.setClass(this, AttActivity.class);
			startActivity(intent);

			break;
		case R.id.mycenter_transaction_rl:
			// 点击交易明细

			intent = new Intent();
			intent.setClass(this, TransactionDetailsActivity.class);
			startActivity(intent);

			break;
		case R.id.mycenter_integral_rl:
			// 点击积分中心

			Intent it = new Intent(this, MyIntegralActivity.class);
			startActivity(it);
			
			break;
		case R.id.mycenter_grade_rl:
			// 点击等级中心
			
			intent = new Intent(this, MyGradeActivity.class);
			// tNumber stays null until an 8040 reply has set it, and MyGradeActivity treats an
			// empty value as score 0.
			intent.putExtra("t_number", tNumber);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing a dialog that is still showing before destruction keeps it from outliving its
		// window.
		if (photoDialog.isShowing()) {
			photoDialog.dismiss();
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// These analytics calls pair with the start and resume calls in onResume and use TAG as
		// the page name.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(MyCenterActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(MyCenterActivity.this);
	}
}
