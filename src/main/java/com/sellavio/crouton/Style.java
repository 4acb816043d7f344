package com.sellavio.crouton;

import android.graphics.Color;

/** Look of a {@link Crouton}: background and text colour. */
public class Style {
	/** an error or refusal */
	public static final Style ALERT = new Style(Color.parseColor("#CC0000"), Color.WHITE);
	/** a success */
	public static final Style CONFIRM = new Style(Color.parseColor("#669900"), Color.WHITE);
	/** a neutral notice */
	public static final Style INFO = new Style(Color.parseColor("#AAAAAA"), Color.WHITE);
	/** the "bind your phone" reminder, tapped to close */
	public static final Style BINDMOBALTER = new Style(Color.parseColor("#10bce8"), Color.WHITE);

	public final int backgroundColor;
	public final int textColor;

	public Style(int backgroundColor, int textColor) {
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
	}
}
