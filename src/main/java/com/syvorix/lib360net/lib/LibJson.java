/*
 * Turns JSON text from LAN discovery, the cloud service and the native network layer into the
 * library's data objects, and files them in shared static stores. These stores include the LAN and
 * internet device lists, GlobalArea, the SD playback lists and the UDP keep-alive tables. Array
 * parsers build one object per element and append it; single-object parsers build one object and
 * replace a global value. Many methods receive a whole message and cut out the nested value after
 * a quoted key before parsing it. Results also fan out as broadcasts for listeners, background
 * threads for native initialisation and hole-punch replies, and a static cache of resolved server
 * addresses reused across calls.
 */
package com.syvorix.lib360net.lib;

import com.CalneDor.interfaces.IDeviceDetailInfo;
import com.syvorix.lib360net.AcountRelation.DevPoliceServiceList;
import com.syvorix.lib360net.AcountRelation.RelationAccountHandler;
import com.syvorix.lib360net.ClientApiEX.ClientSupportSvr;
import com.syvorix.lib360net.Data.D360;
import com.syvorix.lib360net.Data.DevStatus;
import com.syvorix.lib360net.Data.DevUtil;
import com.syvorix.lib360net.Data.DiscoverDeviceNode;
import com.syvorix.lib360net.Data.EnvBuffer;
import com.syvorix.lib360net.Data.InternetDevice;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Data.PUANetInfo;
import com.syvorix.lib360net.Data.PUA_NET_TYPE;
import com.syvorix.lib360net.Data.STCommonDevInfo;
import com.syvorix.lib360net.Data.TerminalList;
import com.syvorix.lib360net.Data.YFData;
import com.syvorix.lib360net.SDKUtil.SDKPolicdDefenceInfo;
import com.syvorix.lib360net.Util.NetTools;
import com.syvorix.lib360net.Util.Tools;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.cfg.DevSvrIDList;
import com.syvorix.lib360net.net.D360SDList;
import com.syvorix.lib360net.net.PUANetInfoList;
import com.d360.sdSession.D360SDPlaybackList;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.AlarmLogInfo;
import com.sellavio.common.AlarmParame;
import com.sellavio.common.AudioParame;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.D360PlayBackFileInfo;
import com.sellavio.common.D360SDDirFileInfo;
import com.sellavio.common.D360VideoFileInfo;
import com.sellavio.common.DeviceInfoResp;
import com.sellavio.common.DeviceShareInfo;
import com.sellavio.common.ElectricDeviceMsgRecord;
import com.sellavio.common.ElectricDeviceState;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.LockRecord;
import com.sellavio.common.NatInfo;
import com.sellavio.common.OSD;
import com.sellavio.common.OneDayRecordInfo;
import com.sellavio.common.PolicdDefenceInfo;
import com.sellavio.common.PoliceServiceInfo;
import com.sellavio.common.PreAlarm_AlarmThreshold;
import com.sellavio.common.RecorListInfo;
import com.sellavio.common.RelatedUserInfo;
import com.sellavio.common.RunState;
import com.sellavio.common.RunState2;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.StreamParame;
import com.sellavio.common.TerminalInfo;
import com.sellavio.common.User360Info;
import com.sellavio.common.WifiParame;
import com.sellavio.common.ZoneInfo;
import com.sellavio.lib360.push.DeveceInfo;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.libP2P.AliveNode;
import com.libP2P.DevSuperNodeInfo;
import com.libP2P.DevSuperNodeTable;
import com.libP2P.DevUdpModeInfo;
import com.libP2P.UDPKeepAlive;
import com.dalneTia.SmartDeviceSample;
import com.dalneTia.SmartDeviceState;
import com.libnew.LibSecurity.SDKPoliceDefenceEngine;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends UtilYF so its logging helpers and level constants can be called unqualified, as
 * pareSharedDeviceInfo does with Log and KeyProcess.
 */
public class LibJson extends UtilYF {
    public static String TAG = "LibJson";
    /**
     * Cache of resolved server addresses. Each map pairs a "svr" key holding the host text as
     * received with an "ip" key holding the result of Tools.fromDomainGetIp. Being static, entries
     * persist across every parse and are not removed anywhere in this class; getSvrIP searches it
     * from the start.
     */
    private static List<Map> devListSvrInfoList = new ArrayList<Map>();
    /**
     * 单实例
     */
    private static LibJson jsonInstance = null;

    /**
     * json解析 实例
     */
    public static LibJson getInstance() {
        // Creates the instance on the first call and hands back the same one afterwards. Every
        // field of the class is static, so the instance itself carries no state.
        if (jsonInstance == null) {
            jsonInstance = new LibJson();
        }
        return jsonInstance;
    }

    private static SendBroadcast mSendBroadcast = null;

