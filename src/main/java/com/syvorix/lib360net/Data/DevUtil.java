package com.syvorix.lib360net.Data;

/**
 * Device kinds and stream connect modes used by the LAN and PUA parsers.
 */
public class DevUtil {
    /** Kind of a discovered device; DiscoverDeviceNode stores the ordinal. */
    public enum DevType {
        IPC, D360
    }

    /**
     * How a stream reaches the device, best first: same LAN, device on a public address, the
     * phone's mapped port, or relay through the forward server.
     */
    public enum ConnectMode {
        LANC, TCPC, TCPS, FWD
    }
}
