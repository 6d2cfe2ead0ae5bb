/*
 * Compresses at JPEG quality 100 into memory and Base64-encodes the result without line breaks;
 * JPEG keeps no transparency.
 */
package com.torsavel.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

	/**
	 * The bitmap as a JPEG, Base64 encoded on one line.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
