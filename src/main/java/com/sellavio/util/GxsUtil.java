/*
 * Static helpers shared by the app's screens. They read phone and network state, parse and compare
 * "yyyy-MM-dd HH:mm:ss" and "HH:mm:ss" text, and look devices up in sorted snapshots built from
 * LanDeviceList's internet and LAN lists. Zone records live in preferences under "dev_id_"+id,
 * with indexed keys such as "ZONEZID"+i and a count "ZONEZONES_SIZE". The list builders read those
 * records, filter them by the two-character prefix of the zone id, and add stored samples. Public
 * static fields, plus GetuiApplication's Is_Online_Flag and is_have_ptz_flag, act as shared state.
 * Lock-record requests are built from getDEVdata and placed in GlobalArea before a broadcast goes
 * out.
 */
package com.sellavio.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.widget.EditText;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.bean.AllDevType;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.HardWarechooseDevInfo;
import com.sellavio.bean.HardwareFlagInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.DevAlarmList;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.LockRecord;
import com.sellavio.common.RunState;
import com.sellavio.common.RunState2;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.DatabaseService;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.calvedor.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The class keeps no instance fields. Its members are static, so any screen can read or change the
 * shared values below without holding an instance.
 */
public class GxsUtil {

	public static int			Img_show;
	/**
	 * 未知网络
	 **/
	public static final int		NETWORK_CLASS_UNKNOWN	= 0;
	/**
	 * wifi网络
	 **/
	public static final int		NETWORK_WIFI			= 1;
	/**
	 * 2g网络
	 **/
	public static final int		NETWORK_CLASS_2_G		= 2;
	/**
	 * 3g网络
	 **/
	public static final int		NETWORK_CLASS_3_G		= 3;
	/**
	 * 4g网络
	 **/
	public static final int		NETWORK_CLASS_4_G		= 4;
	/**
	 * The public static strings and ints below are global scratch values. Any class can set them,
	 * and they stay set until the process ends.
	 */
	public static String		TV_RF_dev_ZONEACTION;
	public static BadgeView		badge;
	public static String		btn_openState;
	public static String		tV_RF_Zone_takepicdelaytime;
	/**
	 * The "00:00:00" defaults have the "HH:mm:ss" shape that compareTwoHour, compareInsectionHour
	 * and compareOutHour split on ':' into three numbers.
	 */
	public static String		TV_Armingstarttime		= "00:00:00";
	public static String		TV_Armingendtime		= "00:00:00";
	public static String		RECYCLEString			= "";
	/**
	 * The int counterparts start at 0 while their matching String fields start empty, so code that
	 * reads either form needs both kept in step.
	 */
	public static int			RECYCLE					= 0;
	public static String		TV_Recordstarttime		= "00:00:00";
	public static String		TV_Recordendtime		= "00:00:00";
	public static String		RecordRECYCLEString		= "";
	public static int			RecordRECYCLE			= 0;
	public static String		RF_Zone_name			= "";
	public static String		RF_DEV_ID				= "";
	public static String		TV_RF_Zone_ID			= "";
	public static String		TV_RF_Zone_alarm_type	= "";
	public static String		SECRETstartTime			= "";
	public static String		SECRETendTime			= "";
	public static String		SECRETuser				= "";
	public static boolean		isineditnewes			= false;
	/**
	 * Color.parseColor reads "#CCFF0000" as #AARRGGBB, which gives full red with alpha 0xCC, a
	 * partly transparent red.
	 */
	public static int			droidRed				= Color.parseColor("#CCFF0000");
	public static RunState		RunTimeState			= new RunState();

	/**
	 * getseclet scans this list of runtime states by device id. It starts empty and is filled
	 * elsewhere.
	 */
	public static List<RunState>	DevlistruntimeInfos			= new ArrayList<RunState>();
	/**
	 * getIS_in_GPRSstate reads the connect mode from this list. Only the first entry with a
	 * matching id counts.
	 */
	public static List<RunState2>	DevRuntimeInfos2			= new ArrayList<RunState2>();
	/**
	 * saveNowWebListID clears and refills this list. Each entry holds only a device id, copied in
	 * the sorted order of GETinternetDeviceListBUF.
	 */
	public static List<DevListInfo>	SAVEDevlistInfos			= new ArrayList<DevListInfo>();
	public static String		SavedevID					= "";

	/**
	 * Splits tag on '%' and returns the field at a 1-based position. For example, "A%B%C" with
	 * which 2 gives "B", and with which 4 gives null. A which of 0 or less indexes below the array
	 * and throws ArrayIndexOutOfBoundsException.
	 */
	public static String getSubString(String tag,int which)
	{
		String DATA;
		// String.split drops trailing empty fields, so "A%B%%" yields two fields, not four. An
		// empty tag yields one empty field.
		String[] item = tag.split("%");
		// The item.length > 0 test only fails when tag consists of separators alone, such as "%%",
		// which splits to an empty array.
		if (item.length > 0 && item.length >= which)
		{
			// The 1-based position becomes a 0-based array index here.
			DATA = item[which - 1];
		}
		else
		{
			return null;
		}

		return DATA;
	}
	/**
	 * Matches a reply laid out as "result%part2%part3%value". Field 1 must equal result, and
	 * fields 2 and 3 joined by '%' must equal TAG. The result is field 4, or null when anything
	 * fails to match. For example, tag "ok%dev%set%255" with result "ok" and TAG "dev%set" returns
	 * "255".
	 */
	public static String getresultString(String tag,String result,String TAG)
	{
		String type = null;

		// getSubString runs twice here, once for the null test and once for the comparison. Both
		// calls split the same tag, so they give the same answer.
		if (getSubString(tag,1) == null || getSubString(tag,1).equals(result) == false)
		{
			return type;
		}
		// String concatenation turns a missing field into the text "null", so this value is never
		// null. The equals check with TAG decides whether the reply is rejected.
		String TAGString = getSubString(tag,2) + "%" + getSubString(tag,3);
		if (TAGString == null || TAGString.equals(TAG) == false)
		{
			return type;
		}
		// Both branches below copy field 4 unchanged, so a present field 4 is returned as is,
		// "255" included.
		String resulttype = getSubString(tag,4);
		if (resulttype != null && !resulttype.equals("255"))
		{
			type = resulttype;
		}
		else if (resulttype != null && resulttype.equals("255"))
		{
			type = "255";
		}
		return type;
	}
	/**
	 * Matches a shorter reply, "result%TAG%value", where the tag is a single field. It returns
	 * "255" only when field 3 is exactly "255". Any other value, and any mismatch in fields 1 or
	 * 2, gives null.
	 */
	public static String getnullresultString(String tag,String result,String TAG)
	{
		String type = null;

		if (getSubString(tag,1) == null || getSubString(tag,1).equals(result) == false)
		{
			return type;
		}
		String TAGString = getSubString(tag,2);
		if (TAGString == null || TAGString.equals(TAG) == false)
		{
			return type;
		}
		// Field 3 is read only after fields 1 and 2 have both matched.
		String resulttype = getSubString(tag,3);
		if (resulttype != null && resulttype.equals("255"))
		{
			type = resulttype;
		}
		else if (resulttype != null && resulttype.equals("255"))
		{
			type = "255";
		}
		return type;
	}
	/**
	 * A phone type of PHONE_TYPE_NONE means the device reports no telephony radio. Tablets of that
	 * kind return false, and every other phone type returns true.
	 */
	public static boolean isPhone(Context context)
	{
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int type = telephony.getPhoneType();
		if (type == TelephonyManager.PHONE_TYPE_NONE)
			return false;
		else
			return true;
	}

