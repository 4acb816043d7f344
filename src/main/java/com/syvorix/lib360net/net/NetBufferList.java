package com.syvorix.lib360net.net;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Buffers of the live stream: received video frames per channel and the frames queued for a
 * local recording. Both are emptied when a session ends.
 */
public class NetBufferList {
	private static final Map<Integer, LinkedList<byte[]>> mapList = new HashMap<Integer, LinkedList<byte[]>>();
	private static final LinkedList<byte[]> recordList = new LinkedList<byte[]>();

	public static void clearMapList() {
		synchronized (mapList) {
			mapList.clear();
		}
	}

	public static void clearRecordList() {
		synchronized (recordList) {
			recordList.clear();
		}
	}
}
