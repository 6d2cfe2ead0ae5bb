/*
 * Wraps a score list reply: command id, token, message and result strings, plus the list of score
 * entries.
 */
package com.torsavel.parms_modo_response;

import java.util.List;

public class Response_MyIntegral {
	private String cmdid;
	private String token;
	private String message;
	private String result;
	/**
	 * This field is public, so code can replace the list without calling the setter. getScores
	 * returns this same list, not a copy, and it is null if it was never set.
	 */
	public List<Response_MyIntegral_Scores> scores;
	
	public String getCmdid() {
		return cmdid;
	}
	public String getMessage() {
		return message;
	}
	public String getResult() {
		return result;
	}
	public List<Response_MyIntegral_Scores> getScores() {
		return scores;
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
	public void setResult(String result) {
		this.result = result;
	}
	public void setScores(List<Response_MyIntegral_Scores> scores) {
		this.scores = scores;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
}
