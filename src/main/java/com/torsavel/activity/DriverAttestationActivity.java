/*
 * Lets a driver choose a verification photo, either from the gallery (request 0) or from the
 * camera (request 1), through a BottomMenuDialog that opens as soon as the screen is built.
 * onActivityResult decodes the chosen image into a bitmap and stores its Base64 text in
 * base64Image. The submit button then sends it in an 8007 upload with the picType from the intent.
 * When the upload succeeds, the activity returns imageUri under PICTURE_KEY with the result code
 * the caller passed in. Then it finishes and frees both bitmaps.
 */
package com.torsavel.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.BitmapUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ScreenUtils;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.BottomMenuDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.Date;

public class DriverAttestationActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Extra key under which the chosen image reference is returned to the caller.
	 */
	public static String PICTURE_KEY = "pic";
	
	@ViewInject(R.id.title_bar_title_text_view)
	TextView titleView;
	
	@ViewInject(R.id.activity_picture_upload_image_view)
	ImageView pictureView;
	
	@ViewInject(R.id.title_bar_back_button)
	ImageView closeButton;
	
	@ViewInject(R.id.activity_upload_submit_button)
	Button submitButton;
	
	@ViewInject(R.id.activity_picture_upload_label_text_view)
	TextView hintText;
	
	@ViewInject(R.id.activity_picture_upload_relative_layout)
	RelativeLayout pictureLayout;
	
	private BottomMenuDialog pickDialog;
	/**
	 * Holds the content URI string for a gallery pick, but the Base64 text itself for a camera
	 * pick, so the caller gets different kinds of value under PICTURE_KEY.
	 */
	private String imageUri;
	private String base64Image;
	/**
	 * The result code to return, taken from the starting intent; it falls back to 2748 when the
	 * extra is missing.
	 */
	private int resultCode;
	private String attestationName;
	private String picType;
	private String pictureDir = Environment.getExternalStorageDirectory() + "/aImage/";
	
	/**
	 * The gallery pick decodes into bitmap and the camera pick into pickedBitmap; both are
	 * recycled after a successful upload.
	 */
	private Bitmap bitmap = null;
	private Bitmap pickedBitmap = null;
	
	private final String TAG = "DriverAttestationActivity";
	
	private void uploadPicture(){
		Date date = new Date();
		String timestamp = DateFormats.DateFormatter.format(date);
		String driverPhone = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		String osType = "2";
		String osVersion = Build.VERSION.RELEASE;
		String token = UserPreferences.getToken(this);
		// The MD5 covers the code, the timestamp, the token and the app_key resource, the same way
		// the other requests in this package are signed.
		String sign = Md5Util.MD5Encode("8007" + timestamp + token + getResources().getString(R.string.app_key));
		startNetWork(RequestFactory.getPictureUploadAPI(
				"8007", timestamp, driverPhone, osType,
				picType, base64Image, osVersion, token, sign, true));
		
	}

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {
		case 8007:
			if(!netResponse.failed){
				Intent intent = new Intent();
				intent.putExtra(PICTURE_KEY, imageUri);
				// setResult must come before finish so that the caller receives the picture extra.
				setResult(resultCode, intent);
				ToastUtils.showShortToast(this, "上传成功");
				finish();
				// The drawable is cleared before recycling, so that the ImageView never draws a
				// recycled bitmap.
				pictureView.setImageDrawable(null);
				if(bitmap != null && bitmap.isRecycled() == false){
					bitmap.recycle();
					bitmap = null;
				}
				if(pickedBitmap != null && pickedBitmap.isRecycled() == false){
					pickedBitmap.recycle();
					pickedBitmap = null;
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_driver_attestation;
	}

	@Override
	public void initView() {
		ViewUtils.inject(this);
		titleView.setText("在线认证");
		
		pictureView.setImageDrawable(null);
		pictureLayout.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		
		
		// The dialog opens right away, so the user is asked for a picture without first tapping
		// the picture area.
		if (pickDialog == null) {
			pickDialog = new BottomMenuDialog(DriverAttestationActivity.this, R.style.dialog, DriverAttestationActivity.this);
		}
		if (!pickDialog.isShowing()){
			pickDialog.show();
		}
		
		Intent intent = getIntent();
		resultCode = intent.getIntExtra(AttActivity.KEY_NAME, 2748);
		attestationName = intent.getStringExtra(AttActivity.KEY_TITLE_NAME);
		picType = intent.getStringExtra(AttActivity.KEY_PIC_TYPE);
		hintText.setText(attestationName);
		
		submitButton.setOnClickListener(this);
	

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks leave the shown picture and base64Image as they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:// 从相册读取
				Uri uri = data.getData();
				ContentResolver cr = this.getContentResolver();
				try {
					BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
					// The first decode reads only the dimensions into factoryOptions; it returns
					// no pixels, and it uses up the stream, so each later decode opens a new one.
					factoryOptions.inJustDecodeBounds = true;
					bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri), null, factoryOptions);
					factoryOptions.inJustDecodeBounds = false;
					if(2*factoryOptions.outWidth > ScreenUtils.px2dip(this, 480)){
						// Integer division sets the down-sampling factor; for example, if
						// px2dip(800) gave 400, a 2000-pixel-wide image gets inSampleSize 5.
						// BitmapFactory treats any result of 1 or less as 1.
						factoryOptions.inSampleSize = (int) (float) (factoryOptions.outWidth/ScreenUtils.px2dip(this, 800));
						bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri), null, factoryOptions);
					} else {
						factoryOptions.inSampleSize = (int) 1.0;
						bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri), null, factoryOptions);
					}
					imageUri = uri.toString();
					base64Image = BitmapUtils.bitmapToBase64(bitmap);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				pictureView.setImageBitmap(bitmap);
				hintText.setVisibility(View.GONE);
				break;
			case 1:// 拍照
		        Uri uriUri = data.getData();  
		        pickedBitmap = null;
		        // It first tries to decode a file at the path of the returned URI, and falls back
		        // to the "data" extra, which holds the picture the camera app returns in the
		        // intent.
		        if (uriUri != null) {  
		            pickedBitmap = BitmapFactory.decodeFile(uriUri.getPath());
		        }  
		        if (pickedBitmap == null) {  
		            Bundle bundle = data.getExtras();  
		            if (bundle != null) {  
		                pickedBitmap = (Bitmap) bundle.get("data");  
		            } else {  
		                // If there is neither a file nor an extra, the method returns with the shown
		                // picture and its encoding unchanged.
		                return;  
		            }  
		        }
		        
		        if(pickedBitmap != null) {
		        	ByteArrayOutputStream baos=new ByteArrayOutputStream();
			        int options = 100;  
					if(pickedBitmap.getWidth() > ScreenUtils.px2dip(this, 480))
						options = ScreenUtils.px2dip(this, 480) * 100 / pickedBitmap.getWidth();  
				    pickedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
					base64Image = BitmapUtils.bitmapToBase64(pickedBitmap);
				}
		        // In the camera case, the result reference becomes the Base64 text itself, not a
		        // URI.
		        imageUri = base64Image;
		        
		        pictureView.setImageBitmap(pickedBitmap);
		        hintText.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	}
		
	

	@Override
	public void onClick(View v) {
		// The ids btn_pick_photo, btn_take_photo and btn_cancel are handled here alongside the
		// activity's own views, since the dialog was given this activity as its third argument.
		switch (v.getId()) {
		case R.id.title_bar_back_button:
			finish();
			break;
		case R.id.activity_picture_upload_relative_layout:
			if (!pickDialog.isShowing()){
				pickDialog.show();
			}
			break;
		case R.id.btn_pick_photo:// choose pic from album
			Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
			intentFromGallery.setType("image/*"); // 设置文件类型
			startActivityForResult(intentFromGallery, 0);
			pickDialog.dismiss();
			break;
		case R.id.btn_take_photo:// choose pic from camera
			String status = Environment.getExternalStorageState();
			// The camera is only started when external storage is mounted; otherwise the dialog
			// just closes.
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(intentFromCapture, 1);
			}
			pickDialog.dismiss();
			break;
		case R.id.btn_cancel:
			pickDialog.dismiss();
			break;
		case R.id.activity_upload_submit_button:
			// Upload needs both an encoded image and a picture type from the intent.
			if (TextUtils.isEmpty(base64Image) || TextUtils.isEmpty(picType)) {
				ToastUtils.showShortToast(this, "请上传图片");
			} else {
				uploadPicture();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the activity is destroyed, so its window is not left
		// attached to a dead activity.
		if (pickDialog != null && pickDialog.isShowing())
			pickDialog.dismiss();
		super.onDestroy();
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
