/*
 * Pairs the id of an uploaded picture with its URL; both are plain strings that are not validated.
 */
package com.melvibex.bean;

public class Response_PictureUpload_Pic {
  private String pic_id;
  private String pic_url;
  
  public String getPic_id() {
	return pic_id;
  }
  public String getPic_url() {
	return pic_url;
  }
  public void setPic_id(String pic_id) {
	this.pic_id = pic_id;
  }
  public void setPic_url(String pic_url) {
	this.pic_url = pic_url;
  }
}
