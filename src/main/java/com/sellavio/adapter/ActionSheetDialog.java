/*
 * Builds a bottom-anchored dialog whose whole view tree is created in builder(), while
 * addSheetItem only stores choices that show() later turns into rows. builder() has to run before
 * setCancelable, setCanceledOnTouchOutside or show(), because they use the dialog, title and
 * content fields it creates. Each show() clears the content list and builds one row per stored
 * item, so showing again does not duplicate rows. The item list outlives a show(), so items added
 * afterwards join the earlier ones.
 */
package com.sellavio.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices sliding up from the bottom, built in code, with a cancel row under them.
 * builder() first, then addSheetItem for each choice, then show. Tapping a choice closes the
 * sheet and calls its listener with the choice's 1-based position; the cancel row closes it and
 * calls the listener given to the constructor.
 */
public class ActionSheetDialog {

	/** Called with the 1-based position of the tapped choice. */
	public interface OnSheetItemClickListener {
		/**
		 * which starts at 1 for the first added item, so the second addSheetItem call reports 2.
		 */
		void onClick(int which);
	}

	/** Text colours of the choices. */
	public enum SheetItemColor {
		/**
		 * show() passes this string to Color.parseColor, so a new constant needs a value that
		 * parseColor accepts, such as "#RRGGBB".
		 */
		hl_orange("#FB8C00");

		private final String name;

		SheetItemColor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	private Context context;
	private View.OnClickListener cancelListener;
	/**
	 * Pixels per dp, read once in the constructor and used by dp().
	 */
	private float density;
	private Dialog dialog;
	/**
	 * Created by builder(); null until then, and show() reads it.
	 */
	private TextView txt_title;
	private LinearLayout lLayout_content;
	/**
	 * Kept in the order added, and show() numbers the rows from 1 in that order.
	 */
	private List<SheetItem> sheetItemList = new ArrayList<SheetItem>();

	public ActionSheetDialog(Context context, View.OnClickListener cancelListener) {
		this.context = context;
		this.cancelListener = cancelListener;
		this.density = context.getResources().getDisplayMetrics().density;
	}

	public ActionSheetDialog builder() {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(dp(8), 0, dp(8), dp(8));

		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setBackgroundColor(Color.WHITE);
		root.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		txt_title = new TextView(context);
		txt_title.setGravity(Gravity.CENTER);
		txt_title.setTextColor(Color.GRAY);
		txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		txt_title.setPadding(dp(10), dp(10), dp(10), dp(10));
		// Hidden until show(true, ...). show() never hides it again, so after one titled show it
		// stays visible on a later show(false, ...).
		txt_title.setVisibility(View.GONE);
		box.addView(txt_title);

		// The choices sit inside a ScrollView so a long list can scroll inside the white box.
		ScrollView scroll = new ScrollView(context);
		lLayout_content = new LinearLayout(context);
		lLayout_content.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(lLayout_content);
		box.addView(scroll);

		TextView txt_cancel = new TextView(context);
		txt_cancel.setText(context.getString(R.string.cancel));
		txt_cancel.setGravity(Gravity.CENTER);
		txt_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		txt_cancel.setTextColor(Color.parseColor("#1E88E5"));
		txt_cancel.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
		cancelParams.topMargin = dp(8);
		// The cancel row goes on root, not box, so the 8dp top margin leaves a gap between it and
		// the choices, and the window background shows through that gap.
		root.addView(txt_cancel, cancelParams);
		txt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog field is read when the row is tapped, and builder() assigns it
				// further down, so the click needs the dialog to exist. It is closed before the
				// listener runs.
				dialog.dismiss();
				if (cancelListener != null) {
					cancelListener.onClick(v);
				}
			}
		});

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		if (window != null) {
			// A transparent window background lets the root padding and the gap around the cancel
			// row show as empty space instead of a frame.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// The window is pinned to the bottom and spans the full screen width, while its height
			// follows the content.
			window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		return this;
	}

	/**
	 * Calling this before builder() fails, because dialog is still null.
	 */
	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
			OnSheetItemClickListener listener) {
		// Only stores the item. Its row is created in show(), and a null color is accepted here.
		sheetItemList.add(new SheetItem(strItem, color, listener));
		return this;
	}

	/** Lays out the choices and shows the sheet; with showTitle the title text heads it. */
	public void show(boolean showTitle, String title) {
		if (showTitle) {
			txt_title.setText(title);
			txt_title.setVisibility(View.VISIBLE);
		}
		// Clearing first keeps repeated show() calls from stacking a second copy of every row.
		lLayout_content.removeAllViews();
		for (int i = 0; i < sheetItemList.size(); i++) {
			// 1-based and captured per pass, so the item at i = 2 reports 3 when tapped.
			final int index = i + 1;
			final SheetItem item = sheetItemList.get(i);
			TextView textView = new TextView(context);
			textView.setText(item.name);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			textView.setGravity(Gravity.CENTER);
			// A null color falls back to hl_orange, so the text shows as "#FB8C00".
			textView.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.hl_orange : item.color).getName()));
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (item.itemClickListener != null) {
						item.itemClickListener.onClick(index);
					}
				}
			});
			// Each row spans the full width at a fixed height of 50dp.
			lLayout_content.addView(textView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
		}
		dialog.show();
	}

	/**
	 * Does nothing before builder() or while the dialog is hidden.
	 */
	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private int dp(float value) {
		// Rounds to the nearest pixel; at density 1.5, dp(5) gives 7.5 + 0.5 = 8.0, which becomes
		// 8.
		return (int) (value * density + 0.5f);
	}

	private static class SheetItem {
		final String name;
		final OnSheetItemClickListener itemClickListener;
		final SheetItemColor color;

		SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
			this.name = name;
			this.color = color;
			this.itemClickListener = itemClickListener;
		}
	}
}
