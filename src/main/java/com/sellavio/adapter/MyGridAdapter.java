/*
 * Shows the user's smart-home devices as a grid of grid_item tiles built from a SmartHomeDevInfo
 * list, each with an icon and the zone name. getView picks the icon in a fixed order. It tries the
 * special full IDs first, then the type code that GxsUtil.getZoneType gives for the zone ID, then
 * wired full IDs, and finally ZoneRes. Tapping a tile's RL_choose area runs ItemListener.
 * ItemListener repeats a similar classification to open the matching screen, passing zone and
 * device IDs as extras. Zones matched only by ZoneRes go through gotoactivity to ActivityMain. The
 * context must be an Activity, because the click paths cast it to start screens and set
 * transitions.
 */
package com.sellavio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.smarthome.Choose_hardware;
import com.sellavio.smarthome.CurtainMainActivity;
import com.sellavio.smarthome.Curtain_updownMainActivity;
import com.sellavio.smarthome.HardWareListActivity;
import com.sellavio.smarthome.HardWare_Sub;
import com.sellavio.smarthome.LockMainActivity;
import com.sellavio.smarthome.MLockMainActivity;
import com.sellavio.smarthome.SwitchMainActivity;
import com.sellavio.smarthome.ZeroLightSwitchMainActivity;
import com.sellavio.util.GxsUtil;
import com.calvedor.R;

import et.song.remotestar.ActivityMain;

import java.util.ArrayList;

