package com.syvorix.lib360net.Data;

/**
 * Result of the last backup-data update time query (LibJson.pareBackUpdateTime).
 */
public class YFData {
    public static String backDataBackTime = "";
    public static long backUpdateTimeId = 0;
}
