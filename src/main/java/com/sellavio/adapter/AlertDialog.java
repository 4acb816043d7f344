package com.sellavio.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's own message dialog, built in code: a title, up to three message lines, an optional
 * edit box, an optional progress bar and up to two buttons (positive on the left, negative on the
 * right). Call builder() first; every setter returns this so calls chain, and show() shows it.
 * The buttons close the dialog and then run their listener, except setNegativeButton_nodismiss.
 */
public class AlertDialog {

	private Context context;
	private float density;
	private Dialog dialog;
	private TextView txt_title;
	private TextView txt_msg;
	private TextView txt_msg2;
	private TextView txt_msg3;
	private EditText et_text;
	private ProgressBar bar;
	private Button btn_pos;
	private Button btn_neg;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;
	private boolean selectAll = false;

	public AlertDialog(Context context) {
		this.context = context;
		this.density = context.getResources().getDisplayMetrics().density;
	}

	/** Builds the (still hidden) dialog and its views. */
	public AlertDialog builder() {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(0, dp(15), 0, 0);

		txt_title = addText(root, 18, Color.BLACK);
		txt_title.setTypeface(Typeface.DEFAULT_BOLD);
		txt_msg = addText(root, 15, Color.DKGRAY);
		txt_msg2 = addText(root, 14, Color.GRAY);

		et_text = new EditText(context);
		et_text.setSingleLine(true);
		et_text.setVisibility(View.GONE);
		LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		etParams.setMargins(dp(15), dp(5), dp(15), dp(5));
		root.addView(et_text, etParams);

		txt_msg3 = addText(root, 13, Color.GRAY);

		bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		bar.setMax(100);
		bar.setVisibility(View.GONE);
		LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		barParams.setMargins(dp(15), dp(5), dp(15), dp(5));
		root.addView(bar, barParams);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams btnsParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		btnsParams.topMargin = dp(10);
		root.addView(buttons, btnsParams);
		btn_pos = addButton(buttons);
		btn_neg = addButton(buttons);

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
			window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		return this;
	}

	public AlertDialog setTitle(String title) {
		setText(txt_title, title);
		return this;
	}

	/** unit is a TypedValue unit (2 = sp). */
	public AlertDialog setTitleSize(int unit, float size) {
		txt_title.setTextSize(unit, size);
		return this;
	}

	/** Title margins in dp. */
	public AlertDialog setTitel_Margin(int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txt_title.getLayoutParams();
		params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
		txt_title.setLayoutParams(params);
		return this;
	}

	/** Space under the title in dp. */
	public AlertDialog setTitlebottomMargin(int bottom) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txt_title.getLayoutParams();
		params.bottomMargin = dp(bottom);
		txt_title.setLayoutParams(params);
		return this;
	}

	public AlertDialog setMsg(String msg) {
		setText(txt_msg, msg);
		return this;
	}

	/** Size of the first message line in sp. */
	public AlertDialog setMsgtextsize(int size) {
		txt_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		return this;
	}

	/** Shows or hides the first message line. */
	public AlertDialog setView(boolean visible) {
		txt_msg.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public AlertDialog setMsg2(String msg) {
		setText(txt_msg2, msg);
		return this;
	}

	/** A note under the edit box. */
	public AlertDialog setMsg3(String msg) {
		setText(txt_msg3, msg);
		return this;
	}

	/** Shows the note under the edit box in the warning colour. */
	public AlertDialog setMsg3color() {
		txt_msg3.setTextColor(Color.parseColor("#FF7000"));
		return this;
	}

	/** Shows the edit box holding text. */
	public AlertDialog setET_text(String text) {
		et_text.setVisibility(View.VISIBLE);
		et_text.setText(text == null ? "" : text);
		if (selectAll) {
			et_text.selectAll();
		} else {
			et_text.setSelection(et_text.getText().length());
		}
		return this;
	}

	/** The edit box's text is selected whole, so typing replaces it. */
	public AlertDialog setET_textselectall() {
		selectAll = true;
		et_text.setSelectAllOnFocus(true);
		et_text.selectAll();
		return this;
	}

	/** Focuses the edit box, cursor at the end, and opens the keyboard. */
	public AlertDialog setEDITView() {
		et_text.requestFocus();
		et_text.setSelection(et_text.getText().length());
		Window window = dialog.getWindow();
		if (window != null) {
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(et_text, InputMethodManager.SHOW_IMPLICIT);
		}
		return this;
	}

	/** The edit box's text, trimmed. */
	public String getEditTEXT() {
		return et_text.getText().toString().trim();
	}

	/** Shows the progress bar (at 0 %). */
	public AlertDialog setBar() {
		bar.setVisibility(View.VISIBLE);
		bar.setProgress(0);
		return this;
	}

	/** Progress in percent; shows the bar. */
	public AlertDialog setBarper(int percent) {
		bar.setVisibility(View.VISIBLE);
		bar.setProgress(Math.max(0, Math.min(100, percent)));
		return this;
	}

	public AlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
		showPosBtn = true;
		setButton(btn_pos, text, listener, true);
		return this;
	}

	public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
		showNegBtn = true;
		setButton(btn_neg, text, listener, true);
		return this;
	}

	/** A negative button that leaves the dialog open. */
	public AlertDialog setNegativeButton_nodismiss(String text, final View.OnClickListener listener) {
		showNegBtn = true;
		setButton(btn_neg, text, listener, false);
		return this;
	}

	/** Shows (true) or hides (false) the positive and the negative button. */
	public AlertDialog setbtn_INVISIBLE(boolean positive, boolean negative) {
		showPosBtn = positive;
		showNegBtn = negative;
		return this;
	}

	public AlertDialog show() {
		btn_pos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
		btn_neg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
		if (!dialog.isShowing()) {
			dialog.show();
		}
		return this;
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void setButton(Button button, String text, final View.OnClickListener listener,
			final boolean dismiss) {
		button.setText(text == null ? "" : text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dismiss) {
					dialog.dismiss();
				}
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
	}

	private void setText(TextView view, String text) {
		view.setText(text == null ? "" : text);
		view.setVisibility(View.VISIBLE);
	}

	private TextView addText(LinearLayout root, int sp, int color) {
		TextView view = new TextView(context);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		view.setTextColor(color);
		view.setGravity(Gravity.CENTER);
		view.setVisibility(View.GONE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(dp(15), dp(5), dp(15), dp(5));
		root.addView(view, params);
		return view;
	}

	private Button addButton(LinearLayout buttons) {
		Button button = new Button(context);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setTextColor(Color.parseColor("#1E88E5"));
		button.setBackgroundColor(Color.WHITE);
		button.setVisibility(View.GONE);
		buttons.addView(button, new LinearLayout.LayoutParams(0, dp(45), 1));
		return button;
	}

	private int dp(float value) {
		return (int) (value * density + 0.5f);
	}
}
