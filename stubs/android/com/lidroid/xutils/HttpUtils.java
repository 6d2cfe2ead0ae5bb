// Replacement of xUtils 2's HttpUtils: sends a request with HttpURLConnection off the main thread
// and calls the callback on the main Looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpUtils {

	private int connectTimeout = 15000;
	private int soTimeout = 15000;

	public HttpUtils configTimeout(int timeout) {
		connectTimeout = timeout;
		return this;
	}

	public HttpUtils configSoTimeout(int timeout) {
		soTimeout = timeout;
		return this;
	}

	/**
	 * Returns nothing here, so the request can't be cancelled; xUtils 2's send returns an
	 * HttpHandler for that.
	 */
	public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			public void run() {
				callBack.onStart();
			}
		});
		// A new thread per call here, with no retry on failure; xUtils 2 runs requests on a thread
		// pool and retries failed ones.
		new Thread(new Runnable() {
			public void run() {
				try {
					final String body = request(method, url, params);
					main.post(new Runnable() {
						@SuppressWarnings("unchecked")
						public void run() {
							callBack.onSuccess(new ResponseInfo<T>((T) body));
						}
					});
				} catch (final HttpException e) {
					main.post(new Runnable() {
						public void run() {
							callBack.onFailure(e, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	private String request(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(soTimeout);
			conn.setRequestMethod(method.name());
			for (Map.Entry<String, String> header : params.getHeaders().entrySet())
				conn.setRequestProperty(header.getKey(), header.getValue() == null ? "" : header.getValue());
			byte[] body = null;
			if (params.getEntity() != null) {
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				params.getEntity().writeTo(buffer);
				body = buffer.toByteArray();
				if (params.getContentType() == null && params.getEntity().getContentType() != null)
					conn.setRequestProperty("Content-Type", params.getEntity().getContentType().getValue());
				conn.setDoOutput(true);
				conn.setFixedLengthStreamingMode(body.length);
			}
			try {
				conn.connect();
			} catch (SocketTimeoutException e) {
				throw new ConnectTimeoutException(e.getMessage());
			}
			if (body != null) {
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = conn.getResponseCode();
			if (status >= 300)
				throw new HttpException(status, conn.getResponseMessage());
			InputStream in = conn.getInputStream();
			if ("gzip".equalsIgnoreCase(conn.getContentEncoding()))
				in = new GZIPInputStream(in);
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;)
				answer.write(chunk, 0, n);
			in.close();
			conn.disconnect();
			return answer.toString("UTF-8");
		} catch (IOException e) {
			throw new HttpException(e);
		}
	}
}
