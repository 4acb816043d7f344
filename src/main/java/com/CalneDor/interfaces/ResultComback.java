package com.CalneDor.interfaces;

/**
 * Result of a device setting (e.g. the camera time zone): success and the native code.
 */
public interface ResultComback {
	int Comback(boolean success, int code);
}
