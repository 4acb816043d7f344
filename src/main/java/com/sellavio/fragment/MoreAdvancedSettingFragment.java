/*
 * Builds the volume page in code and keeps each device's audio parameters in a preference file
 * named "dev_id_" plus the device id. The sliders are filled from that file when the view is
 * built. Save copies their positions into GetuiApplication and broadcasts an audio XML that
 * repeats the stored codec fields next to the new volumes. The stored MICVOL and SPKVOL change
 * only when savesucceedchange runs; getdata moves the sliders back to the stored values.
 * currentdevID is read once, so the page stays on that device even if the shared choice changes
 * later.
 */
package com.sellavio.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.set.Video_parameter_Set;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.Constant;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

/**
 * Advanced settings of the chosen device (GetuiApplication.Choosed_DevID): microphone and speaker
 * volume (0-100), and the way to the picture settings (Video_parameter_Set). Save sends an AUDIO set-param XML tagged devID%volume_set_flag; the host
 * activity calls savesucceedchange on the "255" success reply and getdata on a failure.
 */
public class MoreAdvancedSettingFragment extends FragmentTemplete {

	private Context mContext;
	/**
	 * The device id is captured when the view is built, not on each save.
	 */
	private String currentdevID;
	private SeekBar mic_seekbar, spk_seekbar;
	private TextView tv_mic, tv_spk;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		currentdevID = GetuiApplication.Choosed_DevID;
		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		tv_mic = new TextView(mContext);
		mic_seekbar = new SeekBar(mContext);
		tv_spk = new TextView(mContext);
		spk_seekbar = new SeekBar(mContext);
		// Both sliders use the 0 to 100 range of the volume values.
		mic_seekbar.setMax(100);
		spk_seekbar.setMax(100);
		// A single listener serves both sliders and refreshes both labels on any change, including
		// setProgress calls from getdata.
		SeekBar.OnSeekBarChangeListener showvalue = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				showvalues();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		};
		mic_seekbar.setOnSeekBarChangeListener(showvalue);
		spk_seekbar.setOnSeekBarChangeListener(showvalue);

		Button btn_save = new Button(mContext);
		btn_save.setText(R.string.save);
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The volume is sent only when the network check passes.
				if (GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) {
					sendvolume();
				}
			}
		});
		Button btn_picture = new Button(mContext);
		btn_picture.setText(R.string.video_parameter_set);
		btn_picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, Video_parameter_Set.class));
			}
		});
		root.addView(tv_mic);
		root.addView(mic_seekbar);
		root.addView(tv_spk);
		root.addView(spk_seekbar);
		root.addView(btn_save);
		root.addView(btn_picture);
		// Runs after the sliders and labels exist, which getdata and showvalues need.
		getdata();
		return root;
	}

	private void showvalues() {
		tv_mic.setText("MIC " + mic_seekbar.getProgress());
		tv_spk.setText("SPK " + spk_seekbar.getProgress());
	}

	private String readparam(String key) {
		// Reads key from the current device's preference file; a missing value becomes 0 through
		// toint.
		return PreferenceUtil.readString(mContext, "dev_id_" + currentdevID, key);
	}

	private void sendvolume() {
		// The positions being sent are copied into shared fields before the broadcast.
		GetuiApplication.mic_seekbar_getProgress = mic_seekbar.getProgress();
		GetuiApplication.spk_seekbar_getProgress = spk_seekbar.getProgress();
		// PUC_ID++ uses the current value as this message's id and advances the shared counter for
		// the next message.
		String xml = MakeXML.getAUDIO_Xml(GetuiApplication.PUC_ID++ + "", readparam("AUDIOTYPE"), readparam("AUDIOCODE"),
				readparam("AUDIOSAMPLERATE"), readparam("AUDIOSAMPLESIZE"), mic_seekbar.getProgress() + "",
				spk_seekbar.getProgress() + "");
		// The tag pairs the device id with the volume-set flag, so a reply can be matched to this
		// request.
		MakeXML.sendGXSBordcast(xml, currentdevID + "%" + Constant.Volume_SetTAG);
	}

	/** Shows the volumes stored for the device (after a failed set, the old ones). */
	public void getdata() {
		// The host may call this before the view has been built; in that case there is nothing to
		// update.
		if (mic_seekbar == null) {
			return;
		}
		mic_seekbar.setProgress(toint(readparam("MICVOL")));
		spk_seekbar.setProgress(toint(readparam("SPKVOL")));
		showvalues();
	}

	/** The device accepted the new volumes: store them as the device's values. */
	public void savesucceedchange() {
		if (mic_seekbar == null) {
			return;
		}
		// Stores the current slider positions, which match what was sent unless the sliders were
		// moved after Save.
		PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "MICVOL", String.valueOf(mic_seekbar.getProgress()));
		PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "SPKVOL", String.valueOf(spk_seekbar.getProgress()));
		ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Volume_set_success));
	}

	/**
	 * Null, empty or non-numeric text gives 0, so the slider starts at zero.
	 */
	private static int toint(String value) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return 0;
		}
	}
}
