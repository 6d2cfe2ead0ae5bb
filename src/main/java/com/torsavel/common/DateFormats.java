/*
 * Shared date formatters and the path table for request codes 0 to 6.
 */
package com.torsavel.common;

import java.text.SimpleDateFormat;

/**
 * The date formats of the requests, and the paths of the requests without cmdid.
 */
public class DateFormats {

	// Request timestamp.
	public static final SimpleDateFormat DateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
	/**
	 * TIMESTAMP_FORMAT and DATE_FORMAT alias DateFormatter; calling applyPattern or setTimeZone on
	 * any of them changes all three.
	 */
	public static final SimpleDateFormat TIMESTAMP_FORMAT = DateFormatter;
	public static final SimpleDateFormat DATE_FORMAT = DateFormatter;

	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat taskTimeFormatter = new SimpleDateFormat("yyyy-MM-dd");

	private static final String[] TYPES = { "grabList", "readNotice", "bankCommit", "bankList",
			"recruit", "recruitApply", "task" };

	/**
	 * The URL path of the request code 0-6.
	 */
	public static String getType(int type) {
		// Indexes the seven-entry table directly: 0 gives grabList, 6 gives task, and any code
		// outside 0 to 6 throws ArrayIndexOutOfBoundsException.
		return TYPES[type];
	}
}
