package com.sellavio.util;

import android.util.Log;

/**
 * The app's debug log: every message goes to logcat at error level under its tag.
 * Set {@link #isDebug} to false to silence it.
 */
public class AXLog {
	public static boolean isDebug = true;

	/** Logs any value (its toString, or "null"). */
	public static void e(String tag, Object msg) {
		if (isDebug) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	/** Logs a message under the tag "AXLog". */
	public static void e(String msg) {
		e("AXLog", msg);
	}

	/** Logs where it was called from (class, method and line), as a trace point. */
	public static void e() {
		if (isDebug) {
			StackTraceElement[] stack = Thread.currentThread().getStackTrace();
			StackTraceElement caller = stack.length > 3 ? stack[3] : stack[stack.length - 1];
			Log.e("AXLog", caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
		}
	}
}
