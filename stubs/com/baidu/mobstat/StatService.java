// Stand-in for the Baidu statistics SDK: records page visits (page name and time shown)
// from onResume to onPause of each screen.
package com.baidu.mobstat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatService {
	private static final Map<String, Long> resumed = new HashMap<String, Long>();
	private static final List<String> visits = new ArrayList<String>();

	public static synchronized void onResume(Context context) {
		resumed.put(context.getClass().getName(), SystemClock.elapsedRealtime());
	}

	/** Ends the page's visit and records it as "page%millis"; a pause without resume is ignored. */
	public static synchronized void onPause(Context context) {
		String page = context.getClass().getName();
		Long start = resumed.remove(page);
		if (start == null) {
			return;
		}
		String v = page + "%" + (SystemClock.elapsedRealtime() - start);
		Log.i("mobstat", "visit " + v);
		visits.add(v);
	}

	public static synchronized List<String> getVisits() {
		return new ArrayList<String>(visits);
	}
}
