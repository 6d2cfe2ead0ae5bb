/*
 * Click handler for the service popup: it dismisses the owner's popupWindow, then for the call
 * button passes a fixed number to AppUtils2.call.
 */
package com.torsavel.fragment;

import android.view.View;

import com.torsavel.R;
import com.torsavel.util.AppUtils2;

class LeftFragmentClickListener implements View.OnClickListener{

	final LeftFragment owner;
	
	LeftFragmentClickListener(LeftFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.popupWindow.dismiss();
		switch (view.getId()) {
		case R.id.callPhoneButton:
			 AppUtils2.call(owner.getActivity(),"4001234567");
			break;
		}
	}
}
