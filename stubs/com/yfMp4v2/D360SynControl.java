// Stand-in for the MP4 recording SDK: setRecordLock starts a recording into an .mp4 file, every
// decoded frame handed to putVideoFrame while it runs is written as one sample (the stand-in's
// frames are JPEG pictures, so the file is an MP4 with a Motion-JPEG video track), and
// clearRecordLock writes the index (moov), closes the file and reports it to the listener.
package com.yfMp4v2;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class D360SynControl {
	private static final String TAG = "D360SynControl";
	private static final int TIMESCALE = 1000;

	/** Told about each finished recording: its path and whether it holds any frame. */
	public interface RecordListener {
		void onRecordFile(String path, boolean ok);
	}

	private static RecordListener listener;
	private static RandomAccessFile out;
	private static String recordPath;
	private static int width, height, fps;
	private static boolean onlyVideo;
	private static long mdatStart;
	private static final List<Integer> sizes = new ArrayList<Integer>();
	private static final List<Long> times = new ArrayList<Long>();

	public static synchronized void setRecordListener(RecordListener l) {
		listener = l;
	}

	/** Starts recording to path; false if a recording runs already or the file can't be created. */
	public static synchronized boolean setRecordLock(String path, int w, int h, int frameRate, boolean videoOnly) {
		if (out != null || path == null) {
			return false;
		}
		try {
			File f = new File(path);
			if (f.getParentFile() != null) {
				f.getParentFile().mkdirs();
			}
			out = new RandomAccessFile(f, "rw");
			out.setLength(0);
			out.write(box("ftyp", concat("isom".getBytes("US-ASCII"), int32(0x200), "isomiso2mp41".getBytes("US-ASCII"))));
			mdatStart = out.getFilePointer();
			out.write(int32(8));
			out.write("mdat".getBytes("US-ASCII"));
		} catch (IOException e) {
			Log.e(TAG, "setRecordLock " + path + ": " + e);
			out = null;
			return false;
		}
		recordPath = path;
		width = w;
		height = h;
		fps = frameRate > 0 ? frameRate : 15;
		onlyVideo = videoOnly;
		sizes.clear();
		times.clear();
		Log.i(TAG, "record " + path + " " + w + "x" + h + "@" + frameRate + (videoOnly ? " video only" : ""));
		return true;
	}

	public static synchronized boolean isRecording() {
		return out != null;
	}

	/** Writes one decoded frame (a JPEG picture) to the running recording; ignored when none runs. */
	public static synchronized void putVideoFrame(byte[] frame) {
		if (out == null || frame == null) {
			return;
		}
		try {
			out.write(frame);
			sizes.add(frame.length);
			times.add(System.currentTimeMillis());
		} catch (IOException e) {
			Log.e(TAG, "putVideoFrame: " + e);
		}
	}

	/** Ends the recording; returns its file path, or null when none was running. */
	public static synchronized String clearRecordLock() {
		if (out == null) {
			return null;
		}
		boolean ok = !sizes.isEmpty();
		try {
			long end = out.getFilePointer();
			out.seek(mdatStart);
			out.write(int32((int) (end - mdatStart)));
			out.seek(end);
			out.write(moov());
			out.close();
		} catch (IOException e) {
			Log.e(TAG, "clearRecordLock: " + e);
			ok = false;
		}
		out = null;
		String path = recordPath;
		recordPath = null;
		Log.i(TAG, "recorded " + sizes.size() + " frames to " + path);
		if (listener != null) {
			listener.onRecordFile(path, ok);
		}
		return path;
	}

	/** The index of the file: one video track, one chunk holding every sample. */
	private static byte[] moov() throws IOException {
		int n = sizes.size();
		int last = TIMESCALE / fps;
		long duration = 0;
		ByteArrayOutputStream stts = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(stts);
		d.writeInt(0);
		d.writeInt(n);
		for (int i = 0; i < n; i++) {
			int delta = i + 1 < n ? (int) Math.max(1, times.get(i + 1) - times.get(i)) : last;
			duration += delta;
			d.writeInt(1);
			d.writeInt(delta);
		}
		ByteArrayOutputStream stsz = new ByteArrayOutputStream();
		d = new DataOutputStream(stsz);
		d.writeInt(0);
		d.writeInt(0);
		d.writeInt(n);
		for (int s : sizes) {
			d.writeInt(s);
		}
		byte[] sampleEntry = concat(new byte[6], int16(1), new byte[16], int16(width), int16(height),
				int32(0x00480000), int32(0x00480000), int32(0), int16(1), new byte[32], int16(0x18), int16(0xFFFF));
		byte[] stbl = box("stbl", concat(
				box("stsd", concat(int32(0), int32(1), box("jpeg", sampleEntry))),
				box("stts", stts.toByteArray()),
				box("stsc", concat(int32(0), int32(1), int32(1), int32(n), int32(1))),
				box("stsz", stsz.toByteArray()),
				box("stco", concat(int32(0), int32(1), int32((int) mdatStart + 8)))));
		byte[] minf = box("minf", concat(
				box("vmhd", concat(int32(1), new byte[8])),
				box("dinf", box("dref", concat(int32(0), int32(1), box("url ", int32(1))))),
				stbl));
		byte[] mdia = box("mdia", concat(
				box("mdhd", concat(int32(0), int32(0), int32(0), int32(TIMESCALE), int32((int) duration), int16(0x55C4), int16(0))),
				box("hdlr", concat(int32(0), int32(0), "vide".getBytes("US-ASCII"), new byte[12], "VideoHandler\0".getBytes("US-ASCII"))),
				minf));
		byte[] tkhd = box("tkhd", concat(int32(3), int32(0), int32(0), int32(1), int32(0), int32((int) duration),
				new byte[8], int16(0), int16(0), int16(0), int16(0), matrix(), int32(width << 16), int32(height << 16)));
		byte[] mvhd = box("mvhd", concat(int32(0), int32(0), int32(0), int32(TIMESCALE), int32((int) duration),
				int32(0x00010000), int16(0x0100), new byte[10], matrix(), new byte[24], int32(2)));
		return box("moov", concat(mvhd, box("trak", concat(tkhd, mdia))));
	}

	private static byte[] matrix() {
		return concat(int32(0x00010000), int32(0), int32(0), int32(0), int32(0x00010000), int32(0), int32(0), int32(0),
				int32(0x40000000));
	}

	private static byte[] box(String type, byte[] body) throws IOException {
		return concat(int32(8 + body.length), type.getBytes("US-ASCII"), body);
	}

	private static byte[] int32(int v) {
		return new byte[] { (byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v };
	}

	private static byte[] int16(int v) {
		return new byte[] { (byte) (v >>> 8), (byte) v };
	}

	private static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			b.write(p, 0, p.length);
		}
		return b.toByteArray();
	}
}
