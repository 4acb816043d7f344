package com.sellavio.util;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.sellavio.lib360.push.GetuiApplication;
import com.calvedor.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtil {
    public static String getRefreashTime(Context context, int newType) {
        String timeStr = "...";
        try {
            timeStr = PreferenceUtil
                    .readString(context, "dev_login_", "NEWS_" + newType);
            if (TextUtils.isEmpty(timeStr)) {
                timeStr = "...";
            }

        } catch (Exception e) {
            ToastUtil.gxsLog("preferenceUtil");

        }
        return timeStr;
    }

    /***
     * 保存Tid
     */
    public static void setAlarmTid(Context context, String username, long Tid) {
        try {
            PreferenceUtil.write(context, "dev_login_", "Tid_" + username
                    , Tid);
        } catch (Exception e) {
            ToastUtil.gxsLog("保存Tid出错");

        }
    }
    /***
     * 获取Tid
     */
    public static long getAlarmTid(Context context, String username) {
        long timeStr = 0;
        try {
            timeStr = PreferenceUtil.readLong(context, "dev_login_",
                    "Tid_" + username);
        } catch (Exception e) {
        }
        return timeStr;
    }

    // 获取sdcard录像刷新时间
    public static String getSDcardrecordRefreashTime(Context context,
                                                     int newType) {
        String timeStr = "...";
        try {
            timeStr = PreferenceUtil.readString(context, "dev_login_",
                    "SDCard_" + newType);
            if (TextUtils.isEmpty(timeStr)) {
                timeStr = "...";
            }

        } catch (Exception e) {

        }
        return timeStr;
    }

    // 保存sdcard录像刷新时间
    public static void setSDcardrecordRefreashTime(Context context, int newType) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            PreferenceUtil.write(context, "dev_login_", "SDCard_" + newType,
                    df.format(new Date()));
        } catch (Exception e) {

        }
    }

    public static void setRefreashTime(Context context, int newType) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            PreferenceUtil.write(context, "dev_login_", "NEWS_" + newType,
                    df.format(new Date()));
        } catch (Exception e) {
            ToastUtil.gxsLog("保存时间出错");
        }
    }

    // 按防区类型把状态位解析成可读文本
    public static String getbyteshow(String sample, String ZoneIDtype) {
        String result = "";
        if (ZoneIDtype.equals("23") || ZoneIDtype.equals("30")
                || ZoneIDtype.equals("41") || ZoneIDtype.equals("20")
                || ZoneIDtype.equals("50") || ZoneIDtype.equals("90")
                || ZoneIDtype.equals("91") || ZoneIDtype.equals("80")
                || ZoneIDtype.equals("81")) {
            if (ZoneIDtype.equals("23")) {
                result = "[遥控器]...";
            } else if (ZoneIDtype.equals("30")) {
                result = "[紧急按钮]...";
            } else if (ZoneIDtype.equals("41")) {
                result = "[门磁]...";
            } else if (ZoneIDtype.equals("20")) {
                result = "[迎宾器]...";
            } else if (ZoneIDtype.equals("50")) {
                result = "[烟感]...";
            } else if (ZoneIDtype.equals("90") || ZoneIDtype.equals("91")) {
                result = "[隐形防盗探测器]...";
            } else if (ZoneIDtype.equals("80") || ZoneIDtype.equals("81")) {
                result = "[红外幕帘]...";
            }
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0（电压正常）...";
            }
        } else if (ZoneIDtype.equals("18")) {
            result = "[红外遥控模块]...";

        } else if (ZoneIDtype.equals("70")) {
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0（电池正常）...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(学习模式)...";
            } else {
                result = result + "29位=0（正常模式！）...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(学习模式)...";
            } else {
                result = result + "29位=0（正常模式！）...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(学到有效IR)...";
            } else {
                result = result + "28位=0（无有效IR）...";
            }
            if (GxsUtil.checklockBYTEstate(27, sample)) {
                result = result + "27位=1(发送完成)...";
            } else {
                result = result + "27位=0（未发送完成！）...";
            }

        } else if (ZoneIDtype.equals("a0") || ZoneIDtype.equals("A0")) {
            result = "[燃气]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0（电池正常）...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(ST1浓度值有效)...";
            } else {
                result = result + "29位=0（ST1浓度值无效！）...";
            }
        } else if (ZoneIDtype.equals("29") || ZoneIDtype.equals("11")) {
            // 这两种类型没有状态说明
        } else if (ZoneIDtype.equals("22")) {
            result = "[窗帘控制器]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0(电池正常)...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(B26-B28有效)...";
            } else {
                result = result + "29位=0（B26-B28无效！状态无效！！）...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(STOP)...";
            } else {
                result = result + "28位=0（无）...";
            }
            if (GxsUtil.checklockBYTEstate(27, sample)) {
                result = result + "27位=1(OPEN)...";
            } else {
                result = result + "27位=0（无）...";
            }
            if (GxsUtil.checklockBYTEstate(26, sample)) {
                result = result + "26位=1(CLOSE)...";
            } else {
                result = result + "26位=0（无）...";
            }
        } else if (ZoneIDtype.equals("26")) {
            result = "[窗帘升降器]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0(电池正常)...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(B26-B28有效)...";
            } else {
                result = result + "29位=0（B26-B28无效！状态无效！！）...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(STOP)...";
            } else {
                result = result + "28位=0（无）...";
            }
            if (GxsUtil.checklockBYTEstate(27, sample)) {
                result = result + "27位=1(UP)...";
            } else {
                result = result + "27位=0（无）...";
            }
            if (GxsUtil.checklockBYTEstate(26, sample)) {
                result = result + "26位=1(DOWN)...";
            } else {
                result = result + "26位=0（无）...";
            }
        } else if (ZoneIDtype.equals("17")) {
            result = "[智能门锁]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0(电池正常)...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(把手不可开门)...";
            } else {
                result = result + "29位=0（把手可开门）...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(B27有效)...";
            } else {
                result = result + "28位=0（B27无效）...";
            }
            if (GxsUtil.checklockBYTEstate(27, sample)) {
                result = result + "27位=1(开锁密码错误)...";
            } else {
                result = result + "27位=0（开锁密码正确）...";
            }
            if (GxsUtil.checklockBYTEstate(26, sample)) {
                result = result + "26位=1(B25有效)...";
            } else {
                result = result + "26位=0（B25无效！）...";
            }
            if (GxsUtil.checklockBYTEstate(25, sample)) {
                result = result + "25位=1(关锁密码错误)...";
            } else {
                result = result + "25位=0（关锁密码正确）...";
            }
            if (GxsUtil.checklockBYTEstate(24, sample)) {
                result = result + "24位=1(申请入网)...";
            } else {
                result = result + "24位=0（无申请入网）...";
            }
            if (GxsUtil.checklockBYTEstate(23, sample)) {
                result = result + "23位=1(申请退网)...";
            } else {
                result = result + "23位=0（无申请退网）...";
            }
            if (GxsUtil.checklockBYTEstate(22, sample)) {
                result = result + "22位=1(请求远程开锁)...";
            } else {
                result = result + "22位=0（无请求远程开锁）...";
            }
        } else if (ZoneIDtype.equals("27") || ZoneIDtype.equals("28")) {
            result = "[智能门锁2]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0(电池正常)...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(把手不可开门)...";
            } else {
                result = result + "29位=0（把手可开门）...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(B27有效)...";
            } else {
                result = result + "28位=0（B27无效）...";
            }
            if (GxsUtil.checklockBYTEstate(27, sample)) {
                result = result + "27位=1(开锁密码错误)...";
            } else {
                result = result + "27位=0（开锁密码正确）...";
            }
            if (GxsUtil.checklockBYTEstate(26, sample)) {
                result = result + "26位=1(B25有效)...";
            } else {
                result = result + "26位=0（B25无效！）...";
            }
            if (GxsUtil.checklockBYTEstate(25, sample)) {
                result = result + "25位=1(关锁密码错误)...";
            } else {
                result = result + "25位=0（关锁密码正确）...";
            }
            if (GxsUtil.checklockBYTEstate(24, sample)) {
                result = result + "24位=1(申请入网)...";
            } else {
                result = result + "24位=0（无申请入网）...";
            }
            if (GxsUtil.checklockBYTEstate(23, sample)) {
                result = result + "23位=1(申请退网)...";
            } else {
                result = result + "23位=0（无申请退网）...";
            }
            if (GxsUtil.checklockBYTEstate(22, sample)) {
                result = result + "22位=1(请求远程开锁)...";
            } else {
                result = result + "22位=0（无请求远程开锁）...";
            }
        } else if (ZoneIDtype.equals("24")) {
            result = "[门禁主机]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0（电池正常）...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(28位有效，开关状态有效)...";
            } else {
                result = result + "29位=0(28位无效，开关状态无效)...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(开启)...";
            } else {
                result = result + "28位=0（关闭）...";
            }
            if (GxsUtil.checklockBYTEstate(27, sample)) {
                result = result + "27位=1(B26-B19开锁卡号有效)...";
            } else {
                result = result + "27位=0（B26-B19开锁卡号无效）...";
            }
            if (GxsUtil.checklockBYTEstate(18, sample)) {
                result = result + "18位=1(关锁失败标志有效)...";
            } else {
                result = result + "18位=0（B17-B16无效）...";
            }
            if (GxsUtil.checklockBYTEstate(17, sample)
                    && GxsUtil.checklockBYTEstate(16, sample)) {
                result = result + "17位=1、16位=1(电路故障)...";
            } else if (!GxsUtil.checklockBYTEstate(17, sample)
                    && GxsUtil.checklockBYTEstate(16, sample)) {
                result = result + "17位=0"
                        + "、16" + "位=1（密码错误）...";
            } else if (GxsUtil.checklockBYTEstate(17, sample)
                    && !GxsUtil.checklockBYTEstate(16, sample)) {
                result = result + "17位=1"
                        + "、16" + "位=0（门不在状态）...";
            } else if (!GxsUtil.checklockBYTEstate(17, sample)
                    && !GxsUtil.checklockBYTEstate(16, sample)) {
                result = result + "17位=0"
                        + "、16" + "位=0（无状态）...";
            }
            if (GxsUtil.checklockBYTEstate(15, sample)) {
                result = result + "15位=1(开锁失败标志有效)...";
            } else {
                result = result + "15位=0（B14-B13无效）...";
            }
            if (GxsUtil.checklockBYTEstate(14, sample)
                    && GxsUtil.checklockBYTEstate(13, sample)) {
                result = result + "14位=1、13位=1(电路故障)...";
            } else if (!GxsUtil.checklockBYTEstate(14, sample)
                    && GxsUtil.checklockBYTEstate(13, sample)) {
                result = result + "14位=0"
                        + "、13" + "位=1（密码错误）...";
            } else if (GxsUtil.checklockBYTEstate(14, sample)
                    && !GxsUtil.checklockBYTEstate(13, sample)) {
                result = result + "14位=1"
                        + "、13" + "位=0（门不在状态）...";
            } else if (!GxsUtil.checklockBYTEstate(14, sample)
                    && !GxsUtil.checklockBYTEstate(13, sample)) {
                result = result + "14位=0"
                        + "、13" + "位=0（无状态）...";
            }
        } else if (ZoneIDtype.equals("13") || ZoneIDtype.equals("14")) {
            // 这两种类型没有状态说明
        } else if (ZoneIDtype.equals("19")) {
            result = "单火线是没有状态反馈";
        } else if (ZoneIDtype.equals("15")) {
            result = "[智能插座]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0(电池正常)...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(B28有效，开关状态有效)...";
            } else {
                result = result + "29位=0(B28无效，开关状态无效！)...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(开启)...";
            } else {
                result = result + "28位=0（关闭）...";
            }

        } else if (ZoneIDtype.equals("16")) {
            result = "[甲醛探测器]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联！)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压！)...";
            } else {
                result = result + "30位=0(电池正常)...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(ST1甲醛浓度有效)...";
            } else {
                result = result + "29位=0（ST1甲醛浓度无效！）...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(ST1温度有效)...";
            } else {
                result = result + "28位=0（ST1温度无效！）...";
            }
            if (GxsUtil.checklockBYTEstate(27, sample)) {
                result = result + "27位=1(ST1相对湿度有效)...";
            } else {
                result = result + "27位=0（ST1相对湿度无效！）...";
            }
        } else if (ZoneIDtype.equals("A1") || ZoneIDtype.equals("a1")) {
            result = "[一氧化碳探测器]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0(电池正常)...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(ST1有效)...";
            } else {
                result = result + "29位=0(ST1无效.一氧化碳数据无效！)...";
            }
        } else if (ZoneIDtype.equals("21")) {
            result = "[零火线灯控]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0(电池正常)...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(B18-B28有效)...";
            } else {
                result = result + "29位=0(B18-B28无效！开关状态无效)...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(K3开)...";
            } else {
                result = result + "28位=0（ K3关）...";
            }
            if (GxsUtil.checklockBYTEstate(27, sample)) {
                result = result + "27位=1(K2开)...";
            } else {
                result = result + "27位=0（K2关）...";
            }
            if (GxsUtil.checklockBYTEstate(26, sample)) {
                result = result + "26位=1(K1开)...";
            } else {
                result = result + "26位=0（K1关）...";
            }
        } else if (ZoneIDtype.equals("00")) {
            result = "[PIR]...";
            if (GxsUtil.checklockBYTEstate(31, sample)) {
                result = result + "31位=1(失联)...";
            } else {
                result = result + "31位=0(通信正常)...";
            }
            if (GxsUtil.checklockBYTEstate(30, sample)) {
                result = result + "30位=1(电池欠压)...";
            } else {
                result = result + "30位=0（电池正常）...";
            }
            if (GxsUtil.checklockBYTEstate(29, sample)) {
                result = result + "29位=1(" + ")...";
            } else {
                result = result + "29位=0" + "...";
            }
            if (GxsUtil.checklockBYTEstate(28, sample)) {
                result = result + "28位=1(" + ")...";
            } else {
                result = result + "28位=0" + "...";
            }
            if (GxsUtil.checklockBYTEstate(27, sample)) {
                result = result + "27位=1(" + ")...";
            } else {
                result = result + "27位=0" + "...";
            }
            if (GxsUtil.checklockBYTEstate(26, sample)) {
                result = result + "26位=1(" + ")...";
            } else {
                result = result + "26位=0" + "...";
            }
        }

        result = result + "\n****************************************************";
        return result;
    }

    /**
     * base64编码
     */
    public static String base64addmi(String info) {
        String strBase64 = new String(Base64.encode(info.getBytes(),
                Base64.DEFAULT));
        return strBase64;

    }

    /**
     * base64解码
     */
    public static String base64backmi(String info) {
        String strBase64 = new String(Base64.decode(info.getBytes(),
                Base64.DEFAULT));
        return strBase64;
    }

    /**
     * 取得国家的区号 例如中国区号86.。
     */
    public static String GetCountryZipCode(Context mContext) {
        String CountryZipCode = "";

        TelephonyManager manager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // 获取国家代码
        String CountryID = manager.getSimCountryIso().toUpperCase();
        AXLog.e("devtest", "获取国家码:" + CountryID);
        // 获取国家区号和国家代码的对照表
        String[] rl = mContext.getResources().getStringArray(
                R.array.CountryCodes);
        // 匹配国家
        for (int i = 0; i < rl.length; i++) {
            String[] g = rl[i].split(",");
            if (g[1].trim().equals(CountryID.trim())) {
                CountryZipCode = g[0];
                break;
            }
        }
        return CountryZipCode;
    }

    public static Locale choose_language(String language, Configuration config) {
        if (language.equals("zh_simple")||language.equals("zh_CN")) {
            config.locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals("en")) {
            config.locale = Locale.ENGLISH;
        } else if (language.equals("defaulte")) {
            config.locale = Locale.getDefault();
        }else if (language.equals("zh_tw")) {
            config.locale = Locale.TRADITIONAL_CHINESE;
        }
        return config.locale;
    }

    public static String getLanguageEnv(Context mApplication) {
        String uselanguage=PreferenceUtil.readString(mApplication,"sharpnodechoose_language","sharpnodelanguage");
        Locale l;
        if(uselanguage==null){
            l= Locale.getDefault();
        }else{
            Configuration config = GetuiApplication.mApplication.getApplicationContext().getResources().getConfiguration();
            l = choose_language(uselanguage, config);
        }
        String language = l.getLanguage();
        String country = l.getCountry().toLowerCase();
        //得到语言信息
        if ("zh".equals(language)){
            if ("cn".equals(country))
                language = "zh-CN";
            else if ("tw".equals(country)){
                language = "zh-TW";
            }

        }  else if ("pt".equals(language)) {
            if ("br".equals(country))
                language = "pt-BR";
            else if ("pt".equals(country))
                language = "pt-PT";
            else if ("en".equals(language))
                language = "en";

        }
        return language;
    }
}
