/*
 * Filters the hub's zone list by zone type into a list screen. onResume refills detectors and the
 * row texts in the same order, so a row's position indexes detectors in the click handler. The
 * list is rebuilt on every resume, which keeps it in step with changes made on the chart screen.
 */
package com.sellavio.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.gxsCharts.CircleChartActivity;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.StaticData;

import java.util.ArrayList;

/**
 * Lists one hub's detectors of one kind, opened with DevID and ZoneType ("a0" gas, "a1" CO, "16"
 * formaldehyde; the case of the letter is ignored). Each row shows the detector's name and zone
 * ID; a tap opens its ring-chart screen (CircleChartActivity).
 */
public class HardWareListActivity extends BaseActivity {

	private Context mContext;
	private String currentDevID, currentZoneType;
	private ListView listView;
	private TextView tv_nothing;
	/**
	 * Same order as the visible rows; the click handler reads it by row position, so it must be
	 * refilled together with the adapter.
	 */
	private final ArrayList<SmartHomeDevInfo> detectors = new ArrayList<SmartHomeDevInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Finishes before building any view; onResume then runs with null views.
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
			return;
		}
		currentDevID = getIntent().getStringExtra("DevID");
		currentZoneType = getIntent().getStringExtra("ZoneType");

		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_title = new TextView(mContext);
		tv_title.setTextSize(20);
		// Title is the hub's name, looked up from currentDevID.
		tv_title.setText(GxsUtil.getDEVname(mContext, currentDevID));
		tv_nothing = new TextView(mContext);
		tv_nothing.setText("No detector of this kind on this device");
		listView = new ListView(mContext);
		root.addView(tv_title);
		root.addView(tv_nothing);
		// Height 0 with weight 1 lets the list take the height left under the two texts.
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Valid because the adapter rows were built in the same loop that filled
				// detectors.
				SmartHomeDevInfo info = detectors.get(position);
				Intent mIntent = new Intent(mContext, CircleChartActivity.class);
				mIntent.putExtra("ZID", info.getZoneID());
				mIntent.putExtra("DevID", currentDevID);
				mIntent.putExtra("ZoneName", info.getZoneName());
				mIntent.putExtra("AlarmType", info.getZoneAlarmType());
				startActivity(mIntent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so a detector renamed or deleted on the chart screen shows here.
		detectors.clear();
		ArrayList<String> rows = new ArrayList<String>();
		// A null result skips the loop, leaving the list empty and the empty-list text shown.
		ArrayList<SmartHomeDevInfo> zones = GxsUtil.getOnedevzonesInfo(mContext, currentDevID);
		for (int i = 0; zones != null && i < zones.size(); i++) {
			SmartHomeDevInfo info = zones.get(i);
			// Zones with a null ID are skipped; the type comes from GxsUtil.getZoneType on the
			// zone ID.
			if (info.getZoneID() != null && GxsUtil.getZoneType(info.getZoneID()).equalsIgnoreCase(currentZoneType)) {
				detectors.add(info);
				rows.add(info.getZoneName() + "\n" + info.getZoneID());
			}
		}
		tv_nothing.setVisibility(detectors.isEmpty() ? View.VISIBLE : View.GONE);
		// A new adapter is set on each resume rather than updating the old one.
		listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, rows));
	}
}
