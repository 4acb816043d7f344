package com.sellavio.util;

/** Guards buttons against repeated taps. */
public class ButtonUtils {
	private static long lastClickTime = 0;
	private static int lastButtonId = -1;

	/**
	 * true when the same button was tapped less than diff ms ago (the tap is then ignored);
	 * otherwise the tap is remembered and false is returned.
	 */
	public static boolean isFastDoubleClick(int buttonId, long diff) {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < diff) {
			return true;
		}
		lastClickTime = time;
		lastButtonId = buttonId;
		return false;
	}
}
