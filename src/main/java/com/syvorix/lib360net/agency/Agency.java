package com.syvorix.lib360net.agency;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.V2AV.Ax2AudioPcmList;
import com.sellavio.mb.core.audio.D360RecordListenAudioList;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.HandlerVideo;

/**
 * Mediator of the live session's audio. While started it plays the camera's audio frames
 * (D360RecordListenAudioList.listenList, or Ax2AudioPcmList for an AX2 stream) unless listening is muted, and, while talk is on
 * (speak not muted), records the microphone into D360RecordListenAudioList.recordList for the
 * stream layer to send (HandlerVideo.sendSpeak). Frames are 16-bit mono PCM at 8 kHz. Video is drawn by PlaySurfaceView.
 */
public class Agency {
	private static final String TAG = "Agency";
	private static final int SAMPLE_RATE = 8000;
	/** Microphone frame: 40 ms. */
	private static final int RECORD_FRAME_BYTES = SAMPLE_RATE * 2 / 25;

	private static Agency mMediator = null;

	private volatile boolean running = false;
	private volatile boolean listenMuted = false;
	private volatile boolean speakMuted = true;
	private int devType = -1;
	private Thread listenThread = null;
	private Thread speakThread = null;

	/** The one mediator of the app. */
	public static synchronized Agency getMediator() {
		if (mMediator == null) {
			mMediator = new Agency();
		}
		return mMediator;
	}

	/** Starts the audio of a session with a device of this type; talk starts muted. */
	public synchronized void start(int type) {
		stop();
		devType = type;
		running = true;
		speakMuted = true;
		listenThread = new Thread("AgencyListen") {
			public void run() {
				listenLoop();
			}
		};
		listenThread.start();
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " start devType " + devType);
	}

	/** Ends the session's audio and empties both audio queues. */
	public synchronized void stop() {
		running = false;
		stopSpeakThread();
		if (listenThread != null) {
			listenThread.interrupt();
			listenThread = null;
		}
		D360RecordListenAudioList.clearListenList();
		D360RecordListenAudioList.clearRecordList();
	}

	/** Silences the camera audio (frames are dropped). */
	public void MuteListen() {
		listenMuted = true;
	}

	/** Plays the camera audio again. */
	public void disableMuteListen() {
		listenMuted = false;
	}

	/** Plays the camera audio again after talk (intercom) ends. */
	public void disableMuteListenEx() {
		D360RecordListenAudioList.clearListenList();
		listenMuted = false;
	}

	/** Ends talk: the microphone is no longer recorded. */
	public synchronized void MuteSpeak() {
		speakMuted = true;
		stopSpeakThread();
	}

	/** Starts talk: the microphone is recorded for sending to the camera. */
	public synchronized void disableMuteSpeak() {
		speakMuted = false;
		if (running && speakThread == null) {
			speakThread = new Thread("AgencySpeak") {
				public void run() {
					speakLoop();
				}
			};
			speakThread.start();
		}
	}

	private void stopSpeakThread() {
		if (speakThread != null) {
			speakThread.interrupt();
			speakThread = null;
		}
	}

	private void listenLoop() {
		AudioTrack track = null;
		try {
			int min = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
			track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, Math.max(min, RECORD_FRAME_BYTES * 4), AudioTrack.MODE_STREAM);
			track.play();
			while (running && !Thread.currentThread().isInterrupted()) {
				byte[] frame;
				synchronized (D360RecordListenAudioList.listenList) {
					frame = D360RecordListenAudioList.listenList.poll();
				}
				if (frame == null) {
					frame = Ax2AudioPcmList.poll();
				}
				if (frame == null) {
					Thread.sleep(10);
				} else if (!listenMuted) {
					track.write(frame, 0, frame.length);
				}
			}
		} catch (InterruptedException e) {
			// stopped
		} catch (Exception e) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " audio output failed " + e);
		} finally {
			if (track != null) {
				try {
					track.stop();
				} catch (Exception ignored) {
				}
				track.release();
			}
		}
	}

	private void speakLoop() {
		AudioRecord record = null;
		try {
			int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
			record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, Math.max(min, RECORD_FRAME_BYTES * 4));
			record.startRecording();
			while (running && !speakMuted && !Thread.currentThread().isInterrupted()) {
				byte[] frame = new byte[RECORD_FRAME_BYTES];
				int n = record.read(frame, 0, frame.length);
				if (n > 0) {
					synchronized (D360RecordListenAudioList.recordList) {
						D360RecordListenAudioList.recordList.add(n == frame.length ? frame : java.util.Arrays.copyOf(frame, n));
					}
					HandlerVideo.sendSpeak();
				}
			}
		} catch (Exception e) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " microphone failed " + e);
		} finally {
			if (record != null) {
				try {
					record.stop();
				} catch (Exception ignored) {
				}
				record.release();
			}
		}
	}
}
