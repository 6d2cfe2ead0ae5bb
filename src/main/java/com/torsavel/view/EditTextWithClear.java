/*
 * Adds a clear button to an EditText: the right compound drawable holds the icon, which is shown
 * only while the field has focus and text, and a touch on it clears the text. The view registers
 * itself as its own focus and touch listener. The overridden setters therefore store the caller's
 * listeners, and the handlers pass events on to them. A ClearIconWatcher built on this view is
 * added as a text watcher.
 */
package com.torsavel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.torsavel.R;

public class EditTextWithClear extends EditText implements View.OnFocusChangeListener, View.OnTouchListener {
	
	private Drawable clearIcon;
	
	public EditTextWithClear(Context context) {
		super(context);
		init();
	}

	public EditTextWithClear(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithClear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

	private OnFocusChangeListener userFocusListener;
	private OnTouchListener userTouchListener;

	private void init() {
		// Index 2 is the right drawable; a default icon is loaded when the layout sets none.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) { 
			clearIcon = getResources().getDrawable(getDefaultClearIconId()); 
		} 
		// Bounds are required because setCompoundDrawables draws with the drawable's own bounds
		// rather than its intrinsic size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight()); 
		setClearIconVisible(false);
		this.addTextChangedListener(new ClearIconWatcher(this));
		// These calls go to super because the overrides below only save the caller's listener.
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);
	}
	
	private int getDefaultClearIconId() {
        return R.drawable.abc_ic_clear_normal;
    }


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(!TextUtils.isEmpty(getText()));
		} else {
			setClearIconVisible(false);
		}
		if (userFocusListener != null) {
			userFocusListener.onFocusChange(v, hasFocus);
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean hasEvent = false;
		// The right drawable is non-null only while the icon is shown, so a hidden icon takes no
		// taps.
		if (getCompoundDrawables()[2] != null) {
			// The hit zone is everything right of width minus right padding minus icon width;
			// width 600, padding 20 and a 48-pixel icon give x > 532.
			boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
			if (touchable) {
				// Every event in the zone is consumed, but the text is cleared only on ACTION_UP.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					this.setText("");
				}
				hasEvent = true;
			}
		}
		// The caller's listener only sees events the clear icon did not consume.
		if (!hasEvent && userTouchListener != null) {
			hasEvent = userTouchListener.onTouch(v, event);
		}
		return hasEvent;
	}

	protected void setClearIconVisible(boolean visible) { 
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(
				getCompoundDrawables()[0],  
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		userFocusListener = listener;
	}

	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		userTouchListener = listener;
	}
}
