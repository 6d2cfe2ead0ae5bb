/*
 * GridView whose measure pass swaps the height spec for AT_MOST with a very large size, so it
 * grows to fit its content instead of scrolling within a bounded height.
 */
package com.torsavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		  // Shifted right by two because a MeasureSpec keeps its mode in the top two bits.
		  int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		  super.onMeasure(widthSpec, expandSpec);  
	}
	
}
