// Stand-in for the WeChat SDK's "send message to WeChat" request.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req {
		public WXMediaMessage message;
	}
}
