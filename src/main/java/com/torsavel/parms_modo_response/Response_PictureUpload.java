/*
 * Wraps a picture upload reply: command id, token, message and result strings, plus the uploaded
 * picture's id and URL in pic.
 */
package com.torsavel.parms_modo_response;

/**
 * 图片上传
 */
public class Response_PictureUpload {
  private String cmdid;
  private String token;
  private String message;
  private String result;
  
  /**
   * This public field is read and written by getPic and setPic. It stays null until something sets
   * it, so check it before reading the URL.
   */
  public Response_PictureUpload_Pic pic;

  public String getCmdid() {
	return cmdid;
  }

  public String getMessage() {
	return message;
  }

  public Response_PictureUpload_Pic getPic() {
	return pic;
  }

  public String getResult() {
	return result;
  }

  public String getToken() {
	return token;
  }

  public void setCmdid(String cmdid) {
	this.cmdid = cmdid;
  }

  public void setMessage(String message) {
	this.message = message;
  }

  public void setPic(Response_PictureUpload_Pic pic) {
	this.pic = pic;
  }

  public void setResult(String result) {
	this.result = result;
  }

  public void setToken(String token) {
	this.token = token;
  }
}
