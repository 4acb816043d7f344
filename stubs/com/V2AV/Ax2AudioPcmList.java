// Stand-in for the V2AV SDK's buffer of decoded PCM audio of AX2 devices waiting to be played (a FIFO of byte frames).
package com.V2AV;

import java.util.LinkedList;

public class Ax2AudioPcmList {
	private static final LinkedList<byte[]> list = new LinkedList<byte[]>();

	public static synchronized void add(byte[] frame) {
		if (frame != null) {
			list.addLast(frame);
		}
	}

	/** The oldest frame, or null when empty. */
	public static synchronized byte[] poll() {
		return list.pollFirst();
	}

	public static synchronized void clearListenList() {
		list.clear();
	}
}
