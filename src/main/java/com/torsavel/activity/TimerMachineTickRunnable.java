/*
 * Periodic tick that updates distance, then either re-requests the begin time or advances the
 * local timer, and reposts itself every 30 seconds.
 */
package com.torsavel.activity;

class TimerMachineTickRunnable implements Runnable {
	final TimerMachineActivity timerMachineActivity;

	TimerMachineTickRunnable(TimerMachineActivity timerMachineActivity) {
		this.timerMachineActivity = timerMachineActivity;
	}

	public void run() {
		this.timerMachineActivity.updateDistance();

		int count = timerMachineActivity.pendingCount;
		timerMachineActivity.pendingCount = count + 1;
		
		// 每第五次重新请求，其余只在本地更新计时。
		if (count % 5 == 0) {
			this.timerMachineActivity.requestBeginTime();
		} else {
			this.timerMachineActivity.timer.updateTime(this.timerMachineActivity);
		}
		this.timerMachineActivity.handler.postDelayed(this, 30000L);
	}
}
