/*
 * Click listener that only dismisses the popup it was built with; ActionPopup uses it for the
 * cancel button.
 */
package com.torsavel.popup;

import android.view.View;

class PopupButtonListener implements View.OnClickListener{

	final ActionPopup popup;
	
	PopupButtonListener(ActionPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		this.popup.dismiss();
	}
}
