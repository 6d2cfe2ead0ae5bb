/*
 * Clears the phone field on tap. The resulting empty text makes PhoneTextWatcher hide the clear
 * button and disable the submit view.
 */
package com.torsavel.util;

import android.view.View;
import android.widget.EditText;

class PhoneClearClickListener implements View.OnClickListener {

    // outer
    final PhoneTextWatcher owner;

    private final EditText editText;

    PhoneClearClickListener(PhoneTextWatcher phoneTextWatcher, EditText editText) {
        owner = phoneTextWatcher;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("");
    }
}
