package com.torsavel.activity;

import android.view.View;

/**
 * Closes the score exchange screen without confirming or keeping input.
 */
class ScoreExchangeCloseClickListener implements View.OnClickListener {

	final ScoreExchangeActivity scoreExchangeActivity;

	ScoreExchangeCloseClickListener(ScoreExchangeActivity paramScoreExchangeActivity) {
		this.scoreExchangeActivity = paramScoreExchangeActivity;
	}

	public void onClick(View paramView) {
		this.scoreExchangeActivity.finish();
	}
}
