// Stand-in for the UMeng share SDK's entry point: records the activity results handed back to
// it by the sharing screen (request code, result code, data).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UMShareAPI {
	private static UMShareAPI instance;
	private final List<String> results = new ArrayList<String>();

	public static synchronized UMShareAPI get(Context context) {
		if (instance == null) {
			instance = new UMShareAPI();
		}
		return instance;
	}

	public synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
		String r = requestCode + "%" + resultCode + "%" + (data == null ? "" : data.toUri(0));
		Log.i("UMShareAPI", "activity result " + r);
		results.add(r);
	}

	/** The recorded results, oldest first, as "request%result%intent-uri". */
	public synchronized List<String> getResults() {
		return new ArrayList<String>(results);
	}
}
