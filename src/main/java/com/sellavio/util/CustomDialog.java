/*
 * Builds a simple dialog in code: a white vertical LinearLayout with an optional centred title,
 * the inflated content layout and an optional full-width negative button. Builder collects the
 * title, button text and listener. create assembles the views and sets them as the dialog's
 * content, so callers can look up views of the content layout right after create and then call
 * show.
 */
package com.sellavio.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog holding a title, the content of a given layout (for example a list with id mylist) and
 * an optional negative button under it. Built with {@link Builder}.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;
		private final int layoutId;
		private String title;
		private String negativeButtonText;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context, int layoutId) {
			this.context = context;
			this.layoutId = layoutId;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = text;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/** Builds the dialog with its views in place, so findViewById works before show(). */
		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context);
			// Has to come before setContentView. The built-in title bar is dropped because the
			// title is a view of its own.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LinearLayout root = new LinearLayout(context);
			root.setOrientation(LinearLayout.VERTICAL);
			root.setBackgroundColor(Color.WHITE);
			int pad = StaticData.dip2px(context, 12);
			// A null title adds no title view. An empty string still adds an empty, padded one.
			if (title != null) {
				TextView tvTitle = new TextView(context);
				tvTitle.setText(title);
				tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				tvTitle.setTextColor(Color.BLACK);
				tvTitle.setGravity(Gravity.CENTER);
				tvTitle.setPadding(pad, pad, pad, pad);
				root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// Inflated against root so the layout's own layout params are kept, but attached by
			// the addView below.
			View content = LayoutInflater.from(context).inflate(layoutId, root, false);
			root.addView(content);
			// A button appears only when text was given. A listener alone creates none.
			if (negativeButtonText != null) {
				Button btnNegative = new Button(context);
				btnNegative.setText(negativeButtonText);
				btnNegative.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A listener takes over the click entirely, including dismissing. Without
						// one, the button just dismisses.
						if (negativeButtonClickListener != null) {
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						} else {
							dialog.dismiss();
						}
					}
				});
				root.addView(btnNegative, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			dialog.setContentView(root);
			return dialog;
		}
	}
}
