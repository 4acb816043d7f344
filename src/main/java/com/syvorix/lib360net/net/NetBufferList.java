package com.syvorix.lib360net.net;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Buffers of the live stream: received video frames per channel and the frames queued for a
 * local recording. Both are emptied when a session ends.
 */
public class NetBufferList {
	/** Frames kept per channel while nobody draws them; older ones are dropped. */
	private static final int MAX_FRAMES = 30;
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

	/** Queues a received video frame of channel chn. */
	public static void addVideo(int chn, byte[] frame) {
		synchronized (mapList) {
			LinkedList<byte[]> list = mapList.get(chn);
			if (list == null) {
				list = new LinkedList<byte[]>();
				mapList.put(chn, list);
			}
			if (list.size() >= MAX_FRAMES) {
				list.removeFirst();
			}
			list.addLast(frame);
		}
	}

	/** The oldest queued video frame (of any channel: one stream plays at a time), or null. */
	public static byte[] pollVideo() {
		synchronized (mapList) {
			for (LinkedList<byte[]> list : mapList.values()) {
				if (!list.isEmpty()) {
					return list.removeFirst();
				}
			}
			return null;
		}
	}
}