public class MyGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context mContext;
	ArrayList<SmartHomeDevInfo> persons;

	/**
	 * Only the inflater, the context and the device list are kept; the list is held as the
	 * caller's object, so edits to it appear after notifyDataSetChanged.
	 */
	public MyGridAdapter(Context mContext, String[] tv_text, int[] imgs,
			ArrayList<SmartHomeDevInfo> persons) {
		inflater = LayoutInflater.from(mContext);
		this.persons = persons;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return persons.size();
	}

	@Override
	public Object getItem(int position) {
		return persons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grid_item, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.tv_item);
			holder.RL_choose = (RelativeLayout) convertView
					.findViewById(R.id.RL_choose);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Binding happens only for a position inside the list; otherwise the row is returned as
		// inflated or recycled, with no new text, icon or listener.
		if (getCount() > position) {
			String ZoneID = persons.get(position).getZoneID();
			int ZoneRes = persons.get(position).getZoneRes();
			String ZoneIDtype = GxsUtil.getZoneType(persons.get(position)
					.getZoneID()); // 截取ID的高八位
			// Order matters here. "FF" and "BBBB" are compared against the whole zone ID before
			// any type code is tried. The eight-character IDs further down are reached only when
			// no type code matched.
			if (ZoneID.equals("FF")) {
				holder.iv.setBackgroundResource(R.drawable.hwadd1);
			} else if(ZoneID.equals("BBBB")){
				holder.iv.setBackgroundResource(R.drawable.hwmore1);
			}else if (ZoneIDtype.equals("23")) {
				holder.iv.setBackgroundResource(R.drawable.control_nor);
			} else if (ZoneIDtype.equals("30")) {
				holder.iv.setBackgroundResource(R.drawable.sos_nor);
			} else if (ZoneIDtype.equals("41")) {
				holder.iv.setBackgroundResource(R.drawable.doorcontact1);
			} else if (ZoneIDtype.equals("20")) {
				holder.iv.setBackgroundResource(R.drawable.btn_welcome);
			} else if (ZoneIDtype.equals("70")) {
				holder.iv.setBackgroundResource(R.drawable.icon_set_lock2);
			} else if (ZoneIDtype.equals("50")) {
				holder.iv.setBackgroundResource(R.drawable.smoke);
			} else if (ZoneIDtype.equals("a0") || ZoneIDtype.equals("A0")) {
				holder.iv.setBackgroundResource(R.drawable.gas1);
			} else if (ZoneIDtype.equals("90") || ZoneIDtype.equals("91")) {
				holder.iv.setBackgroundResource(R.drawable.burglarmesh1);
			} else if (ZoneIDtype.equals("80") || ZoneIDtype.equals("81")) {
				holder.iv.setBackgroundResource(R.drawable.infrared_curtain1);
			} else if (ZoneIDtype.equals("29")) {
				holder.iv.setBackgroundResource(R.drawable.volice_light_nor);
			} else if (ZoneIDtype.equals("11")) {
				holder.iv.setBackgroundResource(R.drawable.stb1);
			} else if (ZoneIDtype.equals("22")) {
				holder.iv.setBackgroundResource(R.drawable.wd3);
			} else if (ZoneIDtype.equals("26")) {
				holder.iv.setBackgroundResource(R.drawable.aurtain_levelers_close);
			} else if (ZoneIDtype.equals("13")) {
				holder.iv.setBackgroundResource(R.drawable.light4);
			} else if (ZoneIDtype.equals("14")) {
				holder.iv.setBackgroundResource(R.drawable.warning_board);
			} else if (ZoneIDtype.equals("A1") || ZoneIDtype.equals("a1")) {
				holder.iv.setBackgroundResource(R.drawable.coa);
			} else if (ZoneIDtype.equals("15")) {
				holder.iv.setBackgroundResource(R.drawable.socket1);
			} else if (ZoneIDtype.equals("16")) {
				if (GetuiApplication.language.equals("en")) {
					holder.iv.setBackgroundResource(R.drawable.hcho);
				} else {
					holder.iv.setBackgroundResource(R.drawable.hcho);
				}
			} else if (ZoneIDtype.equals("17") || ZoneIDtype.equals("27")) {
				holder.iv.setBackgroundResource(R.drawable.doorlock1);
			} else if (ZoneIDtype.equals("17") || ZoneIDtype.equals("28")) {
				holder.iv.setBackgroundResource(R.drawable.doorlock1);
			} else if (ZoneIDtype.equals("24")) {
				holder.iv.setBackgroundResource(R.drawable.ci_li_open);
			} else if (ZoneIDtype.equals("18")) {
				holder.iv.setBackgroundResource(R.drawable.rf_ir_mode1);
			} else if (ZoneIDtype.equals("19")) {
				holder.iv.setBackgroundResource(R.drawable.light4);
			} else if (ZoneIDtype.equals("21")) {
				holder.iv.setBackgroundResource(R.drawable.light4);// 零火开关
			}

			else if (ZoneID.equals("00000000")) {
				holder.iv.setBackgroundResource(R.drawable.pir1);
			}

			else if (ZoneID.equals("0000000A") || ZoneID.equals("0000000a")
					|| ZoneID.equals("0000000B") || ZoneID.equals("0000000b")
					|| ZoneID.equals("0000000C") || ZoneID.equals("0000000c")
					|| ZoneID.equals("0000000D") || ZoneID.equals("0000000d")
					|| ZoneID.equals("0000000E") || ZoneID.equals("0000000e")
					|| ZoneID.equals("0000000F") || ZoneID.equals("0000000f")
					|| ZoneID.equals("00000010") || ZoneID.equals("00000011")
					|| ZoneID.equals("00000001") || ZoneID.equals("00000002")
					|| ZoneID.equals("00000003")) {
				holder.iv.setBackgroundResource(R.drawable.wireddefensezone);
			}

			else if (ZoneID.equals("00000012")) {
				holder.iv.setBackgroundResource(R.drawable.wireddefensezone);
			}

			else {
				if (ZoneRes == 2) {
					holder.iv.setBackgroundResource(R.drawable.television1);
				} else if (ZoneRes == 1) {
					holder.iv.setBackgroundResource(R.drawable.air_condition1);
				} else if (ZoneRes == 3) {
					holder.iv.setBackgroundResource(R.drawable.fan1);
				} else if (ZoneRes == 4) {
					holder.iv.setBackgroundResource(R.drawable.stb1);
				}
			}

			// A new ItemListener is made on each bind, so a recycled tile opens the device it
			// currently shows.
			holder.tv.setText(persons.get(position).getZoneName());
			ItemListener imgcheckListener = new ItemListener(position);
			holder.RL_choose.setOnClickListener(imgcheckListener);
		}

		return convertView;
	}

	/**
	 * Handles a tile click by reading the device at the stored position and starting the screen
	 * for its kind. It reads the list at click time, so the position must still be valid then.
	 */
	class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		};

		public void onClick(View v) {

			// Only clicks coming from an RL_choose view do anything; any other view id is ignored.
			switch (v.getId()) {

			case R.id.RL_choose: {
				// ZONEID holds the type code. Most branches test it, while the wired-zone branch
				// also tests the full ID held in realZONEID.
				String ZONEID = GxsUtil.getZoneType(persons.get(m_position)
						.getZoneID()); // 取高8位


				String realZONEID = persons.get(m_position).getZoneID();
				int Virtual_Zonetype = persons.get(m_position).getZoneRes();
				String uuid = persons.get(m_position).getVirtual_ZoneID();
				String currectDevID = persons.get(m_position).getDevID();
				String Virtual_MainZoneID = persons.get(m_position)
						.getVirtual_MainZoneID();
				int Virtual_ZoneIndex = persons.get(m_position)
						.getVirtual_ZoneIndex();

				// The add tile opens Choose_hardware, with the activity_up and fade_out
				// transition; this needs the context to be an Activity.
				if (ZONEID.equals("FF")) {
					Intent intent = new Intent(mContext,
							Choose_hardware.class);
					// FLAG_ACTIVITY_SINGLE_TOP reuses the target screen if it is already on top of
					// the task instead of stacking a second copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(intent);
					((Activity) mContext).overridePendingTransition(
							R.anim.activity_up, R.anim.fade_out);
				} else if (ZONEID.equals("17") || ZONEID.equals("27")
						|| ZONEID.equals("28")) {
					Intent intent = new Intent(mContext,
							LockMainActivity.class);
					intent.putExtra("ZID", persons.get(m_position).getZoneID());
					intent.putExtra("ZoneName", persons.get(m_position)
							.getZoneName());
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(intent);
				}

				else if (ZONEID.equals("24")) {
					Intent intent = new Intent(mContext,
							MLockMainActivity.class);
					intent.putExtra("ZID", persons.get(m_position).getZoneID());
					intent.putExtra("ZoneName", persons.get(m_position)
							.getZoneName());
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(intent);
				}

				else if (ZONEID.equals("22")) {
					Intent intent = new Intent(mContext,
							CurtainMainActivity.class);
					intent.putExtra("ZID", persons.get(m_position).getZoneID());
					intent.putExtra("DevID", persons.get(m_position).getDevID());
					intent.putExtra("ZoneName", persons.get(m_position)
							.getZoneName());
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(intent);
				}

				else if (ZONEID.equals("26")) {
					Intent intent = new Intent(mContext,
							Curtain_updownMainActivity.class);
					intent.putExtra("ZID", persons.get(m_position).getZoneID());
					intent.putExtra("DevID", persons.get(m_position).getDevID());
					intent.putExtra("ZoneName", persons.get(m_position)
							.getZoneName());
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(intent);
				}

				else if (ZONEID.equals("19")) {
					Intent intent = new Intent(mContext,
							SwitchMainActivity.class);
					intent.putExtra("ZID", persons.get(m_position).getZoneID());
					intent.putExtra("DevID", persons.get(m_position).getDevID());
					intent.putExtra("ZoneName", persons.get(m_position)
							.getZoneName());
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(intent);
				}

				else if (ZONEID.equals("21")) {
					Intent intent = new Intent(mContext,
							ZeroLightSwitchMainActivity.class);
					intent.putExtra("ZID", persons.get(m_position).getZoneID());
					intent.putExtra("DevID", persons.get(m_position).getDevID());
					intent.putExtra("ZoneName", persons.get(m_position)
							.getZoneName());
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(intent);
				}

				else if (ZONEID.equals("41")
						|| ZONEID.equals("18") || ZONEID.equals("20")
						|| ZONEID.equals("30") || ZONEID.equals("15")
						|| ZONEID.equals("23") || ZONEID.equals("50")
						|| ZONEID.equals("90") || ZONEID.equals("91")
						|| ZONEID.equals("80") || ZONEID.equals("81")

						|| realZONEID.equals("00000000")
						|| realZONEID.equals("0000000A")
						|| realZONEID.equals("0000000B")
						|| realZONEID.equals("0000000C")
						|| realZONEID.equals("0000000D")
						|| realZONEID.equals("0000000E")
						|| realZONEID.equals("0000000F")
						|| realZONEID.equals("0000000a")
						|| realZONEID.equals("0000000b")
						|| realZONEID.equals("0000000c")
						|| realZONEID.equals("0000000d")
						|| realZONEID.equals("0000000e")
						|| realZONEID.equals("0000000f")
						|| realZONEID.equals("00000010")
						|| realZONEID.equals("00000011")
						|| realZONEID.equals("00000012")
						|| realZONEID.equals("00000001")
						|| realZONEID.equals("00000002")
						|| realZONEID.equals("00000003")) {
					Intent intent = new Intent(mContext,
							HardWare_Sub.class);
					intent.putExtra("currentDEVID", persons.get(m_position)
							.getDevID());
					intent.putExtra("currentZoneID", persons.get(m_position)
							.getZoneID());
					mContext.startActivity(intent);
				}

				else if (ZONEID.equals("A0") || ZONEID.equals("a0")) {
					Intent intent = new Intent(mContext,
							HardWareListActivity.class);
					intent.putExtra("DevID", persons.get(m_position).getDevID());
					intent.putExtra("ZoneType", "a0");
					mContext.startActivity(intent);
				} else if (ZONEID.equals("A1") || ZONEID.equals("a1")) {
					Intent intent = new Intent(mContext,
							HardWareListActivity.class);
					intent.putExtra("DevID", persons.get(m_position).getDevID());
					intent.putExtra("ZoneType", "a1");
					mContext.startActivity(intent);
				}

				else if (ZONEID.equals("16")) {
					Intent intent = new Intent(mContext,
							HardWareListActivity.class);
					intent.putExtra("DevID", persons.get(m_position).getDevID());
					intent.putExtra("ZoneType", "16");
					mContext.startActivity(intent);
				}

				else if (Virtual_Zonetype == 2) {
					gotoactivity(mContext, currectDevID, uuid,
							Virtual_MainZoneID, persons.get(m_position)
									.getVirtual_MainDevname(),
							persons.get(m_position).getVirtual_MainZonename(),
							Virtual_ZoneIndex, persons.get(m_position)
									.getZoneName(), 2);
				} else if (Virtual_Zonetype == 1) {
					gotoactivity(mContext, currectDevID, uuid,
							Virtual_MainZoneID, persons.get(m_position)
									.getVirtual_MainDevname(),
							persons.get(m_position).getVirtual_MainZonename(),
							Virtual_ZoneIndex, persons.get(m_position)
									.getZoneName(), 1);
				} else if (Virtual_Zonetype == 4) {
					gotoactivity(mContext, currectDevID, uuid,
							Virtual_MainZoneID, persons.get(m_position)
									.getVirtual_MainDevname(),
							persons.get(m_position).getVirtual_MainZonename(),
							Virtual_ZoneIndex, persons.get(m_position)
									.getZoneName(), 4);
				} else if (Virtual_Zonetype == 3) {
					gotoactivity(mContext, currectDevID, uuid,
							Virtual_MainZoneID, persons.get(m_position)
									.getVirtual_MainDevname(),
							persons.get(m_position).getVirtual_MainZonename(),
							Virtual_ZoneIndex, persons.get(m_position)
									.getZoneName(), 3);
				}
				break;
			}

			default:
				break;
			}

		}
	}

	/**
	 * Holds the views found once when a tile is inflated, so rebinding a recycled tile skips
	 * repeated findViewById lookups.
	 */
	private class ViewHolder {
		TextView tv, texttimedate, tv_file_msg1;
		ImageView iv;
		RelativeLayout RL_choose;
	}

	/**
	 * Builds the ActivityMain intent with action 3 and the virtual device's IDs and names. The
	 * main zone ID is sent under "ZoneID" and the main zone and device names under "MainZoneName"
	 * and "MainDevName". The user name and server address are read from GetuiApplication's static
	 * fields when the tile is clicked.
	 */
	private void gotoactivity(Context context, String currectDevID,
			String uuid, String currectZoneID, String currectDevName,
			String currectZoneName, int Virtual_ZoneIndex, String zonename,
			int type) {

		Intent intent = new Intent(mContext, ActivityMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("action", 3);
		intent.putExtra("DEVID", currectDevID);
		intent.putExtra("UUID", uuid);
		intent.putExtra("ZoneID", currectZoneID);
		intent.putExtra("MainZoneName", currectZoneName);
		intent.putExtra("MainDevName", currectDevName);
		intent.putExtra("Username", GetuiApplication.UserName);
		intent.putExtra("SVR", GetuiApplication.ServerAddress);
		intent.putExtra("Project", "sharpnode");
		// The index is sent as a String, so index 5 arrives as "5" and must be read as a string
		// extra, not an int.
		intent.putExtra("mDeviceIndex", Virtual_ZoneIndex + "");
		intent.putExtra("name", zonename);
		intent.putExtra("choosetype", type);
		((Activity) mContext).startActivity(intent);
	}
}
