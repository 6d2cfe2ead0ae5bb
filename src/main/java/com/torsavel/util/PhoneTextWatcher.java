/*
 * Formats a phone-number field into space-separated groups of 3 digits, 4 digits and the rest, and
 * ties a submit view and clear button to the text length. afterTextChanged first updates the
 * buttons, then regroups the text and writes it back with itself detached, so its own setText does
 * not trigger it again. Length 13 is an 11-digit number plus two spaces.
 */
package com.torsavel.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torsavel.R;

class PhoneTextWatcher implements TextWatcher {

    private final EditText editText;
    private final ImageButton clearButton;
    private final TextView submitView;

    PhoneTextWatcher(TextView submitView, ImageButton clearButton, EditText editText) {
        this.submitView = submitView;
        this.clearButton = clearButton;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    /**
     * Button state is decided from the text as typed, before regrouping.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Only a text of exactly 13 characters enables the submit view and swaps its background.
        if (s.length() == 13) {
            submitView.setFocusable(true);
            submitView.setBackgroundResource(R.drawable.register_shap);
            submitView.setEnabled(true);
        }

        // Any other non-empty length disables submit but keeps the current background. It also
        // shows the clear button and attaches a fresh listener.
        if (s.length() > 0 && s.length() != 13) {
            submitView.setEnabled(false);
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setOnClickListener(new PhoneClearClickListener(this, editText));
        }

        // Empty text restores the idle background and hides the clear button.
        if (s.length() == 0 || s == null) {
            submitView.setBackgroundResource(R.drawable.login_shap);
            submitView.setEnabled(false);
            clearButton.setVisibility(View.GONE);
        }
        try {
            // A pending skipFormat leaves this edit unformatted and consumes the flag.
            if (InputFormatter.skipFormat) {
                InputFormatter.skipFormat = false;
                return;
            }
            if (s.length() == 3) {
                s.replace(2, 3, null);
            }
            if (s.length() == 8) {
                s.replace(7, 8, null);
            }

            String str = s.toString();
            // 拆分
            String tmpArr[] = {"", "", ""};

            if (str != null && str.length() > 0) {
                // Spaces are stripped so grouping always starts from digits. For example,
                // "1381234" splits into "138", "1234" and "", and is rebuilt as "138 1234 ".
                str = str.replaceAll(" ", "");
                if (str.length() >= 3)
                    tmpArr[0] = str.substring(0, 3);
                else if (str.length() < 3)
                    tmpArr[0] = str.substring(0, str.length());

                if (str.length() >= 7) {
                    tmpArr[1] = str.substring(3, 7);
                    tmpArr[2] = str.substring(7, str.length());
                } else if (str.length() > 3 && str.length() < 7) {
                    tmpArr[1] = str.substring(3, str.length());
                }

                // 组合
                StringBuffer tmp = new StringBuffer();
                // A space follows a group only when that group is full, so "13" stays "13" while
                // "138" becomes "138 ".
                if (tmpArr[0] != null && tmpArr[0].length() > 0) {
                    tmp.append(tmpArr[0]);
                    if (tmpArr[0].length() == 3)
                        tmp.append(" ");
                }
                if (tmpArr[1] != null && tmpArr[1].length() > 0) {
                    tmp.append(tmpArr[1]);
                    if (tmpArr[1].length() == 4)
                        tmp.append(" ");

                }
                if (tmpArr[2] != null && tmpArr[2].length() > 0) {
                    tmp.append(tmpArr[2]);
                }
                // Detaching around setText prevents a recursive call. The cursor is then moved to
                // the end of the rewritten text.
                editText.removeTextChangedListener(this);
                editText.setText(tmp.toString());
                editText.setSelection(editText.getText().toString().length());
                editText.addTextChangedListener(this);
            } else {
                editText.removeTextChangedListener(this);
                editText.setText("");
                editText.addTextChangedListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
