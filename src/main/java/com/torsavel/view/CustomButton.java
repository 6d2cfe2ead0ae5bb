/*
 * Adds nothing to Button; the two-argument constructor is the one XML inflation calls.
 */
package com.torsavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 订单列表中显示距离的按钮
 */
public class CustomButton extends Button {

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
