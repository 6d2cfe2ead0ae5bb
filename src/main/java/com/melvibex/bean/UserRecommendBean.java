/*
 * Read-only recommend link plus the title, text and picture path a share uses; with no setters,
 * each field stays null unless filled directly.
 */
package com.melvibex.bean;

/**
 * The recommend link and what a share shows: title, text and picture.
 */
public class UserRecommendBean {

	private String recommendAddress;
	private String title;
	private String content;
	private String photoPath;

	public String getContent() {
		return content;
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public String getRecommendAddress() {
		return recommendAddress;
	}

	public String getTitle() {
		return title;
	}
}
