package com.sellavio.lib360.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.V2AV.D2gVideoList;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.FileUtil;
import com.sellavio.common.SendBroadcast;
import com.sellavio.data.DatabaseContext;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.photo.PhotoMessage;
import com.sellavio.util.AXLog;
import com.taldaza.sdkinterface.LibAnxinVideo;
import com.syvorix.lib360net.net.HandlerVideo;
import com.syvorix.lib360net.net.NetBufferList;
import com.yfMp4v2.D360SynControl;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the video of the device being watched: a render thread takes each frame from the
 * stream buffer (an encoded picture: NetBufferList for the D360 streams, D2gVideoList for the
 * AX2 stream), draws it scaled to the view, reports the first frame of each stream ("video
 * connected", or "SD-card playback started" for a recording) and the received rate once a
 * second, hands the frame to a running recording, and saves the frame shown when a snapshot or
 * the device's list thumbnail is asked for. Finished recordings are listed with the photos.
 */
public class PlaySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private static final String TAG = "PlaySurfaceView";

	/** Set true to save the next frame as a photo (answered by B_TakePhotosSuccess_REQ). */
	public static boolean takePictrueLock = false;
	/** Set true to save the next frame as the device's thumbnail in the device list. */
	public static boolean takePictrueDevIcon = false;
	/** True while frames are being shown. */
	public static boolean _playState = false;
	/** True once the first frame of the current connection has been shown. */
	public static boolean bfirstFrame = false;
	/** When the current playback started (ms). */
	public static long playBackTimeMills = 0;

	/** Size of the video frames, 0 before the first frame. */
	public int mWidth = 0;
	public int mHeigh = 0;

	private volatile boolean running = false;
	private volatile boolean surfaceReady = false;
	private volatile Thread renderThread = null;
	private Bitmap lastFrame = null;
	/** HandlerVideo.streamSerial of the stream whose frames are shown. */
	private int shownSerial = -1;

	public PlaySurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);
		D360SynControl.setRecordListener(RECORD_LISTENER);
	}

	public PlaySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		D360SynControl.setRecordListener(RECORD_LISTENER);
	}

	/** A finished recording is listed with the photos and reported (B_RecordFlieState_REQ). */
	private static final D360SynControl.RecordListener RECORD_LISTENER = new D360SynControl.RecordListener() {
		@Override
		public void onRecordFile(String path, boolean ok) {
			if (ok) {
				File file = new File(path);
				ok = saveRow(new Date(file.lastModified()), "video", file.getParent() + "/", file.getName());
			}
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_RecordFlieState_REQ,
					BroadcastType.I_RecordFlieState, ok ? "YES" : "NO");
		}
	};

	/**
	 * Starts showing frames (again); a render thread already running is kept.
	 */
	public synchronized void startupPlayVideo() {
		bfirstFrame = false;
		_playState = true;
		if (renderThread != null && renderThread.isAlive()) {
			return;
		}
		running = true;
		renderThread = new Thread(new Runnable() {
			@Override
			public void run() {
				renderLoop();
			}
		}, TAG);
		renderThread.start();
	}

	/**
	 * Stops the render thread; the view shows nothing more until startupPlayVideo.
	 */
	public synchronized void destroySurface() {
		running = false;
		_playState = false;
		if (renderThread != null) {
			renderThread.interrupt();
			renderThread = null;
		}
	}

	private void renderLoop() {
		long bytes = 0;
		long lastReport = System.currentTimeMillis();
		while (running && renderThread == Thread.currentThread()) {
			byte[] frame = NetBufferList.pollVideo();
			if (frame == null) {
				frame = D2gVideoList.poll();
			}
			if (frame == null) {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					continue;
				}
			} else {
				bytes += frame.length;
				if (shownSerial != HandlerVideo.streamSerial) {
					shownSerial = HandlerVideo.streamSerial;
					bfirstFrame = false;
				}
				D360SynControl.putVideoFrame(frame);
				Bitmap bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length);
				if (bitmap != null) {
					showFrame(bitmap);
				}
			}
			long now = System.currentTimeMillis();
			if (now - lastReport >= 1000) {
				SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_ReportBitrate_REQ,
						BroadcastType.I_ReportBitrate, String.valueOf(bytes * 1000 / 1024 / (now - lastReport)));
				bytes = 0;
				lastReport = now;
			}
		}
	}

	private void showFrame(Bitmap bitmap) {
		lastFrame = bitmap;
		mWidth = bitmap.getWidth();
		mHeigh = bitmap.getHeight();
		if (!bfirstFrame) {
			bfirstFrame = true;
			if (HandlerVideo.lastStreamType == HandlerVideo.SD_VIDEO) {
				SendBroadcast.getInstance().sendSDVideoPlayState("YES");
			} else {
				SendBroadcast.getInstance().sendVideoPlayState("YES");
			}
		}
		if (surfaceReady) {
			SurfaceHolder holder = getHolder();
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					canvas.drawColor(Color.BLACK);
					canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
		if (takePictrueLock) {
			takePictrueLock = false;
			boolean ok = savePhoto(bitmap);
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_TakePhotosSuccess_REQ,
					BroadcastType.I_TakePhotosSuccess, ok ? "YES" : "NO");
		}
		if (takePictrueDevIcon) {
			takePictrueDevIcon = false;
			String devID = GetuiApplication.videoplay_DevInfo.getDevID();
			if (devID != null) {
				saveJpeg(bitmap, new File(BroadcastType.recentChatDir + devID + BroadcastType.recentChatTail));
			}
		}
	}

	/**
	 * Saves the frame under the photo folder and lists it with the account's photos.
	 */
	private boolean savePhoto(Bitmap bitmap) {
		Date now = new Date();
		String devID = GetuiApplication.videoplay_DevInfo.getDevID();
		// a caller of the SDK picks the folder with LibAnxinVideo.InitImagStorageDir
		String dir = LibAnxinVideo.getImageStorageDir().length() > 0
				? new File(LibAnxinVideo.getImageStorageDir()).getPath() + "/" : FileUtil.getSDphotoPath();
		String fileName = devID + "_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now) + ".jpg";
		if (!saveJpeg(bitmap, new File(dir + fileName))) {
			return false;
		}
		return saveRow(now, "pic", dir, fileName);
	}

	/** Lists a saved file of the device being watched with the account's photos and videos. */
	private static boolean saveRow(Date now, String fileType, String dir, String fileName) {
		String devID = GetuiApplication.videoplay_DevInfo.getDevID();
		String devName = GetuiApplication.videoplay_DevInfo.getdevName();
		PhotoMessage photo = new PhotoMessage();
		photo.setDevID(devID);
		photo.setFileType(fileType);
		photo.setDevLocation(devName);
		photo.setDevName(devName);
		photo.setTakedyear(new SimpleDateFormat("yyyy", Locale.US).format(now));
		photo.setTakedmonth(new SimpleDateFormat("MM", Locale.US).format(now));
		photo.setTakedday(new SimpleDateFormat("dd", Locale.US).format(now));
		photo.setTakedTime(new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
		photo.setStorePath(dir);
		photo.setUserName(GetuiApplication.UserName);
		photo.setFileName(fileName);
		try {
			DatabaseContext db = GetuiApplication.getDatabaseContext();
			db.savePotoInfo(photo);
		} catch (Exception e) {
			AXLog.e(TAG, "photo row not saved " + e);
			return false;
		}
		return true;
	}

	private static boolean saveJpeg(Bitmap bitmap, File file) {
		FileOutputStream out = null;
		try {
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (Exception e) {
			AXLog.e(TAG, "save " + file + " failed " + e);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					AXLog.e(TAG, "close " + e);
				}
			}
		}
	}

	/** The screen showing this view went away: its render thread ends with it. */
	@Override
	protected void onDetachedFromWindow() {
		destroySurface();
		super.onDetachedFromWindow();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		surfaceReady = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
	}
}
