package com.syvorix.lib360net.Data;

/**
 * Network types reported in PUA net info (netType) and NAT info.
 */
public class PUA_NET_TYPE {
    /** Public address. */
    public static final int PNT_Global = 1;
    /** Behind a NAT with a UPnP port mapping. */
    public static final int PNT_UPNP = 2;
}
