// Stand-in for the Tencent statistics SDK: records the custom events the app tracks.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class StatService {
	private static final List<String> events = new ArrayList<String>();

	/** Records the event with a copy of its key/values, as "event{key=value, ...}". */
	public static synchronized void trackCustomKVEvent(Context context, String event, Properties prop) {
		Properties copy = new Properties();
		if (prop != null) {
			copy.putAll(prop);
		}
		String e = event + copy;
		Log.i("StatService", "event " + e);
		events.add(e);
	}

	public static synchronized List<String> getEvents() {
		return new ArrayList<String>(events);
	}
}
