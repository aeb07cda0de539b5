package com.quarador.longhuabmt.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The form checks of login, registration, password reset and the EMS licence form. */
@RunWith(RobolectricTestRunner.class)
public class ValidateUtilsTest {

	@Test
	public void phoneIsElevenDigitsStartingWithOne() {
		assertTrue(ValidateUtils.isValidPhone("13800138000"));
		// Ten digits fail, so the length must be exactly eleven.
		assertFalse(ValidateUtils.isValidPhone("1380013800"));
		assertFalse(ValidateUtils.isValidPhone("23800138000"));
		assertFalse(ValidateUtils.isValidPhone("1380013800a"));
	}

	@Test
	public void lengthChecks() {
		// The limit is strict: five characters pass a limit of six, six do not.
		assertTrue(ValidateUtils.isShorterThan("12345", 6));
		assertFalse(ValidateUtils.isShorterThan("123456", 6));
		// Only the exact count passes; one more fails.
		assertTrue(ValidateUtils.hasLength("1234", 4));
		assertFalse(ValidateUtils.hasLength("12345", 4));
	}

	@Test
	public void characterClasses() {
		assertTrue(ValidateUtils.isAlphanumeric("a1B2c"));
		assertFalse(ValidateUtils.isAlphanumeric("a1-2c"));
		// Capitals and digits pass, and the same text in lowercase fails.
		assertTrue(ValidateUtils.isUpperAlphanumeric("LSVAU2180N2183294"));
		assertFalse(ValidateUtils.isUpperAlphanumeric("lsvau2180n2183294"));
		assertTrue(ValidateUtils.isChinese("张三"));
		// One Latin letter among the Chinese characters fails the whole string.
		assertFalse(ValidateUtils.isChinese("张三a"));
	}

	@Test
	public void dateMustBeRealYyyyMmDd() {
		// 1980 is a leap year, so 29 February exists there but not in 1981.
		assertTrue(ValidateUtils.isValidDate("19800229"));
		assertFalse(ValidateUtils.isValidDate("19810229"));
		// Only eight bare digits in yyyyMMdd count; separators fail.
		assertFalse(ValidateUtils.isValidDate("1980-02-29"));
	}
}
