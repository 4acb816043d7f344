package com.sellavio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.FragmentTemplete;

/**
 * Add-device step for the 503, 603 and VH104D models: check the device's LED. Flashing goes on to the Wi-Fi form ("wifi"); not flashing goes to the reset help ("set").
 */
public class AddNewDeviceLedShowFragment extends FragmentTemplete {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GetuiApplication.is_in_adddev_father_flag = false;
		return AddNewDeviceSetFragment.stepPage(getActivity(), "Power on the device and wait about 30 seconds. Is its indicator LED flashing quickly?",
				"The LED is flashing", "wifi", "The LED is not flashing", "set", "Back", "Choose_type");
	}
}
