/*
 * Builds the SDK version string and passes the native layer a version number and dealer name
 * through a lazily created singleton.
 */
package com.syvorix.lib360net.cfg;

import android.util.Log;

import com.dalneTia.DalneTia;

public class VersionCifg {
    public static final int LibCppVersion=41;
    public static final int LibJarIDVersion=100;
    public static final String LibJarVersion="2018-03-08";
    public static final String LibVersion="20160414";
    /**
     * Joins LibJarVersion, a space, 41, "@" and the dealer number 17.
     */
    public static final String SDKV = LibJarVersion+" "+LibCppVersion+"@"+SvrConfig.dealer;
    private static String Tag = "VersionCifg";

    private static VersionCifg mDevice = null;
    public static VersionCifg getInstance() {
        if(mDevice==null){
            mDevice=new VersionCifg();
        }
        return mDevice;
    }

    public int InitVersion(){
        int ret=-1;
        DalneTia.getInstance();
        // ret stays -1 unless getInstance has already created mDevice. Otherwise it is whatever
        // the native call returns.
        if(mDevice!=null){
            ret=mDevice.InitLibVersion(LibCppVersion, SvrConfig.dealerNameDebug);
        }
        Log.e("SDKV", SDKV+"@1");
        return ret;
    }
    /**
     * Implemented in native code, so its library must already be loaded or the call throws
     * UnsatisfiedLinkError.
     */
    public native int InitLibVersion(int ver,String name);
}
