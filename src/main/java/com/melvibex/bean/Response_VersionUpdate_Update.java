/*
 * Describes an available app update: publish time, release notes, state, download URL and version
 * name as text, plus version_code as an int.
 */
package com.melvibex.bean;

public class Response_VersionUpdate_Update {
	private String add_time;
	private String content;
	private String state;
	private String update_url;
	private String version;
	/**
	 * This is the only numeric field in this bean. It is 0 until it is set, which is lower than
	 * any positive version code a caller compares it against.
	 */
	private int version_code;
	public String getAdd_time() {
		return add_time;
	}
	public String getContent() {
		return content;
	}
	public String getState() {
		return state;
	}
	public String getUpdate_url() {
		return update_url;
	}
	public String getVersion() {
		return version;
	}
	public int getVersion_code() {
	  return version_code;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setUpdate_url(String update_url) {
		this.update_url = update_url;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setVersion_code(int version_code) {
	  this.version_code = version_code;
	}
}
