/*
 * Ties the web-view activity's loading dialog to page loads: it is shown when a page starts and
 * dismissed when the page finishes. The super calls keep the default WebViewClient behaviour.
 */
package com.torsavel.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {

	final BaseWebViewActivity activity;

	WebPageClient(BaseWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.loadingDialog.show();
	}
}
