package com.sellavio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date and time helpers; all in the phone's time zone. */
public class GxsTimeUtil {
	private static final String DAY = "yyyy-MM-dd";
	private static final String TIME = "yyyy-MM-dd HH:mm:ss";

	private static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
	}

	/** today as "yyyy-MM-dd" */
	public static String getnowOneDay() {
		return format(DAY, new Date());
	}

	/** now as "yyyy-MM-dd HH:mm:ss" */
	public static String getnowTime() {
		return format(TIME, new Date());
	}

	/** the moment n days before now as "yyyy-MM-dd HH:mm:ss" */
	public static String get_N_day_beforedate(int n) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -n);
		return format(TIME, c.getTime());
	}

	public static int getnowyear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** 1..12 */
	public static int getnowmonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getnowDAY_OF_MONTH() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/** 0..23 */
	public static int getnowHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	/** the time text in the given pattern as milliseconds, 0 when it does not parse */
	public static long string2Millis(String time, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		} catch (NullPointerException e) {
			return 0;
		}
	}

	/** a timestamp (seconds, or milliseconds when that large) as "yyyy-MM-dd HH:mm:ss" */
	public static String stampToDate(long stamp) {
		long millis = stamp < 100000000000L ? stamp * 1000L : stamp;
		return format(TIME, new Date(millis));
	}

	/** milliseconds as "yyyy-MM-dd HH:mm" */
	public static String millisToLifeString(long millis) {
		return format("yyyy-MM-dd HH:mm", new Date(millis));
	}
}
