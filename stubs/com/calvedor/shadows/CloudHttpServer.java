// Stand-in for the HTTP hosts the app names (the vihiapi REST host at 203.0.113.x): the JDK's
// HTTP server on 127.0.0.1, answering from the same model as the native stand-in (Cloud).
// start() points the app's one setting for those hosts (MyRetrofit.BASE_URL_SETTING) at it.
package com.calvedor.shadows;

import com.sellavio.retrofit.MyRetrofit;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class CloudHttpServer {
	private static HttpServer server;

	private CloudHttpServer() {
	}

	/** Starts the server once (later calls keep it) and sets the app's base-URL setting; returns the port. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			SettingsHttp.register(s);
			s.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "CloudHttpServer");
					t.setDaemon(true);
					return t;
				}
			}));
			s.start();
			server = s;
		}
		System.setProperty(MyRetrofit.BASE_URL_SETTING, baseUrl());
		return port();
	}

	public static synchronized int port() {
		return server == null ? -1 : server.getAddress().getPort();
	}

	/** The base URL the app's vihiapi clients use against this server. */
	public static String baseUrl() {
		return "http://127.0.0.1:" + port() + "/vihiManager/";
	}

	static String body(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}

	static void reply(HttpExchange ex, int status, String json) throws IOException {
		byte[] b = json.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}
}
