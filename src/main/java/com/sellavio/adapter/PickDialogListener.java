package com.sellavio.adapter;

/**
 * Results of a PickDialog.
 */
public interface PickDialogListener {

	/** The left button (cancel) was tapped; the dialog has closed. */
	void onLeftBtnClick();

	/** The right button (search again) was tapped; the dialog stays open. */
	void onRightBtnClick();

	/** A row was picked; the dialog has closed. itemString is the row's device ID. */
	void onListItemClick(int postion, String itemString);

	/** A row was long-pressed. */
	void onListItemLongClick(int position, String string);

	/** The dialog was cancelled with the back key. */
	void onCancel();
}
