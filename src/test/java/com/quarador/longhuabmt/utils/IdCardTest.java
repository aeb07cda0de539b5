package com.quarador.longhuabmt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The ID-card number rules the elderly, EMS and real-name jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class IdCardTest {

	private static String numberBornOn(Calendar birthday, String sequence) {
		// 6-digit region, 8-digit birth date, 3-digit sequence and a fixed last character "0", not
		// a computed check digit.
		return "440306" + new SimpleDateFormat("yyyyMMdd").format(birthday.getTime()) + sequence + "0";
	}

	@Test
	public void checkDigitDecidesValidity() {
		// A valid 18-character number, whose last character is the check digit.
		assertTrue(SecurityUtil.isValidIdCard("440524188001010014"));
		// The check digit may be the letter X.
		assertTrue(SecurityUtil.isValidIdCard("11010519491231002X"));
		// Only the last digit differs from the first number, so only the check digit fails.
		assertFalse(SecurityUtil.isValidIdCard("440524188001010015"));
		// 17 characters are rejected whatever their digits.
		assertFalse(SecurityUtil.isValidIdCard("44052418800101001"));
	}

	@Test
	public void ageCountsOnlyBirthdaysAlreadyReached() {
		Calendar birthday = Calendar.getInstance();
		// Born exactly 65 years ago today counts as 65; one day later the birthday is still ahead,
		// so 64.
		birthday.add(Calendar.YEAR, -65);
		assertEquals(65, IdCardParser.getAge(numberBornOn(birthday, "001")));
		birthday.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(64, IdCardParser.getAge(numberBornOn(birthday, "001")));
	}

	@Test
	public void seventeenthDigitGivesSex() {
		// The 17th character: "1" is odd, giving M; "2" is even, giving F.
		assertEquals("M", IdCardParser.getGender("440524188001010014"));
		assertEquals("F", IdCardParser.getGender("11010519491231002X"));
	}
}
