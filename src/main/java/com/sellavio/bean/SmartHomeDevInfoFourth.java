/*
 * Holds a zone or alarm device record as string properties on top of SmartDeviceSample, with plain
 * getters and setters for the fields. The one conversion is on the zone id. setAid and getAid both
 * map the short ids "1" to "17" and "A" to "F" (any case) to an eight-character zero-padded form
 * and pass anything else through. As a result, the id comes out padded whether it was stored by
 * the setter or written straight into the package-private field.
 */
package com.sellavio.bean;

import com.dalneTia.SmartDeviceSample;

/**
 * Bean whose fields are package-private Strings with no initializer. Each field is null until set,
 * and code in com.sellavio.bean can assign them directly without going through the setters.
 */
public class SmartHomeDevInfoFourth extends SmartDeviceSample {
	/**
	 * The class stores every value as an unparsed String, including flags and numbers such as
	 * enable, delay, x and y, whatever the field notes say they mean.
	 */
	String devtype;  //报警控件总类型
	String enableAlter;  //是否是球机
	String enable;   // 是否启用
	String type;     //     类型 1 云端 or 0 本地
	String lighttype;    // 灯的类型
	String time;
	String extendinfo;
	String externchn;    // 外部通道
	/**
	 * Holds either the padded form produced by setAid or, when assigned directly from the same
	 * package, whatever raw text was written.
	 */
	String aid;   // 防区id
	String delay;   //延时时间
	String name;     //名称
	String action;   //动作
	String enableVideo;
	String zonetype;      //防区类型      
	String enableLD;
	String statecode;  //状态码
	String devid;   //对应的直播有的id
	String devname;  // 显示的逻辑名为名字
	String enablePicture;   //拍照
	String ptzset;      //ptz 的设置
	String authorize;
	String xmlDescrition;
	String silence;		//静音使能
	String account;
	String enableText;
	String chnid;
	String x;
	String y;
	String enableDelete;  //防区设置的使能
	
	/**
	 * Prints only six of the fields. It reads aid directly rather than through getAid, so a
	 * directly assigned unpadded id shows raw, and a null field prints as null instead of
	 * throwing.
	 */
	@Override
	public String toString() {
		return "SmartHomeDevInfoFourth{" +
				"devtype='" + devtype + '\'' +
				", enable='" + enable + '\'' +
				", aid='" + aid + '\'' +
				", name='" + name + '\'' +
				", zonetype='" + zonetype + '\'' +
				", account='" + account + '\'' +
				'}';
	}

