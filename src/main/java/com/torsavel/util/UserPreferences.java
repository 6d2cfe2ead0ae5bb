/*
 * Reads and writes app state in SharedPreferences. Login and driver data, the session id and saved
 * times live in the "DFC" file; the token, the first-launch flag and the version code live in
 * "SP_TOKEN"; timer data lives in "SP_TIMER". Each method opens its file by name, and each write
 * commits synchronously on the calling thread. clearUserInfo wipes only "DFC", which is what
 * LogoutRunnable uses to log out while the token and version data remain.
 */
package com.torsavel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.melvibex.parms_modo_response.Response_8012;
import com.melvibex.parms_modo_response.Response_Register;
import com.melvibex.parms_modo_response.Response_UserInformation;
import com.melvibex.parms_modo_response.Response_login;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserPreferences {
	/**
	 * Removes every "DFC" key, including the session id, saved times and int values, so
	 * getSessionId returns null afterwards.
	 */
	public static void clearUserInfo(Context context) {
		SharedPreferences sp = context.getSharedPreferences("DFC",
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}
	
	/**
	 * Null when no session has been saved or after clearUserInfo. NetworkRequester sends this
	 * value as a request header.
	 */
	public static String getSessionId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("DFC",
				Context.MODE_PRIVATE);
		return sp.getString("SESSIONID", null);
	}
	
	public static void saveSessionId(Context context,String session_id) {
		SharedPreferences sp = context.getSharedPreferences("DFC",
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("SESSIONID", session_id);
		editor.commit();
	}
	
	
	/**
	 * Stores the current time, formatted as yyyy-MM-dd HH:mm:ss, under the given key in "DFC". The
	 * key space is shared with the driver fields, so a name like "STATE" would overwrite one.
	 */
	public static void saveTime(Context context,String name){
		SharedPreferences sp = context.getSharedPreferences("DFC",
				Context.MODE_PRIVATE);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = df.format(new Date());
		sp.edit().putString(name, date).commit();
	}
	
	/**
	 * Returns "" rather than null when no time is stored.
	 */
	public static String getTime(Context context,String name){
		SharedPreferences sp = context.getSharedPreferences("DFC",
				Context.MODE_PRIVATE);
		return sp.getString(name,"");
	}
	
	/**
	 * The response and its driver must be non-null, since both are dereferenced without a check.
	 * Each setValue is a separate commit, so a failure partway leaves the earlier fields updated.
	 * MOBILE_NO is written twice with the same value.
	 */
	public static void saveUserInfo(Context context,Response_login response) {
		setValue(context, "DRIVER_ID", response.getDriver().getDriver_id());
		setValue(context, "MOBILE_NO", response.getDriver().getMobile_no());
		setValue(context, "MESSAGE", response.getMessage());
		setValue(context, "CAR_NO", response.getDriver().getCar_no());
		setValue(context, "C_NUMBER", response.getDriver().getC_number());
		setValue(context, "C_SCORE", response.getDriver().getC_score());
		setValue(context, "C_AMOUNT", response.getDriver().getC_amount());
		setValue(context, "DRIVER_NAME", response.getDriver().getDriver_name());
		setValue(context, "FACE_PIC", response.getDriver().getFace_pic());
		setValue(context, "GRADE_ID", response.getDriver().getGrade_id());
		setValue(context, "GRADE_NAME", response.getDriver().getGrade_name());
		setValue(context, "MOBILE_NO", response.getDriver().getMobile_no());
		setValue(context, "MSG_UNREAD", response.getDriver().getMsg_unread());
		setValue(context, "STATE", response.getDriver().getState());
		setValue(context, "DRIVING_STATE", response.getDriver().getDriving_state());
		setValue(context, "T_NUMBER", response.getDriver().getT_number());
		setValue(context, "A_SCORE", response.getDriver().getA_score());
		setValue(context, "CITY_CODE", response.getDriver().getCity_code());
		setValue(context, "USER_TYPE", response.getDriver().getDriver_type());

	}
	
	/**
	 * Refreshes driver fields from a user-information reply and returns silently when the response
	 * or driver is null. It writes ROLE, which saveUserInfo does not, and leaves DRIVER_ID,
	 * CITY_CODE, USER_TYPE and MESSAGE as they were.
	 */
	public static void saveUserInfo_state(Context context,Response_UserInformation response) {
		if(response==null||response.getDriver()==null) return ;
		setValue(context, "CAR_NO", response.getDriver().getCar_no());
		setValue(context, "C_NUMBER", response.getDriver().getC_number());
		setValue(context, "C_SCORE", response.getDriver().getC_score());
		setValue(context, "C_AMOUNT", response.getDriver().getC_amount());
		setValue(context, "DRIVER_NAME", response.getDriver().getDriver_name());
		setValue(context, "FACE_PIC", response.getDriver().getFace_pic());
		setValue(context, "GRADE_ID", response.getDriver().getGrade_id());
		setValue(context, "GRADE_NAME", response.getDriver().getGrade_name());
		setValue(context, "MOBILE_NO", response.getDriver().getMobile_no());
		setValue(context, "MSG_UNREAD", response.getDriver().getMsg_unread());
		setValue(context, "ROLE", response.getDriver().getRole());
		setValue(context, "STATE", response.getDriver().getState());
		setValue(context, "T_NUMBER", response.getDriver().getT_number());
		setValue(context, "DRIVING_STATE", response.getDriver().getDriving_state());
		setValue(context, "A_SCORE", response.getDriver().getA_score());

	}
	/**
	 * Updates only C_SCORE. The response and its driver must be non-null.
	 */
	public static void saveUserInfo_consume(Context context,Response_8012 response) {
		setValue(context, "C_SCORE", response.getDriver().getC_score());
	}
	
	/**
	 * Stores the driver fields from a registration reply and skips a null response or driver.
	 * ROLE, CAR_NO, FACE_PIC and MESSAGE are not written, so their old values stay.
	 */
	public static void saveUserInfo_register(Context context,Response_Register response) {
		if(response==null||response.getDriver()==null) return ;
		setValue(context, "A_SCORE", response.getDriver().getA_score());
		setValue(context, "C_AMOUNT", response.getDriver().getC_amount());
		setValue(context, "C_NUMBER", response.getDriver().getC_number());
		setValue(context, "C_SCORE", response.getDriver().getC_score());
		setValue(context, "DRIVER_ID", response.getDriver().getDriver_id());
		setValue(context, "DRIVER_NAME", response.getDriver().getDriver_name());
		setValue(context, "DRIVING_STATE", response.getDriver().getDriving_state());
		setValue(context, "GRADE_ID", response.getDriver().getGrade_id());
		setValue(context, "GRADE_NAME", response.getDriver().getGrade_name());
		setValue(context, "MOBILE_NO", response.getDriver().getMobile_no());
		setValue(context, "MSG_UNREAD", response.getDriver().getMsg_unread());
		setValue(context, "T_NUMBER", response.getDriver().getT_number());
		setValue(context, "STATE", response.getDriver().getState());
		setValue(context, "CITY_CODE", response.getDriver().getCity_code());
		setValue(context, "USER_TYPE", response.getDriver().getDriver_type());
		
	}
	
	/**
	 * Gives callers the whole "DFC" file for reading any of the keys written here.
	 */
	public static SharedPreferences getUserInfo(Context context) {
		SharedPreferences sp = context.getSharedPreferences("DFC",
				Context.MODE_PRIVATE);
		return sp;
	}

	/**
	 * Returns null for a missing key. getString throws ClassCastException if the key holds an int
	 * written by setIntValue.
	 */
	public static String getValue(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("DFC",
				Context.MODE_PRIVATE);
		return sp.getString(key, null);
	}

	/**
	 * Passing null as value removes the key, as putString does for null.
	 */
	public static void setValue(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences("DFC",
				Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

    public static void setIntValue(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("DFC",
                Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    /**
     * defbution is returned when the key is absent. Like the string values, these ints live in
     * "DFC" and are cleared by clearUserInfo.
     */
    public static int getIntValue(Context context, String key,int defbution) {
        SharedPreferences sp = context.getSharedPreferences("DFC",
                Context.MODE_PRIVATE);
        return sp.getInt(key, defbution);
    }


	/**
	 * Kept in "SP_TOKEN", so the token survives clearUserInfo; null until setToken has run.
	 */
	public static String getToken(Context context){
		SharedPreferences sp = context.getSharedPreferences("SP_TOKEN",
				Context.MODE_PRIVATE);
		return sp.getString("TOKEN",null);
	}

	public static void setToken(Context context,String access_token){
		SharedPreferences sp = context.getSharedPreferences("SP_TOKEN",
				Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putString("TOKEN",access_token);
		edit.commit();
	}


	/**
	 * True until isFirstTouch has been called once. No method in this class sets the flag back to
	 * true.
	 */
	public static boolean getIsFirstTouch(Context context){
		SharedPreferences sp = context.getSharedPreferences("SP_TOKEN",
				Context.MODE_PRIVATE);
		return sp.getBoolean("ISFIRSTTOUCH", true);
	}

	public static void isFirstTouch(Context context){
		SharedPreferences sp = context.getSharedPreferences("SP_TOKEN",
				Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putBoolean("ISFIRSTTOUCH",false);
		edit.commit();
	}


	/**
	 * 0 until setVersionCode has stored a value.
	 */
	public static int getVersionCode(Context context){
		SharedPreferences sp = context.getSharedPreferences("SP_TOKEN",
                Context.MODE_PRIVATE);

		int value=sp.getInt("VERSION_CODE", 0);
		return value;
	}

	/**
	 * Stores the version code reported by AppUtils.getVersionCode for this context.
	 */
	public static void setVersionCode(Context context){
		SharedPreferences sp = context.getSharedPreferences("SP_TOKEN",
				Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putInt("VERSION_CODE", AppUtils.getVersionCode(context));
        edit.commit();
	}

    /**
     * Empties the whole "SP_TIMER" file.
     */
    public static void initTimer(Context context){
        SharedPreferences sp = context.getSharedPreferences("SP_TIMER",Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }



}
