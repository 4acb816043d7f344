/*
 * Holds dealer name strings and a dealer number as static values. VersionCifg puts dealer into its
 * version string and passes dealerNameDebug to its native version call.
 */
package com.syvorix.lib360net.cfg;

public class SvrConfig {
   public static final String Anxin360="";
   public static final String GCity="G-City";
   public static final String ZAWJ="zhianwanjia";
   public static final String ZHUOAN="zhuoanyun";
   public static final String EASYSEE="EASYSEE";
   public static final String cuncun8="cuncun8";
   public static final String  firecc="firecc";
   public static final String  XXOO="";
   public static final String OATEST="OATEST";
   public static final String fengsui="fengsui";
   public static final String isee119="www.dealer-b.example";
   public static final String WanLink="WanLink";
   public static final String mlag8="mlag8";
   public static final String EFUD="efud110";

   public static final String QQS="dealer-a.example";
   public static String dealerNameDebug="SharpNode";

   public static String dealerName="Anxin360";
   public static final String SINGPO="Singapore";
   public static final String Guiyang="Guiyang Mobile";
   public static final String SeguroWorld="SeguroWorld";
   public static final String India="India.SharpNode";

   /**
    * Appended after "@" in VersionCifg.SDKV.
    */
   public static final int dealer  = 17;

   public static String getDealerName(){
   // Each call overwrites dealerName with the same text as India and returns it, so the initial
   // value lasts only until the first call.
   dealerName="India.SharpNode";

      return dealerName;
   }
}
