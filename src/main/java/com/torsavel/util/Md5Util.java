/*
 * Computes the MD5 digest of a string and renders it as lowercase hexadecimal, two characters per
 * byte.
 */
package com.torsavel.util;

import java.security.MessageDigest;

public class Md5Util {
	
	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    /**
     * Hashes the bytes of origin in the platform default charset. A null origin makes the copy
     * throw, and null is returned because every exception is swallowed.
     */
    public static String MD5Encode(String origin) {  
        String resultString = null;  
        try {  
            resultString = new String(origin);  
            MessageDigest md = MessageDigest.getInstance("MD5");  
            resultString = byteArrayToHexString(md.digest(resultString  
                    .getBytes()));  
        } catch (Exception e) {  
        }  
        return resultString;  
    } 
	  
    /**
     * Maps a signed byte to 0..255, then splits it into high and low nibbles: -1 gives 255, then
     * 15 and 15, so "ff"; 10 gives 0 and 10, so "0a".
     */
    private static String byteToHex(byte b) {  
        int n = b;  
        if (n < 0)  
            n = 256 + n;
        int d1 = n / 16;  
        int d2 = n % 16;  
        return (HEX_DIGITS[d1]+HEX_DIGITS[d2]);  
    }  
  
    /**
     * A 16-byte MD5 digest yields a 32-character string; an empty array yields "".
     */
    public static String byteArrayToHexString(byte[] b) {  
        StringBuffer resultSb = new StringBuffer();  
        for (int i = 0; i < b.length; i++)  
            resultSb.append(byteToHex(b[i]));  
        return resultSb.toString();  
    }
    
    
    
    
}
