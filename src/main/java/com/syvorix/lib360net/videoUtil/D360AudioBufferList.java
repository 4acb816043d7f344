package com.syvorix.lib360net.videoUtil;

import java.util.LinkedList;

/**
 * Audio frames of the D360 stream waiting to be decoded; emptied when a session ends.
 */
public class D360AudioBufferList {
	private static final LinkedList<byte[]> d360AudioList = new LinkedList<byte[]>();

	public static void clearD360AudioList() {
		synchronized (d360AudioList) {
			d360AudioList.clear();
		}
	}
}
