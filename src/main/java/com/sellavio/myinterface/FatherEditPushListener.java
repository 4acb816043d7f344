package com.sellavio.myinterface;

/** Tells the alarm-message container that the back key was pressed while it shows. */
public interface FatherEditPushListener {
	void onEditPushBack(String info, int i);
}
