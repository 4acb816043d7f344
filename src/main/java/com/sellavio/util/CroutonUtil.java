package com.sellavio.util;

import android.app.Activity;
import android.view.View;

import com.sellavio.crouton.Crouton;
import com.sellavio.crouton.Style;

/** Shows {@link Crouton} notices. */
public class CroutonUtil {
	private static Crouton lastCrouton;

	/**
	 * Shows text in the view group viewGroupResId of the activity for durationMs.
	 * single == 1 first removes the notice shown before, so notices do not pile up.
	 */
	public static Crouton showCrouton(Activity activity, int single, int durationMs, String text,
			int viewGroupResId, Style style) {
		return showCrouton(activity, single, durationMs, text, viewGroupResId, style, null);
	}

	/** As above; a tap on the notice calls listener. */
	public static Crouton showCrouton(Activity activity, int single, int durationMs, String text,
			int viewGroupResId, Style style, View.OnClickListener listener) {
		if (single == 1 && lastCrouton != null) {
			lastCrouton.cancel();
		}
		Crouton crouton = Crouton.makeText(activity, text, style, viewGroupResId, durationMs);
		crouton.setOnClickListener(listener);
		crouton.show();
		lastCrouton = crouton;
		return crouton;
	}
}
