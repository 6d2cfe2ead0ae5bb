/*
 * Clears the field on tap. The empty text then makes SpacedTextWatcher hide the clear button.
 */
package com.torsavel.util;

import android.view.View;
import android.widget.EditText;

class SpacedClearClickListener implements View.OnClickListener {

    // outer
    final SpacedTextWatcher owner;

    private final EditText editText;

    SpacedClearClickListener(SpacedTextWatcher spacedTextWatcher, EditText editText) {
        owner = spacedTextWatcher;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("");
    }
}
