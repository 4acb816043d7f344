package com.sellavio.util;

import java.util.regex.Pattern;

/** Checks the form of user names typed as phone numbers or e-mail addresses. */
public class TelNumMatch {
	private static final Pattern EMAIL = Pattern
			.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/** true for a well-formed e-mail address (name@domain.tld) */
	public static boolean isEmailFormat(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}
}
