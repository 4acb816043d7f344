package com.sellavio.lib360.video;

import com.V2AV.Ax2AudioPcmList;
import com.V2AV.D2gAudioList;
import com.V2AV.D2gVideoList;

/**
 * Buffers of the AX2 (first generation) stream on the app side, and whether its receive
 * thread has ended.
 */
public class HandlerSystemEnv {
	/**
	 * True while no AX2 receive thread runs; the thread sets it false while it receives.
	 */
	public static boolean aX2GetStreamThreadExitState = true;

	/**
	 * Drops every video frame and audio block still buffered.
	 */
	public static void cleanAx2Buffer() {
		D2gVideoList.cleanmD2gVideoList();
		D2gAudioList.cleanmD2gAudioList();
		Ax2AudioPcmList.clearListenList();
	}
}
