/*
 * Builds a spinner and a text line in code, stacked vertically and centered. Callers change only
 * the text, which stays empty until setText is called.
 */
package com.sellavio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** "Loading" block: a spinner and a line of text, shown while a list loads. */
public class LoadingView extends LinearLayout {
	private final ProgressBar mProgressBar;
	private final TextView mTextView;

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		mProgressBar = new ProgressBar(context);
		mTextView = new TextView(context);
		mTextView.setGravity(Gravity.CENTER);
		// The spinner is added first, so it sits above the text in the vertical layout. Both keep
		// their natural size, and the parent's CENTER gravity places them in the middle.
		addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setText(int resId) {
		mTextView.setText(resId);
	}

	public void setText(CharSequence text) {
		mTextView.setText(text);
	}
}
