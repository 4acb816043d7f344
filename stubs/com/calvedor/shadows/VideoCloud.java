// Stand-in for the video side of the cameras, behind commonnet's stream natives, the
// single-device (AX2) SDK and the SD-card session SDK: per camera its pan/tilt position and the
// moves it was told, the talk audio it received, its privacy mode and its SD-card recordings,
// and the one video session the phone has open. A session draws its frames (a moving test
// picture showing the device, the time and the pan/tilt position, compressed as JPEG, the format
// PlaySurfaceView decodes) and a short tone as audio, and hands them to the path the real
// library feeds: HandlerVideo for the D360 streams, the V2AV queues for the AX2 stream.
package com.calvedor.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.V2AV.Ax2AudioPcmList;
import com.V2AV.D2gVideoList;
import com.d360.sdSession.D360SDPlaybackList;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.RecorListInfo;
import com.sellavio.common.SendBroadcast;
import com.syvorix.lib360net.net.HandlerVideo;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VideoCloud {
	/** Frames a second the cameras send. */
	public static final int FPS = 15;

	/** The video side of one camera. */
	public static class Camera {
		/** Pan and tilt position in steps (right and down are positive). */
		public int pan;
		public int tilt;
		/** Moves the camera was told, in order ("UP", "LEFT", ...). */
		public final List<String> moves = new ArrayList<String>();
		/** Bytes of talk audio the camera received. */
		public long talkBytes;
		/** Phone id allowed to watch while in privacy mode; null when privacy mode is off. */
		public String secretUser;
		/** SD-card recordings, {start, end} in seconds since 1970. */
		public final List<long[]> recordings = new ArrayList<long[]>();
	}

	private static final Map<String, Camera> cameras = new LinkedHashMap<String, Camera>();
	private static Session session;

	public static synchronized Camera camera(String devID) {
		Camera c = cameras.get(devID);
		if (c == null) {
			c = new Camera();
			cameras.put(devID, c);
		}
		return c;
	}

	/** Forgets every camera and ends the open session. */
	public static synchronized void reset() {
		stop();
		cameras.clear();
	}

	/** The open session: device, channel, quality, whether recorded, its position. */
	public static synchronized Session current() {
		return session;
	}

	/**
	 * Opens live video of devID (quality 0 fluent, 1 HD) for phone; ax2 sends it to the AX2
	 * queues. 0 when open, -1 unknown device, -2 offline, -4 privacy mode for another phone.
	 */
	public static synchronized int openLive(String devID, int chn, int quality, String phone, boolean ax2) {
		int err = check(devID, phone);
		if (err < 0) {
			return err;
		}
		boolean fromSD = session != null && session.sdTime > 0 && session.devID.equals(devID);
		boolean newDevice = session == null || !session.devID.equals(devID);
		stop();
		session = new Session(devID, chn, quality, 0, phone, ax2);
		if (fromSD) {
			broadcast(BroadcastType.B_SDStreamToRTStream_REQ, BroadcastType.I_SDStreamToRTStream, "YES");
		}
		if (!ax2 && (newDevice || fromSD)) {
			reportRecordings(devID);
		}
		session.start();
		return 0;
	}

	/**
	 * Opens the SD-card recording of devID playing at startSec, or the next one after it. Asked
	 * for a time after its last recording, the camera streams what it sees now (live video).
	 * 0 when open, errors as openLive.
	 */
	public static synchronized int openSD(String devID, int chn, long startSec, String phone) {
		int err = check(devID, phone);
		if (err < 0) {
			return err;
		}
		long at = -1;
		for (long[] r : sortedRecordings(devID)) {
			if (startSec <= r[1]) {
				at = Math.max(startSec, r[0]);
				break;
			}
		}
		if (at < 0) {
			return openLive(devID, chn, 0, phone, false);
		}
		stop();
		session = new Session(devID, chn, 0, at, phone, false);
		session.start();
		return 0;
	}

	/** Ends the open session, if any. */
	public static synchronized void stop() {
		if (session != null) {
			session.stopped = true;
			session.thread.interrupt();
			session = null;
		}
	}

	/** Talk audio for the camera of the open session; the bytes taken, -1 without a session. */
	public static synchronized int talk(int len) {
		if (session == null) {
			return -1;
		}
		camera(session.devID).talkBytes += len;
		return len;
	}

	/**
	 * Turns devID: command 1 up, 2 down, 3 left, 4 right, 5-8 the diagonals (up-left, up-right,
	 * down-left, down-right), or a Pelco-D command "ff01..." as the second-generation cameras
	 * take it. The direction moved (1-8), -1 for an unknown device or command.
	 */
	public static synchronized int ptz(String devID, String pelco, int command) {
		Cloud.Device d = Cloud.device(devID);
		if (d == null || !d.online) {
			return -1;
		}
		if (pelco != null && pelco.length() >= 8 && pelco.toLowerCase(Locale.US).startsWith("ff")) {
			int cmd2 = Integer.parseInt(pelco.substring(6, 8), 16);
			command = (cmd2 & 0x08) != 0 ? 1 : (cmd2 & 0x10) != 0 ? 2 : (cmd2 & 0x04) != 0 ? 3 : (cmd2 & 0x02) != 0 ? 4 : 0;
		}
		String[] names = { "UP", "DOWN", "LEFT", "RIGHT", "UP_LEFT", "UP_RIGHT", "DOWN_LEFT", "DOWN_RIGHT" };
		int[] dx = { 0, 0, -1, 1, -1, 1, -1, 1 };
		int[] dy = { -1, 1, 0, 0, -1, -1, 1, 1 };
		if (command < 1 || command > 8) {
			return -1;
		}
		Camera c = camera(devID);
		c.pan += dx[command - 1];
		c.tilt += dy[command - 1];
		c.moves.add(names[command - 1]);
		return command;
	}

	/** Puts a recording on the camera's card; an open session of it hears of it at once. */
	public static synchronized void addRecording(String devID, long startSec, long endSec) {
		camera(devID).recordings.add(new long[] { startSec, endSec });
		if (session != null && session.devID.equals(devID) && !session.ax2) {
			RecorListInfo r = new RecorListInfo();
			r.setStartTime(startSec);
			r.setEndTime(endSec);
			D360SDPlaybackList.setD360SDPlaybackAddList(r);
			broadcast(BroadcastType.B_AddRecRecordUpdate_REQ, BroadcastType.I_AddRecRecordUpdate, "YES");
		}
	}

	private static int check(String devID, String phone) {
		Cloud.Device d = Cloud.device(devID);
		if (d == null) {
			return -1;
		}
		if (!d.online) {
			return -2;
		}
		String secret = camera(devID).secretUser;
		if (secret != null && !secret.equals(phone)) {
			return -4;
		}
		return 0;
	}

	private static List<long[]> sortedRecordings(String devID) {
		List<long[]> list = new ArrayList<long[]>(camera(devID).recordings);
		java.util.Collections.sort(list, new java.util.Comparator<long[]>() {
			@Override
			public int compare(long[] a, long[] b) {
				return Long.compare(a[0], b[0]);
			}
		});
		return list;
	}

	/** The card's list as the SD-card session SDK keeps it, announced to the app. */
	private static void reportRecordings(String devID) {
		D360SDPlaybackList.clearAll();
		for (long[] r : sortedRecordings(devID)) {
			RecorListInfo info = new RecorListInfo();
			info.setStartTime(r[0]);
			info.setEndTime(r[1]);
			D360SDPlaybackList.setD360SDPlaybackCurrentList(info);
		}
		broadcast(BroadcastType.B_CurrentRecRecordUpdate_REQ, BroadcastType.I_CurrentRecRecordUpdate, "YES");
	}

	private static void broadcast(String action, String key, String value) {
		SendBroadcast.getInstance().sendBroadcastAPI(action, key, value);
	}

	/** One open video session; its thread sends FPS frames a second until stopped or dropped. */
	public static class Session {
		public final String devID;
		public final int chn;
		public final int quality;
		public final boolean ax2;
		public final String phone;
		/** Position of a recording being played (s), 0 for live video. */
		public volatile long sdTime;
		public volatile int frames;
		volatile boolean stopped;
		final Thread thread;

		Session(String devID, int chn, int quality, long sdTime, String phone, boolean ax2) {
			this.devID = devID;
			this.chn = chn;
			this.quality = quality;
			this.sdTime = sdTime;
			this.phone = phone;
			this.ax2 = ax2;
			this.thread = new Thread(new Runnable() {
				@Override
				public void run() {
					loop();
				}
			}, "VideoCloud-" + devID);
		}

		void start() {
			if (!ax2) {
				HandlerVideo.onStreamStart(sdTime > 0 ? HandlerVideo.SD_VIDEO : HandlerVideo.RT_VIDEO);
			}
			thread.start();
		}

		public boolean isOpen() {
			return !stopped;
		}

		private void loop() {
			long sdMillis = sdTime * 1000;
			while (!stopped) {
				String drop = dropReason();
				if (drop != null) {
					end(drop);
					return;
				}
				long now = System.currentTimeMillis();
				long shown = sdTime > 0 ? sdMillis : now;
				byte[] frame = draw(shown);
				byte[] audio = tone(frames);
				if (ax2) {
					if (D2gVideoList.size() < 30) {
						D2gVideoList.add(frame);
						Ax2AudioPcmList.add(audio);
					}
				} else {
					// A stream stopped while this frame was drawn sends nothing more.
					synchronized (VideoCloud.class) {
						if (stopped) {
							return;
						}
						HandlerVideo.onStreamPacket(chn, sdTime > 0 ? HandlerVideo.SD_VIDEO : HandlerVideo.RT_VIDEO, shown, frame);
						HandlerVideo.onStreamPacket(chn, HandlerVideo.RT_AUDIO, shown, audio);
					}
				}
				frames++;
				if (sdTime > 0) {
					sdMillis += 1000 / FPS;
					long next = nextRecordedSecond(sdMillis / 1000);
					if (next < 0) {
						end("SD");
						return;
					}
					if (next != sdMillis / 1000) {
						sdMillis = next * 1000;
					}
					sdTime = sdMillis / 1000;
				}
				try {
					Thread.sleep(1000 / FPS);
				} catch (InterruptedException e) {
					return;
				}
			}
		}

		/** "0" when the camera went offline, "1" when it went into privacy mode, else null. */
		private String dropReason() {
			Cloud.Device d = Cloud.device(devID);
			if (d == null || !d.online) {
				return "0";
			}
			String secret = camera(devID).secretUser;
			return secret != null && !secret.equals(phone) ? "1" : null;
		}

		/** The second itself if it is recorded, the start of the next recording, or -1. */
		private long nextRecordedSecond(long sec) {
			synchronized (VideoCloud.class) {
				for (long[] r : sortedRecordings(devID)) {
					if (sec <= r[1]) {
						return Math.max(sec, r[0]);
					}
				}
			}
			return -1;
		}

		/** The stream ended by itself: the library tells the app why. */
		private void end(String why) {
			synchronized (VideoCloud.class) {
				if (stopped) {
					return;
				}
				stopped = true;
				if (session == this) {
					session = null;
				}
			}
			if (why.equals("SD")) {
				broadcast(BroadcastType.B_ConnectSDStream_RESP, BroadcastType.I_ConnectSDStream, "NO");
			} else if (sdTime > 0) {
				broadcast(BroadcastType.B_SDLinkDisconnected_REQ, BroadcastType.I_SDLinkDisconnected, why);
			} else {
				broadcast(BroadcastType.B_RTVideoDisconnect_REQ, BroadcastType.I_RTVideoDisconnect, why);
			}
		}

		/** The test picture: a bar moving across, a dot at the pan/tilt position, a caption. */
		private byte[] draw(long timeMs) {
			int w = quality == 1 ? 640 : 320;
			int h = w * 9 / 16;
			Camera cam;
			synchronized (VideoCloud.class) {
				cam = camera(devID);
			}
			Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bmp);
			c.drawColor(sdTime > 0 ? 0xFF203050 : 0xFF205030);
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(0xFFFFC000);
			int x = (frames * 8) % w;
			c.drawRect(x, 0, x + w / 10, h, p);
			p.setColor(Color.RED);
			c.drawCircle(w / 2 + Math.max(-w / 2, Math.min(w / 2, cam.pan * 10)),
					h / 2 + Math.max(-h / 2, Math.min(h / 2, cam.tilt * 10)), h / 12, p);
			p.setColor(Color.WHITE);
			p.setTextSize(h / 10);
			String when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMs));
			c.drawText(devID + (sdTime > 0 ? " SD " : " LIVE ") + when, 8, h / 8 + 4, p);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
			bmp.recycle();
			return out.toByteArray();
		}

		/** One frame's worth of a 440 Hz tone, 16-bit mono PCM at 8 kHz. */
		private static byte[] tone(int n) {
			int samples = 8000 / FPS;
			byte[] pcm = new byte[samples * 2];
			for (int i = 0; i < samples; i++) {
				short v = (short) (3000 * Math.sin(2 * Math.PI * 440 * (n * samples + i) / 8000.0));
				pcm[2 * i] = (byte) v;
				pcm[2 * i + 1] = (byte) (v >> 8);
			}
			return pcm;
		}
	}
}
