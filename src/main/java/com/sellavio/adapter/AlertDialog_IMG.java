/*
 * Builds a dialog in code with an icon preview and three text rows, then lets callers attach a
 * click listener to each row and mark which direction is current. None of the rows dismisses the
 * dialog or changes the marking by itself, so the caller's listeners decide both through the
 * setters and dismiss(). Every method except dismiss() uses views that builder() creates, so
 * builder() must come first. The two colour setters share the preview, and only the one given true
 * turns it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvedor.R;

/**
 * Picture-direction chooser of the device settings, built in code: a preview that is shown
 * upright or turned over, the two choices "upright" (set_to_put) and "inverted" (handstand), and
 * a cancel row. The chosen row is shown in the highlight colour.
 */
public class AlertDialog_IMG {

	/**
	 * The highlight colour is parsed once for all instances.
	 */
	private static final int COLOR_CHOSEN = Color.parseColor("#1E88E5");
	private static final int COLOR_NORMAL = Color.DKGRAY;

	private Context context;
	private float density;
	private Dialog dialog;
	private ImageView img_preview;
	private TextView tv_up;
	private TextView tv_down;
	private TextView tv_cancel;

	public AlertDialog_IMG(Context context) {
		this.context = context;
		this.density = context.getResources().getDisplayMetrics().density;
	}

	public AlertDialog_IMG builder() {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		img_preview = new ImageView(context);
		// The preview is the app's launcher icon, and the direction setters turn it upright or by
		// 180 degrees.
		img_preview.setImageResource(context.getApplicationInfo().icon);
		LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(dp(64), dp(64));
		imgParams.gravity = Gravity.CENTER_HORIZONTAL;
		imgParams.setMargins(0, dp(15), 0, dp(10));
		root.addView(img_preview, imgParams);

		tv_up = addRow(root, context.getString(R.string.set_to_put));
		tv_down = addRow(root, context.getString(R.string.handstand));
		tv_cancel = addRow(root, context.getString(R.string.cancel));

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// 85 % of the screen width; a 1080-pixel-wide screen gives 918.
			window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		return this;
	}

	/** Shows the current direction: 0 upright, 1 inverted. */
	public AlertDialog_IMG setImageView(int mirrorFlag) {
		// Only 0 counts as upright; any other value, such as 2 or -1, marks inverted. Both setters
		// run, so exactly one row is highlighted.
		setTextTV_setupcolor(mirrorFlag == 0);
		setTextTV_setdowncolor(mirrorFlag != 0);
		return this;
	}

	public AlertDialog_IMG setToggleButton_up(View.OnClickListener listener) {
		// Replaces any earlier listener on the row. The row does not close the dialog.
		tv_up.setOnClickListener(listener);
		return this;
	}

	public AlertDialog_IMG setToggleButton_down(View.OnClickListener listener) {
		tv_down.setOnClickListener(listener);
		return this;
	}

	public AlertDialog_IMG setBTn_cannel(View.OnClickListener listener) {
		tv_cancel.setOnClickListener(listener);
		return this;
	}

	/** Marks "upright" as chosen (true) or not. */
	public void setTextTV_setupcolor(boolean chosen) {
		tv_up.setTextColor(chosen ? COLOR_CHOSEN : COLOR_NORMAL);
		// Rotation changes only when chosen is true. Passing false alone greys the text but leaves
		// the preview as it was.
		if (chosen) {
			img_preview.setRotation(0);
		}
	}

	/** Marks "inverted" as chosen (true) or not. */
	public void setTextTV_setdowncolor(boolean chosen) {
		tv_down.setTextColor(chosen ? COLOR_CHOSEN : COLOR_NORMAL);
		// Turning by 180 degrees shows the preview upside down, to match the inverted choice.
		if (chosen) {
			img_preview.setRotation(180);
		}
	}

	public void show() {
		// Fails if builder() has not run, since dialog is still null.
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private TextView addRow(LinearLayout root, String text) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		tv.setTextColor(COLOR_NORMAL);
		tv.setGravity(Gravity.CENTER);
		// Full-width rows, each 48dp tall.
		root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
		return tv;
	}

	private int dp(float value) {
		// Rounds to the nearest pixel; at density 2, dp(48) gives 96.5, which becomes 96.
		return (int) (value * density + 0.5f);
	}
}
