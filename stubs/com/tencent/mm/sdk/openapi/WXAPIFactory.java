// Stand-in for the WeChat SDK's factory of the API object. The API it makes hands every request
// to "WeChat" by recording it (sentRequests), as if WeChat were installed and took it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	private static final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

	public static IWXAPI createWXAPI(Context context, final String appId) {
		return new IWXAPI() {
			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				if (req == null || req.message == null) {
					return false;
				}
				Log.i("WeChat", "app " + appId + " shares \"" + req.message.title + "\"");
				synchronized (sent) {
					sent.add(req);
				}
				return true;
			}
		};
	}

	/** The requests WeChat took, oldest first. */
	public static List<SendMessageToWX.Req> sentRequests() {
		synchronized (sent) {
			return new ArrayList<SendMessageToWX.Req>(sent);
		}
	}
}
