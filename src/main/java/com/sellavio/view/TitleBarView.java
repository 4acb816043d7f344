/*
 * Creates all of its children in the constructor, so the setters work right after construction
 * without a layout file. The left icon button and a hidden extra icon sit in a row pinned to the
 * left. A row of two hidden icon buttons and a hidden text button is pinned to the right, and the
 * title is centered in the whole bar. Callers then choose icons, text, listeners and visibility
 * through the setters, most of which act on one child.
 */
package com.sellavio.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavio.util.StaticData;

/**
 * The screens' title bar, built in code: a back/left icon button and a second left icon
 * (left3) at the left, the title in the middle, and at the right a text/icon button plus two
 * more icon buttons (right2, right3).
 */
public class TitleBarView extends RelativeLayout {
	private final Context mContext;
	private ImageButton btnLeft;
	private ImageView btnLeft3;
	private TextView tvTitle;
	private Button btnRight;
	private ImageButton btnRight2;
	private ImageButton btnRight3;

	public TitleBarView(Context context) {
		this(context, null);
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
		// A background or minimum height given in XML is applied by the RelativeLayout constructor
		// before this runs, so these defaults only fill in what the layout left unset.
		if (getBackground() == null) {
			setBackgroundColor(Color.parseColor("#10bce8"));
		}
		if (getMinimumHeight() == 0) {
			setMinimumHeight(dp(48));
		}
		LinearLayout left = new LinearLayout(mContext);
		left.setGravity(Gravity.CENTER_VERTICAL);
		btnLeft = new ImageButton(mContext);
		btnLeft.setBackgroundColor(Color.TRANSPARENT);
		btnLeft.setPadding(dp(12), dp(8), dp(12), dp(8));
		left.addView(btnLeft, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
		btnLeft3 = new ImageView(mContext);
		btnLeft3.setVisibility(GONE);
		left.addView(btnLeft3, new LinearLayout.LayoutParams(dp(24), dp(24)));
		LayoutParams lpLeft = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lpLeft.addRule(ALIGN_PARENT_LEFT);
		lpLeft.addRule(CENTER_VERTICAL);
		addView(left, lpLeft);

		// Children appear in the order they are added, so from left to right the group shows
		// right2, right3 and then the text button at the far edge. GONE children take no space.
		LinearLayout right = new LinearLayout(mContext);
		right.setGravity(Gravity.CENTER_VERTICAL);
		btnRight2 = new ImageButton(mContext);
		btnRight2.setBackgroundColor(Color.TRANSPARENT);
		btnRight2.setImageResource(android.R.drawable.ic_input_add);
		btnRight2.setVisibility(GONE);
		right.addView(btnRight2, new LinearLayout.LayoutParams(dp(40), dp(40)));
		btnRight3 = new ImageButton(mContext);
		btnRight3.setBackgroundColor(Color.TRANSPARENT);
		btnRight3.setVisibility(GONE);
		right.addView(btnRight3, new LinearLayout.LayoutParams(dp(40), dp(40)));
		btnRight = new Button(mContext);
		btnRight.setBackgroundColor(Color.TRANSPARENT);
		btnRight.setTextColor(Color.WHITE);
		btnRight.setVisibility(GONE);
		right.addView(btnRight, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		LayoutParams lpRight = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lpRight.addRule(ALIGN_PARENT_RIGHT);
		lpRight.addRule(CENTER_VERTICAL);
		addView(right, lpRight);

		// The title is centered on the bar itself, not between the side groups, so it stays in the
		// middle whether or not the side buttons are shown.
		tvTitle = new TextView(mContext);
		tvTitle.setTextColor(Color.WHITE);
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tvTitle.setSingleLine(true);
		tvTitle.setGravity(Gravity.CENTER);
		LayoutParams lpTitle = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lpTitle.addRule(CENTER_IN_PARENT);
		addView(tvTitle, lpTitle);
	}

	/**
	 * Rounds to the nearest pixel: 48 dp at density 3.0 gives (int)(144 + 0.5) = 144 px.
	 */
	private int dp(float value) {
		return StaticData.dip2px(mContext, value);
	}

	/** Visibility of the left button, the title, the right2 button and the right button. */
	public void setCommonTitle(int leftVisibility, int titleVisibility, int right2Visibility, int rightVisibility) {
		btnLeft.setVisibility(leftVisibility);
		tvTitle.setVisibility(titleVisibility);
		btnRight2.setVisibility(right2Visibility);
		btnRight.setVisibility(rightVisibility);
	}

	public void setTitleText(int resId) {
		tvTitle.setText(resId);
	}

	public void setTitleText(String text) {
		tvTitle.setText(text);
	}

	public void setBtnLefticon(int resId) {
		btnLeft.setImageResource(resId);
	}

	public void setBtnLeftOnclickListener(OnClickListener listener) {
		btnLeft.setOnClickListener(listener);
	}

	/** Icon of the second left button, sizeDp square. */
	public void setBtnLefticon3(int resId, int sizeDp) {
		btnLeft3.setImageResource(resId);
		setSize(btnLeft3, sizeDp, sizeDp);
	}

	public void showbtnleft3(int visibility) {
		btnLeft3.setVisibility(visibility);
	}

	public void setbtnleft3size(Context context, int widthDp, int heightDp) {
		setSize(btnLeft3, widthDp, heightDp);
	}

	/**
	 * The view must already have layout params, which initView gives every child. Only width and
	 * height change, and the other LinearLayout settings are kept.
	 */
	private void setSize(View view, int widthDp, int heightDp) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = dp(widthDp);
		lp.height = dp(heightDp);
		view.setLayoutParams(lp);
	}

	/**
	 * Only sets the text. The button starts GONE, so it stays hidden until setCommonTitle or
	 * setBtnRight makes it visible.
	 */
	public void setBtnRightText(int resId) {
		btnRight.setText(resId);
	}

	/** Shows the right button as an icon of sizeDp square instead of text. */
	public void setBtnRight(int resId, int sizeDp) {
		// setCompoundDrawables uses the bounds as set, so they are given here. With sizeDp 24 at
		// density 2.0 the icon is 48 by 48 px.
		Drawable drawable = getResources().getDrawable(resId);
		drawable.setBounds(0, 0, dp(sizeDp), dp(sizeDp));
		// Clearing the text leaves only the icon in the left drawable slot. The button is then
		// shown even if it was hidden before.
		btnRight.setText("");
		btnRight.setCompoundDrawables(drawable, null, null, null);
		btnRight.setVisibility(VISIBLE);
	}

	public void setBtnRightOnclickListener(OnClickListener listener) {
		btnRight.setOnClickListener(listener);
	}

	public void showbtnright2(int visibility) {
		btnRight2.setVisibility(visibility);
	}

	public void setBtnRight2OnclickListener(OnClickListener listener) {
		btnRight2.setOnClickListener(listener);
	}

	public void setbtnright3(int resId) {
		btnRight3.setImageResource(resId);
	}

	public void showbtnright3(int visibility) {
		btnRight3.setVisibility(visibility);
	}

	public void setBtnRight3OnclickListener(OnClickListener listener) {
		btnRight3.setOnClickListener(listener);
	}
}
