// Stand-in for the UMeng update SDK: compares the installed version with the release that the
// stand-in's update server offers (setLatestRelease), reports the status to the listener on the
// main thread, shows the update dialog and remembers ignored versions.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengUpdateAgent {
	private static final String TAG = "UmengUpdateAgent";
	private static final String PREFS = "umeng_update";
	private static final String KEY_IGNORE = "ignore_version";

	private static final int STATUS_YES = 0;
	private static final int STATUS_NO = 1;
	private static final int STATUS_NO_WIFI = 2;
	private static final int STATUS_TIMEOUT = 3;

	private static boolean autoPopup = true;
	private static UmengUpdateListener listener;
	private static UpdateResponse latestRelease;

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	public static void setUpdateListener(UmengUpdateListener l) {
		listener = l;
	}

	/** The release the stand-in's update server offers; null means none was published. */
	public static synchronized void setLatestRelease(UpdateResponse release) {
		latestRelease = release;
	}

	/** Checks for an update in the background; the result goes to the listener on the main thread. */
	public static void update(final Context context) {
		final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		new Thread("UmengUpdate") {
			public void run() {
				final UpdateResponse resp;
				final int status;
				ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
				UpdateResponse release;
				synchronized (UmengUpdateAgent.class) {
					release = latestRelease;
				}
				if (net == null || !net.isConnected()) {
					status = STATUS_TIMEOUT;
					resp = null;
				} else if (release == null || compareVersion(release.version, installedVersion(app)) <= 0) {
					status = STATUS_NO;
					resp = new UpdateResponse(false, installedVersion(app), null, null);
				} else {
					resp = new UpdateResponse(true, release.version, release.updateLog, release.path);
					status = net.getType() == ConnectivityManager.TYPE_WIFI ? STATUS_YES : STATUS_NO_WIFI;
				}
				Log.i(TAG, "update status " + status);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (listener != null) {
							listener.onUpdateReturned(status, resp);
						}
						if (autoPopup && status == STATUS_YES && !isIgnore(context, resp)) {
							showUpdateDialog(context, resp);
						}
					}
				});
			}
		}.start();
	}

	/** Shows the offered version and its notes: update now (opens the download), ignore, or later. */
	public static void showUpdateDialog(final Context context, final UpdateResponse resp) {
		if (resp == null || !resp.hasUpdate) {
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle(resp.version)
				.setMessage(resp.updateLog == null ? "" : resp.updateLog)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (resp.path != null && resp.path.length() > 0) {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(resp.path));
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
						}
					}
				})
				.setNeutralButton("Ignore", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs(context).edit().putString(KEY_IGNORE, resp.version).apply();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	/** True when the user chose to ignore this version. */
	public static boolean isIgnore(Context context, UpdateResponse resp) {
		return resp != null && resp.version != null
				&& resp.version.equals(prefs(context).getString(KEY_IGNORE, null));
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static String installedVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return null;
		}
	}

	/** Compares dotted versions number by number ("1.0.10" > "1.0.9"); null counts as lowest. */
	static int compareVersion(String a, String b) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
		String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && x[i].length() > 0 ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && y[i].length() > 0 ? Long.parseLong(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}
}
