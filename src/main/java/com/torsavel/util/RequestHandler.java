/*
 * Runs on the requester's Looper thread and turns each posted Message into toast feedback and a
 * listener call. The message code picks the path: 200 for a parsed reply, 404 for a transport
 * failure and -1 for no connection. On every path that calls NetworkListener.endNetWork,
 * resp.failed is set first. Inside a 200 reply, business code "0000" means success, "8888"
 * triggers logout, and anything else is a failure.
 */
package com.torsavel.util;

import android.os.Handler;
import android.os.Message;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.melvibex.parms_modo_response.BaseResponse;

class RequestHandler extends Handler {

    final NetworkRequester owner;

    RequestHandler(NetworkRequester networkRequester) {
        owner = networkRequester;
    }

    /**
     * msg.obj must be a NetResponse whose result is a BaseResponse, or the casts throw. A null obj
     * is ignored.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(Message msg) {
        NetResponse resp = (NetResponse) msg.obj;
        if (resp != null) {
            // The dialog is dismissed only for requests that asked for one.
            if (resp.showDialog && owner.netDialog != null && owner.netDialog.isShowing()) {
                owner.netDialog.dismiss();
            }
            if (msg.what == 200) {
                BaseResponse result = (BaseResponse) resp.result;

                // With no parsed result, a toast is shown and the listener is not called at all.
                if (result == null) {
                    ToastUtils.setImage(owner.context,R.drawable.hint);
                    ToastUtils.showShortToast(owner.context,owner.context.getResources().getString(R.string.tv_net_error));
                } else {
                    // On success only the toast image is set; no toast is shown here.
                    if (result.getResult() != null && result.getResult().equals("0000")) {
                        resp.failed = false;
                        ToastUtils.setImage(owner.context,R.drawable.right);
                        owner.callback.endNetWork(resp);
                    } else if(result.getResult() != null && result.getResult().equals("8888")){
                        // The session-expiry path shows the server message but never calls the
                        // listener. LogoutRunnable clears the data after a pause.
                        String message = result.getMessage();
                        if (result.getMessage() != null) {
                            ToastUtils.setImage(owner.context,R.drawable.hint);
                            ToastUtils.showShortToast( owner.context, message);
                        }
                        // 退出登录
                        new Thread(new LogoutRunnable(this)).start();
                    }else {
                        // Any other code, including the "9999" fallbacks from NetCallback, is
                        // reported as a failure with the server message, or a generic one when
                        // that is null.
                        String message = result.getMessage();
                        ToastUtils.setImage(owner.context,R.drawable.hint);
                        if (result.getMessage() != null) {
                            ToastUtils.showShortToast( owner.context, message);
                        } else {
                            ToastUtils.showShortToast(owner.context,owner.context.getResources().getString(R.string.tv_net_error));
                        }
                        resp.failed = true;
                        owner.callback.endNetWork(resp);
                    }
                }
            }else if (msg.what == 404) {
                BaseResponse result = (BaseResponse) resp.result;

                // A null result again ends with a toast and no listener call.
                if (result == null) {
                    ToastUtils.setImage(owner.context,R.drawable.error);
                    ToastUtils.showShortToast(owner.context,owner.context.getResources().getString(R.string.tv_net_error));
                } else {
                    String message = result.getMessage();
                    ToastUtils.setImage(owner.context,R.drawable.error);
                    if (result.getMessage() != null) {
                        ToastUtils.showShortToast( owner.context, message);
                    } else {
                        ToastUtils.showShortToast(owner.context,owner.context.getResources().getString(R.string.tv_net_error));
                    }
                    resp.failed = true;
                    owner.callback.endNetWork(resp);
                }
            } else if (msg.what == -1) {
                // Posted by startNetWork when no connection exists; the failure is passed on to
                // the listener.
                ToastUtils.setImage(owner.context,R.drawable.hint);
                ToastUtils.showShortToast(owner.context,owner.context.getResources().getString(R.string.tv_network_unavailable));
                resp.failed = true;
                owner.callback.endNetWork(resp);
            } else {
                // Any unrecognized code is reported as a generic failure.
                ToastUtils.setImage(owner.context,R.drawable.hint);
                ToastUtils.showShortToast(owner.context,owner.context.getResources().getString(R.string.tv_net_error));
                resp.failed = true;
                owner.callback.endNetWork(resp);
            }
        }
    }
}
