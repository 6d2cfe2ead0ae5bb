/*
 * Carries four String values behind accessors that each lock on the instance, so a value written
 * on one thread is seen by a later read on another.
 */
package com.melvibex.bean;

public class UploadPic_picModl {
	private String user_id;
	
	private String role;
	
	private String pic_file;
	
	private String pic_type;

	/**
	 * Each accessor takes the lock on its own, so a reader can see some of the four values updated
	 * and others not yet. Final keeps subclasses from overriding them.
	 */
	public final synchronized String getPic_file() {
		return pic_file;
	}

	public final synchronized String getPic_type() {
		return pic_type;
	}

	public final synchronized String getRole() {
		return role;
	}

	public final synchronized String getUser_id() {
		return user_id;
	}

	public final synchronized void setPic_file(String pic_file) {
		this.pic_file = pic_file;
	}

	public final synchronized void setPic_type(String pic_type) {
		this.pic_type = pic_type;
	}

	public final synchronized void setRole(String role) {
		this.role = role;
	}

	public final synchronized void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	
}
