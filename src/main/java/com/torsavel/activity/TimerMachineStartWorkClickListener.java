/*
 * Confirms stopping work: it sets status "3" and relabels the button. It then cancels the tick,
 * requests the begin time, shows the start layout and clears running.
 */
package com.torsavel.activity;

import android.view.View;

class TimerMachineStartWorkClickListener implements View.OnClickListener {
	final TimerMachineActivity timerMachineActivity;

	TimerMachineStartWorkClickListener(TimerMachineActivity timerMachineActivity) {
		this.timerMachineActivity = timerMachineActivity;
	}

	public void onClick(View v) {
		this.timerMachineActivity.stopDialog.dismiss();
		this.timerMachineActivity.status = "3";
		this.timerMachineActivity.actionButton.setText("开始工作");
		// Removes any queued timerTask post, so no further tick fires until one is posted again.
		this.timerMachineActivity.handler
				.removeCallbacks(this.timerMachineActivity.timerTask);
		this.timerMachineActivity.requestBeginTime();
		this.timerMachineActivity.stopLayout.setVisibility(View.INVISIBLE);
		this.timerMachineActivity.startLayout.setVisibility(View.VISIBLE);
		this.timerMachineActivity.running = false;
	}
}
