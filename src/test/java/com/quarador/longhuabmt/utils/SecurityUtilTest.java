package com.quarador.longhuabmt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The password encryption that login, registration and the home-network password check send to the server. */
@RunWith(RobolectricTestRunner.class)
public class SecurityUtilTest {

	@Test
	public void serverDecryptsPasswordWithSentKey() throws Exception {
		// The first element is the Base64 cipher text and the second the Base64 key it was made
		// with.
		String[] sent = SecurityUtil.encryptWithRandomKey("secret123");
		// The standard decoder used below rejects line breaks, so the cipher text must be one
		// unbroken line.
		assertFalse(sent[0].contains("\n"));

		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(sent[1]), "AES"));
		assertEquals("secret123", new String(cipher.doFinal(Base64.getDecoder().decode(sent[0]))));

		// Each call draws a new key, so two sends of one password never share a key.
		assertNotEquals(sent[1], SecurityUtil.encryptWithRandomKey("secret123")[1]);
	}
}
