// Stand-in for the app's update host (update.xml and the APK it names) and for the release the
// UMeng update service offers: a small HTTP server on 127.0.0.1 serving the release that was
// published last. Starting it points the setting "cloud.updatexml" (GxsUpdateUtil.getUpdateXmlUrl)
// at it.
package com.calvedor.shadows;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class UpdateHost {
	public static final String XML_PATH = "/down/app/update.xml";
	public static final String APK_PATH = "/down/app/";

	private static HttpServer server;
	private static int versionCode;
	private static int versionMin;
	private static String versionName;
	private static String description;
	private static String apkName;
	private static byte[] apk;

	/**
	 * Publishes a release: versionCode (forced for installed versions up to versionMin), its name,
	 * notes and APK; starts the host on first use. Returns the APK's download URL.
	 */
	public static synchronized String publish(int code, int min, String name, String notes, byte[] apkBytes)
			throws IOException {
		start();
		versionCode = code;
		versionMin = min;
		versionName = name;
		description = notes;
		apkName = "sharpnode_" + name + ".apk";
		apk = apkBytes;
		String url = base() + APK_PATH + apkName;
		UmengUpdateAgent.setLatestRelease(new UpdateResponse(true, name, notes, url));
		return url;
	}

	private static String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(APK_PATH, new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] body;
				int status = 200;
				synchronized (UpdateHost.class) {
					String path = ex.getRequestURI().getPath();
					if (path.equals(XML_PATH) && versionName != null) {
						body = updateXml().getBytes(StandardCharsets.UTF_8);
					} else if (apk != null && path.equals(APK_PATH + apkName)) {
						body = apk;
					} else {
						body = new byte[0];
						status = 404;
					}
				}
				ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.setExecutor(null);
		server.start();
		System.setProperty("cloud.updatexml", base() + XML_PATH);
	}

	/** update.xml as GxsUpdateUtil.getUpdataInfo reads it. */
	private static String updateXml() {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n"
				+ "<version>" + versionCode + "</version>\n"
				+ "<version_min>" + versionMin + "</version_min>\n"
				+ "<url>" + base() + APK_PATH + apkName + "</url>\n"
				+ "<apkname>" + apkName + "</apkname>\n"
				+ "<description>" + escape(description) + "</description>\n"
				+ "<description_min>" + escape(versionName + " must be installed") + "</description_min>\n"
				+ "</update>\n";
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;");
	}
}
