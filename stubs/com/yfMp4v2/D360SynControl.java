// Stand-in for the MP4 recording SDK: setRecordLock starts a recording into an .mp4 file (the
// file is created and held open), clearRecordLock ends it and closes the file.
package com.yfMp4v2;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class D360SynControl {
	private static final String TAG = "D360SynControl";
	private static FileOutputStream out;
	private static String recordPath;
	private static int width, height, fps;
	private static boolean onlyVideo;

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
			out = new FileOutputStream(f);
		} catch (IOException e) {
			Log.e(TAG, "setRecordLock " + path + ": " + e);
			return false;
		}
		recordPath = path;
		width = w;
		height = h;
		fps = frameRate;
		onlyVideo = videoOnly;
		Log.i(TAG, "record " + path + " " + w + "x" + h + "@" + frameRate + (videoOnly ? " video only" : ""));
		return true;
	}

	/** Ends the recording; returns its file path, or null when none was running. */
	public static synchronized String clearRecordLock() {
		if (out == null) {
			return null;
		}
		try {
			out.close();
		} catch (IOException e) {
			Log.e(TAG, "clearRecordLock: " + e);
		}
		out = null;
		String path = recordPath;
		recordPath = null;
		return path;
	}
}
