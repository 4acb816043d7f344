package com.syvorix.lib360net.Util;

/**
 * What a device type code supports. Codes as the app uses them: 10 and 659464 are
 * AX2 (generation 1) recorders; 32, 48-57, 128, 144, 4161-4166 and 0x08000030-0x08000037
 * are generation-2 devices; 4161-4166 are hubs with external (encoder) channels, of which
 * 4161 and 4164 also have four local channels.
 */
public class HHDeviceType {
    /** Local channels ahead of the external ones on types with local channels. */
    public static final int LOCAL_CHANNELS = 4;

    /**
     * Stream generation: 2 for the generation-2 types listed above, 1 for any other known type
     * (AX2 stream), -1 for an unknown type (0 or negative).
     */
    public static int productGeneration(int type) {
        if (type <= 0) return -1;
        if (type == 32 || (type >= 48 && type <= 57) || type == 128 || type == 144
                || (type >= 4161 && type <= 4166)
                || (type >= 0x08000030 && type <= 0x08000037)) {
            return 2;
        }
        return 1;
    }

    /** Device category: 1 = camera/hub with a cloud (PUA) connection, 0 = unknown type. */
    public static int DeviceCatroy(int type) {
        return type > 0 ? 1 : 0;
    }

    /**
     * Channels of the product: LOCAL_CHANNELS for the multi-channel types (recorders 10 and
     * 659464, hubs 4161-4166), 1 for single-channel devices.
     */
    public static int getProductChanel(int type) {
        if (type == 10 || type == 659464 || isSupportExterChn(type)) return LOCAL_CHANNELS;
        return 1;
    }

    /** True for the hubs that take external (encoder) channels, 4161-4166. */
    public static boolean isSupportExterChn(int type) {
        return type >= 4161 && type <= 4166;
    }

    /** True for the hubs whose own channels come before the external ones: 4161 and 4164. */
    public static boolean supportLocalChannel(int type) {
        return type == 4161 || type == 4164;
    }

    /** True when the device has video: every known (positive) type code. */
    public static boolean supportVideoFunction(long type) {
        return type > 0 && productGeneration((int) type) > 0;
    }
}
