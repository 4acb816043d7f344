/*
 * Wraps Android's Context.sendBroadcast so that results and state reports reach listeners as
 * broadcasts, each carrying one String payload. A context is installed through the static
 * setContext and kept in a static field that all instances share, while getInstance lazily hands
 * out one reusable SendBroadcast object. The send methods build an Intent with an action and an
 * extra key taken from BroadcastType and pin it to the app's own package through restrictToApp.
 * They then deliver it with the stored context, or log a SeriousError and drop it when no context
 * has been set. sendInternetDevlist sends from a new thread after a delay, and sendBroadcastAPI
 * and sendBroadcastAPIEx accept any action and key from the caller.
 */
package com.sellavio.common;

import android.content.Context;
import android.content.Intent;

import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.util.AXLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendBroadcast {
    /**
     * Log tag passed to UtilYF.Log by the senders. sendBroadcastAPIEx appends a caller-supplied
     * suffix to it, sendInternetDevlist prefixes it with "libAnsee", and sendConnectDeviceStream
     * uses a different tag for its first log line.
     */
    private static String TAG = "SendBroadcast";

    /**
     * Public slf4j logger under the name "libAnsee". Within this class only sendDowlaodAVIResp and
     * sendUpdateUserInfo write to it, at error level, alongside their UtilYF log lines.
     */
    public static Logger NSLog = LoggerFactory.getLogger("libAnsee");
    /**
     * Static, so one context serves every instance and every caller. It stays null until
     * setContext receives a non-null value, and while it is null each send method still builds its
     * Intent but discards it after logging.
     */
    private static Context mContext = null;
    /**
     * Created by the first getInstance call and then reused. The class declares no constructor, so
     * the implicit public one lets other code create further instances, and those share the same
     * static context.
     */
    private static SendBroadcast mInstance = null;

    /**
     * Returns the same object on each later call, creating it only when the field is still null.
     */
    public static SendBroadcast getInstance() {
        if (mInstance == null) {
            mInstance = new SendBroadcast();
        }
        return mInstance;
    }

    public void xxx(int per) {
    }
    /**
     * Stores the context used for all later sends and returns 0. A null argument returns -1 and
     * leaves any previously stored context in place, so a failed call does not undo an earlier
     * successful one. Call it before any send method, or their broadcasts are only logged as
     * dropped.
     */
    public static int setContext(Context context) {
        int ret = -1;
        if (context != null) {
            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " context context  setContext ");
            mContext = context;
            ret = 0;
        }
        return ret;
    }

    /**
     * Sets the Intent's package to the stored context's own package name, so the system delivers
     * the broadcast only to receivers inside this app rather than to any app registered for the
     * action. With no context the Intent is left unrestricted, but every caller then skips sending
     * it.
     */
    private static void restrictToApp(Intent intent) {
        if (mContext != null) {
            intent.setPackage(mContext.getPackageName());
        }
    }

    /***
     * 视频播放进度
     *
     * @param connet
     */
    public void sendVideoPlayState(String connet) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_ReportVideoPlayState_REQ);
        restrictToApp(intent);
        // The payload travels as a single String extra under the matching I_ key, and a receiver
        // must use that same key to read it back. A null connet is stored as a null extra rather
        // than rejected.
        intent.putExtra(BroadcastType.I_ReportVideoPlayState, connet);
        // This null check is repeated in each sender because mContext is set only by setContext
        // and may still be null here. The else branch is the only trace left of a dropped
        // broadcast.
        if (mContext != null) {
            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " PPPPPPPPPPPPPPPPPPPPP SSSSSSSSSSSS  sendVideoPlayState ");
            mContext.sendBroadcast(intent);
        } else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }
    /***
     * SD卡视频播放进度
     *
     * @param connet
     */
    public void sendSDVideoPlayState(String connet) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_ReportSDVideoPlayState_REQ);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_ReportSDVideoPlayState, connet);
        if (mContext != null) {
            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " PPPPPPPPPPPPPPPPPPPPP SSSSSSSSSSSS  sendSDVideoPlayState ");
            mContext.sendBroadcast(intent);
        } else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }
    /***
     * 系统初始化广播
     *
     * @param Content
     */
    public void sendSysteamInit(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_SystemInit_REQ);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_SystemInit, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    /***
     * 反馈内网设备列表状态
     *
     * @param Content
     */
    public void reportLanDevListState(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_ReportLanDevListState_REQ);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_ReportLanDevListState, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    /***
     * 比特率广播反馈
     *
     * @param Content
     */
    public void reportBitrate(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_ReportBitrate_REQ);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_ReportBitrate, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    /***
     * 反馈链接模式
     *
     * @param Content
     */
    public void reportConnectMode(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_ReprotConnectMode_REQ);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_ReprotConnectMode, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    public void sendGetAllPushStateResp(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_GetAlarmPush_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_GetAlarmPush, Content);
        if (mContext != null) {
            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "   sendGetAllPushStateResp  sendGetAllPushStateResp   sendGetAllPushStateResp ");
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    public void sendSetAllPushStateResp(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_SetAllAlarmPush_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_SetAllAlarmPush, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    public void sendCloseAllPushStateResp(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_SetAllAlarmPushOFF_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_SetAllAlarmPushOFF, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    public void sendSetSinglePushStateResp(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_SetSingleAlarmPush_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_SetSingleAlarmPush, Content);
        // Logs the payload at SeriousError level before the context check, so the content appears
        // in the log even when the broadcast is then dropped. The next two senders follow the same
        // pattern.
        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "B_SetSingleAlarmPush_RESP I_SetSingleAlarmPush Content:" + Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    public void sendGetSingleDevPushStateResp(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_GetSingleDevPush_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_GetSingleDevPush, Content);
        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "B_GetSingleDevPush_RESP  is I_GetSingleDevPush " + Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    /***
     * 下载报警图片
     *
     * @param Content
     */
    public void sendDowlaodPicResp(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_AlarmPicDownLoad_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_AlarmPicDownLoad, Content);
        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "B_AlarmPicDownLoad_RESP  Content: " + Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    /***
     * 下载视频
     *
     * @param Content
     */
    public void sendDowlaodAVIResp(String Content) {
        Intent intent = new Intent();
        // Writes the payload to the libAnsee slf4j logger here and, once the Intent is filled,
        // again through UtilYF. Both log lines come before the context check.
        NSLog.error(" errerrerr  B_AlarmAVIDownLoad_RESP" + Content);
        intent.setAction(BroadcastType.B_AlarmAVIDownLoad_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_AlarmAVIDownLoad, Content);
        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "B_AlarmAVIDownLoad_RESP  Content: " + Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    /**
     * 连接到设备，开始视频设备
     *
     * @param Content
     */
    public void sendConnectDeviceStream(String Content) {
        Intent intent = new Intent();
        // This log line uses the fixed tag "LPD" instead of TAG and does not include the payload,
        // so it shows up under that tag rather than alongside the other sender logs.
        UtilYF.Log(UtilYF.SeriousError, "LPD", UtilYF.getLineInfo() + " B_ConnectDeviceStream_REQ ||SCDS: ");
        intent.setAction(BroadcastType.B_ConnectDeviceStream_REQ);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_ConnectDeviceStream, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    /**
     * 外网设备列表 返回广播
     *
     * @param Content
     */
    public void sendInternetDevlist(final String Content) {
        // Sends from a new, unnamed thread so the caller returns at once, and the broadcast leaves
        // about 500 ms later. A separate thread is started for each call, so calls made close
        // together each send on their own once their threads wake.
        new Thread() {
            public void run() {
                try {
                    // sleep is a static Thread method, so this pauses the worker thread itself. If
                    // the sleep is interrupted, the stack trace is printed and the broadcast is
                    // still sent without waiting out the rest of the delay.
                    this.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.setAction(BroadcastType.B_InternetDevlist_RESP);
                // restrictToApp and the mContext check run on the worker thread after the delay,
                // not at call time. A context installed by setContext during those 500 ms is
                // therefore the one used.
                restrictToApp(intent);
                intent.putExtra(BroadcastType.I_InternetDevlist, Content);
                UtilYF.Log(UtilYF.SeriousError, "libAnsee" + TAG,UtilYF.getLineInfo() +"sendInternetDevlist wwwwwwwwwwwwwwwwwwwwwwwwwww sendInternetDevlist Content：" + Content);
                if (mContext != null) {
                    // Logs the payload through AXLog.e only on the path that actually sends.
                    AXLog.e("wzytest","发送BroadcastType.B_InternetDevlist_RESP 广播："+Content);
                    mContext.sendBroadcast(intent);
                }
                else {
                    UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
                }
            }
        }.start();

    }

    /**
     * 获取终端列表
     *
     * @param Content
     */
    public void sendPhonelist(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_GetTerminalList_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_GetTerminalList, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    /**
     * 登录外网结果
     *
     * @param Content
     */
    public void sendInternetLogin(String Content) {
        // Logs the login payload before the Intent is even built, so it is recorded whether or not
        // a context is present.
        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "sendInternetLogin  Content: " + Content);
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_InternetLogin_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_InternetLogin, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    //获取报警定时录像参数
    public void sendGetAlarmParam(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_SetAlarmParam_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_SetAlarmParam, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    public void sendSetParamState(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_SetParamState_REQ);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_SetParamState, Content);
        if (mContext != null) {
            // Unlike most senders here, this one logs the payload only when a context exists, just
            // before sending.
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "B_SetParamState_REQ  Content: " + Content);
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    //获取设备OSD参数
    public void sendGetOSDParam(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_GetOSDParam_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_GetOSDParam, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    //获取音频参数
    public void sendGetAudioParam(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_GetAudioParam_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_GetAudioParam, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    //获取主码流
    public void sendGetMainStreamParam(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_SetMainStream_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_SetMainStream, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    //获取子码流参数
    public void sendGetSubStreamParam(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_GetSubStream_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_GetSubStream, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    //获取设备网络参数
    public void sendGetWIFIParam(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_GetWIFIParam_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_GetWIFIParam, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    //广播给UI层调用
    public void sendUpdateUserInfo(String Content) {
        // The payload is logged twice, once here through UtilYF and once through NSLog below. Both
        // happen before the context check.
        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " Content   " + Content);
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_NotifyUserInfo_REQ);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_NotifyUserInfo, Content);
        NSLog.error("  BroadcastType.B_NotifyUserInfo_REQ    Content   " + Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    //广播给UI层调用
    public void sendSetUPNP(String Content) {
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_SetUPNP_REQ);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_SetUPNP, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }

    public void sendSetDevAlarmInfoList(String Content) {
        // The returned instance is discarded. The call only makes sure the shared instance has
        // been created, and the send itself uses the static mContext.
        getInstance();
        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "broadcat send " + BroadcastType.B_ReferAlarmInfoList_RESP + "  " + Content);
        Intent intent = new Intent();
        intent.setAction(BroadcastType.B_ReferAlarmInfoList_RESP);
        restrictToApp(intent);
        intent.putExtra(BroadcastType.I_ReferAlarmInfoList, Content);
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
        else {
            // This drop message names the method, which the other senders' drop messages do not.
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " sendSetDevAlarmInfoList  mcontext is null");
        }
    }

    /**
     * Generic sender: broad becomes the Intent action and key becomes the extra name, so the
     * caller must pair them the way the receiver expects. For example, broad B_RunState_REQ with
     * key k and content "x" sends an Intent with action B_RunState_REQ and extra k = "x" and
     * writes no log line. Any other action also gets one KeyProcess log line showing the action,
     * key and content.
     */
    public void sendBroadcastAPI(String broad, String key, String Content) {
        Intent intent = new Intent();
        intent.setAction(broad);
        restrictToApp(intent);
        intent.putExtra(key, Content);
        if (mContext != null) {
            // equals is called on broad, so broad must be non-null once a context is set, or a
            // NullPointerException is thrown here. The two listed actions are only kept out of the
            // log; they are still sent.
            if (!broad.equals(BroadcastType.B_RunState_REQ) && !broad.equals(BroadcastType.B_FRAGMENT1_REFRESH_REQ)) {
                UtilYF.Log(UtilYF.KeyProcess, TAG, (UtilYF.getLineInfo() + broad) + " key:" + key + " C " + Content);
            }
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }
    /**
     * Same as sendBroadcastAPI except for logging. Tag is appended to TAG to form the log tag, so
     * Tag "Net" logs under "SendBroadcastNet", and the log line shows the action and content but
     * not the key.
     */
    public void sendBroadcastAPIEx(String broad, String key, String Content,String Tag) {
        Intent intent = new Intent();
        intent.setAction(broad);
        restrictToApp(intent);
        intent.putExtra(key, Content);
        // Logs the current context through AXLog on each call, before the null check. String
        // concatenation prints it through toString, or as "null" when no context has been
        // installed.
        AXLog.e("wzytest","mContext:"+mContext);
        if (mContext != null) {
            if (!broad.equals(BroadcastType.B_RunState_REQ) && !broad.equals(BroadcastType.B_FRAGMENT1_REFRESH_REQ)) {
                UtilYF.Log(UtilYF.KeyProcess, TAG+Tag, (UtilYF.getLineInfo() + broad) + " C " + Content);
            }
            mContext.sendBroadcast(intent);
        }
        else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
        }
    }
}
