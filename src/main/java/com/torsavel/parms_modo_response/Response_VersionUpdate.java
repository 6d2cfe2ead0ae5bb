/*
 * Wraps a version check reply: command id, token, message and result strings, plus the update
 * details in update.
 */
package com.torsavel.parms_modo_response;

public class Response_VersionUpdate {
  private String cmdid;
  private String token;
  private String message;
  private String result;
  /**
   * Public and null until set, so callers must check it before reading version_code; that field's
   * default of 0 applies only once the object exists.
   */
  public Response_VersionUpdate_Update update;
  
  public String getCmdid() {
	return cmdid;
  }
  public String getMessage() {
	return message;
  }
  public String getResult() {
	return result;
  }
  public String getToken() {
	return token;
  }
  public Response_VersionUpdate_Update getUpdate() {
	return update;
  }
  public void setCmdid(String cmdid) {
	this.cmdid = cmdid;
  }
  public void setMessage(String message) {
	this.message = message;
  }
  public void setResult(String result) {
	this.result = result;
  }
  public void setToken(String token) {
	this.token = token;
  }
  public void setUpdate(Response_VersionUpdate_Update update) {
	this.update = update;
  }
}
