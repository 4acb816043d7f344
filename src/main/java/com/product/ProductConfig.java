/*
 * Fixed build settings that select which optional pages and features are on, which dealer and
 * project names apply, and where update files and images live. Every member is a static final
 * primitive or string, so the compiler copies the values into the classes that read them. Changing
 * one therefore needs those classes rebuilt too.
 */
package com.product;

public class ProductConfig {
	
	//是否开启多时区
	public static final boolean OPEN_TIMEZONE = true;
	
	//是否支持全球语言设置
	public static final boolean OPEN_LANGUAGE = false;
	
	//是否打开商城
	public static final boolean OPEN_MALL = false;
	
	//是否开启操作日志
	public static final boolean OPEN_OPERATION_LOG = false;
	
	// 是否开启分享
	public static final boolean OPEN_SHAREUI = false;
	// 是否绑定手机页面
	public static final boolean SHOW_BIND_TEL = false;

	// dealer, 默认
	public static final int dealer = 17;
    
	/**
	 * Off, like every OPEN_ flag here except OPEN_TIMEZONE.
	 */
	public static final boolean OPEN_DEV_SHQRE = false;
	
	
	// project_apkname : 所代表客户
	public static final String Project = "sharpnode";

	// appimagepath : sd路径的主要文件夹名字
	public static final String ImagePath = "SHARPNODE";

	// 是否商城app分享默认连接获取
	public static final String ShareUrl_Type = "0";

	// 获取的服务器软件升级xml
	public static final String UPDATExml_URL = "http://update-server.example/down/app/update.xml";
		
	//点开二维码跳转的小程序设置
	public static final boolean  SHOW_WXAPPID = false;//是否是直接分享出去
	public static final String  WXAPPID = "YOUR_WX_APPID";//小程序id
	//微信绑定功能，针对分销商家
	public static final boolean  SHOW_WXBIND_PAGE = false;//是否允许微信绑定
	
	//没有海外服务器时，请将该标志打开，免得点击设备出现绑定界面
	public static final boolean SHOW_SVR_PAGE = false;
	
	//将原苹果关联微信的页面改为账号关联, 默认旧页面
	public static final boolean SHOW_ASSO_ACCOUNT = false;

    /**
     * This is the only SHOW_ flag set to true.
     */
    public static final boolean SHOW_GLOBAL = true;
    
    //debug服务器名称
    public static final String dealerNameDebug = "SharpNode";
}
