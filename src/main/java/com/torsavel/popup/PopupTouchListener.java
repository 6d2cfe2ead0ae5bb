/*
 * Touch handler for the popup's content view that closes the popup on a release above pop_layout
 * and consumes every touch.
 */
package com.torsavel.popup;

import android.view.MotionEvent;
import android.view.View;

import com.torsavel.R;

class PopupTouchListener implements View.OnTouchListener{

	final ActionPopup popup;
	
	PopupTouchListener(ActionPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int y=(int) event.getY();
		// dismiss when the touch is released above the popup content
		if(event.getAction()==MotionEvent.ACTION_UP){
			// For example, with pop_layout's top at 200, a release at y 150 dismisses the popup
			// and one at 250 keeps it open.
			if(y<height){
				popup.dismiss();
			}
		}				
		return true;
	}
	
	
}
