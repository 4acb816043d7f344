package com.sellavio.myinterface;

/** Tells the settings screen to reload what it shows (info "refresh"). */
public interface SettingListener {
	void onSettingBack(String info, int i);
}
