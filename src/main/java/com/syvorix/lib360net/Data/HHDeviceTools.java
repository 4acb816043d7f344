package com.syvorix.lib360net.Data;

import com.syvorix.lib360net.Util.HHDeviceType;

/**
 * Channel mapping of multi-channel devices.
 */
public class HHDeviceTools {
    /** A channel as the device addresses it: its index and whether it is a local channel. */
    public static class YFMulChnInfo {
        public int chn;
        /** 1 = the device's own (local) channel, 0 = an external (encoder) channel. */
        public int local;
    }

    /**
     * Maps an app channel number to the device channel. On types with local channels the first
     * four numbers are the local channels and the external channels follow (callers add 4 for an
     * external channel); on other types every channel is external. null for a negative number.
     */
    public static YFMulChnInfo GetISExternChnInfo(int nchn, int devtype) {
        if (nchn < 0) return null;
        YFMulChnInfo info = new YFMulChnInfo();
        if (HHDeviceType.supportLocalChannel(devtype)) {
            if (nchn < HHDeviceType.LOCAL_CHANNELS) {
                info.chn = nchn;
                info.local = 1;
            } else {
                info.chn = nchn - HHDeviceType.LOCAL_CHANNELS;
                info.local = 0;
            }
        } else {
            info.chn = nchn;
            info.local = HHDeviceType.isSupportExterChn(devtype) ? 0 : 1;
        }
        return info;
    }
}
