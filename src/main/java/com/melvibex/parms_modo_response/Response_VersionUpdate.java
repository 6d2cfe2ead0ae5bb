/*
 * Holds one Response_VersionUpdate_Update from a version-info reply; the public field and the two
 * accessors read and write the same reference.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_VersionUpdate_Update;

/**
 * 软件版本信息-响应
 *
 */
public class Response_VersionUpdate extends BaseResponse {

	public Response_VersionUpdate_Update getUpdate() {
		return update;
	}

	public void setUpdate(Response_VersionUpdate_Update update) {
		this.update = update;
	}

	public Response_VersionUpdate_Update update;

}
