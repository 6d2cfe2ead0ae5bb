// Stand-in for Alipay's PayTask (billing): every payment answers unpaid (status 6001, cancelled).
// Only a test may set the next answer, through setNextResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static final String UNPAID = "resultStatus={6001};memo={};result={}";
	private static String nextResult;

	public PayTask(Activity activity) {
	}

	/**
	 * orderInfo is ignored here, while Alipay's PayTask sends it for payment.
	 */
	public String pay(String orderInfo) {
		synchronized (PayTask.class) {
			String result = nextResult != null ? nextResult : UNPAID;
			nextResult = null;
			return result;
		}
	}

	public static synchronized void setNextResultForTest(String result) {
		nextResult = result;
	}
}
