/*
 * Dismisses the dialog and then finishes the recharge type screen, whichever button index
 * triggered it.
 */
package com.torsavel.activity;

import android.content.DialogInterface;

class SelectRechargeExitDialogListener implements DialogInterface.OnClickListener {
	final SelectRechargeTypeActivity selectRechargeTypeActivity;

	SelectRechargeExitDialogListener(
			SelectRechargeTypeActivity selectRechargeTypeActivity) {
		this.selectRechargeTypeActivity = selectRechargeTypeActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.selectRechargeTypeActivity.finish();
	}
}
