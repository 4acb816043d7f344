/*
 * Shows and edits the settings of one zone of a device: the device and zone IDs, name and open
 * state come from the launching Intent, and the stored record for that zone fills in the name,
 * alarm type, delay, source device or channel, and the enable and sound-suppression toggles.
 * Rename, enable and delay changes go out through ClientApiExAssaint.UpdateSmartDevice, and
 * deletion goes through ClientApiExAssaint.Delete. setNOsound, setbtn_openState and setdelaytime
 * instead rebuild the device's whole zone list in mzonesinfoesBUF and send it as XML through
 * sendxml. Each send shows a progress dialog and arms a 60-second timeout (message 1 on handler).
 * The receiver registered in onResume cancels that timeout when a reply arrives and turns the
 * reply into handler messages that save stored zone data off the main thread, refresh the screen
 * and, after a delete, close it.
 */
package com.sellavio.smarthome;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syvorix.lib360net.ClientApiEX.ClientApiExAssaint;
import com.sellavio.activity.ShowFAQ;
import com.sellavio.adapter.ActionSheetDialog;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.DialogListAdapter;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.LoadedImage;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CustomDialog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsShareUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsXMLinfo;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;

public class HardWare_Sub extends BaseActivity
{
	private Context mContext;
	private TitleBarView mTitleBarView;
	private ImageButton ImgBtn_rename;
	private TextView TV_Zone_ID, TV_RF_dev_system,
			TV_Zone_ID_comefrom, TV_ZoneName, TV_Zone_TYPE, TV_Zone_TYPE_INFO, TV_ZoneDelaytime, TextViewBUF,
			      TV_RF_dev_IDname;
	private ToggleButton btn_openState, btn_nosoundState;
	/**
	 * Text of the picker's target TextView when the picker opened; DialogListAdapter gets it as
	 * the current choice.
	 */
	private String BUF;
	/**
	 * These rows are shown or hidden by zone ID and type in initview, and by share permission in
	 * init.
	 */
	private RelativeLayout RL_ZoneSETACTION,RL_name2, RL_DEL_ZONE, RL_ZoneDelaytime, RL_nosound;
	private LinearLayout LL_more_set;
	private View view_RL_ZoneDelaytime, view_RL_relevance_action, view_RL_relevance_action2,view_short;
	private ImageView img_show;

	/**
	 * Choices for the list picker; listener2 reads them by the clicked position, so they must
	 * match items, which setlist builds from them.
	 */
	private ArrayList<String> infovalues = new ArrayList<String>();
	private ArrayList<LoadedImage> items = new ArrayList<LoadedImage>();
	private CustomDialog dialog;
	private DialogListAdapter listAdapter;
	/**
	 * Progress dialog shown while a reply is awaited; the receiver and the handler messages
	 * dismiss it and set it back to null.
	 */
	private Dialog myDialog;
	/**
	 * Share permission for this device; the value 2 makes init hide every editing row.
	 */
	private int correctsharestate;
	/**
	 * Keeps onResume from registering the receiver a second time when the activity resumes again.
	 */
	private boolean receiverregistered = false;
	private ArrayList<InternetSetInfo> devList;
	GxsXMLinfo gxsXMLinfo = new GxsXMLinfo();

