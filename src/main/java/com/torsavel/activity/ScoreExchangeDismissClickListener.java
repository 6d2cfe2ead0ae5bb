/*
 * Closes the score exchange confirm dialog without sending anything or changing the receiver
 * fields.
 */
package com.torsavel.activity;

import android.view.View;

class ScoreExchangeDismissClickListener implements View.OnClickListener {

	final ScoreExchangeActivity scoreExchangeActivity;

	ScoreExchangeDismissClickListener(ScoreExchangeActivity scoreExchangeActivity) {
		this.scoreExchangeActivity = scoreExchangeActivity;
	}

	public void onClick(View v) {
		this.scoreExchangeActivity.confirmDialog.dismiss();
	}
}
