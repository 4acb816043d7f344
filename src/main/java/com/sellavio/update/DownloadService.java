/*
 * Downloads an update APK on its own thread, started by the first bind that carries a URL, and
 * reports to one listener through a Handler on the main looper. onBind picks the target file in
 * GxsUpdateUtil.getApkDir, falling back to "update.apk" when no name is given, and download
 * streams the response body into it. Every listener call runs in a posted runnable that reads
 * onProgressListener only when it runs, so a listener set after binding still gets the later
 * reports. downloadThread is never cleared, so any later onBind returns the same binder without
 * starting another download.
 */
package com.sellavio.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUpdateUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bound service that downloads the update APK named by the extras "download_url" and "apkname".
 * Progress goes to the {@link OnProgressListener} on the main thread: onProgress(fraction,
 * current bytes, total bytes) while loading, then onProgress(2) once the file is complete; the
 * file's Uri is left in GetuiApplication.downIdUri and the installer is opened. A download that
 * fails ends with onProgress(-1).
 */
public class DownloadService extends Service {
	private static final String TAG = "DownloadService";

	public interface OnProgressListener {
		/** 2 means the download is complete, -1 that it failed */
		void onProgress(float fraction);

		void onProgress(float fraction, float current, float total);
	}

	public class DownloadBinder extends Binder {
		public DownloadService getService() {
			return DownloadService.this;
		}
	}

	private final DownloadBinder binder = new DownloadBinder();
	/**
	 * Hands every listener call to the main thread, so a listener may update views even though
	 * download runs on a worker thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnProgressListener onProgressListener;
	private Thread downloadThread;

	public void setOnProgressListener(OnProgressListener listener) {
		this.onProgressListener = listener;
	}

	@Override
	public IBinder onBind(Intent intent) {
		final String url = intent.getStringExtra("download_url");
		String apkname = intent.getStringExtra("apkname");
		if (apkname == null || apkname.length() == 0) {
			apkname = "update.apk";
		}
		final File target = new File(GxsUpdateUtil.getApkDir(this), apkname);
		// A null URL starts nothing, and then the listener never hears anything.
		if (url != null && downloadThread == null) {
			downloadThread = new Thread(new Runnable() {
				@Override
				public void run() {
					download(url, target);
				}
			}, TAG);
			downloadThread.start();
		}
		return binder;
	}

	private void download(String url, final File target) {
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			// getContentLength gives -1 when the server sends no length. Then the loop makes no
			// reports, and the final report uses the byte count as the total.
			final long total = conn.getContentLength();
			in = conn.getInputStream();
			out = new FileOutputStream(target);
			byte[] buf = new byte[8192];
			long current = 0;
			long lastReport = 0;
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
				current += n;
				long now = System.currentTimeMillis();
				// Reports at most once per 300 ms. lastReport starts at 0, so the first chunk is
				// reported when the total is known. For example, 1 MB read of 4 MB gives fraction
				// 0.25.
				if (now - lastReport > 300 && total > 0) {
					lastReport = now;
					reportProgress((float) current / total, current, total);
				}
			}
			// Closed before the Uri is published, so the file is complete before the installer is
			// opened. The second close in finally goes through closeQuietly.
			out.close();
			in.close();
			// Final report at fraction 1. When the length was unknown, total equals current, for
			// example (1, 5000, 5000).
			reportProgress(1f, current, total > 0 ? total : current);
			final Uri uri = Uri.fromFile(target);
			GetuiApplication.downIdUri = uri;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (onProgressListener != null) {
						onProgressListener.onProgress(2f);
					}
					try {
						GxsUpdateUtil.installApk(DownloadService.this, uri);
					} catch (Exception e) {
						AXLog.e(TAG, "install failed: " + e);
					}
				}
			});
		} catch (Exception e) {
			// Any exception from connecting, reading or writing ends here, and the listener gets
			// -1 instead of 2.
			AXLog.e(TAG, "download " + url + " failed: " + e);
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (onProgressListener != null) {
						onProgressListener.onProgress(-1f);
					}
				}
			});
		} finally {
			closeQuietly(out);
			closeQuietly(in);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Swallows close errors, so cleanup in finally cannot throw after the result was already
	 * posted.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception ignored) {
			}
		}
	}

	private void reportProgress(final float fraction, final float current, final float total) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (onProgressListener != null) {
					onProgressListener.onProgress(fraction, current, total);
				}
			}
		});
	}
}
