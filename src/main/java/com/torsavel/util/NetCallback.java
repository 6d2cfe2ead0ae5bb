/*
 * Receives the HTTP outcome of one request and turns it into a Message for the requester's
 * handler. The NetResponse's result field is refilled by Gson, either from the reply or from a
 * fixed JSON error body carrying result "9999". The message code tells RequestHandler which path
 * to take: 200 for a reply and 404 for a failure. Posting the message moves the handling onto the
 * handler's thread.
 */
package com.torsavel.util;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torsavel.api.NetResponse;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

class NetCallback extends RequestCallBack {

    // outer
    final NetworkRequester owner;

    /**
     * Carries the request and receives the parsed result. Its result must already hold an
     * instance, because getClass on it picks the type Gson builds.
     */
    private final NetResponse requestData;

    NetCallback(NetworkRequester networkRequester, NetResponse requestData) {
        this.owner = networkRequester;
        this.requestData = requestData;
    }

    @Override
    public void onFailure(HttpException error, String errorMessage) {
        Message msg = owner.handler.obtainMessage();
        msg.what = 404;

        // There is no cause to inspect, so the generic connection-failure body is used.
        if (error == null || error.getCause() == null)
            requestData.result = owner.gson.fromJson("{\"message\":\"连接失败，请重试\",\"result\":\"9999\"}",
                    requestData.result.getClass());
        else {
            // These are exact class matches, so a subclass of either timeout falls through to the
            // server-error body.
            if (error.getCause().getClass().equals(ConnectTimeoutException.class)) {
                requestData.result = owner.gson.fromJson("{\"message\":\"连接超时，请重试\",\"result\":\"9999\"}",
                        requestData.result.getClass());
            } else if (error.getCause().getClass().equals(SocketTimeoutException.class)) {
                requestData.result = owner.gson.fromJson("{\"message\":\"连接超时，请重试\",\"result\":\"9999\"}",
                        requestData.result.getClass());
            } else {
                requestData.result = owner.gson.fromJson("{\"message\":\"服务器内部错误，请重试\",\"result\":\"9999\"}",
                        requestData.result.getClass());
            }
        }
        msg.obj = requestData;
        owner.handler.sendMessage(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        Message msg = owner.handler.obtainMessage();

        // A null response is reported like a failure, with code 404.
        if (responseInfo == null) {
            msg.what = 404;
            requestData.result = owner.gson.fromJson("{\"message\":\"连接失败，请重试\",\"result\":\"9999\"}",
                    requestData.result.getClass());
            msg.obj = requestData;
        } else {
            msg.what = 200;
            try {
                // Parse errors, including a null result body, fall back to a fixed "9999" body
                // while the code stays 200. RequestHandler then reports it as a failed business
                // result.
                requestData.result = owner.gson.fromJson(responseInfo.result.toString(), requestData.result.getClass());
            } catch (Exception e) {
                requestData.result = owner.gson.fromJson("{\"message\":\"请求失败，请重试\",\"result\":\"9999\"}",
                        requestData.result.getClass());
            }
            msg.obj = requestData;
        }
        owner.handler.sendMessage(msg);
    }
}
