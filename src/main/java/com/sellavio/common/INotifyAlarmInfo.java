package com.sellavio.common;

/**
 * Receives each new alarm; returns 0 when it was taken.
 */
public interface INotifyAlarmInfo {
    int NotifyAlarmInfo(AlarmMsg bean);
}
