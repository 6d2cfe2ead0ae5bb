package com.torsavel.activity;

import android.view.View;

class ScoreExchangeDismissClickListener implements View.OnClickListener {

	final ScoreExchangeActivity scoreExchangeActivity;

	ScoreExchangeDismissClickListener(ScoreExchangeActivity paramScoreExchangeActivity) {
		this.scoreExchangeActivity = paramScoreExchangeActivity;
	}

	public void onClick(View paramView) {
		// Closes the confirm dialog only; the pending values remain for another submit.
		this.scoreExchangeActivity.confirmDialog.dismiss();
	}
}
