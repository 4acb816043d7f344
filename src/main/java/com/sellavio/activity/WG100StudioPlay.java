package com.sellavio.activity;

/**
 * Live video of the devices whose type has bit 0x80 (WG100 gateway / studio). DevListFragment
 * prepares the stream exactly as for VideoPlay (GetuiApplication.videoplay_DevInfo,
 * video_playing_dev_type and the connect broadcast) before opening it, so it plays with
 * VideoPlay's screen and controls.
 */
public class WG100StudioPlay extends VideoPlay {
}
