package com.sellavio.smarthome;

import android.content.Intent;

/**
 * Screen of a door/window lock (zone type 24), opened with ZID and ZoneName. Status, remote
 * open/close, pairing, rename and delete work as for the other smart locks in LockMainActivity;
 * only its record entry differs: the records row opens MLock_Record_Menu instead of
 * Lock_Record_Menu.
 */
public class MLockMainActivity extends LockMainActivity {

	@Override
	public void startActivity(Intent intent) {
		if (intent.getComponent() != null
				&& Lock_Record_Menu.class.getName().equals(intent.getComponent().getClassName())) {
			intent.setClass(this, MLock_Record_Menu.class);
		}
		super.startActivity(intent);
	}
}
