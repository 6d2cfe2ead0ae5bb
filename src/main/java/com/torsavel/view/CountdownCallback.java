/*
 * Receives the two events raised by CountdownRunnable: five minutes left, and time up.
 */
package com.torsavel.view;

public interface CountdownCallback {

	public void remainFiveMinutes();
	public void timeEnd();
}
