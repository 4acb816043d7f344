package com.sellavio.bean;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every live Activity (added in onCreate, removed in onDestroy) so that all of them can be
 * closed at once, e.g. when the account is logged out elsewhere.
 */
public class ActivityCollector {

	public static List<Activity> activities = new ArrayList<Activity>();

	public static synchronized void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public static synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every collected Activity that is not already finishing, and forgets them. */
	public static synchronized void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
