/*
 * Holds a Response_UserInformationDriver and a timestamp string from a driver-info reply.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_UserInformationDriver;

/**
 * 获取司机信息
 *
 */
public class Response_UserInformation extends BaseResponse {

	public Response_UserInformationDriver getDriver() {
		return driver;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setDriver( Response_UserInformationDriver driver ) {
		this.driver = driver;
	}

	public void setTimestamp( String timestamp ) {
		this.timestamp = timestamp;
	}

	public  Response_UserInformationDriver driver;
	/**
	 * Private and kept as text; nothing here parses it into a time value.
	 */
	private String timestamp;

}
