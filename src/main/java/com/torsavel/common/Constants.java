package com.torsavel.common;

import java.text.SimpleDateFormat;

/**
 * DATE_FORMAT is the same yyyyMMddHHmmss instance as DateFormats.DateFormatter, not a copy.
 */
public class Constants {
	public static final SimpleDateFormat DATE_FORMAT = DateFormats.DateFormatter;
}
