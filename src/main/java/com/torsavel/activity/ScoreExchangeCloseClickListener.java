/*
 * Finishes the score exchange activity when the view is clicked, with no confirmation.
 */
package com.torsavel.activity;

import android.view.View;

class ScoreExchangeCloseClickListener implements View.OnClickListener {

	final ScoreExchangeActivity scoreExchangeActivity;

	ScoreExchangeCloseClickListener(ScoreExchangeActivity scoreExchangeActivity) {
		this.scoreExchangeActivity = scoreExchangeActivity;
	}

	public void onClick(View v) {
		this.scoreExchangeActivity.finish();
	}
}
