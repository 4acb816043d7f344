package com.CalneDor.AppBasic;

import com.syvorix.lib360net.Util.UtilYF;

/**
 * Base of the CalneDor API classes: gives them the SDK's logging and string checks
 * (Log, getLineInfo, StringValidity and the log levels) unqualified.
 */
public class PLog extends UtilYF {
}
