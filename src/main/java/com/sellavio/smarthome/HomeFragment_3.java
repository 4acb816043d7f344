package com.sellavio.smarthome;

import com.sellavio.addhardware.FragmentEvent;

/**
 * Page 3 of the smart-home pager. Its tab (tv_tab_3) is hidden, so SmartHomeFragment only keeps
 * the field and never creates this page.
 */
public class HomeFragment_3 extends FragmentEvent {
}
