package com.sellavio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.FragmentTemplete;

/**
 * Add-device help shown when the phone has no Wi-Fi: the camera can only be configured over a 2.4 GHz Wi-Fi, so the user turns Wi-Fi on and returns to the Wi-Fi form.
 */
public class AddNewDeviceNoWIFIShowFragment extends FragmentTemplete {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GetuiApplication.is_in_adddev_father_flag = false;
		return AddNewDeviceSetFragment.stepPage(getActivity(), "The phone is not connected to a Wi-Fi. Turn on Wi-Fi, join the 2.4 GHz network the camera should use, then try again.",
				"Try again", "wifi", "Back", "Choose_type");
	}
}
