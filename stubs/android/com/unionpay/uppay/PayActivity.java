// Stand-in for UnionPay's pay activity (billing): closes at once with pay_result "cancel", unpaid.
// Only a test may set the next answer, through setNextResultForTest.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

	private static String nextResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", nextResult != null ? nextResult : "cancel"));
		nextResult = null;
		finish();
	}

	public static void setNextResultForTest(String result) {
		nextResult = result;
	}
}
