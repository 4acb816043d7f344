package com.sellavio.smarthome;

/**
 * Details of a light switch (extras ZID, ZoneName, DevID): rename or delete it. Both work exactly
 * as for a socket, including the B_CloseSwitchActivity_REQ broadcast (new name, or
 * "closerefresh" after a delete) that retitles or closes the switch's main screen, so it reuses
 * SocketSubActivity.
 */
public class SwitchSubActivity extends SocketSubActivity {
}
