/*
 * Read-only base of every answer; test success with "0000".equals(getResult()), which also copes
 * with a null result.
 */
package com.melvibex.parms_modo_response;

import java.io.Serializable;

/**
 * Fields every answer carries: result ("0000" success) and message.
 */
public class BaseResponse implements Serializable {

	private String result;
	private String message;

	public String getMessage() {
		return message;
	}

	public String getResult() {
		return result;
	}
}
