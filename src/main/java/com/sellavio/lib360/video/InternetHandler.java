/*
 * Receives broadcast requests for internet login, for fetching the remote device list, and for
 * logout, and turns each into a call on the LibNet360 singleton. Login and device-list messages
 * carry text separated by '%'. Each message is split and its part count is checked, and malformed
 * input is only logged. Login parts feed a server-info request. Device-list parts build a SvrInfo
 * that is stored in LanDeviceList, and the static startGetDevList flag decides whether to start
 * the fetch or redirect one already started. The stop action asks the library to exit.
 */
package com.sellavio.lib360.video;

import static com.syvorix.lib360net.Util.UtilYF.KeyProcess;
import static com.syvorix.lib360net.Util.UtilYF.SeriousError;
import static com.syvorix.lib360net.Util.UtilYF.getLineInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SvrInfo;

public class InternetHandler extends BroadcastReceiver {
    private static final String TAG = "InternetHandler";
    LibNet360 ln360 = null;
    /**
     * Shared by every receiver instance. It is 0 until the first valid device-list request and
     * then 1. Nothing here sets it back to 0.
     */
    public static int startGetDevList = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched again on every broadcast, so each branch, including the stop branch, uses the
        // current library instance.
        ln360 = LibNet360.getInstance();
        String protocString;
        UtilYF.Log(SeriousError, TAG, getLineInfo() + " -------------- ---------------- intent: " + intent);

        if (intent.getAction().equals(BroadcastType.B_InternetLogin_REQ)) {
            Bundle bundle = intent.getExtras();
            protocString = bundle.getString(BroadcastType.I_InternetLogin);
            UtilYF.Log(SeriousError, TAG, getLineInfo() + " I_InternetLogin received");

            if (UtilYF.StringValidity(TAG, TAG + getLineInfo(), protocString)) {
//                通过分隔符“%”分割字符串
                String[] newsplitstr = protocString.split("%");
                // Requires exactly three parts that pass StringValidity. For example, "s%u%p"
                // gives server s, user u and password p. A password that contains '%' makes four
                // parts and is rejected.
                if ((newsplitstr.length == 3)
                        && UtilYF.StringValidity(TAG, TAG + getLineInfo(), newsplitstr)) { // 协议 svr%user%password
                    GlobalArea.LoginUser = newsplitstr[1];
                    GlobalArea.LoginPassword = newsplitstr[2];
                    // The server comes from the message, while the port and phone ID come from
                    // GlobalArea.
                    ln360.getSvrInfo(newsplitstr[0], GlobalArea.topPort, newsplitstr[1], newsplitstr[2],
                            GlobalArea.getPhoneID());
                } else {
                    UtilYF.Log(SeriousError, TAG, getLineInfo() + " protol is error : " + protocString);
                }
            }
        } else if (intent.getAction().equals(BroadcastType.B_InternetDevlist_REQ)) {
            Bundle bundle = intent.getExtras();
            protocString = bundle.getString(BroadcastType.I_InternetDevlist);
            UtilYF.Log(KeyProcess, TAG, getLineInfo() + " sssssB_InternetDevlist_ssssREQ received"
                    + "  LoginSvr  " + GlobalArea.LoginSvr);

            if (UtilYF.StringValidity(TAG, protocString, protocString)) {
                String[] newsplitstr = protocString.split("%");
                // split drops trailing empty parts, so "u%" gives one part and is rejected. The
                // server and port are not in this message; they come from GlobalArea.LoginSvr and
                // LoginPort.
                if ((newsplitstr.length == 2)
                        && UtilYF.StringValidity(TAG, TAG + getLineInfo(), newsplitstr)) { // 协议 user%password
                    SvrInfo svrInfo = new SvrInfo();
                    svrInfo.setTransIP(GlobalArea.LoginSvr);
                    svrInfo.setTransport(GlobalArea.LoginPort);
                    svrInfo.setUser(newsplitstr[0]);
                    svrInfo.setPassword(newsplitstr[1]);
                    // These credentials replace the global login pair only when VersionControl's
                    // ordinal is 1.
                    if (1 == GlobalArea.VersionControl.ordinal()) {
                        GlobalArea.LoginUser = newsplitstr[0];
                        GlobalArea.LoginPassword = newsplitstr[1];
                    }

                    UtilYF.Log(KeyProcess, TAG, getLineInfo() + " svr " + svrInfo.getTransIP() + " port "
                            + svrInfo.getTransport() + " user " + svrInfo.getUser() + " pass ***"
                            + " startGetDevList " + startGetDevList);
                    // The first request clears the old list, stores the server info and starts
                    // fetching. Later requests only swap the stored info and interrupt the running
                    // fetch thread.
                    if (startGetDevList == 0) {
                        LanDeviceList.cleanGetInternetDevList();
                        LanDeviceList.setGetInternetDevList(svrInfo);
                        startGetDevList = 1;
                        ln360.startIntenetGetDevList();
                    } else {
                        LanDeviceList.setGetInternetDevList(svrInfo);
                        ln360.interruptGetDevListThread();
                    }
                } else {
                    UtilYF.Log(SeriousError, TAG, getLineInfo() + " protol is error : " + protocString);
                }
            } else {
                UtilYF.Log(SeriousError, TAG, getLineInfo() + "  B_InternetDevlist_REQ is  null ");
            }
        } else if (intent.getAction().equals(BroadcastType.B_StopLogin_REQ)) {
            UtilYF.Log(KeyProcess, TAG, getLineInfo() + "SSSSSSSSSSSSSSSSSSSSllllllllllB_StopLogin_REQlllllllllllllllllOGGGGG");

            if (null != ln360) {
                ln360.IntenetExit();
            } else {
                UtilYF.Log(SeriousError, TAG, getLineInfo() + "  ln360 is  null ");
            }
        }
    }

}
