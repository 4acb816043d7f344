package com.sellavio.addhardware;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.Constant;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;

import java.util.ArrayList;

import et.song.remotestar.ActivityMain;

/**
 * First step of adding a virtual IR remote (TV, air conditioner, fan or set-top box) from
 * Choose_hardware. The remote needs an RF/IR transponder (zone type 18) on a hub that is online
 * or on the LAN; the user picks one, and the remote screen (et.song.remotestar.ActivityMain) opens
 * with the caller's extras (action 2 = new remote, Project, Username, SVR, name, mDeviceIndex,
 * choosetype) plus DEVID, ZoneID, MainDevName, MainZoneName and an empty UUID of the chosen
 * transponder.
 */
public class Add_Virtual_Remote_Showing extends BaseActivity {

	private Context mContext;
	private final ArrayList<SmartHomeDevInfo> transponders = new ArrayList<SmartHomeDevInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
			return;
		}
		final Intent from = getIntent();
		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_title = new TextView(mContext);
		tv_title.setTextSize(20);
		tv_title.setText(from.getStringExtra("name"));
		TextView tv_info = new TextView(mContext);
		ListView listView = new ListView(mContext);
		Button btn_cancel = new Button(mContext);
		btn_cancel.setText(android.R.string.cancel);
		root.addView(tv_title);
		root.addView(tv_info);
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(btn_cancel);
		setContentView(root);

		ArrayList<String> rows = new ArrayList<String>();
		ArrayList<SmartHomeDevInfo> zones = GxsUtil.getsmarthomedevInfoes(mContext, 5, 1);
		for (int i = 0; zones != null && i < zones.size(); i++) {
			SmartHomeDevInfo info = zones.get(i);
			if (Constant.RF_IR_MODE.equals(GxsUtil.getZoneType(info.getZoneID()))
					&& (GxsUtil.isOnline(info.getDevID()) || GxsUtil.isLANOnline(info.getDevID()))) {
				transponders.add(info);
				rows.add(info.getZoneName() + " (" + GxsUtil.getDEVname(mContext, info.getDevID()) + ")");
			}
		}
		tv_info.setText(transponders.isEmpty() ? "Add an online RF/IR transponder first"
				: "Choose the RF/IR transponder that will control it");
		listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SmartHomeDevInfo info = transponders.get(position);
				Intent intent = new Intent(mContext, ActivityMain.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtras(from);
				intent.putExtra("DEVID", info.getDevID());
				intent.putExtra("UUID", "");
				intent.putExtra("ZoneID", info.getZoneID());
				intent.putExtra("MainDevName", GxsUtil.getDEVname(mContext, info.getDevID()));
				intent.putExtra("MainZoneName", info.getZoneName());
				ToastUtil.gxsLog("addhw", "virtual remote on " + info.getDevID() + "/" + info.getZoneID());
				startActivity(intent);
				finish();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
