/*
 * Computes the SHA-1 digest of a string's UTF-8 bytes and returns it as uppercase hex: 40
 * characters for the 20-byte digest.
 */
package com.base.http;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Sha1Util {


	public static String sha1Hex(String content) {
		MessageDigest sha1 = null;
		try {
			sha1 = MessageDigest.getInstance("SHA-1");
			byte[] byte_content = content.getBytes("UTF-8");
			sha1.update(byte_content, 0, byte_content.length);
			return toHex(sha1.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// This is reached only if SHA-1 or UTF-8 is unavailable. The exception is printed and null
		// is returned, so callers must handle null.
		return null;
	}

	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	private static String toHex(byte[] bytes) {
		char[] chars = new char[2 * bytes.length];
		for (int i = 0; i < bytes.length; ++i) {
			// Masking turns a signed byte such as -1 into 255, so both indexes stay within 0..15.
			// For example, 0xAB yields 'A' then 'B'.
			int byte0 = bytes[i] & 0xFF;
			chars[2 * i] = HEX_DIGITS[byte0 >>> 4];
			chars[2 * i + 1] = HEX_DIGITS[byte0 & 0xF];
		}
		return new String(chars);
	}
}
