/*
 * Sends JSON POST requests and routes their outcome back to a NetworkListener. startNetWork checks
 * connectivity and may show a loading dialog; sendRequest then builds the headers, body and URL
 * and hands a NetCallback to HttpUtils. Each request's outcome, including the no-network case,
 * arrives as a Message on handler, where RequestHandler dismisses the dialog and calls the
 * listener. The context, Gson instance and dialog are shared with those helper classes.
 */
package com.torsavel.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.common.DateFormats;
import com.torsavel.callback.NetworkListener;
import com.torsavel.view.LoadingDialog;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class NetworkRequester{
	

	Context context;
	NetworkListener callback;
	/**
	 * One Gson with a yyyy-MM-dd date format serves both the request body and the parsing of
	 * replies in NetCallback.
	 */
	Gson gson =new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

	public NetworkRequester( Context context, NetworkListener callback){
		this.context =context;
		this.callback =callback;
	}

	/**
	 * Created during construction, so the handler binds to the Looper of the constructing thread.
	 * That thread must have a Looper, and all callbacks run there.
	 */
	public Handler handler = new RequestHandler(this);

	/**
	 * Created lazily by startNetWork and reused for later requests; null until a dialog has first
	 * been shown.
	 */
	LoadingDialog netDialog;

	private <T> void sendRequest(NetResponse response){

		HttpUtils httpUtils = new HttpUtils();

		// 15 s are allowed to connect and 30 s per socket read. Expiry reaches
		// NetCallback.onFailure as a timeout cause.
		httpUtils.configTimeout(15000);
		httpUtils.configSoTimeout(30000);
		RequestParams params = new RequestParams();


		//加用户的session
		params.addHeader("driverSession", UserPreferences.getSessionId(context));
		// Session and driver id come from stored preferences and are null when nothing has been
		// saved.
		params.addHeader("user_id",UserPreferences.getValue(context,"DRIVER_ID"));

		params.addHeader("Accept-Encoding", "gzip");
		params.setContentType("application/json");
		try {
			params.setBodyEntity(new StringEntity(gson.toJson(response.requestBody), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}


		String type;
		String url;
		// The URL is the configured base plus either a suffix chosen from response.type or a fixed
		// suffix.
		if (response.useTypedUrl) {
			type =DateFormats.getType(response.type);
			url =   context.getResources().getString(R.string.net_request_url) + type;
		}else{
			url =   context.getResources().getString(R.string.net_request_url) + context.getResources().getString(R.string.net_request_type_singal);
		}

		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new NetCallback(this, response));
	}



	public LoadingDialog getNetDialog() {
		return netDialog;
	}



	/**
	 * 开启网络请求
	 * @param response
	 */
	public synchronized void startNetWork(NetResponse response) {
		// Synchronized on this requester, so two callers cannot create the dialog at the same
		// time. A null response is ignored. With no connection, a code -1 message is posted
		// directly, and no request is sent and no dialog is shown.
		if(response==null)return;
		if(!NetworkUtils.updateConnectedFlags(context)){
			Message msg = new Message();
			msg.what = -1;
			msg.obj = response;
			handler.sendMessage(msg);
		}else{
			LogUtils.e(gson.toJson(response.requestBody));
			// The dialog is shown only for an Activity that is not finishing, since a dialog needs
			// a live window.
			if (response.showDialog&&context!=null&&context instanceof Activity&&!((Activity)context).isFinishing()) {
				if(netDialog==null)
					netDialog =new LoadingDialog((Activity)context);
				netDialog.show();
			}
			sendRequest(response);
		}
	}
}
