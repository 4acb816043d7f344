package com.syvorix.lib360net.Data;

/**
 * Timeouts (ms) used for the cloud login, the same as the device-list request.
 */
public class TestData {
    public static int recTimeout = 15000;
    public static int sendTimeout = 15000;
}
