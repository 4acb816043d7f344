package com.sellavio.bean;

/**
 * An entry of the alarm-choice list of the device settings. The settings screen only keeps the
 * list; nothing reads an entry's fields yet.
 */
public class AlarmChooseItem {
}
