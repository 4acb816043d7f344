package com.CalneDor.interfaces;

/**
 * Result of an asynchronous CalneDor call: success, and the code (0 or the error code).
 */
public interface BaseComback {
	int Comback(boolean success, int code);
}
