// Stand-in for the V2AV SDK's buffer of decoded-stream video frames of AX2 devices (a FIFO of byte frames).
package com.V2AV;

import java.util.LinkedList;

public class D2gVideoList {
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

	public static synchronized int size() {
		return list.size();
	}

	public static synchronized void cleanmD2gVideoList() {
		list.clear();
	}
}
