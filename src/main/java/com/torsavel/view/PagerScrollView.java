/*
 * ScrollView that, within one gesture, adds up the absolute horizontal and vertical movement
 * between MOVE events. Once the horizontal total is larger it declines to intercept, so the child
 * keeps the touch; otherwise it leaves the choice to ScrollView.
 */
package com.torsavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 水平滑动距离大于垂直滑动距离时不拦截触摸事件的ScrollView
 */
public class PagerScrollView extends ScrollView {
	private float lastX;
	private float lastY;
	private float sumDx, sumDy;//水平和垂直滑动的距离累加值。

	public PagerScrollView(Context context) {
		super(context);
	}

	public PagerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {  
        case MotionEvent.ACTION_DOWN:  
        	// The totals start again with each new gesture.
        	sumDx = 0f;  
        	sumDy = 0f;
        	lastX = ev.getX();  
        	lastY = ev.getY();  
        	break;  
        case MotionEvent.ACTION_MOVE: {  
            float x = ev.getX();  
            float y = ev.getY();  
            // Absolute steps, so back-and-forth motion adds up instead of cancelling out.
            sumDx += Math.abs(x - lastX);  
            sumDy += Math.abs(y - lastY);
            lastX = x;  
            lastY = y;
            if (sumDx > sumDy) {//水平滑动距离大于垂直滑动距离时不拦截，交给子视图处理
            	return false;
            }
            break;  
        }  
        case MotionEvent.ACTION_UP:  
            break;  
		}
		return super.onInterceptTouchEvent(ev);
	}

}
