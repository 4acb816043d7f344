// Stand-in for the WeChat SDK's API: sends a request to WeChat; true when it was handed over.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean sendReq(SendMessageToWX.Req req);
}
