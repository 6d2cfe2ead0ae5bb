/*
 * Applies the same space grouping as PhoneTextWatcher (3 digits, 4 digits, then the rest) to a
 * field that has only a clear button and no submit view. afterTextChanged sets the button first,
 * then regroups and writes the text back with itself detached, so the rewrite does not re-enter
 * it. It shares the static skipFormat flag with PhoneTextWatcher.
 */
package com.torsavel.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

class SpacedTextWatcher implements TextWatcher {

    private final EditText editText;
    private final ImageButton clearButton;

    SpacedTextWatcher(ImageButton clearButton, EditText editText) {
        this.clearButton = clearButton;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        // At exactly 13 characters, a complete grouped 11-digit value, the button's visibility is
        // left as it was. Other non-empty lengths show it and attach a new listener.
        if (s.length() > 0 && s.length() != 13) {
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setOnClickListener(new SpacedClearClickListener(this, editText));
        }

        if (s.length() == 0 || s == null) {
            clearButton.setVisibility(View.GONE);
        }
        try {
            // Consumes a pending skipFormat and leaves this edit as typed.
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
                // Example: "13812345678" splits into "138", "1234" and "5678", and is rebuilt as
                // "138 1234 5678".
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
                // Trailing spaces appear only after full groups, so "1381" becomes "138 1".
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
                // Without detaching, setText would call afterTextChanged again. The cursor is then
                // moved to the end.
                editText.removeTextChangedListener(this);
                editText.setText(tmp.toString());
                editText.setSelection(editText.getText().toString().length());
                editText.addTextChangedListener(this);
            } else {
                // Empty text is rewritten as empty, with the watcher detached.
                editText.removeTextChangedListener(this);
                editText.setText("");
                editText.addTextChangedListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
