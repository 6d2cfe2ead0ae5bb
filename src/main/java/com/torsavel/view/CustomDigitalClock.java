/*
 * Shows a countdown on a DigitalClock: dealTime turns a second count into text, and a
 * CountdownRunnable built on this view is run when the view is attached, with a new Handler made
 * alongside it. init creates the Calendar, registers a ClockChangeObserver for system settings and
 * picks the 12- or 24-hour format. Detaching removes the pending tick and unregisters the
 * observer, which leaves settingsObserver null, so the next attach calls init again. Callers
 * supply endTime, mode and the CountdownCallback through the setters.
 */
package com.torsavel.view;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

public class CustomDigitalClock extends DigitalClock {
	/**
	 * Set false on each attach and true on detach; other code can read or change it through
	 * isTickerStopped and setTickerStopped.
	 */
	boolean tickerStopped = false;
	Calendar calendar;
	/**
	 * Either "k:mm" or "h:mm aa", chosen by updateTimeFormat from the system 12/24-hour setting.
	 */
	private String timeFormat;
	Handler handler;
	Runnable tickRunnable;
	/**
	 * 显示模式：1 为冒号分隔，其他为"小时/分/秒"
	 */
	private int mode = 1;
	/**
	 * 结束时间
	 */
	long endTime;
	CountdownCallback clockListener;
	private ClockChangeObserver settingsObserver;
	
	
	/**
	 * Prefixes one-character values with "0", so "7" becomes "07"; longer or empty strings come
	 * back unchanged, so three-digit values are not cut.
	 */
	private String padZero(String value) {
	    switch (value.length()) {
	    	case 1:
	    		value = "0" + value;
	        default:
	        	break;
	    }

	    return value;
	}

	final void updateTimeFormat() {
        if (get24HourMode()) {
            timeFormat = "k:mm";
        } else {
            timeFormat = "h:mm aa";
        }
    }
	
	private void init(Context context) {
        // Only created when absent, so running init again after a reattach keeps the same
        // Calendar.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // Registered with notifyForDescendants true, so a change anywhere under Settings.System
        // notifies the observer.
        settingsObserver = new ClockChangeObserver(this);
        getContext().getContentResolver()
        			.registerContentObserver(Settings.System.CONTENT_URI, true,
        									settingsObserver);
        updateTimeFormat();
    }

	private boolean get24HourMode(){
        return DateFormat.is24HourFormat(getContext());
    }
	
	/**
	 * Splits a second count into days, hours, minutes and seconds: 90061 gives 1 day with 3661
	 * left, then 1 hour, 1 minute and 1 second, so mode 1 yields "1天01:01:01" and any other mode
	 * "1天01小时01分01秒". The day part is not padded and is left out when it is zero.
	 */
	public String dealTime(long seconds){
		StringBuffer sb = new StringBuffer();
		long day = seconds / (60 * 60 * 24);
		long hour = (seconds % (60 * 60 * 24)) / (60 * 60);
		long minute = (seconds % (60 * 60 * 24)) % (60 * 60) / 60;
		long second = (seconds % (60 * 60 * 24)) % (60 * 60) % 60;

		String d = String.valueOf(day);
		String h = this.padZero(String.valueOf(hour));
		String m = this.padZero(String.valueOf(minute));
		String s = this.padZero(String.valueOf(second));
		if(this.mode == 1){
			if(!"0".equals(d)){
				sb.append(d+"天").append(h).append(":").append(m).append(":").append(s);
			}else{
				sb.append(h).append(":").append(m).append(":").append(s);
			}
		}else{
			if(!"0".equals(d)){
				sb.append(d+"天").append(h).append("小时").append(m).append("分").append(s+"秒");
			}else{
				sb.append(h).append("小时").append(m).append("分").append(s+"秒");
			}
		}
		
		return sb.toString();
	}
	
	public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomDigitalClock(Context context) {
        super(context);
        init(context);
    }

	/**
	 * @return the mode
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * @return the tickerStopped
	 */
	public boolean isTickerStopped() {
		return tickerStopped;
	}

	@Override
	protected void onAttachedToWindow() {
		tickerStopped = false;
		super.onAttachedToWindow();
		// A previous detach nulls settingsObserver, so this registers a new observer and refreshes
		// the time format.
		if (settingsObserver == null)
			init(getContext());
		handler = new Handler();

		// The first tick runs right away on the calling thread instead of being posted.
		tickRunnable = new CountdownRunnable(this);
		tickRunnable.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		tickerStopped = true;
		// The pending tick and the settings observer go with the window; attaching again makes
		// new ones.
		handler.removeCallbacks(tickRunnable);
		if (settingsObserver != null) {
			getContext().getContentResolver().unregisterContentObserver(settingsObserver);
			settingsObserver = null;
		}
	}

	/**
	 * @param clockListener the clockListener to set
	 */
	public void setClockListener(CountdownCallback clockListener) {
		this.clockListener = clockListener;
	}

	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * @param mode the mode to set
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * @param tickerStopped the tickerStopped to set
	 */
	public void setTickerStopped(boolean tickerStopped) {
		this.tickerStopped = tickerStopped;
	}
	
	
}
