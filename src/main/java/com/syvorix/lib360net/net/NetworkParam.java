package com.syvorix.lib360net.net;

/**
 * Network parameters handed to the native parameter test (LibNet360.lib360TestSetParam); the
 * native side reads it as it is. Nothing in Java fills it yet.
 */
public class NetworkParam {
}