    /**
     * 解析指定json字符串
     *
     * @param json
     * @throws JSONException
     */
    public void jsonPareCommonDeviceInfo(String json) throws JSONException {
        // Parses one LAN discovery record. Every key is mandatory: JSONObject getString and getInt
        // throw JSONException when a key is missing or has the wrong type. The exception reaches
        // the caller before anything is stored.
        JSONObject jsonObject = new JSONObject(json);

        STCommonDevInfo stcDevInfo = new STCommonDevInfo();
        stcDevInfo.setDevid(jsonObject.getString("devid"));
        stcDevInfo.setType(jsonObject.getInt("Type"));
        stcDevInfo.setDevsn(jsonObject.getString("devsn"));

        stcDevInfo.setIp(jsonObject.getString("ip"));
        stcDevInfo.setPort(jsonObject.getInt("port"));
        stcDevInfo.setEth_mac(jsonObject.getString("eth_mac"));
        stcDevInfo.setLocation(jsonObject.getString("location"));

        stcDevInfo.setbLock(jsonObject.getInt("bLock"));
        stcDevInfo.setSosver(jsonObject.getString("sosver"));
        stcDevInfo.setSappver(jsonObject.getString("sappver"));

        stcDevInfo.setVport(jsonObject.getInt("vport"));
        stcDevInfo.setOnline(1);/*局域网发现设备 则表示设备在线 */

        DiscoverDeviceNode node = new DiscoverDeviceNode();
        node.setDevID(stcDevInfo.getDevid());
        // Tagged with the IPC ordinal and given the STCommonDevInfo through setCommonNode;
        // jsonPare360DeviceInfo builds the same kind of node with the D360 ordinal and setD360
        // instead.
        node.setDevType(DevUtil.DevType.IPC.ordinal());
        node.setCommonNode(stcDevInfo);

        // The view entry is built from the same device record as the discovery node, so both lists
        // describe the same device.
        DevListInfo viewNode = new DevListInfo(stcDevInfo);

        // Both the discovery node and the view entry are added only when the device id passes
        // StringValidity. A record with an invalid id is fully parsed but then discarded.
        if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), node.getDevID())) {
            LanDeviceList.setLanDeviceList(node);
            LanDeviceList.setLanViewDevList(viewNode);
        }
    }

    /**
     * 解析指定json字符串
     *
     * @param json
     * @throws JSONException
     */
    public void jsonPare360DeviceInfo(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        // Reads the same fields as jsonPareCommonDeviceInfo plus the channel count "nch", and
        // stores them in a D360 object.
        D360 stcDevInfo = new D360();
        stcDevInfo.setDevid(jsonObject.getString("devid"));
        stcDevInfo.setType(jsonObject.getInt("Type"));
        stcDevInfo.setDevsn(jsonObject.getString("devsn"));

        stcDevInfo.setIp(jsonObject.getString("ip"));
        stcDevInfo.setPort(jsonObject.getInt("port"));
        stcDevInfo.setEth_mac(jsonObject.getString("eth_mac"));
        stcDevInfo.setLocation(jsonObject.getString("location"));

        stcDevInfo.setbLock(jsonObject.getInt("bLock"));
        stcDevInfo.setSosver(jsonObject.getString("sosver"));
        stcDevInfo.setSappver(jsonObject.getString("sappver"));

        stcDevInfo.setVport(jsonObject.getInt("vport"));
        stcDevInfo.setNch(jsonObject.getInt("nch"));
        stcDevInfo.setOnline(1);/*局域网发现设备 则表示设备在线 */
        //异常情况 不加入列表
        String ip = stcDevInfo.getIp();
        if ((ip == null || ip.length() > 7) && stcDevInfo.getVport() > 0) {
            // "setid" is read only for accepted records, so a rejected record that lacks this key
            // does not throw.
            stcDevInfo.setSetid(jsonObject.getString("setid"));
            DiscoverDeviceNode node = new DiscoverDeviceNode();
            node.setDevID(stcDevInfo.getDevid());
            node.setDevType(DevUtil.DevType.D360.ordinal());
            node.setD360(stcDevInfo);

            DevListInfo viewNode = new DevListInfo(stcDevInfo);
            if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), node.getDevID())) {
                LanDeviceList.setLanDeviceList(node);
                LanDeviceList.setLanViewDevList(viewNode);
            }
        } else {
            // Rejected records are only logged; neither LAN list is changed.
            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() +
                    "   ip:  " + stcDevInfo.getIp() +
                    " stcDevInfo.getVport() " + stcDevInfo.getVport());
        }
    }

    /**
     * 解析智能家居区域列表 List
     *
     * @param content
     * @throws JSONException
     */
    public void jsonPareZoneInfoList(String content) throws JSONException {
        // newCount and nCount tally records whose "new" flag is "1" or "0". They feed only the
        // closing log line.
        int newCount = 0;
        int nCount = 0;
        JSONArray array = new JSONArray(content);
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);
            ZoneInfo iDevice;
            iDevice = new ZoneInfo();
            iDevice.setId(temp.getString("id"));
            iDevice.setAction(temp.getInt("action"));
            iDevice.setType(temp.getInt("type"));
            iDevice.setDelay(temp.getInt("delay"));
            iDevice.setName(temp.getString("name"));
            // The flag is compared as a string. A value other than "0" or "1" leaves the
            // ZoneInfo's new-device flag at its default and is counted in neither tally.
            if (temp.getString("new").equals("0")) {
                nCount++;
                iDevice.setNewRFDeice(false);
            } else if (temp.getString("new").equals("1")) {
                newCount++;
                iDevice.setNewRFDeice(true);
            }

            if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), iDevice.getId())) {
                // Each zone with a valid id is appended to the learned-zone list. Nothing here
                // clears that list first, so repeated calls keep adding.
                LanDeviceList.setLearnZoneList(iDevice);
            }
        }
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "LanDeviceList getInternetDeviceListLength  "
                + LanDeviceList.getInternetDeviceListLength()
                + "newCount " + newCount
                + " nCount " + nCount);
    }

    /**
     * Returns the cached IP for a server string, or null when no map in devListSvrInfoList has a
     * matching "svr" entry. Matching uses equals, so it is exact and case-sensitive, and the first
     * match wins.
     */
    private String getSvrIP(String sip) {
        String ret = null;
        Map map = new HashMap();
        for (int LI = 0; devListSvrInfoList != null && LI < devListSvrInfoList.size(); LI++) {
            map = devListSvrInfoList.get(LI);
            if (map != null && map.get("svr").equals(sip)) {
                ret = (String) map.get("ip");
                break;
            }
        }
        return ret;
    }

    /**
     * 解析云网络设备列表请求响应 List
     *
     * @param content
     * @throws JSONException
     */
    public void jsonPareIntenetDevList(String content) throws JSONException {
        // Builds an InternetDevice from each element of the cloud device-list array and appends a
        // DevListInfo wrapping it to the internet device list. All keys are mandatory, so one
        // incomplete element aborts the rest of the array with JSONException. Elements stored
        // before it stay stored.
        JSONArray array = new JSONArray(content);
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);
            InternetDevice iDevice;
            iDevice = new InternetDevice();
            iDevice.setType(temp.getInt("devType"));
            iDevice.setDevid(temp.getString("id"));
            iDevice.setDevTid(temp.getString("tid"));

            iDevice.setNch(temp.getInt("chnCount"));
            iDevice.setDevsn(temp.getString("sn"));
            AXLog.e("wzytest","设置名称 location："+temp.getString("location"));
            iDevice.setLocation(temp.getString("location"));
            iDevice.setSappver(temp.getString("ver"));

            iDevice.setTransIp(temp.getString("transIp"));
            // Ports arrive as JSON ints and are narrowed to short, which keeps the low 16 bits.
            // For example, 8000 stays 8000, while 40000 becomes -25536.
            iDevice.setTransPort((short) temp.getInt("transPort"));

            iDevice.setP2pIp(temp.getString("p2pIp"));
            iDevice.setP2pPort((short) temp.getInt("p2pPort"));
            iDevice.setAssociatedAccout(temp.getString("associatedAccout"));
            iDevice.setDevPerision(temp.getInt("R"));
            iDevice.setDevTimeZones(temp.getInt("timeZones"));
            iDevice.setDevAccessPermission(temp.getInt("DevicePermission"));
            iDevice.setGprsVer(temp.getInt("gprsV"));
            // The server version is written to the global EnvBuffer for every element, so after
            // the loop it holds the value from the last device in the array.
            EnvBuffer.workSvrVerion = temp.getInt("SVRV");

            // Per-channel names are read only for multi-channel devices, from keys "inner0" up to
            // "inner(n-1)"; chnCount 3 reads inner0, inner1 and inner2. Each key must exist, and
            // names failing StringValidity are skipped, so the stored list can be shorter than the
            // channel count.
            if (iDevice.getNch() > 1) {
                List<String> innerLoc = new ArrayList<>();
                for (int j = 0; j < iDevice.getNch(); j++) {
                    String string = temp.getString("inner" + j);
                    if (UtilYF.StringValidity(TAG, TAG, string)) {
                        innerLoc.add(new String(string));
                    }
                }
                // The list is attached only when at least one name survived; otherwise the device
                // keeps whatever default InternetDevice provides.
                if (innerLoc != null && innerLoc.size() > 0) {
                    iDevice.setInnerChLocationList(innerLoc);
                }
            }

            // The external channel count and names are stored only when ExChnC exceeds one and at
            // least one "external" name passed StringValidity.
            int exterCh = temp.getInt("ExChnC");
            if (exterCh > 1) {
                List<String> externalLoc = new ArrayList<>();
                for (int j = 0; j < iDevice.getNch(); j++) {
                    String string = temp.getString("external" + j);
                    if (UtilYF.StringValidity(TAG, TAG, string)) {
                        externalLoc.add(new String(string));
                    }
                }
                if (externalLoc != null && externalLoc.size() > 0) {
                    iDevice.setExternChLocationList(externalLoc);
                    iDevice.setExNch(exterCh);
                }
            }


            String p2pString = iDevice.getP2pIp();/*P2PIP*/
            String streamIP = iDevice.getTransIp();

            // Resolves the P2P server host through the static cache. On a miss it calls
            // Tools.fromDomainGetIp and records the host and result, so later devices on the same
            // host reuse the answer without another lookup. The device's P2P address is then
            // replaced by the resolved IP.
            String ip = getSvrIP(p2pString);
            if (ip == null) {
                Map map = new HashMap();
                map.put("svr", p2pString);
                ip = Tools.fromDomainGetIp(p2pString);
                map.put("ip", ip);
                if (devListSvrInfoList != null) devListSvrInfoList.add(map);
            }
            iDevice.setP2pIp(ip);

            // The stream server is resolved and cached the same way. The device keeps the host
            // text as its transfer address, and the cache entry serves later lookups.
            if (getSvrIP(streamIP) == null) {
                Map map = new HashMap();
                map.put("svr", streamIP);
                ip = Tools.fromDomainGetIp(streamIP);
                map.put("ip", ip);
                if (devListSvrInfoList != null) devListSvrInfoList.add(map);
            }
            iDevice.setTransIp(streamIP);
            // Status 1 marks the device online and 2 offline. Any other value leaves the
            // InternetDevice's default online state untouched.
            int state = temp.getInt("status");
            if (state == 2)
                iDevice.setOnline(0);
            if (state == 1)
                iDevice.setOnline(1);

            //写入List列表
            if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), iDevice.getDevid()))
                LanDeviceList.setInternetDeviceList(new DevListInfo(iDevice));
        }
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "LanDeviceList getInternetDeviceListLength  "
                + LanDeviceList.getInternetDeviceListLength());
    }

    /**
     * 解析相关联的用户信息
     *
     * @param content
     * @throws JSONException
     */
    public void jsonPareRelateUserList(String content) throws JSONException {
        // Appends one RelatedUserInfo per array element to RelationAccountHandler's list. Nothing
        // here checks for duplicate ids or clears the list first.
        JSONArray array = new JSONArray(content);
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);

            RelatedUserInfo cr = new RelatedUserInfo();
            cr.settId(temp.getString("id"));
            cr.setAccount(temp.getString("account"));
            cr.setNiName(temp.getString("niName"));
            cr.setRealName(temp.getString("realName"));

            RelationAccountHandler.setUserInfoList(cr);
        }
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "RelationAccountHandler.getUserInfoListLength  "
                + RelationAccountHandler.getUserInfoListLength());
    }

    /**
     * 解析云网络终端类
     *
     * @param content
     * @throws JSONException
     */
    public void jsonParePhoneList(String content) throws JSONException {
        // Appends a TerminalInfo per element to TerminalList without an id check. "en" must be a
        // JSON boolean or a "true"/"false" string, which org.json also accepts. "last" becomes the
        // terminal's time.
        JSONArray array = new JSONArray(content);
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);
            TerminalInfo iDevice;
            iDevice = new TerminalInfo();
            iDevice.setId(temp.getString("id"));
            iDevice.setImei(temp.getString("imei"));
            iDevice.setDesc(temp.getString("desc"));
            // getBoolean throws JSONException for values such as 1 or "yes", which aborts the
            // remaining elements.
            iDevice.setEn(temp.getBoolean("en"));
            iDevice.setIp(temp.getString("ip"));
            iDevice.setTime(temp.getString("last"));

            iDevice.setAdd(temp.getString("add"));
            iDevice.setType(temp.getInt("type"));
            TerminalList.setTerminalInfoList(iDevice);
        }

        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "getTerminalInfoListLength getInternetDeviceListLength  "
                + TerminalList.getTerminalInfoListLength());
    }

    /**
     * 解析所有云端云录设备列表请求 List
     *
     * @param content
     * @throws JSONException
     */
    public void jsonParePoliceList(String content) throws JSONException {
        // Works in two passes. First it records cloud-recording entries reported by the server.
        // Then it adds an entry for each internet device the server did not report, built from
        // that device's DevListInfo.
        JSONArray array = new JSONArray(content);
        int i = 0;
        for (; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);
            int type = temp.getInt("type");
            // Only elements of type 0x6e are kept. "reqTime" and "target" are read for the log
            // line before the object is built, so a matching element missing either key throws
            // before it is stored.
            if (type == 0x6e) { /*云录类型数据*/
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " type " + type +
                        " time " + temp.getString("reqTime") + " target " + temp.getString("target"));
                PoliceServiceInfo psiInfo = new PoliceServiceInfo();
                psiInfo.setDevid(temp.getString("devid"));
                psiInfo.setDevsn(temp.getString("devsn"));
                psiInfo.setTid(temp.getInt("tid"));
                psiInfo.setTarget(temp.getString("target"));
                psiInfo.setType(temp.getInt("type"));
                psiInfo.setState(temp.getInt("state"));
                psiInfo.setReqTime(temp.getString("reqTime"));
                DevPoliceServiceList.setPoliceServiceInfoList(psiInfo);/*只记录 type == 110 的*/
            }
        }
        //查询成功 新增列表数据 且与主机列表相等 则不执行以下逻辑
        //对服务器没有的列表 进行补充
        for (i = 0;
             i < LanDeviceList.getInternetDeviceListLength() &&
                     LanDeviceList.getInternetDeviceListLength() !=
                             DevPoliceServiceList.getPoliceServiceInfoListLength(); i++) {
            // Each iteration covers one internet device, but the loop header also stops once both
            // lists are the same length. For example, with 5 devices and services recorded for
            // devices 0 to 2, devices 3 and 4 are added, and the counts meet at 5.
            DevListInfo mDevListInfo = new DevListInfo();
            PoliceServiceInfo psi = new PoliceServiceInfo();

            if (LanDeviceList.getInternetDeviceListNode(i) != null) {
                mDevListInfo.UpdateDevListInfo(LanDeviceList.getInternetDeviceListNode(i));
                boolean exist = false;
                // A device counts as present when some stored entry can be read into psi with
                // result 0, both ids pass StringValidity, and the device id equals that entry's
                // id.
                for (int index = 0; index < DevPoliceServiceList.getPoliceServiceInfoListLength(); index++) {
                    if (DevPoliceServiceList.getPoliceServiceInfoListNode(index) != null) {
                        int invoke = DevPoliceServiceList.getPoliceServiceInfoListNode(index, psi);
                        if (invoke == 0 && LanDeviceList.getInternetDeviceListNode(i) != null && LanDeviceList.getInternetDeviceListNode(i) != null
                                && UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), mDevListInfo.getDevID(), psi.getDevid())
                                && DevPoliceServiceList.getPoliceServiceInfoListNode(index) != null && mDevListInfo.getDevID() != null
                                && mDevListInfo.getDevID().equals(DevPoliceServiceList.getPoliceServiceInfoListNode(index).getDevid())) {
                            //已在列表中
                            exist = true;
                            break;
                        }
                    }
                }
                if (exist == false) {
                    // Missing devices go in through the setPoliceServiceInfoList overload that
                    // takes a DevListInfo. The first pass uses the overload that takes a
                    // PoliceServiceInfo.
                    DevPoliceServiceList.setPoliceServiceInfoList(mDevListInfo);
                }
            }
        }
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "DevPoliceServiceList.getPoliceServiceInfoListLength()  "
                + DevPoliceServiceList.getPoliceServiceInfoListLength());
    }

    /**
     * 解析云网络设备状态列表请求响应 List
     *
     * @param content
     * @throws JSONException
     */
    public void jsonPareIntenetDevStatusList(String content) throws JSONException {
        // Rebuilds the runtime connect-mode list from this response and pushes each device's
        // status into LanDeviceList by device id.
        JSONArray array = new JSONArray(content);
        // The runtime list is cleared first so it mirrors only the devices in this response.
        // LanDeviceList is only updated for the ids present, not cleared.
        GxsUtil.DevRuntimeInfos2.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);
            DevStatus iDevStatus;
            iDevStatus = new DevStatus();
            iDevStatus.setDevId(temp.getString("id"));
            iDevStatus.setDevSn(temp.getString("devSn"));
            iDevStatus.setOnLine(temp.getInt("onLine"));
            AXLog.e("wzytest", "temp.getLong(\"State\")：" + temp.getLong("State") + " temp.getString(\"id\"):" + temp.getString("id"));
            iDevStatus.setState(temp.getLong("State"));

            RunState2 runState2 = new RunState2();
            runState2.setId(temp.getString("id"));
            // Bit 28 of the 64-bit State word becomes the connect mode: shift right by 28, then
            // mask with 1. For example, 0x10000005 gives 1 and 0x00000005 gives 0.
            runState2.setConnectMode((int) ((iDevStatus.getState() >> 28) & 1L));
            GxsUtil.DevRuntimeInfos2.add(runState2);

            //写入状态表 使用唯一devid  字符串识别
            if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), iDevStatus.getDevId()))
                LanDeviceList.setInternetDeviceListOnline(iDevStatus);
            /*发广通知 在线状态通知 用于更新列表*/
            SendBroadcast mBroadcast = SendBroadcast.getInstance();
            // The run-state broadcast is sent once per element, not once per response, so
            // listeners get one notification per device in the array.
            mBroadcast.sendBroadcastAPI(BroadcastType.B_RunState_REQ, BroadcastType.I_RunState, "YES");
        }
    }

    /**
     * 解析云网络设备告警信息列表 List
     *
     * @param content
     * @return 条数等于500时返回false
     * @throws JSONException
     */
    public boolean jsonPareIntenetDevAlarmInfoList(String content) throws JSONException {
        // Converts each alarm element into a DeveceInfo and saves it to GlobalArea when its fType
        // is recognised. The full content is logged first.
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "jsonPareIntenetDevAlarmInfoList content: " + content);

        JSONArray array = new JSONArray(content);
        int ncount = array.length();
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);
            DeveceInfo iDevStatus;
            iDevStatus = new DeveceInfo();
            iDevStatus.setDevID(temp.getString("id"));
            iDevStatus.setalarmTime(temp.getString("time"));
            // wType is read as a long and stored as its decimal text; 4096 becomes "4096".
            iDevStatus.setalarmType(String.valueOf(temp.getLong("wType")));
            iDevStatus.setalarmAreaName(temp.getString("areaName"));
            iDevStatus.setChannel("" + temp.getString("nchn"));
            iDevStatus.setTimeStamp(temp.getLong("T"));
            // fType selects the message category: 0x10, 0x22, 0x01 and 0x40 map to message types
            // 0, 1, 2 and 3. Any other value still builds the record but never saves it.
            int type = temp.getInt("fType");
            boolean fType = false;
            if (type == 0x10) {
                fType = true;
                iDevStatus.setMsgType(0);/*"upload"*/
            } else if (type == 0x22) {
                fType = true;
                iDevStatus.setMsgType(1);/*"alarm";*/
            } else if (type == 0x01) {
                fType = true;
                iDevStatus.setMsgType(2);/*"event";*/
            } else if (type == 0x40) {
                fType = true;
                iDevStatus.setMsgType(3);/*"status";*/
            }

            // tid is read before the save check, so even an element with an unrecognised fType
            // must carry it, or the whole parse aborts.
            iDevStatus.setTid(temp.getLong("tid"));
            if (fType)
                GlobalArea.saveDevAlarmInfo(iDevStatus);
        }
        // The result depends only on the element count. Exactly 500 gives false; any other count,
        // including 0, gives true.
        boolean ret = true;
        if (ncount == 500) {
            ret = false;
        }
        return ret;
    }


    /**
     * 解析智能家居相关页面属性
     *
     * @param content
     * @return
     * @throws JSONException
     */
    public boolean jsonPareSmartDeviceSample(String content) throws JSONException {
        // Builds a SmartDeviceSample per element and saves each one through
        // GlobalArea.SaveSmartHomeSample, whether or not its value string split correctly.
        JSONArray array = new JSONArray(content);

        int ncount = array.length();
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);
            SmartDeviceSample sds = new SmartDeviceSample();
            sds.setLastID(temp.getLong("nlastID"));

            sds.setSampleTime(temp.getString("time"));
            sds.setSmartID(temp.getString("samrtID"));
            sds.setDevID(temp.getString("devID"));

            // The value must split on ';' into exactly four parts, which fill samples 0 to 3;
            // "12;34;0;1" sets Sample0 to "12" and Sample3 to "1". String.split drops trailing
            // empty parts, so "1;2;;" yields two parts and takes the log branch, leaving the
            // samples unset.
            String Sample = temp.getString("value");
            if (Sample != null) {
                String[] msg = Sample.split(";");
                if (msg != null && msg.length == 4) {
                    sds.setSample0(msg[0]);
                    sds.setSample1(msg[1]);
                    sds.setSample2(msg[2]);
                    sds.setSample3(msg[3]);
                } else {
                    UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "ERRRRRRRRRRRRRRRRRRRR " + msg);
                }
            }
            GlobalArea.SaveSmartHomeSample(sds);
        }
        // Returns true on every normal exit; parse failures surface as JSONException instead.
        boolean ret = true;
        return ret;
    }


    /**
     * 卡分区通知 单个
     *
     * @throws JSONException
     */
    public boolean jsonPareCardPS(String content) throws JSONException {
        // smartID ends up holding the cardId of the last element. After the loop, only that id is
        // written to the smart-id partition store, with an empty second argument.
        String smartID = "";
        JSONArray array = new JSONArray(content);

        int ncount = array.length();
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);
            String cardId = "";
            if (temp != null) {
                String areaId = temp.getString("areaId");
                cardId = temp.getString("cardId");
                String name = temp.getString("name");
                // Each area, card and name triple is saved as soon as it is read, so an exception
                // on a later element keeps the earlier ones stored.
                GlobalArea.SaveCardPS(areaId, cardId, name);
            }
            smartID = cardId;
        }
        // The partition-store update is gated by StringValidity on the last card id read.
        if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), smartID)) {
            GlobalArea.SaveSmartIDPS(smartID, "");
        }

        boolean ret = true;
        return ret;
    }

    /**
     * 开锁 历史记录返回
     *
     * @throws JSONException
     */
    public boolean jsonPareSmartLockRecord(String content) throws JSONException {
        // Converts lock history elements to LockRecord objects, derives a display time for each,
        // and saves only recognised open and close actions.
        AXLog.e("wzytest", "jsonPareSmartLockRecord content:" + content);
        JSONArray array = new JSONArray(content);

        int ncount = array.length();
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);
            LockRecord sds = new LockRecord();
            sds.setDevID(temp.getString("devId"));
            sds.setAreaName(temp.getString("areaName"));
            sds.setSmartID(temp.getString("areaId"));
            sds.setIdCard(temp.getString("intelligentObject"));
            sds.setAction(temp.getString("intelligentAction"));
            sds.setT(temp.getLong("t"));

            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " intelligentAction " + sds.getAction() + "time "
                    + sds.getTime());

            // A new formatter is built for every record with the default time zone.
            // SimpleDateFormat is not thread-safe, so keeping it local avoids sharing one
            // instance.
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setTimeZone(TimeZone.getDefault());

            AXLog.e("wzytest", " 保存开锁记录格式化时间： " + f.format(sds.getT() * 1000L) + " T:" + temp.getLong("t"));
            // A non-zero t is treated as seconds and multiplied by 1000 for the formatter; t = 90
            // formats as one and a half minutes after the epoch in the local zone. Only t == 0
            // falls back to the "time" string, which is read only in that case.
            if (sds.getT() != 0L) {
                sds.setTime(f.format(sds.getT() * 1000L));
            } else {
                sds.setTime(temp.getString("time"));
            }

            //"REMOTE_CLOSE":关闭（系统时远程操作） "REMOTE_OPEN":打开（系统时远程操作）
            //"LOCAL_CLOSE":关闭（本地离开时）     "LOCAL_OPEN":打开（本地到达时）
            if (UtilYF.StringValidity(TAG, TAG, sds.getAction())) {
                // Only these four action strings are saved. Any other action, even one passing
                // StringValidity, is parsed and dropped.
                if ("REMOTE_CLOSE".equals(sds.getAction()) ||
                        "REMOTE_OPEN".equals(sds.getAction()) ||
                        "LOCAL_CLOSE".equals(sds.getAction()) ||
                        "LOCAL_OPEN".equals(sds.getAction())) {
                    GlobalArea.SaveLockRecord(sds);
                }
            }

        }
        boolean ret = true;
        return ret;
    }


    /**
     * Builds the alarm settings from three mandatory integers and replaces the global alarm
     * parameters in GlobalArea.
     */
    public void PareAlarmParam(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        AlarmParame mAlarmParame = new AlarmParame();
        mAlarmParame.setEnalarm(jsonObject.getInt("enalarm"));/*是否使能报警*/
        mAlarmParame.setPrevideotime(jsonObject.getInt("prevideotime"));
        mAlarmParame.setVideotime(jsonObject.getInt("videotime"));
        GlobalArea.setAlarmParame(mAlarmParame);
    }

    /**
     * Small codes are narrowed with a char cast, which keeps the low 16 bits; 65537 becomes 1.
     * rate stays an int and amr a string. The result replaces the global audio parameters.
     */
    public void PareAudioParam(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        AudioParame mAlarmParame = new AudioParame();
        mAlarmParame.setType((char) jsonObject.getInt("type"));
        mAlarmParame.setInput((char) jsonObject.getInt("input"));
        mAlarmParame.setRate(jsonObject.getInt("rate"));
        mAlarmParame.setAdpcm((char) jsonObject.getInt("adpcm"));
        mAlarmParame.setMp2((char) jsonObject.getInt("mp2"));
        mAlarmParame.setMp2((char) jsonObject.getInt("mp2"));
        mAlarmParame.setAmr(jsonObject.getString("amr"));
        GlobalArea.setAudioParame(mAlarmParame);
    }

    /**
     * The char casts also apply to the x and y positions, so values must lie in 0..65535 to pass
     * through unchanged; -1 becomes 65535. color remains a full int.
     */
    public void PareOSDParam(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        OSD osd = new OSD();
        osd.setEntime((char) jsonObject.getInt("entime"));
        osd.setFormat((char) jsonObject.getInt("format"));
        osd.setEntext((char) jsonObject.getInt("entext"));
        osd.setText(jsonObject.getString("text"));
        osd.setX((char) jsonObject.getInt("x"));
        osd.setY((char) jsonObject.getInt("y"));
        osd.setColor(jsonObject.getInt("color"));
        GlobalArea.setOSD(osd);
    }

    public void PareStreamParam(String json, int nstream) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        StreamParame mStreamParame = new StreamParame();
        mStreamParame.setType((char) jsonObject.getInt("type"));
        mStreamParame.setSize((char) jsonObject.getInt("size"));
        mStreamParame.setFps((char) jsonObject.getInt("fps"));
        mStreamParame.setBits(jsonObject.getInt("bits"));
        mStreamParame.setGoip(jsonObject.getInt("goip"));
        mStreamParame.setQuality((char) jsonObject.getInt("quality"));
        mStreamParame.setRollover(jsonObject.getInt("rollover"));
        // nstream picks the destination: 0 for the main stream, 1 for the sub stream. Any other
        // value parses the object but stores nothing.
        if (nstream == 0) GlobalArea.setMainStreamParame(mStreamParame);
        else if (1 == nstream) GlobalArea.setSubStreamParame(mStreamParame);
    }

    /**
     * All nine keys are required. The parsed settings replace the global Wi-Fi parameters in one
     * step at the end.
     */
    public void PareWifiParam(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        WifiParame mWifiParame = new WifiParame();
        mWifiParame.setType((char) jsonObject.getInt("type"));
        mWifiParame.setIp(jsonObject.getString("ip"));
        mWifiParame.setMask(jsonObject.getString("mask"));

        mWifiParame.setMac(jsonObject.getString("mac"));
        mWifiParame.setGate(jsonObject.getString("gate"));
        mWifiParame.setSsid(jsonObject.getString("ssid"));
        mWifiParame.setSecurity(jsonObject.getInt("security"));
        mWifiParame.setKey(jsonObject.getString("key"));

        GlobalArea.setWifiParame(mWifiParame);
    }

    /**
     * The JSON key "bindPhone" fills the bound telephone field; ckdev is narrowed to char and zone
     * kept as an int.
     */
    public void PareUser360Info(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        User360Info u360 = new User360Info();
        u360.setAccount(jsonObject.getString("account"));
        u360.setNiname(jsonObject.getString("niname"));
        u360.setCkdev((char) jsonObject.getInt("ckdev"));
        u360.setZone(jsonObject.getInt("zone"));
        u360.setBindTel(jsonObject.getString("bindPhone"));
        u360.setWechat(jsonObject.getString("wechat"));
        GlobalArea.setUser360Info(u360);
    }

    /**
     *   -1 服务物理地址无效错误
     *    0 成功
     *
     * @param json
     * @return
     * @throws JSONException
     */
    public int PareSvrInfo(String json) throws JSONException {
        // The result starts at -1 and becomes 0 only when the JSON passes StringValidity, topSvr
        // is non-null, and the resolved login address is valid with a port of at least 10. Every
        // other path logs and returns -1; JSON errors are thrown instead.
        int i = -1;
        if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), json)) {
            JSONObject jsonObject = new JSONObject(json);
            String LoginSvr = jsonObject.getString("sub");
            // The domain is kept as received in EnvBuffer.workSvrDomain, while GlobalArea.LoginSvr
            // receives the resolved IP. The first log line therefore still shows the previous
            // LoginSvr.
            EnvBuffer.workSvrDomain = LoginSvr;/*解析出来 域名*/
            GlobalArea.LoginPort = jsonObject.getInt("port");//解析端口
            UtilYF.Log(UtilYF.SeriousError, "sdkreg" + TAG,
                    UtilYF.getLineInfo() +
                            " GlobalArea.LoginSvr " + GlobalArea.LoginSvr +
                            " EnvBuffer.workSvrDomain " + EnvBuffer.workSvrDomain);
            // The resolved address must be in place before the initialisation thread below reads
            // GlobalArea.LoginSvr.
            GlobalArea.LoginSvr = Tools.fromDomainGetIp(LoginSvr);
            UtilYF.Log(UtilYF.SeriousError, "sdkreg" + TAG,
                    UtilYF.getLineInfo() +
                            " GlobalArea.LoginSvr " + GlobalArea.LoginSvr);


            // A valid short id starts native initialisation on a background thread with the
            // current login server, port, user, password and phone id. It then broadcasts requests
            // to start the UDP service and UDP keep-alive.
            GlobalArea.fromSvrGetID = jsonObject.getString("shortid");//解析短id
            //启动服务

            if (UtilYF.StringValidity(TAG, TAG, GlobalArea.fromSvrGetID)) {
                UtilYF.Log(UtilYF.SeriousError, "udp" + TAG, UtilYF.getLineInfo() +
                        "-------GlobalArea.fromSvrGetID:" +
                        GlobalArea.fromSvrGetID + "  start udp service  SSSSSSSSSSSSSSSSSSSSSSSS");
                SendBroadcast mInSendBroadcast = SendBroadcast.getInstance();

                // start() returns immediately, so both broadcasts below are sent without waiting
                // for InitJniSysteamParam to finish.
                new Thread() {
                    public void run() {
                        ClientSupportSvr.InitJniSysteamParam(GlobalArea.LoginSvr, GlobalArea.LoginPort,
                                GlobalArea.LoginUser, GlobalArea.LoginPassword, GlobalArea.getPhoneID());
                    }

                }.start();
                //激活UDP服务
                mInSendBroadcast.sendBroadcastAPI(BroadcastType.B_StartUDPService_REQ,
                        BroadcastType.I_StartUDPService, "YES");
                //开启UDP 保活处理模块
                mInSendBroadcast.sendBroadcastAPI(BroadcastType.B_StartUDPAlive_REQ,
                        BroadcastType.I_StartUDPAlive, "YES");
            }

            // The EnvBuffer work server and port are overwritten whenever topSvr is non-null, even
            // when the address or port check below fails.
            if (GlobalArea.topSvr != null) {
                EnvBuffer.workSvr = GlobalArea.LoginSvr;/*解析出来 ip*/
                EnvBuffer.workPort = GlobalArea.LoginPort;
                if (UtilYF.StringValidity(TAG, TAG, GlobalArea.LoginSvr) &&
                        GlobalArea.LoginPort >= 10
                        ) {
                    UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() +
                            " EnvBuffer.mainSvr  " + EnvBuffer.mainSvr +
                            " GlobalArea.LoginSvr " + GlobalArea.LoginSvr +
                            " GlobalArea.LoginPort " + GlobalArea.LoginPort);
                    i = 0;
                } else {
                    UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() +
                            " GlobalArea.LoginSvr  " + GlobalArea.LoginSvr +
                            " GlobalArea.LoginPort " + GlobalArea.LoginPort
                    );
                }
            } else {
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() +
                        " GlobalArea.LoginSvr  " + GlobalArea.LoginSvr +
                        " GlobalArea.LoginPort " + GlobalArea.LoginPort
                );
            }
        } else {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() +
                    " PareSvrInfo " + " json is NULL  "
            );
        }
        return i;
    }

    /**
     * Chooses how to reach a device, in priority order, and stores the result in PUANetInfoList.
     * LAN: the device's WAN IP equals the local WAN IP and the LAN IPs share a segment. Direct
     * TCP: the device reports a global or UPnP network, a WAN IP over seven characters and a TCP
     * port above 256. Local TCP: the local NAT meets the same kind of test with port mapping set
     * to 1. Otherwise: server forwarding.
     */
    private void AnalysisConnectMode(PUANetInfo pua) {
        NatInfo natInfo = new NatInfo();
        // The local NAT state is read from GlobalArea into a fresh NatInfo before any comparison.
        natInfo.setNatInfo(GlobalArea.getNatInfo());

        if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), pua.getWanIp())
                && pua.getWanIp().equals(natInfo.getWanIp()) && NetTools.YFSameNetworkSegment(pua.getLanIp(), natInfo.getLanIp())) {
            /*优先级第一 同一局域网*/
            pua.setPlayMode(DevUtil.ConnectMode.LANC);
        } else if (((pua.getNetType() == PUA_NET_TYPE.PNT_Global) ||
                (pua.getNetType() == PUA_NET_TYPE.PNT_UPNP))
                && pua.getWanIp().length() > 7 && pua.getTcpPort() > 256) {
            /*优先级第二 设备本身就是全球P网*/
            pua.setPlayMode(DevUtil.ConnectMode.TCPC);
        } else if (((natInfo.getNatType() == PUA_NET_TYPE.PNT_Global) ||
                (natInfo.getUpnp() == PUA_NET_TYPE.PNT_UPNP))
                && natInfo.getWanIp().length() > 7 && natInfo.getvTcpPort() > 256
                && natInfo.getTcpPortMap() == 1) {
            pua.setPlayMode(DevUtil.ConnectMode.TCPS);/*优先级第三 端口映射*/
        } else {
            pua.setPlayMode(DevUtil.ConnectMode.FWD);/*优先级最低 服务转发*/
        }
        PUANetInfoList.setPUANetInfoList(pua);
    }

    /*解析PUAInfo*/
    private void AnalysisConnectModeAXV2(PUANetInfo pua) {
        // Uses the same priority order as AnalysisConnectMode. This version clears the NatInfo
        // before filling it and checks the local WAN IP for null before measuring its length.
        NatInfo natInfo = new NatInfo();
        natInfo.clearNatInfo();
        natInfo.setNatInfo(GlobalArea.getNatInfo());
        // The branches are checked in order and are exclusive. A device that qualifies for several
        // modes gets the first; a same-LAN device with a global address and TCP port 8000 still
        // gets LANC.
        if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), pua.getWanIp())
                && pua.getWanIp().equals(natInfo.getWanIp()) && NetTools.YFSameNetworkSegment(pua.getLanIp(), natInfo.getLanIp())) {
            /*优先级第一 同一局域网*/
            pua.setPlayMode(DevUtil.ConnectMode.LANC);
        } else if (((pua.getNetType() == PUA_NET_TYPE.PNT_Global) ||
                (pua.getNetType() == PUA_NET_TYPE.PNT_UPNP))
                && pua.getWanIp().length() > 7 && pua.getTcpPort() > 256) {
            /*优先级第二 设备本身就是全球P网*/
            pua.setPlayMode(DevUtil.ConnectMode.TCPC);
        } else if (((natInfo.getNatType() == PUA_NET_TYPE.PNT_Global) ||
                (natInfo.getUpnp() == PUA_NET_TYPE.PNT_UPNP))
                && natInfo.getWanIp() != null && natInfo.getWanIp().length() > 7 && natInfo.getvTcpPort() > 256
                && natInfo.getTcpPortMap() == 1) {
            pua.setPlayMode(DevUtil.ConnectMode.TCPS);/*优先级第三 端口映射*/
        } else {
            pua.setPlayMode(DevUtil.ConnectMode.FWD);/*优先级最低 服务转发*/
        }
        PUANetInfoList.setPUANetInfoList(pua);
    }

    /**
     * 解析设备时间
     *
     * @param parm
     * @return
     */
    public String pareMakeTime(String parm, String devID) {
        /*设备时钟*/
        String s;
        // Returns the "lastModified" text from the nested run-state object, or an empty string
        // when parm is "error" or parsing fails. On success it also replaces GlobalArea's run
        // state for devID and broadcasts a run-state update.
        SendBroadcast mBroadcast = SendBroadcast.getInstance();
        if ("error".equals(parm)) {
            s = "";//json解析失败
        } else {
            // Cuts the nested object out of the message. The start skips the quoted key plus three
            // more characters, and the end drops the last two characters of parm. With the
            // 10-character quoted key at index 1, the object starts at index 14; a missing key
            // gives -1 and a start of 12. Offsets past the end throw
            // StringIndexOutOfBoundsException, which the handler below does not catch.
            String tmp = parm.substring(parm.indexOf("\"runstate\"") + 3 + "\"runstate\"".length(), parm.length() - 2);

            try {
                JSONObject jsonObject = new JSONObject(tmp);
                s = jsonObject.getString("lastModified");

                RunState rs = new RunState();
                rs.setAlarm(jsonObject.getInt("alarm"));
                rs.setRecord(jsonObject.getInt("record"));
                rs.setSecret(jsonObject.getInt("secret"));
                rs.setSignal(jsonObject.getInt("signal"));
                rs.setConnectMode(jsonObject.getInt("connectMode"));/*如果是局域网内 就不是这个协议去R数据了*/
                rs.setDevID(devID);
                GlobalArea.setRunState(rs);
                mBroadcast.sendBroadcastAPI(BroadcastType.B_RunState_REQ, BroadcastType.I_RunState, "YES");
            } catch (JSONException ex) {
                ex.printStackTrace();
                s = "";
            }
        }
        return s;
    }

    /**
     * Ignores stunNatType and returns true for every input. The keep-alive decision in
     * parePUANetInfo therefore depends only on the UDP address and port.
     */
    private boolean isUseUdpConnectMode(int stunNatType) {
        boolean ret = false;
        ret = true;
        return ret;
    }

    /**
     * 解析公网地址信息
     *
     * @param parm
     * @return
     */
    public String parePUANetInfo(String parm, String devID) {
        // Returns an empty string on every path; its work is done through side effects. The
        // device's short id is registered, its UDP endpoint and any listed super nodes join the
        // keep-alive list, and a connect mode is chosen and stored.
        String s;
        SendBroadcast mBroadcast = SendBroadcast.getInstance();
        // null, "error", and messages shorter than 10 characters are rejected before any substring
        // offsets are computed.
        if ("error".equals(parm) || parm == null || parm.length() < 10) {
            s = "";//json解析失败
        } else {
            s = "";
            // Same extraction rule as pareMakeTime; the quoted key here is 12 characters, so the
            // object starts 15 characters after the key's index.
            String tmp = parm.substring(parm.indexOf("\"PUANETInfo\"") + 3 + "\"PUANETInfo\"".length(), parm.length() - 2);
            UtilYF.Log(UtilYF.KeyProcess, "sn" + TAG, UtilYF.getLineInfo() + "tmp PUANETInfo " + tmp);
            try {
                JSONObject jsonObject = new JSONObject(tmp);
                PUANetInfo PUA = new PUANetInfo();
                PUA.setDevID(devID);/*devID和设备返回的ID认为是一个东西*/

                int tmpudpPort = jsonObject.getInt("udpPort");
                PUA.setUdpPort(tmpudpPort);

                PUA.setWanIp(jsonObject.getString("wanIp"));
                // udpWanIp is required only when udpPort is positive. With port 0 the key may be
                // absent, and the UDP WAN IP keeps its default.
                if (tmpudpPort > 0) {
                    PUA.setUdpWanIp(jsonObject.getString("udpWanIp"));
                }

                PUA.setLanIp(jsonObject.getString("lanIp"));
                PUA.setNetType(jsonObject.getInt("netType"));
                PUA.setStunNatType(jsonObject.getInt("stunNatType"));
                PUA.setTcpPort(jsonObject.getInt("tcpPort"));
                PUA.setShortid(jsonObject.getString("shortid"));/*短id*/
                // Links the long device id to the server's short id. The keep-alive node below is
                // keyed by that short id.
                DevSvrIDList.setIdentifierFromSvrList(PUA.getDevID(), PUA.getShortid());
                /*记录通道1的 主UDP信息 对此UDP进行 hole UDP*/

                if (UtilYF.EffectiveIP(PUA.getUdpWanIp()) && PUA.getUdpPort() > 0
                        && isUseUdpConnectMode(PUA.getStunNatType())) {
                    // The device's own UDP endpoint becomes a keep-alive node with priority 9,
                    // stamped with the current time.
                    AliveNode node = new AliveNode();
                    node.setDevId(PUA.getShortid());/*使用短id进行UDP保活*/
                    node.setPriority(9);
                    node.setRemoteIP(PUA.getUdpWanIp());
                    node.setRemotePort(PUA.getUdpPort());
                    node.setUpdateTime(System.currentTimeMillis());
                    UtilYF.Log(UtilYF.SeriousError, "sn" + TAG, UtilYF.getLineInfo()
                            + "  ************************************************** ");
                    UDPKeepAlive.setAliveNodeList(node);
                } else {
                    UtilYF.Log(UtilYF.SeriousError, "sn" + TAG, UtilYF.getLineInfo()
                            + "  PUA.getStunNatType()  " + PUA.getStunNatType());
                }

                // The connect mode is chosen after the keep-alive registration.
                // AnalysisConnectMode also stores PUA in PUANetInfoList.
                AnalysisConnectMode(PUA);
                /*解析远程超级节点*/
                int i = 0;
                String superNodeContent;
                // "count" gives how many super-node entries follow under keys "tag0", "tag1" and
                // so on; count 2 reads tag0 and tag1. A missing tag key throws and ends the loop,
                // leaving earlier nodes registered.
                int superNodeCount = jsonObject.getInt("count");
                while (superNodeCount > 0) {
                    superNodeContent = jsonObject.getString("tag" + i);
                    UtilYF.Log(UtilYF.SeriousError, "sn" + TAG,
                            UtilYF.getLineInfo() + " tag+i " + "tag" + i + "  superNodeContent  " + superNodeContent);

                    if (UtilYF.StringValidity(TAG, TAG, superNodeContent)) {
                        String[] content = superNodeContent.split("%");
                        if (content.length == 3 && UtilYF.StringValidity(TAG, TAG, content)) {
                            String uniqueIdentfier = content[0];
                            String udpWanIP = content[1];
                            int udpPort = Integer.valueOf(content[2]);
                            if (UtilYF.EffectiveIP(udpWanIP) && udpPort > 0) {
                                AliveNode node = new AliveNode();
                                node.setDevId(uniqueIdentfier);
                                node.setPriority(9);
                                node.setRemoteIP(udpWanIP);
                                node.setRemotePort(udpPort);
                                node.setUpdateTime(System.currentTimeMillis());
                                UtilYF.Log(UtilYF.SeriousError, "sn" + TAG, UtilYF.getLineInfo()
                                        + "  ************************************************** ");
                                UDPKeepAlive.setAliveNodeList(node);/*用于UDP保活使用 设备ID使用短ID*/
                                // Each accepted super node is also recorded against the device's
                                // short id, linking the device to that node's identifier.
                                DevSuperNodeInfo devSuperNodeInfo = new DevSuperNodeInfo();
                                devSuperNodeInfo.setDevID(PUA.getShortid());/*这里使用短ID*/
                                devSuperNodeInfo.setUniqueIdentfier(uniqueIdentfier);
                                if (!DevSuperNodeTable.setDevSuperNodeInfoList(devSuperNodeInfo)) {
                                }
                            } else {
                                UtilYF.Log(UtilYF.SeriousError, TAG,
                                        UtilYF.getLineInfo() + "  udpWanIP  " + udpWanIP + "  udpPort " + udpPort);
                            }
                        }
                    }
                    i++;
                    superNodeCount--;
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                s = "";
            }
        }
        return s;
    }
/*-------------------------------------写入缓存表------------------------------------------------*/

    /**
     * 解析D360SD 目录
     *
     * @param content
     * @throws JSONException
     */
    public void jsonD360SDFileListList(String content) throws JSONException {
        // Appends one directory or file entry per element to D360SDList. Entries with an invalid
        // name are dropped; isDir, restCount and currentDir are taken as given.
        JSONArray array = new JSONArray(content);

        /*             JSONArray 数组中 存放JsonObject对象         */
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);

            D360SDDirFileInfo iDevice = new D360SDDirFileInfo();
            iDevice.setIsDir(temp.getInt("isDir"));
            iDevice.setName(temp.getString("name"));

            iDevice.setRestCount(temp.getInt("restCount"));
            iDevice.setCurrentDir(temp.getString("currentDir"));
            // Nothing here clears D360SDList, so entries from earlier calls remain alongside the
            // new ones.
            if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), iDevice.getName())) {
                D360SDList.setD360SDDirFileList(iDevice);
            }
        }
    }

    /**
     * 解析D360SD 视频文件
     *
     * @param content
     * @throws JSONException
     */
    public void jsonD360SDRecordFileList(String content) throws JSONException {
        // Groups consecutive records with the same "currentDate" into one D360PlayBackFileInfo,
        // holding a count and a file list. Each group is appended to D360SDPlaybackList when the
        // date changes, and the last group after the loop. Records must arrive ordered by date for
        // each date to form a single group.
        UtilYF.Log(UtilYF.KeyProcess, "RECL" + TAG, UtilYF.getLineInfo() +
                "content " + " " + content);
        JSONArray array = new JSONArray(content);
        String currentDate = "", tmpCurrentDate = "";
        int i = 0, count = 0;
        boolean ret = false;
        /*             JSONArray 数组中 存放JsonObject对象         */
        D360PlayBackFileInfo iDevice = null;
        List<OneDayRecordInfo> list = null;
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "array.length()  " + array.length());
        for (i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);

            OneDayRecordInfo node = new OneDayRecordInfo();

            currentDate = temp.getString("currentDate");
            node.setFileName(temp.getString("name"));
            node.setStartTime(temp.getString("startTime"));
            node.setEndTime(temp.getString("endTime"));
            // The first record opens the first group. A record with an empty file name or start
            // time opens a group with count 0 and no file list.
            if (i == 0) {
                list = new ArrayList<>();
                tmpCurrentDate = currentDate;/*第一条数据 判断解析是否合法*/
                if (!("").equals(node.getFileName()) &&
                        !("").equals(node.getStartTime()) &&
                        !("").equals(node.getFileName())
                        ) {
                    count = 1;
                    iDevice = new D360PlayBackFileInfo(tmpCurrentDate, count, list);
                    if (list != null) list.add(node);
                } else {
                    count = 0;
                    iDevice = new D360PlayBackFileInfo(tmpCurrentDate, count, null);
                }
            } else {/*以后的数据 正确从这里解析 最后一条数据解析 放在循环外面*/
                if (UtilYF.StringValidity(TAG, TAG, currentDate)) {
                    // Example: dates A, A, B. Group A reaches count 2 and is appended when B
                    // arrives; group B, with count 1, is appended after the loop.
                    if (tmpCurrentDate.equals(currentDate)) {/*日期一样 只增加count */
                        count++;
                        if (list != null) list.add(node);
                    } else {
                        // setCount runs before the group is stored, so the stored count covers
                        // every record of that date.
                        iDevice.setCount(count);/*记录当前日期 从新校正 当前数量*/
                        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
                                + "record File count  " + iDevice.getCount());
                        D360SDPlaybackList.setD360SDPlaybackList(iDevice);
                        tmpCurrentDate = currentDate;
                        if (!("").equals(node.getFileName()) &&
                                !("").equals(node.getStartTime()) &&
                                !("").equals(node.getFileName())
                                ) {/*日期不一样 初始化当前数量 且赋值*/
                            count = 1;/*具备一条日期 有效回放数据条目*/

                            list = new ArrayList<>();
                            iDevice = new D360PlayBackFileInfo(tmpCurrentDate, count, list);
                            if (list != null) list.add(node);
                        } else {
                            count = 0;
                            iDevice = new D360PlayBackFileInfo(tmpCurrentDate, count, null);
                        }
                    }
                } else {
                    // An invalid date on any record after the first stops parsing with ret false.
                    // Groups appended earlier stay, but the open group is not stored after the
                    // loop.
                    UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() +
                            "  currentDate is error " + " " + " cont:  " + currentDate);
                    ret = false;
                    break;
                }
            }
            ret = true;
        }
        // The final group is stored only when at least one record was read and the loop did not
        // break. An empty array stores nothing.
        if (i >= 1 && ret && iDevice != null) {
            //最后一条数据 写入到录像列表
            iDevice.setCount(count);/*记录当前日期  从新校正 当前数量  */
            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
                    + "record File count  " + iDevice.getCount());
            D360SDPlaybackList.setD360SDPlaybackList(iDevice);
        }
        // Logs every group in the playback list, including any left from earlier calls, since the
        // list is not cleared here.
        for (int m = 0; m < D360SDPlaybackList.getD360SDPlaybackListLength(); m++) {
            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() +
                    "record File count  "
                    + D360SDPlaybackList.getD360SDPlaybackListNode(m).getCount()
                    + " D360SDPlaybackList.getD360SDPlaybackListNode(m)" +
                    " current date " + D360SDPlaybackList.getD360SDPlaybackListNode(m).getCurrentDate());
        }
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "content  ");
    }

    /**
     * 解析d360 录像视频信息
     *
     * @param tmp
     * @return
     */
    public String D360RecordVideoFileInfo(String tmp) {
        // Returns an empty string whether parsing succeeds or fails. On success the video file
        // details replace the global value; on failure the previous value stays.
        String s;
        try {
            JSONObject jsonObject = new JSONObject(tmp);
            D360VideoFileInfo dvf = new D360VideoFileInfo();
            dvf.setFilelen(jsonObject.getInt("filelen"));
            dvf.setFps(jsonObject.getInt("fps"));
            dvf.setScale(jsonObject.getInt("scale"));
            dvf.setWidth(jsonObject.getInt("width"));
            dvf.setHeight(jsonObject.getInt("height"));
            GlobalArea.setD360VideoFileInfo(dvf);
            s = "";
        } catch (JSONException ex) {
            ex.printStackTrace();
            s = "";
        }
        return s;
    }

    /**
     * 解析D360主机录像
     *
     * @param content
     * @param type
     * @throws JSONException
     */
    public void pareD360SDRecRecordList(String content, String type) throws JSONException {
        // Each element becomes a RecorListInfo whose start and end times are read as longs.
        JSONArray array = new JSONArray(content);
        /*             JSONArray 数组中 存放JsonObject对象         */
        for (int i = 0; i < array.length(); i++) {
            JSONObject temp = (JSONObject) array.get(i);

            RecorListInfo iDevice = new RecorListInfo();
            iDevice.setStartTime(temp.getLong("startTime"));
            iDevice.setEndTime(temp.getLong("endTime"));

            // type selects the target list: "CUR", "ADD" or "DEL". Any other value, or one failing
            // StringValidity, parses every element and stores none.
            if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), type)) {
                if (type.equals("CUR")) {
                    D360SDPlaybackList.setD360SDPlaybackCurrentList(iDevice);
                } else if (type.equals("ADD")) {
                    D360SDPlaybackList.setD360SDPlaybackAddList(iDevice);
                } else if (type.equals("DEL")) {
                    D360SDPlaybackList.setD360SDPlaybackDelList(iDevice);
                }
            }

        }
        if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), type)) {
            if (type.equals("CUR")) {
                UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
                        + "D360SDPlaybackList.getD360SDPlaybackCurrentListLength()  " +
                        D360SDPlaybackList.getD360SDPlaybackCurrentListLength());
            } else if (type.equals("ADD")) {
                UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() +
                        "D360SDPlaybackList.getD360SDPlaybackAddListLength()  " +
                        D360SDPlaybackList.getD360SDPlaybackAddListLength());
            } else if (type.equals("DEL")) {
                UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() +
                        "D360SDPlaybackList.getD360SDPlaybackDelListLength()  " +
                        D360SDPlaybackList.getD360SDPlaybackDelListLength());
            }
        }
    }

    /**
     * 解析云录 公网地址信息
     *
     * @param parm
     */
    public void pareMULSIGPuaInfo(String parm) throws JSONException {
        // The device id comes from the JSON itself, and no short-id or keep-alive registration
        // happens, unlike parePUANetInfo. The parsed info goes straight to
        // AnalysisConnectModeAXV2, which stores it with a connect mode. JSON errors are caught and
        // logged here.
        String tmp = parm.substring(parm.indexOf("\"PUANETInfo\"") + 3 + "\"PUANETInfo\"".length(), parm.length() - 2);
        try {
            JSONObject jsonObject = new JSONObject(tmp);
            PUANetInfo PUA = new PUANetInfo();

            PUA.setDevID(jsonObject.getString("devID"));
            PUA.setWanIp(jsonObject.getString("wanIp"));
            PUA.setLanIp(jsonObject.getString("lanIp"));
            PUA.setP2pSvr(jsonObject.getString("p2pServer"));

            PUA.setNetType(jsonObject.getInt("netType"));
            PUA.setTcpPort(jsonObject.getInt("tcpPort"));
            PUA.setUdpPort(jsonObject.getInt("udpPort"));
            /*解析连接模式*/
            AnalysisConnectModeAXV2(PUA);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /*
     * 以下是智能家居
     * */
    public void pareSmartDeviceState(String parm) throws JSONException {
        // Reads the four state samples as longs and exdata as a string, prints the state with a
        // fixed tag, then replaces the global smart-device state. A JSON error is caught and
        // logged, leaving the previous state in place.
        String tmp = parm.substring(parm.indexOf("\"SmartDeviceState\"") + 3 + "\"SmartDeviceState\"".length(), parm.length() - 2);
        try {
            JSONObject jsonObject = new JSONObject(tmp);
            SmartDeviceState sds = new SmartDeviceState();
            sds.setSmartID(jsonObject.getString("id"));
            sds.setSample0(jsonObject.getLong("st0"));
            sds.setSample1(jsonObject.getLong("st1"));
            sds.setSample2(jsonObject.getLong("st2"));
            sds.setSample3(jsonObject.getLong("st3"));
            sds.setExdata(jsonObject.getString("exdata"));

            sds.print("SmartHomeJavapareSmartDeviceState");
            GlobalArea.setSmartDeviceState(sds);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Static flag that limits the PUA update interruption in pareP2PNatInfo to the first
     * successful STUN result. Nothing in this class resets it.
     */
    private static boolean firstReciveStun = false;

    /**
     * 解析UDP 12管道信息
     *
     * @param parm
     * @return
     */
    public String pareP2PNatInfo(String parm) {
        // Stores the client's own UDP WAN address and port from the STUN response in GlobalArea,
        // then broadcasts that UDP info changed. It returns an empty string in every case.
        SendBroadcast mBroadcast = SendBroadcast.getInstance();
        String s;
        if ("error".equals(parm)) {
            s = "";//json解析失败
        } else {
            // The quoted key here is 12 characters, so the nested object starts 15 characters
            // after its index, and the last two characters of parm are dropped.
            String tmp = parm.substring(parm.indexOf("\"UdpNatInfo\"") + 3 + "\"UdpNatInfo\"".length(), parm.length() - 2);

            try {
                JSONObject jsonObject = new JSONObject(tmp);
                String wanIP = jsonObject.getString("wanip");
                int udpPort = jsonObject.getInt("udpport");
                GlobalArea.setUdpPUAInfo(wanIP, udpPort);

                UtilYF.Log(UtilYF.KeyProcess, "sn" + TAG, UtilYF.getLineInfo()
                        + " ---------- Client Api get  udp wanIP  " + wanIP + " udpPort " + udpPort);
                // Only the first successful parse interrupts PUANetInfoList's update routine.
                // Later responses only update GlobalArea and broadcast.
                if (firstReciveStun == false) {
                    firstReciveStun = true;
                    UtilYF.Log(UtilYF.KeyProcess, "UdpTagSN" + TAG,
                            UtilYF.getLineInfo() + "get stun udp wanIp:  " + wanIP + " udp port " + udpPort);
                    PUANetInfoList.interruptPuaNetInfoUpdateFun();
                }
                mBroadcast.sendBroadcastAPI(BroadcastType.B_NotifyUpdateUDPInfo_REQ,
                        BroadcastType.I_NotifyUpdateUDPInfo, "YES");/*发广播 用于设置*/
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 把VPN 打洞地址更新到 UDP保活列表中
     *
     * @param parm
     * @return
     */
    public int pareUpdateHoleAddress(String parm) {
        // Returns 0 once the hole address is applied and -1 on a JSON error. The peer's new UDP
        // endpoint updates both the keep-alive list and the PUA info for devid. It is also
        // recorded as a UDP-mode entry stamped with the current time.
        int ret = -1;
        String tmp = parm.substring(parm.indexOf("\"UpdateHole\"") + 3 + "\"UpdateHole\"".length(), parm.length() - 2);

        try {
            JSONObject jsonObject = new JSONObject(tmp);
            String wanIP = jsonObject.getString("wanIP");
            String devid = jsonObject.getString("devID");
            String msgType = jsonObject.getString("msgType");
            // The anonymous thread below captures this final copy of devid.
            final String tmpDevid = devid;
            int udpPort = jsonObject.getInt("udpport");
            UtilYF.Log(UtilYF.SeriousError, "UdpTagSN" + TAG + "hole", UtilYF.getLineInfo() +
                    "pareUpdateHoleAddress msgType:" + msgType + " devid " + devid + " wanIP  " + wanIP + " udpPort " + udpPort);
            UDPKeepAlive.updateAliveNodeInfo(devid, wanIP, udpPort);
            PUANetInfoList.updatePUANatUdpInfo(devid, wanIP, udpPort);

            /*增加Udp打洞列表*/
            DevUdpModeInfo node = new DevUdpModeInfo();
            node.setDevID(devid);
            node.setPeerIP(wanIP);
            node.setPeerPort(udpPort);
            node.setMsgType(msgType);
            node.setUpdateMills(System.currentTimeMillis());
            if (!UDPKeepAlive.setDevUdpModeInfoList(node)) {
            }
            // The hole response is sent on its own thread, so this method returns without waiting
            // for it; ret is set to 0 before the send completes.
            new Thread() {
                public void run() {
                    UDPKeepAlive.sendHoleResp(tmpDevid);/*发送回应*/
                }
            }.start();
            ret = 0;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * 超级节点 给VPN设备回复超级节点失败
     *
     * @param parm
     * @return
     */
    public int pareNotifySCSNFail(String parm) {
        // Removes the failed super node for devid from DevSuperNodeTable, then sends the failure
        // response on a new thread. Returns 0 after starting the thread, or -1 on a JSON error.
        int ret = -1;
        String tmp = parm.substring(parm.indexOf("\"NotifySCSNFail\"") + 3 + "\"NotifySCSNFail\"".length(), parm.length() - 2);

        try {
            JSONObject jsonObject = new JSONObject(tmp);
            String devid = jsonObject.getString("devID");
            String superNode = jsonObject.getString("superNodeID");
            DevSuperNodeTable.deleteSCSNDisconnectDevUdpModeInfo(devid, superNode);/*删除失败节点*/

            // The names are swapped relative to their contents: tmpDevid holds the super-node id
            // and tmpSC the device id. They are passed in that order to sendSCSNFailResp.
            final String tmpDevid = superNode;
            final String tmpSC = devid;

            new Thread() {/* 命令SC继续UDP握手 重新找新的超级节点*/
                public void run() {
                    UDPKeepAlive.sendSCSNFailResp(tmpDevid, tmpSC);
                }
            }.start();
            ret = 0;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * 返回更新数据表表格时间
     *
     * @param parm
     * @return
     */
    public String pareBackUpdateTime(String parm) {
        // Stores the update time text and its numeric id in YFData's static fields. The return
        // value is an empty string in every case.
        String s;
        if ("error".equals(parm)) {
            s = "";//json解析失败
        } else {
            String tmp = parm.substring(parm.indexOf("\"QueryUpdateTime\"") + 3 + "\"QueryUpdateTime\"".length(), parm.length() - 2);

            try {
                JSONObject jsonObject = new JSONObject(tmp);
                // The two assignments are separate, so a missing "id" key leaves the new time
                // stored next to the old id.
                YFData.backDataBackTime = jsonObject.getString("updateTime");
                YFData.backUpdateTimeId = jsonObject.getLong("id");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 电力设备状态
     *
     * @param parm
     * @param devID
     */
    public void pareElectricState(String parm, String devID) {
        // Parses the phase currents, temperatures, leftover current, signal and smart id into one
        // ElectricDeviceState. The result replaces the global value only if every key was read.
        if ("error".equals(parm)) {
            // json解析失败
        } else {
            // The quoted key here is 21 characters, so the nested object starts 24 characters
            // after the key's index.
            String tmp = parm.substring(parm.indexOf("\"electricDeviceState\"") + 3 + "\"electricDeviceState\"".length(), parm.length() - 2);
            UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "pareElectricState tmp pareMakeTime " + tmp);

            ElectricDeviceState rs = new ElectricDeviceState();

            try {
                JSONObject jsonObject = new JSONObject(tmp);
                rs.setAPhaseCurrent(jsonObject.getInt("ACurrent"));
                rs.setAPhaseTemperature(jsonObject.getInt("ATemperature"));
                rs.setBPhaseCurrent(jsonObject.getInt("BCurrent"));
                rs.setBPhaseTemperature(jsonObject.getInt("BTemperature"));
                rs.setCPhaseCurrent(jsonObject.getInt("CCurrent"));
                rs.setCPhaseTemperature(jsonObject.getInt("CTemperature"));
                rs.setLeftCurrent(jsonObject.getInt("leftCurrent"));
                rs.setTemperature(jsonObject.getInt("temperature"));
                rs.setSmartID(jsonObject.getString("smartID"));
                rs.setElectricSignal(jsonObject.getInt("signal"));

                GlobalArea.setElectricDeviceState(rs);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /*  消息通知相关配置*/
    public void pareSendMsg(String parm, String devID) {
        // Reads pre-alarm and alarm thresholds for phases A, B and C, the overall temperature and
        // the leftover current into one object. It replaces the global threshold record only if
        // every key is present; any missing key abandons the whole object.
        if ("error".equals(parm)) {
            // json解析失败
        } else {
            String tmp = parm.substring(parm.indexOf("\"SendMessage\"") + 3 + "\"SendMessage\"".length(), parm.length() - 2);
            PreAlarm_AlarmThreshold rs = new PreAlarm_AlarmThreshold();

            try {
                JSONObject jsonObject = new JSONObject(tmp);
                rs.setPreAlarmTempA(jsonObject.getInt("preAlarmTempA"));
                rs.setPreAlarmTempB(jsonObject.getInt("preAlarmTempB"));
                rs.setPreAlarmTempC(jsonObject.getInt("preAlarmTempC"));

                rs.setPreAlarmTemp(jsonObject.getInt("preAlarmTemp"));
                rs.setPreAlarmCurrentA(jsonObject.getInt("preAlarmCurrentA"));
                rs.setPreAlarmCurrentB(jsonObject.getInt("preAlarmCurrentB"));
                rs.setPreAlarmCurrentC(jsonObject.getInt("preAlarmCurrentC"));
                rs.setPreAlarmCurrentLeft(jsonObject.getInt("preAlarmCurrentLeft"));

                rs.setAlarmTempA(jsonObject.getInt("alarmTempA"));
                rs.setAlarmTempB(jsonObject.getInt("alarmTempB"));
                rs.setAlarmTempC(jsonObject.getInt("alarmTempC"));
                rs.setAlarmTemp(jsonObject.getInt("alarmTemp"));
                rs.setAlarmCurrentA(jsonObject.getInt("alarmCurrentA"));
                rs.setAlarmCurrentB(jsonObject.getInt("alarmCurrentB"));
                rs.setAlarmCurrentC(jsonObject.getInt("alarmCurrentC"));
                rs.setAlarmCurrentLeft(jsonObject.getInt("alarmCurrentLeft"));
                rs.setSmartID(jsonObject.getString("smartID"));

                GlobalArea.setPreAlarm_AlarmThreshold(rs);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /*  电力数据历史纪录*/
    public void pareElectricAlarmInfo(String msg) {
        // Parses an array of electric history records cut out of msg, saving each through
        // GlobalArea. Both the message and the extracted text must pass StringValidity.
        if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
            String tmp = msg.substring(msg.indexOf("\"electric\"") + 3 + "\"electric\"".length(), msg.length() - 2);
            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, tmp)) {
                JSONArray array;
                try {
                    UtilYF.Log(UtilYF.KeyProcess, TAG + "Electric", UtilYF.getLineInfo() + " msg.length() " + msg.length());
                    array = new JSONArray(tmp);
                    UtilYF.Log(UtilYF.KeyProcess, TAG + "Electric", UtilYF.getLineInfo() + " ------ Count---- array.length() "
                            + array.length());
                    // A single ElectricDeviceMsgRecord is refilled and passed to
                    // saveElctricDeviceRecord on every iteration. Whatever the store keeps from
                    // one call must not depend on fields the next iteration overwrites.
                    ElectricDeviceMsgRecord rs = new ElectricDeviceMsgRecord();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject;
                        jsonObject = (JSONObject) array.get(i);

                        rs.setAPhaseCurrent(jsonObject.getInt("ACurrent"));
                        rs.setAPhaseTemperature(jsonObject.getInt("ATemperature"));
                        rs.setBPhaseCurrent(jsonObject.getInt("BCurrent"));
                        rs.setBPhaseTemperature(jsonObject.getInt("BTemperature"));
                        rs.setCPhaseCurrent(jsonObject.getInt("CCurrent"));
                        rs.setCPhaseTemperature(jsonObject.getInt("CTemperature"));
                        rs.setLeftCurrent(jsonObject.getInt("leftCurrent"));
                        rs.setTemperature(jsonObject.getInt("temperature"));
                        rs.setSmartID(jsonObject.getString("id"));
                        rs.setMsgid(jsonObject.getString("msgid"));
                        rs.setTime(jsonObject.getString("time"));
                        rs.setAlarmType(jsonObject.getInt("alarmType"));
                        GlobalArea.saveElctricDeviceRecord(rs);
                    }
                } catch (JSONException ex) {
                    UtilYF.Log(UtilYF.KeyProcess, TAG + "Electric", UtilYF.getLineInfo() + "JSONException  JSONException  JSONExceptionXXXXXX");
                    ex.printStackTrace();
                }
            } else {
                UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "SmartHomeGetCountData msg  is null");
            }
        }
    }

    /*防御组信息*/
    public void parePoliceDevListState(String msg) {
        // Replaces the SDK defence list with the entries in the "PoliceDevlist" array cut out of
        // msg.
        if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
            String tmp = msg.substring(msg.indexOf("\"PoliceDevlist\"") + 3 +
                    "\"PoliceDevlist\"".length(), msg.length() - 2);
            if (UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, tmp)) {
                JSONArray array;
                try {
                    array = new JSONArray(tmp);
                    UtilYF.Log(UtilYF.KeyProcess, TAG + "PoliceDevlist", UtilYF.getLineInfo() +
                            " ------ Count---- array.length() "
                            + array.length());
                    JSONObject jsonObject;
                    // The list is cleared before parsing. After a JSON error partway through, it
                    // holds only the entries read before the failure.
                    SDKPoliceDefenceEngine.cleanSDKPolicdDefenceInfoList();
                    for (int i = 0; i < array.length(); i++) {
                        jsonObject = (JSONObject) array.get(i);
                        SDKPolicdDefenceInfo sdkDefenceInfo = new SDKPolicdDefenceInfo();
                        // "cameraID" must be present, but a value failing StringValidity is stored
                        // as an empty string.
                        if (UtilYF.StringValidity(TAG, TAG, jsonObject.getString("cameraID"))) {
                            sdkDefenceInfo.setCmaeraID(jsonObject.getString("cameraID"));
                        } else {
                            sdkDefenceInfo.setCmaeraID("");
                        }
                        sdkDefenceInfo.setID(jsonObject.getString("ID"));
                        // Status 0 to 3 map to the four defence states. Any other status skips the
                        // entry through continue, so its "time" key is never read.
                        int state = jsonObject.getInt("status");
                        if (state == 0) {/*0 未处理*/
                            sdkDefenceInfo.setState(PolicdDefenceInfo.DefenceState.UNHANDLE);
                        } else if (state == 1) {/*1 同意*/
                            sdkDefenceInfo.setState(PolicdDefenceInfo.DefenceState.AGREE);
                        } else if (state == 2) {/*2 拒绝*/
                            sdkDefenceInfo.setState(PolicdDefenceInfo.DefenceState.REFUSE);
                        } else if (state == 3) {/*3 取消*/
                            sdkDefenceInfo.setState(PolicdDefenceInfo.DefenceState.CACEL);
                        } else {
                            continue;
                        }

                        sdkDefenceInfo.setTime(jsonObject.getString("time"));
                        SDKPoliceDefenceEngine.setSDKPolicdDefenceInfoList(sdkDefenceInfo);
                    }
                } catch (JSONException ex) {
                    UtilYF.Log(UtilYF.KeyProcess, TAG + "Electric", UtilYF.getLineInfo() + "JSONException  JSONException  JSONExceptionXXXXXX");
                    ex.printStackTrace();
                }
            } else {
                UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "SmartHomeGetCountData msg  is null");
            }
        }
    }

    /*获取分享设备信息*/
    public DeviceInfoResp pareSharedDeviceInfo(String parm) {
        // Returns null only for the literal "error". Otherwise it returns a DeviceInfoResp even
        // when parsing fails, holding whatever fields were set before the exception.
        DeviceInfoResp mLogInfo;
        if ("error".equals(parm)) {
            mLogInfo = null;//json解析失败
        } else {
            mLogInfo = new DeviceInfoResp();

            Log(KeyProcess, "DSI" + TAG, UtilYF.getLineInfo() + " pareSharedDeviceInfo " + parm);
            String tmp = parm.substring(parm.indexOf("\"SharedDeviceInfo\"") + 3 + "\"SharedDeviceInfo\"".length(), parm.length() - 2);

            try {
                JSONObject jsonObject = new JSONObject(tmp);
                mLogInfo.setDevID(jsonObject.getString("devID"));
                mLogInfo.setDevName(jsonObject.getString("devName"));
                mLogInfo.setCreationDate(jsonObject.getString("creationDate"));

                mLogInfo.setType(jsonObject.getInt("Type"));
                mLogInfo.setUsr(jsonObject.getString("owner"));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return mLogInfo;
    }

    /*报警日志信息*/
    public AlarmLogInfo pareAlarmLogInfo(String parm) {
        // Same contract as pareSharedDeviceInfo: null for "error", otherwise an AlarmLogInfo that
        // may be only partly filled.
        SendBroadcast mBroadcast = SendBroadcast.getInstance();
        AlarmLogInfo mLogInfo;
        if ("error".equals(parm)) {
            mLogInfo = null;//json解析失败
        } else {
            Log(KeyProcess, "DSI" + TAG, UtilYF.getLineInfo() +
                    " pareAlarmLogInfo " + parm);
            mLogInfo = new AlarmLogInfo();

            String tmp = parm.substring(parm.indexOf("\"LogNode\"") + 3 + "\"LogNode\"".length(), parm.length() - 2);
            try {
                JSONObject jsonObject = new JSONObject(tmp);
                mLogInfo.setDid(jsonObject.getInt("Did"));
                mLogInfo.setId(jsonObject.getInt("id"));
                mLogInfo.setTime(jsonObject.getLong("time"));
                mLogInfo.setOperate(jsonObject.getString("operate"));
                mLogInfo.setEi(jsonObject.getInt("Ei"));
                mLogInfo.setDi(jsonObject.getInt("Di"));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return mLogInfo;
    }

    /*获取分享设备List信息*/
    public DeviceShareInfo pareDeviceShareLogInfo(String parm) {
        // There is no "error" check. A DeviceShareInfo is returned whenever the substring step
        // succeeds, filled up to the first missing key.
        SendBroadcast mBroadcast = SendBroadcast.getInstance();
        DeviceShareInfo msShareInfo;
        msShareInfo = new DeviceShareInfo();
        Log(KeyProcess, "DSI" + TAG, " pareAlarmLogInfo " + parm);
        String tmp = parm.substring(parm.indexOf("\"DeviceShareNode\"") + 3 + "\"DeviceShareNode\"".length(), parm.length() - 2);
        try {
            JSONObject jsonObject = new JSONObject(tmp);
            msShareInfo.setDid(jsonObject.getInt("Did"));
            msShareInfo.setId(jsonObject.getInt("id"));
            msShareInfo.setTime(jsonObject.getLong("time"));
            msShareInfo.setUid(jsonObject.getInt("Uid"));
            msShareInfo.setDevID(jsonObject.getString("devID"));
            msShareInfo.setUser(jsonObject.getString("user"));
            msShareInfo.setPermission(jsonObject.getInt("permission"));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return msShareInfo;
    }

    /**
     * Reads ten string fields and passes them to the callback in a fixed order; with a null
     * callback the values are parsed and dropped. JSON errors are thrown before the callback runs,
     * and the normal result is 0.
     */
    public int jsonPare360DeviceUserInfo(String json, IDeviceDetailInfo instance)
            throws JSONException {
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " jsonPare360DeviceUserInfo json  " + json);
        int ret = 0;
        JSONObject jsonObject = new JSONObject(json);
        String devID = jsonObject.getString("devid");
        String atime = jsonObject.getString("atime");
        String locat = jsonObject.getString("Locat");
        String contact = jsonObject.getString("contact");
        String address = jsonObject.getString("address");
        String mobile = jsonObject.getString("mobile");

        String tel = jsonObject.getString("tel");
        String email = jsonObject.getString("email");
        String wechat = jsonObject.getString("wechat");
        String remark = jsonObject.getString("remark");

        // The callback is invoked synchronously on the caller's thread, after every field has been
        // read.
        if (instance != null) {
            instance.DeviceDetailInfo(devID, atime, locat, contact, address, mobile, tel, email, wechat, remark);
        }
        return ret;
    }
}
