package com.sellavio.common;

/**
 * Gives the highest alarm tid the app already holds, so an alarm query fetches only newer ones.
 */
public interface IGetAlarmMaxTid {
    long IGetAlarmMaxTid();
}
