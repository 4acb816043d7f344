// Stand-in for the UMeng feedback SDK: keeps the feedback that was sent. The feedback screen is
// a dialog with a text box; what the user sends is queued and sync() delivers the queue to the
// stand-in's feedback store (shared preferences), where it is kept.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAgent {
	private static final String TAG = "FeedbackAgent";
	private static final String PREFS = "umeng_feedback";
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	/** Opens the feedback box; "send" queues the text and syncs it. */
	public void startFeedbackActivity() {
		final EditText input = new EditText(context);
		input.setMinLines(3);
		new AlertDialog.Builder(context)
				.setTitle("Feedback")
				.setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String text = input.getText().toString().trim();
						if (text.length() > 0) {
							append("pending", text);
							sync();
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	/** Delivers the queued feedback to the store; returns how many were delivered. */
	public int sync() {
		List<String> pending = read(prefs(), "pending");
		for (String text : pending) {
			append("sent", text);
		}
		prefs().edit().putInt("pending_n", 0).apply();
		Log.i(TAG, "sync: " + pending.size() + " sent");
		return pending.size();
	}

	/** The feedback delivered so far, oldest first. */
	public static List<String> getSentFeedback(Context context) {
		return read(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE), "sent");
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private void append(String box, String text) {
		SharedPreferences p = prefs();
		int n = p.getInt(box + "_n", 0);
		p.edit().putString(box + "_" + n, text).putInt(box + "_n", n + 1).commit();
	}

	private static List<String> read(SharedPreferences p, String box) {
		List<String> list = new ArrayList<String>();
		int n = p.getInt(box + "_n", 0);
		for (int i = 0; i < n; i++) {
			list.add(p.getString(box + "_" + i, ""));
		}
		return list;
	}
}
