/*
 * Closes the timer screen's stop dialog without changing status, timer or layouts.
 */
package com.torsavel.activity;

import android.view.View;

class TimerMachineDismissClickListener implements View.OnClickListener {
	final TimerMachineActivity timerMachineActivity;

	TimerMachineDismissClickListener(TimerMachineActivity timerMachineActivity) {
		this.timerMachineActivity = timerMachineActivity;
	}

	public void onClick(View v) {
		this.timerMachineActivity.stopDialog.dismiss();
	}
}
