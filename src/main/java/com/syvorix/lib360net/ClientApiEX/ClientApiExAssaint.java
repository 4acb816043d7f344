/*
 * Adds, updates and deletes accessory bindings on a device and starts multi-channel PTZ moves.
 * Each result is sent as a broadcast, not returned. Every operation first reads the device record
 * through GetDevice_SmartInfo, which merges the LAN device info with the zone action and zone type
 * from SmartDeviceAssistant. Add, update and delete take one of two routes. When GxsUtil reports a
 * GPRS-capable device in GPRS state, a JSON Accessory is posted through the Retrofit API and the
 * reply is handled on the Android main thread; otherwise a new thread calls JniClientApiExDevice
 * with the record's server and port. The static mClientApiExDevice is shared and reassigned by
 * each worker thread, and callers must listen for the RESP broadcasts to learn outcomes.
 */
package com.syvorix.lib360net.ClientApiEX;

import com.alibaba.fastjson.JSON;
import com.syvorix.lib360net.Data.HHDeviceTools;
import com.syvorix.lib360net.Data.HHEnum;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Util.HHDeviceType;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;
import com.syvorix.lib360net.net.SmartDeviceAssistant;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SendBroadcast;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.retrofit.MyRetrofitFactory;
import com.sellavio.retrofit.Result;
import com.sellavio.retrofit.entity.Accessory;
import com.sellavio.retrofit.entity.DevEntity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClientApiExAssaint
{
    /**
     * Used as the log tag and, prefixed with "904", as the source string on the accessory
     * broadcasts; MULV3PTZControl uses "mulptz" as its source instead.
     */
    private static final String Tag = "ClientApiExAssaint";



    /**
     * Returns the LanDeviceList record for devID, or null when the device is unknown. With a
     * non-null smartID it also stores the accessory's zone action and zone type under "zoneAction"
     * and "zoneType" as decimal strings, e.g. 5 becomes "5", which callers parse back with
     * Integer.valueOf. Passing null for smartID skips that lookup, as the PTZ path does.
     */
    public static Map GetDevice_SmartInfo(String devID , String smartID)
    {
        Map map=null;
        AXLog.e("wzytest", "拿到设备  配件等基层信息");
       map = LanDeviceList.getDeviceInfo(devID);
        if(null == map)
        {
            UtilYF.Log(UtilYF.SeriousError , Tag, UtilYF.getLineInfo() + " no find   devID   " + devID );
        }
        else
        {
            if(null != smartID)
            {
                SmartDeviceAssistant mAssistant = SmartDeviceAssistant.getInstance();
                // Despite the local name, this holds the result of GetZoneAction and is stored
                // under "zoneAction" below.
                int  bindVideoChn = mAssistant.GetZoneAction(smartID);
                int zoneType = mAssistant.GetZoneType(smartID);
                // Either lookup returning -1 discards the device record as well, so with a smartID
                // the caller sees either a map holding both zone keys or null, and an unknown
                // accessory looks the same as an unknown device.
                if((-1 == bindVideoChn) || (-1 == zoneType))
                {
                    map = null;
                    UtilYF.Log(UtilYF.SeriousError , Tag, UtilYF.getLineInfo() + " no find   smartID   " + smartID );
                }
                else
                {
                    map.put("zoneAction", bindVideoChn + "");
                    map.put("zoneType", zoneType + "");
                }
            }
        }

        AXLog.e("wzytest", "。。。。。。。。。。。");
        if(null != map)
        {
            // The raw Map needs the cast to Iterable<String>; this loop only logs each key and
            // value and changes nothing.
            for(String key : (Iterable<String>) map.keySet())
            AXLog.e("wzytest", "map 内容：" + map .get(key)+" key:"+key);
        }


        return map;
    }

    /**
     * Returns the extra action bits SmartDeviceAssistant gives for this accessory and addition
     * value, or 0 when smartID is null; 0 leaves a zone action unchanged when callers OR it in,
     * e.g. 0x03 | 0 stays 0x03.
     */
    public static int GetDevice_AddtionAction(String smartID , int  addition)
    {
        int bindVideoChn = 0;
        if(null != smartID)
        {
            SmartDeviceAssistant mAssistant = SmartDeviceAssistant.getInstance();
            bindVideoChn = mAssistant.GetAddtionAction(smartID , addition);
        }

        return bindVideoChn;
    }
    /**
     * Shared by every worker thread below; each thread reassigns it from
     * JniClientApiExDevice.getInstance() just before use, so nothing has to initialise it first.
     */
    private static JniClientApiExDevice mClientApiExDevice = null;
      /**
       * Binds accessory smartID to devID and reports a B_AddSmartDevice_RESP broadcast carrying
       * "YES" or "NO" with devID, smartID and Extra. The GPRS route sends only the fields set on
       * the Accessory below. The native route also folds addition and enableLink into the zone
       * action and passes live and ch to the native call.
       */
      public static  int   addSmartDeviceEx(final String user, final  String password, final  String devID, final String smartID,
                             final  String name, final int delay, final String Extra ,final int ptzSet, final int bindV , final int addition , final boolean enableLink , final int live , final int ch)
    {
        AXLog.e("wzytest" , "run in method addSmartDevice user:"+user+" devid :"+devID+" smartID:"+smartID+" name:"+name+" delay:"+delay+" Extra:"+Extra+" ptzSet:"+ptzSet+" bindV:"+bindV);
        // Both checks must hold for the server route; any other device, including a GPRS-capable
        // one not currently in GPRS state, takes the native route in the else branch.
        if (GxsUtil.devHasGprsV(devID) && GxsUtil.getIS_in_GPRSstate(devID))
        {
            Map map = GetDevice_SmartInfo(devID, smartID);
            // A missing device or accessory gives a "NO" broadcast at once, before any request is
            // made.
            if (null == map) {
                SendBroadcast.getInstance().sendBroadcastAPIEx(BroadcastType.B_AddSmartDevice_RESP, BroadcastType.I_AddSmartDevice, UtilYF.createMsgPercent("NO", devID, smartID, Extra), "904"+Tag);
                return -1;
            }
            String s = (String) map.get("svr");
            String sport = (String) map.get("port");
            // Integer.valueOf throws NumberFormatException if "port" or "devtype" is not numeric,
            // which ends this call before any broadcast.
            int port = Integer.valueOf(sport);
            String _devtype = (String) map.get("devtype");
            int devtype = Integer.valueOf(_devtype);
            int bindVideoChn = bindV;
            int zoneAction = Integer.valueOf((String) map.get("zoneAction"));
            int zoneType = Integer.valueOf((String) map.get("zoneType"));
            // Only types with external channel support are remapped: 4161 and 4164 move bindV down
            // by 4, 4163, 4166 and other supported types keep it, and all of them get bit 0x80
            // set. For example, bindV 5 on type 4161 becomes 1 | 0x80 = 129; unsupported types
            // send bindV unchanged.
            if (HHDeviceType.isSupportExterChn(devtype)) {
                if (!((devtype == 4163) || (devtype == 4166))) {
                    if ((devtype == 4161) || (devtype == 4164)) {
                        bindVideoChn -= 4;
                    }
                }
                bindVideoChn |= 0x80;
            }

            // The zone type is written to both type and zonetype, and the name goes to setName
            // here, whereas the update methods use setNewName.
            Accessory entity = new Accessory();
            entity.setDevid(devID);
            entity.setAccId(smartID);
            entity.setDelay(delay);
            entity.setNewDevid(devID);
            entity.setPtzset(ptzSet);
            entity.setType(zoneType);
            entity.setChnID(bindVideoChn);
            entity.setAction(zoneAction);
            entity.setZonetype(zoneType);
            entity.setName(name);
            entity.setAccount(user);
            // fastjson serialises the Accessory into the request body, sent with a text/plain
            // media type.
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(entity));
            // The request runs on the RxJava io scheduler and the subscriber is called on the
            // Android main thread, so the broadcasts below are sent from the main thread.
            MyRetrofitFactory.getSendAPISingleton().devBindAccess(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result<String>>() {
                        // Per-subscription state: msg holds the last message built, and the
                        // broadcaster instance is fetched once when the subscriber is created.
                        String msg = "";
                        SendBroadcast mBroadcast = SendBroadcast.getInstance();


                        @Override
                        public void onCompleted() {
                            AXLog.e("wzytest", "run in onCompleted");
                        }

                        // Any error the observable delivers is reported the same way as a refused
                        // request, with a "NO" broadcast.
                        @Override
                        public void onError(Throwable e) {
                            AXLog.e("wzytest", "run in onCompleted");
                            msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                            mBroadcast.sendBroadcastAPIEx(BroadcastType.B_AddSmartDevice_RESP, BroadcastType.I_AddSmartDevice, msg, "904"+Tag);

                        }

                        @Override
                        public void onNext(Result<String> stringResult) {
                            // Only a result code of 0 counts as success; every other code is
                            // reported as "NO".
                            if(stringResult.getCode()==0)
                            {
                                msg = UtilYF.createMsgPercent("YES", devID, smartID, Extra);
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_AddSmartDevice_RESP, BroadcastType.I_AddSmartDevice, msg, "904"+Tag);

                            }
                            else
                            {
                                msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_AddSmartDevice_RESP, BroadcastType.I_AddSmartDevice, msg, "904"+Tag);

                            }

                        }
                    });


        } else {

            AXLog.e("wzytest" , "run in addSmartDeviceEx......");

            // If devID, smartID or name fails StringValidity, only a log entry is written: no
            // thread starts and no broadcast is sent.
            if (!UtilYF.StringValidity(Tag, Tag, devID, smartID, name)) {
                UtilYF.Log(UtilYF.SeriousError, "gdk904" + Tag, UtilYF.getLineInfo() + "   devID   " + devID + " samrtID " + smartID + " name  " + name);
            } else {


                // The record lookup and the native call run on a fresh thread for each request;
                // the outcome is published only by the broadcast at the end of run().
                Thread t = new Thread() {
                    @Override
                    public void run() {

                        int ret = -1;

                        mClientApiExDevice  = JniClientApiExDevice.getInstance();

                        Map map = GetDevice_SmartInfo(devID, smartID);

                        // On this path, and when the server or port check below fails, a "NO"
                        // broadcast is sent.
                        if(null == map)
                        {

                            UtilYF.Log(UtilYF.SeriousError, "gdk" + Tag, UtilYF.getLineInfo() + " no find   devID   " + devID +"  or  no support smartID "+smartID);
                            SendBroadcast.getInstance().sendBroadcastAPIEx(BroadcastType.B_AddSmartDevice_RESP, BroadcastType.I_AddSmartDevice, UtilYF.createMsgPercent("NO" , devID , smartID , Extra), "904"+Tag);

                        }else
                        {


                            String svr = (String) map.get("svr");
                            String sport = (String) map.get("port");
                            int port = Integer.valueOf(sport);
                            String _devtype = (String) map.get("devtype");
                            // The server string and device type must pass StringValidity and the
                            // port must be positive; the port has already been parsed above, so a
                            // non-numeric port throws before this check.
                            if(UtilYF.StringValidity(Tag , Tag , svr , _devtype) && (port > 0))
                            {
                                int devtype  = Integer.valueOf(_devtype);
                                int bindVideoChn = bindV;
                                int  zoneAction  = Integer.valueOf((String)map.get("zoneAction"));
                                int  zoneType = Integer.valueOf((String)map.get("zoneType"));

                                // Same remapping as the GPRS branch, e.g. bindV 6 on type 4164
                                // becomes 2 | 0x80 = 130.
                                if(HHDeviceType.isSupportExterChn(devtype))
                                {
                                    if((devtype == 4163) || (devtype == 4166))
                                    {

                                    }
                                    else
                                    {
                                        if((devtype == 4161) || (devtype == 4164))
                                        {
                                            bindVideoChn = bindVideoChn - 4;
                                        }
                                    }
                                    //加上外部编码通道标识
                                    bindVideoChn |= 0x80;
                                }

                                UtilYF.Log(UtilYF.SeriousError, "904" + Tag, UtilYF.getLineInfo() + "   devID   " + devID + " samrtID " + smartID + " name  "+name+ " svr "+svr+
                                        " port "+port+" zoneAction  "+zoneAction+" delay "+delay+" zoneType "+zoneType+" bindVideoChn "+bindVideoChn);


                                // smart IDs are hexadecimal strings
                                long   lSmartID = Long.parseLong(smartID, 16);
                                // The addition bits from SmartDeviceAssistant are merged into the
                                // stored zone action before the link bit is set or cleared below.
                                int additionAction = GetDevice_AddtionAction(smartID, addition);
                                zoneAction |=additionAction;
                                UtilYF.Log(UtilYF.SeriousError, "gdk" + Tag, UtilYF.getLineInfo() + " addition "+addition+" zoneAction "+zoneAction+" additionAction "+additionAction);

                                // bit 0x40 of the zone action carries the link setting
                                if(enableLink)
                                {zoneAction |= 0x40;}
                                else
                                {
                                    // ANDing with the complement of 0x40 keeps every other bit,
                                    // e.g. 0x53 (83) becomes 0x13 (19).
                                    zoneAction &= (~0x40);
                                }

                                UtilYF.Log(UtilYF.SeriousError, "gdk" + Tag, UtilYF.getLineInfo() + " addition "+addition+" zoneAction "+zoneAction+" additionAction "+additionAction);


                                // A return of 0 or more counts as success below and any negative
                                // value as failure; the constant 1 is passed through unchanged.
                                ret = mClientApiExDevice.addSmartDevice(svr, port, 1, devID, lSmartID, name, zoneAction, delay , zoneType , user , ptzSet , bindVideoChn , live , ch);

                                SendBroadcast mBroadcast = SendBroadcast.getInstance();
                                String msg ;
                                if(ret >= 0)
                                {
                                    msg = UtilYF.createMsgPercent("YES" , devID , smartID , Extra);
                                }else
                                {
                                    msg = UtilYF.createMsgPercent("NO" , devID , smartID , Extra);
                                }
                                // One broadcast per completed attempt, sent from this worker
                                // thread rather than the main thread.
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_AddSmartDevice_RESP, BroadcastType.I_AddSmartDevice, msg, "904"+Tag);


                            }
                            else
                            {
                                SendBroadcast.getInstance().sendBroadcastAPIEx(BroadcastType.B_AddSmartDevice_RESP, BroadcastType.I_AddSmartDevice, UtilYF.createMsgPercent("NO" , devID , smartID , Extra), "904"+Tag);
                            }
                        }

                    }
                };

                t.start();
            }

        }
        // -1 is returned on both routes, whatever the later outcome, so the broadcast is the only
        // result signal.
        return -1;

    }

    /**
     * Updates an existing binding's name, delay, enable state, PTZ setting and channel and reports
     * through B_UpdateSmartDevice_RESP broadcasts. The return value is always 0, because the
     * worker thread's ret is a separate local. On the native route a missing device, or an invalid
     * server or port, sends no broadcast.
     */
    public static  int UpdateSmartDevice(final String user, final  String password, final  String devID, final String smartID,
                          final  String name, final int delay, final boolean enableSmart , final String Extra , final int ptzSet, final int bindV)
    {
        int ret = 0;
        if (GxsUtil.devHasGprsV(devID) && GxsUtil.getIS_in_GPRSstate(devID)) {
            Map map = GetDevice_SmartInfo(devID, smartID);
            // A missing device or accessory gives an immediate "NO" broadcast and returns 0.
            if (null == map) {
                SendBroadcast.getInstance().sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, UtilYF.createMsgPercent("NO", devID, smartID, Extra), "904" + Tag);
                return ret;
            }
            String _devtype = (String) map.get("devtype");
            int devtype = Integer.valueOf(_devtype);
            int bindVideoChn = bindV;
            int zoneAction = Integer.valueOf((String) map.get("zoneAction"));
            int zoneType = Integer.valueOf((String) map.get("zoneType"));
            // Same remapping as in addSmartDeviceEx; the adjusted channel is used only on this
            // GPRS route, since the native route below passes bindV unchanged.
            if (HHDeviceType.isSupportExterChn(devtype)) {
                if (!((devtype == 4163) || (devtype == 4166))) {
                    if ((devtype == 4161) || (devtype == 4164)) {
                        bindVideoChn -= 4;
                    }
                }
                bindVideoChn |= 0x80;
            }

            Accessory entity = new Accessory();
            entity.setDevid(devID);
            entity.setAccId(smartID);
            entity.setDelay(delay);
            entity.setNewDevid(devID);
            entity.setPtzset(ptzSet);
            entity.setType(zoneType);
            entity.setChnID(bindVideoChn);
            entity.setAction(zoneAction);
            entity.setZonetype(zoneType);
            // Update requests carry the name as newName and also send the enable flag, which the
            // add request does not.
            entity.setNewName(name);
            entity.setAccount(user);
            entity.setEnable(enableSmart);
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(entity));
            MyRetrofitFactory.getSendAPISingleton().updateAccess(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result<String>>() {
                        String msg = "";
                        SendBroadcast mBroadcast = SendBroadcast.getInstance();
                        @Override
                        public void onCompleted() {
                            AXLog.e("wzytest", "run in onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AXLog.e("wzytest", "run in onError");
                            e.printStackTrace();
                            msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                            mBroadcast.sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, msg, "904" + Tag);
                        }

                        @Override
                        public void onNext(Result<String> stringResult) {
                            AXLog.e("wzytest", "run in onNext stringResult:" + stringResult);
                            // Code 0 is success; any other code, or an error in onError, is
                            // reported as "NO".
                            if (stringResult.getCode() == 0) {
                                msg = UtilYF.createMsgPercent("YES", devID, smartID, Extra);
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, msg, "904" + Tag);
                            } else {
                                msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, msg, "904" + Tag);
                            }

                        }
                    });
        } else {
            // Invalid devID, smartID or name only logs; no thread starts and no broadcast is sent.
            if (!UtilYF.StringValidity(Tag, Tag, devID, smartID, name)) {
                UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo() + "   devID   " + devID + " samrtID " + smartID + " name  " + name);
            } else {
                Thread t = new Thread() {
                    @Override
                    public void run() {

                        int ret = -1;

                        mClientApiExDevice = JniClientApiExDevice.getInstance();

                        Map map = GetDevice_SmartInfo(devID, smartID);
                        if (null == map) {
                            UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo() + " no find   devID   " + devID);
                        } else {
                            String svr = (String) map.get("svr");
                            String sport = (String) map.get("port");
                            int port = Integer.valueOf(sport);
                            SmartDeviceAssistant mAssistant = SmartDeviceAssistant.getInstance();
                            // Only the server string is checked here, not devtype, since this
                            // route does not use the device type.
                            if (UtilYF.StringValidity(Tag, Tag, svr) && (port > 0)) {
                                int zoneAction = Integer.valueOf((String) map.get("zoneAction"));

                                // GetZoneAble derives a new zone action from the stored one and
                                // enableSmart, and its result replaces the stored value for the
                                // native call.
                                zoneAction = mAssistant.GetZoneAble(zoneAction, enableSmart);
                                int zoneType = Integer.valueOf((String) map.get("zoneType"));

                                UtilYF.Log(UtilYF.SeriousError, "904" + Tag, UtilYF.getLineInfo() + "   devID   " + devID + " samrtID " + smartID + " name  " + name + " svr " + svr +
                                        " port " + port + " zoneAction  " + zoneAction + " delay " + delay + " zoneType " + zoneType);

                                // For example, smartID "1A2B" parses to 6699; an ID that is not
                                // hexadecimal throws NumberFormatException, which ends the thread
                                // with no broadcast.
                                long lSmartID = Long.parseLong(smartID, 16);


                                // live and ch are sent as 0 here, while UpdateSmartDeviceEx passes
                                // the caller's values in those slots; a ret of 0 or more counts as
                                // success.
                                ret = mClientApiExDevice.updateSmartDevice(svr, port, 1, devID, lSmartID, name, zoneAction, delay, zoneType, user, ptzSet, bindV, 0, 0);

                                SendBroadcast mBroadcast = SendBroadcast.getInstance();
                                String msg;
                                if (ret >= 0) {
                                    msg = UtilYF.createMsgPercent("YES", devID, smartID, Extra);
                                } else {
                                    msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                                }

                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, msg, "904" + Tag);
                            }


                        }

                    }
                };

                t.start();
            }

        }
        return ret;
    }


    /**
     * Same two routes and the same always-0 return as UpdateSmartDevice. The native route also
     * merges the addition bits, applies enableLink to bit 0x40 and forwards live and ch. The GPRS
     * route builds the same Accessory as UpdateSmartDevice, so those four parameters are not part
     * of the server request.
     */
    public static  int UpdateSmartDeviceEx(final String user, final  String password, final  String devID, final String smartID,
                                  final  String name, final int delay, final boolean enableSmart , final String Extra , final int ptzSet, final int bindV , final int live , final int ch , final boolean enableLink , final int addition)
    {
        int ret = 0;
        if (GxsUtil.devHasGprsV(devID) && GxsUtil.getIS_in_GPRSstate(devID)) {
            Map map = GetDevice_SmartInfo(devID, smartID);
            if (null == map) {
                SendBroadcast.getInstance().sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, UtilYF.createMsgPercent("NO", devID, smartID, Extra), "904"+Tag);
                return ret;
            }
            String _devtype = (String) map.get("devtype");
            int devtype = Integer.valueOf(_devtype);
            int bindVideoChn = bindV;
            int zoneAction = Integer.valueOf((String) map.get("zoneAction"));
            int zoneType = Integer.valueOf((String) map.get("zoneType"));
            // Remapped as elsewhere, e.g. bindV 4 on type 4161 becomes 0 | 0x80 = 128.
            if (HHDeviceType.isSupportExterChn(devtype)) {
                if (!((devtype == 4163) || (devtype == 4166))) {
                    if ((devtype == 4161) || (devtype == 4164)) {
                        bindVideoChn -= 4;
                    }
                }
                bindVideoChn |= 0x80;
            }

            Accessory entity = new Accessory();
            entity.setDevid(devID);
            entity.setAccId(smartID);
            entity.setDelay(delay);
            entity.setNewDevid(devID);
            entity.setPtzset(ptzSet);
            entity.setType(zoneType);
            entity.setChnID(bindVideoChn);
            entity.setAction(zoneAction);
            entity.setZonetype(zoneType);
            entity.setNewName(name);
            entity.setAccount(user);
            entity.setEnable(enableSmart);
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(entity));
            // Callbacks run on the main thread; code 0 gives "YES", while any other code or an
            // error gives "NO".
            MyRetrofitFactory.getSendAPISingleton().updateAccess(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result<String>>() {
                        String msg ="";
                        SendBroadcast mBroadcast = SendBroadcast.getInstance();


                        @Override
                        public void onCompleted() {
                            AXLog.e("wzytest","run in onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AXLog.e("wzytest","run in onError");
                            e.printStackTrace();
                            msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                            mBroadcast.sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, msg, "904"+Tag);
                        }

                        @Override
                        public void onNext(Result<String> stringResult) {
                            AXLog.e("wzytest", "run in onNext stringResult:" + stringResult);
                            if (stringResult.getCode() == 0) {
                                msg = UtilYF.createMsgPercent("YES", devID, smartID, Extra);
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, msg, "904"+Tag);
                            } else {
                                msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, msg, "904"+Tag);
                            }

                        }
                    });
        } else {
            // As in the other methods, failed input validation only writes a log entry.
            if (!UtilYF.StringValidity(Tag, Tag, devID, smartID, name)) {
                UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo() + "   devID   " + devID + " samrtID " + smartID + " name  " + name);
            } else {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        int ret = -1;
                        mClientApiExDevice = JniClientApiExDevice.getInstance();
                        Map map = GetDevice_SmartInfo(devID, smartID);
                        // No broadcast is sent on this path, nor when the server or port check
                        // below fails.
                        if (null == map) {
                            UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo() + " no find   devID   " + devID);
                        } else {
                            String svr = (String) map.get("svr");
                            String sport = (String) map.get("port");
                            int port = Integer.valueOf(sport);
                            SmartDeviceAssistant mAssistant = SmartDeviceAssistant.getInstance();
                            if (UtilYF.StringValidity(Tag, Tag, svr) && (port > 0)) {
                                int zoneAction = Integer.valueOf((String) map.get("zoneAction"));
                                // The enable state is applied first, then the addition bits, then
                                // the link bit.
                                zoneAction = mAssistant.GetZoneAble(zoneAction, enableSmart);

                                // As in addSmartDeviceEx, the addition bits are ORed in before the
                                // link bit is set or cleared, so enableLink always decides bit
                                // 0x40.
                                int additionAction = GetDevice_AddtionAction(smartID, addition);
                                zoneAction |=additionAction;

                                // bit 0x40 of the zone action carries the link setting
                                if(enableLink)
                                { zoneAction |= 0x40;}
                                else
                                {
                                    // For example, with enableLink false, 0x47 becomes 0x07.
                                    zoneAction &= (~0x40);
                                }



                                // The zone type is read after the action bits are settled; it only
                                // feeds the log and the native call.
                                int zoneType = Integer.valueOf((String) map.get("zoneType"));
                                UtilYF.Log(UtilYF.SeriousError, "904" + Tag, UtilYF.getLineInfo() + "   devID   " + devID + " samrtID " + smartID + " name  " + name + " svr " + svr +
                                        " port " + port + " zoneAction  " + zoneAction + " delay " + delay + " zoneType " + zoneType);
                                long lSmartID = Long.parseLong(smartID, 16);
                                // Unlike UpdateSmartDevice, the caller's live and ch reach the
                                // native call; bindV is still passed unchanged.
                                ret = mClientApiExDevice.updateSmartDevice(svr, port, 1, devID, lSmartID, name, zoneAction, delay, zoneType, user, ptzSet, bindV, live, ch);
                                SendBroadcast mBroadcast = SendBroadcast.getInstance();
                                String msg;
                                if (ret >= 0) {
                                    msg = UtilYF.createMsgPercent("YES", devID, smartID, Extra);
                                } else {
                                    msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                                }
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_UpdateSmartDevice_RESP, BroadcastType.I_UpdateSmartDevice, msg, "904" + Tag);
                            }
                        }
                    }
                };
                t.start();
            }

        }
        return ret;
    }

    /**
     * Removes the accessory binding and reports through B_DelSmartDevice_RESP broadcasts; the
     * return value is always 0. The GPRS route sends two requests with the same body, rebootDev
     * and delAccess, and only delAccess decides the broadcast. The native route runs
     * delSmartDevice on a new thread.
     */
    public static int Delete(final String user,final String password , final  String devID , final String smartID , final String Extra)
    {
        int ret = 0;

        AXLog.e("wzytest", "删除设备GxsUtil.devHasGprsV(devID):" + GxsUtil.devHasGprsV(devID));
        // The same GPRS test as in the other methods selects the server route.
        if (GxsUtil.devHasGprsV(devID) && GxsUtil.getIS_in_GPRSstate(devID)) {
            // Fetched once and captured by the delAccess subscriber below.
            final SendBroadcast mBroadcast = SendBroadcast.getInstance();
            final Accessory accessory = new Accessory();
            accessory.setAccId(smartID);
            accessory.setDevid(devID);
            // The device type is written as a decimal string into the Accessory that both requests
            // below send.
            accessory.setDevType(String.valueOf(GxsUtil.getDEVtype(devID)));
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), JSON.toJSONString(accessory));
            DevEntity entity = new DevEntity();
            entity.setDevid(devID);
            entity.setType((int) GxsUtil.getDEVtype(devID));
            // This request's outcome is only logged; the two subscriptions start independently, so
            // its response may arrive before or after the delAccess response.
            MyRetrofitFactory.getSendAPISingleton().rebootDev(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result<String>>() {
                        @Override
                        public void onCompleted() {
                            AXLog.e("wzytest", "删除设备完成");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AXLog.e("wzytest","删除设备错误");
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Result<String> stringResult) {
                            AXLog.e("wzytest", "删除设备下一步 stringResult:" + stringResult.toString());
                        }
                    });


            // The body from above is sent again; this response alone produces the YES or NO
            // broadcast.
            MyRetrofitFactory.getSendAPISingleton().delAccess(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result<String>>() {
                        String msg = "";

                        @Override
                        public void onCompleted() {
                            AXLog.e("wzytest", "run in onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AXLog.e("wzytest", "run in onCompleted");
                            e.printStackTrace();

                            msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                            mBroadcast.sendBroadcastAPIEx(BroadcastType.B_DelSmartDevice_RESP, BroadcastType.I_DelSmartDevice, msg, "904" + Tag);

                        }

                        @Override
                        public void onNext(Result<String> stringResult) {
                            AXLog.e("wzytest", "run in onNext stringResult:" + stringResult);
                            // On code 0 the matching entries are dropped from the shared
                            // GetuiApplication.fregment2datas list before "YES" is broadcast; as
                            // this callback runs on the main thread, the list is changed there.
                            if (stringResult.getCode() == 0) {

                                msg = UtilYF.createMsgPercent("YES", devID, smartID, Extra);
                                // Entries are matched on getSmartID equal to smartID.
                                for (int i = 0; i < GetuiApplication.fregment2datas.size(); i++) {
                                    if (GetuiApplication.fregment2datas.get(i).getSmartID().equals(smartID)) {
                                        AXLog.e("wzytest", "删除的aid:" + accessory.getAccId());
                                        GetuiApplication.fregment2datas.remove(i);
                                    }

                                }
                                AXLog.e("wzytest", "删除配件。。。。发送删除广播");
                                AXLog.e("wzytest", "");
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_DelSmartDevice_RESP, BroadcastType.I_DelSmartDevice, msg, "904" + Tag);

                            } else {
                                msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_DelSmartDevice_RESP, BroadcastType.I_DelSmartDevice, msg, "904" + Tag);
                            }

                        }
                    });
        } else {

            // Only devID and smartID are checked here; a failure logs and sends no broadcast.
            if (!UtilYF.StringValidity(Tag, Tag, devID, smartID)) {
                UtilYF.Log(UtilYF.SeriousError, Tag, UtilYF.getLineInfo() + "   devID   " + devID + " samrtID " + smartID);
            } else {
                Thread t = new Thread() {
                    @Override
                    public void run() {

                        int ret = -1;

                        mClientApiExDevice = JniClientApiExDevice.getInstance();

                        Map map = GetDevice_SmartInfo(devID, smartID);

                        if (null == map) {
                            UtilYF.Log(UtilYF.SeriousError, "904" + Tag, UtilYF.getLineInfo() + " no find   devID   " + devID);
                        } else {
                            String svr = (String) map.get("svr");
                            String sport = (String) map.get("port");
                            int port = Integer.valueOf(sport);
                            SmartDeviceAssistant mAssistant = SmartDeviceAssistant.getInstance();
                            if (UtilYF.StringValidity(Tag, Tag, svr) && (port > 0)) {
                                // zoneAction and zoneType are parsed only for the log line; the
                                // native delete takes just the server, port, device, smart ID and
                                // user.
                                int zoneAction = Integer.valueOf((String) map.get("zoneAction"));

                                int zoneType = Integer.valueOf((String) map.get("zoneType"));
                                UtilYF.Log(UtilYF.SeriousError, "904" + Tag, UtilYF.getLineInfo() + "   devID   " + devID + " samrtID " + smartID + " name   svr " + svr +
                                        " port " + port + " zoneAction  " + zoneAction + " zoneType " + zoneType);
                                long lSmartID = Long.parseLong(smartID, 16);


                                // A return of 0 or more counts as success; the broadcast follows
                                // on this thread.
                                ret = mClientApiExDevice.delSmartDevice(svr, port, devID, lSmartID, user);

                                SendBroadcast mBroadcast = SendBroadcast.getInstance();
                                String msg;
                                if (ret >= 0) {
                                    msg = UtilYF.createMsgPercent("YES", devID, smartID, Extra);
                                } else {
                                    msg = UtilYF.createMsgPercent("NO", devID, smartID, Extra);
                                }

                                mBroadcast.sendBroadcastAPIEx(BroadcastType.B_DelSmartDevice_RESP, BroadcastType.I_DelSmartDevice, msg, "904" + Tag);
                            }


                        }

                    }
                };

                t.start();
            }

        }
        return ret;
    }
    /**
     * Starts a timed PTZ move on channel nchn of devID and reports through a B_PTZControl_RESP
     * broadcast. It returns -1 without a thread or broadcast when devID, user or password fails
     * StringValidity or duration is 0 or less. Otherwise it returns 0 once the worker thread has
     * started, and the move's own result appears only in the broadcast.
     */
    public static int MULV3PTZControl(final String user , final String password , final String devID , final int nchn , final HHEnum.PTZMULV3DIR direction , final int duration , final String Extra)
    {
        int ret = -1;

        if(!UtilYF.StringValidity(Tag , Tag, devID , user , password)  || (duration <= 0) )
        {
            UtilYF.Log(UtilYF.SeriousError , "PTZsdk" + Tag, UtilYF.getLineInfo() + "   devID   " + devID + " samrtID " + user);
        }
        else
        {
            Thread t = new Thread()
            {
                @Override
                public void run()
                {
                    // duration is scaled by 100 before it goes to LibNet360, e.g. 3 becomes 300.
                    int _duration = duration * 100;
                    int ret = -1;

                    // No smartID is passed, so the record has no zone keys and only the server,
                    // port and devtype are read.
                    Map map = GetDevice_SmartInfo(devID , null);

                    // The phone ID from GlobalArea is read on every move and passed to LibNet360
                    // along with the credentials.
                    String phoneID =  GlobalArea.getPhoneID();

                    if(null == map)
                    {
                        UtilYF.Log(UtilYF.SeriousError , "PTZsdkmulptz" + Tag, UtilYF.getLineInfo() + " no find   devID   " + devID );
                    }
                    else
                    {
                        String svr = (String) map.get("svr");
                        String sport = (String) map.get("port");
                        int port = Integer.valueOf(sport);
                        String _devtype = (String) map.get("devtype");
                        if(!UtilYF.StringValidity(Tag , Tag , svr , _devtype))
                        {
                            UtilYF.Log(UtilYF.SeriousError , "mulptz" + Tag, UtilYF.getLineInfo() + " error   " + svr + " _devtype " +_devtype);
                        }
                        else {
                            int devtype = Integer.valueOf(_devtype);
                            // Device types for which getProductChanel returns 1 are refused here,
                            // and ret stays -1.
                            if (1 == HHDeviceType.getProductChanel(devtype)) {
                                UtilYF.Log(UtilYF.SeriousError , "mulptz" + Tag, UtilYF.getLineInfo() + "MULV3PTZControl" + ": no support  _devtype " +_devtype + " please look up founction.  ");
                            }
                            else
                            {
                                // GetISExternChnInfo maps nchn for this device type to the chn and
                                // local values sent below; a null result means no mapping, and ret
                                // stays -1.
                                HHDeviceTools.YFMulChnInfo tmp = HHDeviceTools.GetISExternChnInfo(nchn, devtype);

                                if (null != tmp) {

                                    LibNet360 mLibNet360 = LibNet360.getInstance();
                                    ret = mLibNet360.MULV3PTZControl(svr, port, "127.0.0.1", 80, 1 , user, password, phoneID, HHEnum.JavaMulPtzToCPtz(direction), tmp.chn, _duration, devID, devtype, tmp.local);

                                }
                            }
                        }
                    }

                    // The broadcast is sent whatever happened above, including a missing device,
                    // an unsupported type or no channel mapping, as long as nothing threw.
                    String msg = "NO";
                    String retCode = "";
                    // A non-negative ret is reported as "YES" with its value, e.g. 2 gives "2";
                    // any negative result is reported as "NO" with "-1", so -5 also gives "-1".
                    if(ret >= 0)
                    {
                        msg = "YES";
                        retCode = retCode + ret;
                    }
                    else
                    {
                        retCode = retCode + "" + (-1);
                    }

                    // The field order differs from the accessory broadcasts: Extra comes first,
                    // then YES or NO, then the code.
                    msg = UtilYF.createMsgPercent(Extra, msg , retCode.toString());
                    SendBroadcast mBroadcast = SendBroadcast.getInstance();
                    // The source string here is "mulptz", not the "904"-prefixed tag.
                    mBroadcast.sendBroadcastAPIEx( BroadcastType.B_PTZControl_RESP, BroadcastType.I_PTZControl, msg , "mulptz");
                }
            };

            t.start();
            // 0 only means the worker thread was started, not that the move succeeded.
            ret = 0;
        }
        return ret;
    }
}
