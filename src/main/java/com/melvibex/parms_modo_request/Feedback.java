/*
 * Groups a Feedback_feedback and a Feedback_User on top of BaseRequest. Both are public fields,
 * null until set, and the setters store the given reference itself rather than a copy.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.Feedback_User;
import com.melvibex.bean.Feedback_feedback;

public class Feedback extends BaseRequest {


	public Feedback_feedback feedback;

	public Feedback_User user;

	public Feedback_feedback getFeedback() {
		return feedback;
	}

	public Feedback_User getUser() {
		return user;
	}

	public void setFeedback(Feedback_feedback feedback) {
		this.feedback = feedback;
	}

	public void setUser(Feedback_User user) {
		this.user = user;
	}

}
