/*
 * Callback that asks the listener to show or hide a bottom bar.
 */
package com.calvedor;

public interface ShowHideBottomLiistner {
	void buttom_bar_show(boolean show);
}
