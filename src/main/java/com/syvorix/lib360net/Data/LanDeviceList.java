/*
 * Keeps process-wide device lists as static ArrayLists, each guarded by its own lock object:
 * devices discovered on the local network, the local-network view list, the internet device view
 * list, self-learned zones, and a queue of SvrInfo entries. Setters merge nodes by device ID or
 * append them, and lookups search by ID or index under the same lock. A background thread started
 * by createLanDeviceOnlinThread wakes every 10000 ms. On each pass it drops discovered devices
 * whose refresh time has expired, then marks stale view-list entries and prunes them. It
 * broadcasts through SendBroadcast when the view list loses entries. Refresh times are strings
 * from UtilYF.getCurrentDateTime and are compared by UtilYF helpers.
 */
package com.syvorix.lib360net.Data;

import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.SvrInfo;
import com.sellavio.common.ZoneInfo;
import com.sellavio.util.AXLog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LanDeviceList {
    private static String TAG = "LanDeviceList";

    //锁（内网设备）
    private static String synLanDevLock = "LanDeviceListSyn";

    /**
     * Reference to the checker thread; interrupted by stopLanDeviceOnlneThread and cleared by that
     * thread itself when it exits.
     */
    private static Thread LanDeviceOnlinThread = null;
    /**
     * Stop flag polled by the checker loop: true ends the loop after the current pass, and run
     * sets it back to false when it starts.
     */
    private static boolean LanDeviceOnlinThreadState = false;

    /**
     * Devices seen on the local network, one node per devID; guarded by synLanDevLock and pruned
     * by checkDeviceOnlineState.
     */
    private static java.util.List<DiscoverDeviceNode> lanDeviceList = new ArrayList<DiscoverDeviceNode>();

    //锁（外网设备）
    public  static List<DevListInfo> internetDevViewList =  new ArrayList<DevListInfo>();
    /**
     * Lock object for internetDevViewList; every method in this class that reads or changes that
     * list synchronizes on it.
     */
    private static String synInternetViewDevlistLock = "InternetViewDevlistLockSyn";

    //锁（内网 viewService）
    public  static List<DevListInfo> lanDevViewList =  new ArrayList<DevListInfo>();
    /**
     * Lock object for lanDevViewList, also held by the checker thread while it marks and prunes
     * that list.
     */
    private static String synLanViewDevlistLock = "LanViewDevlistLockSyn";

    //锁（设备自学习的防区）
    public  static List<ZoneInfo> LearnZoneList =  new ArrayList<ZoneInfo>();
    private static String synLearnZoneListLock = "LearnZoneListLockSyn";

    //锁（指令：获取更新设备列表）
    public  static List<SvrInfo> getInternetDevList =  new ArrayList<SvrInfo>();
    private static String syngetInternetDevListLock = "getInternetDevListLockSyn";

    /**
     * Merges a node into the view list by devID. A match is updated in place through
     * UpdateDevListInfo and stamped with the current time and online state "1". A new ID appends
     * the given node itself. In both cases a "YES" list-state broadcast follows, while a null node
     * only logs.
     */
    public static void setLanViewDevList(DevListInfo node) {
        synchronized (synLanViewDevlistLock)
        {
            SendBroadcast msBroadcast = SendBroadcast.getInstance();
            boolean exits = false;
            boolean is_Send = false;
            if( (lanDevViewList != null) && (node != null)){
                for (int i = 0; i < lanDevViewList.size(); i++) {
                    if ((lanDevViewList.get(i).getDevID()).equals(node.getDevID())) {
                        exits = true;
                        is_Send = true;
                        if(is_Send){
                            lanDevViewList.get(i).UpdateDevListInfo( node);
                        }
                        // This stamp is what checkDeviceViewListOnlineState compares against its
                        // 20000L limit.
                        lanDevViewList.get(i).setRefreshTime(UtilYF.getCurrentDateTime());
                        lanDevViewList.get(i).setonlinestate("1");
                        break;
                    }
                }
                if (!exits) {
                    is_Send = true;
                    // A new node is stored as given, so its refresh time is whatever the caller
                    // set; only matched entries are stamped here.
                    lanDevViewList.add(node);
                }
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " lanDevViewList is null.");
            }
            if(is_Send){
                msBroadcast.reportLanDevListState("YES");
            }
        }
    }
    /**
     * Null-safe wrapper over DevListInfo.equalNode: a null node gives false without the call.
     */
    private static boolean isSampleDevice(DevListInfo node,DevListInfo dev ) {
        if (node != null) {
            return node.equalNode(dev);
        }
        return false;
    }
    /**
     * Returns null and logs when index is at or past the end; only that upper bound is checked, so
     * index must not be negative.
     */
    public static DevListInfo getViewDeviceListNode(int index) {
        synchronized (synLanViewDevlistLock)
        {
            DevListInfo node = null;
            if(index >= lanDevViewList.size()){
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " index: " + index + " >= device list length: " + lanDevViewList.size());
                node = null;
            }
            else {
                node = lanDevViewList.get(index);
            }
            return node;
        }
    }
    public static int getViewDeviceListLength() {
        synchronized (synLanViewDevlistLock)
        {
            return lanDevViewList.size();
        }
    }
    /**
     * Hands back the shared list itself, not a copy; the lock covers only the return, so the
     * caller's later reads and writes happen outside it.
     */
    public static List<DevListInfo> getLanViewDevList() {
        synchronized (synLanViewDevlistLock)
        {
            return lanDevViewList;
        }
    }
    /**
     * Linear search of the discovered list by exact devID match; a null devID only logs and gives
     * false.
     */
    public static boolean findDevFromLanDevList(String devID) {
        boolean ret = false;

        synchronized (synLanDevLock) {
            if((lanDeviceList != null) && (devID != null)){
                for(int i = 0; i < lanDeviceList.size(); i++){
                    if((lanDeviceList.get(i).devID).equals(devID)){
                        ret = true;
                        break;
                    }
                }
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " lanDeviceList is null.");
            }
        }
        return ret;
    }

    /**
     * 功能：  设置 感应到的 内网设备列表
     * @param node
     */
    public static void setLanDeviceList(DiscoverDeviceNode node) {
        synchronized (synLanDevLock) {
            boolean exits = false;
            if((lanDeviceList != null) && (node != null)){
                for(int i = 0; i < lanDeviceList.size(); i++){
                    // On a repeat sighting only the refresh time and the D360 value are taken
                    // over; the stored node stays and the rest of the incoming node is dropped.
                    if((lanDeviceList.get(i).devID).equals(node.devID)){
                        exits = true;
                        lanDeviceList.get(i).refreshTime = UtilYF.getCurrentDateTime();	//更新刷新时间
                        lanDeviceList.get(i).getD360();
                        lanDeviceList.get(i).setD360(node.getD360());

                        break; 							//跳出
                    }
                }
                if(!exits){		//不存在则 添加
                    // Stamping before adding gives the node a full expiry window from its first
                    // sighting.
                    node.setRefreshTime(UtilYF.getCurrentDateTime());	//刷新时间
                    lanDeviceList.add(node);
                }
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " lanDeviceList is null.");
            }
        }
    }

    /**
     * 功能：  按设备ID 获取 内网设备列表 节点
     * @param devID
     * @return 找不到则返回 null
     */
    public static DiscoverDeviceNode getLanDeviceListNode(String devID) {
        synchronized (synLanDevLock) {
            boolean exits = false;
            int index = 0;
            if((lanDeviceList != null) && (devID != null)){
                for(int i = 0; i < lanDeviceList.size(); i++){
                    if((lanDeviceList.get(i).devID).equals(devID)){
                        exits = true;
                        index = i;
                        break;
                    }
                }
                if(exits){		//存在
                    return lanDeviceList.get(index);
                }
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " lanDeviceList is null.");
            }
            return null;
        }
    }

    /**
     * 功能：  得到 内网设备列表
     * @param index
     */
    public static DiscoverDeviceNode getLanDeviceListNode(int index) {
        synchronized (synLanDevLock) {
            DiscoverDeviceNode node = null;
            if((lanDeviceList != null) && (lanDeviceList.size() > 0)){
                // Only an empty list is guarded; index must lie between 0 and size minus one, or
                // ArrayList.get throws IndexOutOfBoundsException.
                node = lanDeviceList.get(index);
            }
            return node;
        }
    }

    /**
     * 功能：  得到 内网设备列表 总数
     */
    public static int getLanDeviceListLength() {
        synchronized (synLanDevLock) {
            int size = 0;
            if(lanDeviceList != null){
                size = lanDeviceList.size();
            }
            return size;
        }
    }

    /**
     * 功能：  删除 内网设备列表 节点
     * @param index
     * @return 始终返回 false
     */
    public static boolean removeLanDeviceListNode(int index) {
        synchronized (synLanDevLock) {
            boolean ret = false;
            if((lanDeviceList != null) && (lanDeviceList.size() > 0)){
                // Same bound rule as getLanDeviceListNode(int): an empty list is skipped, but an
                // out-of-range index throws from ArrayList.remove.
                lanDeviceList.remove(index);
            }
            return ret;
        }
    }



    /**
     * 功能：  更新 内网设备列表 设备在线状态
     */
    private static void checkDeviceOnlineState() {
        // Runs on each pass of the checker thread and removes every discovered node whose refresh
        // time UtilYF.EffectiveTime rejects against the 50000L limit or cannot parse.
        synchronized (synLanDevLock) {
            // Read once, so every node in this pass is judged against the same instant.
            String currentTime = UtilYF.getCurrentDateTime();
            UtilYF.getCurrentDateTime();

            if ((lanDeviceList != null) && (lanDeviceList.size() > 0)) {

                int len = lanDeviceList.size();
                for (int i = 0; i < len; i++) {
                    try {
                        if (!UtilYF.EffectiveTime(lanDeviceList.get(i).getRefreshTime(), currentTime, 50000L, UtilYF.getLineInfo())) {
                            lanDeviceList.get(i).getD360();
                            lanDeviceList.get(i).getCommonNode();
                            // After a removal the next node shifts into slot i, so len and i step
                            // back to examine it. With [A, B, C] and B stale, i drops to 0, the
                            // loop raises it to 1, and C is checked next.
                            lanDeviceList.remove(i);
                            len--;
                            i--;
                        }
                    } catch (ParseException ex) {
                        // An unparsable refresh time counts as expired, so the node is removed the
                        // same way.
                        lanDeviceList.remove(i);
                        len--;
                        --i;
                        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " eroor .. ");
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 功能：  停止查看设备线程
     */
    public static void stopLanDeviceOnlneThread() {
        // Sets the stop flag, then interrupts: an interrupt during sleep breaks the loop at once,
        // and otherwise the flag ends it after the current pass.
        LanDeviceOnlinThreadState = true;
        if (LanDeviceOnlinThread != null) {
            LanDeviceOnlinThread.interrupt();
        }
    }

    /**
     * 功能：  定时查看设备线程
     */
    public static void createLanDeviceOnlinThread() {
        // Each call makes a new thread, stores it in the shared reference and starts it. Its loop
        // sleeps 10000 ms, then checks the discovered list and then the view list, each under its
        // own lock.
        LanDeviceOnlinThread =  new Thread() {
            public void run() {
                LanDeviceOnlinThreadState = false;
                while (!LanDeviceOnlinThreadState) {
                    try {
                        sleep(10000);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        break;
                    }
                    checkDeviceOnlineState();			//更新 内网设备列表
                    checkDeviceViewListOnlineState();	//更新 内网设备显示列表 设备在线状态
                }
                // The reference and flag are reset on exit only while they still belong to this
                // thread, so a thread created later keeps its own reference and stop flag.
                if (LanDeviceOnlinThread == this) {
                    LanDeviceOnlinThread = null;
                    LanDeviceOnlinThreadState = false;
                }
            }
        };
        LanDeviceOnlinThread.start();
    }


    /**
     * Works in two passes under synLanViewDevlistLock. The first sets each entry's state to "0" or
     * "1" by testing its refresh time against the 20000L limit. The second runs only if some entry
     * went to "0", and removes every null entry and every entry whose state is not "1". Entries
     * whose time fails UtilYF.StringValidity are logged and left unmarked.
     */
    private static void checkDeviceViewListOnlineState() {

        synchronized (synLanViewDevlistLock) {
            String currentTime = UtilYF.getCurrentDateTime();
            UtilYF.getCurrentDateTime();

            SendBroadcast mBroadcast = SendBroadcast.getInstance();
            boolean bfind = false;
            if ((lanDevViewList != null) && (lanDevViewList.size() > 0)) {

                int len = lanDevViewList.size();
                for (int i = 0; i < len; i++) {
                    if (!UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), lanDevViewList.get(i).getRefreshTime(), currentTime)) {
                        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " i  " + i + "  id " + lanDevViewList.get(i).getDevID() + " online state  " + lanDevViewList.get(i).getonlinestate() + "  currentTime " + currentTime);
                        continue;
                    }
                    try {
                        if (!UtilYF.EffectiveTime(lanDevViewList.get(i).getRefreshTime(), currentTime, 20000L, UtilYF.getLineInfo())) {
                            lanDevViewList.get(i).setonlinestate("0");
                            bfind = true;
                        } else {
                            lanDevViewList.get(i).setonlinestate("1");
                        }
                    } catch (ParseException ex) {
                        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " eroor .. ");
                        ex.printStackTrace();
                    }
                }
            }
            if (bfind) {
                if ((lanDevViewList != null) && (lanDevViewList.size() > 0)) {
                    UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " start    .. " + lanDevViewList.size());
                    int len = lanDevViewList.size();
                    for (int i = 0; i < len; i++) {
                        DevListInfo tmp = lanDevViewList.get(i);
                        if (tmp != null) {
                            // Removes any state other than "1", including an entry skipped in the
                            // first pass whose state was not already "1".
                            if (!tmp.getonlinestate().equals("1")) {
                                lanDevViewList.remove(i);
                                len--;
                                i--;
                            }
                        } else {
                            lanDevViewList.remove(i);
                            len--;
                            i--;
                        }
                    }
                    UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " end  . ...  " + lanDevViewList.size());
                }
            }
            if (bfind) {
                // Sent only when some entry went offline, so a pass that changes nothing sends no
                // broadcast.
                mBroadcast.reportLanDevListState("YES");
            }
        }
    }

    /**
     * 功能：  得到 外网设备显示列表
     */
    public static java.util.List<DevListInfo> getInternetViewDevList() {
        synchronized (synInternetViewDevlistLock) {
            return internetDevViewList;
        }
    }
    /**
     * 功能：  设置 外网设备列表
     * @param node
     */
    public static void setInternetDeviceList(DevListInfo node) {
        // Unlike setLanViewDevList, a matching devID has its entry replaced outright by the new
        // node, so nothing of the old entry survives, and no broadcast is sent.
        synchronized (synInternetViewDevlistLock) {
            boolean exits = false;
            if((internetDevViewList != null) && (node != null)){
                for(int i = 0; i < internetDevViewList.size(); i++){
                    if(internetDevViewList.get(i).getDevID().equals(node.getDevID())){
                        exits = true;
                        internetDevViewList.set(i, node);
                        break;
                    }
                }
                if(!exits){		//不存在则 添加
                    internetDevViewList.add(node);
                }
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " internetDevViewList is null.");
            }
        }
    }

    /**
     * 功能：  得到 设备信息
     *         获取 p2p 设备  关联账户所属服务器地址端口
     * @return  Map 格式:  <"svr", "p2p.example"><"port", "80"><"devtype", "3">, 找不到则返回 null
     */
    public static Map getDeviceInfo(String devID) {
        Map map = null;
        synchronized (synInternetViewDevlistLock) {
            if((internetDevViewList != null) && (devID != null)){
                for(int i = 0; i < internetDevViewList.size(); i++){
                    if(internetDevViewList.get(i).getDevID().equals(devID)){
                        map  =  new HashMap();
                        map.put("svr", internetDevViewList.get(i).getP2pIp());
                        // The port is cast to int and joined to "" to give a decimal string, and
                        // devtype is built the same way from getType; only the first matching
                        // devID is used.
                        map.put("port", "" + (int)internetDevViewList.get(i).getP2pPort() );
                        map.put("devtype", "" + internetDevViewList.get(i).getType() );
                        break;
                    }
                }
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " internetDevViewList is null. devID "+devID );
            }
            return map;
        }

    }

    /**
     * 功能：  查找外网设备列表
     * @return 返回值
     */
    public static boolean findDevFromWanDevList(String devID) {
        boolean ret = false;
        // Same linear match as findDevFromLanDevList, but over internetDevViewList under its own
        // lock.
        synchronized (synInternetViewDevlistLock) {
            if((internetDevViewList != null) && (devID != null)){
                for(int i = 0; i < internetDevViewList.size(); i++){
                    if(internetDevViewList.get(i).getDevID().equals(devID)){
                        ret = true;
                        break;
                    }
                }
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " lanDeviceList is null.");
            }
            return ret;
        }
    }

    /**
     * 功能：  设置外网设备的在线状态
     * @param node
     */
    public static void setInternetDeviceListOnline(DevStatus node) {
        AXLog.e("wzytest", "设置在线状态 setInternetDeviceListOnline");
        // Writes String.valueOf(node.getOnLine()) into the first entry whose devID matches; an
        // unknown ID changes nothing and logs nothing.
        synchronized (synInternetViewDevlistLock) {
            if((internetDevViewList != null) && (node != null)){
                for(int i = 0; i < internetDevViewList.size(); i++){
                    if(internetDevViewList.get(i).getDevID().equals(node.getDevId())){
                        internetDevViewList.get(i).setOnlinestate(String.valueOf(node.getOnLine()));
                        break;
                    }
                }
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " internetDevViewList is null.");
            }
        }
    }


    /**
     * 功能：  得到 外网设备显示列表 节点
     * @param index
     */
    public static DevListInfo getInternetDeviceListNode(int index) {
        synchronized (synInternetViewDevlistLock) {
            DevListInfo node = null;
            // Returns null at or past the end; only that upper bound is checked, so index must not
            // be negative.
            if((internetDevViewList != null) && (internetDevViewList.size() > index)){
                node = internetDevViewList.get(index);
            }
            return node;
        }
    }

    /**
     * 功能：  得到 外网设备显示列表 总数
     */
    public static int getInternetDeviceListLength() {
        synchronized (synInternetViewDevlistLock) {
            int size = 0;
            if(internetDevViewList != null){
                size = internetDevViewList.size();
            }
            return size;
        }
    }

    /**
     * 功能：   清空 外网设备显示列表
     */
    public static void cleanInternetList() {
        // Empties the list by removing the head repeatedly, and the outer loop repeats until size
        // reads 0.
        synchronized (synInternetViewDevlistLock) {
            if ((internetDevViewList != null) && (internetDevViewList.size() > 0)) {
                for (int i = 0, len = internetDevViewList.size(); i < len; i++) {
                    DevListInfo tmp = internetDevViewList.get(i);
                }
                while(true){
                    if(internetDevViewList.size() == 0){
                        break;
                    }
                    for (int i = 0, len = internetDevViewList.size(); i < len; i++) {
                        internetDevViewList.remove(0);
                    }
                }

            }
        }
    }
    /**
     * Removes the head as many times as the list held entries when the pass began, which leaves it
     * empty; no broadcast is sent.
     */
    public static void cleanViewLanList() {
        synchronized (synLanViewDevlistLock) {
            if ((lanDevViewList != null) && (lanDevViewList.size() > 0)) {

                for (int i = 0, len = lanDevViewList.size(); i < len; i++) {
                    DevListInfo tmp = lanDevViewList.get(i);
                }

                for (int i = 0, len = lanDevViewList.size(); i < len; i++) {
                    lanDevViewList.remove(0);
                }
            }

        }
    }

    /**
     * 功能：   得到 自学习防区列表
     */
    public static java.util.List<ZoneInfo> getLearnZoneList() {
        synchronized (synLearnZoneListLock) {
            return LearnZoneList;
        }
    }

    /**
     * 功能：   获得防区的设备列表
     * @param index
     */
    public static ZoneInfo getLearnZoneListNode(int index) {
        synchronized (synLearnZoneListLock) {
            ZoneInfo node = null;
            if((LearnZoneList != null) && (LearnZoneList.size() > 0)){
                // Only an empty list is guarded, so index must be in range.
                node = LearnZoneList.get(index);
            }
            return node;
        }
    }

    /**
     * 功能：   得到 自学习防区列表 总数
     */
    public static int getLearnZoneListLength() {
        synchronized (synLearnZoneListLock) {
            int size = 0;
            if(LearnZoneList != null){
                size = LearnZoneList.size();
            }
            return size;
        }
    }


    /**
     * 功能：   设置 防区活动列表
     * @param node
     */
    public static void setLearnZoneList(ZoneInfo node) {

        UtilYF.Log(UtilYF.SeriousError, "905" + TAG, UtilYF.getLineInfo() + "setLearnZoneList  devid: " + (node != null ? node.getName() : null) + "  location : " + (node != null ? node.getId() : null));
        synchronized (synLearnZoneListLock) {
            if((LearnZoneList != null) && (node != null)){
                // Appends without a duplicate check, unlike the device setters, so the same zone
                // can be stored more than once; the log line before the lock tolerates a null
                // node.
                LearnZoneList.add(node);
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " internetDevViewList is null.");
            }
        }
    }

    /**
     * 功能：   清空 自学习防区列表
     */
    public static void cleanLearnZoneList() {
        synchronized (synLearnZoneListLock) {
            if ((LearnZoneList != null) && (LearnZoneList.size() > 0)) {
                for (int i = 0, len = LearnZoneList.size(); i < len; i++) {
                    ZoneInfo tmp = LearnZoneList.get(i);
                }
                while(true){
                    if(LearnZoneList.size() == 0){
                        break;
                    }
                    for (int i = 0, len = LearnZoneList.size(); i < len; i++) {
                        LearnZoneList.remove(0);
                    }
                }
            }
        }
    }


    /**
     * 功能：   获取更新设备列表
     * @param index
     */
    public static SvrInfo getInternetDevListNode(int index) {
        // Reads without removing. setGetInternetDevList appends at the tail and
        // delGetInternetDevListNode drops the head, so index 0 gives the entry removed next. Only
        // an empty list is guarded, so index must be in range.
        synchronized (syngetInternetDevListLock) {
            SvrInfo node = null;
            if((getInternetDevList != null) && (getInternetDevList.size() > 0)){
                node = getInternetDevList.get(index);
            }
            return node;
        }
    }
    public static int getInternetUpdateDevListLength() {
        synchronized (syngetInternetDevListLock) {
            int size = 0;
            if(getInternetDevList != null){
                size = getInternetDevList.size();
            }
            return size;
        }
    }
    public static void setGetInternetDevList(SvrInfo node) {
        synchronized (syngetInternetDevListLock) {
            if((getInternetDevList != null) && (node != null)){
                getInternetDevList.add(node);
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " internetDevViewList is null.");
            }
        }
    }

    /**
     * Drops the head entry; an empty list only logs.
     */
    public static void delGetInternetDevListNode() {
        synchronized (syngetInternetDevListLock) {
            if((getInternetDevList != null) && (getInternetDevList.size() > 0)){
                 SvrInfo node = getInternetDevList.get(0);
                getInternetDevList.remove(0);
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " internetDevViewList is null.");
            }
        }
    }
    /**
     * Empties the queue by removing the head until size reads 0.
     */
    public static void cleanGetInternetDevList() {
        synchronized (syngetInternetDevListLock) {
            if ((getInternetDevList != null) && (getInternetDevList.size() > 0)) {
                for (int i = 0, len = getInternetDevList.size(); i < len; i++) {
                    SvrInfo tmp = getInternetDevList.get(i);
                }
                while(true){
                    if(getInternetDevList.size() == 0){
                        break;
                    }
                    for (int i = 0, len = getInternetDevList.size(); i < len; i++) {
                        getInternetDevList.remove(0);
                    }
                }
            }
        }
    }

    /**
     * Returns getDevName of the first entry whose devID equals devid, or null when none matches; a
     * null devid never matches.
     */
    public static String getDevLocation(String devid)
    {
        String retString = null;
        synchronized (synInternetViewDevlistLock) {
            if ((internetDevViewList != null) && (internetDevViewList.size() > 0)) {
                for (int i = 0, len = internetDevViewList.size(); i < len; i++) {
                    DevListInfo tmp = internetDevViewList.get(i);
                    if(tmp.getDevID().equals(devid)){
                        retString =  tmp.getDevName();
                        break;
                    }
                }
            }
        }
        return  retString;
    }

    /**
     * Returns the stored entry itself, so changes the caller makes to it show in the shared list
     * after the lock is released.
     */
    public static DevListInfo getInternetDeviceNetInfo(String devid)
    {
        DevListInfo node = null;
        synchronized (synInternetViewDevlistLock) {
            if ((internetDevViewList != null) && (internetDevViewList.size() > 0)) {
                for (int i = 0, len = internetDevViewList.size(); i < len; i++) {
                    DevListInfo tmp = internetDevViewList.get(i);
                    if(tmp.getDevID().equals(devid)){
                        node = internetDevViewList.get(i);
                        break;
                    }
                }
            }
        }
        return  node;
    }

    /**
     * 功能：  设置外网设备的在线状态
     * @param node
     */
    public static void setInternetDeviceListConnecMode(DevStatus node) {
        AXLog.e("wzytest", "设置在线状态 setInternetDeviceListOnline");
        // The body is the same as setInternetDeviceListOnline: it writes
        // String.valueOf(node.getOnLine()) as the online state of the first matching entry.
        synchronized (synInternetViewDevlistLock) {
            if((internetDevViewList != null) && (node != null)){
                for(int i = 0; i < internetDevViewList.size(); i++){
                    if(internetDevViewList.get(i).getDevID().equals(node.getDevId())){
                        internetDevViewList.get(i).setOnlinestate(String.valueOf(node.getOnLine()));
                        break;
                    }
                }
            }
            else{
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " internetDevViewList is null.");
            }
        }
    }
}
