package com.syvorix.lib360net.Data;

/**
 * Enumerations of the SDK API and their codes for the native layer.
 */
public class HHEnum {
    /** Pan/tilt direction of a multi-channel (MULV3) PTZ command. */
    public enum PTZMULV3DIR {
        UP, DOWN, LEFT, RIGHT
    }

    /**
     * Direction code passed to the native MULV3PTZControl: UP 1, DOWN 2, LEFT 3, RIGHT 4 (the
     * same numbering LibAnxinVideo.PTZControl sends for single devices). -1 for null.
     */
    public static int JavaMulPtzToCPtz(PTZMULV3DIR direction) {
        if (direction == null) return -1;
        switch (direction) {
            case UP: return 1;
            case DOWN: return 2;
            case LEFT: return 3;
            case RIGHT: return 4;
            default: return -1;
        }
    }
}
