// Replacement of xUtils 2's HttpRequest: only its method names are used.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		/**
		 * xUtils 2 also offers PUT, DELETE, HEAD and more here.
		 */
		GET, POST
	}
}
