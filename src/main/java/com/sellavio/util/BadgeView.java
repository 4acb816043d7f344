/*
 * Shows a count badge as a red rounded TextView that is put above its target view the first time
 * show is called. The constructor sets white 10sp text, a 16dp minimum width and an 8dp corner
 * radius, so a one-digit count draws as a circle. show calls attach, which swaps the target for a
 * FrameLayout holding the target and the badge. hide only sets GONE, so the wrapper stays in
 * place.
 */
package com.sellavio.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small round count badge shown at the top right corner of a target view (the unread-message
 * mark). The target is wrapped in a FrameLayout the first time, so the badge sits above it.
 */
public class BadgeView extends TextView {
	private final View target;
	private final GradientDrawable background = new GradientDrawable();
	/**
	 * Set once attach has wrapped the target, so repeated show calls never wrap it twice.
	 */
	private boolean attached = false;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		setGravity(Gravity.CENTER);
		int pad = StaticData.dip2px(context, 4);
		setPadding(pad, 0, pad, 0);
		setMinWidth(StaticData.dip2px(context, 16));
		background.setCornerRadius(StaticData.dip2px(context, 8));
		background.setColor(Color.RED);
		setBackgroundDrawable(background);
		setVisibility(View.GONE);
	}

	public void setBadgeBackgroundColor(int color) {
		background.setColor(color);
		invalidate();
	}

	public void show() {
		attach();
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	private void attach() {
		// Without a ViewGroup parent the badge is never added to any layout, so show only changes
		// its own visibility.
		if (attached || target == null || !(target.getParent() instanceof ViewGroup)) {
			return;
		}
		ViewGroup parent = (ViewGroup) target.getParent();
		// The wrapper takes the target's index and layout params, so the parent places it where
		// the target was. The target is removed first because a view can have only one parent.
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		parent.removeView(target);
		FrameLayout container = new FrameLayout(getContext());
		parent.addView(container, index, lp);
		container.addView(target, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				StaticData.dip2px(getContext(), 16), Gravity.TOP | Gravity.RIGHT));
		attached = true;
	}
}
