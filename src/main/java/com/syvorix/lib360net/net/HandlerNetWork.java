/*
 * Receives the answers to cloud requests, either as raw reply text or as a status code. It cuts
 * the payload that follows a known key such as "DevList" out of the reply using fixed character
 * offsets, then hands that payload to a LibJson parser that fills shared data holders such as
 * LanDeviceList, TerminalList and GlobalArea. The outcome goes back to the screens through
 * SendBroadcast as "YES" or "NO", sometimes with a "%code" suffix. The device, phone, police and
 * zone list handlers empty their target list before parsing, so a failed or empty answer leaves
 * that list empty. Login has two steps: onBackSvrInfo either asks for the second step or ends the
 * attempt through internetLogin.
 */
package com.syvorix.lib360net.net;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.syvorix.lib360net.AcountRelation.DevPoliceServiceList;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Data.TerminalList;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.lib.LibJson;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.DevAlarmList;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SendBroadcast;
import com.sellavio.util.AXLog;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HandlerNetWork {

    private static final String TAG = "HandlerNetWork";

    private static Logger NSLog = LoggerFactory.getLogger("libAnsee");

    /**
     * Shared by all handlers. Most of them overwrite it with SendBroadcast.getInstance() at the
     * start of each call, so it holds whatever instance the latest handler fetched.
     */
    private static SendBroadcast mBroadcast = null;

    /**
     * Refreshed from LibJson.getInstance() by the user-info and parameter handlers just before
     * they parse. The list handlers use a local instance instead.
     */
    private static LibJson mLibJson = null;

    public static void reprotConnectMode(int mode, int chn) {
        // Only mode is reported, as its decimal string; for example mode 2 is sent as "2".
        SendBroadcast mSendBroadcast = SendBroadcast.getInstance();
        mSendBroadcast.reportConnectMode(String.valueOf(mode));
    }

    public static void intenetDeviceList(String msg) {
        AXLog.e("wzytest", "获取设备列表。。。。。。。。 msg:" + msg);
        boolean state = true;
        mBroadcast = SendBroadcast.getInstance();

        // The list is cleared before the reply is checked. On every exit, including "OK" and a
        // parse failure, the old internet device list is therefore already gone.
        LanDeviceList.cleanInternetList();

        // Two cases share this branch. A literal "OK" means the account has no devices and is
        // reported as a success with nothing to parse. Text that UtilYF.StringValidity rejects is
        // reported as a failure.
        if (!UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                + HandlerNetWork.class.getSimpleName(), msg)
                || msg.equals("OK")) {
            if ("OK".equals(msg)) {
                UtilYF.Log(UtilYF.KeyProcess,HandlerNetWork.class.getSimpleName(),UtilYF.getLineInfo()+ " xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx  GlobalArea.LoginSvr  " + GlobalArea.LoginSvr);
                mBroadcast.sendInternetDevlist("YES%0");
                return;
            } else {
                state = false;
            }
        } else {
            // The cut skips the quoted key plus three more characters and drops the last two. For
            // example, in {"DevList" : [1] } the key starts at 1, so the cut begins at 1+9+3=13
            // (the '['). The text is 18 characters long, so it ends at 16, and the result is
            // "[1]". If the key is absent, indexOf gives -1 and the cut starts at offset 11. If
            // the start passes the end, substring throws StringIndexOutOfBoundsException, which is
            // not caught here.
            String pareTxt = msg.substring(
                    msg.indexOf("\"DevList\"")
                            + 3
                            + ("\"DevList\"").length(), msg.length() - 2);
            LibJson m_LibJson = LibJson.getInstance();
            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                    + HandlerNetWork.class.getSimpleName(), pareTxt)) {
                try {
                    // If this parse succeeds, state stays true and this method broadcasts nothing
                    // itself.
                    m_LibJson.jsonPareIntenetDevList(pareTxt);
                } catch (JSONException e) {
                    e.printStackTrace();
                    state = false;
                }
            } else {
                state = false;
            }
        }

        if (!state) {
            // Every failure path (rejected text, rejected payload or JSONException) sends the same
            // "NO%-1" on the internet device list channel.
            String Content = "NO%-1";
            UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class
                    .getSimpleName(), UtilYF.getLineInfo()
                    + "1111111111111111111111111");
            mBroadcast.sendInternetDevlist(Content);

        }
    }

    public static void onBackUserInfo(String parm) {
        int nsend = 1;
        mBroadcast = SendBroadcast.getInstance();

        // On rejected input, nsend stays 1 and the answer is "NO". Only a parse that finishes
        // without JSONException turns it into "YES".
        if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), parm)) {
            mLibJson = LibJson.getInstance();
            String tmp = parm.substring(parm.indexOf("\"getUser\"") + 3 + ("\"getUser\"").length(), parm.length() - 2);
            try {
                mLibJson.PareUser360Info(tmp);
                nsend = 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (1 == nsend) {
            mBroadcast.sendUpdateUserInfo("NO");
        } else {
            mBroadcast.sendUpdateUserInfo("YES");
        }
    }


    public static void onBackGetBindDevList(String msg) {
        mBroadcast = SendBroadcast.getInstance();
        // The phone list is emptied first. An "OK" or rejected reply therefore leaves it empty,
        // and no broadcast is sent from this method in any case.
        TerminalList.cleanTerminalInfoList();
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "intenetDeviceList msg  " + msg);
        if (!UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + HandlerNetWork.class.getSimpleName(), msg) || msg.equals("OK")) {
        } else {
            // Uses the same offsets as intenetDeviceList: the key "PhoneList" plus 3 characters
            // are skipped, and the last 2 characters are dropped.
            String pareTxt = msg.substring(msg.indexOf("\"PhoneList\"") + 3 + ("\"PhoneList\"").length(), msg.length() - 2);

            LibJson m_LibJson = LibJson.getInstance();

            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + HandlerNetWork.class.getSimpleName(), pareTxt)) {
                try {
                    m_LibJson.jsonParePhoneList(pareTxt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void onBackGetPoliceInfoList(String msg) {
        // This method never broadcasts. Callers see the result only through the police service
        // list, which is empty unless jsonParePoliceList fills it.
        DevPoliceServiceList.cleanPoliceServiceInfoList();
        
        if (!UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + HandlerNetWork.class.getSimpleName(), msg) || msg.equals("OK")) {
        } else {
            String pareTxt = msg.substring(msg.indexOf("\"PoliceList\"") + 3 + ("\"PoliceList\"").length(), msg.length() - 2);

            LibJson m_LibJson = LibJson.getInstance();

            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + HandlerNetWork.class.getSimpleName(), pareTxt)) {
                try {
                    m_LibJson.jsonParePoliceList(pareTxt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void intenetZoneList(String msg) {

        LanDeviceList.cleanLearnZoneList();

        if (!UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                + HandlerNetWork.class.getSimpleName(), msg)
                || msg.equals("OK")) {
            // "OK" counts as an empty zone list and is not logged. Any other text that
            // StringValidity rejects is logged as a serious error.
            if (!"OK".equals(msg)) {
                UtilYF.Log(UtilYF.SeriousError, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "intenetZoneList msg  " + msg);
            }
        } else {
            // Extracts the payload that follows "IZoneInfo" using the same skip-3 / drop-last-2
            // rule as the other list handlers.
            String pareTxt = msg.substring(msg.indexOf("\"IZoneInfo\"") + 3 + ("\"IZoneInfo\"").length(), msg.length() - 2);

            LibJson m_LibJson = LibJson.getInstance();

            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                    + HandlerNetWork.class.getSimpleName(), pareTxt)) {
                try {
                    m_LibJson.jsonPareZoneInfoList(pareTxt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 获取设备状态和故障信息
    public static void intenetDeviceStatus(String msg, int status) {
        boolean state = true;
        String Content = "NO%-1";
        // Only status 1 with a non-null message is parsed. Any other status, or a null message,
        // falls through to the plain "NO%-1" answer.
        if ((status == 1) && (msg != null)) {
            mBroadcast = SendBroadcast.getInstance();
            if (!UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                    + HandlerNetWork.class.getSimpleName(), msg)

                    ) {

                state = false;
            } else {
                // Unlike the other list handlers, this one clears no list before parsing the
                // "DevStatusList" payload.
                String pareTxt = msg.substring(msg.indexOf("\"DevStatusList\"") + 3 + ("\"DevStatusList\"").length(), msg.length() - 2);
                LibJson m_LibJson = LibJson.getInstance();
                if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                        + HandlerNetWork.class.getSimpleName(), pareTxt)) {
                    try {
                        m_LibJson.jsonPareIntenetDevStatusList(pareTxt);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        state = false;
                    }
                } else {
                    state = false;
                }
            }

            if (state) {
                Content = "YES%0";
            }
            UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "1111111111111111111111111");
            // Status results share the internet device list channel, "YES%0" on success or "NO%-1"
            // on failure, so receivers see them as a device list answer.
            mBroadcast.sendInternetDevlist(Content);
        } else {
            mBroadcast = SendBroadcast.getInstance();
            UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "1111111111111111111111111");
            mBroadcast.sendInternetDevlist(Content);

        }

    }

    public static void intenetDevAlarmInfoList(String msg, int status) {
        boolean state = true;
        boolean repeat = true;
        // Fetched once here. The null check below is the only guard, and the later getInstance
        // call in the status 1 branch reassigns the same field.
        mBroadcast = SendBroadcast.getInstance();

        if (mBroadcast == null) {
            UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + " mBroadcast is null. ");

        } else {
            String Content = "NO";

            // Status 2 is the acknowledgement of a set request: "YES" is sent straight away
            // without reading msg.
            if (2 == status) {
                mBroadcast.sendSetDevAlarmInfoList("YES");
            } else {
                if ((status == 1) && (msg != null)) {
                    mBroadcast = SendBroadcast.getInstance();
                    if (!UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                            + HandlerNetWork.class.getSimpleName(), msg)

                            ) {
                        state = false;
                    } else {
                        String pareTxt = msg.substring(msg.indexOf("\"DevAlarmInfoList\"") + 3 + ("\"DevAlarmInfoList\"").length(), msg.length() - 2);

                        LibJson m_LibJson = LibJson.getInstance();
                        if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + HandlerNetWork.class.getSimpleName(), pareTxt)) {
                            try {
                                // The parser's return value decides the path below. repeat starts
                                // as true, so a rejected payload or a JSONException keeps the
                                // plain "YES"/"NO" answer path.
                                repeat = m_LibJson.jsonPareIntenetDevAlarmInfoList(pareTxt);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                state = false;
                            }
                        } else {
                            state = false;
                        }
                    }

                    long tid = 0;
                    if (!repeat) {
                        // When the parser returns false, the largest tid held by GlobalArea is
                        // fetched. A tid of 0 or below is treated as a failure and is answered as
                        // a repeat, with "NO".
                        tid = GlobalArea.getMaxTid();
                        UtilYF.Log(UtilYF.SeriousError, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "   tid: " + tid);
                        if (tid <= 0) {
                            UtilYF.Log(UtilYF.SeriousError, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "  tid <0 :  tid: " + tid);
                            repeat = true;
                            state = false;
                        }
                    }


                    if (!repeat) {
                        // Wraps the current global alarm list together with the tid into a new
                        // DevAlarmList and stores it back. A B_ReferAlarmInfoList_REQ broadcast
                        // then asks for a follow-up query instead of answering directly.
                        DevAlarmList mAlarmList = new DevAlarmList();
                        mAlarmList.setDevAlarmList(GlobalArea.getDevAlarmList());
                        mAlarmList.setTid(tid);
                        GlobalArea.setDevAlarmList(mAlarmList);
                        mBroadcast.sendBroadcastAPI(BroadcastType.B_ReferAlarmInfoList_REQ,
                                BroadcastType.I_ReferAlarmInfoList, "YES");
                    } else {
                        // This path answers on the set channel: "YES" only if both the text check
                        // and the parse succeeded. For example, a JSONException gives "NO".
                        if (state) {
                            Content = "YES";
                        }
                        UtilYF.Log(UtilYF.SeriousError, HandlerNetWork.class.getSimpleName(),
                                UtilYF.getLineInfo() + "broadcat send " + BroadcastType.B_ReferAlarmInfoList_RESP + "  " + Content);
                        mBroadcast.sendSetDevAlarmInfoList(Content);
                    }

                } else {
                    // Reached for any status other than 1 or 2, or a null msg, and always answers
                    // "NO".
                    mBroadcast.sendSetDevAlarmInfoList(Content);
                }
            }
        }

    }

    public static void internetLogin(int state) {
        // The status code maps to a reply: 0 gives "YES%0", -400 gives "NO%-400" and -500 gives
        // "NO%-500". Every other code collapses to "NO%-1"; for example -3 is sent as "NO%-1".
        String Content = "NO%-1";
        mBroadcast = SendBroadcast.getInstance();
        if (state == 0) {
            Content = "YES%0";
        }
        if (state == -400) {
            Content = "NO%-400";
        }
        if (state == -500) {
            Content = "NO%-500";
        }
        mBroadcast.sendInternetLogin(Content);
    }

    /**
     * Answer of lib360GetSvrInfo (login step 1). State 0 carries the work server as
     * {"SvrInfo" : {sub,port,shortid} }: LibJson.PareSvrInfo stores it and step 2 is asked for
     * with B_InternetLoginSecond_REQ. Any failure ends the login as internetLogin(state) does.
     */
    public static void onBackSvrInfo(String msg, int state) {
        mBroadcast = SendBroadcast.getInstance();
        // A non-zero state passes through unchanged to internetLogin. For example, -400 ends the
        // login as "NO%-400".
        int ret = state;
        if (state == 0) {
            // With state 0, a rejected message or a JSONException leaves ret at -1, and
            // internetLogin turns that into "NO%-1". Only a parser return of 0 continues the
            // login.
            ret = -1;
            if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), msg)) {
                String tmp = msg.substring(msg.indexOf("\"SvrInfo\"") + 3 + ("\"SvrInfo\"").length(), msg.length() - 2);
                try {
                    ret = LibJson.getInstance().PareSvrInfo(tmp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " svr info state " + state + " ret " + ret);
        if (ret == 0) {
            // Success here does not finish the login. It only asks for the second login step,
            // which reports through its own callback.
            mBroadcast.sendBroadcastAPI(BroadcastType.B_InternetLoginSecond_REQ, BroadcastType.I_InternetLoginSecond, "YES");
        } else {
            internetLogin(ret);
        }
    }

    /**
     * A device of the account reported an event while this phone has its alarm push on:
     * "type%devID" (1, 2 new alarm, 3) goes to the screens as B_NewAlarmNotify_REQ.
     */
    public static void onBackNewAlarmNotify(String msg) {
        mBroadcast = SendBroadcast.getInstance();
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " new alarm notify " + msg);
        // msg is forwarded unparsed, so its "type%devID" shape is whatever the sender produced.
        mBroadcast.sendBroadcastAPI(BroadcastType.B_NewAlarmNotify_REQ, BroadcastType.I_NewAlarmNotify, msg);
    }

    public static void audioParm(String parm, int state) {
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm  " + state
                + "  content: " + parm);
        int nsend = 1;
        mBroadcast = SendBroadcast.getInstance();
        // Any non-zero state skips parsing and is answered "NO". A state of 0 with text that
        // passes StringValidity and parses without JSONException is answered "YES".
        if (state == 0) {
            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                    + HandlerNetWork.class.getSimpleName(), parm)) {
                mLibJson = LibJson.getInstance();
                // Extracts the payload after the key "getAudio" using the shared offsets: 3
                // characters are skipped after the quoted key, and the last 2 characters are
                // dropped.
                String tmp = parm.substring(parm.indexOf("\"getAudio\"") + 3 + ("\"getAudio\"").length(), parm.length() - 2);
                UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "tmp content: " + tmp);
                try {
                    mLibJson.PareAudioParam(tmp);
                    nsend = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (1 == nsend) {
            mBroadcast.sendGetAudioParam("NO");
        } else {
            mBroadcast.sendGetAudioParam("YES");
        }
    }

    public static void alarmParm(String parm, int state) {
        int nsend = 1;
        mBroadcast = SendBroadcast.getInstance();
        if (state == 0) {
            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                    + HandlerNetWork.class.getSimpleName(), parm)) {
                mLibJson = LibJson.getInstance();

                // The key here is lower-case "getalarm". indexOf is case-sensitive, so a reply
                // that spells it differently shifts the cut to offset 11.
                String tmp = parm.substring(parm.indexOf("\"getalarm\"") + 3 + ("\"getalarm\"").length(), parm.length() - 2);
                UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "tmp content: " + tmp);
                try {
                    mLibJson.PareAlarmParam(tmp);
                    nsend = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (1 == nsend) {
            mBroadcast.sendGetAlarmParam("NO");
        } else {
            mBroadcast.sendGetAlarmParam("YES");
        }
    }

    public static void osdParm(String parm, int state) {
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm  " + state
                + "  content: " + parm);
        int nsend = 1;
        mBroadcast = SendBroadcast.getInstance();
        // Same flow as audioParm, but the "getOSD" payload goes to PareOSDParam and the answer
        // goes on the OSD channel.
        if (state == 0) {
            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                    + HandlerNetWork.class.getSimpleName(), parm)) {
                mLibJson = LibJson.getInstance();
                String tmp = parm.substring(parm.indexOf("\"getOSD\"") + 3 + ("\"getOSD\"").length(), parm.length() - 2);
                UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "tmp content: " + tmp);
                try {
                    mLibJson.PareOSDParam(tmp);
                    nsend = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (1 == nsend) {
            mBroadcast.sendGetOSDParam("NO");
        } else {
            mBroadcast.sendGetOSDParam("YES");
        }
    }

    public static void wifiParm(String parm, int state) {
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm  " + state
                + "  content: " + parm);
        int nsend = 1;
        mBroadcast = SendBroadcast.getInstance();
        // Same flow as audioParm for the "getWifi" payload, with the answer going on the WIFI
        // channel.
        if (state == 0) {
            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                    + HandlerNetWork.class.getSimpleName(), parm)) {
                mLibJson = LibJson.getInstance();
                String tmp = parm.substring(parm.indexOf("\"getWifi\"") + 3 + ("\"getWifi\"").length(), parm.length() - 2);
                UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "tmp content: " + tmp);
                try {
                    mLibJson.PareWifiParam(tmp);
                    nsend = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (1 == nsend) {
            mBroadcast.sendGetWIFIParam("NO");
        } else {
            mBroadcast.sendGetWIFIParam("YES");
        }
    }

    public static void VideoQuality(String parm, int state) {
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm  " + state
                + "  content: " + parm);
        int nsend = 1;
        mBroadcast = SendBroadcast.getInstance();
        // Parses the same "getWifi" key with PareWifiParam and answers on the WIFI channel,
        // exactly as wifiParm does.
        if (state == 0) {
            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                    + HandlerNetWork.class.getSimpleName(), parm)) {
                mLibJson = LibJson.getInstance();
                String tmp = parm.substring(parm.indexOf("\"getWifi\"") + 3 + ("\"getWifi\"").length(), parm.length() - 2);
                UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "tmp content: " + tmp);
                try {
                    mLibJson.PareWifiParam(tmp);
                    nsend = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (1 == nsend) {
            mBroadcast.sendGetWIFIParam("NO");
        } else {
            mBroadcast.sendGetWIFIParam("YES");
        }
    }

    // stream 0 :主码流 1：子码流
    public static void streamParm(String parm, int state, int stream) {
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm  "
                + state + " stream " + stream + "  content: " + parm);
        int nsend = 1;
        mBroadcast = SendBroadcast.getInstance();
        if (state == 0) {
            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo()
                    + HandlerNetWork.class.getSimpleName(), parm)) {
                mLibJson = LibJson.getInstance();
                String tmp = parm.substring(parm.indexOf("\"getStream\"") + 3 + ("\"getStream\"").length(), parm.length() - 2);
                UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "tmp content: " + tmp);
                try {
                    // The stream index goes to the parser as well. It is parsed for any value, but
                    // only 0 (main) and 1 (sub) are answered below.
                    mLibJson.PareStreamParam(tmp, stream);
                    nsend = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A stream other than 0 or 1 is parsed and then gets no broadcast at all.
        if (stream == 0) {
            if (1 == nsend) {
                mBroadcast.sendGetMainStreamParam("NO");
            } else {
                mBroadcast.sendGetMainStreamParam("YES");
            }
        } else if (1 == stream) {
            if (1 == nsend) {
                mBroadcast.sendGetSubStreamParam("NO");
            } else {
                mBroadcast.sendGetSubStreamParam("YES");
            }
        }
    }

    public static void setAlarmParm(int state) {

        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm ALL  SET  COMEBACK....   " + state);
        mBroadcast = SendBroadcast.getInstance();
        // If SendBroadcast.getInstance ever returns null, the result is only logged and no answer
        // is sent.
        if (mBroadcast == null) {
            UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "mBroadcast is null  state " + state);
        } else {
            // A state of 0 gives "YES" on the set-parameter channel. Any other code gives "NO",
            // and the code itself is not sent.
            if (state == 0) {
                mBroadcast.sendSetParamState("YES");
            } else {
                mBroadcast.sendSetParamState("NO");
            }
        }
    }

    public static void setAudioParm(int state) {
        // Only logs the status. No broadcast is sent.
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm  " + state);

    }

    public static void setOsdParm(int state) {

        // Only logs the status. No broadcast is sent.
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm  " + state);
    }

    public static void setWifiParm(int state) {
        // Only logs the status. No broadcast is sent.
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm  " + state);

    }

    public static void setStreamParm(int state, int stream) {

        // Only logs the status and the stream index. No broadcast is sent.
        UtilYF.Log(UtilYF.KeyProcess, HandlerNetWork.class.getSimpleName(), UtilYF.getLineInfo() + "audioParm  "
                + state + " stream " + stream);
    }

    /**
     * Result of lib360GetVerifyCode (the code was texted, or why not): 0 "YES%0", else "NO%state",
     * on B_GetVerifyCode_RESP. A texted code's phone (GetTermianlDesPhone) goes to IAXCloud.setSendPhone.
     */
    public static void onBackGetVerifyCode(int state) {
        if (state == 0) {
            // The destination phone is recorded before the result broadcast, so a receiver that
            // reacts to "YES%0" can already read it.
            IAXCloud.setSendPhone(IAXCloud.GetSendDestPhone());
        }
        sendUserResult(BroadcastType.B_GetVerifyCode_RESP, BroadcastType.I_GetVerifyCode, state);
    }

    /** Result of lib360RegUser on B_RegisterUser_RESP, e.g. "NO%-614" when the account exists. */
    public static void onBackRegUser(int state) {
        // The state is passed through unchanged, so the receiver gets the library's own error
        // code.
        sendUserResult(BroadcastType.B_RegisterUser_RESP, BroadcastType.I_RegisterUser, state);
    }

    /** Result of lib360ResetPassword on B_ResetPassword_RESP, e.g. "NO%-700" for no such account. */
    public static void onBackResetPassword(int state) {
        // The state is passed through unchanged, so the receiver gets the library's own error
        // code.
        sendUserResult(BroadcastType.B_ResetPassword_RESP, BroadcastType.I_ResetPassword, state);
    }

    private static void sendUserResult(String action, String key, int state) {
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + action + " state " + state);
        mBroadcast = SendBroadcast.getInstance();
        // The broadcast value is "YES%0" for state 0 and otherwise "NO%" followed by the raw code;
        // for example, a state of 5 gives "NO%5".
        mBroadcast.sendBroadcastAPI(action, key, state == 0 ? "YES%0" : "NO%" + state);
    }

}
