/*
 * Binds a two-level list of smart-home entries: each group is a ShowALLsmartInfo shown as a header
 * with a zone icon, a localized type name, a count and an expand arrow, and each child is a
 * SmartHomeDevInfo row. Group names come from setNameFromZoneType, which maps the type code from
 * GxsUtil.getZoneType, or certain raw zone IDs, to string resources. Child rows hand most of their
 * state display to GxsSmartUtil.setChildInfoForAllSmart and attach a MyListener. On tap, that
 * listener re-reads the entry from groups and opens a screen chosen by the same derived type code;
 * unmatched types fall back to the virtual type from getZoneRes and go through gotoactivity. Row
 * views are recycled, with their subviews cached in an ExpandableListHolder stored as the view
 * tag.
 */
package com.sellavio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sellavio.bean.ShowALLsmartInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.gxsCharts.CircleChartActivity;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.smarthome.Choose_hardware;
import com.sellavio.smarthome.CurtainMainActivity;
import com.sellavio.smarthome.Curtain_updownMainActivity;
import com.sellavio.smarthome.HardWare_Sub;
import com.sellavio.smarthome.LockMainActivity;
import com.sellavio.smarthome.MLockMainActivity;
import com.sellavio.smarthome.SocketMainActivity;
import com.sellavio.smarthome.SwitchMainActivity;
import com.sellavio.smarthome.ZeroLightSwitchMainActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsSmartUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import et.song.remotestar.ActivityMain;

import java.util.List;

public class ShowAllSmartAdapter extends BaseExpandableListAdapter{
	
	/**
	 * Outer list of groups; each group's getListinfo() supplies its children, which getChildView
	 * and MyListener cast to SmartHomeDevInfo. It must be non-null: the constructor logs its size,
	 * and every count and lookup indexes into it directly.
	 */
	private List<ShowALLsmartInfo> groups;

	private Context mContext;
	private LayoutInflater mChildInflater;
	private LayoutInflater mGroupInflater;

