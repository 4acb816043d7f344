/*
 * Builds a 16 kHz mono PCM clip from the stored Wi-Fi text and plays it on a background thread
 * through a static AudioTrack. A Handler on the thread that created the fragment updates the
 * status line before and after each run. The volatile playing flag allows one playback at a time,
 * so pressing Send again during a run does nothing. stopflag, set by Next or when the view is
 * destroyed, ends the wait loop early so the track is stopped and released.
 */
package com.sellavio.fragment;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;

import java.io.UnsupportedEncodingException;

/**
 * Add-device step that hands the Wi-Fi settings to the camera by sound. The text
 * "SSID\nPASSWORD\nSETID" (GetuiApplication.CONNETING_WIFI_*) is played as tones, one per 4-bit
 * nibble (1000 Hz + nibble * 200 Hz, 60 ms each) between a 4400 Hz start and a 4600 Hz end tone.
 * It plays once on entry and again on "Send again"; "Next" goes to the waiting step
 * ("waiting_ok").
 */
public class AddNewDeviceSendSoundFragment extends FragmentTemplete {

	private static final String TAG = "AddNewDeviceSendSoundFragment";
	private static final int SAMPLE_RATE = 16000;
	/**
	 * Each tone lasts 60 ms, which at 16000 samples per second is 16000 * 60 / 1000 = 960 samples.
	 */
	private static final int TONE_MS = 60;

	private Context mContext;
	private TextView tv_state;
	/**
	 * This flag is written by both the UI thread and the playback thread, so it is volatile; it is
	 * true while a playback thread is running.
	 */
	private volatile boolean playing = false;
	/**
	 * Polled by the playback thread every 50 ms to end the wait before the clip is over.
	 */
	private volatile boolean stopflag = false;

	/**
	 * The Handler is created without a Looper, so it binds to the thread that constructs the
	 * fragment, and messages posted from the playback thread are handled there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (tv_state != null) {
				// what 0 is posted when playback starts; any other value is posted when it has
				// ended.
				tv_state.setText(msg.what == 0 ? "Sending the Wi-Fi settings by sound..." : "Sent. Wait for the camera's prompt tone, then press Next.");
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		GetuiApplication.is_in_adddev_father_flag = false;
		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_info = new TextView(mContext);
		tv_info.setText("Hold the phone close to the camera and turn the media volume up.");
		tv_state = new TextView(mContext);
		Button btn_again = new Button(mContext);
		btn_again.setText("Send again");
		Button btn_next = new Button(mContext);
		btn_next.setText("Next");
		root.addView(tv_info);
		root.addView(tv_state);
		root.addView(btn_again);
		root.addView(btn_next);
		btn_again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playSound();
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ends any running playback before moving on, so the tones stop when the next step
				// is shown.
				stopflag = true;
				GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment,
						"waiting_ok");
			}
		});
		// The first send starts as soon as the page is built, without a button press.
		playSound();
		return root;
	}

	@Override
	public void onDestroyView() {
		// Lets the playback thread leave its wait loop and release the track when the page goes
		// away.
		stopflag = true;
		super.onDestroyView();
	}

	/** The PCM samples for the Wi-Fi settings, as described in the class comment. */
	static short[] buildSamples(String text) {
		byte[] data;
		try {
			// UTF-8 sends a non-ASCII SSID or password as its multi-byte form, and each byte then
			// becomes two tones.
			data = text.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			data = text.getBytes();
		}
		int perTone = SAMPLE_RATE * TONE_MS / 1000;
		// One start tone, two tones per byte and one end tone. For the 3-byte text "a\nb" that is
		// (3*2+2)*960 = 7680 samples, about 0.48 s.
		short[] pcm = new short[(data.length * 2 + 2) * perTone];
		int pos = 0;
		pos = tone(pcm, pos, perTone, 4400);
		for (byte b : data) {
			// The high nibble is sent first, and & 0x0F drops the sign bits of a negative byte.
			// Byte 0x41 gives 1000+4*200 = 1800 Hz, then 1000+1*200 = 1200 Hz. Nibbles 0 to 15
			// span 1000 to 4000 Hz, below the 4400 and 4600 Hz markers.
			pos = tone(pcm, pos, perTone, 1000 + ((b >> 4) & 0x0F) * 200);
			pos = tone(pcm, pos, perTone, 1000 + (b & 0x0F) * 200);
		}
		tone(pcm, pos, perTone, 4600);
		return pcm;
	}

	/**
	 * Writes count samples of a sine at freq starting at pos, at 80% of full scale, and returns
	 * the next free index. The phase restarts at zero for each tone because i starts at 0.
	 */
	private static int tone(short[] pcm, int pos, int count, double freq) {
		for (int i = 0; i < count; i++) {
			pcm[pos + i] = (short) (Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE) * Short.MAX_VALUE * 0.8);
		}
		return pos + count;
	}

	private void playSound() {
		if (playing) {
			return;
		}
		playing = true;
		// The text is read from the shared fields at the moment of the press, on the calling
		// thread.
		final String text = GetuiApplication.CONNETING_WIFI_SSID + "\n" + GetuiApplication.CONNETING_WIFI_PASSWORD + "\n"
				+ GetuiApplication.CONNETING_WIFI_SETID;
		handler.sendEmptyMessage(0);
		new Thread(new Runnable() {
			@Override
			public void run() {
				AudioTrack track = null;
				try {
					short[] pcm = buildSamples(text);
					// 16-bit little-endian PCM, written as bytes
					byte[] bytes = new byte[pcm.length * 2];
					// Low byte first, as 16-bit PCM expects.
					for (int i = 0; i < pcm.length; i++) {
						bytes[2 * i] = (byte) pcm[i];
						bytes[2 * i + 1] = (byte) (pcm[i] >> 8);
					}
					// In MODE_STATIC with a buffer the size of the whole clip, the full clip must
					// be written before play().
					track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
							AudioFormat.ENCODING_PCM_16BIT, bytes.length, AudioTrack.MODE_STATIC);
					track.write(bytes, 0, bytes.length);
					track.play();
					// The end time comes from the clip length: 7680 samples / 16000 = 480 ms.
					long end = System.currentTimeMillis() + pcm.length * 1000L / SAMPLE_RATE;
					while (!stopflag && System.currentTimeMillis() < end) {
						Thread.sleep(50);
					}
					track.stop();
				} catch (Exception e) {
					ToastUtil.gxsLog("add", TAG + " play failed " + e);
				} finally {
					if (track != null) {
						track.release();
					}
					// Runs even after an exception, so playing is cleared and Send again works
					// again.
					playing = false;
					handler.sendEmptyMessage(1);
				}
			}
		}).start();
	}
}
