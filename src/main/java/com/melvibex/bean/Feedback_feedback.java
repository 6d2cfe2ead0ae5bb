/*
 * Holds one content string, stored unchecked and exposed through no getter.
 */
package com.melvibex.bean;

/**
 * The feedback text a driver sends.
 */
public class Feedback_feedback {

	private String content;

	public void setContent(String content) {
		this.content = content;
	}
}