	/**
	 * Keeps a reference to the caller's list, not a copy, so changes to that list are seen here.
	 * The view only redraws after dataChanged or another notifyDataSetChanged call.
	 */
	public ShowAllSmartAdapter(Context c,List<ShowALLsmartInfo> groups){
		AXLog.e("apptest", "ShowAllSmartAdapter 构造函数 groups："+groups.size());
		mContext	=	c;
		mChildInflater =	(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mGroupInflater =	(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.groups = groups;
	}

	/**
	 * Sets the field before notifying, because the rebinding triggered by notifyDataSetChanged
	 * calls getGroupCount, getChildrenCount and the view methods, which all read groups.
	 */
	public void dataChanged(List<ShowALLsmartInfo> groups){
		this.groups = groups;
		notifyDataSetChanged();
	}

	/**
	 * Indexes the group's child list directly, so an out-of-range position throws instead of
	 * returning null.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getListinfo().get(childPosition);
	}

	/**
	 * Positions serve as IDs for both groups and children. Since hasStableIds returns false, the
	 * list view does not treat these IDs as lasting identities across data changes.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Reads the child list size on every call, so the count follows changes to that list once the
	 * view rebinds.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getListinfo().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Inflates the group layout only when no recycled view is passed in, and caches its subviews
	 * in a holder through setTag. A recycled row reuses that holder, so every value that varies
	 * between groups has to be set again on each bind below.
	 */
	@Override
	public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent ) {
		ExpandableListHolder holder;
		if(convertView==null){
			
			convertView = LayoutInflater.from(mContext).inflate(R.layout.all_smart_group__item, null);
			holder	= new ExpandableListHolder();

			holder.IMG_zone_icon	=	(ImageView)convertView.findViewById(R.id.IMG_zone_icon);

			holder.TV_zonetypename	=	(TextView)convertView.findViewById(R.id.TV_zonetypename);
			holder.TV_zonenumber	=	(TextView)convertView.findViewById(R.id.TV_zonenumber);

			holder.IMG_updown	=	(ImageView)convertView.findViewById(R.id.IMG_updown);
			convertView.setTag(holder);
		}else{
			holder	=	(ExpandableListHolder) convertView.getTag();
		}

		// A null group entry leaves the row's texts and icon as they were from the row's previous
		// use.
		ShowALLsmartInfo info	=	groups.get(position);
		if(info!=null){
			// Shows the zone number with the unit string appended directly, with no separator
			// between them.
			holder.TV_zonenumber.setText(info.getZoneNumebr()+mContext.getResources().getString(R.string.unit2));
			holder.TV_zonetypename.setText(setNameFromZoneType(mContext,info.getzoneID(),info.getZoneRes()));
			// The helper sets a 30 by 30 icon from the zone ID and resource. An empty zone ID then
			// overrides the background with the tvyk drawable, so this order must stay.
			GxsAppUtil.setImageForActionCHoose(mContext,holder.IMG_zone_icon,info.getzoneID(),info.getZoneRes(),30,30);
			if(info.getzoneID().equals("")){
				holder.IMG_zone_icon.setBackgroundResource(R.drawable.tvyk);
			}
		}

		// Sets the up image first and switches to the down image only for a collapsed group.
		// Setting the arrow on every bind keeps a recycled row from showing the arrow of its
		// earlier group.
		holder.IMG_updown.setBackgroundResource(R.drawable.btn_up_2);
		if(!isExpanded){
			holder.IMG_updown.setBackgroundResource(R.drawable.btn_down_2);
			holder.IMG_updown.invalidate();
		}
		return convertView;
	}
	/**
	 * Returns the localized type name for a group header. "FF" and "BBBB" are tested on the raw
	 * ZoneID first and both give an empty name. Next the derived type code is matched, accepting
	 * both letter cases for a0/A0 and a1/A1. Only when no code matches are the listed full IDs
	 * tried. Last, any non-null ZoneRes gives the hwinfo6 name. With no match at all the result is
	 * an empty string, never null.
	 */
	private String setNameFromZoneType(Context mContext, String ZoneID,
			String ZoneRes) {
		// The type code is computed before the "FF" test, so it is derived even for IDs that end
		// up with an empty name. ZoneID must be non-null, since it is compared with equals below.
		String name	=	GxsUtil.getZoneType(ZoneID);
		String result	=	"";

		if(ZoneID.equals("FF")){
			result	=	"";
		}else if(ZoneID.equals("BBBB")){

			result	=	"";

		}else if(name.equals("23")){
			result	=	mContext.getResources().getString(R.string.remote_control);
		}else if(name.equals("30")){
			result	=	mContext.getResources().getString(R.string.Emergency_button_alarm);
		}else if(name.equals("41")){
			result	=	mContext.getResources().getString(R.string.Magentic_Contacts);
		}else if(name.equals("20")){
			result	=	mContext.getResources().getString(R.string.accinfo15);
		}else if(name.equals("70")){
			result	=	mContext.getResources().getString(R.string.Vibration_alarm);
		}else if(name.equals("50")){
			result	=	mContext.getResources().getString(R.string.accinfo4);
		}else if(name.equals("a0") || name.equals("A0")){
			result	=	mContext.getResources().getString(R.string.Gas_alarm);
		}else if(name.equals("90") || name.equals("91") ){
			result	=	mContext.getResources().getString(R.string.Small_magentic_Contacts);
		}else if(name.equals("80") || name.equals("81") ){
			result	=	mContext.getResources().getString(R.string.Infrared_curtain);
		}else if(name.equals("29")){
			result	=	mContext.getResources().getString(R.string.Audible_and_visual_alarm);
		}else if(name.equals("11")){
			result	=	mContext.getResources().getString(R.string.Switch_alarm);
		}else if(name.equals("22")){
			result	=	mContext.getResources().getString(R.string.Curtain_controller);
		}else if(name.equals("26")){
			result	=	mContext.getResources().getString(R.string.curtain_levelers);
		}else if(name.equals("24")){
			result	=	mContext.getResources().getString(R.string.mlockinfo1);
		}else if(name.equals("13")){
			result	=	mContext.getResources().getString(R.string.LightCtrl);
		}else if(name.equals("14")){
			result	=	mContext.getResources().getString(R.string.Placard);
		}else if(name.equals("A1") || name.equals("a1") ){
			result	=	mContext.getResources().getString(R.string.carbon_monoxide_alarm);
		}else if(name.equals("15")){
			result	=	mContext.getResources().getString(R.string.accinfo8);
		}else if(name.equals("16")){
			result	=	mContext.getResources().getString(R.string.accinfo9);
		}else if(name.equals("17") || name.equals("27") || name.equals("28")){
			result	=	mContext.getResources().getString(R.string.accinfo10);
		}else if(name.equals("18")){
			result	=	mContext.getResources().getString(R.string.HW_RF_ID_INFO1);
		}
		else if(name.equals("19")){
			result	=	mContext.getResources().getString(R.string.accinfo14);
		}else if(name.equals("21")){
			result	=	mContext.getResources().getString(R.string.accinfo14);
		}else if(ZoneID.equals("00000000")){
			result	=	mContext.getResources().getString(R.string.newaccinfo11);
		}
		else if(ZoneID.equals("0000000A")	||
				ZoneID.equals("0000000B")	||
				ZoneID.equals("0000000C")	||
				ZoneID.equals("0000000D")	||
				ZoneID.equals("0000000E")	||
				ZoneID.equals("0000000F")	||

				ZoneID.equals("0000000a")	||
				ZoneID.equals("0000000b")	||
				ZoneID.equals("0000000c")	||
				ZoneID.equals("0000000d")	||
				ZoneID.equals("0000000e")	||
				ZoneID.equals("0000000f")	||

				ZoneID.equals("00000010")	||
				ZoneID.equals("00000011")	||
				ZoneID.equals("00000012")	||

				ZoneID.equals("00000001")	||
				ZoneID.equals("00000002")	||
				ZoneID.equals("00000003")	||

				ZoneID.equals("1")||
				ZoneID.equals("2")||
				ZoneID.equals("3")||
				ZoneID.equals("4")||
				ZoneID.equals("5")||
				ZoneID.equals("6")||
				ZoneID.equals("10")||
				ZoneID.equals("11")||
				ZoneID.equals("12")||
				ZoneID.equals("13")||

				ZoneID.equals("A")||
				ZoneID.equals("B")||
				ZoneID.equals("C")||
				ZoneID.equals("D")||
				ZoneID.equals("E")||
				ZoneID.equals("F")){
			// The eight-digit IDs ending in A to F are listed in both letter cases, while the
			// one-character IDs A to F match only in upper case.
			result	= mContext.getResources().getString(R.string.new_accname);
		}
		else{
			// This fallback depends only on ZoneRes being non-null; the group view passes
			// info.getZoneRes() straight through.
			if(ZoneRes!=null){

				AXLog.e("apptest", "万能遥控ZoneRes ："+ZoneRes+" ZoneID:"+ZoneID);
				result	=   mContext.getResources().getString(R.string.hwinfo6);

			}
		}
		return result;
	}

	/**
	 * Child rows use their own layout with the same holder class and fill only the child fields,
	 * so the group-only fields stay null in child holders.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ExpandableListHolder mViewChild;

		if (convertView == null) {

			mViewChild = new ExpandableListHolder();

			convertView = LayoutInflater.from(mContext).inflate(R.layout.all_smart_child__item, null);

			mViewChild.TV_correntstateinfo = (TextView) convertView.findViewById(R.id.TV_correntstateinfo);

			mViewChild.tv_zonename = (TextView) convertView.findViewById(R.id.tv_zonename);

			mViewChild.TV_nowstateinfo	= (TextView) convertView.findViewById(R.id.TV_nowstateinfo);
			mViewChild.RL_info			= (RelativeLayout) convertView.findViewById(R.id.RL_info);//rl_info
			mViewChild.img_smartremote  = (ImageView)convertView.findViewById(R.id.img_smartremote);
			mViewChild.RL_moreinfo 		= (RelativeLayout) convertView.findViewById(R.id.RL_moreinfo);


			mViewChild.RL_buttonlist 	= (RelativeLayout) convertView.findViewById(R.id.RL_buttonlist);
			mViewChild.RL_temperature 	= (RelativeLayout) convertView.findViewById(R.id.RL_temperature);


			//btncontrol
			mViewChild.BTN_Light_open	= (Button) convertView.findViewById(R.id.BTN_Light_open);
			mViewChild.BTN_Light_close	= (Button) convertView.findViewById(R.id.BTN_Light_close);

			//temperature value
			mViewChild.tv_temperaturevalue = (TextView) convertView.findViewById(R.id.tv_temperaturevalue);
			mViewChild.tv_humidityvalue    = (TextView) convertView.findViewById(R.id.tv_humidityvalue);

			//open state
			mViewChild.btn_openState	=	(ToggleButton) convertView.findViewById(R.id.btn_openState);


			mViewChild.LL_onesmartinfo = (LinearLayout) convertView.findViewById(R.id.LL_onesmartinfo);

			mViewChild.tv_fromdevname = (TextView) convertView.findViewById(R.id.tv_fromdevname);
			mViewChild.tv_REMOTEinfo =	(TextView) convertView.findViewById(R.id.tv_REMOTEinfo);
			convertView.setTag(mViewChild);
		}else{
			mViewChild 	= (ExpandableListHolder) convertView.getTag();
		}

		// The entry is cast to SmartHomeDevInfo, so every child stored in a group's list must be
		// of that type.
		SmartHomeDevInfo childinfo	 = new SmartHomeDevInfo();
		childinfo	=	(SmartHomeDevInfo) groups.get(groupPosition).getListinfo().get(childPosition);
		AXLog.e("apptest", "childinfo:"+childinfo+" GxsUtil.checklockBYTEstate(31, childinfo.getSample0()):"+GxsUtil.checklockBYTEstate(31, childinfo.getSample0()));
		// Hidden on every bind so that a recycled row starts with the button list hidden. The next
		// call receives this same layout along with the other child views.
		mViewChild.RL_buttonlist.setVisibility(View.GONE);

		// Most of the row's state display is delegated here. The zone ID and the zone resource are
		// passed alongside childinfo, with the resource turned into a String by concatenation.
		GxsSmartUtil.setChildInfoForAllSmart(mContext,childinfo,childinfo.getZoneID(),childinfo.getZoneRes()+"",mViewChild.btn_openState,mViewChild.TV_nowstateinfo,mViewChild.RL_moreinfo,mViewChild.tv_temperaturevalue,mViewChild.tv_humidityvalue,mViewChild.tv_fromdevname,mViewChild.TV_correntstateinfo,mViewChild.LL_onesmartinfo,mViewChild.RL_buttonlist,mViewChild.BTN_Light_open,mViewChild.BTN_Light_close,mViewChild.img_smartremote,mViewChild.RL_info,mViewChild.tv_REMOTEinfo,mViewChild.RL_temperature);
		if("14000555".equals(childinfo.getSmartID())){
			AXLog.e("apptest", "run in 14000555: childinfo:"+childinfo);
		}



		// TextUtils.isEmpty treats both null and "" as empty. A set name is shown as is, and an
		// empty zone ID with no name shows that empty name. Otherwise the name is looked up from
		// the device ID and zone ID through GxsAppUtil.findAlarmAccName.
		if(!TextUtils.isEmpty(childinfo.getZoneName())){

			mViewChild.tv_zonename.setText(childinfo.getZoneName());
		}
		else{
			if(childinfo.getZoneID().equals("")){
				mViewChild.tv_zonename.setText(childinfo.getZoneName());
			}else{
				mViewChild.tv_zonename.setText(GxsAppUtil.findAlarmAccName(mContext,childinfo.getDevID(),childinfo.getZoneID()));
			}


		}

		// A new listener is attached on each bind so that the captured positions match the row's
		// current place. The tap target is LL_onesmartinfo, not the whole row.
		mViewChild.LL_onesmartinfo.setOnClickListener(new MyListener(groupPosition, childPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Returns true so that child rows can be clicked or selected by the list view, in addition to
	 * the listener set on LL_onesmartinfo.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}


	/**
	 * Holds only the group and child positions. The entry is fetched from groups at click time, so
	 * a tap acts on whatever sits at those positions in the current list.
	 */
	public class MyListener implements View.OnClickListener {

		private int mgroupPosition;
		private int mchildPosition;

		public MyListener(int groupPosition, int inPosition) {
			this.mchildPosition = inPosition;
			this.mgroupPosition = groupPosition;
		}


		@Override
		public void onClick(View v) {

			// Two IDs are used. ZONEID is the type code derived from the zone ID and drives most
			// branches. realZONEID is the raw ID, used for the full-ID list; the BBBB test also
			// reads the raw ID.
			SmartHomeDevInfo mSmartHomeDevInfo = (SmartHomeDevInfo) groups.get(mgroupPosition).getListinfo().get(mchildPosition);
			String ZONEID = GxsUtil.getZoneType(mSmartHomeDevInfo.getZoneID());
			String realZONEID = mSmartHomeDevInfo.getZoneID();
			int Virtual_Zonetype = mSmartHomeDevInfo.getZoneRes();

			String uuid   = mSmartHomeDevInfo.getVirtual_ZoneID();
			String currectDevID = mSmartHomeDevInfo.getDevID();
			String Virtual_MainZoneID = mSmartHomeDevInfo.getVirtual_MainZoneID();
			int Virtual_ZoneIndex = mSmartHomeDevInfo.getVirtual_ZoneIndex();

			// Branches run in order, so a type-code match always wins over the raw BBBB test and
			// the raw-ID list further down. For example, a raw ID "BBBB" reaches the toast only if
			// its derived code is none of FF, 17, 27, 28, 24, 22, 26, 19 or 21.
			if(ZONEID.equals("FF")) {

				AXLog.e("apptest", "zoneid ff");

				// mContext is cast to Activity here and in the lock, curtain and switch branches,
				// so the adapter must be built with an Activity for those taps to work.
				Intent intent = new Intent(mContext, Choose_hardware.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				((Activity) mContext).startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
			} else if(ZONEID.equals("17") || ZONEID.equals("27") || ZONEID.equals("28")) {// 门锁

				Intent LockMainIntent = new Intent(mContext, LockMainActivity.class);
				LockMainIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				LockMainIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				LockMainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				((Activity)mContext).startActivity(LockMainIntent);

			}
			else if (ZONEID.equals("24")) {
				Intent MLockMainIntent	=	new Intent(mContext, MLockMainActivity.class);
				MLockMainIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				MLockMainIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				MLockMainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				((Activity) mContext).startActivity(MLockMainIntent);
			}

			else if (ZONEID.equals("22")) {

				Intent CurtainMainIntent	=	new Intent(mContext, CurtainMainActivity.class);
				CurtainMainIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				CurtainMainIntent.putExtra("DevID", mSmartHomeDevInfo.getDevID());
				CurtainMainIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				CurtainMainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				((Activity) mContext).startActivity(CurtainMainIntent);
			}else if (ZONEID.equals("26")) {

				Intent CurtainUPDOWNIntent	=	new Intent(mContext, Curtain_updownMainActivity.class);
				CurtainUPDOWNIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				CurtainUPDOWNIntent.putExtra("DevID", mSmartHomeDevInfo.getDevID());
				CurtainUPDOWNIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				CurtainUPDOWNIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				((Activity) mContext).startActivity(CurtainUPDOWNIntent);
			}
			else if (ZONEID.equals("19")) {

				Intent SwitchMainIntent	=	new Intent(mContext, SwitchMainActivity.class);
				SwitchMainIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				SwitchMainIntent.putExtra("DevID", mSmartHomeDevInfo.getDevID());
				SwitchMainIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				SwitchMainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				((Activity) mContext).startActivity(SwitchMainIntent);
			}
			else if (ZONEID.equals("21")) {

				Intent OneLightSwitchMainIntent	=	new Intent(mContext, ZeroLightSwitchMainActivity.class);
				OneLightSwitchMainIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				OneLightSwitchMainIntent.putExtra("DevID", mSmartHomeDevInfo.getDevID());
				OneLightSwitchMainIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				OneLightSwitchMainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				((Activity) mContext).startActivity(OneLightSwitchMainIntent);
			}
			else if(mSmartHomeDevInfo.getZoneID().equals("BBBB")){

				ToastUtil.toast(mContext,mContext.getResources().getString(R.string.remindinfo1));
			}
			else if(ZONEID.equals("41") ||
					ZONEID.equals("18") ||
					ZONEID.equals("20") ||
					ZONEID.equals("30") ||
					ZONEID.equals("23") ||
					ZONEID.equals("50") ||
					ZONEID.equals("90") || ZONEID.equals("91") ||
					ZONEID.equals("80") || ZONEID.equals("81") ||
					ZONEID.equals("29") ||
					ZONEID.equals("11") ||
					ZONEID.equals("70") ||
					ZONEID.equals("14") ||
					realZONEID.equals("00000000")||
					realZONEID.equals("0000000A")	||
					realZONEID.equals("0000000B")	||
					realZONEID.equals("0000000C")	||
					realZONEID.equals("0000000D")	||
					realZONEID.equals("0000000E")	||
					realZONEID.equals("0000000F")	||

					realZONEID.equals("0000000a")	||
					realZONEID.equals("0000000b")	||
					realZONEID.equals("0000000c")	||
					realZONEID.equals("0000000d")	||
					realZONEID.equals("0000000e")	||
					realZONEID.equals("0000000f")	||

					realZONEID.equals("00000010")	||
					realZONEID.equals("00000011")	||
					realZONEID.equals("00000012")   ||

					realZONEID.equals("00000001")	||
					realZONEID.equals("00000002")	||
					realZONEID.equals("00000003")
			) {
				// Sensor-style codes and the listed raw IDs all open HardWare_Sub with the device
				// ID, zone ID, zone name and open state. It is started straight from mContext,
				// with no Activity cast or transition.
				Intent mIntent = new Intent(mContext, HardWare_Sub.class);
				mIntent.putExtra("currentDEVID",mSmartHomeDevInfo.getDevID());
				mIntent.putExtra("currentZoneID", mSmartHomeDevInfo.getZoneID());
				mIntent.putExtra("currentZoneName", mSmartHomeDevInfo.getZoneName());
				mIntent.putExtra("currentZoneOPenstate", mSmartHomeDevInfo.getZoneOpenState());

				mContext.startActivity(mIntent);
			}
			else if(ZONEID.equals("15")){//sokcet
				Intent mIntent	=	new Intent(mContext, SocketMainActivity.class);
				mIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				mIntent.putExtra("DevID", mSmartHomeDevInfo.getDevID());
				mIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				mIntent.putExtra("ZoneType", "15");
				mContext.startActivity(mIntent);
			}
			else if(ZONEID.equals("a0") || ZONEID.equals("A0") ){
				Intent mIntent	=	new Intent();
				mIntent	=	new Intent(mContext, CircleChartActivity.class);

				mIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				mIntent.putExtra("DevID", mSmartHomeDevInfo.getDevID());
				mIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				mIntent.putExtra("AlarmType", mSmartHomeDevInfo.getZoneAlarmType());
				mContext.startActivity(mIntent);
			}
			else if(ZONEID.equals("A1") || ZONEID.equals("a1") ){
				Intent mIntent	=	new Intent();
				mIntent	=	new Intent(mContext, CircleChartActivity.class);

				mIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				mIntent.putExtra("DevID", mSmartHomeDevInfo.getDevID());
				mIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				mIntent.putExtra("AlarmType", mSmartHomeDevInfo.getZoneAlarmType());
				mContext.startActivity(mIntent);
			}
			else if(ZONEID.equals("16")){
				Intent mIntent=new Intent();
				mIntent = new Intent(mContext, CircleChartActivity.class);
				mIntent.putExtra("ZID", mSmartHomeDevInfo.getZoneID());
				mIntent.putExtra("DevID", mSmartHomeDevInfo.getDevID());
				mIntent.putExtra("ZoneName", mSmartHomeDevInfo.getZoneName());
				mIntent.putExtra("AlarmType", mSmartHomeDevInfo.getZoneAlarmType());
				mContext.startActivity(mIntent);
			}
			else{

				// Reached when no type code or raw ID above matched. The choice then rests on the
				// virtual type from getZoneRes, and any value other than 1 to 4 does nothing on
				// tap.
				AXLog.e("apptest", "run on else ");
				// virtual remote types: 2, 1, 4 (set-top box), 3 (fan)
				if(Virtual_Zonetype==2) {
					gotoactivity(mContext,currectDevID,uuid,Virtual_MainZoneID,mSmartHomeDevInfo.getVirtual_MainDevname(),mSmartHomeDevInfo.getVirtual_MainZonename(),Virtual_ZoneIndex,mSmartHomeDevInfo.getZoneName(),2);

				}
				else if(Virtual_Zonetype==1) {
					gotoactivity(mContext,currectDevID,uuid,Virtual_MainZoneID,mSmartHomeDevInfo.getVirtual_MainDevname(),mSmartHomeDevInfo.getVirtual_MainZonename(),Virtual_ZoneIndex,mSmartHomeDevInfo.getZoneName(),1);
				}
				else if(Virtual_Zonetype==4) {
					AXLog.e("apptest", "run in IRkey.Device_Type_REMOTE_STB onclick");
					gotoactivity(mContext,currectDevID,uuid,Virtual_MainZoneID,mSmartHomeDevInfo.getVirtual_MainDevname(),mSmartHomeDevInfo.getVirtual_MainZonename(),Virtual_ZoneIndex,mSmartHomeDevInfo.getZoneName(),4);
				}
				else if(Virtual_Zonetype==3) {
					AXLog.e("apptest", "run in IRkey.Device_Type_REMOTE_FANS onclick");
					gotoactivity(mContext,currectDevID,uuid,Virtual_MainZoneID,mSmartHomeDevInfo.getVirtual_MainDevname(),mSmartHomeDevInfo.getVirtual_MainZonename(),Virtual_ZoneIndex,mSmartHomeDevInfo.getZoneName(),3);
				}
			}
		}
	}


	/**
	 * Starts ActivityMain with action 3 and the virtual remote's device ID, UUID, main zone ID and
	 * names. The username and server address are read from GetuiApplication's static fields at
	 * call time. The zone index is sent as a String, so index 5 becomes "5", and type goes out as
	 * choosetype. mContext must be an Activity, since it is cast.
	 */
	private void gotoactivity(Context context,String currectDevID,String uuid,String currectZoneID,String currectDevName,String currectZoneName,int Virtual_ZoneIndex,String zonename,int type){
		Intent intent = new Intent(mContext, ActivityMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("action", 3);
		intent.putExtra("DEVID", currectDevID);
		intent.putExtra("UUID", uuid);
		intent.putExtra("ZoneID", currectZoneID);
		intent.putExtra("MainZoneName", currectZoneName);
		intent.putExtra("MainDevName", currectDevName);
		intent.putExtra("Username", GetuiApplication.UserName);
		intent.putExtra("SVR", GetuiApplication.ServerAddress);  //初始服务器地址
		intent.putExtra("Project", "sharpnode");
		intent.putExtra("mDeviceIndex", ""+Virtual_ZoneIndex);
		intent.putExtra("name", zonename);
		intent.putExtra("choosetype", type);
		((Activity)mContext).startActivity(intent);
	}

	/**
	 * One holder class serves both row kinds: group rows fill the icon, type name, number and
	 * arrow fields, and child rows fill the rest. It is stored as the row view's tag so that
	 * recycled rows skip findViewById.
	 */
	class ExpandableListHolder {
		//all
		public ImageView IMG_zone_icon;
		public ImageView img_smartremote;
		public TextView TV_zonetypename;
		public TextView TV_zonenumber;

		public ImageView IMG_updown;

		//temperature
		public TextView tv_temperaturevalue;
		public TextView tv_humidityvalue;


		//rlbtn
		public RelativeLayout RL_moreinfo;
		public RelativeLayout RL_buttonlist;
		public RelativeLayout RL_info;

		public RelativeLayout RL_temperature;

		public Button BTN_Light_open;
		public Button BTN_Light_close;

		//btn state
		public ToggleButton btn_openState;

		//state --tvzonename
		public TextView TV_correntstateinfo;
		public TextView TV_nowstateinfo;
		public TextView tv_zonename;
		public TextView tv_fromdevname;
		public TextView tv_REMOTEinfo;


		//ll
		public LinearLayout LL_onesmartinfo;

		public TextView tv_openstateshow;
		public RelativeLayout RL_openstateshow;
	}

}
