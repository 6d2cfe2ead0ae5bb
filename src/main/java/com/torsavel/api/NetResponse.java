/*
 * Couples one request code and body with the answer object to fill, plus failed and showDialog
 * flags; the four-argument constructor sets showDialog, the three-argument one leaves it false.
 */
package com.torsavel.api;

import com.melvibex.parms_modo_response.BaseResponse;

/**
 * One request and its answer: the command code, the body to send and the answer object Gson
 * fills (its class is the target type).
 */
public class NetResponse {

	public int type;
	public Object requestBody;
	public Object result;
	public boolean failed;
	public boolean showDialog;
	/**
	 * Codes 0-6 carry no cmdid and go to their own path instead of the shared one.
	 */
	public boolean useTypedUrl;

	public NetResponse(int code, Object request, BaseResponse result) {
		this.type = code;
		this.requestBody = request;
		this.result = result;
		// Codes 0 to 6 match the seven paths of DateFormats.getType, e.g. 3 gives bankList; any
		// other code, negative included, uses the shared path.
		this.useTypedUrl = code >= 0 && code <= 6;
	}

	public NetResponse(int code, Object request, BaseResponse result, boolean showDialog) {
		this(code, request, result);
		this.showDialog = showDialog;
	}
}
