// Replacement of xUtils 2's RequestParams: the headers and body of one request.
package com.lidroid.xutils.http;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

public class RequestParams {

	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private String contentType;
	private HttpEntity entity;

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
		headers.put("Content-Type", contentType);
	}

	public void setBodyEntity(HttpEntity entity) {
		this.entity = entity;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public String getContentType() {
		return contentType;
	}

	public HttpEntity getEntity() {
		return entity;
	}
}
