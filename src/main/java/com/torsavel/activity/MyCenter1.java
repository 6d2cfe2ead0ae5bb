/*
 * Shows the driver's personal center. On creation it sends a signed request for the user's
 * information, and endNetWork stores the answer, keeps the order count and loads the face picture.
 * Tapping the avatar opens a bottom menu. Taking a photo and picking one from the gallery both
 * lead to the system crop activity, whose square bitmap is uploaded as Base64, written to a local
 * file and shown at once. The other rows open the balance, integral and grade screens, and the
 * grade screen receives the order count.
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
import com.torsavel.common.Constants;
import com.melvibex.parms_modo_response.Response_PictureUpload;
import com.melvibex.parms_modo_response.Response_UserInformation;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.BitmapUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.CircleImageView;
import com.torsavel.view.BottomMenuDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class MyCenter1 extends BaseActivity implements View.OnClickListener 
{
    private ImageView backButton;
    TextView nameText, integralText,gradeText;
    TextView balanceText;
    private RelativeLayout balanceLayout;
    CircleImageView avatarView;
    
    private BottomMenuDialog photoDialog;
    /**
     * Parameters for the user-information call, filled once in onCreate; signature is the MD5 of
     * apiCode, requestTime, token and the app key string, joined in that order with no separators.
     */
    private String apiCode,requestTime,driverId,clientType,appVersion,token,signature;    
    Response_UserInformation userInfo;
    /**
     * Of these, only tNumber is written, and only from a successful 8040 response that carries a
     * driver, so it is null before that.
     */
    String userName,tNumber,userPhone; 
    /**
     * Folder for the cropped avatar copy written by saveBitmap; it is a fixed path, separate from
     * the head.jpg at the external storage root that the camera writes to.
     */
    private static  String avatarDir = "/sdcard/sdky/myHead/";
    /**
     * Holds the last bitmap returned by the crop (request 3); it is uploaded, saved and shown.
     */
    private Bitmap avatarBitmap;
    
    Response_PictureUpload pictureUploadResponse;

    
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_mycenter1;
    }

    @Override
    public void initView()
    {
    	// The dialog gets this activity as its listener, so its buttons can reach onClick as
    	// btn_take_photo, btn_pick_photo and btn_cancel.
    	photoDialog = new BottomMenuDialog(MyCenter1.this,R.style.dialog_normal,this);
        avatarView = (CircleImageView) findViewById(R.id.img_icon);
        avatarView.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.imageView_icon);
        backButton.setOnClickListener(this);
        
        balanceLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_balance);
        balanceLayout.setOnClickListener(this);
        
        View gradeLayout = findViewById(R.id.RelativeLayout_myGrade);
        gradeLayout.setOnClickListener(this);
        
        View integralLayout = findViewById(R.id.RelativeLayout_myintegral);
        integralLayout.setOnClickListener(this);
    }
    
    
    /**
     * Writes the bitmap as a JPEG to avatarDir plus head.jpg, replacing any earlier file; it does
     * nothing when external storage is not mounted, and an open failure only prints a stack trace,
     * so the caller gets no sign of failure.
     */
    private void saveBitmap(Bitmap bitmap)
    {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
        {
        	new File(avatarDir).mkdirs();
        	String filename = avatarDir
                    + "head.jpg";
   			FileOutputStream out = null;
            try 
            {
   				out = new FileOutputStream(filename);
                // Quality 100 is the highest JPEG setting; compress writes into the open stream,
                // which the finally block then flushes and closes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } 
            catch (FileNotFoundException e) 
            {
            	e.printStackTrace();
            } 
            finally 
            {
                try 
                {
                	// the stream stays null when the file could not be opened
                	if (out != null) 
                	{
                		out.flush();
                		out.close();
                	}
                } 
                catch (IOException e) 
                {
                	e.printStackTrace();
                }
            }
        }
    }
    
    
    /**
     * Hands the signed user-information request to startNetWork; the result comes back through
     * endNetWork, which handles type 8040, the same code onCreate passes here.
     */
    private <T> void requestUserInformation(String code, String time, String version, String token, String sig, String id, String type) 
    {     
        startNetWork(RequestFactory.getUserInformationAPI(code, time, version, token, sig, id, type));
    }
    
    /**
     * Forwards all arguments in order, plus a fixed true flag, to getPictureUploadAPI; endNetWork
     * handles the result under type 8007, the same code onActivityResult passes.
     */
    private <T> void uploadPicture(String apicode, String requestTime,String drivierId, String clientType,String basucVersion,String imageContent,String osVersion,String token, String sign) 
    {   
    	startNetWork(RequestFactory.getPictureUploadAPI(apicode, requestTime, drivierId, clientType, basucVersion, imageContent, osVersion, token, sign, true));
    }

    @Override
    public void endNetWork(NetResponse response)
    {
        // Failed responses of every type are dropped without any message to the user.
        if (response.failed)
        {
            return;
        }
        // Picture-upload result: the server message is shown as a toast whether or not a picture
        // came back, and the returned URL is stored under FACE_PIC only when getPic is not null.
        if (response.type == 8007)
        {
            pictureUploadResponse = (Response_PictureUpload) response.result;
            ToastUtils.showShortToast(getBaseContext(), pictureUploadResponse.getMessage());
            if (pictureUploadResponse.getPic() != null)
            {
                UserPreferences.setValue(this, "FACE_PIC", pictureUploadResponse.getPic().getPic_url());
            }
        }
        else if (response.type == 8040)
        {
            // User-information result: nothing is stored or shown unless it carries a driver.
            userInfo = (Response_UserInformation) response.result;
            if (userInfo.getDriver() != null)
            {
                UserPreferences.saveUserInfo_state(getBaseContext(), userInfo);
                // Kept for the grade screen, which receives it as the t_number extra.
                tNumber = userInfo.getDriver().getT_number();
                // A null or empty face picture leaves the avatar view as it was, for example still
                // showing a freshly cropped bitmap.
                if (!TextUtils.isEmpty(userInfo.getDriver().getFace_pic()))
                {
                    query.id(avatarView).image(userInfo.getDriver().getFace_pic(), true, true);
                }
            }
        }
    }
    
    
    /**
     * Starts the system crop activity on the given image for a square 150 by 150 result. Both the
     * gallery path (request 1) and the camera path (request 2) end here, and the crop returns
     * under request 3.
     */
    public void cropPhoto(Uri uri) 
    {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // return-data asks the crop activity to hand back the bitmap itself in the result extras
        // under "data", which case 3 of onActivityResult reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        // Request codes: 1 is the gallery pick, 2 the camera capture and 3 the crop; 1 and 2 both
        // feed cropPhoto, and 3 ends the chain.
        switch (requestCode) 
        {
            case 3:
                // Case 3 does not look at resultCode, so a cancelled crop is skipped only when it
                // returns no intent or no bitmap.
                if (data != null) 
                {
                    avatarBitmap = (Bitmap) data.getExtras().getParcelable("data");
                    if (avatarBitmap != null) 
                    {
                    	// The signature covers "8007", the time, the token and the key, but not
                    	// the image, so the same time string must go into both the request and the
                    	// hash.
                    	String bitmapBase64 = BitmapUtils.bitmapToBase64(avatarBitmap);
                    	Date date = new Date();
                        String time = Constants.DATE_FORMAT.format(date);
                        String id = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
                        // This local holds the Android release string and fills the osVersion
                        // argument; the basucVersion argument itself receives "2", next to client
                        // type "2".
                        String basucVersion = Build.VERSION.RELEASE;
                        String tokenValue = UserPreferences.getToken(MyCenter1.this);
                        uploadPicture("8007", time, id, "2", "2", bitmapBase64, basucVersion, tokenValue, Md5Util.MD5Encode("8007" + time + tokenValue + getString(R.string.key)));
                        // Upload, local save and display all use the same bitmap; the view shows
                        // the new avatar before the server replies and keeps it even if the upload
                        // fails.
                        saveBitmap(avatarBitmap);
                    	avatarView.setImageBitmap(avatarBitmap);
                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) 
                {
                    // For a gallery pick, the chosen image's URI comes back as the intent data.
                    cropPhoto(data.getData());
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) 
                {
                    // The btn_take_photo branch of onClick tells the camera to write this file, so
                    // the two paths must match.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            default:
                break;
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }

    
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) 
		{
		case R.id.imageView_icon:
			this.finish();
			break;
		// The avatar opens the bottom menu, and its three buttons call back into this same method.
		case R.id.img_icon:
			photoDialog.show();
			break;
		case R.id.btn_take_photo:
			Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full-size photo to head.jpg at the external storage root
            // rather than into the result intent, which is why case 2 reads that file again.
            intent2.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
            startActivityForResult(intent2, 2);
            photoDialog.dismiss();
			break;
		case R.id.btn_pick_photo:
			Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1);
            photoDialog.dismiss();
			break;
		case R.id.btn_cancel:
			photoDialog.dismiss();
			break;
		case R.id.RelativeLayout_balance:
            Intent intent3 = new Intent();
            intent3.setClass(MyCenter1.this, TransactionDetailsActivity.class);
            startActivity(intent3);
            break;
        case R.id.RelativeLayout_myintegral:
        	Intent intent4 = new Intent(this,MyIntegralActivity.class);
            startActivity(intent4);
			break;
        case R.id.RelativeLayout_myGrade:
        	// tNumber is still null if the 8040 response has not arrived yet.
        	Intent intent5 = new Intent(this,MyGradeActivity.class);
        	// MyGradeActivity treats a null, empty or non-numeric value as 0 orders.
        	intent5.putExtra("t_number", tNumber);
            startActivity(intent5);
            break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		//--把actviity添加到Activity栈
		AppManager.getAppManager().addActivity(this);
        
        //--请求用户信息
        apiCode = "8040";
        // The time is taken once here, so the same string goes into the request and into the
        // signature below.
        Date date = new Date();
        requestTime = Constants.DATE_FORMAT.format(date);
        driverId = UserPreferences.getValue(getApplicationContext(), "DRIVER_ID");
        clientType = "2";
        appVersion = AppUtils.getVersion(this);
        token = UserPreferences.getToken(MyCenter1.this);
        signature = Md5Util.MD5Encode(apiCode + requestTime + token + getString(R.string.key));
        requestUserInformation(apiCode, requestTime, appVersion, token, signature, driverId, clientType);
	}
	
	@Override
	protected void onDestroy() 
	{
		// A dialog still showing when its activity is destroyed would leak its window, so it is
		// dismissed before super.onDestroy.
		if (photoDialog.isShowing()) 
        {
			photoDialog.dismiss();
        }
		super.onDestroy();
	}
	
}
