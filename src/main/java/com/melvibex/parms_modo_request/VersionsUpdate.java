/*
 * Wraps one VersionsUpdate_Update for a version-info request; the field is public, so it can be
 * set directly or through setUpdate.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.VersionsUpdate_Update;

/**
 * 软件版本信息请求
 *
 */
public class VersionsUpdate extends BaseRequest {

	public VersionsUpdate_Update getUpdate() {
		return update;
	}

	public void setUpdate(VersionsUpdate_Update update) {
		this.update = update;
	}

	public VersionsUpdate_Update update;

}
