package com.torsavel.activity;

import android.content.DialogInterface;

class SelectRechargeExitDialogListener implements DialogInterface.OnClickListener {
	final SelectRechargeTypeActivity selectRechargeTypeActivity;

	SelectRechargeExitDialogListener(
			SelectRechargeTypeActivity paramSelectRechargeTypeActivity) {
		this.selectRechargeTypeActivity = paramSelectRechargeTypeActivity;
	}

	/**
	 * Any button dismisses the dialog and then finishes the activity; the which argument is
	 * ignored.
	 */
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		this.selectRechargeTypeActivity.finish();
	}
}