	/**
	 * Most accessors return or replace their field with no conversion; only the aid pair
	 * transforms its value.
	 */
	public String getDevtype() {
		return devtype;
	}
	public void setDevtype(String devtype) {
		this.devtype = devtype;
	}
	public String getEnableAlter() {
		return enableAlter;
	}
	public void setEnableAlter(String enableAlter) {
		this.enableAlter = enableAlter;
	}
	public String getEnable() {
		return enable;
	}
	public void setEnable(String enable) {
		this.enable = enable;
	}
	/**
	 * Re-applies the setAid mapping at read time, checking "1" to "17" and then "A" to "F"
	 * case-insensitively. For example, "3" gives "00000003", "10" gives "00000010" (the digits are
	 * padded, not read as hex), and "b" gives "0000000B". Values such as "18", "00000003" or ""
	 * come back unchanged. The method calls equalsIgnoreCase on the field, so aid must be set
	 * first or a NullPointerException is thrown.
	 */
	public String getAid() {
		return aid.equalsIgnoreCase("1")?"00000001":
			aid.equalsIgnoreCase("2")?"00000002":
				aid.equalsIgnoreCase("3")?"00000003":
					aid.equalsIgnoreCase("4")?"00000004":
						aid.equalsIgnoreCase("5")?"00000005":
							aid.equalsIgnoreCase("6")?"00000006":
								aid.equalsIgnoreCase("7")?"00000007":
									aid.equalsIgnoreCase("8")?"00000008":
										aid.equalsIgnoreCase("9")?"00000009":
											aid.equalsIgnoreCase("10")?"00000010":
												aid.equalsIgnoreCase("11")?"00000011":
													aid.equalsIgnoreCase("12")?"00000012":
														aid.equalsIgnoreCase("13")?"00000013":
															aid.equalsIgnoreCase("14")?"00000014":
																aid.equalsIgnoreCase("15")?"00000015":
																	aid.equalsIgnoreCase("16")?"00000016":
																		aid.equalsIgnoreCase("17")?"00000017":
	                aid.equalsIgnoreCase("A")?"0000000A":
		                aid.equalsIgnoreCase("B")?"0000000B":
			                aid.equalsIgnoreCase("C")?"0000000C":
	aid.equalsIgnoreCase("D")?"0000000D":
		aid.equalsIgnoreCase("E")?"0000000E":
			aid.equalsIgnoreCase("F")?"0000000F":aid;
	}
	/**
	 * Stores the padded form of short ids, so later reads already see eight characters. Each
	 * padded value maps to itself, so calling setAid with getAid's result leaves the field
	 * unchanged. The argument is dereferenced before any check, so passing null throws a
	 * NullPointerException rather than clearing the field.
	 */
	public void setAid(String aid) {
		if(aid.equalsIgnoreCase("1")){
			this.aid = "00000001";
		}else if(aid.equalsIgnoreCase("2")){
			this.aid = "00000002";
		}else if(aid.equalsIgnoreCase("3")){
			this.aid = "00000003";
		}else if(aid.equalsIgnoreCase("4")){
			this.aid = "00000004";
		}else if(aid.equalsIgnoreCase("5")){
			this.aid = "00000005";
		}else if(aid.equalsIgnoreCase("6")){
			this.aid = "00000006";
		}else if(aid.equalsIgnoreCase("7")){
			this.aid = "00000007";
		}else if(aid.equalsIgnoreCase("8")){
			this.aid = "00000008";
		}else if(aid.equalsIgnoreCase("9")){
			this.aid = "00000009";
		}else if(aid.equalsIgnoreCase("10")){
			this.aid = "00000010";
		}else if(aid.equalsIgnoreCase("11")){
			this.aid = "00000011";
		}else if(aid.equalsIgnoreCase("12")){
			this.aid = "00000012";
		}else if(aid.equalsIgnoreCase("13")){
			this.aid = "00000013";
		}else if(aid.equalsIgnoreCase("14")){
			this.aid = "00000014";
		}else if(aid.equalsIgnoreCase("15")){
			this.aid = "00000015";
		}else if(aid.equalsIgnoreCase("16")){
			this.aid = "00000016";
		}else if(aid.equalsIgnoreCase("17")){
			this.aid = "00000017";
		}else if(aid.equalsIgnoreCase("A")){
			this.aid = "0000000A";
		}else if(aid.equalsIgnoreCase("B")){
			this.aid = "0000000B";
		}else if(aid.equalsIgnoreCase("C")){
			this.aid = "0000000C";
		}else if(aid.equalsIgnoreCase("D")){
			this.aid = "0000000D";
		}else if(aid.equalsIgnoreCase("E")){
			this.aid = "0000000E";
		}else if(aid.equalsIgnoreCase("F")){
			this.aid = "0000000F";
		}else{
			this.aid = aid;
		}
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getLighttype() {
		return lighttype;
	}
	public void setLighttype(String lighttype) {
		this.lighttype = lighttype;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getExtendinfo() {
		return extendinfo;
	}
	public void setExtendinfo(String extendinfo) {
		this.extendinfo = extendinfo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getEnableVideo() {
		return enableVideo;
	}
	public void setEnableVideo(String enableVideo) {
		this.enableVideo = enableVideo;
	}
	public String getZonetype() {
		return zonetype;
	}
	public void setZonetype(String zonetype) {
		this.zonetype = zonetype;
	}
	public String getEnableLD() {
		return enableLD;
	}
	public void setEnableLD(String enableLD) {
		this.enableLD = enableLD;
	}
	public String getStatecode() {
		return statecode;
	}
	public void setStatecode(String statecode) {
		this.statecode = statecode;
	}
	/**
	 * getDevid differs only in case from the getDevID that SmartHomeDevInfo overrides from its
	 * supertype. Because Java names are case-sensitive, this is a separate method that reads this
	 * class's own devid field and does not override the supertype accessor.
	 */
	public String getDevid() {
		return devid;
	}
	public void setDevid(String devid) {
		this.devid = devid;
	}
	public String getDevname() {
		return devname;
	}
	public void setDevname(String devname) {
		this.devname = devname;
	}
	public String getExternchn() {
		return externchn;
	}
	public void setExternchn(String externchn) {
		this.externchn = externchn;
	}
	public String getEnablePicture() {
		return enablePicture;
	}
	public void setEnablePicture(String enablePicture) {
		this.enablePicture = enablePicture;
	}
	public String getPtzset() {
		return ptzset;
	}
	public void setPtzset(String ptzset) {
		this.ptzset = ptzset;
	}
	public String getAuthorize() {
		return authorize;
	}
	public void setAuthorize(String authorize) {
		this.authorize = authorize;
	}
	public String getXmlDescrition() {
		return xmlDescrition;
	}
	public void setXmlDescrition(String xmlDescrition) {
		this.xmlDescrition = xmlDescrition;
	}
	public String getSilence() {
		return silence;
	}
	public void setSilence(String silence) {
		this.silence = silence;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getEnableText() {
		return enableText;
	}
	public void setEnableText(String enableText) {
		this.enableText = enableText;
	}
	public String getDelay() {
		return delay;
	}
	public void setDelay(String delay) {
		this.delay = delay;
	}
	public String getChnid() {
		return chnid;
	}
	public void setChnid(String chnid) {
		this.chnid = chnid;
	}
	/**
	 * Coordinates are stored and returned as text with no numeric parsing. An unset y therefore
	 * comes back null rather than 0, unlike the int Zone_X and Zone_Y in SmartHomeDevInfo.
	 */
	public String getY() {
		return y;
	}
	public void setY(String y) {
		this.y = y;
	}
	/**
	 * enableDelete is returned as stored, with no interpretation of its value.
	 */
	public String getEnableDelete() {
		return enableDelete;
	}
	public void setEnableDelete(String enableDelete) {
		this.enableDelete = enableDelete;
	}
	public String getX() {
		return x;
	}
	/**
	 * Accepts any text, including null, with no check that it is numeric.
	 */
	public void setX(String x) {
		this.x = x;
	}

}
