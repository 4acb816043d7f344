package com.sellavio.myinterface;

/** Tells the alarm-message fragment to change what it shows (info: the filter, i: its index). */
public interface EditPushListener {
	void onEditPushChange(String info, int i);
}
