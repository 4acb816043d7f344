/*
 * Turns the state of smart-home zones into Android view contents and small integer state codes.
 * GxsUtil.getZoneType reduces each zone ID to a type code, and that code picks three things: an
 * icon in setImageForAllSmartgary, a rendering routine that setChildInfoForAllSmart dispatches to
 * among the set...State methods, and a numeric code that getChildSmartstate fetches from the
 * get...State methods. Both families read the same inputs: the device's online flags from GxsUtil,
 * bit flags tested in the zone's sample0 string, and measurements taken from sample1 and sample2.
 * The last methods test and filter zone lists by type group, partly against the lists held in
 * GetuiApplication.
 */
package com.sellavio.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.calvedor.R;

import java.util.ArrayList;

/**
 * Holds only static helpers and keeps no fields. The state it reads lives elsewhere:
 * GetuiApplication's language and zone lists, per-device preferences, and the online checks in
 * GxsUtil.
 */
public class GxsSmartUtil {
	/**
	 * Chooses a background drawable for a zone icon and then resizes the view. Two whole IDs, "FF"
	 * and "BBBB", are tested before the type code, so they win over any type GxsUtil.getZoneType
	 * would derive from them. Next comes the derived type, and after that a list of whole IDs.
	 * ZoneRes is not read here. ZoneID must be non-null, because equals is called on it.
	 */
	public static void setImageForAllSmartgary(Context mContext,ImageView iv,String ZoneID,String ZoneRes,int width,int height)
	{
		 String ZoneIDtype=GxsUtil.getZoneType(ZoneID);
		 // The view's existing layout params are changed in place and set back at the end. The
		 // view must therefore already carry params before this call.
		 ViewGroup.LayoutParams para=iv.getLayoutParams();
		if(ZoneID.equals("FF"))//添加传感器
		{
			iv.setBackgroundResource(R.drawable.hwadd1);
		}
		else if(ZoneID.equals("BBBB"))//中控
		{
			iv.setBackgroundResource(R.drawable.hwmore1);
		}
		else if(ZoneIDtype.equals("23"))//远程开关
		{
			iv.setBackgroundResource(R.drawable.control_nor_2);
		}
		else if(ZoneIDtype.equals("30"))//两键报警
		{
			iv.setBackgroundResource(R.drawable.sos1_2);
		}
		else if(ZoneIDtype.equals("41"))//门磁
		{
			iv.setBackgroundResource(R.drawable.doorcontact1_2);
		}
		else if(ZoneIDtype.equals("20"))//一键设防
		{
			iv.setBackgroundResource(R.drawable.btn_welcome_2);
		}
		else if(ZoneIDtype.equals("70"))//万能锁
		{
			iv.setBackgroundResource(R.drawable.icon_set_lock2_2);
		}
		else if(ZoneIDtype.equals("50"))//烟感
		{
			iv.setBackgroundResource(R.drawable.smoke_2);
		}
		else if(ZoneIDtype.equals("a0")||ZoneIDtype.equals("A0"))//燃气
		{
			// String.equals is case-sensitive, so each hex-letter type is listed in both
			// spellings. Without the lowercase form, a zone whose type comes back as "a0" would
			// drop through to the whole-ID fallback.
			iv.setBackgroundResource(R.drawable.gas1_2);
		}
		else if(ZoneIDtype.equals("90")||ZoneIDtype.equals("91"))
		{
			iv.setBackgroundResource(R.drawable.burglarmesh1_2);
		}
		else if(ZoneIDtype.equals("80")||ZoneIDtype.equals("81"))//周界
		{
			iv.setBackgroundResource(R.drawable.infrared_curtain1_2);
		}
		else if(ZoneIDtype.equals("29"))//三键遥控局部布防
		{
			iv.setBackgroundResource(R.drawable.volice_light_nor);
		}
		else if(ZoneIDtype.equals("11"))//智能电视
		{
			iv.setBackgroundResource(R.drawable.stb1_2);
		}
		else if(ZoneIDtype.equals("22"))//智能窗帘
		{
			iv.setBackgroundResource(R.drawable.wd3_2);
		}
		else if(ZoneIDtype.equals("26"))//智能窗帘上下
		{
			iv.setBackgroundResource(R.drawable.aurtain_levelers_close_2);
		}
		else if(ZoneIDtype.equals("13"))//室外灯
		{
			// Types "13", "19" and "21" all share the light1 drawable. Only the order of the
			// branches tells them apart here, not the image.
			iv.setBackgroundResource(R.drawable.light1);
		}
		else if(ZoneIDtype.equals("14"))//警铃
		{
			iv.setBackgroundResource(R.drawable.warning_board2);
		}
		else if(ZoneIDtype.equals("A1")||ZoneIDtype.equals("a1"))//ccd
		{
			iv.setBackgroundResource(R.drawable.coa_2);
		}
		else if(ZoneIDtype.equals("15"))//智能家居
		{
			iv.setBackgroundResource(R.drawable.socket1_2);
		}
		else if(ZoneIDtype.equals("16"))//温湿度甲醛
		{
			
			if(GetuiApplication.language.equals("en"))
				iv.setBackgroundResource(R.drawable.hcho_2);
			else
				iv.setBackgroundResource(R.drawable.hcho_2);
		}
		else if(ZoneIDtype.equals("17")||ZoneIDtype.equals("27")||ZoneIDtype.equals("28"))//智能门锁
		{
			iv.setBackgroundResource(R.drawable.doorlock1_2);
		}
		else if(ZoneIDtype.equals("24"))//智能门窗锁
		{
			iv.setBackgroundResource(R.drawable.ci_li_close_3);		
		}
		else if(ZoneIDtype.equals("18"))//红外转发器
		{
			iv.setBackgroundResource(R.drawable.rf_ir_mode1_2);
		}
		else if(ZoneIDtype.equals("19"))//智能灯
		{
			iv.setBackgroundResource(R.drawable.light1);
		}
		else if(ZoneIDtype.equals("21"))//小智灯群控
		{
			iv.setBackgroundResource(R.drawable.light1);
		}
		else{
			// This is reached only when the derived type matched none of the codes above. From
			// here on the whole eight-character ID is compared, with both letter cases accepted
			// for the A to F suffixes.
			if(ZoneID.equals("00000000"))//pir
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("0000000A") || ZoneID.equals("0000000a"))//pirA
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("0000000B") || ZoneID.equals("0000000b"))//pirB
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("0000000C") || ZoneID.equals("0000000c"))//pirC
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("0000000D") || ZoneID.equals("0000000d"))//pirD
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("0000000E") || ZoneID.equals("0000000e"))//pirE
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("0000000F") || ZoneID.equals("0000000f"))//pirF
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("00000010"))//pir
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("00000011"))//pir
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("00000012"))
			{
				// This is the only whole ID in this group that gets its own drawable. Every other
				// listed ID shows pir1_2.
				iv.setBackgroundResource(R.drawable.wireddefensezone);
			}
			else if(ZoneID.equals("00000001"))//wifi
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("00000002"))//wifi
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else if(ZoneID.equals("00000003"))//wifi
			{
				iv.setBackgroundResource(R.drawable.pir1_2);
			}
			else{
				// Any ID that matches nothing, including one GxsUtil maps to an unknown type, gets
				// the rf_ir_mode1 drawable. The image is therefore always replaced, never left
				// over from an earlier binding.
				iv.setBackgroundResource(R.drawable.rf_ir_mode1);
			}
		}
		// width and height arrive in dp and are converted to pixels by StaticData.dip2px. A call
		// with 40 and 40 therefore yields a square whose pixel size depends on screen density.
		para.height=StaticData.dip2px(mContext, height);
		para.width=StaticData.dip2px(mContext, width);
		iv.setLayoutParams(para);
	}
	/**
	 * Fills one zone's detail row. It first puts every optional view into a known default state,
	 * then picks a state renderer by type code. Each branch ends with setname, so the name label
	 * shows the parent device's name rather than the zone's. Only the views a renderer touches are
	 * changed after the defaults. ZoneID must be non-null; ZoneRes is only read for IDs outside
	 * every known type.
	 */
	public static void setChildInfoForAllSmart(Context mContext,SmartHomeDevInfo childinfo,String ZoneID,String ZoneRes,ToggleButton btn_openState,TextView TV_nowstateinfo
			,RelativeLayout RL_moreinfo,TextView  tv_temperaturevalue,TextView tv_humidityvalue,TextView tv_fromdevname,TextView TV_correntstateinfo,LinearLayout LL_onesmartinfo
			,RelativeLayout RL_buttonlist,Button BTN_Light_open,Button BTN_Light_close,ImageView img_smartremote,RelativeLayout RL_info,TextView tv_REMOTEinfo,RelativeLayout RL_temperature)
	{
		String ZoneIDtype=GxsUtil.getZoneType(ZoneID);
		// These resets run on every call so that a view reused for another zone does not keep the
		// remote-image layout or the button list of the previous zone. Branches below only turn on
		// what they need.
		RL_buttonlist.setVisibility(View.GONE);//默认隐藏
		img_smartremote.setVisibility(View.GONE);
		tv_REMOTEinfo.setVisibility(View.GONE);
		RL_info.setVisibility(View.VISIBLE);
		TV_nowstateinfo.setVisibility(View.VISIBLE);
		btn_openState.setVisibility(View.GONE);
		// The light types "19" and "21" use a smaller status font. A light-group status line can
		// hold up to three channel labels joined by tabs, as built in setzeroSmartLightState.
		if(ZoneIDtype.equals("19")||ZoneIDtype.equals("21"))
		{
			TV_nowstateinfo.setTextSize(12);
		}else
			TV_nowstateinfo.setTextSize(14);
		if(ZoneIDtype.equals("23"))//远程开关
		{
			RL_moreinfo.setVisibility(View.GONE);
			// Most types share this pattern: hide the extra-info block, render the generic zone
			// state, then set the name. setname runs last, but it writes a different view, so the
			// order does not matter for the status text.
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("30"))//两键报警
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("41"))//门磁
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("20"))//一键设防
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("70"))//万能锁
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("50"))//烟感
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("a0")||ZoneIDtype.equals("A0"))//燃气vip模式
		{
			btn_openState.setVisibility(View.GONE);
			// The extra-info block is shown up front for this type. setCOState sets its visibility
			// again on every path: hidden when offline or when bit 31 of sample0 is set, shown
			// otherwise.
			RL_moreinfo.setVisibility(View.VISIBLE);
			setCOState(mContext, 1, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo, tv_humidityvalue, tv_temperaturevalue,RL_moreinfo,RL_temperature);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("90")||ZoneIDtype.equals("91"))
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("80")||ZoneIDtype.equals("81"))//周界
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("29"))//三键遥控局部布防
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("11"))//智能电视
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("22"))//智能窗帘
		{
			RL_moreinfo.setVisibility(View.GONE);
			setCurtainState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("26"))//智能窗帘上下
		{
			RL_moreinfo.setVisibility(View.GONE);
			setCurtainupdownState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("17")||ZoneIDtype.equals("27")||ZoneIDtype.equals("28"))//智能门锁
		{
			RL_moreinfo.setVisibility(View.GONE);
			setLockState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("24"))//智能门窗锁
		{
			RL_moreinfo.setVisibility(View.GONE);
			setMLockState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("13"))//室外灯
		{
			// Type "13" renders no state at all. The status views keep whatever text they last
			// had, and only their visibility was reset above.
			RL_moreinfo.setVisibility(View.GONE);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("14"))//警铃
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("A1")||ZoneIDtype.equals("a1"))//ccd
		{
			btn_openState.setVisibility(View.GONE);
			// RL_moreinfo is not set in this branch because setCOState decides its visibility on
			// every path it takes.
			setCOState(mContext, 2, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo, tv_humidityvalue, tv_temperaturevalue,RL_moreinfo,RL_temperature);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("15"))//智能家居
		{
			RL_moreinfo.setVisibility(View.GONE);
			setSmart_Power_PlugState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("16"))//温湿度甲醛
		{
			RL_moreinfo.setVisibility(View.VISIBLE);
			setCOState(mContext, 3, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo, tv_humidityvalue, tv_temperaturevalue,RL_moreinfo,RL_temperature);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("18"))//红外转发器
		{
			RL_moreinfo.setVisibility(View.GONE);
			setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("19"))//智能灯
		{
			RL_buttonlist.setVisibility(View.GONE);
			RL_moreinfo.setVisibility(View.GONE);
			// This text is set before setSmartLightState on purpose. In the online, non-error case
			// that method writes only TV_nowstateinfo, so this text stays. The offline and error
			// paths overwrite it.
			TV_correntstateinfo.setText(R.string.smarthomepopinfo3);
			setSmartLightState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo,RL_buttonlist,BTN_Light_open,BTN_Light_close);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else if(ZoneIDtype.equals("21"))//小智灯群控
		{
			RL_moreinfo.setVisibility(View.GONE);
			setzeroSmartLightState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo,RL_buttonlist,BTN_Light_open,BTN_Light_close);
			setname(mContext, childinfo, tv_fromdevname);
		}
		else{
			// These whole IDs are handled by setSYSZoneState, whose normal-state text is shorter
			// than the one setZoneState builds. The ID list matches the whole-ID fallback in
			// setImageForAllSmartgary.
			if(ZoneID.equals("00000000") || ZoneID.equals("0000000A") || ZoneID.equals("0000000B") || ZoneID.equals("0000000C") || ZoneID.equals("0000000D") || ZoneID.equals("0000000E") || ZoneID.equals("0000000F") || ZoneID.equals("0000000a") || ZoneID.equals("0000000b") || ZoneID.equals("0000000c") || ZoneID.equals("0000000d") || ZoneID.equals("0000000e") || ZoneID.equals("0000000f") || ZoneID.equals("00000010") || ZoneID.equals("00000011") || ZoneID.equals("00000012") || ZoneID.equals("00000001") || ZoneID.equals("00000002") || ZoneID.equals("00000003"))//pir
			{
				RL_moreinfo.setVisibility(View.GONE);
				setSYSZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
				setname(mContext, childinfo, tv_fromdevname);
			}
			else if(ZoneRes!=null)
			{
				if(ZoneRes.equals("2"))//电视
				{
					img_smartremote.setVisibility(View.VISIBLE);
					tv_REMOTEinfo.setVisibility(View.VISIBLE);
					tv_REMOTEinfo.setText(R.string.tvinfo1);
					// In remote layouts the info block and toggle are hidden and the image plus
					// remote text are shown instead. setZoneState still runs and fills the status
					// texts inside the hidden block.
					RL_info.setVisibility(View.GONE);
					btn_openState.setVisibility(View.GONE);
					RL_moreinfo.setVisibility(View.GONE);
					img_smartremote.setBackgroundResource(R.drawable.tvyk);
					setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
					setname(mContext, childinfo, tv_fromdevname);
				}
				else if(ZoneRes.equals("1"))//空调
				{
					img_smartremote.setVisibility(View.VISIBLE);
					tv_REMOTEinfo.setVisibility(View.VISIBLE);
					tv_REMOTEinfo.setText(R.string.hwinfo8);
					RL_info.setVisibility(View.GONE);
					btn_openState.setVisibility(View.GONE);
					RL_moreinfo.setVisibility(View.GONE);
					img_smartremote.setBackgroundResource(R.drawable.air_condition1);
					setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
					setname(mContext, childinfo, tv_fromdevname);
				}
				else if(ZoneRes.equals("3"))//风扇
				{
					img_smartremote.setVisibility(View.VISIBLE);
					tv_REMOTEinfo.setVisibility(View.VISIBLE);
					tv_REMOTEinfo.setText(R.string.infraredcontrolinfo2);
					RL_info.setVisibility(View.GONE);
					btn_openState.setVisibility(View.GONE);
					RL_moreinfo.setVisibility(View.GONE);
					img_smartremote.setBackgroundResource(R.drawable.fan1);
					setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
					setname(mContext, childinfo, tv_fromdevname);
				}
				else if(ZoneRes.equals("4"))//电视机顶盒
				{
					img_smartremote.setVisibility(View.VISIBLE);
					tv_REMOTEinfo.setVisibility(View.VISIBLE);
					tv_REMOTEinfo.setText(R.string.infraredcontrolinfo3);
					RL_info.setVisibility(View.GONE);
					btn_openState.setVisibility(View.GONE);
					RL_moreinfo.setVisibility(View.GONE);
					img_smartremote.setBackgroundResource(R.drawable.stb1);
					setZoneState(mContext, childinfo.getDevID(), childinfo, btn_openState, TV_correntstateinfo, tv_fromdevname, LL_onesmartinfo, TV_nowstateinfo);
					setname(mContext, childinfo, tv_fromdevname);
				}
			}
		}
	}
	
	/**
	 * Returns an integer state code for list use by running the same type dispatch as
	 * setChildInfoForAllSmart through the get...State methods. The meaning of a code depends on
	 * the method that produced it. For example, 2 is "error or offline" for locks and plugs, while
	 * curtains use 4 for offline. Types with no getter return the default 4.
	 */
	public static int getChildSmartstate(Context mContext,SmartHomeDevInfo childinfo)
	{
		int type=4;
		String ZoneIDtype=GxsUtil.getZoneType(childinfo.getZoneID());
		if(ZoneIDtype.equals("22"))//智能窗帘
		{
			type=getCurtainState(mContext, childinfo);
		}
		else if(ZoneIDtype.equals("26"))//智能窗帘上下
		{
			type=getCurtainState(mContext, childinfo);
		}
		else if(ZoneIDtype.equals("17")||ZoneIDtype.equals("27")||ZoneIDtype.equals("28"))//智能门锁
		{
			type=getLockState(mContext, childinfo);
		}
		else if(ZoneIDtype.equals("24"))//智能门窗锁
		{
		    type=getMLockState(mContext, childinfo);
		}
		else if(ZoneIDtype.equals("15"))//智能家居
		{
			type=getSmart_Power_PlugState(mContext, childinfo);
		}
		else if(ZoneIDtype.equals("19"))//智能灯
		{
			// Type "19" always reports 6 without reading the device, its online flags or its
			// sample bits.
			type=6;
		}
		else if(ZoneIDtype.equals("21"))//小智灯群控
		{
			type=getzeroSmartLightState(mContext, childinfo);
		}
		
		return type;
	}
	
	/**
	 * Writes the parent device's display name, looked up by device ID through GxsUtil.getDEVname,
	 * into the given label.
	 */
	public static void setname(Context mContext,SmartHomeDevInfo childinfo,TextView  tv_fromdevname)
	{
		tv_fromdevname.setText(GxsUtil.getDEVname(mContext,childinfo.getDevID()));
	}
	
    /**
     * Renders a measuring sensor. type selects the unit and the thresholds: 1 for %LEL, 2 for ppm,
     * 3 for mg/m³ with the temperature row shown; callers pass 1 for "a0"/"A0", 2 for "A1"/"a1"
     * and 3 for "16". The main reading is the high value of sample1. Humidity and temperature come
     * from sample2 and from the low value of sample1.
     */
    public static  void setCOState(Context mContext,int type,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo,TextView  tv_humidityvalue,TextView tv_temperaturevalue,RelativeLayout RL_moreinfo,RelativeLayout RL_temperature)
    {
    	// Like every renderer here, the device counts as offline only when both the cloud check
    	// and the LAN check fail. Either one passing is enough to show live data.
    	if(!GxsUtil.isOnline(CorrectDevID)&&!GxsUtil.isLANOnline(CorrectDevID))
        {
        	RL_moreinfo.setVisibility(View.GONE);
        	btn_openState.setVisibility(View.GONE);
        	setofflineshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
        }else{
        	ToastUtil.gxsLog("ranqi", childinfo.getSample1());
			btn_openState.setVisibility(View.GONE);
			TV_nowstateinfo.setVisibility(View.VISIBLE);
			String value="";
			   // A type outside 1 to 3 leaves value empty, and RL_temperature keeps its earlier
			   // visibility.
			   switch (type) 
		   	   {						  
				  case 1:
					  // setnormaldata1 scales this reading to hundreds. For example, a raw 250
					  // shows as "2 %LEL", a raw 50 as "1 %LEL", and 0 stays 0.
					  value=setnormaldata1((int)GxsUtil.getHighBYTEvalue(16, childinfo.getSample1()), type)+" %LEL";
					  RL_temperature.setVisibility(View.GONE);
			     	break;
				  case 2:
					  value=setnormaldata1((int)GxsUtil.getHighBYTEvalue(16, childinfo.getSample1()), type)+" ppm";
					  RL_temperature.setVisibility(View.GONE);
				     break;
				  case 3:
					  // The raw value is divided by 1000.0, so the text is a double. For example,
					  // a raw 80 shows as "0.08 mg/m³".
					  value=setnormaldata1((int)GxsUtil.getHighBYTEvalue(16, childinfo.getSample1()), type)/1000.0+" mg/m³";
					  RL_temperature.setVisibility(View.VISIBLE);
			       break;
		      }
           TV_nowstateinfo.setText(value);
		  // Humidity uses integer division by 10, so tenths are dropped. For example, a raw 655
		  // shows "65%". This text and the temperature below are written for every type, even when
		  // the temperature row is hidden.
		  tv_humidityvalue.setText(((int)GxsUtil.getHighBYTEvalue(16, childinfo.getSample2()))/10+"%");
		  // Temperature is the low value of sample1 divided by 10 with integer division. For
		  // example, a raw 237 shows "23℃".
		  tv_temperaturevalue.setText(((int)GxsUtil.getlowBYTEvalue(childinfo.getSample1()))/10+"℃");//判断精度
		  
		  // Bit 31 of sample0 clear is the normal case. When it is set, the else branch hides the
		  // extra block and shows the shared error texts.
		  if(!GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))
		  {
			  RL_moreinfo.setVisibility(View.VISIBLE);
			  btn_openState.setVisibility(View.GONE);
			  TV_nowstateinfo.setVisibility(View.VISIBLE);
				// The severity rank is computed from the raw reading, not from the scaled number
				// on screen. For example, type 1 with raw 700 shows "7 %LEL" but gets saferank3,
				// because the thresholds are in raw units.
				int fan=setnormaldataresult(mContext,(int)GxsUtil.getHighBYTEvalue(16, childinfo.getSample1()), type);
				TV_correntstateinfo.setText(fan);
				// The rank chooses one of three colors for both texts. saferank1 gets the first
				// color; ranks 2, 3, 6 and 7 get the middle color; every other rank gets the last.
				if(fan==R.string.saferank1)
				{
					TV_correntstateinfo.setTextColor(Color.parseColor("#36C7E4"));
					TV_nowstateinfo.setTextColor(Color.parseColor("#36C7E4"));
				}else if(fan==R.string.saferank2||fan==R.string.saferank3||fan==R.string.saferank6||fan==R.string.saferank7)
				{
					TV_correntstateinfo.setTextColor(Color.parseColor("#FF7000"));
					TV_nowstateinfo.setTextColor(Color.parseColor("#FF7000"));
				}else{
					TV_correntstateinfo.setTextColor(Color.parseColor("#FF0000"));
					TV_nowstateinfo.setTextColor(Color.parseColor("#FF0000"));
				}
				
				// Bit 30 runs after the rank coloring and overrides the secondary text and color.
				// The main reading keeps its rank color.
				if(GxsUtil.checklockBYTEstate(30, childinfo.getSample0()))
				{
					TV_nowstateinfo.setVisibility(View.VISIBLE);
					 TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo25));
		             TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));
				}
		  }else{
			  RL_moreinfo.setVisibility(View.GONE);
			  btn_openState.setVisibility(View.GONE);
			  seterrorshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
		  } 
        }
    }
	/**
	 * Maps a raw reading to a saferank string resource using thresholds that depend on
	 * correctUIshowType. Any other type keeps saferank1. mContext is not used.
	 */
	private static int setnormaldataresult(Context mContext,int value,int correctUIshowType) {
		int result=R.string.saferank1;
		switch (correctUIshowType) {
		   case 1:
			   
			   // For type 1, 0 gives rank 1, 1 to 500 gives rank 2, 501 to 1000 gives rank 3, and
			   // 1001 to 1500 gives rank 4. Because the earlier test catches 1500 first, only
			   // values above 1500 reach rank 5. A negative value matches no test and stays at
			   // saferank1.
			   if(value==0)
				    result= R.string.saferank1;
			   else if(value>0&&value<=500)
			      result= R.string.saferank2;						  
			   else if(value>500&&value<=1000)
					result= R.string.saferank3;
				else if(value>1000&&value<=1500)
					result= R.string.saferank4;
				else if(value>=1500&&value<=2500)
					result= R.string.saferank5;
				else if(value>2500)
					result= R.string.saferank5;	
		    break;					
		   case 2:
			   
				// For type 2, below 20 gives rank 1, 20 to 50 gives rank 6, 51 to 100 gives rank 7
				// (50 is caught earlier), 101 to 200 gives rank 8, and anything above 200 gives
				// rank 9.
				if(value<20)
					    result= R.string.saferank1;
				else if(value>=20&&value<=50)
					  result=R.string.saferank6;
				else if(value>=50&&value<=100)
					   result=R.string.saferank7;
				else if(value>100&&value<=200)
					 result= R.string.saferank8;
				else if(value>200&&value<300)
					result= R.string.saferank9;
		      else if(value>=300)
		    	  result=R.string.saferank9;			
			   break;
		   case 3:
			   
			  	// For type 3, below 80 gives rank 1, 80 to 2000 gives rank 6, and 2001 to 5000
			  	// gives rank 7. Because the boundaries overlap, each boundary value goes to the
			  	// earlier band. Everything above 5000 gives rank 9.
			  	if(value<80)
				    result= R.string.saferank1;
				else if(value>=80&&value<=2000)
					result=R.string.saferank6;
				else if(value>=2000&&value<=5000)
					result=R.string.saferank7;
				else if(value>=5000&&value<=10000)
					result=R.string.saferank9;
				else if(value>=10000&&value<=50000)
					result= R.string.saferank9;
				else if(value>=50000)
					result= R.string.saferank9;		
			   break;
		   }
		return result;
	}
    /**
     * Converts a raw reading to the number shown on screen. Only type 1 changes it: 0 stays 0, any
     * other value below 100 (negatives included) becomes 1, and the rest are divided by 100 with
     * integer division. For example, 1999 becomes 19. Types 2 and 3 pass the value through
     * unchanged.
     */
    private static  int setnormaldata1(int value,int correctUIshowType) {
		int mvalue=value;
		switch (correctUIshowType) 
 	   {
		  case 1:
			  if(value==0)
			       mvalue=0;
			  else if(value<100)
			        mvalue=1;
			  else
			       mvalue=value/100;
	     	break;
		  case 2:
			  mvalue=value;
		      break;
		  case 3:
			   mvalue=value;
		       break;
	      }
		return mvalue;
	}
	/**
	 * Shared writer for the two status texts. The toggle is always hidden, and btnisshow,
	 * btnischeck and TV_nowstateinfoisshow are not read, so callers passing true still get a
	 * hidden button. Colors are given as resource IDs and text as string IDs.
	 */
	public  static  void setview(Context mContext,ToggleButton btn_openState,boolean btnisshow,boolean btnischeck,TextView TV_nowstateinfo, boolean TV_nowstateinfoisshow,int whichcolor,int nowstateresult,TextView TV_correntstateinfo,int correntstatecolor,int correntstateresult)
	{
		btn_openState.setVisibility(View.GONE);
		TV_nowstateinfo.setVisibility(View.VISIBLE);
		// The color resource is read as text through GxsAppUtil.getString and then parsed. The
		// resource must therefore resolve to a string that Color.parseColor accepts, or the parse
		// throws.
		TV_nowstateinfo.setTextColor(Color.parseColor(GxsAppUtil.getString(mContext, whichcolor)));
		TV_nowstateinfo.setText(mContext.getResources().getString(nowstateresult));
		TV_correntstateinfo.setTextColor(Color.parseColor(GxsAppUtil.getString(mContext, correntstatecolor)));
		TV_correntstateinfo.setText(mContext.getResources().getString(correntstateresult));
	}
	/**
	 * Renders a sliding curtain from sample0 bits. It shows offline first, then error, then
	 * motion: bit 28 gates the motion display, and bits 27 and 26 choose open, close or stop.
	 */
	public static  void setCurtainState(Context mContext,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo)
	{
		if(!GxsUtil.isOnline(CorrectDevID)&&!GxsUtil.isLANOnline(CorrectDevID))
        {
			setofflineshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
		   
        }else{
        	ToastUtil.gxsLog("7777", GxsUtil.getlowBYTEvalue(childinfo.getSample1())+"");
			// A sample0 of exactly "0" is also treated as the error case, besides bit 31. sample0
			// must be non-null for this comparison.
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0())||childinfo.getSample0().equals("0"))//ff撤防
			{
				seterrorshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
			}else{
				if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开帘启动
				{
					// With bit 28 set, bit 27 alone gives curtaininfo5, bit 26 alone gives
					// curtaininfo6, and neither gives curtaininfo7. Both set falls to the unknown
					// display below.
					if(GxsUtil.checklockBYTEstate(27, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))//开
					{
						setview(mContext, btn_openState, true, true, TV_nowstateinfo, false, R.color.hl_blue, R.string.curtaininfo5, TV_correntstateinfo, R.color.hl_gray4, R.string.allsmartinfo6);
					}else if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))//关
					{
						setview(mContext, btn_openState, true, false, TV_nowstateinfo, false, R.color.hl_gray4, R.string.curtaininfo6, TV_correntstateinfo, R.color.hl_gray4, R.string.allsmartinfo6);
					}else if(!GxsUtil.checklockBYTEstate(26, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))//停
					{
						setview(mContext, btn_openState, true, false, TV_nowstateinfo, false, R.color.hl_blue, R.string.curtaininfo7, TV_correntstateinfo, R.color.hl_gray4, R.string.allsmartinfo6);
					}else{
						 setview(mContext, btn_openState, false, false, TV_nowstateinfo, true, R.color.hl_orange, R.string.allsmartinfo18, TV_correntstateinfo, R.color.hl_gray4, R.string.unknow);
					}
				}else{//未启动
					 // With bit 28 clear the curtain shows the unknown state, whatever bits 26 and
					 // 27 hold.
					 setview(mContext, btn_openState, false, false, TV_nowstateinfo, true, R.color.hl_orange, R.string.allsmartinfo18, TV_correntstateinfo, R.color.hl_gray4, R.string.unknow);
				}
			}
			
        }

	}
	/**
	 * Renders a raising and lowering curtain from sample0 bits. Unlike setCurtainState, bit 28
	 * does not gate the direction bits. When set, it shows curtain_levelersinfo3 directly.
	 */
	public static  void setCurtainupdownState(Context mContext,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo)
	{
		if(!GxsUtil.isOnline(CorrectDevID)&&!GxsUtil.isLANOnline(CorrectDevID))
        {
			setofflineshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
		   
        }else{
        	ToastUtil.gxsLog("7777", GxsUtil.getlowBYTEvalue(childinfo.getSample1())+"");
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0())||childinfo.getSample0().equals("0"))//ff撤防
			{
				seterrorshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
			}else{
				if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开帘启动
				{
					setview(mContext, btn_openState, true, true, TV_nowstateinfo, false, R.color.hl_blue, R.string.curtain_levelersinfo3, TV_correntstateinfo, R.color.hl_gray4, R.string.allsmartinfo6);
				}
				else{//未启动
					 
					// With bit 28 clear, bit 27 alone shows curtain_levelersinfo1 and bit 26 alone
					// shows curtain_levelersinfo2. Both or neither fall back to
					// curtain_levelersinfo3, the same text bit 28 gives.
					if(GxsUtil.checklockBYTEstate(27, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))//升
					{
						setview(mContext, btn_openState, true, true, TV_nowstateinfo, false, R.color.hl_blue, R.string.curtain_levelersinfo1, TV_correntstateinfo, R.color.hl_gray4, R.string.allsmartinfo6);
					}else if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))//降
					{
						setview(mContext, btn_openState, true, false, TV_nowstateinfo, false, R.color.hl_blue, R.string.curtain_levelersinfo2, TV_correntstateinfo, R.color.hl_gray4, R.string.allsmartinfo6);
					}else{
						 setview(mContext, btn_openState, true, false, TV_nowstateinfo, false, R.color.hl_blue, R.string.curtain_levelersinfo3, TV_correntstateinfo, R.color.hl_gray4, R.string.allsmartinfo6);
					}
				}
			}
        }

	}
	/**
	 * Returns the curtain code used by getChildSmartstate for types "22" and "26": 0 open, 1
	 * close, 3 stop, 2 when bit 31 is set, and 4 for offline or unknown. A sample0 of "0" is not
	 * treated as an error here, unlike in the renderers.
	 */
	public static  int getCurtainState(Context mContext,SmartHomeDevInfo childinfo)
	{
		int type=4;
		// An offline device keeps the starting value 4. That differs from the lock and plug
		// getters, which return 2 for offline.
		if(!GxsUtil.isOnline(childinfo.getDevID())&&!GxsUtil.isLANOnline(childinfo.getDevID()))
        {
		   
        }else{
        	ToastUtil.gxsLog("7777", GxsUtil.getlowBYTEvalue(childinfo.getSample1())+"");
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				type=2;
			}else{
				// Both arms of the bit 29 test compute the same code from bits 28, 27 and 26, so
				// the result does not depend on bit 29. For example, bits 28 and 26 set with 27
				// clear give 1 either way.
				if(GxsUtil.checklockBYTEstate(29, childinfo.getSample0()))//布防
				{
					if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开帘启动
					{
						if(GxsUtil.checklockBYTEstate(27, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))//开
						{
							type=0;
						}else if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))//关
						{
							type=1;
						}else if(!GxsUtil.checklockBYTEstate(26, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))//停
						{
							type=3;
						}else{
							type=4;
						}
					}else{//未启动
						type=4;
					}
				}else if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开帘启动
				{
					if(GxsUtil.checklockBYTEstate(27, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))//开
					{
						type=0;
					}else if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))//关
					{
						type=1;
					}else if(!GxsUtil.checklockBYTEstate(26, childinfo.getSample0())&&!GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))//停
					{
						type=3;
					}else{
						type=4;
					}
				}else{//未启动
					type=4;
				}
			}
			
        }
		return type;
	}
	/**
	 * Renders a door lock. It first checks in the device's saved zone preferences whether this
	 * zone's action reads "ON", then decodes sample0 bits 31, 29 and 30. The online check comes
	 * last, so it overrides every text written before it.
	 */
	public static  void setLockState(Context mContext,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo)
	{
	    boolean isopenstate=false;
	    String zoneaction;
		String ZID;
		// The saved zone count for this device is read from preferences, and the entries ZONEZID0,
		// ZONEZID1 and so on are searched for this zone's ID. A count of 0, or no matching ID,
		// leaves isopenstate false, which means the "not enrolled" display.
		int num= PreferenceUtil.readInt(mContext, "dev_id_"+CorrectDevID, "ZONEZONES_SIZE");
		for (int i = 0; i < num; i++) {
  		      ZID =SavePreference.readOneDevInfo(mContext, CorrectDevID, "ZONEZID"+i);
  		    // The search stops at the first entry whose ID matches. Each stored ID must be
  		    // non-null, because equals is called on it.
  		    if(ZID.equals(childinfo.getZoneID())) {
			 	 	zoneaction =SavePreference.readOneDevInfo(mContext, CorrectDevID, "ZONEZONEACTION"+i);
			 	 	 if(GxsUtil.getopenState(zoneaction).equals("ON")){//已经申请入网，获取状态刷新之
			 	 		isopenstate=true;
			 	 	 }else{
			 	 		isopenstate=false;
			 	 	 }	
  		    	  break;
  		     }
        }
		if(isopenstate){
			 ToastUtil.gxsLog("9999", "读取锁状态，已经申请入网");
			boolean noOnlineflag=false;
			// Bit 31 marks the error state. The flag is kept so that the bit 29 and bit 30
			// branches below show the error texts instead of the normal lock texts.
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				noOnlineflag=true;
				seterrorshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
			}
			// Without the error flag, bit 29 set shows remindinfo49 and bit 29 clear shows
			// remindinfo50, each with the normal secondary text.
			if(GxsUtil.checklockBYTEstate(29, childinfo.getSample0()))//布防
			{
				if(noOnlineflag)
				{
					seterrorshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
				}else{
					setview(mContext, btn_openState, true, false, TV_nowstateinfo, false, R.color.hl_blue, R.string.remindinfo49, TV_correntstateinfo, R.color.hl_gray4, R.string.allsmartinfo6);
				}
				
			}else{
				if(noOnlineflag){
					seterrorshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
				}else{
					setview(mContext, btn_openState, true, true, TV_nowstateinfo, false, R.color.hl_blue, R.string.remindinfo50, TV_correntstateinfo, R.color.hl_gray4, R.string.allsmartinfo6);
				}
			}
			// Bit 30 is applied after the bit 29 text. In the error case it replaces both texts
			// with the openclockinfo19 and remindinfo48 pair. Otherwise only the secondary text
			// becomes remindinfo25.
			if(GxsUtil.checklockBYTEstate(30, childinfo.getSample0()))//报警
			{
				if(noOnlineflag)
				{
					setview(mContext, btn_openState, false, false, TV_nowstateinfo, true, R.color.hl_orange,R.string.openclockinfo19, TV_correntstateinfo, R.color.hl_gray4, R.string.remindinfo48);
				}else{
					TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo25));
		             TV_correntstateinfo.setTextColor(Color.parseColor("#FF7000"));
				}
			}
		}else{
			ToastUtil.gxsLog("9999", "读取锁状态，未入网");
			setview(mContext, btn_openState, false, false, TV_nowstateinfo, true, R.color.hl_orange,R.string.remindinfo51, TV_correntstateinfo, R.color.hl_gray4, R.string.remindinfo48);
		}
		// This runs after every other branch, so an offline device always ends on the offline
		// texts, even when it was never enrolled.
		if(!GxsUtil.isOnline(childinfo.getDevID())&&!GxsUtil.isLANOnline(childinfo.getDevID()))
        {
			setofflineshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
		   
        }
	}
	/**
	 * Returns the lock code with the same preference lookup and bit tests as setLockState. It
	 * gives 5 when not enrolled, 2 when bit 31 is set, 1 when bit 29 is set, and 0 otherwise. An
	 * offline device is forced to 2 at the end, overriding even 5.
	 */
	public static  int getLockState(Context mContext,SmartHomeDevInfo childinfo)
	{
	    boolean isopenstate=false;
	    String zoneaction;
		String ZID;
		int num= PreferenceUtil.readInt(mContext, "dev_id_"+childinfo.getDevID(), "ZONEZONES_SIZE");
		for (int i = 0; i < num; i++) {
  		      ZID =SavePreference.readOneDevInfo(mContext,childinfo.getDevID(), "ZONEZID"+i);
  		    if(ZID.equals(childinfo.getZoneID())) {
			 	 	zoneaction =SavePreference.readOneDevInfo(mContext, childinfo.getDevID(), "ZONEZONEACTION"+i);
			 	 	 if(GxsUtil.getopenState(zoneaction).equals("ON")){//已经申请入网，获取状态刷新之
			 	 		isopenstate=true;
			 	 	 }else{
			 	 		isopenstate=false;
			 	 	 }	
  		    	  break;
  		     }
        }
		int type;
		if(isopenstate){
			 ToastUtil.gxsLog("9999", "读取锁状态，已经申请入网");
			boolean noOnlineflag=false;
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				noOnlineflag=true;
			}
			if(GxsUtil.checklockBYTEstate(29, childinfo.getSample0()))//布防
			{
				if(noOnlineflag)
				{
					type=2;
				}else{
					type=1;
				}
				
			}else{
				if(noOnlineflag){
					type=2;
				}else{
					type=0;
				}
			}
		}else{
			ToastUtil.gxsLog("9999", "读取锁状态，未入网");
			 type=5;
		}
		// The offline check is last so that it wins over every earlier code, the not-enrolled 5
		// included.
		if(!GxsUtil.isOnline(childinfo.getDevID())&&!GxsUtil.isLANOnline(childinfo.getDevID()))
        {
           type=2;
        }
		return type;
	}
	/**
	 * Renders a door-and-window lock without the enrollment lookup setLockState uses. Bit 31 shows
	 * the error; otherwise bit 28 chooses allsmartinfo21 or allsmartinfo22, and bit 30 chooses the
	 * alarm secondary text. The bit 29 arms produce identical output.
	 */
	public static  void setMLockState(Context mContext,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo)
	{
			btn_openState.setVisibility(View.GONE);
			TV_nowstateinfo.setVisibility(View.VISIBLE);
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				seterrorshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
			}
			else{
				if(GxsUtil.checklockBYTEstate(29, childinfo.getSample0()))//布防
				{
					// The secondary text is chosen by bit 30 before the main text is set by bit
					// 28. The two views are written independently, so the order between them does
					// not matter.
					if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开门
					{
						if(GxsUtil.checklockBYTEstate(30, childinfo.getSample0()))//报警
						{
							TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo25));
				             TV_correntstateinfo.setTextColor(Color.parseColor("#FF7000"));
						}else{
							TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
				             TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));				
						}
						TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo21));
						TV_nowstateinfo.setTextColor(Color.parseColor("#36C7E4"));
					}else{
						if(GxsUtil.checklockBYTEstate(30, childinfo.getSample0()))//报警
						{
							TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo25));
				             TV_correntstateinfo.setTextColor(Color.parseColor("#FF7000"));
						}else{
							TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
				             TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));				
						}
						TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo22));
						TV_nowstateinfo.setTextColor(Color.parseColor("#707173"));
					}
					
				}else{
					if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开门
					{
						if(GxsUtil.checklockBYTEstate(30, childinfo.getSample0()))//报警
						{
							TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo25));
				             TV_correntstateinfo.setTextColor(Color.parseColor("#FF7000"));
						}else{
							TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
				             TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));				
						}
						TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo21));
						TV_nowstateinfo.setTextColor(Color.parseColor("#36C7E4"));
					}else{
						if(GxsUtil.checklockBYTEstate(30, childinfo.getSample0()))//报警
						{
							TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo25));
				             TV_correntstateinfo.setTextColor(Color.parseColor("#FF7000"));
						}else{
							TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
				             TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));				
						}
						TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo22));
						TV_nowstateinfo.setTextColor(Color.parseColor("#707173"));
					}
				}
			}
			// The offline display is applied last and overwrites every text set above.
			if(!GxsUtil.isOnline(childinfo.getDevID())&&!GxsUtil.isLANOnline(childinfo.getDevID()))
	        {
				setofflineshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
			   
	        }
	}
	/**
	 * Returns 2 for bit 31 or offline, 0 when bit 28 is set, and 1 otherwise. Bit 29 is tested,
	 * but both of its arms return the same code.
	 */
	public static  int getMLockState(Context mContext,SmartHomeDevInfo childinfo)
	{
		int type;
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				type=2;
			}
			else{
				if(GxsUtil.checklockBYTEstate(29, childinfo.getSample0()))//布防
				{
					if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开门
					{
						type=0;
					}else{
						type=1;
					}
					
				}else{
					if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开门
					{
						type=0;
					}else{
						type=1;
					}
				}
			}
			if(!GxsUtil.isOnline(childinfo.getDevID())&&!GxsUtil.isLANOnline(childinfo.getDevID()))
	        {
			    type=2;
			   
	        }
			return type;
	}
	/**
	 * Generic renderer for most sensor types. It shows offline, or the bit 31 error pair, or a
	 * normal state. In the normal state, bit 30 then replaces both texts with the alarm wording.
	 */
	public  static  void setZoneState(Context mContext,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo)
	{
		if(!GxsUtil.isOnline(CorrectDevID)&&!GxsUtil.isLANOnline(CorrectDevID))
        {
			setofflineshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
		   
        }else{
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				  btn_openState.setVisibility(View.GONE);
				  TV_nowstateinfo.setVisibility(View.VISIBLE);
				  TV_nowstateinfo.setText(mContext.getResources().getString(R.string.openclockinfo19));
				  TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo48));
				  TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));
				  TV_nowstateinfo.setTextColor(Color.parseColor("#FF7000"));
			}else{
		         btn_openState.setVisibility(View.GONE);
				 // The normal secondary text joins two string resources with a tab.
				 // setSYSZoneState uses only the second of them.
				 TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo11)+"\t"+mContext.getResources().getString(R.string.allsmartinfo12));
				 TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));
				 TV_nowstateinfo.setVisibility(View.VISIBLE);
				 TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
				 TV_nowstateinfo.setTextColor(Color.parseColor("#36C7E4"));
		         // The alarm bit overrides the normal texts just written above. The order matters:
		         // moving it earlier would let the normal texts hide an alarm.
		         if(GxsUtil.checklockBYTEstate(30, childinfo.getSample0()))//报警
		         {
			         btn_openState.setVisibility(View.GONE);
			         TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo25));
			         TV_correntstateinfo.setTextColor(Color.parseColor("#FF7000"));
			         TV_nowstateinfo.setVisibility(View.VISIBLE);
			         TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo12));
			         TV_nowstateinfo.setTextColor(Color.parseColor("#707173"));
		         }
			}
        }

	}
	/**
	 * Same flow as setZoneState, used for the whole-ID zones listed in setChildInfoForAllSmart.
	 * The only difference is that the normal secondary text is allsmartinfo12 alone.
	 */
	public  static  void setSYSZoneState(Context mContext,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo)
	{
		if(!GxsUtil.isOnline(CorrectDevID)&&!GxsUtil.isLANOnline(CorrectDevID))
        {
			setofflineshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
		   
        }else{
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				  btn_openState.setVisibility(View.GONE);
				  TV_nowstateinfo.setVisibility(View.VISIBLE);
				  TV_nowstateinfo.setText(mContext.getResources().getString(R.string.openclockinfo19));
				  TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo48));
				  TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));
				  TV_nowstateinfo.setTextColor(Color.parseColor("#FF7000"));
			}else{
		         btn_openState.setVisibility(View.GONE);
				 TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo12));//禁用
				 TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));
				 TV_nowstateinfo.setVisibility(View.VISIBLE);
				 TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
				 TV_nowstateinfo.setTextColor(Color.parseColor("#36C7E4"));
		         if(GxsUtil.checklockBYTEstate(30, childinfo.getSample0()))//报警
		         {
			         btn_openState.setVisibility(View.GONE);
			         TV_correntstateinfo.setText(mContext.getResources().getString(R.string.remindinfo25));
			         TV_correntstateinfo.setTextColor(Color.parseColor("#FF7000"));
			         TV_nowstateinfo.setVisibility(View.VISIBLE);
			         TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo12));
			         TV_nowstateinfo.setTextColor(Color.parseColor("#707173"));
		         }
			}
        }

	}
	/**
	 * Renders a plug. It shows offline, then the shared error display for bit 31, then on or off
	 * from bit 28: mlockinfo7 for on, mlockinfo8 for off, with the normal secondary text in both
	 * cases.
	 */
	public static  void setSmart_Power_PlugState(Context mContext,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo)
	{
		if(!GxsUtil.isOnline(CorrectDevID)&&!GxsUtil.isLANOnline(CorrectDevID))
        {
        	setofflineshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
        }else{
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				seterrorshow(TV_nowstateinfo, TV_correntstateinfo,mContext);
			}else{
				if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开启
				{
					TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
					 TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));
					  TV_nowstateinfo.setText(mContext.getResources().getString(R.string.mlockinfo7));
					  TV_nowstateinfo.setTextColor(Color.parseColor("#36C7E4"));
				}else
				{
					TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
					 TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));
					  TV_nowstateinfo.setText(mContext.getResources().getString(R.string.mlockinfo8));
					  TV_nowstateinfo.setTextColor(Color.parseColor("#707173"));
				}
			}
        }

	}
	/**
	 * Shared error display for sample0 bit 31, used by most renderers: a fixed pair of strings,
	 * each with its own color.
	 */
	public static void seterrorshow(TextView TV_nowstateinfo,TextView TV_correntstateinfo,Context mContext)
	{
		TV_nowstateinfo.setText(mContext.getResources().getString(R.string.openclockinfo19));//当前状态字样为黄色
  	   TV_nowstateinfo.setTextColor(Color.parseColor("#FF7000"));
  	   TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo19));//提示当前模式
  	   TV_correntstateinfo.setTextColor(Color.parseColor("#E25065"));
	}
	/**
	 * Shared offline display, used when both GxsUtil.isOnline and GxsUtil.isLANOnline are false.
	 */
	public static void setofflineshow(TextView TV_nowstateinfo,TextView TV_correntstateinfo,Context mContext)
	{
		 TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo20));//当前状态字样为黄色
       	 TV_nowstateinfo.setTextColor(Color.parseColor("#FF7000"));
       	 TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo18));//提示当前模式
       	 TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));
	}
	/**
	 * Returns 2 when offline or when bit 31 is set, 0 when bit 28 is set, and 1 otherwise. Both
	 * arms of the bit 29 test give the same result.
	 */
	public static  int getSmart_Power_PlugState(Context mContext,SmartHomeDevInfo childinfo)
	{
		int type;
		   if(!GxsUtil.isOnline(childinfo.getDevID())&&!GxsUtil.isLANOnline(childinfo.getDevID()))
	        {
			     type=2;
			   
	        }else{
				if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
				{
					type=2;
				}else{
					if(GxsUtil.checklockBYTEstate(29, childinfo.getSample0()))//布防
					{
						if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开启
						{
							type=0;
						}else
						{
							type=1;
						}
					}else{
						if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))//开启
						{
							type=0;
						}else
						{
							type=1;
						}
					}
				}
	        }
		 return type;
	}
	//智能灯控制器
	public static int getlighttype(Context mContext,String CorrectDevID,String CorrectZoneID)
	{
		// Finds the switch type of a light zone from the device's zone list loaded by
		// GxsUtil.getOnedevzonesInfo. If no zone in the list has this ID, the default 8196 is
		// returned.
		int currentSwitchType = 8196;
		ArrayList<SmartHomeDevInfo> OneHWlist= GxsUtil.getOnedevzonesInfo(mContext,CorrectDevID);
		 for(int i=0;i<OneHWlist.size();i++)
	       {
			 // The loop does not stop on a match, so if the list holds the same zone ID more than
			 // once, the last entry decides the result.
			 if(OneHWlist.get(i).getZoneID().equals(CorrectZoneID))
			 {
				 int type = 0;
				 String action=OneHWlist.get(i).getZoneAction();
				// Bits 3 and 4 of the zone action form a two-bit number: bit 3 adds 1 and bit 4
				// adds 2. That number maps 0 to 8194, 1 to 8193, 2 to 8195 and 3 to 8196. For
				// example, bit 3 set and bit 4 clear gives 8193.
				if (GxsUtil.checklockBYTEstate(3, action)) {
					type++;
				}
				if (GxsUtil.checklockBYTEstate(4, action)) {
					type += 2;
				}
				switch (type) {
				case 0:
					currentSwitchType = 8194;
					break;
				case 1:
					currentSwitchType = 8193;
					break;
				case 2:
					currentSwitchType = 8195;
					break;
				case 3:
					currentSwitchType = 8196;
					break;
				}
			 }
	       }

		return currentSwitchType;
	}
	/**
	 * Renders a light group as a line of channel labels. The switch type comes from getlighttype,
	 * which reads the device's zone list, and decides which sample0 bits are shown and how many K
	 * labels appear. Offline and bit 31 use the shared displays.
	 */
	public static void setzeroSmartLightState(Context mContext,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo,RelativeLayout RL_buttonlist,Button BTN_Light_open,Button BTN_Light_close)//group
	{
		    // The toggle and button list are hidden before any branch runs, so they stay hidden on
		    // every path, offline included.
		    btn_openState.setVisibility(View.GONE);
			RL_buttonlist.setVisibility(View.GONE);
		if(!GxsUtil.isOnline(CorrectDevID)&&!GxsUtil.isLANOnline(CorrectDevID))
        {
			setofflineshow(TV_nowstateinfo, TV_correntstateinfo, mContext);
		   
        }else{
			ToastUtil.gxsLog("7777", GxsUtil.getlowBYTEvalue(childinfo.getSample1())+"");
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				seterrorshow(TV_nowstateinfo, TV_correntstateinfo, mContext);
			}else{
				String resultString="";
				// The mapping from switch type to channels: 8193 reads bit 27 as K1, and 8194
				// reads bit 26 as K1. 8195 reads bit 26 as K1 and bit 28 as K2. 8196 reads bits
				// 26, 27 and 28 as K1, K2 and K3.
				switch (getlighttype(mContext,CorrectDevID, childinfo.getZoneID())) {
				case 8193:
					if(GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))
					{
						resultString=resultString+mContext.getResources().getString(R.string.K1_OPE);
					}else{
						resultString=resultString+mContext.getResources().getString(R.string.K1_CLO);
					}
					
					break;
				case 8194:
					if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))
					{
						resultString=resultString+mContext.getResources().getString(R.string.K1_OPE);
					}else{
						resultString=resultString+mContext.getResources().getString(R.string.K1_CLO);
					}
					break;
				case 8195:
					if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))
					{
						resultString=resultString+mContext.getResources().getString(R.string.K1_OPE);
					}else{
						resultString=resultString+mContext.getResources().getString(R.string.K1_CLO);
					}
					
			         if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))
			         {
			        	 resultString=resultString+"\t"+mContext.getResources().getString(R.string.K2_OPE);
			         }else{
			        	 resultString=resultString+"\t"+mContext.getResources().getString(R.string.K2_CLO);
			         }
			         break;
				// With type 8196 and bits 26 and 28 set but 27 clear, the text is the K1 open
				// label, a tab, the K2 closed label, a tab, then the K3 open label.
				case 8196:
					if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))
					{
						resultString=resultString+mContext.getResources().getString(R.string.K1_OPE);
					}else{
						resultString=resultString+mContext.getResources().getString(R.string.K1_CLO);
					}
					
					if(GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))
					{
						resultString=resultString+"\t"+mContext.getResources().getString(R.string.K2_OPE);
					}else{
						resultString=resultString+"\t"+mContext.getResources().getString(R.string.K2_CLO);
					}
					
					if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))
					{
						resultString=resultString+"\t"+mContext.getResources().getString(R.string.K3_OPE);
					}else{
						resultString=resultString+"\t"+mContext.getResources().getString(R.string.K3_CLO);
					}
			         break;
		            }
				// If getlighttype ever returned a value outside the four cases, resultString would
				// stay empty and the status line would be blank.
				TV_nowstateinfo.setText(resultString);
				TV_nowstateinfo.setTextColor(Color.parseColor("#36C7E4"));
				TV_correntstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
		        TV_correntstateinfo.setTextColor(Color.parseColor("#707173"));
		    
			 
		}
		}
	}
	/**
	 * Renders a single light. Online and error-free, it writes only TV_nowstateinfo. The secondary
	 * text set by setChildInfoForAllSmart before this call is then left as it was.
	 */
	public static void setSmartLightState(Context mContext,String CorrectDevID,SmartHomeDevInfo childinfo,ToggleButton btn_openState,TextView TV_correntstateinfo,TextView tv_fromdevname,LinearLayout LL_onesmartinfo,TextView TV_nowstateinfo,RelativeLayout RL_buttonlist,Button BTN_Light_open,Button BTN_Light_close)
	{
		btn_openState.setVisibility(View.GONE);
		RL_buttonlist.setVisibility(View.GONE);
		if(!GxsUtil.isOnline(CorrectDevID)&&!GxsUtil.isLANOnline(CorrectDevID))
        {
			setofflineshow(TV_nowstateinfo, TV_correntstateinfo, mContext);
		   
        }else{
			ToastUtil.gxsLog("7777", GxsUtil.getlowBYTEvalue(childinfo.getSample1())+"");
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				seterrorshow(TV_nowstateinfo, TV_correntstateinfo, mContext);
			}else{
					 TV_nowstateinfo.setText(mContext.getResources().getString(R.string.allsmartinfo6));
				     TV_nowstateinfo.setTextColor(Color.parseColor("#707173"));
			}
        }
	}
	/**
	 * Returns a numeric light-group state. It gives 20 for offline or bit 31, 40 when bit 29 is
	 * clear, and otherwise a 0 to 7 bitmask of channel states. In that mask K1 adds 4, K2 adds 2
	 * and K3 adds 1. Which sample0 bit feeds each weight depends on the switch type.
	 */
	public static  int getzeroSmartLightState(Context mContext,SmartHomeDevInfo childinfo)
	{
		int type;
		if(!GxsUtil.isOnline(childinfo.getDevID())&&!GxsUtil.isLANOnline(childinfo.getDevID()))
        {
		   type=20;
        }else{
        	ToastUtil.gxsLog("7777", GxsUtil.getlowBYTEvalue(childinfo.getSample1())+"");
			if(GxsUtil.checklockBYTEstate(31, childinfo.getSample0()))//ff撤防
			{
				type=20;
			}else{
				if(GxsUtil.checklockBYTEstate(29, childinfo.getSample0()))//布防
				{
					// The switch type is built from this zone's own action string, using the same
					// bit 3 and bit 4 mapping as getlighttype. The device zone list is not read
					// here, so the two can disagree if the stored actions differ.
					int type1 = 0;
					String action=childinfo.getZoneAction();
					if (GxsUtil.checklockBYTEstate(3, action)) {
						type1++;
					}
					if (GxsUtil.checklockBYTEstate(4, action)) {
						type1 += 2;
					}
					int currentSwitchType=8196;
					type=0;
					switch (type1) 
					{
					case 0:
						currentSwitchType = 8194;
					   	 break;
					case 1:
						currentSwitchType = 8193;
					   	 break;
					case 2:
						currentSwitchType = 8195;
					   	 break;
					case 3:
						currentSwitchType = 8196;
					   	 break;
					}
					// Single-channel types give 0 or 4. Type 8195 adds 2 for bit 28 and 4 for bit
					// 26. Type 8196 adds 1 for bit 28, 2 for bit 27 and 4 for bit 26.
					switch (currentSwitchType) {
					case 8193:
						if(GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))
						{
							type=4;
						}else{
							type=0;
						}
						break;
					case 8194:
						if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))
						{
							type=4;
						}else{
							type=0;
						}
						break;
					case 8195:
						if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))
						{
							type=2;
						}else{
							type=0;
						}		         
				         if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))
				         {
				        	 type=type+4;
				         }else{
				        	 type=type+0;
				         }
				         break;
					// For example, type 8196 with bits 26 and 27 set and 28 clear returns 0 + 2 +
					// 4 = 6.
					case 8196:
						if(GxsUtil.checklockBYTEstate(28, childinfo.getSample0()))
						{
							type=1;
							AXLog.e("wzytest","K3开启");
						}else{
							AXLog.e("wzytest","K3关闭");
							type=0;
						}	
						if(GxsUtil.checklockBYTEstate(27, childinfo.getSample0()))
				         {
							AXLog.e("wzytest","K2开启");
				        	type=type+2;					        
				         }else{
				        	 AXLog.e("wzytest","K2关闭");
				        	 type=type+0;
				         }
				         if(GxsUtil.checklockBYTEstate(26, childinfo.getSample0()))
					     {
				        	AXLog.e("wzytest","K1开启");
				        	type=type+4;
					      }else{
					    	  AXLog.e("wzytest","K1关闭");
					    	  type=type+0;
					      }				        
				       break;
		            }
					
				}else{
					type=40;			
						}
						
			}
        }
		AXLog.e("wzytest","type:" + type);
		return type;
	}
	/**
	 * Reports whether GetuiApplication.allsmartlist already holds a zone of the same type group as
	 * ZoneID. It stops at the first hit and returns false for an empty list.
	 */
	public static  boolean ishavethisZoneType(String ZoneID)
	{
		boolean ihavethisType=false;
		String ZoneIDtype=GxsUtil.getZoneType(ZoneID);
		for(int j=0;j<GetuiApplication.allsmartlist.size();j++)//查询该类型的传感器是否已经加了
		  {
			String  listZoneIDtype=GxsUtil.getZoneType(GetuiApplication.allsmartlist.get(j).getzoneID());
			// Types "19" and "21" count as one group, and so do "17", "27" and "28". Every other
			// type matches only an equal type code.
			if(listZoneIDtype.equals("19")||listZoneIDtype.equals("21"))
			{
				if(ZoneIDtype.equals("19")||ZoneIDtype.equals("21"))
				{
					 ihavethisType=true;
					 break;
				}
			}else if(listZoneIDtype.equals("17")||listZoneIDtype.equals("27")||listZoneIDtype.equals("28"))
			{
				if(ZoneIDtype.equals("17")||ZoneIDtype.equals("27")||ZoneIDtype.equals("28"))
				{
					 ihavethisType=true;
					 break;
				}
			}else{
				if(ZoneIDtype.equals(listZoneIDtype))
		            {
		            
		            	 ihavethisType=true;
		            	 break;
		            }
			}
			
		    
		}
		return ihavethisType;
	}
	/**
	 * Checks GetuiApplication.allsmartlist2 for a zone of the same group as ZoneID, with extra
	 * rules for short IDs and whole IDs so that related zones are not listed twice. Returns true
	 * at the first match.
	 */
	public static  boolean ishavethisZoneTypeFragment6(String ZoneID)
	{
		boolean ihavethisType=false;
		String ZoneIDtype=GxsUtil.getZoneType(ZoneID);
		// When GxsUtil.getZoneType gives an empty result, the whole ID is used as its type. This
		// lets the short-code test below see IDs such as "A".
		if(TextUtils.isEmpty(ZoneIDtype))
		{
			ZoneIDtype=ZoneID;
		}
		// A short code is collapsed to "00" only when the type equals the whole ID. For example,
		// ZoneID "A" with an empty derived type becomes "00" and then matches list entries that
		// were normalised the same way.
		if(ZoneIDtype.equals(ZoneID)&&(ZoneIDtype.equals("1")||ZoneIDtype.equals("2")||ZoneIDtype.equals("3")||ZoneIDtype.equals("4")||ZoneIDtype.equals("5")||ZoneIDtype.equals("6")||ZoneIDtype.equals("10")||ZoneIDtype.equals("11")||ZoneIDtype.equals("12")||ZoneIDtype.equals("13")||ZoneIDtype.equals("A")||ZoneIDtype.equals("B")||ZoneIDtype.equals("C")||ZoneIDtype.equals("D")||ZoneIDtype.equals("E")||ZoneIDtype.equals("F")))
		{
			ZoneIDtype="00";//防止1到f也报警的时候显示重复
		}
		for(int j=0;j<GetuiApplication.allsmartlist2.size();j++)//查询该类型的传感器是否已经加了
		  {
			String  listZoneIDtype=GxsUtil.getZoneType(GetuiApplication.allsmartlist2.get(j).getzoneID());
			if(TextUtils.isEmpty(listZoneIDtype))
			{
				listZoneIDtype=GetuiApplication.allsmartlist2.get(j).getzoneID();
			}
			// List entries are normalised to "00" by type alone, without the equality test applied
			// to ZoneID.
			if(listZoneIDtype.equals("1")||listZoneIDtype.equals("2")||listZoneIDtype.equals("3")||listZoneIDtype.equals("4")||listZoneIDtype.equals("5")||listZoneIDtype.equals("6")||listZoneIDtype.equals("10")||listZoneIDtype.equals("11")||listZoneIDtype.equals("12")||listZoneIDtype.equals("13")||listZoneIDtype.equals("A")||listZoneIDtype.equals("B")||listZoneIDtype.equals("C")||listZoneIDtype.equals("D")||listZoneIDtype.equals("E")||listZoneIDtype.equals("F"))
			{
				listZoneIDtype="00";//防止1到f也报警的时候显示重复
			}
			// Once a list entry falls into one of these groups, it can match only a ZoneID of the
			// same group. It never reaches the exact-type branch at the end.
			if(listZoneIDtype.equals("80")||listZoneIDtype.equals("81"))
			{
				if(ZoneIDtype.equals("80")||ZoneIDtype.equals("81"))
				{
					 ihavethisType=true;
					 break;
				}
			}else if(listZoneIDtype.equals("90")||listZoneIDtype.equals("91"))
			{
				if(ZoneIDtype.equals("90")||ZoneIDtype.equals("91"))
				{
					 ihavethisType=true;
					 break;
				}
			}
			else if(listZoneIDtype.equals("A1")||listZoneIDtype.equals("a1"))
			{
				if(ZoneIDtype.equals("A1")||ZoneIDtype.equals("a1"))
				{
					 ihavethisType=true;
					 break;
				}
			}else if(listZoneIDtype.equals("a0")||listZoneIDtype.equals("A0"))
			{
				if(ZoneIDtype.equals("a0")||ZoneIDtype.equals("A0"))
				{
					 ihavethisType=true;
					 break;
				}
			}
			else if(listZoneIDtype.equals("20")||listZoneIDtype.equals("20"))
			{
				if(ZoneIDtype.equals("20")||ZoneIDtype.equals("20"))
				{
					 ihavethisType=true;
					 break;
				}
			}
			else if(listZoneIDtype.equals("50")||listZoneIDtype.equals("50"))
			{
				if(ZoneIDtype.equals("50")||ZoneIDtype.equals("50"))
				{
					 ihavethisType=true;
					 break;
				}
			}//上面的是与其他通道不重复的
			else{
				
				// Equal types alone are not enough. If ZoneID is one of the listed whole or short
				// IDs, the list entry's ID must also be in that set. "00000000" matches only
				// itself, and any other ZoneID matches on type.
				if(ZoneIDtype.equals(listZoneIDtype))
		        {
					String listzoneString=GetuiApplication.allsmartlist2.get(j).getzoneID();//注意区分1-B的另类处理，防止重复添加
					if(ZoneID.equals("00000001") ||ZoneID.equals("00000002") || ZoneID.equals("00000003")
							|| ZoneID.equals("00000004")|| ZoneID.equals("0000000A") || ZoneID.equals("0000000B") || ZoneID.equals("0000000C") || ZoneID.equals("0000000D") || ZoneID.equals("0000000E") || ZoneID.equals("0000000F") || ZoneID.equals("00000010") || ZoneID.equals("00000011") || ZoneID.equals("00000012") || ZoneID.equals("0000000a") || ZoneID.equals("0000000b") || ZoneID.equals("0000000c") || ZoneID.equals("0000000d") || ZoneID.equals("0000000e") || ZoneID.equals("0000000f") 
							||ZoneID.equals("1")
							||ZoneID.equals("2")
							||ZoneID.equals("3")
							||ZoneID.equals("4")
							||ZoneID.equals("5")
							||ZoneID.equals("6")
							||ZoneID.equals("10")
							||ZoneID.equals("11")
							||ZoneID.equals("12")
							||ZoneID.equals("13")
							||ZoneID.equals("A")
							||ZoneID.equals("B")
							||ZoneID.equals("C")
							||ZoneID.equals("D")
							||ZoneID.equals("E")
							||ZoneID.equals("F")
							)
					{
						if(listzoneString.equals("00000001")
								||listzoneString.equals("00000002")
								||listzoneString.equals("00000003")
								||listzoneString.equals("00000003")
								||listzoneString.equals("00000004")								
								||listzoneString.equals("0000000A")
								||listzoneString.equals("0000000B")
								||listzoneString.equals("0000000C")
								||listzoneString.equals("0000000D")
								||listzoneString.equals("0000000E")
								||listzoneString.equals("0000000F")
								||listzoneString.equals("00000010")
								||listzoneString.equals("00000011")
								||listzoneString.equals("00000012")								
								||listzoneString.equals("0000000a")
								||listzoneString.equals("0000000b")
								||listzoneString.equals("0000000c")
								||listzoneString.equals("0000000d")
								||listzoneString.equals("0000000e")
								||listzoneString.equals("0000000f")
								||listzoneString.equals("1")
								||listzoneString.equals("2")
								||listzoneString.equals("3")
								||listzoneString.equals("4")
								||listzoneString.equals("5")
								||listzoneString.equals("6")
								||listzoneString.equals("10")
								||listzoneString.equals("11")
								||listzoneString.equals("12")
								||listzoneString.equals("13")
								||listzoneString.equals("A")
								||listzoneString.equals("B")
								||listzoneString.equals("C")
								||listzoneString.equals("D")
								||listzoneString.equals("E")
								||listzoneString.equals("F")
								)
						{
							ihavethisType=true;//只有是这些值才为真，不为这些的判断第一位就可以了
							break;
						}
					
					}else 
					{
						// "00000000" is kept apart so that another zone of the same type already
						// in the list does not count as a duplicate of it.
						if(ZoneID.equals("00000000"))
						{
							if(listzoneString.equals("00000000"))//防止防区id重复时影响
				            {
				            
				            	 ihavethisType=true;
				            	 break;
				            }
						}else{
			            	 ihavethisType=true;//非pir防区
			            	 break;
			            
						}
					}
		        }
			}
			
		    
		}
		return ihavethisType;
	}
	/**
	 * Returns a new list of the entries in fregment1datas whose type is in the same group as
	 * zoneid, keeping their order. The "19"/"21" and "17"/"27"/"28" groups match as in
	 * ishavethisZoneType. The input list is not modified.
	 */
	public static ArrayList<SmartHomeDevInfo> getlistzone(String zoneid,ArrayList<SmartHomeDevInfo>fregment1datas)
	{
		String mtypeString=GxsUtil.getZoneType(zoneid);
		ArrayList<SmartHomeDevInfo> mfregment1datas=new ArrayList<SmartHomeDevInfo>();
		for(int i=0;i<fregment1datas.size();i++)
		 {
			String  ZoneIDtype=GxsUtil.getZoneType(fregment1datas.get(i).getZoneID());
			if(ZoneIDtype.equals("19")||ZoneIDtype.equals("21"))
			{
				if(mtypeString.equals("19")||mtypeString.equals("21"))
				{
				 mfregment1datas.add(fregment1datas.get(i));
				}
			}else if(ZoneIDtype.equals("17")||ZoneIDtype.equals("27")||ZoneIDtype.equals("28"))
			{
				if(mtypeString.equals("17")||mtypeString.equals("27")||mtypeString.equals("28"))
				{
				 mfregment1datas.add(fregment1datas.get(i));
				}
			}else{
				 if(ZoneIDtype.equals(mtypeString))
				     mfregment1datas.add(fregment1datas.get(i));  
			}
		}
		return mfregment1datas;
	}
	/**
	 * Filters fregment1datas into a new list of entries in the same group as zoneid. It pairs
	 * "80"/"81", "90"/"91" and both spellings of "A1" and "A0"; other types match exactly.
	 * Whole-ID zones then get extra checks that keep them apart.
	 */
	public static ArrayList<SmartHomeDevInfo> getfragment6listzone(String zoneid,ArrayList<SmartHomeDevInfo>fregment1datas)
	{
		String mtypeString=GxsUtil.getZoneType(zoneid);
		AXLog.e("wzytest","zoneid:"+zoneid+" mtypeString:"+mtypeString);
		ArrayList<SmartHomeDevInfo> mfregment1datas=new ArrayList<SmartHomeDevInfo>();
		for(int i=0;i<fregment1datas.size();i++)
		 {
			String  ZoneIDtype=GxsUtil.getZoneType(fregment1datas.get(i).getZoneID());
			  if(ZoneIDtype.equals("80")||ZoneIDtype.equals("81"))
			  {
					if(mtypeString.equals("80")||mtypeString.equals("81"))
					{
					 mfregment1datas.add(fregment1datas.get(i));
					}
			  }else if(ZoneIDtype.equals("90")||ZoneIDtype.equals("91"))
			  {
				if(mtypeString.equals("90")||mtypeString.equals("91"))
				{
				 mfregment1datas.add(fregment1datas.get(i));
				}
			  }
			  else if(ZoneIDtype.equals("A1")||ZoneIDtype.equals("a1"))
			  {
				if(mtypeString.equals("A1")||mtypeString.equals("a1"))
				{
				 mfregment1datas.add(fregment1datas.get(i));
				}
			  }else if(ZoneIDtype.equals("a0")||ZoneIDtype.equals("A0"))
			  {
				if(mtypeString.equals("a0")||mtypeString.equals("A0"))
				{
				 mfregment1datas.add(fregment1datas.get(i));
				}
			  }
			  else{
				 if(ZoneIDtype.equals(mtypeString))//其他的大类
				 {
					// An entry with one of these whole IDs is kept only when zoneid is also in
					// this set. Zones of equal type but from different ID families do not mix.
					if(fregment1datas.get(i).getZoneID().equals("00000001")
							|| fregment1datas.get(i).getZoneID().equals("00000002")
							|| fregment1datas.get(i).getZoneID().equals("00000003")
							|| fregment1datas.get(i).getZoneID().equals("0000000A")
							|| fregment1datas.get(i).getZoneID().equals("0000000B")
							|| fregment1datas.get(i).getZoneID().equals("0000000C")
							|| fregment1datas.get(i).getZoneID().equals("0000000D")
							|| fregment1datas.get(i).getZoneID().equals("0000000E")
							|| fregment1datas.get(i).getZoneID().equals("0000000F")
							|| fregment1datas.get(i).getZoneID().equals("00000010")
							|| fregment1datas.get(i).getZoneID().equals("00000011")
							|| fregment1datas.get(i).getZoneID().equals("00000012"))//注意区分1-B的另类处理，防止混乱
						{
							if((zoneid.equals("00000001") 
									||zoneid .equals("00000002") 
									||zoneid .equals("00000003") 
									|| zoneid .equals("0000000A")
									|| zoneid .equals("0000000B")
									|| zoneid.equals("0000000C")
									|| zoneid.equals("0000000D")
									|| zoneid .equals("0000000E")
									|| zoneid .equals("0000000F")
									|| zoneid .equals("00000010")
									|| zoneid .equals("00000011")
									|| zoneid .equals("00000012")))
							{
								Log.e("wzytest","zoneid is pri"+UtilYF.getLineInfo());
								mfregment1datas.add(fregment1datas.get(i));//添加防止重复
							}
						}
					    else{
					    	//wifi不属于这里
						   	 if(fregment1datas.get(i).getZoneID().equals("00000000"))
							 {
						   		// An entry with ID "00000000" is kept only when zoneid is
						   		// "00000000" as well. Any other entry that reaches the else below
						   		// is kept on type equality alone.
						   		if(zoneid.equals("00000000"))//防止重复
						   		{
						   			Log.e("wzytest","zoneid is pri");
									 mfregment1datas.add(fregment1datas.get(i));
						   		}
						   		 
							 }else
							 {
								 // Entries that are neither in the whole-ID set nor "00000000" are
								 // added on matching type only. This log call records the source
								 // position through UtilYF.getLineInfo.
								 Log.e("wzytest","zoneid is pri"+UtilYF.getLineInfo());
							     mfregment1datas.add(fregment1datas.get(i));  
							 }
					    }
				}
		     }
		}
		return mfregment1datas;
	}
	

}
