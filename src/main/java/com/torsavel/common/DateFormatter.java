package com.torsavel.common;

import java.text.SimpleDateFormat;

/**
 * Both constants alias DateFormats.DateFormatter, so they format identically as yyyyMMddHHmmss.
 */
public class DateFormatter {
	public static final SimpleDateFormat DATE_TIME_FORMAT = DateFormats.DateFormatter, TIME_FORMAT = DateFormats.DateFormatter;
}
