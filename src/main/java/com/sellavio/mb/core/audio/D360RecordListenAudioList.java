package com.sellavio.mb.core.audio;

import java.util.LinkedList;

/**
 * Audio frames queued between the stream and the phone: the listen list holds frames received
 * from the camera waiting to be played, the record list holds microphone frames waiting to be
 * sent to the camera (talk). Both are emptied when a video session ends.
 */
public class D360RecordListenAudioList {
	public static final LinkedList<byte[]> listenList = new LinkedList<byte[]>();
	public static final LinkedList<byte[]> recordList = new LinkedList<byte[]>();

	public static void clearListenList() {
		synchronized (listenList) {
			listenList.clear();
		}
	}

	public static void clearRecordList() {
		synchronized (recordList) {
			recordList.clear();
		}
	}
}
