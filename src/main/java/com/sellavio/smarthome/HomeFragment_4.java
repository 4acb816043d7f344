package com.sellavio.smarthome;

import com.sellavio.addhardware.FragmentEvent;

/**
 * Page 4 of the smart-home pager. Its tab (tv_tab_4) is hidden, so SmartHomeFragment only keeps
 * the field and never creates this page.
 */
public class HomeFragment_4 extends FragmentEvent {
}
