package com.sellavio.smarthome;

/**
 * Control screen of a smart light / scene switch (zone type 19), opened from the accessory lists
 * with ZID, DevID and ZoneName. It is driven like the zero-fire switch: the same 1-3 channel
 * K_20X_OPT commands chosen by the switch type in the zone's action bits (8193-8196), the same
 * state bits and the same details screen, so it reuses ZeroLightSwitchMainActivity as is.
 */
public class SwitchMainActivity extends ZeroLightSwitchMainActivity {
}
