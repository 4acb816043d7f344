// Stand-in for the UMeng share SDK's platform list (the WeChat targets the app shares to).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
