package com.sellavio.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in named SharedPreferences files ("dev_login_", "dev_id_"+ID, user
 * names, "HWDATA" ...). Reads convert between the stored type and the type asked for, so a
 * value written as an int can be read as a String and the other way round.
 */
public class PreferenceUtil {

	private static SharedPreferences sp(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	private static Object read(Context context, String file, String key) {
		if (context == null) {
			return null;
		}
		return sp(context, file).getAll().get(key);
	}

	public static void write(Context context, String file, String key, String value) {
		sp(context, file).edit().putString(key, value).commit();
	}

	public static void write(Context context, String file, String key, int value) {
		sp(context, file).edit().putInt(key, value).commit();
	}

	public static void write(Context context, String file, String key, long value) {
		sp(context, file).edit().putLong(key, value).commit();
	}

	public static void write(Context context, String file, String key, boolean value) {
		sp(context, file).edit().putBoolean(key, value).commit();
	}

	/** The value as text, "" when unset. */
	public static String readString(Context context, String file, String key) {
		return readString(context, file, key, "");
	}

	public static String readString(Context context, String file, String key, String defValue) {
		Object value = read(context, file, key);
		return value == null ? defValue : String.valueOf(value);
	}

	/** The value as an int, 0 when unset or not a number. */
	public static int readInt(Context context, String file, String key) {
		return readInt(context, file, key, 0);
	}

	public static int readInt(Context context, String file, String key, int defValue) {
		Object value = read(context, file, key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (value instanceof String) {
			try {
				return Integer.parseInt(((String) value).trim());
			} catch (NumberFormatException e) {
				return defValue;
			}
		}
		return defValue;
	}

	/**
	 * The connection-mode setting (for example "connect_mode": 1 direct connection on, 0 off).
	 * Unset means direct connection on (1).
	 */
	public static int readgxsmodeInt(Context context, String file, String key) {
		return readInt(context, file, key, 1);
	}

	public static long readLong(Context context, String file, String key) {
		return readLong(context, file, key, 0);
	}

	public static long readLong(Context context, String file, String key, long defValue) {
		Object value = read(context, file, key);
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		if (value instanceof String) {
			try {
				return Long.parseLong(((String) value).trim());
			} catch (NumberFormatException e) {
				return defValue;
			}
		}
		return defValue;
	}

	/** The value as a boolean, false when unset. */
	public static boolean readBoolean(Context context, String file, String key) {
		return readBoolean(context, file, key, false);
	}

	public static boolean readBoolean(Context context, String file, String key, boolean defValue) {
		Object value = read(context, file, key);
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof String) {
			return "true".equalsIgnoreCase((String) value);
		}
		return defValue;
	}

	public static void remove(Context context, String file, String key) {
		sp(context, file).edit().remove(key).commit();
	}

	/** Empties the whole file. */
	public static void clear(Context context, String file) {
		sp(context, file).edit().clear().commit();
	}
}
