package com.syvorix.lib360net.net;

import com.sellavio.common.GlobalArea;
import com.sellavio.mb.core.audio.D360RecordListenAudioList;
import com.syvorix.lib360net.Util.UtilYF;

/**
 * State of the D360 live video: the type of the last stream packet and the reconnect thread.
 * The library's receive thread hands each packet of the open stream (live or SD-card) to
 * onStreamPacket: video frames go to NetBufferList for PlaySurfaceView, audio to the listen
 * list for Agency. Talk frames recorded by Agency go back to the camera through sendSpeak.
 */
public class HandlerVideo {
	/** Packet types of the stream: live video, audio, and SD-card (recorded) video. */
	public static final int RT_VIDEO = 128;
	public static final int RT_AUDIO = 129;
	public static final int SD_VIDEO = 140;

	/** Type of the last stream packet received; 0 after a reset. */
	public static int lastStreamType = 0;
	/** Set true to make the reconnect thread stop at its next check. */
	public static boolean d360VideoReconnectThreadFlage = false;
	/** The running reconnect thread, or null. */
	static Thread reconnectThread = null;
	/** Counts the streams opened; a new value means the next frame is a first frame. */
	public static volatile int streamSerial = 0;
	/** Where the open stream runs (LAN or internet) and its channel, for sending talk. */
	public static volatile boolean streamOnLan = false;
	public static volatile int streamChn = 0;

	/** Wakes the reconnect thread so it sees d360VideoReconnectThreadFlage at once. */
	public static void InterruptReconnectThread() {
		Thread t = reconnectThread;
		if (t != null) {
			t.interrupt();
		}
	}

	/** The library opened a stream (live or SD-card) whose packets follow. */
	public static void onStreamStart(int type) {
		lastStreamType = type;
		streamSerial++;
		UtilYF.Log(UtilYF.KeyProcess, "HandlerVideo", UtilYF.getLineInfo() + " stream " + streamSerial + " type " + type);
	}

	/** One packet of the open stream; timeMs is the time the frame was taken. */
	public static void onStreamPacket(int chn, int type, long timeMs, byte[] data) {
		if (data == null) {
			return;
		}
		if (type == RT_AUDIO) {
			synchronized (D360RecordListenAudioList.listenList) {
				if (D360RecordListenAudioList.listenList.size() < 50) {
					D360RecordListenAudioList.listenList.add(data);
				}
			}
			return;
		}
		lastStreamType = type;
		GlobalArea.setSDPlayerTime(type == SD_VIDEO ? timeMs : 0);
		NetBufferList.addVideo(chn, data);
	}

	/** Sends the talk frames recorded so far to the camera of the open stream. */
	public static void sendSpeak() {
		LibNet360 ln360 = LibNet360.getInstance();
		while (true) {
			byte[] frame;
			synchronized (D360RecordListenAudioList.recordList) {
				frame = D360RecordListenAudioList.recordList.poll();
			}
			if (frame == null) {
				return;
			}
			int ret = streamOnLan ? ln360.New360LANSendSpeak(frame, frame.length, streamChn)
					: ln360.New360WANSendSpeak(frame, frame.length, streamChn);
			if (ret < 0) {
				UtilYF.Log(UtilYF.SeriousError, "HandlerVideo", UtilYF.getLineInfo() + " send speak failed " + ret);
			}
		}
	}
}
