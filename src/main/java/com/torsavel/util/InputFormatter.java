/*
 * Static helpers that attach text watchers to input fields, pairing each field with the clear
 * button or submit view its watcher updates. The shared skipFormat flag is read by
 * PhoneTextWatcher and SpacedTextWatcher.
 */
package com.torsavel.util;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class InputFormatter {

    /**
     * When true, the next afterTextChanged of either watcher leaves that edit unformatted and
     * resets the flag to false.
     */
    protected static boolean skipFormat = false;

    public static void phoneNumAddSpace(EditText comp) {
        comp.addTextChangedListener(new PhoneNumberTextWatcher(comp));
    }

    public static void bankCardNumAddSpace(EditText comp) {
        comp.addTextChangedListener(new BankCardTextWatcher(comp));
    }


    public static void getStyle(EditText editText, ImageButton iv_start){
          editText.addTextChangedListener(new SpacedTextWatcher(iv_start,editText));

    }

    public static void getPassWordStyle(EditText editText, ImageButton ivPwd){
          editText.addTextChangedListener(new PasswordTextWatcher(ivPwd,editText));
    }

    public static void getStylesView(EditText editText, TextView loginBtn, ImageButton ivPhone){
        editText.addTextChangedListener(new PhoneTextWatcher(loginBtn,ivPhone,editText));
    }
}
