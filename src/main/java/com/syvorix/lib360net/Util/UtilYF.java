/*
 * Static helpers for the library: a logging wrapper over Android's Log.e, checks for string
 * arguments, addresses and ports, hex dumps of byte and short arrays, decoding of hex strings,
 * little-endian byte reads, and helpers for the clock and date strings. Many helpers report
 * through Log, which passes each message to Log.e. Dates are passed as strings in the form
 * "yyyy-MM-dd HH:mm:ss". Each date method builds its own formatter, which uses the default time
 * zone. The comparison methods throw ParseException when a string does not match the form. The
 * level fields are plain mutable public ints that are passed as the first argument to Log.
 */
package com.syvorix.lib360net.Util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UtilYF {
	private static String TAG="YF";
	
	public static int RunDebugLevel=3;
	public static  int    ForbitLog=0;
	public static  int FirstDebug  =1;
	public static  int SecondDebug =2;
	public static  int ThirdDebug  =3;
	public static  int FourDebug  =4;
	public static  int FiveDebug =5;
	public static  int SixDebug  =6;
	public static  int SevenDebug =7;
	
    /**
     * A second set of levels holding the same values 1 to 7 as FirstDebug to SevenDebug, so either
     * set can be passed to Log.
     */
    public static  int  SeriousError  = 1;
    public static  int  GeneralError  = 2;
    public static  int  KeyProcess    = 3;
    public static  int  KeyValue      = 4;
    public static  int  GeneralValue  = 5;
    public static  int  DetailProcess = 6;
    public static  int  TempDebug  	  = 7;
	
	
/**
 *  判断数据有效性
 * @param className
 *      主类名  
 * @param founction
 *      函数名
 * @param strings
 *      数据
 * @return
 *      布尔
 */
    public static boolean StringValidity(String className, String founction,String ... strings){
    	   Boolean retBoolean = false;
           int i =0;
           if(strings.length <= 0){
        	   retBoolean = false;
           }
           // The result stays true only if every argument passes. An empty argument list never
           // enters the loop, so it returns false and logs index 0.
           for ( i = 0; i < strings.length; i++) {
               // A string that is null, empty or the literal text "null" fails the check, and i
               // keeps its index. For example ("a", "", "b") stops at 1 and the log reads start:1.
               if(strings[i] == null || strings[i].isEmpty() || "null".equals(strings[i]) ){
                   retBoolean = false;
                   if(!retBoolean){
                	   break;
                   }
               }
               retBoolean = true;
           }
           if(!retBoolean){
               Log(FirstDebug,TAG,className+"."+founction+" Invalid argument start:"+i+":end");
           }
           return retBoolean;
    }
/**
 *  调试时的打印方法
 * @param runLevel
 *      执行等级
 * @param MOdeName
 *      模块名字
 * @param content
 *      需要打印的内容
 */
    public static void Log(int runLevel,String MOdeName,String content){
        // Every message goes out at error priority with MOdeName as the tag. runLevel is accepted
        // but not read here.
        Log.e(MOdeName,content);
    }

/**
 *  设置log 调试输出等级
 * @param levl 调试等级
 */
    public static  void setRunLevel(int levl){
         RunDebugLevel=levl;
    }

    /**
     * Joins the arguments with "%" and adds no trailing "%" after the last one: ("a","b","c")
     * gives "a%b%c". A single "a" gives "a%", and no arguments gives null.
     */
    public static String createMsgPercent(String ... msg){
        String content=null;
        if(msg.length>0){
            content = msg[0]+"%";
            for(int i=1;i<msg.length;i++){
                if(i==(msg.length-1)){
                    content+=(msg[i]);
                }
                else {
                    content+=(msg[i]+"%");
                }
            }
        }
        return content;
    }

    public static String getLineInfo() {
        // Index 0 is this method's own frame, so index 1 is the caller's frame and the text names
        // the line of the call, such as "Line: 42: ".
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        return "Line: "+ ste.getLineNumber()+": ";
    }
    /**
     *  把字节流转化温指定长度的十六进制字符串
     * @param b
     *      需要读取的字节流
     * @param length
     *      指定的长度
     */


    public static void printHexString(byte[] b , int length) {
        for (int i = 0; i < length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 prints as ff rather than
            // ffffffff. Single digits get a leading zero, so 10 prints as 0a.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            Log(SeriousError, "UdpTagSN"+TAG+"AlarmHandler", " "+i + ": 0x" + hex);
        }
    }
    /**
     * Masks each short to 16 bits. Padding only fills to two digits, so 0x5 prints as 05 and 0x123
     * prints as 123.
     */
    public static void printHexString(short[] b ,int length,String tag) {
        for (int i = 0; i < length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFFFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            Log(SeriousError, tag+TAG+"AlarmHandler", " "+i + ": 0x" + hex);
        }
    }
    public static Boolean snwHeadValidity(byte[] b , int leng) {
        Boolean state=false;
        // b needs at least two elements when it is not null. The result is true only when those
        // two bytes are the ASCII letters S and K.
        if(b!=null&&b[0]== 'S'&&b[1]== 'K'){
            state=true;
        }
        return state;
    }
    public static String getHexStringEx(byte[] b, int offset,int length) {
            // Converts only the single byte b[offset] to two-digit lowercase hex, so 0x0A gives
            // "0a".
            String hex = Integer.toHexString(b[offset+0] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }

        return hex;
    }
    /**
     *  获取指定起始位置的一串数据
     * @param b
     *      需要处理的数据
     * @param offset
     *      指定的起始位置
     * @param length
     *      需要处理的数据长度
     */
    public static void printHexStringExLine(byte[] b, int offset,int length) {
        // Collects the whole range into a single message: bytes 01 ab give "line  0x01 0xab".
        // offset+length must not exceed b.length, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String line="";
        for (int i = 0; i < length; i++) {
            String hex = Integer.toHexString(b[i+offset] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            line=line+ " "+ "0x" + hex ;
        }
        Log(KeyProcess,"AVprintHexString", "line "+line );
    }


    public static void printHexStringEx(byte[] b,int offset, int length) {
        for (int i = 0; i < length; i++) {
            String hex = Integer.toHexString(b[i+offset] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            // The logged index is the absolute position i+offset, not the position within the
            // range.
            Log(KeyProcess,"AVprintHexString", " "+(i+offset) + ": 0x" + hex );
        }
    }
    /**
     * Same output as printHexStringEx, but it logs under the caller's TAG parameter, which hides
     * the class field of the same name.
     */
    public static void printHexStringEx20151021(String TAG,byte[] b,int offset, int length) {
            for (int i = 0; i < length; i++) {
                String hex = Integer.toHexString(b[i+offset] & 0xFF);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                Log(KeyProcess,TAG, " "+(i+offset) + ": 0x" + hex );
            }
    }
    public static void printHexStringExEx(byte[] b,int offset, int length) {
        for (int i = 0; i < length; i++) {
            String hex = Integer.toHexString(b[i+offset] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            Log(KeyProcess,"printHexString", " "+(i+offset) + ": 0x" + hex );
        }
    }
    public static void printHexString(short[] b,int offset, int length) {
        for (int i = 0; i < length; i++) {
            // Only the low byte of each short is shown, so 0x1234 prints as 34.
            String hex = Integer.toHexString(b[i+offset] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            Log(KeyProcess,"printHexString", " "+(i+offset) + ": 0x" + hex );
        }
    }

    /**
     * Takes two ASCII hex digit characters and returns the byte they spell. For '3' and 'f', 0x03
     * is shifted to 0x30 and XOR with 0x0f gives 0x3F.
     */
    public static byte uniteBytes(byte src0, byte src1) {
        // Each byte must be a hex digit in either case, or Byte.decode throws
        // NumberFormatException.
        byte _b0 = Byte.decode("0x" + new String(new byte[]{src0}))
                .byteValue();
        _b0 = (byte) (_b0 << 4);
        byte _b1 = Byte.decode("0x" + new String(new byte[]{src1}))
                .byteValue();
        byte ret = (byte) (_b0 ^ _b1);
        return ret;
    }
    public static byte[] HexString2Bytes(String src){
        // Decodes pairs of characters, so "3f0a" gives {0x3F, 0x0A}. With an odd length the last
        // character is dropped by the division.
        byte[] ret = new byte[src.length()/2];
        byte[] tmp = src.getBytes();
        for(int i=0; i<src.length()/2; i++){
            ret[i] = uniteBytes(tmp[i*2], tmp[i*2+1]);
        }
        return ret;
    }
    /**
     * SLF4J logger named "libAnsee", separate from the Log wrapper above.
     */
    public static Logger NSLog = LoggerFactory.getLogger("libAnsee");

    public String MRFBP = "rfbp";

    public static long getCurrentS(){
        // Integer division truncates to whole seconds since the epoch.
        long currentS=(System.currentTimeMillis()/1000);
        return currentS;
    }
    public static String getCurrentDateTime(){
        // A new formatter on each call avoids sharing a SimpleDateFormat between threads, because
        // the class is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date  curDate  =  new Date(System.currentTimeMillis());
//获取当前时间
        String   str   =   formatter.format(curDate);

        return str;
    }
    public static String get2DayBCurrentDateTime(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str="";
        long ct=System.currentTimeMillis();
        // 172800000 ms is 2 × 24 × 3600 × 1000, which is 48 hours. If the clock reads no more than
        // that, the method logs and returns "".
        if(ct>172800000){
            ct=ct-172800000;
            Date  curDate  =  new Date(ct);
           str   =   formatter.format(curDate);
        }
        else
        {
           Log(SeriousError,TAG,getLineInfo()+"  ct is error. "+ct);
        }

        return str;
    }
    public static String getCurrentDateTime_10minut(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 600000 ms is 10 minutes, so the string shows the time 10 minutes ago.
        Date  curDate  =  new Date(System.currentTimeMillis()-600000);
        String   str   =   formatter.format(curDate);

        return str;
    }

    public static String millisecondsTimeToString(long milliseconds){
        String str="";
       // Zero or negative input returns "" and is not formatted, so the epoch itself cannot be
       // printed.
       if(milliseconds<=0){
          return "";
       }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date  curDate  =  new Date(milliseconds);
           str   =   formatter.format(curDate);

        return str;
    }
    public static Boolean EffectiveDate(String myDate,String startDate,String endDate) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = sdf.parse(startDate);
        Date end = sdf.parse(endDate);

        Date my = sdf.parse(myDate);

        long myTime = my.getTime();
        long startTime = start.getTime();
        long endTime = end.getTime();

        // Both bounds are exclusive, so a time equal to the start or to the end returns false.
        if (myTime < endTime && myTime>startTime ) {
            return true;
        } else {
            return false;
        }

    }
    public static Boolean EffectiveDateTask(String myDate,String startDate,String endDate) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // parsed only so that a malformed start date still throws
        sdf.parse(startDate);
        Date end = sdf.parse(endDate);

        Date my = sdf.parse(myDate);

        long myTime = my.getTime();
        long endTime = end.getTime();

        // Only the end bound is compared: any time strictly before the end returns true, however
        // early it is.
        if (myTime < endTime ) {
            return true;
        } else {
            return false;
        }

    }
    public static Boolean EffectiveTime(String myDate,String startDate,long interval,String Line) throws ParseException {
        Boolean b=false;
        // If either date is null the result is false, and the caller's Line text is logged with
        // both values.
        if(myDate!=null&&startDate!=null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start = sdf.parse(startDate);
            Date my = sdf.parse(myDate);
            // The difference is an absolute number of milliseconds, so interval is in
            // milliseconds. Two times 30 s apart give 30000, which fails an interval of 20000.
            long second = Math.abs((start.getTime() - my.getTime()));
            b=(second <= interval) ? true : false;
        }
        else
        {
            Log(SeriousError,TAG,Line  +" myDate : "+ myDate +" startDate: "+startDate);
        }
        return b;

    }
    public static Boolean endAlarmActiveTime(String myDate,String startDate) throws ParseException {
        Log.e(TAG,"mey data  "+myDate+"  l  "+ startDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = sdf.parse(startDate);
        Date my = sdf.parse(myDate);
        long second = Math.abs((start.getTime() - my.getTime()));
        Log.e(TAG,"sssssssss "+second);
        // True when the two times are at most 20000 ms (20 s) apart in either order, with the
        // bound inclusive.
        return (second <= 20000) ? true : false;
    }
    /**
     * Same 20 s window as endAlarmActiveTime, without logging the inputs first.
     */
    public static Boolean AlarmActiveTime(String myDate,String startDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = sdf.parse(startDate);
        Date my = sdf.parse(myDate);
        long second = Math.abs((start.getTime() - my.getTime()));
        Log.e(TAG,"sssssssss "+second);
        return (second <= 20000) ? true : false;
    }

    /**
     * Reads 4 bytes little-endian starting at i, so i+3 must be in range. For example 01 00 00 00
     * gives 1. The value is read as unsigned, so FF FF FF FF gives 4294967295.
     */
    public static long bytesToIntL_H(byte[] bytes, int i){
        // A null array returns 0.
        long l = 0;
        if (bytes == null)
            return l;
        int addr = bytes[i+0] & 0xFF;
        // Each shifted byte needs the mask because bytes are sign-extended. Unmasked, 0x80 << 8
        // would give 0xFFFF8000 and set the high bits.
        addr |= ((bytes[i + 1] << 8) & 0xFF00);
        addr |= ((bytes[i + 2] << 16) & 0xFF0000);
        addr |= ((bytes[i + 3] << 24) & 0xFF000000);
        // When the top byte is 0x80 or more the int is negative. Widening it through 0xFFFFFFFFL
        // keeps the unsigned value.
        if (addr < 0) {
            l = addr & 0xFFFFFFFFL;
        }
        else{
            l = addr;
        }
        return l;
    }

    public static int bytesToInt(byte[] bytes, int i){
        int l = 0;
        if (bytes == null)
            return l;
        // Reads just one byte as an unsigned value, so 0xFF gives 255. A null array returns 0.
        int addr = bytes[i+0] & 0xFF;
       return addr;
    }

   public static int getRandPort(int base){
        Random r = new Random();
        // nextInt(base) gives 0..base-1, so the result is an even number from 2 to 2×base: base
        // 100 gives 2..200. base must be positive, or nextInt throws IllegalArgumentException.
        return (r.nextInt(base)+1)*2;
    }

    public static boolean EffectiveIP(String ip){
        boolean ret=false;
        if(StringValidity(TAG,TAG,ip)) {
            String[] mStrings = ip.split("\\.");
            // Passes when StringValidity accepts the text, splitting on dots gives exactly four
            // parts, and the text is not 0.0.0.0. The contents of the parts are not checked.
            if (mStrings!=null&&mStrings.length == 4&&!ip.equals("0.0.0.0")){
                ret =  true;
            }
        }
        return  ret;
    }

    public static boolean EffectivePort(int port){
        boolean ret=false;
        // Accepts 1 through 65529 inclusive, so 0 and 65530 both fail.
        ret = (port>0)&&(port<65530)?true:false;
        return  ret;
    }
}
