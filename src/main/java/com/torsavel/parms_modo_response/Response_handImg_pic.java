/*
 * Holds a picture id and URL, like the upload picture bean, but every accessor here is final
 * synchronized and locks this instance.
 */
package com.torsavel.parms_modo_response;

public class Response_handImg_pic {
	private String pic_id;
	private String pic_url;

	public final synchronized String getPic_id() {
		return pic_id;
	}

	public final synchronized String getPic_url() {
		return pic_url;
	}

	public final synchronized void setPic_id(String pic_id) {
		this.pic_id = pic_id;
	}

	public final synchronized void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
}
