/*
 * Copies device settings parsed from a device XML file into Android preference stores and reads
 * them back by field name. Each device gets its own store, named "dev_id_" plus the device id.
 * getxmldata opens a file under FileUtil.getDevMXLPath() and parses it with GxsXmlPullParser. It
 * saves the result through saveOneDevInfo under the PUAID of the first BASIC entry, then queues
 * two MyThread tasks on GetuiApplication.cachedThreadPool. saveListinfos stores the device and
 * runtime lists in the logged-in account's store and writes two keys into each device's store. The
 * find methods search a list of maps for a value and return another column of the matching map.
 */
package com.sellavio.util;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.MyThread;
import com.sellavio.common.FileUtil;
import com.sellavio.common.RunState;
import com.sellavio.lib360.push.GetuiApplication;
import com.calvedor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so all shared state lives in PreferenceUtil stores. The
 * Context each method takes is passed on to PreferenceUtil or, in the find methods, to eerorShow.
 */
public class SavePreference {
    
    /**
     * Writes each present setting of gxsMxlinfo into the store "dev_id_"+devid, one key per
     * setting. VERSION, OWNER, NET, LED, ALARM and LOCATION are read from entry 0 only. Each of
     * those reads checks for a null list, a size of at least one and a null value, so an absent
     * field leaves its key unwritten. Most repeating sections are written as indexed keys followed
     * by a count key. Several keys differ from the XML field names: NET SSID is stored as "WIFI"
     * and OWNER NAME as "OWNER", so readers must use the stored key.
     */
    public static void saveOneDevInfo(Context mContext,String devid,GxsXMLinfo gxsMxlinfo)
    {
        ToastUtil.gxsLog("gxslist","devID="+devid+"进来保存一次缓存");
        // Every BASIC entry is visited, and each present field overwrites the same key, so the
        // last entry carrying a field wins. Entries {PUAID=A} then {PUAID=B} leave "PUAID" set to
        // B.
        for (int i = 0; i < gxsMxlinfo.getBASIClist().size(); i++)
        {
            
            // A missing PUAID in an entry skips only this key. The other three fields of the same
            // entry are still checked independently.
            if (gxsMxlinfo.getBASIClist().get(i).get("PUAID") != null) {
                PreferenceUtil
                        .write(mContext,"dev_id_"+devid, "PUAID",
                               gxsMxlinfo.getBASIClist().get(i).get("PUAID"));
            }
            
            if (gxsMxlinfo.getBASIClist().get(i).get("PUATYPE") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "PUATYPE",
                        gxsMxlinfo.getBASIClist().get(i).get("PUATYPE"));
            }
            
            if (gxsMxlinfo.getBASIClist().get(i).get("CENTER_SVR") != null) {
                PreferenceUtil
                        .write(mContext,"dev_id_"+devid, "CENTER_SVR",
                               gxsMxlinfo.getBASIClist().get(i).get("CENTER_SVR"));
            }
            
            // CENTER_SVR and CENTER_PORT keep their XML names as keys.
            if (gxsMxlinfo.getBASIClist().get(i).get("CENTER_PORT") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "CENTER_PORT",
                        gxsMxlinfo.getBASIClist().get(i).get("CENTER_PORT"));
            }
        }
        // VERSION values come from the first entry only. A null or empty list writes neither APP
        // nor HW.
        if ((gxsMxlinfo.getVERSIONlist() != null)&&(gxsMxlinfo.getVERSIONlist().size() >= 1)) {
            if (gxsMxlinfo.getVERSIONlist().get(0).get("APP") != null) {
                PreferenceUtil
                        .write(mContext,"dev_id_"+devid, "APP",
                               gxsMxlinfo.getVERSIONlist().get(0).get("APP"));
            }
        }
      
        if ((gxsMxlinfo.getVERSIONlist() != null)&&(gxsMxlinfo.getVERSIONlist().size() >= 1)) {
            if (gxsMxlinfo.getVERSIONlist().get(0).get("HW") != null) {
                PreferenceUtil
                        .write(mContext,"dev_id_"+devid, "HW",
                               gxsMxlinfo.getVERSIONlist().get(0).get("HW"));
            }
        }
        // OWNER's IS360MODE is stored under its own name, while OWNER NAME below is stored under
        // the key "OWNER".
        if ((gxsMxlinfo.getOWNER_list() != null)&&(gxsMxlinfo.getOWNER_list().size() >= 1)) {//IS360MODE
            if (gxsMxlinfo.getOWNER_list().get(0).get("IS360MODE") != null) {
                PreferenceUtil
                        .write(mContext,"dev_id_"+devid, "IS360MODE",
                               gxsMxlinfo.getOWNER_list().get(0).get("IS360MODE"));
            }
        }
        if ((gxsMxlinfo.getOWNER_list() != null)&&(gxsMxlinfo.getOWNER_list().size() >= 1)) {
            if (gxsMxlinfo.getOWNER_list().get(0).get("NAME") != null) {
                PreferenceUtil
                        .write(mContext,"dev_id_"+devid, "OWNER",
                               gxsMxlinfo.getOWNER_list().get(0).get("NAME"));
            }
        }
        // NET fields come from entry 0, each in its own guarded block, so one missing field does
        // not stop the others. SSID is stored as "WIFI" and EN further down as "wifiEN"; the other
        // NET fields keep their XML names.
        if ((gxsMxlinfo.getNETlist() != null)&&(gxsMxlinfo.getNETlist().size() >= 1)) {
            if (gxsMxlinfo.getNETlist().get(0).get("SSID") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "WIFI", gxsMxlinfo
                        .getNETlist().get(0).get("SSID"));
            }
        }
        if ((gxsMxlinfo.getNETlist() != null)&&(gxsMxlinfo.getNETlist().size() >= 1)) {
            if (gxsMxlinfo.getNETlist().get(0).get("PASSW") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "PASSW", gxsMxlinfo
                        .getNETlist().get(0).get("PASSW"));
            }
        }
        if ((gxsMxlinfo.getNETlist() != null)&&(gxsMxlinfo.getNETlist().size() >= 1)) {
            if (gxsMxlinfo.getNETlist().get(0).get("SECURITYTYPE") != null) {
                PreferenceUtil
                        .write(mContext,"dev_id_"+devid, "SECURITYTYPE",
                               gxsMxlinfo.getNETlist().get(0).get("SECURITYTYPE"));
                
            }
        }
        // The empty then-branch makes this the same as a non-null check: ISHEX is written only
        // when present.
        if ((gxsMxlinfo.getNETlist() != null)&&(gxsMxlinfo.getNETlist().size() >= 1)) {
            if (gxsMxlinfo.getNETlist().get(0).get("ISHEX") == null)
            {
            }else {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "ISHEX",
                        gxsMxlinfo.getNETlist().get(0).get("ISHEX"));
                
            }
        }
        if ((gxsMxlinfo.getNETlist() != null)&&(gxsMxlinfo.getNETlist().size() >= 1)) {
            if (gxsMxlinfo.getNETlist().get(0).get("IP") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "IP",
                        gxsMxlinfo.getNETlist().get(0).get("IP"));
            }
        }
        if ((gxsMxlinfo.getNETlist() != null)&&(gxsMxlinfo.getNETlist().size() >= 1)) {
            if (gxsMxlinfo.getNETlist().get(0).get("EN") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "wifiEN",
                        gxsMxlinfo.getNETlist().get(0).get("EN"));
            }
        }
        if ((gxsMxlinfo.getNETlist() != null)&&(gxsMxlinfo.getNETlist().size() >= 1)) {
            if (gxsMxlinfo.getNETlist().get(0).get("MAC") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "MAC",
                        gxsMxlinfo.getNETlist().get(0).get("MAC"));
            }
        }
        if ((gxsMxlinfo.getNETlist() != null)&&(gxsMxlinfo.getNETlist().size() >= 1)) {
            if (gxsMxlinfo.getNETlist().get(0).get("SIGNAL") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "SIGNAL",
                        gxsMxlinfo.getNETlist().get(0).get("SIGNAL"));
            }
        }
        // Only LED AUTO is cached, under the key "LEDAUTO".
        if ((gxsMxlinfo.getLEDlist() != null)&&(gxsMxlinfo.getLEDlist().size() >= 1)) {
            if (gxsMxlinfo.getLEDlist().get(0).get("AUTO") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "LEDAUTO",
                        gxsMxlinfo.getLEDlist().get(0).get("AUTO"));
            }
        }
        // As with BASIC, every AUDIO entry is visited and later entries overwrite earlier ones for
        // the same key. With two entries carrying MICVOL, the second one's value is what remains.
        for (int i = 0; i < gxsMxlinfo.getAUDIOlist().size(); i++)
       {
           if (gxsMxlinfo.getAUDIOlist().get(i).get("MICVOL") != null) {
               PreferenceUtil.write(mContext,"dev_id_"+devid, "MICVOL",
                       gxsMxlinfo.getAUDIOlist().get(i).get("MICVOL"));
           }
           
           if (gxsMxlinfo.getAUDIOlist().get(i).get("SPKVOL") != null) {
               PreferenceUtil.write(mContext,"dev_id_"+devid, "SPKVOL",
                       gxsMxlinfo.getAUDIOlist().get(i).get("SPKVOL"));
           }
           
           if (gxsMxlinfo.getAUDIOlist().get(i).get("AUDIOTYPE") != null) {
               PreferenceUtil.write(mContext,"dev_id_"+devid, "AUDIOTYPE",
                       gxsMxlinfo.getAUDIOlist().get(i).get("AUDIOTYPE"));
           }
           
           if (gxsMxlinfo.getAUDIOlist().get(i).get("AUDIOCODE") != null) {
               PreferenceUtil.write(mContext,"dev_id_"+devid, "AUDIOCODE",
                       gxsMxlinfo.getAUDIOlist().get(i).get("AUDIOCODE"));
           }
           
           if (gxsMxlinfo.getAUDIOlist().get(i).get("AUDIOSAMPLERATE") != null) {
               PreferenceUtil.write(mContext,"dev_id_"+devid, "AUDIOSAMPLERATE", gxsMxlinfo
                       .getAUDIOlist().get(i).get("AUDIOSAMPLERATE"));
           }
           
           if (gxsMxlinfo.getAUDIOlist().get(i).get("AUDIOSAMPLESIZE") != null) {
               PreferenceUtil.write(mContext,"dev_id_"+devid, "AUDIOSAMPLESIZE", gxsMxlinfo
                       .getAUDIOlist().get(i).get("AUDIOSAMPLESIZE"));
           }
       }
        
        // A VIDEO entry may carry OSD fields, image fields and a stream block, detected by the
        // presence of ENTM, MIRROR and SID respectively. An entry can match more than one of these
        // groups.
        for (int i = 0; i < gxsMxlinfo.getVIDEOlist().size(); i++) {
            // ENTM is the marker for the OSD group. When it is present, ENTXT and TEXT are written
            // as well, without their own null checks.
            if (gxsMxlinfo.getVIDEOlist().get(i).get("ENTM") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "OSDENTM", gxsMxlinfo
                        .getVIDEOlist().get(i).get("ENTM"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "OSDENTXT", gxsMxlinfo
                        .getVIDEOlist().get(i).get("ENTXT"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "OSDTEXT", gxsMxlinfo
                        .getVIDEOlist().get(i).get("TEXT"));
            }
            // MIRROR likewise gates the whole image group, writing B, C, S and H under keys
            // prefixed "IMAGE"; for example, B becomes "IMAGEB".
            if (gxsMxlinfo.getVIDEOlist().get(i).get("MIRROR") != null) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "IMAGEMIRROR",
                        gxsMxlinfo.getVIDEOlist().get(i).get("MIRROR"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "IMAGEB", gxsMxlinfo
                        .getVIDEOlist().get(i).get("B"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "IMAGEC", gxsMxlinfo
                        .getVIDEOlist().get(i).get("C"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "IMAGES", gxsMxlinfo
                        .getVIDEOlist().get(i).get("S"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "IMAGEH", gxsMxlinfo
                        .getVIDEOlist().get(i).get("H"));
                
            }
            // An entry without SID carries no stream block here and skips both branches.
            if(gxsMxlinfo.getVIDEOlist().get(i).get("SID")!=null)
            {
                // Only SID "0" and "1" are cached, into fixed key sets prefixed SUB_STREAM0 and
                // SUB_STREAM1, so an entry with SID "2" is skipped. The comparison is on the
                // string, so "00" would not match "0".
                if(gxsMxlinfo.getVIDEOlist().get(i).get("SID").equals("0"))
                {
                    // SID itself is stored too, so SUB_STREAM0SID reads "0" once this branch has
                    // run.
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM0SID",
                            gxsMxlinfo.getVIDEOlist().get(i).get("SID"));
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM0RESOLUTION",
                            gxsMxlinfo.getVIDEOlist().get(i).get("RESOLUTION"));
                    
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM0FPS",
                            gxsMxlinfo.getVIDEOlist().get(i).get("FPS"));
                    
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM0BPS",
                            gxsMxlinfo.getVIDEOlist().get(i).get("BPS"));
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM0GOP",
                            gxsMxlinfo.getVIDEOlist().get(i).get("GOP"));
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM0QUALITY",
                            gxsMxlinfo.getVIDEOlist().get(i).get("QUALITY"));
                }
                else if(gxsMxlinfo.getVIDEOlist().get(i).get("SID").equals("1"))
                {
                    // Same six fields as the SID "0" branch, under the SUB_STREAM1 prefix; for
                    // example, FPS becomes "SUB_STREAM1FPS".
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM1SID",
                            gxsMxlinfo.getVIDEOlist().get(i).get("SID"));
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM1RESOLUTION",
                            gxsMxlinfo.getVIDEOlist().get(i).get("RESOLUTION"));
                    
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM1FPS",
                            gxsMxlinfo.getVIDEOlist().get(i).get("FPS"));
                    
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM1BPS",
                            gxsMxlinfo.getVIDEOlist().get(i).get("BPS"));
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM1GOP",
                            gxsMxlinfo.getVIDEOlist().get(i).get("GOP"));
                    PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM1QUALITY",
                            gxsMxlinfo.getVIDEOlist().get(i).get("QUALITY"));
                }
            }
        }
        
        
        // RFLDS entries are stored by index. Entry i puts its ZID under "ZONERFLDS_SIZE"+i and its
        // SID under "ZONERFLD"+i, so entry 0 writes "ZONERFLDS_SIZE0" and "ZONERFLD0".
        for (int i = 0; i < gxsMxlinfo.getRFLDSlist().size(); i++) {
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONERFLDS_SIZE"
                    + i, gxsMxlinfo.getRFLDSlist().get(i).get("ZID"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONERFLD" + i,
                    gxsMxlinfo.getRFLDSlist().get(i).get("SID"));
        }
        // The plain "ZONERFLDS_SIZE" key, with no index suffix, holds the count that bounds the
        // indexed reads. With three entries it is 3 and the valid indexes are 0 to 2. It is
        // written after the loop, and is zero when the list is empty.
        PreferenceUtil.write(mContext,"dev_id_"+devid,
                "ZONERFLDS_SIZE", gxsMxlinfo.getRFLDSlist().size());
        
        
        // 配置每个通道的码流
        for (int i = 0; i < gxsMxlinfo.getSUB_STREAM_list().size(); i++) {
            // Per-channel stream settings are keyed by list position, not by the CH value. The
            // third entry writes "SUB_STREAM_CH2" whatever channel it describes, and CH is stored
            // alongside so a reader can match the two.
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM_CH" + i,
                    gxsMxlinfo.getSUB_STREAM_list().get(i).get("CH"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM_SID" + i,
                    gxsMxlinfo.getSUB_STREAM_list().get(i).get("SID"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM_RESOLUTION" + i,
                    gxsMxlinfo.getSUB_STREAM_list().get(i).get("RESOLUTION"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM_FPS" + i,
                    gxsMxlinfo.getSUB_STREAM_list().get(i).get("FPS"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM_BPS" + i,
                    gxsMxlinfo.getSUB_STREAM_list().get(i).get("BPS")); //BITRATE
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM_GOP" + i,
                    gxsMxlinfo.getSUB_STREAM_list().get(i).get("GOP"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SUB_STREAM_QUALITY" + i,
                    gxsMxlinfo.getSUB_STREAM_list().get(i).get("QUALITY"));
            // Traces the first four fields of each stream entry to the log; it does not affect
            // stored data.
            ToastUtil.gxsLog("0902",devid+"....SUB_STREAM_CH"+i+"="+gxsMxlinfo.getSUB_STREAM_list().get(i).get("CH"));
            ToastUtil.gxsLog("0902","....SUB_STREAM_SID"+i+"="+gxsMxlinfo.getSUB_STREAM_list().get(i).get("SID"));
            ToastUtil.gxsLog("0902","....SUB_STREAM_RESOLUTION"+i+"="+gxsMxlinfo.getSUB_STREAM_list().get(i).get("RESOLUTION"));
            ToastUtil.gxsLog("0902","....SUB_STREAM_FPS"+i+"="+gxsMxlinfo.getSUB_STREAM_list().get(i).get("FPS"));
            ToastUtil.gxsLog("0902","....................................SUB....................");
        }
        // Count key for the indexed SUB_STREAM_ keys above, written even when the list is empty.
        PreferenceUtil.write(mContext,"dev_id_"+devid,
                "SUB_STREAM_SIZE", gxsMxlinfo.getSUB_STREAM_list().size());
        
        ToastUtil.gxsLog("0902",devid+"....SUB_STREAM_SIZE="+gxsMxlinfo.getSUB_STREAM_list().size());
        // 配置通道
        for (int i = 0; i < gxsMxlinfo.getCHANNEL_list().size(); i++) {
            // Channel OSD and image settings use the same index scheme as the stream list: nine
            // keys per entry, with CHANNEL_SIZE written after the loop as the count.
            PreferenceUtil.write(mContext,"dev_id_"+devid, "CHANNEL_CH" + i,
                    gxsMxlinfo.getCHANNEL_list().get(i).get("CH"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "CHANNEL_OSDTM" + i,
                    gxsMxlinfo.getCHANNEL_list().get(i).get("OSDTM"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "CHANNEL_OSDTXT" + i,
                    gxsMxlinfo.getCHANNEL_list().get(i).get("OSDTXT"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "CHANNEL_TXT" + i,
                    gxsMxlinfo.getCHANNEL_list().get(i).get("TXT"));
            
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "CHANNEL_MIRROR" + i,
                    gxsMxlinfo.getCHANNEL_list().get(i).get("MIRROR"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "CHANNEL_B" + i,
                    gxsMxlinfo.getCHANNEL_list().get(i).get("B"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "CHANNEL_C" + i,
                    gxsMxlinfo.getCHANNEL_list().get(i).get("C"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "CHANNEL_H" + i,
                    gxsMxlinfo.getCHANNEL_list().get(i).get("H"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "CHANNEL_S" + i,
                    gxsMxlinfo.getCHANNEL_list().get(i).get("S"));
            
            
            ToastUtil.gxsLog("0902",devid+"....CHANNEL_CH"+i+"="+gxsMxlinfo.getCHANNEL_list().get(i).get("CH"));
            ToastUtil.gxsLog("0902","....CHANNEL_OSDTM"+i+"="+gxsMxlinfo.getCHANNEL_list().get(i).get("OSDTM"));
            ToastUtil.gxsLog("0902","....CHANNEL_OSDTXT"+i+"="+gxsMxlinfo.getCHANNEL_list().get(i).get("OSDTXT"));
            ToastUtil.gxsLog("0902","....CHANNEL_TXT"+i+"="+gxsMxlinfo.getCHANNEL_list().get(i).get("TXT"));
            ToastUtil.gxsLog("0902","........................................................");
        }
        PreferenceUtil.write(mContext,"dev_id_"+devid,
                "CHANNEL_SIZE", gxsMxlinfo.getCHANNEL_list().size());
        ToastUtil.gxsLog("0902",devid+"....CHANNEL_size="+gxsMxlinfo.getCHANNEL_list().size());
        // Each zone i writes ten indexed keys, each built as a fixed prefix plus i; zone 4's X,
        // for example, lands in "ZONEZONE_X4". ZONEZONES_SIZE below gives the count.
        for (int i = 0; i < gxsMxlinfo.getZONESlist().size(); i++) {
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONEZID" + i, gxsMxlinfo
                    .getZONESlist().get(i).get("ZID"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONENAME" + i,
                    gxsMxlinfo.getZONESlist().get(i).get("NAME"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONEZONEACTION" + i,
                    gxsMxlinfo.getZONESlist().get(i).get("ZONEACTION"));
            
            
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONEDELAY" + i,
                    gxsMxlinfo.getZONESlist().get(i).get("DELAY"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONEZONETYPE" + i,
                    gxsMxlinfo.getZONESlist().get(i).get("ZONETYPE"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONEZONE_X" + i,
                    gxsMxlinfo.getZONESlist().get(i).get("X"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONEZONE_Y" + i,
                    gxsMxlinfo.getZONESlist().get(i).get("Y"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONEZONE_BINDV" + i,
                    gxsMxlinfo.getZONESlist().get(i).get("BINDV"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONELIVE" + i,
                    gxsMxlinfo.getZONESlist().get(i).get("LIVE"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ZONEZONE_CH" + i,
                    gxsMxlinfo.getZONESlist().get(i).get("CH"));
        }
        PreferenceUtil.write(mContext,"dev_id_"+devid,
                "ZONEZONES_SIZE", gxsMxlinfo.getZONESlist().size());
        
        ToastUtil.gxsLog("gxslist","devID="+devid+" 配件个数="+gxsMxlinfo.getZONESlist().size());
        
        // STREAM entries go under keys prefixed ONVIFSTREAM_, with their count in
        // ONVIFSTREAM_SIZE.
        for(int i=0;i<gxsMxlinfo.getSTREAM_list().size();i++)
        {
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFSTREAM_ID" + i, gxsMxlinfo
                    .getSTREAM_list().get(i).get("ID"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFSTREAM_URL" + i,
                    gxsMxlinfo.getSTREAM_list().get(i).get("URL"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFSTREAM_UUID" + i,
                    gxsMxlinfo.getSTREAM_list().get(i).get("UUID"));
            
            ToastUtil.gxsLog("0902","....ID"+i+"="+gxsMxlinfo.getSTREAM_list().get(i).get("ID"));
            ToastUtil.gxsLog("0902","....URL"+i+"="+gxsMxlinfo.getSTREAM_list().get(i).get("URL"));
            ToastUtil.gxsLog("0902","....UUID"+i+"="+gxsMxlinfo.getSTREAM_list().get(i).get("UUID"));
        }
        PreferenceUtil.write(mContext,"dev_id_"+devid,
                "ONVIFSTREAM_SIZE", gxsMxlinfo.getSTREAM_list().size());
        
        ToastUtil.gxsLog("0902","devID="+devid+" getSTREAM_list个数="+gxsMxlinfo.getSTREAM_list().size());
        // ONVIF entries are stored per index with nine fields each, with their count under
        // ONVIFONVIF_SIZE.
        for(int i=0;i<gxsMxlinfo.getONVIF_list().size();i++)
        {
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFCAM_CH" + i, gxsMxlinfo
                    .getONVIF_list().get(i).get("CH"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFCAM_EN" + i, gxsMxlinfo
                    .getONVIF_list().get(i).get("EN"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFCAM_NAME" + i, gxsMxlinfo
                    .getONVIF_list().get(i).get("NAME"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFCAM_TYPE" + i, gxsMxlinfo
                    .getONVIF_list().get(i).get("TYPE"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFCAM_UUID" + i, gxsMxlinfo
                    .getONVIF_list().get(i).get("UUID"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFCAM_URL" + i, gxsMxlinfo
                    .getONVIF_list().get(i).get("URL"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFCAM_USR" + i, gxsMxlinfo
                    .getONVIF_list().get(i).get("USR"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFCAM_PWD" + i, gxsMxlinfo
                    .getONVIF_list().get(i).get("PWD"));
            
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFCAM_ONLINE" + i, gxsMxlinfo
                    .getONVIF_list().get(i).get("ONLINE"));
            
            ToastUtil.gxsLog("0902","UUID"+i+"="+gxsMxlinfo.getONVIF_list().get(i).get("UUID"));
        }
        PreferenceUtil.write(mContext,"dev_id_"+devid,
                "ONVIFONVIF_SIZE", gxsMxlinfo.getONVIF_list().size());
        
        ToastUtil.gxsLog("0902","devID="+devid+" ONVIF个数="+gxsMxlinfo.getONVIF_list().size());
        
        
        // 配置GPRS
        for (int i = 0; i < gxsMxlinfo.getGPRSlist().size(); i++) {
            // GPRS keys have no index suffix, so each pass overwrites the previous one and only
            // the final entry's VALID, PWR and ONLINE remain. No count key is written for this
            // section.
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFVALID", gxsMxlinfo
                    .getGPRSlist().get(i).get("VALID"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFPWR",
                    gxsMxlinfo.getGPRSlist().get(i).get("PWR"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "ONVIFONLINE", gxsMxlinfo
                    .getGPRSlist().get(i).get("ONLINE"));
        }
        // 配置布防计划
        for (int i = 0; i < gxsMxlinfo.getPLANSlist().size(); i++) {
            // Arming plans are indexed like the other lists, four keys per plan, with the count in
            // PLANSPLANS_SIZE.
            PreferenceUtil.write(mContext,"dev_id_"+devid, "PLANSACTION" + i, gxsMxlinfo
                    .getPLANSlist().get(i).get("ACTION"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "PLANSSTART" + i,
                    gxsMxlinfo.getPLANSlist().get(i).get("START"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "PLANSEND" + i, gxsMxlinfo
                    .getPLANSlist().get(i).get("END"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "PLANSRECYCLE" + i, gxsMxlinfo
                    .getPLANSlist().get(i).get("RECYCLE"));
        }
        PreferenceUtil.write(mContext,"dev_id_"+devid, "PLANSPLANS_SIZE",
                gxsMxlinfo.getPLANSlist().size());
        
        //存储外部报警开关状态配置
        if(gxsMxlinfo.getALARMlist() !=null){
        	// ALARM fields come from entry 0. Each of the five keys is guarded separately and gets
        	// the prefix "ALARM"; for example, REC_TIME becomes "ALARMREC_TIME".
        	if((gxsMxlinfo.getALARMlist().size() >= 1)&&(gxsMxlinfo.getALARMlist().get(0).get("EN") !=null)){
            	PreferenceUtil.write(mContext,"dev_id_"+devid, "ALARMEN", gxsMxlinfo.getALARMlist().get(0).get("EN"));
            }
            //保存 ALARMPRE_REC_TIME  REC_TIME  INTERVAL  ALM_TIME
            if((gxsMxlinfo.getALARMlist().size() >= 1)&&(gxsMxlinfo.getALARMlist().get(0).get("PRE_REC_TIME") !=null)){
            	PreferenceUtil.write(mContext,"dev_id_"+devid, "ALARMPRE_REC_TIME", gxsMxlinfo.getALARMlist().get(0).get("PRE_REC_TIME"));
            }
            if((gxsMxlinfo.getALARMlist().size() >= 1)&&(gxsMxlinfo.getALARMlist().get(0).get("REC_TIME") !=null)){
            	PreferenceUtil.write(mContext,"dev_id_"+devid, "ALARMREC_TIME", gxsMxlinfo.getALARMlist().get(0).get("REC_TIME"));
            }
            if((gxsMxlinfo.getALARMlist().size() >= 1)&&(gxsMxlinfo.getALARMlist().get(0).get("INTERVAL") !=null)){
            	PreferenceUtil.write(mContext,"dev_id_"+devid, "ALARMINTERVAL", gxsMxlinfo.getALARMlist().get(0).get("INTERVAL"));
            }
            if((gxsMxlinfo.getALARMlist().size() >= 1)&&(gxsMxlinfo.getALARMlist().get(0).get("ALM_TIME") !=null)){
            	PreferenceUtil.write(mContext,"dev_id_"+devid, "ALARMALM_TIME", gxsMxlinfo.getALARMlist().get(0).get("ALM_TIME"));
            }
        }
        // LOCATION VALUE is written only when present in the first entry.
        if((gxsMxlinfo.getLOCATIONlist() !=null)&&(gxsMxlinfo.getLOCATIONlist().size() >= 1)){
            if(gxsMxlinfo.getLOCATIONlist().get(0).get("VALUE") !=null)
        	{
        		AXLog.e("wzytest", "写入location3333");

               PreferenceUtil.write(mContext,"dev_id_"+devid, "LOCATION", gxsMxlinfo.getLOCATIONlist().get(0).get("VALUE"));
            }
       }
       
        
        // 配置录像计划
        for (int i = 0; i < gxsMxlinfo.getRECPLANSlist().size(); i++) {
            // Recording plans follow the arming-plan layout without an ACTION key, with the count
            // in RECPLANSRECPLANS_SIZE.
            PreferenceUtil.write(mContext,"dev_id_"+devid, "RECPLANSSTART" + i, gxsMxlinfo
                    .getRECPLANSlist().get(i).get("START"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "RECPLANSEND" + i, gxsMxlinfo
                    .getRECPLANSlist().get(i).get("END"));
            PreferenceUtil.write(mContext,"dev_id_"+devid, "RECPLANSRECYCLE" + i, gxsMxlinfo
                    .getRECPLANSlist().get(i).get("RECYCLE"));
        }
        PreferenceUtil.write(mContext,"dev_id_"+devid, "RECPLANSRECPLANS_SIZE",
                gxsMxlinfo.getRECPLANSlist().size());
        
        // A non-empty SECRET list writes its four fields from entry 0 under fixed keys. An empty
        // one writes the empty string to all four, so a reader sees cleared values rather than
        // those from an earlier save.
        if (gxsMxlinfo.getSECRETlist().size() > 0) {
            for (int i = 0; i < gxsMxlinfo.getSECRETlist().size(); i++) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "SECRETSTATE", gxsMxlinfo
                        .getSECRETlist().get(0).get("STATE"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "SECRETUSER", gxsMxlinfo.getSECRETlist()
                        .get(0).get("USER"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "SECRETSTART", gxsMxlinfo.getSECRETlist()
                        .get(0).get("START"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "SECRETEND", gxsMxlinfo.getSECRETlist().get(0)
                        .get("END"));
            }
        } else {
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SECRETUSER", "");
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SECRETSTART", "");
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SECRETEND", "");
            PreferenceUtil.write(mContext,"dev_id_"+devid, "SECRETSTATE", "");
        }
        
        // SYSTIME writes TIME and TZ from entry 0. Unlike SECRET there is no else branch, so an
        // empty list writes nothing for these keys.
        if (gxsMxlinfo.getSYSTIMElist().size() > 0) {
            for (int i = 0; i < gxsMxlinfo.getSYSTIMElist().size(); i++) {
                PreferenceUtil.write(mContext,"dev_id_"+devid, "SYSTIMETIME", gxsMxlinfo
                        .getSYSTIMElist().get(0).get("TIME"));
                PreferenceUtil.write(mContext,"dev_id_"+devid, "SYSTIMETZ", gxsMxlinfo.getSYSTIMElist()
                        .get(0).get("TZ"));
            }
        }
    }
    /**
     * Stores the device list and its runtime states in the store named after the logged-in
     * account, one indexed key per field, and ends by writing both counts. Each device also gets
     * its associated account and type written into its own "dev_id_" store.
     */
    public static void saveListinfos(Context mContext,List<RunState> DevlistruntimeInfos,List<DevListInfo> lists){
        // read login name
        String accouts = PreferenceUtil.readString(mContext, "dev_login_",
                "LOGIN_CET_username");
        // The account name comes from key LOGIN_CET_username in the "dev_login_" store. When it
        // reads as empty, the fixed store name "user" is used instead, so saves without a login
        // share that one store.
        if (accouts.equals("")) {
            accouts = "user";
        }
       // Runtime slots are indexed on their own list. runtimedevid+i records which device slot i
       // belongs to, since slot i need not describe the same device as devid+i written below.
       for(int i=0;i<DevlistruntimeInfos.size();i++)
        {
           PreferenceUtil.write(mContext,accouts, "recordstate"+i, DevlistruntimeInfos.get(i).getRecord());
           PreferenceUtil.write(mContext,accouts, "alarmstate"+i, DevlistruntimeInfos.get(i).getAlarm());
                PreferenceUtil.write(mContext,accouts, "secretstate"+i, DevlistruntimeInfos.get(i).getSecret());
                PreferenceUtil.write(mContext,accouts, "runtimedevid"+i, DevlistruntimeInfos.get(i).getDevID());
                PreferenceUtil.write(mContext,accouts, "wifisignal"+i, DevlistruntimeInfos.get(i).getSignal());
                PreferenceUtil.write(mContext,accouts, "ConnectMode"+i, DevlistruntimeInfos.get(i).getConnectMode());
        }
        // For device i, the id, online state, name, type, permissions, time zone, P2P and Trans
        // addresses and local IP are each stored with suffix i. The second device's name, for
        // example, goes under "devname1".
        for (int i = 0; i < lists.size(); i++)
        {
        	Log.e("clog","getDevID:"+ lists.get(i).getDevID()+",getDevAccessPermission:"+lists.get(i).getDevAccessPermission());
            PreferenceUtil.write(mContext,accouts, "onlinestate"+i,lists.get(i).getonlinestate());
            PreferenceUtil.write(mContext,accouts, "devid"+i, lists.get(i).getDevID());
            PreferenceUtil.write(mContext,accouts, "devname"+i, lists.get(i).getdevName());
            PreferenceUtil.write(mContext,accouts, "devtype"+i, lists.get(i).getType());
            PreferenceUtil.write(mContext,accouts, "setPerssion"+i, lists.get(i).getPerssion());
            PreferenceUtil.write(mContext,accouts, "devAccessPermission"+i, lists.get(i).getDevAccessPermission());
            PreferenceUtil.write(mContext,accouts, "devTimeZones"+i, lists.get(i).getDevTimeZones());
            // These two keys go to the device's own store under fixed names. Each save for a
            // device therefore writes the same two keys again.
            PreferenceUtil.write(mContext,"dev_id_"+lists.get(i).getDevID(), "devalarmaccount", lists.get(i).getAssociatedAccout());
            PreferenceUtil.write(mContext,"dev_id_"+lists.get(i).getDevID(), "devtype", lists.get(i).getType());
            
            PreferenceUtil.write(mContext,accouts, "P2pIp"+i, lists.get(i).getP2pIp());
            PreferenceUtil.write(mContext,accouts, "Port"+i, lists.get(i).getPort());
            PreferenceUtil.write(mContext,accouts, "P2pPort"+i, lists.get(i).getP2pPort());
            PreferenceUtil.write(mContext,accouts, "TransIP"+i, lists.get(i).getTransIP());
            PreferenceUtil.write(mContext,accouts, "TransPort"+i, lists.get(i).getTransPort());
            PreferenceUtil.write(mContext,accouts, "LocalIP"+i, lists.get(i).getIp());
        }
        // Both counts are written after the loops and bound the indexed reads: listsize 3 means
        // devid0 to devid2 belong to this save. The two counts are independent, so listsize and
        // runtimelistsize may differ.
        PreferenceUtil.write(mContext,accouts, "listsize",lists.size());
        PreferenceUtil.write(mContext,accouts, "runtimelistsize",DevlistruntimeInfos.size());
    }
    /**
     * Reads one cached field from "dev_id_"+devid, the same store saveOneDevInfo writes. Pass the
     * stored key, such as "WIFI" for the SSID, not the XML field name.
     */
    public static String readOneDevInfo(Context mContext,String devid,String filedName)
    {
        String finddataString= PreferenceUtil.readString(mContext,"dev_id_"+devid, filedName);
        return finddataString;
    }
    /**
     * Parses a device XML file and refreshes the cache from it. The store name comes from the
     * parsed PUAID, not from the file name. A file whose first BASIC entry lacks a PUAID, or has
     * an empty one, is parsed but nothing is saved and no tasks are queued.
     */
    public static void  getxmldata(Context mContext,String filepathString)
    {
    	AXLog.e("wzytest", "获取配置文件数据 进行刷新");
        // The path is FileUtil.getDevMXLPath() with filepathString appended directly, so the
        // caller supplies any separator the base path lacks.
        File  xmlfile = new File(FileUtil.getDevMXLPath()+filepathString);
        InputStream in;
        try {
            in = new FileInputStream(xmlfile);
            if (in != null) {
                GxsXMLinfo  gxsMxlinfo = new GxsXMLinfo();
                GxsXmlPullParser  xpp = new GxsXmlPullParser();
                // The full path is passed to the parser along with the stream. A null result takes
                // the else branch below and is only logged.
                gxsMxlinfo = xpp.ParserStream(in,FileUtil.getDevMXLPath()+filepathString);
                if(gxsMxlinfo !=null)
                {
                    try {

                        // Checks entry 0 of BASIClist. An empty list throws here and lands in the
                        // catch below, which only logs the parsing_error text.
                        if((gxsMxlinfo.getBASIClist().get(0).get("PUAID")!=null)&&(!gxsMxlinfo.getBASIClist().get(0).get("PUAID").equals("")))
                        {
                            saveOneDevInfo(mContext, gxsMxlinfo.getBASIClist().get(0).get("PUAID"), gxsMxlinfo);

                            ToastUtil.gxsLog("111",filepathString+"解析OK");						
                            //新启线程刷新
                            ToastUtil.gxsLog("111","收到xml刷新，创建一个新线程");						
                            // The two tasks, built with codes 4 and 6, are submitted only after
                            // saveOneDevInfo has returned. All of its preference writes have
                            // therefore been issued before either task is queued.
                            GetuiApplication.cachedThreadPool.execute(
                            		new MyThread(mContext, 4, null,0));

                            GetuiApplication.cachedThreadPool.execute(
                            		new MyThread(mContext, 6, null,0));

                        }

                    } catch (Exception e) {
                        // Any exception from saving or queueing is caught here and only logged, so
                        // the caller gets no signal that the refresh did not complete.
                        ToastUtil.gxsLog(GetuiApplication.mApplication.getApplicationContext().getResources().getString(R.string.parsing_error));

                    }
                }
                else
                {
                    ToastUtil.gxsLog("111",filepathString+"解析出问题了");
                }
            }
            
            
        }
        catch (FileNotFoundException e) {
            // A missing file is printed and logged with the same parsing_error text, and the
            // method returns normally.
            e.printStackTrace();
            ToastUtil.gxsLog(GetuiApplication.mApplication.getApplicationContext().getResources().getString(R.string.parsing_error));
        }
        
    }

    /**
     * Logs the localized parsing_error string through ToastUtil.gxsLog. The find methods call it
     * when they receive null parsed data.
     */
    public static void eerorShow(Context mContext) {
        ToastUtil.gxsLog(GetuiApplication.mApplication.getApplicationContext().getResources().getString(R.string.parsing_error));
    }

    /**
     * Returns findColumnName from the first map in findMaplist that holds findValue under any key.
     * Maps are checked in list order and, within a map, in keySet iteration order. For maps {ID=2,
     * NAME=Hall} and {ID=5, NAME=Door}, findValue "5" with findColumnName "NAME" gives "Door".
     * gxsMxlinfo is only tested for null; the search never reads it.
     */
    public static String findName(Context mContext,String findValue,String findColumnName,ArrayList<Map<String,String>> findMaplist,GxsXMLinfo gxsMxlinfo){
		 
        	
 	       // A null gxsMxlinfo skips the search, logs the parsing error and returns null, the same
 	       // result as no match.
 	       if(gxsMxlinfo !=null)
 	        {
 	       
 	        		for(int i=0;i<findMaplist.size();i++)
 	        		{
 	        			// Every value of the map is compared, not just one column, so findValue
 	        			// "2" would also match a map whose NAME is "2".
 	        			for(String key:findMaplist.get(i).keySet()) { 
 	        				if(findMaplist.get(i).get(key).equals(findValue))
 	        				{
 	        					// Returns the matched map's column, which is null when that map
 	        					// lacks findColumnName. A null result can therefore mean either no
 	        					// match or a match without that column.
 	        					return findMaplist.get(i).get(findColumnName);
 	        				}
 	        		    } 
 	        		}
 	        }
 	        else
 	        {
 	           eerorShow(mContext);
 	        }
 		return null;
 		
 	}
    /**
     * Same search as findName, with the value taken from the text currently shown in tv_textview.
     * A label showing "Door" with findColumnName "ID" returns the ID of the first map containing
     * "Door".
     */
    public static  String findvalue(Context mContext,TextView tv_textview,String findColumnName,ArrayList<Map<String,String>> findMaplist,GxsXMLinfo gxsMxlinfo){
    	
    	// The text is read once before the search, and the comparison uses equals, so surrounding
    	// spaces in the displayed text prevent a match.
    	String findValue = tv_textview.getText().toString();
    	if(gxsMxlinfo !=null)
    	{
    		
    		for(int i=0;i<findMaplist.size();i++)
    		{
    			for(String key:findMaplist.get(i).keySet()) { 
    				if(findMaplist.get(i).get(key).equals(findValue))
    				{
    					return findMaplist.get(i).get(findColumnName);
    				}
    			} 
    		}
    	}
    	else
    	{
    		eerorShow(mContext);
    	}
    	return null;
    	
    }    
    /**
     * String overload with the same body as findName. It returns the findColumnName value of the
     * first map containing findValue under any key, or null on no match or null gxsMxlinfo.
     */
    public static  String findvalue(Context mContext,String findValue,String findColumnName,ArrayList<Map<String,String>> findMaplist,GxsXMLinfo gxsMxlinfo){
    	
    	if(gxsMxlinfo !=null)
    	{
    		
    		for(int i=0;i<findMaplist.size();i++)
    		{
    			for(String key:findMaplist.get(i).keySet()) { 
    				if(findMaplist.get(i).get(key).equals(findValue))
    				{
    					return findMaplist.get(i).get(findColumnName);
    				}
    			} 
    		}
    	}
    	else
    	{
    		eerorShow(mContext);
    	}
    	return null;
    	
    }    
}
