package com.torsavel.config;

import java.text.SimpleDateFormat;

import com.torsavel.common.DateFormats;

/**
 * DATE_FORMAT aliases DateFormats.DateFormatter, yielding yyyyMMddHHmmss timestamps.
 */
public class AppConfig {
	public static final SimpleDateFormat DATE_FORMAT = DateFormats.DateFormatter;
}