	/**
	 * On a device with telephony the id comes from TelephonyManager.getDeviceId. Otherwise it
	 * comes from the Settings.Secure ANDROID_ID string. The lock-record requests further down send
	 * this value as their PhoneID.
	 */
	@TargetApi(3)
	public static String getDeviceIMEI(Context context)
	{
		String deviceId;
		if (isPhone(context))
		{
			TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telephony.getDeviceId();
		}
		else
		{
			deviceId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}

	/**
	 * Buckets the mobile radio type into the class codes declared at the top. For example,
	 * NETWORK_TYPE_HSPAP gives 3 and NETWORK_TYPE_LTE gives 4. Any type not listed falls to the
	 * default and gives 0 (NETWORK_CLASS_UNKNOWN).
	 */
	public static int getNetWorkClass(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int netWorkType;
		switch (telephonyManager.getNetworkType())
		{
			case TelephonyManager.NETWORK_TYPE_GPRS :
			case TelephonyManager.NETWORK_TYPE_EDGE :
			case TelephonyManager.NETWORK_TYPE_CDMA :
			case TelephonyManager.NETWORK_TYPE_1xRTT :
			case TelephonyManager.NETWORK_TYPE_IDEN :
				netWorkType = NETWORK_CLASS_2_G;
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS :
			case TelephonyManager.NETWORK_TYPE_EVDO_0 :
			case TelephonyManager.NETWORK_TYPE_EVDO_A :
			case TelephonyManager.NETWORK_TYPE_HSDPA :
			case TelephonyManager.NETWORK_TYPE_HSUPA :
			case TelephonyManager.NETWORK_TYPE_HSPA :
			case TelephonyManager.NETWORK_TYPE_EVDO_B :
			case TelephonyManager.NETWORK_TYPE_EHRPD :
			case TelephonyManager.NETWORK_TYPE_HSPAP :
				netWorkType = NETWORK_CLASS_3_G;
				break;
			case TelephonyManager.NETWORK_TYPE_LTE :
				netWorkType = NETWORK_CLASS_4_G;
				break;
			// Radio types added to the platform later than this list also land here and report 0.
			default :
				netWorkType = NETWORK_CLASS_UNKNOWN;
				break;
		}
		return netWorkType;
	}

	public void initIsDoubleTelephone(Context context)
	{
	}

	// 判断手机是否双卡
	public static boolean isDoubleNumber(Context context)
	{
		// isDouble starts true. Any failure in the reflective lookup or call below clears it, so
		// the return value depends only on whether that call succeeds, not on the SIM states it
		// returns.
		boolean isDouble = true;

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		tm.getLine1Number();

		Object simState0 = null;
		Object simState1 = null;

		try
		{

			// The two-SIM query is looked up by name on TelephonyManager with one int parameter.
			// Where no such method exists, NoSuchMethodException sends control to the catch that
			// clears isDouble.
			Method method = TelephonyManager.class.getMethod("getSimStateGemini", new Class[]{int.class});
			// The two calls ask for slot 0 and slot 1. Both results are kept as plain Objects and
			// compared through toString below.
			simState0 = method.invoke(tm, new Integer(0));
			simState1 = method.invoke(tm, new Integer(1));

		}
		catch (SecurityException e)
		{

			isDouble = false;
			e.printStackTrace();
		}
		catch (NoSuchMethodException e)
		{

			isDouble = false;
			e.printStackTrace();
		}
		catch (IllegalArgumentException e)
		{

			isDouble = false;
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{

			isDouble = false;
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{

			isDouble = false;
			e.printStackTrace();
		}
		catch (Exception e)
		{
			isDouble = false;
			e.printStackTrace();
		}

		// When the reflective calls succeed, both states are non-null, and the branches below only
		// write log lines.
		if (isDouble)
		{

			// "5" is compared as text. It matches TelephonyManager.SIM_STATE_READY, whose value is
			// 5, so this branch means both slots report a ready card.
			if (simState0.toString().equals("5") && simState1.toString().equals("5"))
			{
				ToastUtil.gxsLog("双卡可用");
			}
			else if (!simState0.toString().equals("5") && simState1.toString().equals("5"))
			{
				ToastUtil.gxsLog("卡二可用");
			}
			else if (simState0.toString().equals("5") && !simState1.toString().equals("5"))
			{
				ToastUtil.gxsLog("卡一可用");
			}
			else
			{
				ToastUtil.gxsLog("飞行模式");
			}
		}
		else
		{
			ToastUtil.gxsLog("单卡");
		}
		return isDouble;
	}

	/**
	 * Returns 1 (NETWORK_WIFI) for an active, connected Wi-Fi network. A connected mobile network
	 * gets the 2/3/4 class from getNetWorkClass. Everything else gives 0, including no active
	 * network and connected types that are neither Wi-Fi nor mobile.
	 */
	public static int getNetWorkStatus(Context context)
	{
		int netWorkState = NETWORK_CLASS_UNKNOWN;
		// 创建网络管理器
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// 获取网络连接信息
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		// 判断是否有网络
		if ((info != null) && info.isConnected())
		{
			// Only the active network is examined, so a connected mobile link that sits behind an
			// active Wi-Fi link reports as Wi-Fi.
			int nType = info.getType();

			if (nType == ConnectivityManager.TYPE_WIFI)
			{
				netWorkState = NETWORK_WIFI;
			}
			else if (nType == ConnectivityManager.TYPE_MOBILE)
			{
				netWorkState = getNetWorkClass(context);
			}
		}

		return netWorkState;
	}
	/**
	 * Scans every network the ConnectivityManager reports and returns true at the first one that
	 * is CONNECTED and is Wi-Fi or mobile. Connected networks of other types are skipped, so a
	 * device on one of those alone returns false.
	 */
	public static boolean checkNetworkAvailable(Context context)
	{
		// netStatus never changes, so reaching the end of the scan returns false.
		boolean netStatus = false;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager != null)
		{
			NetworkInfo[] networkInfo = connManager.getAllNetworkInfo();
			if (networkInfo != null)
			{
				for (int i = 0; i < networkInfo.length; i++)
				{
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED)
					{
						if (networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI)
							return true;
						else if (networkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE)
							return true;
					}
				}
			}
		}
		return netStatus;
	}

	// 获取手机系统的飞行模式是否打开
	public static boolean getAirplaneMode(Context context)
	{
		// A missing setting reads as the default 0, which maps to false. Only the stored value 1
		// means airplane mode is on.
		int isAirplaneMode = Settings.System.getInt(context.getContentResolver(),Settings.System.AIRPLANE_MODE_ON,0);
		return (isAirplaneMode == 1);
	}

	/**
	 * 设置输入框为不可输入空格
	 * */
	public static void inputFilterSpace(EditText edit)
	{
		// The filters run in array order. The 30-character LengthFilter trims the input first,
		// then the anonymous filter removes spaces and '%' from whatever remains.
		edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30),new InputFilter()
		{
			@Override
			public CharSequence filter(CharSequence source,int start,int end,Spanned dest,int dstart,int dend)
			{
				// An empty source comes from deletions. Returning null tells the framework to
				// accept that change unchanged.
				if (source.length() < 1)
					return null;
				// The filter works on the whole source text, not just the start..end slice.
				char[] temp = source.toString().toCharArray();
				char[] result = new char[temp.length];
				int j = 0;
				for (int i = 0; i < temp.length; i++)
				{
					// '%' separates the fields of the account requests, so it is kept out as well.
					if (temp[i] != ' ' && temp[i] != '%')
						result[j++] = temp[i];
				}
				String str = String.valueOf(result);
				return str.trim();
			}
		}});
	}

	/**
	 * A wrapper around checkNetworkAvailable that also shows showinfo as a toast for showtime when
	 * no Wi-Fi or mobile link is connected. It returns false in that case and true otherwise.
	 */
	public static boolean checknetworkStatus(Context mContext,String showinfo,int showtime)
	{
		boolean checkresult = true;
		if (checkNetworkAvailable(mContext) == false)
		{
			ToastUtil.toast(mContext,showinfo,showtime);
			checkresult = false;
		}
		return checkresult;
	}
	/**
	 * Returns true when the pattern finds no match anywhere in sequence. A match is any character
	 * outside the listed ideograph ranges and the trailing '-' and '_' entries, followed by a word
	 * character. For example, "ab" matches at "ab" and returns false, a single "a" returns true,
	 * and text made only of the listed ideographs returns true.
	 */
	public static boolean checkNickname(String sequence)
	{
		String judgeStr = "[^\\u4E00-\\u9FA5\\uF900-\\uFA2D-_]\\w";
		Pattern pattern = Pattern.compile(judgeStr);
		Matcher matcher = pattern.matcher(sequence);
		return !matcher.find();
	}

	/**
	 * Moves the cursor to the end of the current text. This is used after text is set so typing
	 * continues after it.
	 */
	public static void setEditSelection(EditText editTV)
	{
		Editable etext = editTV.getText();
		int position = etext.length();
		Selection.setSelection(etext,position);
	}

	/**
	 * Current local time in "yyyy-MM-dd HH:mm:ss", the same layout that compare, getime, getDays
	 * and getPreTime parse back.
	 */
	public static String getnowdate()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
		return sdf.format(new Date());
	}

	// 两天前的时间
	public static String gettwodaybeforedate()
	{
		// 172800000 ms is 2 × 24 × 3600 × 1000, so this is exactly 48 hours earlier, not two
		// calendar days. Across a daylight-saving change the clock time shifts by an hour.
		Date nowTime = new Date(System.currentTimeMillis() - 172800000L);
		SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String retStrFormatNowDate = sdFormatter.format(nowTime);
		return retStrFormatNowDate;
	}

	public static String getnowday()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
		// Characters 8 and 9 of "yyyy-MM-dd HH:mm:ss" are the two-digit day of month, so the
		// result is that day as text with a leading zero.
		return sdf.format(new Date()).substring(8,10);
	}

	/**
	 * Returns true when some runtime state in DevlistruntimeInfos has this device id and a secret
	 * value of 1. An entry with the id but another secret value does not stop the scan, so a later
	 * duplicate can still return true.
	 */
	public static boolean getseclet(String correctDevID)
	{

		if (DevlistruntimeInfos != null && DevlistruntimeInfos.size() > 0)
		{
			for (int i = 0; i < DevlistruntimeInfos.size(); i++)
			{
				// An entry with a null device id throws NullPointerException here, because equals
				// is called on that id.
				if (DevlistruntimeInfos.get(i).getDevID().equals(correctDevID) && DevlistruntimeInfos.get(i).getSecret() == 1)
				{
					return true;
				}

			}
		}
		return false;
	}

	/**
	 * Only the first entry with this id decides the result: connect mode 1 gives true, any other
	 * mode gives false. A device missing from DevRuntimeInfos2 also gives false.
	 */
	public static boolean getIS_in_GPRSstate(String correctDevID)
	{

		if (DevRuntimeInfos2 != null && DevRuntimeInfos2.size() > 0)
		{
			for (int i = 0; i < DevRuntimeInfos2.size(); i++)
			{
				if (DevRuntimeInfos2.get(i).getId().equals(correctDevID))
				{
					if (DevRuntimeInfos2.get(i).getConnectMode() == 1)
					{
						return true;
					}
					else
					{
						return false;
					}
				}

			}
		}
		return false;
	}

	/**
	 * Looks the id up in LanDeviceList.internetDevViewList directly, not in a sorted snapshot. The
	 * first match decides: a GPRS version above 0 gives true. A missing device gives false.
	 */
	public static boolean devHasGprsV(String correctDevID)
	{
		if (LanDeviceList.internetDevViewList != null && LanDeviceList.internetDevViewList.size() > 0)
		{
			for (int i = 0; i < LanDeviceList.internetDevViewList.size(); i++)
			{
				if (LanDeviceList.internetDevViewList.get(i).getDevID().equals(correctDevID))
				{

					if (LanDeviceList.internetDevViewList.get(i).getGprsVer()>0)
					{
						return true;
					}
					else
					{
						return false;
					}
				}

			}
		}
		return false;
	}

	/**
	 * True only when the stored per-device value "ONVIFVALID" is the text "1".
	 */
	public static boolean IshaveGPRSmodeState(Context mContext,String correctDevID)
	{
		return SavePreference.readOneDevInfo(mContext,correctDevID,"ONVIFVALID").equals("1");
	}

	/**
	 * Rebuilds SAVEDevlistInfos from scratch. Each new DevListInfo carries only the device id, and
	 * the list follows the id-sorted order of GETinternetDeviceListBUF.
	 */
	public static void saveNowWebListID()
	{
		// Clearing first means a run that finds no devices leaves the list empty, not holding old
		// ids.
		SAVEDevlistInfos.clear();
		DevListInfo devListInfo;
		List<DevListInfo> InternetDevlistInfos = new ArrayList<DevListInfo>();
		InternetDevlistInfos = GxsUtil.GETinternetDeviceListBUF();
		if (InternetDevlistInfos != null)
		{
			for (int i = 0; i < InternetDevlistInfos.size(); i++)
			{
				devListInfo = new DevListInfo();
				devListInfo.setDevID(InternetDevlistInfos.get(i).getDevID());
				SAVEDevlistInfos.add(devListInfo);
			}
		}

	}

	/**
	 * Converts both "HH:mm:ss" values to seconds since midnight and returns true when the end is
	 * no earlier than the start and at most num seconds later. For example, "10:00:00" to
	 * "10:05:00" with num 300 gives 36000 and 36300, a difference of 300, so the result is true.
	 */
	public static boolean compareTwoHour(String starttime,String endtime,int num)
	{
		boolean firsttimebig = false;
		String[] kk = starttime.split(":");
		String[] jj = endtime.split(":");
		// Each input needs three ':'-separated numeric fields. Fewer throws
		// ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
		int kksecond = (Integer.parseInt(kk[0]) * 60 + Integer.parseInt(kk[1])) * 60 + Integer.parseInt(kk[2]);
		int jjsecond = (Integer.parseInt(jj[0]) * 60 + Integer.parseInt(jj[1])) * 60 + Integer.parseInt(jj[2]);
		// An end time earlier than the start, such as a window past midnight, gives a negative
		// difference and returns false.
		if ((jjsecond - kksecond) >= 0 && (jjsecond - kksecond) <= num)
		{
			firsttimebig = true;
		}

		return firsttimebig;
	}

	/**
	 * Places comparetime against a window: 1 when it is before the start, 2 when start ≤ compare ≤
	 * end, and 3 when it is after the end. For example, "08:00:00" to "18:00:00" with compare
	 * "07:00:00" gives 1. Once parsing succeeds, the branches below cover every case, so the
	 * initial 0 is not returned.
	 */
	public static int compareInsectionHour(String starttime,String endtime,String comparetime)
	{
		int result = 0;
		String[] kk = starttime.split(":");
		String[] jj = endtime.split(":");
		String[] cc = comparetime.split(":");
		int kksecond = (Integer.parseInt(kk[0]) * 60 + Integer.parseInt(kk[1])) * 60 + Integer.parseInt(kk[2]);
		int jjsecond = (Integer.parseInt(jj[0]) * 60 + Integer.parseInt(jj[1])) * 60 + Integer.parseInt(jj[2]);
		int ccsecond = (Integer.parseInt(cc[0]) * 60 + Integer.parseInt(cc[1])) * 60 + Integer.parseInt(cc[2]);

		// When the window's end is earlier than its start, a compare time at or after the start
		// falls into the 3 branch, because the end is below it.
		if (ccsecond >= kksecond)
		{
			if (jjsecond >= ccsecond && kksecond <= ccsecond)
			{
				result = 2;
			}
			else if (jjsecond < ccsecond)
			{
				result = 3;
			}
		}
		else
		{
			result = 1;
		}
		return result;
	}

	/**
	 * True when comparetime is at or after endtime on the same clock. Equal times count as past
	 * the end, so "18:00:00" against "18:00:00" returns true.
	 */
	public static boolean compareOutHour(String endtime,String comparetime)
	{
		boolean end = false;
		String[] jj = endtime.split(":");
		String[] cc = comparetime.split(":");
		int jjsecond = (Integer.parseInt(jj[0]) * 60 + Integer.parseInt(jj[1])) * 60 + Integer.parseInt(jj[2]);
		int ccsecond = (Integer.parseInt(cc[0]) * 60 + Integer.parseInt(cc[1])) * 60 + Integer.parseInt(cc[2]);

		if (jjsecond <= ccsecond)
		{
			end = true;
			ToastUtil.gxsLog("ttt","jj=" + jjsecond + " ccsecond=" + ccsecond + "比较时间大于结束时间");
		}

		return end;
	}

	/**
	 * True only when endtime is strictly earlier than comparetime. Both are parsed as "yyyy-MM-dd
	 * HH:mm:ss" by GxsTimeUtil.string2Millis, so equal instants return false.
	 */
	public static boolean compareDate(String endtime,String comparetime)
	{
		boolean firsttimebig = false;
		long gettime = GxsTimeUtil.string2Millis(endtime,"yyyy-MM-dd HH:mm:ss");
		long getcomparetime = GxsTimeUtil.string2Millis(comparetime,"yyyy-MM-dd HH:mm:ss");
		if (gettime < getcomparetime)
		{
			firsttimebig = true;
		}
		return firsttimebig;
	}

	/**
	 * Formats an epoch-milliseconds value in the default time zone and drops the first five
	 * characters ("yyyy-"), leaving "MM-dd HH:mm:ss".
	 */
	public static String getcerretDate(long time)
	{
		String timeString = null;

		Date dat = new Date(time);
		// The GregorianCalendar only round-trips the Date. The zone that matters for the output is
		// the one set on the formatter below.
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeZone(TimeZone.getDefault());
		gc.setTime(dat);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getDefault());
		timeString = format.format(gc.getTime()).substring(5);
		return timeString;
	}

	/**
	 * Same as getcerretDate but keeps the full "yyyy-MM-dd HH:mm:ss" text, year included.
	 */
	public static String getSDallcerretDate(long time)
	{
		String timeString = null;

		Date dat = new Date(time);
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeZone(TimeZone.getDefault());
		gc.setTime(dat);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getDefault());
		timeString = format.format(gc.getTime());

		return timeString;
	}
	/**
	 * 列出两个端点之间的日期
	 * @param startDay 开始日期
	 * @param endDay 结束日期
	 */
	public static List<String> printDay(Calendar startDay,Calendar endDay)
	{
		// The result lists the days strictly between the two ends as "yyyy-MM-dd". It returns null
		// when startDay is not before endDay.
		List<String> daylist = new ArrayList<String>();
		if (startDay.compareTo(endDay) < 0)
		{
			// currentPrintDay is the caller's startDay object, not a copy, so the add() calls
			// below move the caller's Calendar forward to endDay.
			Calendar currentPrintDay = startDay;
			while (true)
			{
				// The loop stops only when the stepped calendar equals endDay to the millisecond.
				// endDay must therefore be a whole number of days after startDay at the same time
				// of day. For example, day D 00:00 to day D+3 00:00 yields D+1 and D+2.
				currentPrintDay.add(Calendar.DATE,1);
				if (currentPrintDay.compareTo(endDay) == 0)
					break;
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				daylist.add(format.format(currentPrintDay.getTime()));
			}
			// The dates are produced in ascending order already, and "yyyy-MM-dd" text sorts the
			// same way lexically as chronologically, so this sort keeps that order.
			Collections.sort(daylist,new Comparator<String>()
			{
				public int compare(String lhs,String rhs)
				{
					return lhs.compareTo(rhs);
				}
			});
		}
		else
			return null;
		return daylist;
	}



	/**
	 * Parses date1 as "yyyy-MM-dd HH:mm:ss" and returns its epoch seconds minus date2, so date2
	 * must be in seconds, not milliseconds. Null, empty or unparsable date1 returns -1.
	 */
	public static long compare(String date1,long date2)
	{
		long k = -1;
		if (date1 == null || date1.equals(""))
		{
			return k;
		}
		SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try
		{
			date = myFormatter.parse(date1);
		}
		catch (Exception e)
		{
			return k;
		}
		// getTime() is milliseconds, so the division by 1000 brings it to seconds and drops any
		// millisecond remainder before the subtraction.
		k = date.getTime() / 1000 - date2;
		return k;
	}

	/**
	 * Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" string. Null, empty or unparsable input
	 * returns -1.
	 */
	public static long getime(String date1)
	{
		long k = -1;
		if (date1 == null || date1.equals(""))
		{
			return k;
		}
		SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try
		{
			date = myFormatter.parse(date1);
		}
		catch (Exception e)
		{
			return k;
		}
		k = date.getTime();
		return k;
	}

	/**
	 * Adds jj minutes to the time sj1 and returns it in the same layout. For example, a 10:00:00
	 * time plus "30" gives 10:30:00 on the same day. A negative jj moves back. A parse failure in
	 * either argument returns "".
	 */
	public static String getPreTime(String sj1,String jj)
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String mydate1 = "";
		try
		{
			Date date1 = format.parse(sj1);
			// The arithmetic goes through whole seconds, so any milliseconds in the parsed time
			// are dropped.
			long Time = (date1.getTime() / 1000) + Integer.parseInt(jj) * 60;
			date1.setTime(Time * 1000);
			mydate1 = format.format(date1);
		}
		catch (Exception e)
		{
		}
		return mydate1;
	}

	/**
	 * Returns date1 minus date2 in milliseconds, not days. A null, empty or unparsable date1 gives
	 * 0, and the same for date2 gives -1. date1 is checked first, so when both are bad the answer
	 * is 0.
	 */
	public static long getDays(String date1,String date2)
	{
		if (date1 == null || date1.equals(""))
			return 0;

		if (date2 == null || date2.equals(""))
			return -1;
		SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;

		Date mydate = null;
		try
		{
			// If date1 fails to parse, the exception skips the second parse, so mydate stays null
			// as well. The date == null test below then returns 0 first.
			date = myFormatter.parse(date1);
			mydate = myFormatter.parse(date2);
		}
		catch (Exception e)
		{
		}
		if (date == null)
			return 0;
		if (mydate == null)
			return -1;
		long day = (date.getTime() - mydate.getTime());
		return day;
	}
	/**
	 * True when the internet list holds an entry with this id whose online state is the text "1".
	 * Each GETinternetDeviceListBUF call builds a fresh sorted snapshot, so this loop builds one
	 * per step. Any exception along the way returns false.
	 */
	public static boolean isOnline(String id)
	{
		try
		{
			if (id == null || GxsUtil.GETinternetDeviceListBUF() == null)
			{
				return false;
			}
			for (int i = 0; i < GxsUtil.GETinternetDeviceListBUF().size(); i++)
			{
				if (id.equals(GxsUtil.GETinternetDeviceListBUF().get(i).getDevID())
					&& GxsUtil.GETinternetDeviceListBUF().get(i).getonlinestate().equals("1"))
				{
					return true;
				}
			}
		}
		catch (Exception e)
		{
			return false;
		}
		return false;
	}

	/**
	 * The LAN counterpart of isOnline, built on GET_LAN_DeviceListBUF and also requiring online
	 * state "1". There is no try/catch here, so an exception such as a null online state reaches
	 * the caller.
	 */
	public static boolean isLANOnline(String id)
	{
		if (id == null || GxsUtil.GET_LAN_DeviceListBUF() == null)
		{
			return false;
		}
		for (int i = 0; i < GxsUtil.GET_LAN_DeviceListBUF().size(); i++)
		{
			if (id.equals(GxsUtil.GET_LAN_DeviceListBUF().get(i).getDevID())
				&& GxsUtil.GET_LAN_DeviceListBUF().get(i).getonlinestate().equals("1"))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Combines the two presence checks into one code and stores it in
	 * GetuiApplication.Is_Online_Flag: 2 when the device is in both lists, 1 when only in the
	 * internet list, 3 when only on the LAN, and 0 when in neither. getDEVdata picks a connection
	 * mode from this code.
	 */
	public static int deceiveOnlineFlag(String id)
	{
		// Each condition calls the lookups again, and each call builds new snapshots. If the lists
		// change between calls, the first three tests can all miss and the final else sets 0.
		if (isLANOnline(id) == true && isOnline(id) == true)
		{
			GetuiApplication.Is_Online_Flag = 2;
		}
		else if (isOnline(id) == true && isLANOnline(id) == false)
		{
			GetuiApplication.Is_Online_Flag = 1;
		}
		else if (isLANOnline(id) == true && isOnline(id) == false)
		{
			GetuiApplication.Is_Online_Flag = 3;
		}
		else if (isLANOnline(id) == false && isOnline(id) == false)
		{
			GetuiApplication.Is_Online_Flag = 0;
		}
		else
		{
			GetuiApplication.Is_Online_Flag = 0;
		}
		return GetuiApplication.Is_Online_Flag;
	}

	// 外网设备列表信息，按设备id排序
	public static CopyOnWriteArrayList<DevListInfo> GETinternetDeviceListBUF()
	{
		// Builds a new list from the internet device nodes, skipping null slots, and returns it
		// sorted by device id. Callers get a snapshot, so later changes to LanDeviceList do not
		// show up in a list already returned.
		CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		for (int i = 0; i < LanDeviceList.getInternetDeviceListLength(); i++)
		{
			if (LanDeviceList.getInternetDeviceListNode(i) == null)
				continue;
			InternetDevlistInfos.add(LanDeviceList.getInternetDeviceListNode(i));
		}
		// Sorting happens on an ArrayList copy because the CopyOnWriteArrayList iterator rejects
		// set(), which Collections.sort uses on older runtimes. The sorted copy is then wrapped
		// back into a CopyOnWriteArrayList.
		ArrayList<DevListInfo> list = new ArrayList<DevListInfo>(InternetDevlistInfos);

		Collections.sort(list,new Comparator<DevListInfo>()
		{
			@Override
			public int compare(DevListInfo lhs,DevListInfo rhs)
			{
				// String.compareTo orders ids by character code, so uppercase letters sort before
				// lowercase. A node with a null id throws NullPointerException during the sort.
				return lhs.getDevID().compareTo(rhs.getDevID());
			}
		});
		InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>(list);
		return InternetDevlistInfos;
	}

	// 外网设备列表信息，不含权限为2的设备
	public static CopyOnWriteArrayList<DevListInfo> GETOnlyForUserinternetDeviceListBUF()
	{
		CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		for (int i = 0; i < LanDeviceList.getInternetDeviceListLength(); i++)
		{
			if (LanDeviceList.getInternetDeviceListNode(i) == null)
				continue;
			if (LanDeviceList.getInternetDeviceListNode(i).getPerssion() == 2)
			{
				continue;
			}
			Log.e("wzytest","在外网devid:"+LanDeviceList.getInternetDeviceListNode(i).getDevID()+" onlinestate:"+LanDeviceList.getInternetDeviceListNode(i).getonlinestate());
			InternetDevlistInfos.add(LanDeviceList.getInternetDeviceListNode(i));
		}
		ArrayList<DevListInfo> list = new ArrayList<DevListInfo>(InternetDevlistInfos);

		Collections.sort(list,new Comparator<DevListInfo>()
		{
			@Override
			public int compare(DevListInfo lhs,DevListInfo rhs)
			{
				return lhs.getDevID().compareTo(rhs.getDevID());
			}
		});
		InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>(list);
		return InternetDevlistInfos;
	}

	// 局域网设备列表信息
	public static CopyOnWriteArrayList<DevListInfo> GET_LAN_DeviceListBUF()
	{
		// Snapshot of LanDeviceList's view list, which holds devices found on the local network.
		// Null slots are skipped and the result is sorted by device id in the same way as the
		// internet list.
		CopyOnWriteArrayList<DevListInfo> LanDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		for (int i = 0; i < LanDeviceList.getViewDeviceListLength(); i++)
		{
			if (LanDeviceList.getViewDeviceListNode(i) == null)
				continue;
			LanDevlistInfos.add(LanDeviceList.getViewDeviceListNode(i));
		}

		// A raw ArrayList is used here. The comparator still receives DevListInfo elements,
		// because every element was added as one above.
		ArrayList list = new ArrayList<DevListInfo>(LanDevlistInfos);

		Collections.sort(list,new Comparator<DevListInfo>()
		{
			@Override
			public int compare(DevListInfo lhs,DevListInfo rhs)
			{
				return lhs.getDevID().compareTo(rhs.getDevID());
			}
		});

		LanDevlistInfos = new CopyOnWriteArrayList<DevListInfo>(list);

		return LanDevlistInfos;
	}

	/**
	 * Returns the video port of the first LAN entry with this id, or 0 when the device is not on
	 * the LAN. A null DevID throws NullPointerException at the equals call.
	 */
	public static int getvideoLocalPort(String DevID)
	{
		int localport = 0;
		List<DevListInfo> LanDevlistInfos = new ArrayList<DevListInfo>();
		LanDevlistInfos = GxsUtil.GET_LAN_DeviceListBUF();
		for (int i = 0; i < LanDevlistInfos.size(); i++)
		{
			if (DevID.equals(LanDevlistInfos.get(i).getDevID()))
			{
				localport = LanDevlistInfos.get(i).getVport();
				break;
			}
		}
		return localport;
	}

	/**
	 * The device's signalling port from the LAN list, with 0 when the id is absent.
	 */
	public static int get_signalling_Local_Port(String DevID)
	{
		int localport = 0;
		List<DevListInfo> LanDevlistInfos = new ArrayList<DevListInfo>();
		LanDevlistInfos = GxsUtil.GET_LAN_DeviceListBUF();
		for (int i = 0; i < LanDevlistInfos.size(); i++)
		{
			if (DevID.equals(LanDevlistInfos.get(i).getDevID()))
			{
				localport = LanDevlistInfos.get(i).getPort();
				break;
			}
		}
		return localport;
	}
	/**
	 * The LAN address of the device, or "" when the id is absent from the LAN list.
	 */
	public static String get_signalling_Local_ip(String DevID)
	{
		String LocalIP = "";
		List<DevListInfo> LanDevlistInfos = new ArrayList<DevListInfo>();
		LanDevlistInfos = GxsUtil.GET_LAN_DeviceListBUF();
		for (int i = 0; i < LanDevlistInfos.size(); i++)
		{
			if (DevID.equals(LanDevlistInfos.get(i).getDevID()))
			{
				LocalIP = LanDevlistInfos.get(i).getIp();
				break;
			}
		}
		return LocalIP;
	}

	/**
	 * Reads the same getPort() field as get_signalling_Local_Port, so both methods return the same
	 * number for a given id.
	 */
	public static int getMsgPort(String DevID)
	{
		int MsgPort = 0;
		List<DevListInfo> LanDevlistInfos = new ArrayList<DevListInfo>();
		LanDevlistInfos = GxsUtil.GET_LAN_DeviceListBUF();
		for (int i = 0; i < LanDevlistInfos.size(); i++)
		{
			if (DevID.equals(LanDevlistInfos.get(i).getDevID()))
			{
				MsgPort = LanDevlistInfos.get(i).getPort();
				break;
			}
		}
		return MsgPort;
	}

	/**
	 * Returns the first LAN entry with this id. When the id is absent it returns a blank
	 * DevListInfo, not null, so callers cannot use a null check to detect a miss.
	 */
	public static DevListInfo get_OneLanDevinfo(String DevID)
	{
		AXLog.e("wzytest","run in get_OneLanDevinfo:"+DevID);
		List<DevListInfo> LanDevlistInfos = new ArrayList<DevListInfo>();
		DevListInfo singleDevListInfo = new DevListInfo();
		LanDevlistInfos = GxsUtil.GET_LAN_DeviceListBUF();
		for (int i = 0; i < LanDevlistInfos.size(); i++)
		{
			if (DevID.equals(LanDevlistInfos.get(i).getDevID()))
			{
				singleDevListInfo = LanDevlistInfos.get(i);
				break;
			}
		}
		return singleDevListInfo;
	}

	/**
	 * Type of the LAN entry. For an id not on the LAN this is the type of the blank DevListInfo
	 * that get_OneLanDevinfo returns in that case.
	 */
	public static int get_OneLanDevinfoTYPE(String DevID)
	{
		DevListInfo singleDevListInfo = new DevListInfo();
		singleDevListInfo = get_OneLanDevinfo(DevID);
		return singleDevListInfo.getType();
	}

	/**
	 * Scans LanDeviceList.internetDevViewList in its own order, not a sorted snapshot. It returns
	 * null when the id is absent, unlike the LAN lookup above.
	 */
	public static DevListInfo get_OneInternetDevinfo(String DevID)
	{
		DevListInfo singleDevListInfo = null;
		for (int i = 0; i < LanDeviceList.internetDevViewList.size(); i++)
		{
			if (LanDeviceList.internetDevViewList.get(i).getDevID().equals(DevID))
			{
				singleDevListInfo = LanDeviceList.internetDevViewList.get(i);
				break;
			}
		}
		return singleDevListInfo;
	}
	
	/**
	 * Display name for a device. An entry in the internet list supplies its device name. Otherwise
	 * a non-empty stored "LOCATION" value is used. Failing both, the result stays the id itself,
	 * because the catch leaves the initial value in place.
	 */
	public static String getDEVname(Context mContext,String devid)
	{
		// Starting from the id means every failure path, including a swallowed exception, still
		// returns something to show.
		String devnameString = devid;
		try {
			DevListInfo singleDevListInfo = new DevListInfo();
			singleDevListInfo = get_OneInternetDevinfo(devid);
			if (singleDevListInfo != null)
			{
				devnameString = singleDevListInfo.getdevName();
			}
			else
			{

				if (SavePreference.readOneDevInfo(mContext, devid, "LOCATION").equals(""))
				{
					if (singleDevListInfo.getdevName().equals(""))
					{
						devnameString = devid;
					}
					else
					{
						devnameString = singleDevListInfo.getdevName();
					}
				}
				else
				{
					devnameString = SavePreference.readOneDevInfo(mContext, devid, "LOCATION");
				}
			}
		} catch (Exception e) {
		}
		
		return devnameString;
	}

	/**
	 * True whenever the id is missing from the LAN snapshot, so a device reachable only through
	 * the server, or not known at all, counts as internet.
	 */
	public static boolean is_internet_not_lan(String DevID)
	{
		boolean isinternet = true;
		List<DevListInfo> LanDevlistInfos = new ArrayList<DevListInfo>();
		LanDevlistInfos = GxsUtil.GET_LAN_DeviceListBUF();
		for (int i = 0; i < LanDevlistInfos.size(); i++)
		{
			if (DevID.equals(LanDevlistInfos.get(i).getDevID()))
			{
				isinternet = false;
				break;
			}
		}
		return isinternet;
	}

	/**
	 * 判断是否有未读消息
	 */
	public static int ishavenoreadnews(Context mcontext, DatabaseService UserDBservice)
	{
		// A null DatabaseService argument is replaced with a new one built on mcontext. The count
		// query is keyed by the logged-in GetuiApplication.UserName together with ServerAddress.
		int ishavenews = 0;
		if (UserDBservice == null)
			UserDBservice = new DatabaseService(mcontext);

		ishavenews = UserDBservice.findallNoReadAlarmInfo(GetuiApplication.UserName,GetuiApplication.ServerAddress);

		return ishavenews;
	}

	/**
	 * Type of the device in the internet snapshot, widened to long, or 0 when the id is absent.
	 * The loop has no break, so if an id appears twice the last entry wins.
	 */
	public static long getDEVtype(String DevID)
	{
		CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		InternetDevlistInfos = GETinternetDeviceListBUF();
		long devtype = 0;

		for (int i = 0; i < InternetDevlistInfos.size(); i++)
		{
			if (InternetDevlistInfos.get(i).getDevID().equals(DevID))
			{
				devtype = InternetDevlistInfos.get(i).getType();
			}
		}
		return devtype;
	}

	/**
	 * True only for type 0x20, which is 32, the same value that IS_second_generation_type,
	 * IS_3_generation_type and ISshowsysrealZone single out.
	 */
	public static boolean IS360type(int type)
	{
		boolean mtype = false;
		if (type == 0x20) // AX-360
		{
			mtype = true;
		}
		
		return mtype;
	}

	/**
	 * Besides its result, this sets GetuiApplication.is_have_ptz_flag for the given type: 1 for
	 * 48, 55, 51, 54, 4161–4166 and some of the large codes, and 0 for the other listed codes. It
	 * returns false for every listed code. Only the default branch can return true, and that
	 * decision reads GetuiApplication.Choosed_DevType rather than the type argument.
	 */
	public static boolean IS_second_generation_type(int type)
	{
		boolean mtype = false;
		switch (type) {
		case 10: // VH-104
		case 659464: // VH-108
			GetuiApplication.is_have_ptz_flag = 0;
			break;
		case 32: // AX-360
			GetuiApplication.is_have_ptz_flag = 0;
			break;
		case 48: // AX-403
		case 55: // AX-403A
		case 4161: // VH-104M
		case 4162: // VH-104D
		case 4163: // VH-104N
		case 4164: // VH-104MG
		case 4165: // VH-104DG
		case 4166: // VH-104GN
		case 134217776:
		case 134217783:
			GetuiApplication.is_have_ptz_flag = 1;
			break;
		case 49: // AX-203
		case 56: // AX-203A
		case 134217777:
			GetuiApplication.is_have_ptz_flag = 0;
			break;
		case 50: // AX-503
		case 57: // AX-503HD
		case 128: // WG-100
		case 144: // AX-904
		case 134217778:
			GetuiApplication.is_have_ptz_flag = 0;
			break;
		// Codes 51 and its large partner fall through into the 54 group, which sets the same flag
		// value again before the break.
		case 51: // AX-803
		case 134217779:
			GetuiApplication.is_have_ptz_flag = 1;
			// falls through
		case 54: // AX-803A
		case 134217782:
			GetuiApplication.is_have_ptz_flag = 1;
			break;
		case 52: // AX-303
		case 134217780:
			GetuiApplication.is_have_ptz_flag = 0;
			break;
		case 53: // AX-603
		case 134217781:
			GetuiApplication.is_have_ptz_flag = 0;
			break;
		// For an unlisted type, the result and the flag depend on whether the currently chosen
		// device type (Choosed_DevType) is multi-channel. For example, if it is not multi-channel,
		// the method returns true and the flag becomes 1.
		default:
			if (!AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType))
			{
				mtype = true;
				GetuiApplication.is_have_ptz_flag = 1;
			}
			else
			{
				GetuiApplication.is_have_ptz_flag = 0;
			}
			break;
		}
		return mtype;
	}
	/**
	 * True for 32, 48, 55, 49, 56, 50, 57, 128, 144, 51, 54, 52, 53 and 4164–4166. It is false for
	 * 10, 4161–4163, 659464 and any unlisted value, including the large codes that
	 * IS_x03_generation_type accepts. The mContext and correctDevID arguments do not affect the
	 * result.
	 */
	public static boolean IS_3_generation_type(Context mContext,int type,String correctDevID)
	{
		boolean mtype = false;

		switch (type) {
		case 10: // VH-104
		case 4161: // VH-104M
		case 4162: // VH-104D
		case 4163: // VH-104N
		case 659464: // VH-108
			break;
		case 32: // AX-360
			mtype = true;
			break;
		case 48: // AX-403
		case 55: // AX-403A
			mtype = true;
			break;
		case 49: // AX-203
		case 56: // AX-203A
			mtype = true;
			break;
		case 50: // AX-503
		case 57: // AX-503HD
		case 128: // WG-100
		case 144: // AX-904
			mtype = true;
			break;
		case 51: // AX-803
		case 54: // AX-803A
			mtype = true;
			break;
		case 52: // AX-303
			mtype = true;
			break;
		case 53: // AX-603
			mtype = true;
			break;
		case 4164: // VH-104MG
		case 4165: // VH-104DG
		case 4166: // VH-104GN
			mtype = true;
			break;
		// The default branch calls DEV_IS_MULTI_CHN but discards its answer, so unlisted types
		// keep mtype false.
		default:
			AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType);
			break;
		}

		return mtype;
	}
	/**
	 * Same true set as IS_3_generation_type except 144 and 4164–4166, which return false here.
	 * HardWarechooseDevInfo uses this narrower test for zone ids outside the issmart_safe_zone
	 * prefixes.
	 */
	public static boolean IS_3_NOT_AX904_type(int type)
	{
		boolean mtype = false;
		switch (type) {
		case 10: // VH-104
		case 144: // AX-904
		case 4161: // VH-104M
		case 4162: // VH-104D
		case 4163: // VH-104N
		case 4164: // VH-104MG
		case 4165: // VH-104DG
		case 4166: // VH-104GN
		case 659464: // VH-108
			break;
		case 32: // AX-360
			mtype = true;
			break;
		case 48: // AX-403
		case 55: // AX-403A
			mtype = true;
			break;
		case 49: // AX-203
		case 56: // AX-203A
			mtype = true;
			break;
		case 50: // AX-503
		case 57: // AX-503HD
		case 128: // WG-100
			mtype = true;
			break;
		case 51: // AX-803
		case 54: // AX-803A
			mtype = true;
			break;
		case 52: // AX-303
			mtype = true;
			break;
		case 53: // AX-603
			mtype = true;
			break;
		default:
			AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType);
			break;
		}

		return mtype;
	}
	
	/**
	 * True for the 48/49/50/51/52/53 families, their letter variants, 128, 144, 4161–4166 and the
	 * large codes listed with them. False for 10, 32, 659464 and unlisted values.
	 */
	public static boolean IS_x03_generation_type(int type)
	{
		boolean msType = false;

		switch (type) {
		case 10: // VH-104
		case 32: // AX-360
		case 659464: // VH-108
			break;
		case 48: // AX-403
		case 55: // AX-403A
		case 4161: // VH-104M
		case 4162: // VH-104D
		case 4163: // VH-104N
		case 4164: // VH-104MG
		case 4165: // VH-104DG
		case 4166: // VH-104GN
		case 134217776:
		case 134217783:
			msType = true;
			break;
		case 49: // AX-203
		case 56: // AX-203A
		case 134217777:
			msType = true;
			break;
		case 50: // AX-503
		case 57: // AX-503HD
		case 128: // WG-100
		case 144: // AX-904
		case 134217778:
			msType = true;
			break;
		case 51: // AX-803
		case 54: // AX-803A
		case 134217779:
		case 134217782:
			msType = true;
			break;
		case 52: // AX-303
		case 134217780:
			msType = true;
			break;
		case 53: // AX-603
		case 134217781:
			msType = true;
			break;
		default:
			AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType);
			break;
		}

		return msType;
	}

	/**
	 * Maps a decimal type code to its model name string. Text that does not parse leaves type at
	 * 0, which falls to the default. For example, "48" returns the model string for code 48.
	 */
	public static String get_dev_type_name(String typestring)
	{
		String devtypename;
		int type = 0;
		try {
			type = Integer.parseInt(typestring);
		} catch (Exception e) {
		}
		switch (type) {
			case 10:
				devtypename = "VH-104";
				break;
			case 32:
				devtypename = "AX-360";
				break;
			case 48:
				devtypename = "AX-403";
				break;
			case 49:
				devtypename = "AX-203";
				break;
			case 50:
				devtypename = "AX-503";
				break;
			case 51:
				devtypename = "AX-803";
				break;
			case 52:
				devtypename = "AX-303";
				break;
			case 53:
				devtypename = "AX-603";
				break;
			case 54:
				devtypename = "AX-803A";
				break;
			case 55:
				devtypename = "AX-403A";
				break;
			case 56:
				devtypename = "AX-203A";
				break;
			case 57:
				devtypename = "AX-503HD";
				break;
			case 128:
				devtypename = "WG-100";
				break;
			case 144:
				devtypename = "AX-904";
				break;
			case 4161:
				devtypename = "VH-104M";
				break;
			case 4162:
				devtypename = "VH-104D";
				break;
			case 4163:
				devtypename = "VH-104N";
				break;
			case 4164:
				devtypename = "VH-104MG";
				break;
			case 4165:
				devtypename = "VH-104DG";
				break;
			case 4166:
				devtypename = "VH-104GN";
				break;
			case 659464:
				devtypename = "VH-108";
				break;
			// An unknown or unparsable code gets the fallback model string when the currently
			// chosen device type is not multi-channel, and "" when it is. The decision ignores the
			// code that was passed in.
			default:
				if (!AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType))
				{
					devtypename = "AX-002";
				}
				else
				{
					devtypename = "";
				}
				break;
		}
		return devtypename;
	}
	//获得填写防区选择配件设备列表
	public static List<HardWarechooseDevInfo> HardWarechooseDevInfo(Context mContext,String ZoneID)
	{
		// 主列表机器
		CopyOnWriteArrayList<DevListInfo> DevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		// Devices whose getPerssion() is 2 are already dropped by this snapshot, so they never
		// appear among the choices.
		DevlistInfos = GxsUtil.GETOnlyForUserinternetDeviceListBUF();

		List<HardWarechooseDevInfo> listinfo = new ArrayList<HardWarechooseDevInfo>();
		for (int i = 0; i < DevlistInfos.size(); i++)
		{
			try {
				HardWarechooseDevInfo mHardWarechooseDevInfo = null;
				// The zone id's prefix chooses the compatibility test: prefixes in the
				// issmart_safe_zone set allow all IS_3_generation_type devices, and other prefixes
				// use the narrower IS_3_NOT_AX904_type.
				if (issmart_safe_zone(ZoneID))
				{
					if (GxsUtil.IS_3_generation_type(mContext, DevlistInfos.get(i).getType(), DevlistInfos.get(i).getDevID()))
					{
						// Each entry starts unchecked and carries the device's display name from
						// getDEVname and its current online state from the snapshot.
						mHardWarechooseDevInfo = new HardWarechooseDevInfo();
						mHardWarechooseDevInfo.setChooseflag(false);
						mHardWarechooseDevInfo.setDevID(DevlistInfos.get(i).getDevID());
						// getDEVname runs once for this log line and again for the setter below,
						// so the preferences may be read twice per device.
						ToastUtil.gxsLog("qqqq", "getDEVname=" + getDEVname(mContext, DevlistInfos.get(i).getDevID()));
						mHardWarechooseDevInfo.setDevname(GxsUtil.getDEVname(mContext, DevlistInfos.get(i).getDevID()));
						mHardWarechooseDevInfo.setOnlinestate(DevlistInfos.get(i).getonlinestate());
						listinfo.add(mHardWarechooseDevInfo);
					}
				}
				else
				{
					if (GxsUtil.IS_3_NOT_AX904_type(DevlistInfos.get(i).getType()))
					{
						mHardWarechooseDevInfo = new HardWarechooseDevInfo();
						mHardWarechooseDevInfo.setChooseflag(false);
						mHardWarechooseDevInfo.setDevID(DevlistInfos.get(i).getDevID());
						ToastUtil.gxsLog("qqqq", "getDEVname=" + getDEVname(mContext, DevlistInfos.get(i).getDevID()));
						mHardWarechooseDevInfo.setDevname(GxsUtil.getDEVname(mContext, DevlistInfos.get(i).getDevID()));
						mHardWarechooseDevInfo.setOnlinestate(DevlistInfos.get(i).getonlinestate());
						listinfo.add(mHardWarechooseDevInfo);	
					}
				}
			} catch (Exception e) {
			}
		}
		return listinfo;
	}
	/**
	 * Type of the first matching device in the sorted internet snapshot, or 0 when absent.
	 * isVH104DNMG(String) relies on that 0 giving false.
	 */
	public static int GetOneDevType(String DevID)
	{
		int type = 0;
		
		CopyOnWriteArrayList<DevListInfo> DevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		DevlistInfos = GETinternetDeviceListBUF();
		for (int i = 0; i < DevlistInfos.size(); i++)
		{
			if (DevlistInfos.get(i).getDevID().equals(DevID))
			{
				type = DevlistInfos.get(i).getType();
				break;
			}
		}

		return type;
	}

	/**
	 * True when the first two characters of ZoneID are one of 18 listed prefixes, the same
	 * prefixes that ISsmarthomedev mode 2 accepts apart from "13". The test is case-sensitive,
	 * which is why both "a0"/"A0" and "a1"/"A1" are listed. Ids shorter than two characters return
	 * false, and a null id throws.
	 */
	public static boolean issmart_safe_zone(String ZoneID)
	{
		boolean smart_safe_zone = false;
		if (ZoneID.length() >= 2)
		{
			String zonetype = ZoneID.substring(0,2);
			if (zonetype.equals("20") || zonetype.equals("23") || zonetype.equals("30") || zonetype.equals("41") || zonetype.equals("70") || zonetype.equals("50")
				|| zonetype.equals("a0") || zonetype.equals("A0") || zonetype.equals("90") || zonetype.equals("91") || zonetype.equals("80") || zonetype.equals("81")
				|| zonetype.equals("29") || zonetype.equals("11") || zonetype.equals("14") || zonetype.equals("A1") || zonetype.equals("a1") || zonetype.equals("16"))
			{
				smart_safe_zone = true;
			}
		}
		return smart_safe_zone;
	}

	//获得虚拟遥控器选择配件设备列表
	public static ArrayList<HardWarechooseDevInfo> VirRemotechooseDevInfo(Context mContext,ArrayList<SmartHomeDevInfo> allHWlist)
	{
		// Copies each accessory into an unchecked choice entry carrying its device id, zone id,
		// zone name and the device's display name. A null input list gives an empty result.
		HardWarechooseDevInfo mHardWarechooseDevInfo = null;
		List<HardWarechooseDevInfo> listinfo = new ArrayList<HardWarechooseDevInfo>();
		if (allHWlist != null)
		{
			for (int i = 0; i < allHWlist.size(); i++)
			{
				try {
					mHardWarechooseDevInfo = new HardWarechooseDevInfo();
					mHardWarechooseDevInfo.setChooseflag(false);
					mHardWarechooseDevInfo.setDevID(allHWlist.get(i).getDevID());
					mHardWarechooseDevInfo.setZoneID(allHWlist.get(i).getZoneID());
					mHardWarechooseDevInfo.setZoneName(allHWlist.get(i).getZoneName());
					mHardWarechooseDevInfo.setDevname(GxsUtil.getDEVname(mContext, allHWlist.get(i).getDevID()));
					listinfo.add(mHardWarechooseDevInfo);
				} catch (Exception e) {
				}
				
			}
		}
		return (ArrayList<HardWarechooseDevInfo>)listinfo;
	}


	//配件表App操作界面获取信息
	public static String getZoneType(String ZONEID)
	{
		// Returns the two-character prefix that the zone-filter methods key on. Null input gives
		// "". An id shorter than two characters also gives "", because the substring exception is
		// caught and zonetype keeps its initial value.
		String zonetype = "";
		try {
			if (ZONEID == null)
			{
				return zonetype;
			}
			else
			{
				zonetype = ZONEID.substring(0,2);
			}
		} catch (Exception e) {
		}
		
		return zonetype;
	}
	/**
	 * Builds the accessory list for one device, CHOOSEDEVID, keeping zones whose prefix ISmyshowHW
	 * accepts for type. The device must be present in the internet snapshot. Otherwise nothing is
	 * read and the list comes back empty.
	 */
	public static ArrayList<SmartHomeDevInfo> getONEDEVOnTypeHWInfoes(Context mContext,String type,String CHOOSEDEVID)
	{
		ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
		SmartHomeDevInfo smartHomeDevInfo;
		CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		InternetDevlistInfos = GETinternetDeviceListBUF();
		for (int i = 0; i < InternetDevlistInfos.size(); i++)
		{
			String DEVID = InternetDevlistInfos.get(i).getDevID(); // 设备id
			if (CHOOSEDEVID.equals(DEVID))
			{
				String username = GetuiApplication.UserName; // 用户
				String password = GetuiApplication.PassWord; // 密码

				String ZID;

				try {
					// Zone records are read by index from 0 up to the stored count. Each field
					// lives under its own key with the index appended, such as "ZONEZID"+j and
					// "ZONENAME"+j. SaveZonesinfoes and the SaveAX904 methods write this layout.
					int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
					for (int j = 0; j < num; j++)
					{
						boolean ishave = false;
						ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
						// Prefixing "" turns a null stored id into the text "null", so getZoneType
						// returns "nu" instead of null.
						String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
						// For these lock prefixes, a HardwareFlagInfo row is created the first
						// time a zone is seen, with ischeck "false" and keyed by user name plus
						// server address. A zone that already has a row is left alone. This step
						// runs before the type filter, so it happens even for zones that are not
						// returned.
						if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28"))
						{
							List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
							lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
							for (int k = 0; k < lists.size(); k++)
							{
								if (lists.get(k).getSmartID().equals(ZID))
								{
									ishave = true;
								}
							}
							if (!ishave)
							{
								HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
								hardwareFlagInfo.setIscheck("false");
								hardwareFlagInfo.setSmartID(ZID);// 防区id
								hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
								GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
							}
						}
						String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
						// The filter runs only after the flag bookkeeping above, so changing the
						// filter does not change which flag rows get created.
						if (GxsUtil.ISmyshowHW(ZID,type))
						{
							smartHomeDevInfo = new SmartHomeDevInfo();
							smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
							smartHomeDevInfo.setUsername(username); // 用户
							smartHomeDevInfo.setDevID(DEVID); // 设备id
							smartHomeDevInfo.setPassword(password); // 密码
							smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
							smartHomeDevInfo.setZoneType(zonetype);// 防区类型
							// getIsCanDel and getopenState read bits 0x4000 and 0x8000 of the
							// zone's numeric action. Non-numeric action text throws
							// NumberFormatException here, and the catch below then ends this
							// device's zone loop.
							smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
							smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
							smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
							smartHomeDevInfo.setZoneID(ZID);// 防区id
							smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式
							ToastUtil.gxsLog("allhw","获取配件表：" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j) + "="
								+ SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));
							persons.add(smartHomeDevInfo);
						}

					}

				} catch (Exception e) {
				}

			}
		}
		return persons;
	}

	
	/**
	 * One-device accessory list filtered with ISsmarthomedev(ZID, which), with the four stored
	 * samples of each zone attached. Compared with getONEDEVOnTypeHWInfoes, prefix "24" also gets
	 * a flag row, and zones with prefix "18" are merged into a single entry.
	 */
	public static ArrayList<SmartHomeDevInfo> getONEDEVsmarthomedevInfoes(Context mContext,int which,String CHOOSEDEVID)
	{
		boolean hadflag=false;
		ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
		SmartHomeDevInfo smartHomeDevInfo;
		CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		InternetDevlistInfos = GETinternetDeviceListBUF();
		DatabaseContext SDcard_dbContext = null;
		if (SDcard_dbContext == null)
		{
			// A new SD-card DatabaseContext with its SdCardDBHelper is built on every call. The
			// sample lookups below all go through this object.
			SDcard_dbContext = new DatabaseContext(mContext);
			SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
			SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		}
		for (int i = 0; i < InternetDevlistInfos.size(); i++)
		{
			String DEVID = InternetDevlistInfos.get(i).getDevID(); // 设备id
			if (CHOOSEDEVID.equals(DEVID))
			{
				String username = GetuiApplication.UserName; // 用户
				String password = GetuiApplication.PassWord; // 密码

				String ZID;
				try {
					int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
					for (int j = 0; j < num; j++)
					{
						boolean ishave = false;
						ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
						String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
						if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
						{
							List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
							lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
							for (int k = 0; k < lists.size(); k++)
							{
								if (lists.get(k).getSmartID().equals(ZID))
								{
									ishave = true;
								}
							}
							if (!ishave)
							{
								HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
								hardwareFlagInfo.setIscheck("false");
								hardwareFlagInfo.setSmartID(ZID);// 防区id
								hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
								GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
							}
						}
						String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
						if (GxsUtil.ISsmarthomedev(ZID,which))
						{
							smartHomeDevInfo = new SmartHomeDevInfo();
							// 类型为18的配件只显示一条
							if (ZID.substring(0, 2).equals("18"))
							{
								if (!hadflag)
								{
									hadflag = true;
									smartHomeDevInfo.setZoneName(mContext.getResources().getString(R.string.HW_RF_ID_INFO1)); // 防区名称
									smartHomeDevInfo.setUsername(username); // 用户
									smartHomeDevInfo.setDevID(DEVID); // 设备id
									smartHomeDevInfo.setPassword(password); // 密码
									smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
									smartHomeDevInfo.setZoneType(zonetype);// 防区类型
									smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
									smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
									smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
									smartHomeDevInfo.setZoneID(ZID);// 防区id
									smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式
									smartHomeDevInfo.setSmartID(ZID);
									// Samples come from the first database row for this smart id
									// under the current user and server. With no row, each sample
									// is "0".
									ArrayList<SmartHomeDevInfo> hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(ZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
									if (hardwareinfos.size() == 0)
									{
										smartHomeDevInfo.setSample0("0");// 环境值
										smartHomeDevInfo.setSample1("0");// 环境值
										smartHomeDevInfo.setSample2("0");// 环境值
										smartHomeDevInfo.setSample3("0");// 环境值
									}
									else
									{
										smartHomeDevInfo.setSample0(hardwareinfos.get(0).getSample0());// 环境值
										smartHomeDevInfo.setSample1(hardwareinfos.get(0).getSample1());// 环境值
										smartHomeDevInfo.setSample2(hardwareinfos.get(0).getSample2());// 环境值
										smartHomeDevInfo.setSample3(hardwareinfos.get(0).getSample3());// 环境值
									}

									persons.add(smartHomeDevInfo);
								}
							}
							else
							{
								smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
								smartHomeDevInfo.setUsername(username); // 用户
								smartHomeDevInfo.setDevID(DEVID); // 设备id
								smartHomeDevInfo.setPassword(password); // 密码
								smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
								smartHomeDevInfo.setZoneType(zonetype);// 防区类型
								smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
								smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
								smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
								smartHomeDevInfo.setZoneID(ZID);// 防区id
								smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式
								smartHomeDevInfo.setSmartID(ZID);
								ArrayList<SmartHomeDevInfo> hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(ZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
								if (hardwareinfos.size() == 0)
								{
									smartHomeDevInfo.setSample0("0");// 环境值
									smartHomeDevInfo.setSample1("0");// 环境值
									smartHomeDevInfo.setSample2("0");// 环境值
									smartHomeDevInfo.setSample3("0");// 环境值
								}
								else
								{
									smartHomeDevInfo.setSample0(hardwareinfos.get(0).getSample0());// 环境值
									smartHomeDevInfo.setSample1(hardwareinfos.get(0).getSample1());// 环境值
									smartHomeDevInfo.setSample2(hardwareinfos.get(0).getSample2());// 环境值
									smartHomeDevInfo.setSample3(hardwareinfos.get(0).getSample3());// 环境值
								}

								persons.add(smartHomeDevInfo);
							}
						}

					}

				} catch (Exception e) {
				}

			}
		}
		return persons;
	}
	
		
	/**
	 * Accessory list for one already-chosen device using a DatabaseContext the caller supplies, so
	 * a caller can reuse one context across several devices. Unlike the one-device method above,
	 * it does not check that the device is in the internet snapshot, and "18" zones are not
	 * merged.
	 */
	public static ArrayList<SmartHomeDevInfo> getInfoes(Context mContext,DevListInfo info,int which,DatabaseContext SDcard_dbContext)
	{
		SmartHomeDevInfo smartHomeDevInfo;
		
		String DEVID = info.getDevID(); 
		ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
		try
		{
			String username = GetuiApplication.UserName; // 用户
			String password = GetuiApplication.PassWord; // 密码

			String ZID;

			// The count and every field are read under the id taken from info, so the records must
			// have been saved under that same id.
			int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
			for (int j = 0; j < num; j++)
			{
				boolean ishave = false;
				ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
				String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
				if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
				{
					
					List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
					lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
					for (int k = 0; k < lists.size(); k++)
					{
						if (lists.get(k).getSmartID().equals(ZID))
						{
							ishave = true;
						}
					}
					if (!ishave)
					{
						HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
						hardwareFlagInfo.setIscheck("false");
						hardwareFlagInfo.setSmartID(ZID);// 防区id
						hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
						GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
					}
				}
				String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
				// The filter runs per zone after the flag bookkeeping, matching the other list
				// builders.
				if (GxsUtil.ISsmarthomedev(ZID,which))
				{
					smartHomeDevInfo = new SmartHomeDevInfo();
					smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
					smartHomeDevInfo.setUsername(username); // 用户
					smartHomeDevInfo.setDevID(DEVID); // 设备id
					smartHomeDevInfo.setPassword(password); // 密码
					smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
					smartHomeDevInfo.setZoneType(zonetype);// 防区类型
					smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
					smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
					smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
					smartHomeDevInfo.setZoneID(ZID);// 防区id
					smartHomeDevInfo.setSmartID(ZID);

					ArrayList<SmartHomeDevInfo> hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(ZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
					if (hardwareinfos.size() == 0)
					{
						smartHomeDevInfo.setSample0("0");// 环境值
						smartHomeDevInfo.setSample1("0");// 环境值
						smartHomeDevInfo.setSample2("0");// 环境值
						smartHomeDevInfo.setSample3("0");// 环境值
					}
					else
					{
						smartHomeDevInfo.setSample0(hardwareinfos.get(0).getSample0());// 环境值
						smartHomeDevInfo.setSample1(hardwareinfos.get(0).getSample1());// 环境值
						smartHomeDevInfo.setSample2(hardwareinfos.get(0).getSample2());// 环境值
						smartHomeDevInfo.setSample3(hardwareinfos.get(0).getSample3());// 环境值
					}
					smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式

					persons.add(smartHomeDevInfo);
				}
			}

		} catch (Exception e) {
		}

		return persons;
	}
	

	/**
	 * Accessory list across all internet devices, with filter choosing how shared devices are
	 * handled. 0 takes every device. 1 and 2 take devices whose getPerssion() is not 2, plus
	 * permission-2 devices only when access bit 0x10 (for 1) or 0x08 (for 2) is set. Any other
	 * filter value adds nothing.
	 */
	public static ArrayList<SmartHomeDevInfo> getsmarthomedevInfoes(Context mContext,int which,int filter)
	{
		ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
		SmartHomeDevInfo smartHomeDevInfo;
		CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		InternetDevlistInfos = GETinternetDeviceListBUF();
		DatabaseContext SDcard_dbContext = null;
		SDcard_dbContext = new DatabaseContext(mContext);
		SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
		SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		
		for (int i = 0; i < InternetDevlistInfos.size(); i++)
		{
			String DEVID = InternetDevlistInfos.get(i).getDevID(); // 设备id
			AXLog.e("wzytest", "获取设备下的配件DEVID："+DEVID);
			// 处于GPRS连接状态的设备跳过
			if(devHasGprsV(DEVID))
			{
				if(getIS_in_GPRSstate(DEVID))
				{
					continue;
				}
			}
			if(filter==0)
			{
				try {
					String username = GetuiApplication.UserName; // 用户
					String password = GetuiApplication.PassWord; // 密码

					String ZID;

					int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
					for (int j = 0; j < num; j++)
					{
						boolean ishave = false;
						ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
						String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
						if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
						{
							
							List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
							lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
							for (int k = 0; k < lists.size(); k++)
							{
								if (lists.get(k).getSmartID().equals(ZID))
								{
									ishave = true;
								}
							}
							if (!ishave)
							{
								HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
								hardwareFlagInfo.setIscheck("false");
								hardwareFlagInfo.setSmartID(ZID);// 防区id
								hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
								GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
							}
						}
						String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
						if (GxsUtil.ISsmarthomedev(ZID,which))
						{
							smartHomeDevInfo = new SmartHomeDevInfo();
							smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
							smartHomeDevInfo.setUsername(username); // 用户
							smartHomeDevInfo.setDevID(DEVID); // 设备id
							smartHomeDevInfo.setPassword(password); // 密码
							smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
							smartHomeDevInfo.setZoneType(zonetype);// 防区类型
							smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
							smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
							smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
							smartHomeDevInfo.setZoneID(ZID);// 防区id
							smartHomeDevInfo.setSmartID(ZID);

							ArrayList<SmartHomeDevInfo> hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(ZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
							if (hardwareinfos.size() == 0)
							{
								smartHomeDevInfo.setSample0("0");// 环境值
								smartHomeDevInfo.setSample1("0");// 环境值
								smartHomeDevInfo.setSample2("0");// 环境值
								smartHomeDevInfo.setSample3("0");// 环境值
							}
							else
							{
								smartHomeDevInfo.setSample0(hardwareinfos.get(0).getSample0());// 环境值
								smartHomeDevInfo.setSample1(hardwareinfos.get(0).getSample1());// 环境值
								smartHomeDevInfo.setSample2(hardwareinfos.get(0).getSample2());// 环境值
								smartHomeDevInfo.setSample3(hardwareinfos.get(0).getSample3());// 环境值
							}
							smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式

							persons.add(smartHomeDevInfo);
						}
					}
				} catch (Exception e) {
				}
			}
			else if(filter==1)
			{
				// Bit masks on the access permission: with access 0x18, a permission-2 device
				// passes both filter 1 and filter 2, while with 0x08 it passes only filter 2.
				if(InternetDevlistInfos.get(i).getPerssion()== 2)
				{
					// 0X10 is 16, so the test keeps permission-2 devices whose access value has
					// bit 4 set.
					if(  (InternetDevlistInfos.get(i).getDevAccessPermission()&0X10)==0X10 )
					{
						try {
							String username = GetuiApplication.UserName; // 用户
							String password = GetuiApplication.PassWord; // 密码

							String ZID;

							int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
							for (int j = 0; j < num; j++)
							{
								boolean ishave = false;
								ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
								String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
								if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
								{
									
									List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
									lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
									for (int k = 0; k < lists.size(); k++)
									{
										if (lists.get(k).getSmartID().equals(ZID))
										{
											ishave = true;
										}
									}
									if (!ishave)
									{
										HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
										hardwareFlagInfo.setIscheck("false");
										hardwareFlagInfo.setSmartID(ZID);// 防区id
										hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
										GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
									}
								}
								String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
								if (GxsUtil.ISsmarthomedev(ZID,which))
								{
									smartHomeDevInfo = new SmartHomeDevInfo();
									smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
									smartHomeDevInfo.setUsername(username); // 用户
									smartHomeDevInfo.setDevID(DEVID); // 设备id
									smartHomeDevInfo.setPassword(password); // 密码
									smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
									smartHomeDevInfo.setZoneType(zonetype);// 防区类型
									smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
									smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
									smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
									smartHomeDevInfo.setZoneID(ZID);// 防区id
									smartHomeDevInfo.setSmartID(ZID);

									ArrayList<SmartHomeDevInfo> hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(ZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
									if (hardwareinfos.size() == 0)
									{
										smartHomeDevInfo.setSample0("0");// 环境值
										smartHomeDevInfo.setSample1("0");// 环境值
										smartHomeDevInfo.setSample2("0");// 环境值
										smartHomeDevInfo.setSample3("0");// 环境值
									}
									else
									{
										smartHomeDevInfo.setSample0(hardwareinfos.get(0).getSample0());// 环境值
										smartHomeDevInfo.setSample1(hardwareinfos.get(0).getSample1());// 环境值
										smartHomeDevInfo.setSample2(hardwareinfos.get(0).getSample2());// 环境值
										smartHomeDevInfo.setSample3(hardwareinfos.get(0).getSample3());// 环境值
									}
									smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式

									persons.add(smartHomeDevInfo);
								}
							}
						} catch (Exception e) {
						}
					}
				}
				else 
				{
					try {
						String username = GetuiApplication.UserName; // 用户
						String password = GetuiApplication.PassWord; // 密码

						String ZID;

						int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
						for (int j = 0; j < num; j++)
						{
							boolean ishave = false;
							ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
							String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
							if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
							{
								
								List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
								lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
								for (int k = 0; k < lists.size(); k++)
								{
									if (lists.get(k).getSmartID().equals(ZID))
									{
										ishave = true;
									}
								}
								if (!ishave)
								{
									HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
									hardwareFlagInfo.setIscheck("false");
									hardwareFlagInfo.setSmartID(ZID);// 防区id
									hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
									GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
								}
							}
							String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
							if (GxsUtil.ISsmarthomedev(ZID,which))
							{
								smartHomeDevInfo = new SmartHomeDevInfo();
								smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
								smartHomeDevInfo.setUsername(username); // 用户
								smartHomeDevInfo.setDevID(DEVID); // 设备id
								smartHomeDevInfo.setPassword(password); // 密码
								smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
								smartHomeDevInfo.setZoneType(zonetype);// 防区类型
								smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
								smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
								smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
								smartHomeDevInfo.setZoneID(ZID);// 防区id
								smartHomeDevInfo.setSmartID(ZID);

								ArrayList<SmartHomeDevInfo> hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(ZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
								if (hardwareinfos.size() == 0)
								{
									smartHomeDevInfo.setSample0("0");// 环境值
									smartHomeDevInfo.setSample1("0");// 环境值
									smartHomeDevInfo.setSample2("0");// 环境值
									smartHomeDevInfo.setSample3("0");// 环境值
								}
								else
								{
									smartHomeDevInfo.setSample0(hardwareinfos.get(0).getSample0());// 环境值
									smartHomeDevInfo.setSample1(hardwareinfos.get(0).getSample1());// 环境值
									smartHomeDevInfo.setSample2(hardwareinfos.get(0).getSample2());// 环境值
									smartHomeDevInfo.setSample3(hardwareinfos.get(0).getSample3());// 环境值
								}
								smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式

								persons.add(smartHomeDevInfo);
							}
						}
					} catch (Exception e) {
					}
				
				}
			}
			else if(filter==2)
			{
				if(InternetDevlistInfos.get(i).getPerssion()== 2)
				{
					// 0X08 is 8 (bit 3). This is the filter-2 counterpart of the bit-4 test used
					// for filter 1.
					if(  (InternetDevlistInfos.get(i).getDevAccessPermission()&0X08)==0X08 )
					{
						try {
							String username = GetuiApplication.UserName; // 用户
							String password = GetuiApplication.PassWord; // 密码

							String ZID;

							int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
							for (int j = 0; j < num; j++)
							{
								boolean ishave = false;
								ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
								String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
								if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
								{
									List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
									lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
									for (int k = 0; k < lists.size(); k++)
									{
										if (lists.get(k).getSmartID().equals(ZID))
										{
											ishave = true;
										}
									}
									if (!ishave)
									{
										HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
										hardwareFlagInfo.setIscheck("false");
										hardwareFlagInfo.setSmartID(ZID);// 防区id
										hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
										GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
									}
								}
								String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
								if (GxsUtil.ISsmarthomedev(ZID,which))
								{
									smartHomeDevInfo = new SmartHomeDevInfo();
									smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
									smartHomeDevInfo.setUsername(username); // 用户
									smartHomeDevInfo.setDevID(DEVID); // 设备id
									smartHomeDevInfo.setPassword(password); // 密码
									smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
									smartHomeDevInfo.setZoneType(zonetype);// 防区类型
									smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
									smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
									smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
									smartHomeDevInfo.setZoneID(ZID);// 防区id
									smartHomeDevInfo.setSmartID(ZID);

									ArrayList<SmartHomeDevInfo> hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(ZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
									if (hardwareinfos.size() == 0)
									{
										smartHomeDevInfo.setSample0("0");// 环境值
										smartHomeDevInfo.setSample1("0");// 环境值
										smartHomeDevInfo.setSample2("0");// 环境值
										smartHomeDevInfo.setSample3("0");// 环境值
									}
									else
									{
										smartHomeDevInfo.setSample0(hardwareinfos.get(0).getSample0());// 环境值
										smartHomeDevInfo.setSample1(hardwareinfos.get(0).getSample1());// 环境值
										smartHomeDevInfo.setSample2(hardwareinfos.get(0).getSample2());// 环境值
										smartHomeDevInfo.setSample3(hardwareinfos.get(0).getSample3());// 环境值
									}
									smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式

									persons.add(smartHomeDevInfo);
								}
							}
						} catch (Exception e) {
						}
					}
				}
				else 
				{
					try {
						String username = GetuiApplication.UserName; // 用户
						String password = GetuiApplication.PassWord; // 密码

						String ZID;

						int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
						AXLog.e("wzytest", " num....."+num);
						for (int j = 0; j < num; j++)
						{
							boolean ishave = false;
							ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
							AXLog.e("wzytest", "配件 ZID:"+ZID+" DEVID:"+DEVID+" Constant.ZONE + Constant.ZID + j:"+"ZONEZID" + j);
							String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
							if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
							{
								
								List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
								lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
								for (int k = 0; k < lists.size(); k++)
								{
									if (lists.get(k).getSmartID().equals(ZID))
									{
										ishave = true;
									}
								}
								if (!ishave)
								{
									HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
									hardwareFlagInfo.setIscheck("false");
									hardwareFlagInfo.setSmartID(ZID);// 防区id
									hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
									GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
								}
							}
							String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
							if (GxsUtil.ISsmarthomedev(ZID,which))
							{
								smartHomeDevInfo = new SmartHomeDevInfo();
								smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
								smartHomeDevInfo.setUsername(username); // 用户
								smartHomeDevInfo.setDevID(DEVID); // 设备id
								smartHomeDevInfo.setPassword(password); // 密码
								smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
								smartHomeDevInfo.setZoneType(zonetype);// 防区类型
								smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
								smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
								smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
								smartHomeDevInfo.setZoneID(ZID);// 防区id
								smartHomeDevInfo.setSmartID(ZID);

								ArrayList<SmartHomeDevInfo> hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(ZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
								if (hardwareinfos.size() == 0)
								{
									smartHomeDevInfo.setSample0("0");// 环境值
									smartHomeDevInfo.setSample1("0");// 环境值
									smartHomeDevInfo.setSample2("0");// 环境值
									smartHomeDevInfo.setSample3("0");// 环境值
								}
								else
								{
									smartHomeDevInfo.setSample0(hardwareinfos.get(0).getSample0());// 环境值
									smartHomeDevInfo.setSample1(hardwareinfos.get(0).getSample1());// 环境值
									smartHomeDevInfo.setSample2(hardwareinfos.get(0).getSample2());// 环境值
									smartHomeDevInfo.setSample3(hardwareinfos.get(0).getSample3());// 环境值
								}
								smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式
								AXLog.e("wzytest", "获取智能配件信息smartHomeDevInfo："+smartHomeDevInfo);
								persons.add(smartHomeDevInfo);
							}
						}
					} catch (Exception e) {
					}
				
				}
			}
		}

		return persons;
	}
	
	/**
	 * All-device accessory list filtered by ISsmarthomedev(ZID, which), with samples attached.
	 * Unlike the three-argument overload, it skips no GPRS devices and applies no permission
	 * filter. getOnesmarthomedevInfoes, getELCGSMdevInfoes and getDevIDfromOneHW build on it.
	 */
	public static ArrayList<SmartHomeDevInfo> getsmarthomedevInfoes(Context mContext,int which)
	{
		ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
		SmartHomeDevInfo smartHomeDevInfo;
		CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		InternetDevlistInfos = GETinternetDeviceListBUF();
		DatabaseContext SDcard_dbContext = null;
		if (SDcard_dbContext == null)
		{
			SDcard_dbContext = new DatabaseContext(mContext);
			SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
			SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		}
		for (int i = 0; i < InternetDevlistInfos.size(); i++)
		{
			String DEVID = InternetDevlistInfos.get(i).getDevID(); // 设备id
			// The try sits inside the device loop, so a failure ends the zones of one device but
			// the remaining devices are still read.
			try {
				String username = GetuiApplication.UserName; // 用户
				String password = GetuiApplication.PassWord; // 密码

				String ZID;

				int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
				for (int j = 0; j < num; j++)
				{
					boolean ishave = false;
					ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
					String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
					if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
					{
						
						List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
						lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
						for (int k = 0; k < lists.size(); k++)
						{
							if (lists.get(k).getSmartID().equals(ZID))
							{
								ishave = true;
							}
						}
						if (!ishave)
						{
							HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
							hardwareFlagInfo.setIscheck("false");
							hardwareFlagInfo.setSmartID(ZID);// 防区id
							hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
							GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
						}
					}
					String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
					if (GxsUtil.ISsmarthomedev(ZID,which))
					{
						smartHomeDevInfo = new SmartHomeDevInfo();
						smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
						smartHomeDevInfo.setUsername(username); // 用户
						smartHomeDevInfo.setDevID(DEVID); // 设备id
						smartHomeDevInfo.setPassword(password); // 密码
						smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
						smartHomeDevInfo.setZoneType(zonetype);// 防区类型
						smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
						smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
						smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
						smartHomeDevInfo.setZoneID(ZID);// 防区id
						smartHomeDevInfo.setSmartID(ZID);

						ArrayList<SmartHomeDevInfo> hardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(ZID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
						if (hardwareinfos.size() == 0)
						{
							smartHomeDevInfo.setSample0("0");// 环境值
							smartHomeDevInfo.setSample1("0");// 环境值
							smartHomeDevInfo.setSample2("0");// 环境值
							smartHomeDevInfo.setSample3("0");// 环境值
						}
						else
						{
							smartHomeDevInfo.setSample0(hardwareinfos.get(0).getSample0());// 环境值
							smartHomeDevInfo.setSample1(hardwareinfos.get(0).getSample1());// 环境值
							smartHomeDevInfo.setSample2(hardwareinfos.get(0).getSample2());// 环境值
							smartHomeDevInfo.setSample3(hardwareinfos.get(0).getSample3());// 环境值
						}
						smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式

						persons.add(smartHomeDevInfo);
					}
				}
			} catch (Exception e) {
			}
		}

		return persons;
	}

	/**
	 * All-device list filtered by ISmyshowHW(ZID, type), meaning one zone type or its paired
	 * variant. No database samples are attached here.
	 */
	public static ArrayList<SmartHomeDevInfo> getOnTypeHWInfoes(Context mContext,String type)
	{
		ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
		SmartHomeDevInfo smartHomeDevInfo;
		CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		InternetDevlistInfos = GETinternetDeviceListBUF();
		for (int i = 0; i < InternetDevlistInfos.size(); i++)
		{
			String DEVID = InternetDevlistInfos.get(i).getDevID(); // 设备id

			
			try {
				String username = GetuiApplication.UserName; // 用户
				String password = GetuiApplication.PassWord; // 密码

				String ZID;

				int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
				for (int j = 0; j < num; j++)
				{
					boolean ishave = false;
					ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
					String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
					if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
					{
						
						List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
						lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
						for (int k = 0; k < lists.size(); k++)
						{
							if (lists.get(k).getSmartID().equals(ZID))
							{
								ishave = true;
							}
						}
						if (!ishave)
						{
							HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
							hardwareFlagInfo.setIscheck("false");
							hardwareFlagInfo.setSmartID(ZID);// 防区id
							hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
							GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
						}
					}
					String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
					if (GxsUtil.ISmyshowHW(ZID,type))
					{
						smartHomeDevInfo = new SmartHomeDevInfo();
						smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
						smartHomeDevInfo.setUsername(username); // 用户
						smartHomeDevInfo.setDevID(DEVID); // 设备id
						smartHomeDevInfo.setPassword(password); // 密码
						smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
						smartHomeDevInfo.setZoneType(zonetype);// 防区类型
						smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
						smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
						smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
						smartHomeDevInfo.setZoneID(ZID);// 防区id
						smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式
						ToastUtil.gxsLog("allhw","获取配件表：" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j) + "="
							+ SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));
						persons.add(smartHomeDevInfo);
					}

				}

			} catch (Exception e) {
			}

		}

		return persons;
	}
	
	/**
	 * Builds the accessory choices for a linkage rule. which 0 lists zones ISIFActionshowHW
	 * accepts as triggers across all devices. Any other which lists the zones on device IFDEVID
	 * that ISDOActionshowHW lets the trigger compareZID drive.
	 */
	public static ArrayList<SmartHomeDevInfo> getConnectActionHWInfoes(Context mContext,int which,String compareZID,String IFDEVID)
	{
		ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
		SmartHomeDevInfo smartHomeDevInfo;
		CopyOnWriteArrayList<DevListInfo> InternetDevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		InternetDevlistInfos = GETinternetDeviceListBUF();
		for (int i = 0; i < InternetDevlistInfos.size(); i++)
		{
			String DEVID = InternetDevlistInfos.get(i).getDevID(); // 设备id

			
			try {
				String username = GetuiApplication.UserName; // 用户
				String password = GetuiApplication.PassWord; // 密码

				String ZID;

				int num = PreferenceUtil.readInt(mContext,"dev_id_" + DEVID,"ZONEZONES_SIZE");
				for (int j = 0; j < num; j++)
				{
					boolean ishave = false;
					ZID = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j);
					String zonetype = getZoneType("" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZID" + j));
					if (zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")||zonetype.equals("24"))
					{
						
						List<HardwareFlagInfo> lists = new ArrayList<HardwareFlagInfo>();
						lists = GetuiApplication.DatabaseContext_getHardWareFlagInfo(GetuiApplication.UserName + GetuiApplication.ServerAddress);
						for (int k = 0; k < lists.size(); k++)
						{
							if (lists.get(k).getSmartID().equals(ZID))
							{
								ishave = true;
							}
						}
						if (!ishave)
						{
							HardwareFlagInfo hardwareFlagInfo = new HardwareFlagInfo();
							hardwareFlagInfo.setIscheck("false");
							hardwareFlagInfo.setSmartID(ZID);// 防区id
							hardwareFlagInfo.setUserandserviceaddress(GetuiApplication.UserName + GetuiApplication.ServerAddress);
							GetuiApplication.DatabaseContext_saveHardWareFlagInfo(hardwareFlagInfo);
						}
					}
					String zoneaction = SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONEACTION" + j);
					if (which==0)
					{
						if (GxsUtil.ISIFActionshowHW(ZID))
						{
							smartHomeDevInfo = new SmartHomeDevInfo();
							smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
							smartHomeDevInfo.setUsername(username); // 用户
							smartHomeDevInfo.setDevID(DEVID); // 设备id
							smartHomeDevInfo.setPassword(password); // 密码
							smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
							smartHomeDevInfo.setZoneType(zonetype);// 防区类型
							smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
							smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
							smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
							smartHomeDevInfo.setZoneID(ZID);// 防区id
							smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式
							ToastUtil.gxsLog("allhw","获取配件表：" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j) + "="
								+ SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));
							persons.add(smartHomeDevInfo);
						}
					}
					else
					{
						// The candidate's device must equal IFDEVID, so only accessories on the
						// trigger's own device can be chosen as actions.
						if (GxsUtil.ISDOActionshowHW(ZID,compareZID)&&IFDEVID.equals(DEVID))
						{
							smartHomeDevInfo = new SmartHomeDevInfo();
							smartHomeDevInfo.setZoneName(SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j)); // 防区名称
							smartHomeDevInfo.setUsername(username); // 用户
							smartHomeDevInfo.setDevID(DEVID); // 设备id
							smartHomeDevInfo.setPassword(password); // 密码
							smartHomeDevInfo.setZoneAction(zoneaction);// 防区使能
							smartHomeDevInfo.setZoneType(zonetype);// 防区类型
							smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(zoneaction));// 是否可以删除
							smartHomeDevInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEDELAY" + j));// 防区延迟时间
							smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(zoneaction));// 防区状态
							smartHomeDevInfo.setZoneID(ZID);// 防区id
							smartHomeDevInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));// 报警模式
							ToastUtil.gxsLog("allhw","获取配件表：" + SavePreference.readOneDevInfo(mContext,DEVID,"ZONENAME" + j) + "="
								+ SavePreference.readOneDevInfo(mContext,DEVID,"ZONEZONETYPE" + j));
							persons.add(smartHomeDevInfo);
						}
					}

				}

			} catch (Exception e) {
			}

		}

		return persons;
	}

	//特定配件信息
	
	public static ArrayList<SmartHomeDevInfo> getOnesmarthomedevInfoes(Context mContext,String ZID)
	{
		// Picks the entries with this zone id from the mode-5 list and copies their fields with
		// the current user and password. The zone type and the samples are not copied. If the same
		// zone id exists under two devices, both entries are returned.
		ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
		SmartHomeDevInfo smartHomeDevInfo;
		ArrayList<SmartHomeDevInfo> ALL_harewareinfoes = getsmarthomedevInfoes(mContext,5);
		for(int i=0;i<ALL_harewareinfoes.size();i++)
		{
			if (ALL_harewareinfoes.get(i).getZoneID().equals(ZID))
			{
				smartHomeDevInfo = new SmartHomeDevInfo();
				smartHomeDevInfo.setZoneName(ALL_harewareinfoes.get(i).getZoneName()); // 防区名称
				smartHomeDevInfo.setUsername(GetuiApplication.UserName); // 用户
				smartHomeDevInfo.setDevID(ALL_harewareinfoes.get(i).getDevID()); // 设备id
				smartHomeDevInfo.setPassword(GetuiApplication.PassWord); // 密码
				smartHomeDevInfo.setZoneAction(ALL_harewareinfoes.get(i).getZoneAction());// 防区使能
				smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(ALL_harewareinfoes.get(i).getZoneAction()));// 是否可以删除
				smartHomeDevInfo.setZoneDelayTime(ALL_harewareinfoes.get(i).getZoneDelayTime());// 防区延迟时间
				smartHomeDevInfo.setZoneID(ZID);// 防区id
				smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(ALL_harewareinfoes.get(i).getZoneAction()));// 防区状态
				smartHomeDevInfo.setZoneAlarmType(ALL_harewareinfoes.get(i).getZoneAlarmType());// 报警模式

				persons.add(smartHomeDevInfo);
			}
		}
		return persons;
	}
	
	/**
	 * Same as getOnesmarthomedevInfoes but searches the mode-6 list, which holds only zones with
	 * prefix "25". Any other ZID gives an empty list.
	 */
	public static ArrayList<SmartHomeDevInfo> getELCGSMdevInfoes(Context mContext,String ZID)
	{
		ArrayList<SmartHomeDevInfo> persons = new ArrayList<SmartHomeDevInfo>();
		SmartHomeDevInfo smartHomeDevInfo;
		ArrayList<SmartHomeDevInfo> ALL_harewareinfoes = getsmarthomedevInfoes(mContext,6);
		for(int i=0;i<ALL_harewareinfoes.size();i++)
		{
			if (ALL_harewareinfoes.get(i).getZoneID().equals(ZID))
			{
				smartHomeDevInfo = new SmartHomeDevInfo();
				smartHomeDevInfo.setZoneName(ALL_harewareinfoes.get(i).getZoneName()); // 防区名称
				smartHomeDevInfo.setUsername(GetuiApplication.UserName); // 用户
				smartHomeDevInfo.setDevID(ALL_harewareinfoes.get(i).getDevID()); // 设备id
				smartHomeDevInfo.setPassword(GetuiApplication.PassWord); // 密码
				smartHomeDevInfo.setZoneAction(ALL_harewareinfoes.get(i).getZoneAction());// 防区使能
				smartHomeDevInfo.setZoneCanDelete(GxsUtil.getIsCanDel(ALL_harewareinfoes.get(i).getZoneAction()));// 是否可以删除
				smartHomeDevInfo.setZoneDelayTime(ALL_harewareinfoes.get(i).getZoneDelayTime());// 防区延迟时间
				smartHomeDevInfo.setZoneID(ZID);// 防区id
				smartHomeDevInfo.setZoneOpenState(GxsUtil.getopenState(ALL_harewareinfoes.get(i).getZoneAction()));// 防区状态
				smartHomeDevInfo.setZoneAlarmType(ALL_harewareinfoes.get(i).getZoneAlarmType());// 报警模式

				persons.add(smartHomeDevInfo);
			}
		}
		return persons;
	}

	/**
	 * Device id owning the first mode-5 zone with this id, or "" when no device lists it. The
	 * search rebuilds the full accessory list, samples included, on each call.
	 */
	public static String getDevIDfromOneHW(Context mContext,String ZID)
	{
		String getDEVidString = "";
		ArrayList<SmartHomeDevInfo> ALL_harewareinfoes = getsmarthomedevInfoes(mContext,5);
		for(int i=0;i<ALL_harewareinfoes.size();i++)
		{
			if (ALL_harewareinfoes.get(i).getZoneID().equals(ZID))
	        {
	        	getDEVidString = ALL_harewareinfoes.get(i).getDevID();
	        	break;
	        }
		}
		return getDEVidString;
	} 
		
	/**
	 * Zone-type membership by mode. 1 and 3 accept the same ten prefixes, and 8 accepts the eight
	 * of those besides "18" and "26". 2 and 5 add alarm prefixes plus 19 fixed eight-character
	 * ids, 6 accepts only "25", and 7 is mode 5 without "29" and "14" but with "25". Other modes,
	 * and ids shorter than two characters, return false.
	 */
	public static boolean ISsmarthomedev(String ZID,int type ) { //智能配件
		boolean issmartDev = false;
		//1 没包含紧急求助
		//2 包含紧急求助
		String zonetype = null;
		if(ZID==null||ZID.length()<2)
		{
			return issmartDev;
		}
		 // Only the first two characters decide the prefix checks. The fixed ids are compared
		 // whole and case-sensitively, which is why both letter cases are listed.
		 zonetype =ZID.substring(0,2);
		
		switch (type) {
		case 1://不包含紧急求助
			if(		   zonetype.equals("15")
					|| zonetype.equals("17")
					|| zonetype.equals("27")
					|| zonetype.equals("28")
					|| zonetype.equals("18")
					|| zonetype.equals("19")
					|| zonetype.equals("21")
					|| zonetype.equals("22")
					|| zonetype.equals("24")
					|| zonetype.equals("26")
					)
			{
				issmartDev = true;
			}
			break;
		case 2://包含紧急求助
			if(					
					  zonetype.equals("23")
					||zonetype.equals("30")
					|| zonetype.equals("41")
					|| zonetype.equals("20")
					|| zonetype.equals("70")
					|| zonetype.equals("50")
					|| zonetype.equals("a0")
					|| zonetype.equals("A0")
					|| zonetype.equals("90")
					|| zonetype.equals("91")
					|| zonetype.equals("80")
					|| zonetype.equals("81")
					||zonetype.equals("29")
					|| zonetype.equals("11")
					|| zonetype.equals("14")
					|| zonetype.equals("13")
					|| zonetype.equals(zonetype.equals("13"))
					|| zonetype.equals("A1")
					|| zonetype.equals("a1")
					|| zonetype.equals("16")
					
					||ZID.equals("00000000")
				    ||ZID.equals("0000000A")
				    ||ZID.equals("0000000B")
				    ||ZID.equals("0000000C")
				    ||ZID.equals("0000000D")
				    ||ZID.equals("0000000E")
				    ||ZID.equals("0000000F")
				    ||ZID.equals("0000000a")
				    ||ZID.equals("0000000b")
				    ||ZID.equals("0000000c")
				    ||ZID.equals("0000000d")
				    ||ZID.equals("0000000e")
				    ||ZID.equals("0000000f")
				    ||ZID.equals("00000010")
				    ||ZID.equals("00000011")
				    ||ZID.equals("00000012")
				    ||ZID.equals("00000001")
				    ||ZID.equals("00000002")
				    ||ZID.equals("00000003")
				  )
			{
				issmartDev = true;
			}
			break;
		case 3://不要声光报警和紧急求助
			if(   zonetype.equals("15")
				|| zonetype.equals("17")
				|| zonetype.equals("27")
				|| zonetype.equals("28")
				|| zonetype.equals("19")
				|| zonetype.equals("21")
				|| zonetype.equals("22")
				|| zonetype.equals("24")
				|| zonetype.equals("18")
				|| zonetype.equals("26")
				)
			{
				issmartDev = true;
			}
			break;
		case 5://显示防区列表界面用
			if(		  zonetype.equals("23")
					||zonetype.equals("30")
					|| zonetype.equals("41")
					|| zonetype.equals("70")
					|| zonetype.equals("50")
					|| zonetype.equals("a0")
					|| zonetype.equals("20")
					|| zonetype.equals("A0")
					|| zonetype.equals("90")
					|| zonetype.equals("91")
					|| zonetype.equals("80")
					|| zonetype.equals("81")
					|| zonetype.equals("11")
					|| zonetype.equals("22")
					|| zonetype.equals("13")
					|| zonetype.equals("A1")
					|| zonetype.equals("a1")
					
					|| zonetype.equals("15")
					|| zonetype.equals("16")
					|| zonetype.equals("29")
					|| zonetype.equals("14")
					
					|| zonetype.equals("17")
					|| zonetype.equals("27")
					|| zonetype.equals("28")
					|| zonetype.equals("18")
					|| zonetype.equals("19")
					|| zonetype.equals("21")
					|| zonetype.equals("24")
					|| zonetype.equals("26")
					
					||ZID.equals("00000000")
						    ||ZID.equals("0000000A")
						    ||ZID.equals("0000000B")
						    ||ZID.equals("0000000C")
						    ||ZID.equals("0000000D")
						    ||ZID.equals("0000000E")
						    ||ZID.equals("0000000F")
						    ||ZID.equals("0000000a")
						    ||ZID.equals("0000000b")
						    ||ZID.equals("0000000c")
						    ||ZID.equals("0000000d")
						    ||ZID.equals("0000000e")
						    ||ZID.equals("0000000f")
						    ||ZID.equals("00000010")
						    ||ZID.equals("00000011")
						    ||ZID.equals("00000012")
						    ||ZID.equals("00000001")
						    ||ZID.equals("00000002")
						    ||ZID.equals("00000003")
				  )
			{
				issmartDev = true;
			}
			break;
		
		case 6://获取电量显示
			if(		  zonetype.equals("25")
					)
			{
				issmartDev = true;
			}
			break;
		case 7://电量脱网显示
			if(			  zonetype.equals("23")
					|| zonetype.equals("30")
					|| zonetype.equals("41")

					|| zonetype.equals("20")
					|| zonetype.equals("70")
					|| zonetype.equals("50")
					|| zonetype.equals("a0")
					|| zonetype.equals("A0")
					|| zonetype.equals("90")
					|| zonetype.equals("91")
					|| zonetype.equals("80")
					|| zonetype.equals("81")
					|| zonetype.equals("11")
					|| zonetype.equals("22")
					|| zonetype.equals("13")
					|| zonetype.equals("A1")
					|| zonetype.equals("a1")
					
					|| zonetype.equals("15")
					|| zonetype.equals("16")
					|| zonetype.equals("17")
					|| zonetype.equals("27")
					|| zonetype.equals("28")
					|| zonetype.equals("18")
					|| zonetype.equals("19")
					|| zonetype.equals("21")
					|| zonetype.equals("24")
					|| zonetype.equals("25")
					|| zonetype.equals("26")
					||ZID.equals("00000000")
						    ||ZID.equals("0000000A")
						    ||ZID.equals("0000000B")
						    ||ZID.equals("0000000C")
						    ||ZID.equals("0000000D")
						    ||ZID.equals("0000000E")
						    ||ZID.equals("0000000F")
						    ||ZID.equals("0000000a")
						    ||ZID.equals("0000000b")
						    ||ZID.equals("0000000c")
						    ||ZID.equals("0000000d")
						    ||ZID.equals("0000000e")
						    ||ZID.equals("0000000f")
						    ||ZID.equals("00000010")
						    ||ZID.equals("00000011")
						    ||ZID.equals("00000012")
						    ||ZID.equals("00000001")
						    ||ZID.equals("00000002")
						    ||ZID.equals("00000003")
				  )
			{
				issmartDev = true;
			}
			break;
		case 8://显示红外联动枪 
			if(		  zonetype.equals("15")||zonetype.equals("17")
					|| zonetype.equals("27")||zonetype.equals("28")
					|| zonetype.equals("19")|| zonetype.equals("21")
					|| zonetype.equals("22")|| zonetype.equals("24")
				 )
			{
				issmartDev = true;
			}
			break;
		default:
			break;
		}
		
		
		return issmartDev;
	}
	
	// AX-360设备不显示防区00000001
	public static boolean ISshowsysrealZone(String DEVID,String ZID)
	{
		boolean shwosys_realzone = true;
		DevListInfo oneInfo = GxsUtil.get_OneInternetDevinfo(DEVID);
		if(ZID.equals("00000001"))
		{
			if(oneInfo!=null)
			{
				if(oneInfo.getType()==32)
					shwosys_realzone = false;
			}
		}
		return shwosys_realzone;
	}
	
	//我的遥控器使能配件类型筛选
	public static boolean ISmyshowHW(String ZID,String TYPE)
	{
		boolean myshow = false;
		String zonetype = null;
		if(ZID==null||ZID.length()<2)
		{
			return myshow;
		}
		zonetype = ZID.substring(0, 2);
		
		if(	   ZID.equals("00000000")
			    ||ZID.equals("0000000A")
			    ||ZID.equals("0000000B")
			    ||ZID.equals("0000000C")
			    ||ZID.equals("0000000D")
			    ||ZID.equals("0000000E")
			    ||ZID.equals("0000000F")
			    ||ZID.equals("0000000a")
			    ||ZID.equals("0000000b")
			    ||ZID.equals("0000000c")
			    ||ZID.equals("0000000d")
			    ||ZID.equals("0000000e")
			    ||ZID.equals("0000000f")
			    ||ZID.equals("00000010")
			    ||ZID.equals("00000011")
			    ||ZID.equals("00000012")
			    ||ZID.equals("00000001")
			    ||ZID.equals("00000002")
			    ||ZID.equals("00000003")
			  )
		{
			// For the fixed ids, the whole id replaces the prefix, so such a zone matches only
			// when TYPE is that full id, not "00".
			zonetype = ZID;
		}
		
		if(TYPE.equals("a0")||TYPE.equals("A0"))
		{
			if("a0".equals(zonetype)||"A0".equals(zonetype))
			{
				myshow = true;
			}
		}
		else if(TYPE.equals("a1")||TYPE.equals("A1"))
		{
			if( "a1".equals(zonetype)||"A1".equals(zonetype))
			{
				myshow = true;
			}
		}
		else if(TYPE.equals("80")||TYPE.equals("81"))
		{
			if("81".equals(zonetype)||"80".equals(zonetype))
			{
				myshow = true;
			}
		}
		else if(TYPE.equals("90")||TYPE.equals("91"))
		{
			if( "91".equals(zonetype)||  "90".equals(zonetype))
			{
				myshow = true;
			}
		}
		else if(TYPE.equals(zonetype))//报警模式相等
		{
			myshow = true;
		}
		
		return myshow;
	}
	
	//遥控器触发选择遥控器
	public static boolean ISIFActionshowHW(String ZID)
	{
		boolean IFActionshow = false;
		String zonetype = null;
		if(ZID==null||ZID.length()<2)
		{
			return IFActionshow;
		}
		zonetype = ZID.substring(0, 2);
		
		if(	   ZID.equals("00000000")
			    ||ZID.equals("0000000A")
			    ||ZID.equals("0000000B")
			    ||ZID.equals("0000000C")
			    ||ZID.equals("0000000D")
			    ||ZID.equals("0000000E")
			    ||ZID.equals("0000000F")
			    ||ZID.equals("0000000a")
			    ||ZID.equals("0000000b")
			    ||ZID.equals("0000000c")
			    ||ZID.equals("0000000d")
			    ||ZID.equals("0000000e")
			    ||ZID.equals("0000000f")
			    ||ZID.equals("00000010")
			    ||ZID.equals("00000011")
			    ||ZID.equals("00000012")
			    ||ZID.equals("00000001")
			    ||ZID.equals("00000002")
			    ||ZID.equals("00000003")
			    ||zonetype.equals("17")
			    ||zonetype.equals("27")
			    ||zonetype.equals("28")
			    ||zonetype.equals("24")
			    ||zonetype.equals("20")
			    ||zonetype.equals("41")
			    ||zonetype.equals("a0")
			    ||zonetype.equals("A0")
			    ||zonetype.equals("90")
			    ||zonetype.equals("91")
			    ||zonetype.equals("80")
			    ||zonetype.equals("81")
			    ||zonetype.equals("A1")
			    ||zonetype.equals("a1")
			    ||zonetype.equals("16")
			  )
		{
			IFActionshow = true;
		}
		
		return IFActionshow;
	}
	
	/**
	 * Decides whether candidate zone ZID can be an action for trigger COMPAREZID. A "41" trigger
	 * allows candidates with prefixes 19, 21, 15, 13 and 14. The second trigger group also allows
	 * 22 and 26. Missing or one-character ids on either side return false.
	 */
	public static boolean ISDOActionshowHW(String ZID,String COMPAREZID)
	{
		boolean DOActionshow = false;
		String zonetype = null;
		String COMPAREZIDtype = null;
		if(ZID==null||ZID.length()<2)
		{
			return DOActionshow;
		}
		if(COMPAREZID==null||COMPAREZID.length()<2)
		{
			return DOActionshow;
		}
		
		zonetype = ZID.substring(0, 2);
		COMPAREZIDtype = COMPAREZID.substring(0,2);
		
		if( COMPAREZIDtype.equals("41"))
		{
			if( zonetype.equals("19")||zonetype.equals("21")||zonetype.equals("15")
					||zonetype.equals("13")||zonetype.equals("14")
					)
			{
				DOActionshow = true;
			}
		}
		else if(COMPAREZIDtype.equals("80")||COMPAREZIDtype.equals("81")
				||ZID.equals("00000000")
			    ||ZID.equals("0000000A")
			    ||ZID.equals("0000000B")
			    ||ZID.equals("0000000C")
			    ||ZID.equals("0000000D")
			    ||ZID.equals("0000000E")
			    ||ZID.equals("0000000F")
			    ||ZID.equals("0000000a")
			    ||ZID.equals("0000000b")
			    ||ZID.equals("0000000c")
			    ||ZID.equals("0000000d")
			    ||ZID.equals("0000000e")
			    ||ZID.equals("0000000f")
			    ||ZID.equals("00000010")
			    ||ZID.equals("00000011")
			    ||ZID.equals("00000012")
			    ||ZID.equals("00000001")
			    ||ZID.equals("00000002")
			    ||ZID.equals("00000003")
				||COMPAREZIDtype.equals("A1")||COMPAREZIDtype.equals("a1")
				||COMPAREZIDtype.equals("a0")||COMPAREZIDtype.equals("A0")
				||COMPAREZIDtype.equals("50")||COMPAREZIDtype.equals("16"))
		{
			if(zonetype.equals("19")||zonetype.equals("21")||zonetype.equals("15")
					||zonetype.equals("22")||zonetype.equals("26")
					||zonetype.equals("13")||zonetype.equals("14")
					)
			{
				DOActionshow = true;
			}
		}
		
		return DOActionshow;
	}
	
	
	/**
	 * True for the lock-type prefixes 17, 27, 28 and 24, the same set that gets a HardwareFlagInfo
	 * row in most of the list builders above.
	 */
	public static boolean ISmyActionMorechoose(String ZID)
	{
		boolean Morechoose = false;
		String zonetype = null;
		if(ZID==null||ZID.length()<2)
		{
			return Morechoose;
		}
		zonetype = ZID.substring(0, 2);
		
		if(zonetype.equals("17")||zonetype.equals("27")||zonetype.equals("28")
				|| zonetype.equals("24")
		  )
		{
			Morechoose = true;
		}
		
		return Morechoose;
	}
	
	//我的遥控器使能配件选择
	public static ArrayList<SmartHomeDevInfo> getOnedevzonesInfo(Context mContext,String currentdevID)
	{
		SmartHomeDevInfo zoneInfo;
		List<SmartHomeDevInfo> rflist = new ArrayList<SmartHomeDevInfo>();

		// Reads every stored zone of one device in index order into a fresh list, so the list
		// index equals the stored slot index. The Save methods below depend on that when they
		// write back by position.
		int plannumber = PreferenceUtil.readInt(mContext,"dev_id_" + currentdevID,"ZONEZONES_SIZE");
		if (plannumber > 0)
		{
			for (int i = 0; i < plannumber; i++)
			{

				zoneInfo = new SmartHomeDevInfo();
				zoneInfo.setZoneName(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONENAME"+i));
				zoneInfo.setDevID(currentdevID);
				zoneInfo.setZoneID(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZID"+i));
				zoneInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEDELAY"+i));
				// The numeric fields are parsed in the order X, Y, BINDV, CH, LIVE. A bad value
				// stops the rest of that group for this zone only, and the zone is still added
				// with the fields set so far.
				try {

					zoneInfo.setZone_X(Integer.parseInt(PreferenceUtil.readString(mContext,"dev_id_" + currentdevID,"ZONEZONE_X"+i)));
					zoneInfo.setZone_Y(Integer.parseInt(PreferenceUtil.readString(mContext,"dev_id_" + currentdevID,"ZONEZONE_Y"+i)));
					zoneInfo.setZone_BINDV(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZONE_BINDV"+i));
					zoneInfo.setZone_CH(Integer.parseInt(PreferenceUtil.readString(mContext,"dev_id_" + currentdevID,"ZONEZONE_CH"+i)));
					zoneInfo.setZone_LIVE(Integer.parseInt(PreferenceUtil.readString(mContext,"dev_id_" + currentdevID,"ZONELIVE"+i)));
				} catch (Exception e) {
				}

				zoneInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZONETYPE"+i));
				zoneInfo.setZoneAction(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZONEACTION"+i));
				// The open and delete flags re-read the stored action text through the Long-based
				// overloads. Non-numeric action text throws NumberFormatException out of this
				// method, since nothing here catches it.
				boolean openstatus = GxsUtil.getopenState(mContext,currentdevID,i);
				if(openstatus==true)
				{
					zoneInfo.setZoneOpenState("ON");
				}
				else
				{
					zoneInfo.setZoneOpenState("OFF");
				}
				
				// Bit 0x4000 set means the zone cannot be deleted, so true from getIsCanDel
				// becomes the text "false".
				boolean delstatus = getIsCanDel(mContext,currentdevID,i);
				if(delstatus == true)
				{
					zoneInfo.setZoneCanDelete("false");
				}
				else
				{
					zoneInfo.setZoneCanDelete("true");
				}
				rflist.add(zoneInfo);

			}

		}

		return (ArrayList<SmartHomeDevInfo>) rflist;
	}

	public static ArrayList<SmartHomeDevInfo> getOnezoneInfo(Context mContext,String currentdevID,String ZoneID)
	{
		SmartHomeDevInfo zoneInfo;
		List<SmartHomeDevInfo> rflist = new ArrayList<SmartHomeDevInfo>();

		// Same record reading as getOnedevzonesInfo, but only slots whose stored zone id equals
		// ZoneID are returned. Duplicated ids give several entries.
		int plannumber = PreferenceUtil.readInt(mContext,"dev_id_" + currentdevID,"ZONEZONES_SIZE");
		if (plannumber > 0)
		{
			for (int i = 0; i < plannumber; i++)
			{
				if(ZoneID.equals(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZID"+i)))
				{
					zoneInfo = new SmartHomeDevInfo();
					zoneInfo.setZoneName(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONENAME"+i));
					zoneInfo.setDevID(currentdevID);
					zoneInfo.setZoneID(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZID"+i));
					zoneInfo.setZoneDelayTime(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEDELAY"+i));
					try {

						zoneInfo.setZone_X(Integer.parseInt(PreferenceUtil.readString(mContext,"dev_id_" + currentdevID,"ZONEZONE_X"+i)));
						zoneInfo.setZone_Y(Integer.parseInt(PreferenceUtil.readString(mContext,"dev_id_" + currentdevID,"ZONEZONE_Y"+i)));
						zoneInfo.setZone_BINDV(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZONE_BINDV"+i));
						zoneInfo.setZone_CH(Integer.parseInt(PreferenceUtil.readString(mContext,"dev_id_" + currentdevID,"ZONEZONE_CH"+i)));
						zoneInfo.setZone_LIVE(Integer.parseInt(PreferenceUtil.readString(mContext,"dev_id_" + currentdevID,"ZONELIVE"+i)));
					} catch (Exception e) {
					}

					zoneInfo.setZoneAlarmType(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZONETYPE"+i));
					zoneInfo.setZoneAction(SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZONEACTION"+i));
					boolean openstatus = GxsUtil.getopenState(mContext,currentdevID,i);
					if(openstatus==true)
					{
						zoneInfo.setZoneOpenState("ON");
					}
					else
					{
						zoneInfo.setZoneOpenState("OFF");
					}
					
					boolean delstatus = getIsCanDel(mContext,currentdevID,i);
					if(delstatus == true)
					{
						zoneInfo.setZoneCanDelete("false");
					}
					else
					{
						zoneInfo.setZoneCanDelete("true");
					}
					rflist.add(zoneInfo);
				}
			}

		}

		return (ArrayList<SmartHomeDevInfo>) rflist;
	}
	
	

	/**
	 * Parses the stored action text as a long and reports bit 0x8000. For example, "49152"
	 * (0xC000) gives true. A null or non-numeric value throws NumberFormatException.
	 */
	public static boolean getopenState(Context mContext,String currentdevID,int i)
	{
		boolean isopen = false;
		AXLog.e("wzytest", " 使能数值:"+SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZONEACTION"+i));
		long count = Long.valueOf( SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZONEACTION"+i));
		if ((count & 0x8000L) == 0x8000L)
		{
			isopen = true;
		}
		return isopen;
	}

	/**
	 * Reports bit 0x4000 of the stored action. Callers turn true into "can delete: false".
	 */
	public static boolean getIsCanDel(Context mContext,String currentdevID,int i)
	{
		
		boolean iscandel = false;

		long count = Long.valueOf( SavePreference.readOneDevInfo(mContext,currentdevID,"ZONEZONEACTION"+i));
		if ((count & 0x4000L) == 0x4000L)
		{
			iscandel = true;
		}
		return iscandel;
	}
	
	/**
	 * String form of the open bit: "32768" (0x8000) gives "ON" and "16384" gives "OFF".
	 * Integer.valueOf throws on non-numeric or out-of-int-range text, and the list builders' catch
	 * blocks absorb that.
	 */
	public static String getopenState(String action)
	{
		String type = "ON";
		int count = Integer.valueOf(action);
		if ((count & 0x8000) == 0x8000)
		{
			type = "ON";
		}
		else
		{
			type = "OFF";
		}

		return type;
	}

	/**
	 * Returns "false" when bit 0x4000 is set and "true" otherwise, so the text answers whether the
	 * zone can be deleted. For example, "16384" and "49152" both give "false", and "32768" gives
	 * "true".
	 */
	public static String getIsCanDel(String action)
	{
		boolean iscandel = false;
		int count = Integer.valueOf(action);
		if ((count & 0x4000) == 0x4000)
		{
			iscandel = true;
		}

		return iscandel ? "false" : "true";
	}
	

	
	/**
	 * Looks up the "NAME" entry for the numeric action in the zone-type list of the given XML
	 * info. A null info shows an error toast and returns "unknow".
	 */
	public static String changRF_type(Context mContext,long action,GxsXMLinfo gxsXMLinfo)
	{
		String type = "unknow";
		if(gxsXMLinfo==null)
		{
			ToastUtil.toast(mContext,"error at add HW");
		}
		else
		{
			type = SavePreference.findvalue(mContext,action+"","NAME",gxsXMLinfo.getZONETYPESlist(),gxsXMLinfo);
		}
		
		return type;
	}
	
	/**
	 * True when the text parses as a decimal int. "+5" parses, while "1e3", "" and values beyond
	 * the int range do not. changalarm_type_en_to_num relies on it.
	 */
	public static boolean isnum(String type)
	{
		boolean isnum = false;
		try {
			Integer.valueOf(type);
			isnum = true;
		} catch (Exception e) {
		}
		return isnum;
	}
	
	/**
	 * Turns an English alarm-type label into its code "0" to "11". Text that is already a number
	 * is returned unchanged, even a number outside 0–11 such as "42". Unknown labels and null
	 * become "0".
	 */
	public static String changalarm_type_en_to_num(String type)
	{
		if(isnum(type))
		{
			return type;
		}
		if (type != null)
		{

			if (type.equals("Normal Zones"))
			{
				type = "0";
			}
			else if (type.equals("Activity Zones"))
			{
				type = "1";
			}
			else if (type.equals("Periphery Zones"))
			{
				type = "2";
			}
			else if (type.equals("SOS Zones"))
			{
				type = "3";
			}
			else if (type.equals("Fires Zones"))
			{
				type = "4";
			}
			else if (type.equals("Gas Zones"))
			{
				type = "5";
			}
			else if (type.equals("Tamper Zones"))
			{
				type = "6";
			}
			else if (type.equals("Hostage Zones"))
			{
				type = "7";
			}
			else if (type.equals("Low Power"))
			{
				type = "8";
			}
			else if (type.equals("Off Line"))
			{
				type = "9";
			}
			else if (type.equals("Lost AC"))
			{
				type = "10";
			}
			else if (type.equals("24H"))
			{
				type = "11";
			}
			else
			{
				type = "0";
			}
		}
		else
		{
			type = "0";
		}
		return type;
	}

	/**
	 * The reverse of changalarm_type_en_to_num for codes "0" to "11". Any other text or null
	 * becomes "Normal Zones", so the two methods round-trip only for known values.
	 */
	public static String changalarm_type_num_to_en(String type)
	{
		if (type != null)
		{

			if (type.equals("0"))
			{
				type = "Normal Zones";
			}
			else if (type.equals("1"))
			{
				type = "Activity Zones";
			}
			else if (type.equals("2"))
			{
				type = "Periphery Zones";
			}
			else if (type.equals("3"))
			{
				type = "SOS Zones";
			}
			else if (type.equals("4"))
			{
				type = "Fires Zones";
			}
			else if (type.equals("5"))
			{
				type = "Gas Zones";
			}
			else if (type.equals("6"))
			{
				type = "Tamper Zones";
			}
			else if (type.equals("7"))
			{
				type = "Hostage Zones";
			}
			else if (type.equals("8"))
			{
				type = "Low Power";
			}
			else if (type.equals("9"))
			{
				type = "Off Line";
			}
			else if (type.equals("10"))
			{
				type = "Lost AC";
			}
			
			else if (type.equals("11"))
			{
				type = "24H";
			}
			else
			{
				type = "Normal Zones";
			}
		}
		else
		{
			type = "Normal Zones";
		}
		return type;
	}

	/**
	 * Swaps an English alarm-type label for the matching localized string resource. An unknown
	 * label, including a numeric code, comes back unchanged, so a code must go through
	 * changalarm_type_num_to_en first. Null becomes "unknow".
	 */
	public static String changRF_type_chinese(Context mContext,String type)
	{
		if (type != null)
		{

			if (type.equals("Normal Zones"))
			{
				type = mContext.getResources().getString(R.string.NormalZones);
			}
			else if (type.equals("Activity Zones"))
			{
				type = mContext.getResources().getString(R.string.ActivityZones);
			}
			else if (type.equals("Periphery Zones"))
			{
				type = mContext.getResources().getString(R.string.PeripheryZones);
			}
			else if (type.equals("SOS Zones"))
			{
				type = mContext.getResources().getString(R.string.SOSZones);
			}
			else if (type.equals("Fires Zones"))
			{
				type = mContext.getResources().getString(R.string.FiresZones);
			}
			else if (type.equals("Gas Zones"))
			{
				type = mContext.getResources().getString(R.string.GasZones);
			}
			else if (type.equals("Tamper Zones"))
			{
				type = mContext.getResources().getString(R.string.TamperZones);
			}
			else if (type.equals("Hostage Zones"))
			{
				type = mContext.getResources().getString(R.string.HostageZones);
			}
			else if (type.equals("Low Power"))
			{
				type = mContext.getResources().getString(R.string.LowPower);
			}
			else if (type.equals("Off Line"))
			{
				type = mContext.getResources().getString(R.string.OffLine);
			}
			else if (type.equals("Lost AC"))
			{
				type = mContext.getResources().getString(R.string.LostAC);
			}
			else if (type.equals("24H"))
			{
				type = mContext.getResources().getString(R.string.Zones24H);
			}
		}
		else
		{
			type = "unknow";
		}
		return type;
	}


	

	/**
	 * Builds the connection parameters for one device. It calls deceiveOnlineFlag first, which
	 * also updates GetuiApplication.Is_Online_Flag. Devices seen on the LAN get mode 0 with their
	 * LAN address and port. Other devices get mode 1 with the stored LAN address and the p2p relay
	 * address. Both paths take user and password from the "dev_login_" preferences.
	 */
	public static AllParam getDEVdata(Context mContext,String DevID)
	{
		AllParam gxsinternet = new AllParam();
		List<InternetSetInfo> list = new ArrayList<InternetSetInfo>();
		long signalling_Local_Port = 0;
		String signalling_Local_ip = "";
		int correctonlineflag = 0;
		correctonlineflag = GxsUtil.deceiveOnlineFlag(DevID);
		// Flag 0, meaning the device is in neither list, also takes the mode-1 path. If the
		// database has no row for the id, the returned AllParam keeps its defaults.
		if (correctonlineflag == 1 || correctonlineflag == 0)
		{
			list = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(DevID);

			if (list != null && list.size() > 0)
			{
				gxsinternet.setDevID(DevID);
				gxsinternet.setLocalIp(list.get(0).getLocalIP());
				gxsinternet.setMode(1);
				// In mode 1 the message port is 0, and the transport address and port come from
				// the stored p2p fields instead.
				gxsinternet.setMsgPort(0);
				gxsinternet.setPassword(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password"));
				gxsinternet.setTransIP(list.get(0).getP2pIp());
				gxsinternet.setTransport(list.get(0).getP2pPort());
				gxsinternet.setUser(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username"));
			}
		}
		else if (correctonlineflag == 2 || correctonlineflag == 3)
		{
			gxsinternet.setMode(0);
			DevListInfo singleDevListInfo = new DevListInfo();
			singleDevListInfo = get_OneLanDevinfo(DevID);
			// get_OneLanDevinfo returns a blank object rather than null, so this test passes even
			// when the id has dropped off the LAN list between the flag check and this call.
			if (singleDevListInfo != null)
			{
				signalling_Local_Port = singleDevListInfo.getPort();
				signalling_Local_ip = singleDevListInfo.getIp();
				gxsinternet.setMsgPort((int) signalling_Local_Port);
				gxsinternet.setLocalIp(signalling_Local_ip);
				gxsinternet.setDevID(singleDevListInfo.getDevID());
				gxsinternet.setUser(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_username"));
				gxsinternet.setPassword(PreferenceUtil.readString(mContext,"dev_login_","LOGIN_CET_password"));
			}
		}

		return gxsinternet;

	}
	
	//获取某个位置的数据状态
	public static boolean checklockBYTEstate(int which,String Sample)
	{
		long num = 0x0;
		try {
			num = Long.parseLong(Sample);
		} catch (Exception e) {
		}
		
		boolean result;
		if(((0x01L<<which)&num)==(0x01L<<which))
		{
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}
	
	/**
	 * Arithmetic right shift of the decimal Sample by which bits, with no mask. For example,
	 * "1024" shifted by 8 gives 4. A negative value stays negative, and unparsable text gives 0.
	 */
	public static long getHighBYTEvalue(int which,String Sample)
	{
		long num = 0x0;
		try {
			long mnum = Long.parseLong(Sample);
			num = mnum>>which;
		} catch (Exception e) {
		}
		return num;
	}
	
	// 取第18位起的8位数值
	public static long getLightBYTEvalue(String Sample)
	{
		long num = 0x0;
		try {
			long mnum = Long.parseLong(Sample);
			num = (mnum>>18)&0xffL;
		} catch (Exception e) {
		}
		return num;
	}
	
	
	/**
	 * Keeps the low 16 bits, not one byte. For example, "70000" & 0xFFFF is 4464. Unparsable text
	 * gives 0.
	 */
	public static long getlowBYTEvalue(String Sample)
	{
		long num = 0x0;
		try {
			long mnum = Long.parseLong(Sample);
			num = mnum&0xffffL;
		} catch (Exception e) {
		}
		return num;
	}

	/**
	 * Start time for downloading lock records. It is the time of the last record the database
	 * returns for this device, user and server. With no records it is midnight on the first of the
	 * current month, as "yyyy-MM-01 00:00:00".
	 */
	public static String getdownlockrecordStarttime(String DevID,String user,String svr)
	{
		List<LockRecord> lockrecordinfos = new ArrayList<LockRecord>();
		lockrecordinfos = GetuiApplication.DatabaseContext_findALLLockRecordInfo(DevID,user,svr);
		for (int i = 0; i < lockrecordinfos.size(); i++)
		{
			
			ToastUtil.gxsLog("zzzz", "getAction=" + (lockrecordinfos.get(i).getAction()));
			ToastUtil.gxsLog("zzzz", "getAreaName=" + (lockrecordinfos.get(i).getAreaName()));
			ToastUtil.gxsLog("zzzz", "getDevID=" + (lockrecordinfos.get(i).getDevID()));
			ToastUtil.gxsLog("zzzz", "getIdCard=" + (lockrecordinfos.get(i).getIdCard()));
			ToastUtil.gxsLog("zzzz", "getSmartID=" + (lockrecordinfos.get(i).getSmartID()));
			ToastUtil.gxsLog("zzzz", "getSvr=" + (lockrecordinfos.get(i).getSvr()));
			ToastUtil.gxsLog("zzzz", "getTime=" + (lockrecordinfos.get(i).getTime()));
			ToastUtil.gxsLog("zzzz", "getUser=" + (lockrecordinfos.get(i).getUser()));
		}
		String timeString = "";
		if (lockrecordinfos.size() == 0)
		{
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, so 1 is added. A single-digit month is zero-padded to
			// keep the "yyyy-MM-dd" width that the parsers above expect.
			int month = c.get(Calendar.MONTH) + 1;
			String mString;
			mString = month + "";
			if (month < 10)
			{
				mString = "0" + month;
			}
			timeString = year + "-" + mString + "-01 00:00:00";
			ToastUtil.gxsLog("zzzz",year + "-" + mString + "-01 00:00:00");
		}
		else
		{
			ToastUtil.gxsLog("zzzz", "getTime1=" + (lockrecordinfos.get(lockrecordinfos.size() - 1).getTime()));
			ToastUtil.gxsLog("zzzz", "getTime0=" + (lockrecordinfos.get(0).getTime()));
			// "Last" means the final element in the order the database call returns, so that
			// call's sort order decides which time is used.
			timeString = lockrecordinfos.get(lockrecordinfos.size() - 1).getTime();
		}
		ToastUtil.gxsLog("zzzz", "getTime2=" + (timeString));
		return timeString;
	}
	
	/**
	 * Time of the last lock record for one zone, taken from the end of the list the database
	 * returns, or "" when that zone has none. Unlike getdownlockrecordStarttime, there is no
	 * month-start fallback.
	 */
	public static String getdownlockrecordONEZIDlasttime(String DevID,String ZID,String user,String svr)
	{
		List<LockRecord> lockrecordinfos = new ArrayList<LockRecord>();
		ToastUtil.gxsLog("zzzz", "input= DevID="+DevID+" ZID="+ZID+" user="+user+" svr="+svr);
		lockrecordinfos = GetuiApplication.DatabaseContext_findOneZIDLockRecordInfo(DevID,ZID,user,svr);
		for (int i = 0; i < lockrecordinfos.size(); i++)
		{
			
			ToastUtil.gxsLog("zzzz", "getActionz=" + (lockrecordinfos.get(i).getAction()));
			ToastUtil.gxsLog("zzzz", "getAreaNamez=" + (lockrecordinfos.get(i).getAreaName()));
			ToastUtil.gxsLog("zzzz", "getDevIDz=" + (lockrecordinfos.get(i).getDevID()));
			ToastUtil.gxsLog("zzzz", "getIdCardz=" + (lockrecordinfos.get(i).getIdCard()));
			ToastUtil.gxsLog("zzzz", "getSmartIDz=" + (lockrecordinfos.get(i).getSmartID()));
			ToastUtil.gxsLog("zzzz", "getSvrz=" + (lockrecordinfos.get(i).getSvr()));
			ToastUtil.gxsLog("zzzz", "getTimez=" + (lockrecordinfos.get(i).getTime()));
			ToastUtil.gxsLog("zzzz", "getUserz=" + (lockrecordinfos.get(i).getUser()));
		}
		String timeString = "";
		if (lockrecordinfos.size() != 0)
		{
			ToastUtil.gxsLog("zzzz", "getTime10=" + (lockrecordinfos.get(lockrecordinfos.size() - 1).getTime()));
			ToastUtil.gxsLog("zzzz", "getTime00=" + (lockrecordinfos.get(0).getTime()));
			timeString = lockrecordinfos.get(lockrecordinfos.size() - 1).getTime();
		}
		ToastUtil.gxsLog("zzzz", "getTime20=" + (timeString));
		return timeString;
	}

	/**
	 * Requests lock records from the computed start time onward. The connection fields come from
	 * getDEVdata, the phone id from getDeviceIMEI, and the relay address from GlobalArea's login
	 * server.
	 */
	public static void getLockrecordinfo(Context mContext,String DevID, String user, String svr)
	{
		String startTime = getdownlockrecordStarttime(DevID,user,svr);

		AllParam gxsinternet = getDEVdata(mContext,DevID);
		// 设置请求参数
		DevAlarmList mAlarmParame = new DevAlarmList();
		mAlarmParame.setDevID(DevID);
		mAlarmParame.setLocalIp(gxsinternet.getLocalIp());
		mAlarmParame.setMode(gxsinternet.getMode());
		mAlarmParame.setMsgPort(gxsinternet.getMsgPort());
		mAlarmParame.setPassword(gxsinternet.getPassword());
		mAlarmParame.setPhoneID(GxsUtil.getDeviceIMEI(mContext));
		mAlarmParame.setStartTime(startTime);
		mAlarmParame.setTid(0L);
		mAlarmParame.setTransIP(GlobalArea.LoginSvr);
		mAlarmParame.setTransport(GlobalArea.LoginPort);
		mAlarmParame.setUser(gxsinternet.getUser());
		// The broadcast carries only an empty string, so the request object is stored in
		// GlobalArea before the broadcast is sent.
		GlobalArea.setLockRecord(mAlarmParame);
		GetuiApplication.sendbroadcast(BroadcastType.B_GetLockRecord_REQ, BroadcastType.I_GetLockRecord, "");
	}

	/**
	 * Same request as getLockrecordinfo with a start time the caller chooses. The user and svr
	 * arguments are not read, because the user comes from getDEVdata.
	 */
	public static void getonemonthLockrecordinfo(Context mContext,String DevID, String startTime,String user,String svr)
	{

		AllParam gxsinternet = getDEVdata(mContext,DevID);
		// 设置请求参数
		DevAlarmList mAlarmParame = new DevAlarmList();
		mAlarmParame.setDevID(DevID);
		mAlarmParame.setLocalIp(gxsinternet.getLocalIp());
		mAlarmParame.setMode(gxsinternet.getMode());
		mAlarmParame.setMsgPort(gxsinternet.getMsgPort());
		mAlarmParame.setPassword(gxsinternet.getPassword());
		mAlarmParame.setPhoneID(GxsUtil.getDeviceIMEI(mContext));
		mAlarmParame.setStartTime(startTime);
		mAlarmParame.setTid(0L);
		mAlarmParame.setTransIP(GlobalArea.LoginSvr);
		mAlarmParame.setTransport(GlobalArea.LoginPort);
		mAlarmParame.setUser(gxsinternet.getUser());
		GlobalArea.setLockRecord(mAlarmParame);
		GetuiApplication.sendbroadcast(BroadcastType.B_GetLockRecord_REQ, BroadcastType.I_GetLockRecord, "");
	}
	

	
	/**
	 * Turns "yyyy-MM-dd HH:mm:ss" into a short month-and-day label: "MM.dd" when
	 * GetuiApplication.language is "en", otherwise the month and day wrapped in the ideographic
	 * month and day markers. Input that is not one space-separated date and time, or a date not in
	 * three '-' parts, gives "".
	 */
	public static String getTakedDatewhich(String Time)
	{
		String takedDate = "";
		String[] aa = Time.split(" ");
		if (aa.length == 2)
		{
			String[] bb = (aa[0] + "").split("-");
			if (bb.length == 3)
			{
				if(GetuiApplication.language.equals("en"))
				{
					takedDate = bb[1] + "."+bb[2];
				}
				else
					takedDate = bb[1] + "月"+bb[2]+"号";
			}
		}
		return takedDate;
	}
	
	/**
	 * The time part after the single space, such as "10:30:00". Input without exactly one space
	 * gives "".
	 */
	public static String getTakedtimewhich(String Time)
	{
		String takedDate = "";
		String[] aa = Time.split(" ");
		if (aa.length == 2)
		{
			takedDate = aa[1];
		}
		return takedDate;
	}
	
	/**
	 * Maps a two-character zone type to its drawable resource id, or 0 when the type is not
	 * listed. The match is case-sensitive apart from the listed a0/A0 and A1/a1 pairs, and a null
	 * Type throws.
	 */
	public static int GET_img_show(String Type)
	{
		int img = 0;
		if (Type.equals("a0")||Type.equals("A0"))// 燃气检测
		{
			img = R.drawable.gas1;
		}
		else if (Type.equals("41"))// 门磁
		{
			img = R.drawable.doorcontact1;
		}
		else if (Type.equals("14"))
		{
			img = R.drawable.warning_board;
		}
		else if (Type.equals("20"))// 门铃
		{
			img = R.drawable.btn_welcome;
		}
		else if (Type.equals("30"))// 紧急呼救
		{
			img = R.drawable.sos_nor;
		}
		else if (Type.equals("23"))// 多功能遥控器
		{
			img = R.drawable.control_nor;
		}
		else if (Type.equals("50"))// 烟雾检测
		{
			img = R.drawable.smoke;
		}
		else if (Type.equals("18"))// 6in1 检测器
		{
			img = R.drawable.rf_ir_mode1;
		}
		else if (Type.equals("17")||Type.equals("27")||Type.equals("28"))// 锁门磁
		{
			img = R.drawable.doorlock1;
		}
		else if (Type.equals("24"))
		{
			img = R.drawable.ci_li_open_2;
		}
		else if (Type.equals("29"))
		{
			img = R.drawable.volice_light_nor;
		}
		
		else if ( Type.equals("22"))// 窗帘控制
		{
			img = R.drawable.curtainclose1;
		}
		else if (Type.equals("26"))// 调光器
		{
			img = R.drawable.aurtain_levelers_mid;
		}
		else if (Type.equals("19"))// 电灯
		{
			img = R.drawable.light4;
		}
		else if (Type.equals("21"))// 电灯
		{
			img = R.drawable.light4;
		}
		else if (Type.equals("90") || Type.equals("91"))// 防盗网
		{
			img = R.drawable.burglarmesh1;
		}
		else if (Type.equals("80") || Type.equals("81"))// 红外对射幕
		{
			img = R.drawable.infrared_curtain1;
		}
		else if (Type.equals("A1") || Type.equals("a1"))
		{
			img = R.drawable.coa;
		}
		else if (Type.equals("25"))
		{
			img = R.drawable.elcgsm_2;
		}
		else if (Type.equals("16"))
		{
			// Both languages get the same drawable for type "16".
			if(GetuiApplication.language.equals("en"))
			{
				img = R.drawable.hcho;
			}
			else
				img = R.drawable.hcho;
		}
		
		return img;
	}
	
	/**
	 * Writes the given zones into slots 0..size-1 of one device's records, ten keys per zone. The
	 * count key "ZONEZONES_SIZE" is not written, and slots beyond the list size keep their old
	 * values, so readers still stop at whatever count is stored.
	 */
	public static void SaveZonesinfoes(Context mContext,ArrayList<SmartHomeDevInfo> mzonesinfoes,String correctDevID)
	{
		for (int i = 0; i < mzonesinfoes.size(); i++)
		{

			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZID" + i,mzonesinfoes.get(i).getZoneID());
			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONENAME" + i,mzonesinfoes.get(i).getZoneName());
			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONEACTION" + i,mzonesinfoes.get(i).getZoneAction());
			// The numeric fields are stored as text, which is why the readers above parse them
			// back with Integer.parseInt.
			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEDELAY" + i,mzonesinfoes.get(i).getZoneDelayTime() + "");
			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONETYPE" + i,mzonesinfoes.get(i).getZoneAlarmType());
			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONELIVE" + i,mzonesinfoes.get(i).getZone_LIVE() + "");
			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_BINDV" + i,mzonesinfoes.get(i).getZone_BINDV() + "");
			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_CH" + i,mzonesinfoes.get(i).getZone_CH() + "");
			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_X" + i,mzonesinfoes.get(i).getZone_X() + "");
			PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_Y" + i,mzonesinfoes.get(i).getZone_Y() + "");
		}
	}

	/**
	 * Appends newdata as slot size and raises the stored count by one. Existing slots are
	 * rewritten in place from the records just read, except any slot whose id equals
	 * correctZoneID, which keeps its stored values. Even then, newdata is still appended as a new
	 * slot.
	 */
	public static void SaveAX904AddZonesinfoes(Context mContext,String correctDevID,String correctZoneID,SmartHomeDevInfo newdata)
	{
		String DEVID = correctDevID;
		ArrayList<SmartHomeDevInfo> mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext,DEVID);
		for (int i = 0; i < mzonesinfoes.size(); i++)
		{
			if(!mzonesinfoes.get(i).getZoneID().equals(correctZoneID))
			{
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZID" + i,mzonesinfoes.get(i).getZoneID());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONENAME" + i,mzonesinfoes.get(i).getZoneName());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONEACTION" + i,mzonesinfoes.get(i).getZoneAction());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEDELAY" + i,mzonesinfoes.get(i).getZoneDelayTime() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONETYPE" + i,mzonesinfoes.get(i).getZoneAlarmType());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONELIVE" + i,mzonesinfoes.get(i).getZone_LIVE() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_BINDV" + i,mzonesinfoes.get(i).getZone_BINDV() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_CH" + i,mzonesinfoes.get(i).getZone_CH() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_X" + i,mzonesinfoes.get(i).getZone_X() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_Y" + i,mzonesinfoes.get(i).getZone_Y() + "");
			}
		}
		// The new slot index equals the old count, which works because getOnedevzonesInfo returns
		// one entry per stored slot in slot order.
		int newnum = mzonesinfoes.size();
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZID" + newnum,newdata.getZoneID());
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONENAME" + newnum,newdata.getZoneName());
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONEACTION" + newnum,newdata.getZoneAction());
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEDELAY" + newnum,newdata.getZoneDelayTime() + "");
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONETYPE" + newnum,newdata.getZoneAlarmType());
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONELIVE" + newnum,newdata.getZone_LIVE() + "");
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_BINDV" + newnum,newdata.getZone_BINDV() + "");
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_CH" + newnum,newdata.getZone_CH() + "");
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_X" + newnum,newdata.getZone_X() + "");
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_Y" + newnum,newdata.getZone_Y() + "");	
		// The count is written last, so a failure in the middle leaves readers on the old count
		// and the new slot is not read.
		PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONES_SIZE",mzonesinfoes.size()+1);
	}
	
	/**
	 * Overwrites the first slot whose zone id equals correctZoneID with five fields of newdata:
	 * id, name, action, delay and alarm type. The position fields and the count stay as they were.
	 * No match writes nothing.
	 */
	public static void SaveAX904UpdateZonesinfoes(Context mContext,String correctDevID, String correctZoneID,SmartHomeDevInfo newdata)
	{
		String DEVID = correctDevID;
		ArrayList<SmartHomeDevInfo> mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext,DEVID);
		for (int i = 0; i < mzonesinfoes.size(); i++)
		{
			if(mzonesinfoes.get(i).getZoneID().equals(correctZoneID))
			{
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZID" + i,newdata.getZoneID());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONENAME" + i,newdata.getZoneName());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONEACTION" + i,newdata.getZoneAction());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEDELAY" + i,newdata.getZoneDelayTime() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONETYPE" + i,newdata.getZoneAlarmType());
				break;
			}
		}
	}
	
	/**
	 * Like SaveAX904UpdateZonesinfoes but overwrites all ten stored fields of the matching slot,
	 * including LIVE, BINDV, CH, X and Y.
	 */
	public static void SaveOneLightUpdateZonesinfoes(Context mContext,String correctDevID, String correctZoneID,SmartHomeDevInfo newdata)
	{
		String DEVID = correctDevID;
		ArrayList<SmartHomeDevInfo> mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext,DEVID);
		for (int i = 0; i < mzonesinfoes.size(); i++)
		{
			if(mzonesinfoes.get(i).getZoneID().equals(correctZoneID))
			{
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZID" + i,newdata.getZoneID());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONENAME" + i,newdata.getZoneName());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONEACTION" + i,newdata.getZoneAction());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEDELAY" + i,newdata.getZoneDelayTime() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONETYPE" + i,newdata.getZoneAlarmType());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONELIVE" + i,newdata.getZone_LIVE() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_BINDV" + i,newdata.getZone_BINDV() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_CH" + i,newdata.getZone_CH() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_X" + i,newdata.getZone_X() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONE_Y" + i,newdata.getZone_Y() + "");
				break;
			}	
		}
	}

	/**
	 * True for type codes 4161 to 4166, the same six codes marked with a ptz flag of 1 in
	 * IS_second_generation_type.
	 */
	public static boolean isVH104DNMG(int type)
	{
		boolean result = false;
		switch (type) {
		// 新VH机型
		case 4161: // VH-104M
		case 4162: // VH-104D
		case 4163: // VH-104N
		case 4164: // VH-104MG
		case 4165: // VH-104DG
		case 4166: // VH-104GN
			result = true;
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Same test on the type found by GetOneDevType. A device not in the internet snapshot reads as
	 * type 0 and returns false.
	 */
	public static boolean isVH104DNMG(String DEVID)
	{
		boolean result = false;
		int type = GetOneDevType(DEVID);
		switch (type) {
		case 4161: // VH-104M
		case 4162: // VH-104D
		case 4163: // VH-104N
		case 4164: // VH-104MG
		case 4165: // VH-104DG
		case 4166: // VH-104GN
			result = true;
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Writes newdata's five fields over the first slot whose id equals correctZoneID. The slot
	 * itself and the stored count remain, so the zone is changed in place rather than removed.
	 */
	public static void SaveAX904DelZonesinfoes(Context mContext,String correctDevID,String correctZoneID,SmartHomeDevInfo newdata)
	{
		String DEVID = correctDevID;
		ArrayList<SmartHomeDevInfo> mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext,DEVID);
		for (int i = 0; i < mzonesinfoes.size(); i++)
		{
			if(mzonesinfoes.get(i).getZoneID().equals(correctZoneID))
			{
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZID" + i,newdata.getZoneID());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONENAME" + i,newdata.getZoneName());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONEACTION" + i,newdata.getZoneAction());
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEDELAY" + i,newdata.getZoneDelayTime() + "");
				PreferenceUtil.write(mContext,"dev_id_" + correctDevID,"ZONEZONETYPE" + i,newdata.getZoneAlarmType());
				break;
			}
		}
	}
	
	/**
	 * Writes each entry under its own device id, but at its position in the whole list. For
	 * example, [zone of A, zone of B] writes A's slot 0 and B's slot 1, so a mixed list leaves
	 * per-device slots starting above 0. No count is written.
	 */
	public static void SaveZonesinfoes(Context mContext,ArrayList<SmartHomeDevInfo> mzonesinfoes)
	{
		for (int i = 0; i < mzonesinfoes.size(); i++)
		{

			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONEZID" + i,mzonesinfoes.get(i).getZoneID());
			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONENAME" + i,mzonesinfoes.get(i).getZoneName());
			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONEZONEACTION" + i,mzonesinfoes.get(i).getZoneAction());
			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONEDELAY" + i,mzonesinfoes.get(i).getZoneDelayTime() + "");
			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONEZONETYPE" + i,mzonesinfoes.get(i).getZoneAlarmType());
			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONELIVE" + i,mzonesinfoes.get(i).getZone_LIVE() + "");
			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONEZONE_BINDV" + i,mzonesinfoes.get(i).getZone_BINDV() + "");
			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONEZONE_CH" + i,mzonesinfoes.get(i).getZone_CH() + "");
			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONEZONE_X" + i,mzonesinfoes.get(i).getZone_X() + "");
			PreferenceUtil.write(mContext,"dev_id_" + mzonesinfoes.get(i).getDevID(),"ZONEZONE_Y" + i,mzonesinfoes.get(i).getZone_Y() + "");
		}
	}
	
	/**
	 * The getDevTid value of the first matching device in the internet snapshot, or "0" when the
	 * id is absent.
	 */
	public static String getDevDid(String DEVID)
	{
		String devvid = "0";

		CopyOnWriteArrayList<DevListInfo> DevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		DevlistInfos = GETinternetDeviceListBUF();
		for (int i = 0; i < DevlistInfos.size(); i++)
		{
			if (DevlistInfos.get(i).getDevID().equals(DEVID))
			{
				devvid = DevlistInfos.get(i).getDevTid();
				break;
			}
		}
		return devvid;
	}
	
	/**
	 * Permission value of the matching device, or 0 when absent. 2 is the value that
	 * GETOnlyForUserinternetDeviceListBUF and the filter modes of getsmarthomedevInfoes single
	 * out.
	 */
	public static int getDevpermission(String DEVID)
	{
		int devvid = 0;

		CopyOnWriteArrayList<DevListInfo> DevlistInfos = new CopyOnWriteArrayList<DevListInfo>();
		DevlistInfos = GETinternetDeviceListBUF();
		for (int i = 0; i < DevlistInfos.size(); i++)
		{
			if (DevlistInfos.get(i).getDevID().equals(DEVID))
			{
				devvid = DevlistInfos.get(i).getPerssion();
				break;
			}
		}
		return devvid;
	}
}