	/**
	 * Stored record(s) for this zone; element 0 is treated as the zone itself. An empty list makes
	 * initview fall back to the Intent extras.
	 */
	ArrayList<SmartHomeDevInfo> OneHWlist = new ArrayList<SmartHomeDevInfo>();
	ArrayList<SmartHomeDevInfo> OneHWlistBUF = new ArrayList<SmartHomeDevInfo>();
	/**
	 * mzonesinfoes holds the device's full stored zone list; mzonesinfoesBUF is the copy that gets
	 * one zone replaced, is sent, and is saved by handler message 0 once the device confirms.
	 */
	private ArrayList<SmartHomeDevInfo> mzonesinfoes = new ArrayList<SmartHomeDevInfo>(),
			mzonesinfoesBUF = new ArrayList<SmartHomeDevInfo>();
	/**
	 * currentZoneTYPE is derived from the zone ID by GxsUtil.getZoneType rather than read from the
	 * Intent.
	 */
	private String currentDEVID = "", currentZoneID = "", currentZoneName = "", currentZoneOpenState = "",currentZoneTYPE="";
	/**
	 * Name used for display and in every UpdateSmartDevice call; it comes from the stored record
	 * or a rename, while currentZoneName holds the Intent value used only when no record exists.
	 */
	private String CurrentZoneName="";
	/**
	 * Delay as a decimal string, sent with every UpdateSmartDevice call and put in the record
	 * saved after a successful update.
	 */
	private String currentDelayTime="";
	/**
	 * Action bit field as a decimal string; the success path of an update sets or clears bit
	 * 0x8000 in it to match the enable toggle.
	 */
	private String currentZoneAction="0";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hardware_sub);
		mContext = this;
		// When this returns true the activity finishes at once, without reading extras or building
		// views.
		if (GetuiApplication.gotowelcomeactivity(mContext))
		{
			finish();
		}
		else
		{
			// An exception here is swallowed; a field not yet assigned when it happens keeps its
			// "" default.
			try
			{
				Intent intent = this.getIntent();
				currentDEVID = intent.getStringExtra("currentDEVID");
				currentZoneID = intent.getStringExtra("currentZoneID");
				currentZoneName = intent.getStringExtra("currentZoneName");
				currentZoneOpenState = intent.getStringExtra("currentZoneOPenstate");
				currentZoneTYPE=GxsUtil.getZoneType(currentZoneID);
			}
			catch (Exception e)
			{
			}
			// 获取朋友添加的权限
			correctsharestate = GxsShareUtil.getOneDevsharePerssion(mContext, currentDEVID);
			// Loaded before init because initview reads it to fill the screen.
			OneHWlist = GxsUtil.getOnezoneInfo(mContext, currentDEVID, currentZoneID);
			// Views must be bound before init, which sets their visibility and listeners.
			findView();
			init();

		}

	}

	/**
	 * Binds the layout's views to fields; every other method assumes this has run.
	 */
	private void findView()
	{
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		TV_Zone_ID = (TextView) findViewById(R.id.TV_Zone_ID);
		TV_RF_dev_system = (TextView) findViewById(R.id.TV_RF_dev_system);
		img_show = (ImageView) findViewById(R.id.img_show);
		TV_ZoneName = (TextView) findViewById(R.id.TV_ZoneName);
		ImgBtn_rename = (ImageButton) findViewById(R.id.ImgBtn_rename);

		TV_Zone_ID = (TextView) findViewById(R.id.TV_Zone_ID);
		TV_Zone_TYPE_INFO = (TextView) findViewById(R.id.TV_Zone_TYPE_INFO);
		TV_Zone_ID_comefrom = (TextView) findViewById(R.id.TV_Zone_ID_comefrom);
		btn_openState = (ToggleButton) findViewById(R.id.btn_openState);
		btn_nosoundState = (ToggleButton) findViewById(R.id.btn_nosoundState);
		RL_ZoneDelaytime = (RelativeLayout) findViewById(R.id.RL_ZoneDelaytime);
		TV_Zone_TYPE = (TextView) findViewById(R.id.TV_Zone_TYPE);
		view_RL_relevance_action = findViewById(R.id.view_RL_relevance_action);

		TV_ZoneDelaytime = (TextView) findViewById(R.id.TV_ZoneDelaytime);
		view_RL_ZoneDelaytime = findViewById(R.id.view_RL_ZoneDelaytime);
		view_short=findViewById(R.id.view_short);

		RL_ZoneSETACTION = (RelativeLayout) findViewById(R.id.RL_ZoneSETACTION);

		RL_DEL_ZONE = (RelativeLayout) findViewById(R.id.RL_DEL_ZONE);
		RL_nosound = (RelativeLayout) findViewById(R.id.RL_nosound);
		RL_name2=(RelativeLayout) findViewById(R.id.RL_name2);
	}

	/**
	 * Redraws the screen from the stored record. It runs once from init and runs again from
	 * AX904setZoneOpen when the device cannot be reached and after a failed update, so the toggles
	 * and delay go back to their stored values.
	 */
	private void initview()
	{
		try
		{
			// On failure the previous gxsXMLinfo value is kept.
			gxsXMLinfo = GxsAppUtil.GET_One_Dev_xml_Info(currentDEVID);

		}
		catch (Exception e)
		{

		}

		TV_Zone_ID.setText(currentZoneID);
		// For these devices the source label also names the channel that the zone is bound to.
		if (GxsUtil.isVH104DNMG(currentDEVID))
		{
			String chString = "";
			String CH_name = "";
			// Finds the stored entry whose ZONEZID equals this zone and reads the ZONEZONE_BINDV
			// value at the same index; the loop stops at the first match.
			int num = PreferenceUtil.readInt(mContext, "dev_id_" + currentDEVID,
					"ZONEZONES_SIZE");
			for (int j = 0; j < num; j++)
			{
				if (SavePreference.readOneDevInfo(mContext, currentDEVID, "ZONEZID" + j).equals(
						currentZoneID))
				{
					chString = SavePreference.readOneDevInfo(mContext, currentDEVID, "ZONEZONE_BINDV"
							+ j);
					break;
				}
			}

			// With no matching entry, or an empty bind value, CH stays 0 and the first channel
			// lookup below is used.
			int CH = 0;
			if (chString != null && !chString.equals(""))
			{
				CH = Integer.parseInt(chString);
			}

			// Values 0 to 3 search the CHANNEL_CH entries for "0" to "3" and take CHANNEL_TXT at
			// that index; 128 to 131 search the ONVIFCAM_CH entries for "0" to "3" and take
			// ONVIFCAM_NAME. For example, CH 129 takes the name of the first camera whose
			// ONVIFCAM_CH is "1". Any other value leaves CH_name empty.
			switch (CH)
			{
			case 0:
				int Nnum = PreferenceUtil.readInt(mContext, "dev_id_" + currentDEVID,
						"CHANNEL_SIZE");
				for (int i = 0; i < Nnum; i++)
				{
					if (SavePreference.readOneDevInfo(mContext, currentDEVID, "CHANNEL_CH" + i)
							.equals("0"))
					{
						CH_name = SavePreference.readOneDevInfo(mContext, currentDEVID, "CHANNEL_TXT"
								+ i);
						break;
					}
				}
				break;

			case 1:
				int Nnum1 = PreferenceUtil.readInt(mContext, "dev_id_" + currentDEVID,
						"CHANNEL_SIZE");
				for (int i = 0; i < Nnum1; i++)
				{
					if (SavePreference.readOneDevInfo(mContext, currentDEVID, "CHANNEL_CH" + i)
							.equals("1"))
					{
						CH_name = SavePreference.readOneDevInfo(mContext, currentDEVID, "CHANNEL_TXT"
								+ i);
						break;
					}
				}
				break;
			case 2:
				int Nnum2 = PreferenceUtil.readInt(mContext, "dev_id_" + currentDEVID,
						"CHANNEL_SIZE");
				for (int i = 0; i < Nnum2; i++)
				{
					if (SavePreference.readOneDevInfo(mContext, currentDEVID, "CHANNEL_CH" + i)
							.equals("2"))
					{
						CH_name = SavePreference.readOneDevInfo(mContext, currentDEVID, "CHANNEL_TXT"
								+ i);
						break;
					}
				}
				break;
			case 3:
				int Nnum3 = PreferenceUtil.readInt(mContext, "dev_id_" + currentDEVID,
						"CHANNEL_SIZE");
				for (int i = 0; i < Nnum3; i++)
				{
					if (SavePreference.readOneDevInfo(mContext, currentDEVID, "CHANNEL_CH" + i)
							.equals("3"))
					{
						CH_name = SavePreference.readOneDevInfo(mContext, currentDEVID, "CHANNEL_TXT"
								+ i);
						break;
					}
				}
				break;

			case 128:
				int Nnum4 = PreferenceUtil.readInt(mContext, "dev_id_" + currentDEVID,
						"ONVIFONVIF_SIZE");
				for (int i = 0; i < Nnum4; i++)
				{
					if (SavePreference
							.readOneDevInfo(mContext, currentDEVID, "ONVIFCAM_CH" + i).equals("0"))
					{
						CH_name = SavePreference.readOneDevInfo(mContext, currentDEVID, "ONVIFCAM_NAME"
								+ i);
						break;
					}
				}
				break;
			case 129:
				int Nnum5 = PreferenceUtil.readInt(mContext, "dev_id_" + currentDEVID,
						"ONVIFONVIF_SIZE");
				for (int i = 0; i < Nnum5; i++)
				{
					if (SavePreference
							.readOneDevInfo(mContext, currentDEVID, "ONVIFCAM_CH" + i).equals("1"))
					{
						CH_name = SavePreference.readOneDevInfo(mContext, currentDEVID, "ONVIFCAM_NAME"
								+ i);
						break;
					}
				}
				break;
			case 130:
				int Nnum6 = PreferenceUtil.readInt(mContext, "dev_id_" + currentDEVID,
						"ONVIFONVIF_SIZE");
				for (int i = 0; i < Nnum6; i++)
				{
					if (SavePreference
							.readOneDevInfo(mContext, currentDEVID, "ONVIFCAM_CH" + i).equals("2"))
					{
						CH_name = SavePreference.readOneDevInfo(mContext, currentDEVID, "ONVIFCAM_NAME"
								+ i);
						break;
					}
				}
				break;
			case 131:
				int Nnum7 = PreferenceUtil.readInt(mContext, "dev_id_" + currentDEVID,
						"ONVIFONVIF_SIZE");
				for (int i = 0; i < Nnum7; i++)
				{
					if (SavePreference
							.readOneDevInfo(mContext, currentDEVID, "ONVIFCAM_CH" + i).equals("3"))
					{
						CH_name = SavePreference.readOneDevInfo(mContext, currentDEVID, "ONVIFCAM_NAME"
								+ i);
						break;
					}
				}
				break;

			default:
				break;
			}
			// When no channel name was found the label ends with empty parentheses after the
			// colon.
			TV_Zone_ID_comefrom.setText(GxsUtil.getDEVname(mContext, currentDEVID) + "(通道："
					+ CH_name + ")");
		}
		else
		{
			TV_Zone_ID_comefrom.setText(GxsUtil.getDEVname(mContext, currentDEVID));
		}
		if (OneHWlist.size() != 0)
		{
			int ZoneIDtype = 0;
			// If the alarm type is not numeric, the catch leaves ZoneIDtype at 0 and skips the
			// remaining assignments, so currentZoneAction stays "0" and the name and delay stay at
			// their earlier values.
			try
			{
				ZoneIDtype = Integer.parseInt(OneHWlist.get(0).getZoneAlarmType());
				currentZoneAction = OneHWlist.get(0).getZoneAction();
				CurrentZoneName=OneHWlist.get(0).getZoneName();
				currentDelayTime=OneHWlist.get(0).getZoneDelayTime();
				TV_ZoneDelaytime.setText(OneHWlist.get(0).getZoneDelayTime());
			}
			catch (Exception e)
			{

			}
			// The type is shown as English text, or changed from that English text into the local
			// wording for other languages.
			if (GetuiApplication.language.equals("en"))
			{
				TV_Zone_TYPE_INFO
				.setText(GxsUtil.changalarm_type_num_to_en(ZoneIDtype + ""));
			}
			else
			{
				TV_Zone_TYPE_INFO.setText(GxsUtil.changRF_type_chinese(mContext,
						GxsUtil.changalarm_type_num_to_en(ZoneIDtype + "")));
			}
			
			AXLog.e("wzytest", "配件名称shezhi:"+CurrentZoneName);
			TV_ZoneName.setText(CurrentZoneName);
			// Only the exact string "ON" checks the enable toggle; null or any other value leaves
			// it unchecked.
			if (OneHWlist.get(0).getZoneOpenState() != null
					&& OneHWlist.get(0).getZoneOpenState().equals("ON"))
			{
				btn_openState.setChecked(true);
			}
			else
			{
				btn_openState.setChecked(false);
			}

			try
			{
				// Sound suppression is bit 0x80 of the action: "130" (0x82) checks it and "2"
				// leaves it off. A non-numeric action throws, and the catch leaves the toggle as
				// it was.
				if (OneHWlist.get(0).getZoneOpenState() != null
						&& (Integer.valueOf(OneHWlist.get(0).getZoneAction()) & 0x80) == 0x80)
				{
					btn_nosoundState.setChecked(true);
				}
				else
				{
					btn_nosoundState.setChecked(false);
				}
			}
			catch (Exception e)
			{

			}

			// The system label is hidden only when the record says the zone can be deleted.
			if (OneHWlist.get(0).getZoneCanDelete().equals("true"))
			{
				TV_RF_dev_system.setVisibility(View.INVISIBLE);
			}
			else
			{
				TV_RF_dev_system.setVisibility(View.VISIBLE);
			}

			// The zone ID picks the picture and the rows to show. "00000000" shows the sound row
			// and hides delete and the delay divider.
			String realZONEID = currentZoneID;
			if (currentZoneID.equals("00000000"))
			{
				// 系统地区
				img_show.setBackgroundResource(R.drawable.pir1);
				RL_nosound.setVisibility(View.VISIBLE);
				RL_DEL_ZONE.setVisibility(View.GONE);
				view_RL_ZoneDelaytime.setVisibility(View.GONE);
			}
			else if (realZONEID.equals("0000000A") || realZONEID.equals("0000000B")
					|| realZONEID.equals("0000000C") || realZONEID.equals("0000000D")
					|| realZONEID.equals("0000000E") || realZONEID.equals("0000000F")
					|| realZONEID.equals("0000000a") || realZONEID.equals("0000000b")
					|| realZONEID.equals("0000000c") || realZONEID.equals("0000000d")
					|| realZONEID.equals("0000000e") || realZONEID.equals("0000000f")
					|| realZONEID.equals("00000010") || realZONEID.equals("00000011")
					|| realZONEID.equals("00000001") || realZONEID.equals("00000002")
					||realZONEID.equals("00000003"))
			{
				// 配线防区
				img_show.setBackgroundResource(R.drawable.wireddefensezone);
				// The IDs matched just above list the hex letters in both cases because
				// String.equals is case-sensitive; these zones hide the sound, delete and
				// delay-divider rows.
				RL_nosound.setVisibility(View.GONE);
				RL_DEL_ZONE.setVisibility(View.GONE);
				view_RL_ZoneDelaytime.setVisibility(View.GONE);
			}
			else if (realZONEID.equals("00000012"))
			{
				// 胁迫地址：隐藏“抑制声音”栏目及延时、关联动作
				RL_nosound.setVisibility(View.GONE);
				// Zone "00000012" hides the sound, delay and linked-action rows.
				img_show.setBackgroundResource(R.drawable.wireddefensezone);
				RL_ZoneDelaytime.setVisibility(View.GONE);
				RL_ZoneSETACTION.setVisibility(View.GONE);
				view_RL_relevance_action.setVisibility(View.GONE);

			}
			else
			{
				// Any other zone ID gets a picture chosen by its type.
				img_show.setBackgroundResource(GxsUtil.GET_img_show(GxsUtil
						.getZoneType(currentZoneID)));
				RL_nosound.setVisibility(View.GONE);
			}

			// Type "18" hides the delay and action rows; the type labels use INVISIBLE, so they
			// keep their space in the layout.
			if (currentZoneTYPE.equals("18"))
			{
				RL_ZoneDelaytime.setVisibility(View.GONE);
				TV_Zone_TYPE.setVisibility(View.INVISIBLE);
				TV_Zone_TYPE_INFO.setVisibility(View.INVISIBLE);

				RL_ZoneSETACTION.setVisibility(View.GONE);
				view_RL_relevance_action.setVisibility(View.GONE);
			}

		}
		else
		{
			// With no stored record, the name comes from the Intent or, if that is empty, from
			// GET_zoneName_show.
			AXLog.e("wzytest", "CurrentZoneName:"+currentZoneName+"  currentZoneOpenState:"+currentZoneOpenState+" currentZoneID:"+currentZoneID);
			if(TextUtils.isEmpty(currentZoneName))
				currentZoneName=GxsAppUtil.GET_zoneName_show(mContext, currentZoneID);
			TV_ZoneName.setText(currentZoneName);
			// 设置开关
			if (currentZoneOpenState.equals("false"))
			{
				// Only the exact extra "false" turns the toggle off; any other value turns it on.
				btn_openState.setChecked(false);
			}
			else
			{
				btn_openState.setChecked(true);
			}
		}

	}

	/**
	 * Applies share permissions, fills the views through initview, then sets up the title bar and
	 * click listeners.
	 */
	private void init()
	{

		// Hiding happens before initview; initview never sets these rows back to VISIBLE, so they
		// stay hidden.
		if (correctsharestate == 2)
		{
			ImgBtn_rename.setVisibility(View.GONE);
			RL_name2.setVisibility(View.GONE);
			view_short.setVisibility(View.GONE);
			RL_ZoneDelaytime.setVisibility(View.GONE);
			view_RL_relevance_action.setVisibility(View.GONE);
			RL_ZoneSETACTION.setVisibility(View.GONE);
			RL_DEL_ZONE.setVisibility(View.GONE);
		}
		initview();
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(R.string.rfareaset);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnRightText(R.string.save);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});

		mTitleBarView.showbtnright3(View.VISIBLE);
		// The first two characters of the zone ID pick the type; for example, "70001234" gives
		// "70", which hides the FAQ button.
		String type = currentZoneID.substring(0, 2);
		if (type.equals("18") || type.equals("70") || type.equals("14") || type.equals("11"))
		{
			mTitleBarView.showbtnright3(View.GONE);
		}
		mTitleBarView.setBtnRight3OnclickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent2 = new Intent(mContext, ShowFAQ.class);
				// Type "00" looks up the FAQ content by the full zone ID; other types look it up
				// by the type.
				if(currentZoneTYPE.equals("00"))
				{
					intent2.putExtras(GxsAppUtil.GET_introduce_show(currentZoneID));
				}
				else
				{
					intent2.putExtras(GxsAppUtil.GET_introduce_show(currentZoneTYPE));
				}
				startActivity(intent2);
			}

		});

		// All editable rows and both toggles share listener1, which dispatches on the view ID.
		RL_ZoneDelaytime.setOnClickListener(listener1);
		RL_ZoneSETACTION.setOnClickListener(listener1);

		RL_DEL_ZONE.setOnClickListener(listener1);
		ImgBtn_rename.setOnClickListener(listener1);
		btn_openState.setOnClickListener(listener1);
		btn_nosoundState.setOnClickListener(listener1);
	}

	// 点击监听
	private View.OnClickListener listener1 = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			
			case R.id.btn_openState:
				// Type "18" zones refuse the change with a toast and send nothing.
				if (currentZoneTYPE.equals("18"))
				{
					ToastUtil.toast(mContext, R.string.defaultcantclose);
				}
				else
				{
					AX904setZoneOpen();
				}
				break;
			case R.id.ImgBtn_rename:
				// The button set through setPositiveButton carries the cancel label and does
				// nothing; the one set through setNegativeButton carries the confirm label and
				// performs the rename.
				final AlertDialog myalertDialog = new AlertDialog(mContext);
				myalertDialog
						.builder()
						.setTitle(mContext.getResources().getString(R.string.remindinfo19))
						.setET_textselectall()
						.setTitleSize(2, 20)
						.setTitel_Margin(20, 10, 20, 15)
						.setET_text(CurrentZoneName)
						.setCancelable(false)
						.setPositiveButton(getResources().getString(R.string.cancel),
								new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
									}
								})
						.setNegativeButton(getResources().getString(R.string.sure),
								new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										// An empty name is rejected before the online check.
										if (myalertDialog.getEditTEXT().equals(""))
										{
											ToastUtil.toast(mContext, mContext.getResources().getString(
													R.string.remindinfo20));
										}
										else
										{
											if (GxsUtil.isOnline(currentDEVID)
													|| GxsUtil.isLANOnline(currentDEVID))
											{
												String str = myalertDialog.getEditTEXT();
												// Length rule: a char whose value does not fit in
												// one byte (above 0xFF) counts 2 and any other
												// counts 1, and a total above 30 is rejected. For
												// example, two Chinese characters plus "Door" count
												// 2*2+4 = 8, while 16 Chinese characters count 32
												// and are refused.
												char[] array = str.toCharArray();
												int ChineseNum = 0;
												int LetterNum = 0;
												for (int i = 0; i < array.length; i++)
												{
													if ((char) (byte) array[i] != array[i])
													{
														ChineseNum++;
													}
													else
													{
														LetterNum++;
													}
												}
												if (ChineseNum * 2 + LetterNum > 30)
												{
													ToastUtil.toast(mContext,
															getResources().getString(R.string.osdinfo1));
												}
												else
												{
													// The new name is stored before the send, so it
													// stays in CurrentZoneName even if the send fails.
													CurrentZoneName = myalertDialog.getEditTEXT();
													AX904setZoneName(CurrentZoneName);
												}
											}
											else
											{
												ToastUtil.toast(mContext, mContext.getResources().getString(
														R.string.dev_offline_donot));
											}
										}
									}
								}).show();

				break;

			case R.id.btn_nosoundState:
				setNOsound();
				break;
			case R.id.RL_ZoneDelaytime:
				// The delay picker is rebuilt each time with the choices "0" to "9".
				infovalues.clear();
				for (int i = 0; i < 10; i++)
				{
					infovalues.add(i + "");
				}
				buildingDialog(TV_ZoneDelaytime,
						getResources().getString(R.string.alarm_captured_delaytime));
				break;

			case R.id.RL_ZoneSETACTION:
				// The linked-action row only shows a notice.
				ToastUtil.toast(mContext,
						mContext.getResources().getString(R.string.remindinfo18));
				break;
			case R.id.RL_DEL_ZONE:
				// The sheet is built with listener, which dismisses myDialog; its single item
				// starts the delete.
				final ActionSheetDialog Dialog = new ActionSheetDialog(mContext, listener);
				Dialog.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false)
						.addSheetItem(mContext.getResources().getString(R.string.remindinfo52),
								ActionSheetDialog.SheetItemColor.hl_orange,
								new ActionSheetDialog.OnSheetItemClickListener()
								{
									@Override
									public void onClick(int which)
									{
										AX904DelZone();
									}
								}).show(false, "textView");

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Dismisses the progress dialog; handed to the delete ActionSheetDialog.
	 */
	private View.OnClickListener listener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			myDialog.dismiss();
		}
	};

	/**
	 * Picker selection: writes the choice into the TextView that buildingDialog stored, closes the
	 * picker and sends the delay. The text changes before any reply arrives; a failed update calls
	 * initview, which resets it from the stored record.
	 */
	AdapterView.OnItemClickListener listener2 = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			if (TextViewBUF != null)
			{
				TextViewBUF.setText(infovalues.get(position));
			}
			if (dialog != null)
			{
				dialog.dismiss();
			}
			AX904set_delaytime(infovalues.get(position));
		}
	};

	/**
	 * Sends the enable state by rewriting the device's full zone list. The list is reloaded from
	 * storage and copied into mzonesinfoesBUF, the zone's record gets bit 0x8000 set with "ON" or
	 * cleared with "OFF", and it replaces the entry with the same zone ID. For example, action 130
	 * becomes 130 | 0x8000 = 32898 when enabled and goes back to 130 when disabled. If no entry
	 * matches, the list is sent unchanged.
	 */
	private void setbtn_openState()
	{
		if (GxsUtil.checknetworkStatus(mContext,
				getResources().getString(R.string.Network_not_available), 0))
		{
			if (GxsUtil.isOnline(currentDEVID) || GxsUtil.isLANOnline(currentDEVID))
			{

				// removeAll on the list itself empties it before the reload replaces the
				// reference.
				mzonesinfoes.removeAll(mzonesinfoes);
				mzonesinfoesBUF.removeAll(mzonesinfoesBUF);
				mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext, currentDEVID);
				ToastUtil.gxsLog("3333", "mzonesinfoessize=" + mzonesinfoes.size());
				mzonesinfoesBUF = GxsAppUtil.copyListBUF(mzonesinfoes, mzonesinfoesBUF);
				ToastUtil.gxsLog("3333", "mzonesinfoesBUFsize=" + mzonesinfoesBUF.size());

				if (OneHWlist != null && OneHWlist.size() != 0)
				{

					// 查询配置文件，获取此区域现有配置信息，和全新的mzonesinfoesBUF

					if (btn_openState.isChecked())
					// 防区开启
					{
						// This edits OneHWlist's record in place, and that same object is put into
						// the buffer, so both lists hold the new values before any reply.
						SmartHomeDevInfo changhardwareinfo = OneHWlist.get(0);
						
						int ZONEACTION = Integer.valueOf(OneHWlist.get(0).getZoneAction())
								| 0x8000;
						changhardwareinfo.setZoneOpenState("ON");
						changhardwareinfo.setZoneAction(ZONEACTION + "");

						// 取出来新zone列表中的目标zone修改后替换进去
						for (int i = 0; i < mzonesinfoesBUF.size(); i++)
						{
							if (mzonesinfoesBUF.get(i).getZoneID().equals(currentZoneID))
							{
								mzonesinfoesBUF.set(i, changhardwareinfo);
								ToastUtil.gxsLog("3333",
										"找到并修改action，其ID=" + changhardwareinfo.getZoneID());
								break;
							}
						}

					}
					else if (!btn_openState.isChecked())
					// 防区关闭
					{
						SmartHomeDevInfo changhardwareinfo = OneHWlist.get(0);
						
						int ZONEACTION = Integer.valueOf(OneHWlist.get(0).getZoneAction())
								& 0xFFFF7FFF;
						changhardwareinfo.setZoneOpenState("OFF");
						changhardwareinfo.setZoneAction(ZONEACTION + "");
						// 取出来新zone列表中的目标zone修改后替换进去
						for (int i = 0; i < mzonesinfoesBUF.size(); i++)
						{
							if (mzonesinfoesBUF.get(i).getZoneID().equals(currentZoneID))
							{
								mzonesinfoesBUF.set(i, changhardwareinfo);
								ToastUtil.gxsLog("3333",
										"找到并修改action，其ID=" + changhardwareinfo.getZoneID());
								break;
							}
						}

					}

					// The tag is echoed back in the reply, which the receiver matches as
					// "YES%setbtn_openState%255" or "NO%setbtn_openState%255".
					sendxml(mzonesinfoesBUF, "setbtn_openState");
				}

			}
			else
			{
				ToastUtil.gxsLog("allhw", "使能开关刷新一次");
				ToastUtil.toast(mContext,
						mContext.getResources().getString(R.string.dev_offline_donot));
			}

		}
	}

	/**
	 * 设置录像延迟时间
	 * 
	 * @param time
	 */
	private void setdelaytime(String time)
	{
		if (GxsUtil.checknetworkStatus(mContext,
				getResources().getString(R.string.Network_not_available), 0))
		{
			if (GxsUtil.isOnline(currentDEVID) || GxsUtil.isLANOnline(currentDEVID))
			{

				mzonesinfoes.removeAll(mzonesinfoes);
				mzonesinfoesBUF.removeAll(mzonesinfoesBUF);
				mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext, currentDEVID);
				ToastUtil.gxsLog("3333", "mzonesinfoessize=" + mzonesinfoes.size());
				mzonesinfoesBUF = GxsAppUtil.copyListBUF(mzonesinfoes, mzonesinfoesBUF);
				ToastUtil.gxsLog("3333", "mzonesinfoesBUFsize=" + mzonesinfoesBUF.size());

				if (OneHWlist != null && OneHWlist.size() != 0)
				{

					// 查询配置文件，获取此区域现有配置信息，和全新的mzonesinfoesBUF

					SmartHomeDevInfo changhardwareinfo = OneHWlist.get(0);

					changhardwareinfo.setZoneDelayTime(time);
					// 取出来新zone列表中的目标zone修改后替换进去
					for (int i = 0; i < mzonesinfoesBUF.size(); i++)
					{
						if (mzonesinfoesBUF.get(i).getZoneID().equals(currentZoneID))
						{
							mzonesinfoesBUF.set(i, changhardwareinfo);
							ToastUtil.gxsLog("3333",
									"找到并修改action，其ID=" + changhardwareinfo.getZoneID());
							break;
						}
					}

					sendxml(mzonesinfoesBUF, "setdelaytime");
				}

			}
			else
			{
				ToastUtil.gxsLog("allhw", "使能开关刷新一次");
				ToastUtil.toast(mContext,
						mContext.getResources().getString(R.string.dev_offline_donot));
			}

		}
	}

	// 修改设置录像延迟时间
	private void AX904set_delaytime(String time)
	{
		if (GxsUtil.checknetworkStatus(mContext,
				getResources().getString(R.string.Network_not_available), 0))
		{
			if (GxsUtil.isOnline(currentDEVID) || GxsUtil.isLANOnline(currentDEVID))
			{
				boolean flag;
				if (btn_openState.isChecked())
				{
					flag = true;
				}
				else
				{
					flag = false;
				}
				// Picker values are "0" to "9", so the parse succeeds for them; currentDelayTime
				// changes before the device answers.
				int delaytime = Integer.parseInt(time);
				currentDelayTime = time;
				String UserName = GetuiApplication.UserName;
				String PassWord = GetuiApplication.PassWord;
				if (ClientApiExAssaint.UpdateSmartDevice(UserName, PassWord, currentDEVID,
						currentZoneID, CurrentZoneName, delaytime, flag,
						"AX904setZoneOpen", 0, 0) != 0)
				{
					ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
				}
				else
				{
					myDialog = MyProgressDialog.show(mContext,
							getResources().getString(R.string.communication), false, true);
					handler.removeMessages(1);
					handler.sendEmptyMessageDelayed(1, 60000);// 超时判断
				}
			}
			else
			{
				ToastUtil.gxsLog("allhw", "不在线");
				ToastUtil.toast(mContext,
						mContext.getResources().getString(R.string.dev_offline_donot));
			}

		}

	}

	/**
	 * Rewrites the full zone list with bit 0x80 of this zone's action set or cleared from the
	 * sound toggle, and recomputes the open state from the new action through getopenState. For
	 * example, 32898 with the bit cleared is 32898 & 0xFFFFFF7F = 32770. The reply is matched with
	 * the "btn_nosoundState" tag.
	 */
	private void setNOsound()
	{
		if (GxsUtil.checknetworkStatus(mContext,
				getResources().getString(R.string.Network_not_available), 0))
		{
			if (GxsUtil.isOnline(currentDEVID) || GxsUtil.isLANOnline(currentDEVID))
			{

				mzonesinfoes.removeAll(mzonesinfoes);
				mzonesinfoesBUF.removeAll(mzonesinfoesBUF);
				mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext, currentDEVID);
				mzonesinfoesBUF = GxsAppUtil.copyListBUF(mzonesinfoes, mzonesinfoesBUF);

				if (OneHWlist != null && OneHWlist.size() != 0)
				{

					// 查询配置文件，获取此区域现有配置信息，和全新的mzonesinfoesBUF

					if (btn_nosoundState.isChecked())
					{
						SmartHomeDevInfo changhardwareinfo = OneHWlist.get(0);

						int ZONEACTION = Integer.valueOf(OneHWlist.get(0).getZoneAction()) | 0x80;
						changhardwareinfo.setZoneOpenState(GxsUtil.getopenState(ZONEACTION + ""));
						changhardwareinfo.setZoneAction(ZONEACTION + "");

						// 取出来新zone列表中的目标zone修改后替换进去
						for (int i = 0; i < mzonesinfoesBUF.size(); i++)
						{
							if (mzonesinfoesBUF.get(i).getZoneID().equals(currentZoneID))
							{
								mzonesinfoesBUF.set(i, changhardwareinfo);
								ToastUtil.gxsLog("3333",
										"找到并修改action，其ID=" + changhardwareinfo.getZoneID());
								break;
							}
						}

					}
					else if (!btn_nosoundState.isChecked())
					{
						SmartHomeDevInfo changhardwareinfo = OneHWlist.get(0);

						int ZONEACTION = Integer.valueOf(OneHWlist.get(0).getZoneAction()) & 0xFFFFFF7F;
						changhardwareinfo.setZoneOpenState(GxsUtil.getopenState(ZONEACTION + ""));
						changhardwareinfo.setZoneAction(ZONEACTION + "");
						// 取出来新zone列表中的目标zone修改后替换进去
						for (int i = 0; i < mzonesinfoesBUF.size(); i++)
						{
							if (mzonesinfoesBUF.get(i).getZoneID().equals(currentZoneID))
							{
								mzonesinfoesBUF.set(i, changhardwareinfo);
								ToastUtil.gxsLog("3333", "找到并修改action，其ID=" + changhardwareinfo.getZoneID());
								break;
							}
						}

					}

					sendxml(mzonesinfoesBUF, "btn_nosoundState");
				}

			}
			else
			{
				ToastUtil.gxsLog("allhw", "使能开关刷新一次");
				ToastUtil.toast(mContext,
						mContext.getResources().getString(R.string.dev_offline_donot));
			}
		}
	}

	/**
	 * Maps the stored type names "Activity Zones" and "24H" to localized text; null becomes
	 * "unknow" and anything else passes through unchanged.
	 */
	private String change_nameshow_for_type(String type)
	{
		String nameshowString = type;
		if (type == null)
		{
			nameshowString = "unknow";
		}
		else if (type.equals("Activity Zones"))
		{
			nameshowString = mContext.getResources().getString(R.string.Activities_Zooe);
		}
		else if (type.equals("24H"))
		{
			nameshowString = mContext.getResources().getString(R.string.All_time_zooe);
		}

		return nameshowString;
	}

	/**
	 * Reverse of change_nameshow_for_type: localized text goes back to "Activity Zones" or "24H",
	 * null becomes "unknow" and anything else passes through.
	 */
	private String change_xmlshow_for_type(String type)
	{
		String nameshowString = type;
		if (type == null)
		{
			nameshowString = "unknow";
		}
		else if (type.equals(mContext.getResources().getString(R.string.Activities_Zooe)))
		{
			nameshowString = "Activity Zones";
		}
		else if (type.equals(mContext.getResources().getString(R.string.All_time_zooe)))
		{
			nameshowString = "24H";
		}

		return nameshowString;
	}

	/**
	 * Asks the device to delete this zone. The reply comes as B_DelSmartDevice_RESP, where only a
	 * success string naming this device, zone and the "AX904DelZone" tag counts. Any exception is
	 * swallowed, so no progress dialog or timeout is set up.
	 */
	private void AX904DelZone()
	{
		try
		{
			// When the network check fails nothing is sent from here.
			if (!GxsUtil.checknetworkStatus(mContext,
					getResources().getString(R.string.Network_not_available), 0))
			{

			}
			else
			{
				if (!GxsUtil.isOnline(currentDEVID) && !GxsUtil.isLANOnline(currentDEVID))
				{
					ToastUtil.toast(mContext,
							mContext.getResources().getString(R.string.dev_offline_donot));
				}
				else
				{
					if (ClientApiExAssaint.Delete(GetuiApplication.UserName,
							GetuiApplication.PassWord, currentDEVID, currentZoneID,
							"AX904DelZone") != 0)
					{
						ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
					}
					else
					{
						myDialog = MyProgressDialog.show(mContext,
								getResources().getString(R.string.communication), false, true);
						handler.removeMessages(1);
						handler.sendEmptyMessageDelayed(1, 60000);// 超时判断
					}
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Sends the new name with the stored delay and the current enable state. The success reply
	 * uses the "AX904setZoneOpen" tag, so it goes through the same path that saves the record and
	 * shows the name.
	 */
	private void AX904setZoneName(String newname)
	{
		try
		{
			if (!GxsUtil.checknetworkStatus(mContext,
					getResources().getString(R.string.Network_not_available), 0))
			{
				
			}
			else
			{
				if (!GxsUtil.isOnline(currentDEVID) && !GxsUtil.isLANOnline(currentDEVID))
				{
					ToastUtil.toast(mContext,
							mContext.getResources().getString(R.string.dev_offline_donot));
				}
				else
				{
					boolean flag;
					if (btn_openState.isChecked())
					{
						flag = true;
					}
					else
					{
						flag = false;
					}
					CurrentZoneName = newname;
					// With no stored zone record, or an empty stored delay, currentDelayTime is
					// empty and 0 is sent. A non-numeric delay throws, and the catch below then
					// ends the call without sending anything.
					int delaytime = TextUtils.isEmpty(currentDelayTime) ? 0 : Integer.parseInt(currentDelayTime);
					if (ClientApiExAssaint.UpdateSmartDevice(GetuiApplication.UserName,
							GetuiApplication.PassWord, currentDEVID, currentZoneID, newname,
							delaytime, flag, "AX904setZoneOpen", 0, 0) != 0)
					{
						ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
					}
					else
					{
						myDialog = MyProgressDialog.show(mContext,
								getResources().getString(R.string.communication), false, true);
						handler.removeMessages(1);
						handler.sendEmptyMessageDelayed(1, 60000);// 超时判断
					}
				}
			}
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Sends the enable toggle's new state with the current name and delay. When there is no
	 * network or the device is offline, initview redraws the toggle from the stored record, which
	 * undoes the click.
	 */
	private void AX904setZoneOpen()
	{
		try
		{
			if (!GxsUtil.checknetworkStatus(mContext,
					getResources().getString(R.string.Network_not_available), 0))
			{
				initview();
			}
			else
			{
				if (!GxsUtil.isOnline(currentDEVID) && !GxsUtil.isLANOnline(currentDEVID))
				{
					ToastUtil.toast(mContext,
							mContext.getResources().getString(R.string.dev_offline_donot));
					initview();
				}
				else
				{
					boolean flag;
					if (btn_openState.isChecked())
					{
						flag = true;
					}
					else
					{
						flag = false;
					}
					// Same rule as the rename path: an empty currentDelayTime sends 0, and a
					// non-numeric one ends the call through the catch without sending anything.
					int delaytime = TextUtils.isEmpty(currentDelayTime) ? 0 : Integer.parseInt(currentDelayTime);
					if (ClientApiExAssaint.UpdateSmartDevice(GetuiApplication.UserName,
							GetuiApplication.PassWord, currentDEVID, currentZoneID, CurrentZoneName,
							delaytime, flag, "AX904setZoneOpen", 0, 0) != 0)
					{
						ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
					}
					else
					{
						myDialog = MyProgressDialog.show(mContext,
								getResources().getString(R.string.communication), false, true);
						handler.removeMessages(1);
						handler.sendEmptyMessageDelayed(1, 60000);// 超时判断
					}
				}
			}
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Opens a list picker over infovalues for the given TextView. setlist must run before the
	 * adapter is built because the adapter takes items; TextViewBUF lets listener2 write the
	 * chosen value back.
	 */
	private void buildingDialog(TextView TV, String Title)
	{
		setlist(infovalues);
		BUF = TV.getText().toString();
		TextViewBUF = TV;
		listAdapter = new DialogListAdapter(mContext, items, BUF, R.layout.dialoglist);
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(this, R.layout.custom_dialog_layout);
		customBuilder.setTitle(Title).setNegativeButton(getResources().getString(R.string.cancel),
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
		dialog = customBuilder.create();
		ListView view = (ListView) dialog.findViewById(R.id.mylist);
		view.setAdapter(listAdapter);
		view.setOnItemClickListener(listener2);
		// Sizes the list to its content before the dialog is shown.
		GetuiApplication.getTotalHeightofListView(view);

		dialog.show();
	}



	/**
	 * Sends a full zone list as XML under the given tag and waits for a B_SetParam_RESP reply.
	 * getdata runs first so the shared connection object points at this device. A null XML info
	 * shows an error toast and sends nothing, with no dialog and no timeout.
	 */
	private void sendxml(List<SmartHomeDevInfo> info, String BroadcastTAG)
	{
		getdata();
		GxsXMLinfo gxsXMLinfo = new GxsXMLinfo();
		try
		{
			gxsXMLinfo = GxsAppUtil.GET_One_Dev_xml_Info(currentDEVID);

		}
		catch (Exception e)
		{

		}

		if (gxsXMLinfo == null)
		{
			ToastUtil.toast(mContext, "error at RF learn");
		}
		else
		{

			// PUC_ID advances twice per send: with it at 5, this makes 6, the XML carries "6", and
			// the post-increment below leaves 7.
			GetuiApplication.PUC_ID++;

			// Each entry's alarm type is changed in place from English text to its number before
			// the XML is built.
			for (int i = 0; i < info.size(); i++)
			{
				info.get(i)
						.setZoneAlarmType(
								GxsUtil.changalarm_type_en_to_num(info.get(i)
										.getZoneAlarmType()));
				ToastUtil.gxsLog("33333333333", "getZoneAlarmType="
						+ info.get(i).getZoneAlarmType());
			}

			String xml = MakeXML.getZONES_VALUE_Xml2(mContext, currentDEVID, GetuiApplication.PUC_ID++
					+ "", info, -1, -1);

			GetuiApplication.gxsinternet.setXml(xml);
			MakeXML.sendGXSBordcast(xml, BroadcastTAG);

			myDialog = MyProgressDialog.show(mContext,
					getResources().getString(R.string.communication), false, true);
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, 60000);// 超时判断

		}
	}

	/**
	 * Points GetuiApplication.gxsinternet at this device for the current connection type. Flags 0
	 * and 1 use mode 1 with the first database record's local IP and P2P address and port; flags 2
	 * and 3 use mode 0 with the LAN record's IP and port. Any other flag, or a missing record,
	 * leaves the earlier settings in place.
	 */
	private void getdata()
	{
		int correctonlineflag = GxsUtil.deceiveOnlineFlag(currentDEVID);
		if (correctonlineflag == 1 || correctonlineflag == 0)
		{

			devList = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(currentDEVID);
			if (devList != null && devList.size() > 0)
			{
				GetuiApplication.gxsinternet.setDevID(currentDEVID);
				GetuiApplication.gxsinternet.setLocalIp(devList.get(0).getLocalIP());
				GetuiApplication.gxsinternet.setMode(1);
				GetuiApplication.gxsinternet.setMsgPort(0);
				GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext,
						"dev_login_", "LOGIN_CET_password"));
				GetuiApplication.gxsinternet.setTransIP(devList.get(0).getP2pIp());
				GetuiApplication.gxsinternet.setTransport(devList.get(0).getP2pPort());
				GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext,
						"dev_login_", "LOGIN_CET_username"));
			}
		}
		else if (correctonlineflag == 2 || correctonlineflag == 3)
		{

			GetuiApplication.gxsinternet.setMode(0);
			DevListInfo singleDevListInfo = new DevListInfo();
			singleDevListInfo = GxsUtil.get_OneLanDevinfo(currentDEVID);
			if (singleDevListInfo != null)
			{
				GetuiApplication.gxsinternet.setMsgPort(singleDevListInfo.getPort());
				GetuiApplication.gxsinternet.setLocalIp(singleDevListInfo.getIp());
				GetuiApplication.gxsinternet.setDevID(singleDevListInfo.getDevID());

				GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext,
						"dev_login_", "LOGIN_CET_username"));
				GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext,
						"dev_login_", "LOGIN_CET_password"));
			}
		}
	}

	/**
	 * Rebuilds items from the given strings, one LoadedImage each with no image.
	 */
	void setlist(ArrayList<String> num)
	{
		items.clear();
		for (int i = 0; i < num.size(); i++)
		{
			LoadedImage item = new LoadedImage(num.get(i), null);
			items.add(item);
		}
	}

	/**
	 * The back key closes the screen with a slide animation; the event is still passed to super.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK: // 返回键
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * The receiver is registered only once per instance, however often the activity resumes.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_SetParam_RESP);
		intentFilter.addAction(BroadcastType.B_UpdateSmartDevice_RESP);
		intentFilter.addAction(BroadcastType.B_DelSmartDevice_RESP);
		if (!receiverregistered)
		{
			mContext.registerReceiver(receiver, intentFilter);
			receiverregistered = true;
		}
	}

	/**
	 * Turns device replies into UI and storage updates; each branch first cancels the pending
	 * timeout (message 1).
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction().equals(BroadcastType.B_SetParam_RESP))
			{
				handler.removeMessages(1);
				String author = intent.getStringExtra(BroadcastType.I_SetParam);
				// Set-parameter replies have the form "YES|NO%tag%255". A YES for a list send goes
				// to message 0, which saves mzonesinfoesBUF.
				if (author.equals("YES%CHANGENAME%255"))
				{
					handler.sendEmptyMessage(0);
				}
				else if (author.equals("NO%CHANGENAME%255"))
				{
					handler.sendEmptyMessage(1);
				}
				else if (author.equals("YES%setbtn_openState%255"))
				{
					handler.sendEmptyMessage(0);
				}
				else if (author.equals("NO%setbtn_openState%255"))
				{
					// After a refused toggle change the stored record is reloaded and both toggles
					// are redrawn from it, undoing the click, before the failure toast of message
					// 1.
					OneHWlist = GxsUtil.getOnezoneInfo(mContext, currentDEVID,
							currentZoneID);
					if (OneHWlist.size() != 0)
					{
						if (OneHWlist.get(0).getZoneOpenState() != null
								&& OneHWlist.get(0).getZoneOpenState().equals("ON"))
						{
							btn_openState.setChecked(true);
						}
						else
						{
							btn_openState.setChecked(false);
						}
						
						try
						{
							if (OneHWlist.get(0).getZoneOpenState() != null
									&& (Integer.valueOf(OneHWlist.get(0).getZoneAction()) & 0x80) == 0x80)
							{
								btn_nosoundState.setChecked(true);
							}
							else
							{
								btn_nosoundState.setChecked(false);
							}
						}
						catch (Exception e)
						{

						}
					}
					
					handler.sendEmptyMessage(1);
				}
				else if (author.equals("YES%btn_nosoundState%255"))
				{
					handler.sendEmptyMessage(0);
				}
				else if (author.equals("NO%btn_nosoundState%255"))
				{
					OneHWlist = GxsUtil.getOnezoneInfo(mContext, currentDEVID,
							currentZoneID);
					if (OneHWlist.size() != 0)
					{
						if (OneHWlist.get(0).getZoneOpenState() != null
								&& OneHWlist.get(0).getZoneOpenState().equals("ON"))
						{
							btn_openState.setChecked(true);
						}
						else
						{
							btn_openState.setChecked(false);
						}
						
						try
						{
							if (OneHWlist.get(0).getZoneOpenState() != null
									&& (Integer.valueOf(OneHWlist.get(0).getZoneAction()) & 0x80) == 0x80)
							{
								btn_nosoundState.setChecked(true);
							}
							else
							{
								btn_nosoundState.setChecked(false);
							}
						}
						catch (Exception e)
						{

						}
					}
					
					handler.sendEmptyMessage(1);
				}
				else if (author.equals("YES%setdelaytime%255"))
				{
					handler.sendEmptyMessage(0);
				}
				else if (author.equals("NO%setdelaytime%255"))
				{
					// After a refused delay change the stored delay is shown again.
					OneHWlist = GxsUtil.getOnezoneInfo(mContext, currentDEVID,
							currentZoneID);
					if (OneHWlist.size() != 0)
					{
						TV_ZoneDelaytime.setText(OneHWlist.get(0).getZoneDelayTime());
					}
					handler.sendEmptyMessage(1);
				}
				else if (author.equals("YES%delzone%255"))
				{
					handler.sendEmptyMessage(2);
				}
				else if (author.equals("NO%delzone%255"))
				{
					handler.sendEmptyMessage(3);
				}

			}

			else if(intent.getAction().equals(BroadcastType.B_UpdateSmartDevice_RESP))
			{
				handler.removeMessages(1);
				String author = intent.getStringExtra(BroadcastType.I_UpdateSmartDevice);
				if (myDialog != null && myDialog.isShowing())
				{
					myDialog.dismiss();
					myDialog = null;
				}
				// Success means the reply names this device and zone with the "AX904setZoneOpen"
				// tag, as in "YES%<device>%<zone>%AX904setZoneOpen"; anything else redraws from
				// storage and shows the failure toast.
				if (author.equals("YES%" + currentDEVID + "%" + currentZoneID + "%AX904setZoneOpen"))
				{
					int ZONEACTION =0;
					Integer.valueOf(currentZoneAction);
					
					if (btn_openState.isChecked())
					{
						// The saved action follows the enable toggle: with currentZoneAction "130"
						// and the toggle on, 130 | 0x8000 = 32898 is saved.
						ZONEACTION = Integer.valueOf(currentZoneAction)
								| 0x8000;
					}
					else
					{
						ZONEACTION = Integer.valueOf(currentZoneAction)
								& 0xFFFF7FFF;
					}
					// A fresh record replaces the stored one: the type fills both the type and
					// alarm-type fields, and the binding, channel, live and position fields get
					// fixed values.
					final SmartHomeDevInfo updatehardwareinfo = new SmartHomeDevInfo();
					updatehardwareinfo.setDevID(currentDEVID);
					updatehardwareinfo.setZoneID(currentZoneID);
					updatehardwareinfo.setZoneName(CurrentZoneName);
					updatehardwareinfo.setZoneAction(ZONEACTION+"");
					updatehardwareinfo.setZoneType(currentZoneTYPE);
					updatehardwareinfo.setZoneAlarmType(currentZoneTYPE);
					updatehardwareinfo.setZoneDelayTime(currentDelayTime);
					updatehardwareinfo.setZone_BINDV("");
					updatehardwareinfo.setZone_CH(0);
					updatehardwareinfo.setZone_LIVE(0);
					updatehardwareinfo.setZone_X(-1);
					updatehardwareinfo.setZone_Y(-1);
					// The save runs on the shared thread pool so the main thread is not blocked.
					GetuiApplication.cachedThreadPool.execute(new Runnable() {
						
						@Override
						public void run() {
							GxsUtil.SaveAX904UpdateZonesinfoes(mContext, currentDEVID, currentZoneID,updatehardwareinfo);
						}
					});
					
					AXLog.e("wzytest", "配件名称shezhi:"+CurrentZoneName);
					TV_ZoneName.setText(CurrentZoneName);					
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Save_successful));
					GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ,
							BroadcastType.I_FRAGMENT1_REFRESH, "");
				}
				else
				{
					initview();
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.rflearninfo8));
				}
			}
			
			else if (intent.getAction().equals(BroadcastType.B_DelSmartDevice_RESP))
			{
				handler.removeMessages(1);		
				String author = intent.getStringExtra(BroadcastType.I_DelSmartDevice);
				// Only a reply naming this device, zone and the AX904DelZone tag counts as
				// success. The stored list is rewritten without the zone off-thread, and the
				// screen closes 2000 ms after that rewrite through message 4.
				if (author.equals("YES%" + currentDEVID + "%" + currentZoneID + "%AX904DelZone"))
				{
					MakeXML.sendGXSREFRESHBordcast();
					GetuiApplication.cachedThreadPool.execute(new Runnable() {
						
						@Override
						public void run() {
							// Reloads the list, drops this zone, saves the list and its new count,
							// then posts message 4; the handler was created on the main thread, so
							// message 4 runs there.
							mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext, currentDEVID);
							mzonesinfoes = GxsAppUtil.getafterdeleteOneHWlist(mzonesinfoes, currentZoneID);
							GxsUtil.SaveZonesinfoes(mContext, mzonesinfoes);
							PreferenceUtil.write(mContext, "dev_id_" + currentDEVID, "ZONEZONES_SIZE", mzonesinfoes.size());
							handler.sendEmptyMessageDelayed(4, 2000);
						}
					});
				}
				else
				{
					handler.sendEmptyMessage(3);
				}
			}

		}
	};

	/**
	 * Message codes: 0 saves the edited list after success, 1 is failure or timeout, 2 and 4
	 * finish a delete (2 saves, 4 closes the screen), 3 is a failed delete.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 0)
			{
				if (myDialog != null && myDialog.isShowing())
				{
					myDialog.dismiss();
					myDialog = null;
				}
				
				// mzonesinfoesBUF and its size are written on the thread pool; the size goes under
				// the key "ZONEZONES_SIZE" for this device.
				GetuiApplication.cachedThreadPool.execute(new Runnable() {
					
					@Override
					public void run() {
						GxsUtil.SaveZonesinfoes(mContext, mzonesinfoesBUF, currentDEVID);
						PreferenceUtil.write(mContext, "dev_id_" + currentDEVID, "ZONEZONES_SIZE", mzonesinfoesBUF.size());
					}
				});
				AXLog.e("wzytest", "配件名称shezhi:"+CurrentZoneName);
				TV_ZoneName.setText(CurrentZoneName);
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Save_successful));
				GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ,
						BroadcastType.I_FRAGMENT1_REFRESH, "");

			}
			else if (msg.what == 1)
			{
				if (myDialog != null && myDialog.isShowing())
				{
					myDialog.dismiss();
					myDialog = null;
				}
				// The same toast serves an explicit refusal and the 60-second timeout.
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.rflearninfo8));

			}
			else if (msg.what == 2)
			{
				// 删除成功
				handler.removeMessages(1);
				
				GetuiApplication.cachedThreadPool.execute(new Runnable() {
					
					@Override
					public void run() {
						// The count is stored under the first entry's device ID, or under this
						// device with 0 when the list is empty; the screen closes 2000 ms later
						// through message 4.
						GxsUtil.SaveZonesinfoes(mContext, mzonesinfoesBUF);
						if (mzonesinfoesBUF.size() != 0)
						{
							PreferenceUtil.write(mContext, "dev_id_" + mzonesinfoesBUF.get(0).getDevID(), "ZONEZONES_SIZE", mzonesinfoesBUF.size());
						}
						else
						{
							PreferenceUtil.write(mContext, "dev_id_" + currentDEVID, "ZONEZONES_SIZE", 0);
						}
					}
				});		
				MakeXML.sendGXSREFRESHBordcast();
				handler.sendEmptyMessageDelayed(4, 2000);
			}
			else if (msg.what == 3)
			{
				if (myDialog != null && myDialog.isShowing())
				{
					myDialog.dismiss();
					myDialog = null;
				}
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Delete_failed));

			}
			else if (msg.what == 4)
			{
				if (myDialog != null && myDialog.isShowing())
				{
					myDialog.dismiss();
					myDialog = null;
				}
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.deleted_successfully));
				GetuiApplication.sendbroadcast(
						BroadcastType.B_FRAGMENT1_REFRESH_REQ,
						BroadcastType.I_FRAGMENT1_REFRESH, "");
				ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");
				// Closing here ends the delete flow after the refresh broadcast.
				finish();
			}
		}
	};

	@Override
	protected void onDestroy()
	{
		try
		{
			// If unregistering throws, the catch skips the rest of this block, including clearing
			// the handler and the refresh broadcast.
			mContext.unregisterReceiver(receiver);
			handler.removeMessages(0);
			handler.removeMessages(1);
			handler.removeMessages(2);
			// Clears every pending message, including a queued message 4, so a screen destroyed
			// before the delay ends does not receive it.
			handler.removeCallbacksAndMessages(null);
			GetuiApplication.sendbroadcast(
					BroadcastType.B_FRAGMENT1_REFRESH_REQ,
					BroadcastType.I_FRAGMENT1_REFRESH, "");
		}
		catch (Exception e)
		{
		}

		super.onDestroy();
	}

}
