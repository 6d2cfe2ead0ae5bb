/*
 * Holds the Response_8012_driver returned for a driver update; the public field and the accessors
 * read and write the same reference.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_8012_driver;

/**
 * 8012_修改司机信息
 */
public class Response_8012 extends BaseResponse {

	public Response_8012_driver getDriver() {
		return driver;
	}
	public void setDriver(Response_8012_driver driver) {
		this.driver = driver;
	}
	public Response_8012_driver driver;

}
