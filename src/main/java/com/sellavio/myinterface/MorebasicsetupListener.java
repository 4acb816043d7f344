package com.sellavio.myinterface;

/** Tells the device-settings fragment that the network-alarm state was refreshed. */
public interface MorebasicsetupListener {
	void onnetworkingRefresh();
}
