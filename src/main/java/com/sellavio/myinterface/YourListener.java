package com.sellavio.myinterface;

/** Tells the device-list fragment that something changed: str names what ("webList", "runtime", "refresh", "clearimageloader"), decivetype the list it concerns. */
public interface YourListener {
	void onSomeChange(String str, int decivetype);
}
