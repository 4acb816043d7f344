package com.sellavio.crouton;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavio.util.StaticData;

/**
 * A one-line notice shown at the top of a view group of an Activity (or of its content view)
 * for a given time, then removed. {@link #cancel()} removes it at once.
 */
public class Crouton {
	private final Activity activity;
	private final String text;
	private final Style style;
	private final int viewGroupResId;
	private final int durationMs;
	private View.OnClickListener onClickListener;
	private TextView view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable removeRunnable = new Runnable() {
		@Override
		public void run() {
			cancel();
		}
	};

	private Crouton(Activity activity, String text, Style style, int viewGroupResId, int durationMs) {
		this.activity = activity;
		this.text = text;
		this.style = style == null ? Style.INFO : style;
		this.viewGroupResId = viewGroupResId;
		this.durationMs = durationMs;
	}

	public static Crouton makeText(Activity activity, String text, Style style, int viewGroupResId, int durationMs) {
		return new Crouton(activity, text, style, viewGroupResId, durationMs);
	}

	public Crouton setOnClickListener(View.OnClickListener listener) {
		this.onClickListener = listener;
		return this;
	}

	/** the notice view while shown, else null */
	public View getView() {
		return view;
	}

	public void show() {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		ViewGroup group = null;
		View found = activity.findViewById(viewGroupResId);
		if (found instanceof ViewGroup) {
			group = (ViewGroup) found;
		} else {
			group = (ViewGroup) activity.findViewById(android.R.id.content);
		}
		if (group == null) {
			return;
		}
		view = new TextView(activity);
		view.setText(text);
		view.setTextColor(style.textColor);
		view.setBackgroundColor(style.backgroundColor);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		view.setGravity(Gravity.CENTER);
		int pad = StaticData.dip2px(activity, 10);
		view.setPadding(pad, pad, pad, pad);
		if (onClickListener != null) {
			view.setOnClickListener(onClickListener);
		}
		ViewGroup.LayoutParams lp;
		if (group instanceof FrameLayout) {
			lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
		} else if (group instanceof RelativeLayout) {
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp = rlp;
		} else {
			lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		if (group instanceof LinearLayout) {
			group.addView(view, 0, lp);
		} else {
			group.addView(view, lp);
		}
		handler.postDelayed(removeRunnable, durationMs);
	}

	/** Removes the notice now. */
	public void cancel() {
		handler.removeCallbacks(removeRunnable);
		if (view != null && view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		view = null;
	}
}
