package com.sellavio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvedor.R;

/**
 * Password pad of the smart lock, built in code: the lock's name, the typed digits shown as dots,
 * a 0-9 keypad with a delete key, and the cancel and confirm buttons (the confirm text names the
 * action, e.g. open or close). Confirm hands the typed password to onSurePay once at least
 * minLength digits are typed.
 */
public class PayPasswordView {

	/** Results of the pad. */
	public interface OnPayListener {
		void onSurePay(String password);

		void onCancelPay();
	}

	private static final int MAX_LENGTH = 16;

	private View mView;
	private TextView tv_password;
	private StringBuilder mPassword = new StringBuilder();

	/**
	 * isFlyme leaves room at the bottom for the Flyme smart bar; minLength is the fewest digits
	 * that can be confirmed.
	 */
	public PayPasswordView(String title, String sureText, Context context,
			final OnPayListener listener, boolean isFlyme, final int minLength) {
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (10 * density);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(pad, pad, pad, isFlyme ? (int) (58 * density) : pad);

		TextView tv_title = new TextView(context);
		tv_title.setText(title);
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		tv_title.setTextColor(Color.BLACK);
		tv_title.setGravity(Gravity.CENTER);
		root.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		tv_password = new TextView(context);
		tv_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		tv_password.setTextColor(Color.BLACK);
		tv_password.setGravity(Gravity.CENTER);
		tv_password.setBackgroundColor(Color.parseColor("#EEEEEE"));
		LinearLayout.LayoutParams pwParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
		pwParams.setMargins(0, pad, 0, pad);
		root.addView(tv_password, pwParams);

		GridLayout keys = new GridLayout(context);
		keys.setColumnCount(3);
		String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
		int keyWidth = (context.getResources().getDisplayMetrics().widthPixels - 2 * pad) / 3;
		for (final String label : labels) {
			Button key = new Button(context);
			key.setText(label);
			key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			key.setEnabled(label.length() > 0);
			key.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if ("\u232B".equals(label)) {
						if (mPassword.length() > 0) {
							mPassword.deleteCharAt(mPassword.length() - 1);
						}
					} else if (mPassword.length() < MAX_LENGTH) {
						mPassword.append(label);
					}
					showPassword();
				}
			});
			GridLayout.LayoutParams keyParams = new GridLayout.LayoutParams();
			keyParams.width = keyWidth;
			keyParams.height = (int) (50 * density);
			keys.addView(key, keyParams);
		}
		root.addView(keys);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button btn_cancel = new Button(context);
		btn_cancel.setText(context.getString(R.string.cancel));
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onCancelPay();
			}
		});
		buttons.addView(btn_cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button btn_sure = new Button(context);
		btn_sure.setText(sureText);
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPassword.length() >= Math.max(1, minLength)) {
					listener.onSurePay(mPassword.toString());
				}
			}
		});
		buttons.addView(btn_sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);

		mView = root;
	}

	/** The pad, to be put in a dialog. */
	public View getView() {
		return mView;
	}

	private void showPassword() {
		StringBuilder dots = new StringBuilder();
		for (int i = 0; i < mPassword.length(); i++) {
			dots.append('\u25CF');
		}
		tv_password.setText(dots.toString());
	}
}
