/*
 * Formats an EditText as a phone number in 3-4-4 groups separated by spaces and keeps the cursor
 * near the edit point. beforeTextChanged stores the old length and old space count, onTextChanged
 * copies the new text into the buffer and sets needsFormat, and afterTextChanged rebuilds the text
 * and writes it back. The setText there re-enters the callbacks while needsFormat is true, so the
 * nested onTextChanged clears it and the nested afterTextChanged returns without formatting again.
 */
package com.torsavel.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框变化监听
 * 
 * @文件名：PhoneNumberTextWatcher.java
 */
class PhoneNumberTextWatcher implements TextWatcher {

	private final EditText editText;

	int previousLength = 0;

	int currentLength = 0;

	boolean needsFormat = false;

	int cursorPosition = 0;

	private StringBuffer buffer = new StringBuffer();

	private char c[];

	int spaceCount = 0;

	PhoneNumberTextWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (needsFormat) {
			cursorPosition = editText.getSelectionEnd();

			// 去掉所有的空格
			for (int i = 0; i < buffer.length();) {
				if (buffer.charAt(i) == ' ') {
					buffer.deleteCharAt(i);
				} else {
					i++;
				}
			}

			// 按3-4-4的格式插入空格
			int newSpaceCount = 0;
			for (int i = 0; i < buffer.length(); i++) {
				// The indices count inserted spaces: "13812345678" becomes "138 12345678" at 3 and
				// "138 1234 5678" at 8; characters past the third group are not split further.
				if (i == 3 || i == 8) {
					buffer.insert(i, ' ');
					newSpaceCount++;
				}
			}
			// 根据新增的空格数后移光标
			if (newSpaceCount > spaceCount) {
				// Shifts the cursor right only by spaces gained: typing the fourth digit into
				// "138" leaves the cursor at 4 with 0 old spaces and 1 new space, so it moves to
				// 5.
				cursorPosition = newSpaceCount - spaceCount + cursorPosition;
			}

			c = new char[buffer.length()];
			buffer.getChars(0, buffer.length(), c, 0);
			String str = buffer.toString();
			// The cursor is kept within 0 to the new text's length before it is set.
			if (cursorPosition > str.length()) {
				cursorPosition = str.length();
			} else if (cursorPosition < 0) {
				cursorPosition = 0;
			}

			editText.setText(str);
			Editable editable = editText.getText();

			// 将光标放到该放的位置
			Selection.setSelection(editable, cursorPosition);

			needsFormat = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousLength = s.length();

		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}

		// 计算原始字符串中空格的位数，该位数会在后面加入空格时用到。
		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();

		buffer.append(s.toString());
		// Formatting starts from 4 characters, the first length at which a space is needed, and is
		// skipped when the length did not change.
		if (currentLength != previousLength && currentLength > 3 && !needsFormat) {
			needsFormat = true;
		} else {
			needsFormat = false;
		}
	}

}
