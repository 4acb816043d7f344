package com.sellavio.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "please wait" dialog: a spinner over a message, built in code.
 */
public class MyProgressDialog {

	/**
	 * Shows a wait dialog with message and returns it. cancelOnTouchOutside lets a tap outside
	 * close it, cancelable lets the back key close it.
	 */
	public static Dialog show(Context context, String message, boolean cancelOnTouchOutside,
			boolean cancelable) {
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (20 * density);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setPadding(pad, pad, pad, pad);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.parseColor("#CC000000"));
		bg.setCornerRadius(8 * density);
		root.setBackgroundDrawable(bg);

		root.addView(new ProgressBar(context));
		TextView tv = new TextView(context);
		tv.setText(message);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, (int) (10 * density), 0, 0);
		root.addView(tv);

		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside && cancelable);
		dialog.show();
		return dialog;
	}
}
