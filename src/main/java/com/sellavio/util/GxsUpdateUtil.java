package com.sellavio.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Xml;

import com.sellavio.update.UpdataInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;

/** App self-update: parsing update.xml, the installed version, and installing the new APK. */
public class GxsUpdateUtil {

	/**
	 * Where update.xml is fetched from: the setting "cloud.updatexml" (a system property), by
	 * default the app's update host.
	 */
	public static String getUpdateXmlUrl() {
		return System.getProperty("cloud.updatexml", "http://update.example/down/app/update.xml");
	}

	/**
	 * Parses update.xml: the texts of the elements version, version_min, url, apkname,
	 * description and description_min.
	 */
	public static UpdataInfo getUpdataInfo(InputStream is) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		UpdataInfo info = new UpdataInfo();
		int type = parser.getEventType();
		while (type != XmlPullParser.END_DOCUMENT) {
			if (type == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if ("version".equals(name)) {
					info.setVersion(parser.nextText().trim());
				} else if ("version_min".equals(name)) {
					info.setVersion_min(parser.nextText().trim());
				} else if ("url".equals(name)) {
					info.setUrl(parser.nextText().trim());
				} else if ("apkname".equals(name)) {
					info.setApkname(parser.nextText().trim());
				} else if ("description".equals(name)) {
					info.setDescription(parser.nextText());
				} else if ("description_min".equals(name)) {
					info.setDescription_min(parser.nextText());
				}
			}
			type = parser.next();
		}
		return info;
	}

	/** The installed versionCode, 0 when it cannot be read. */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/** The folder the update APK is downloaded to. */
	public static File getApkDir(Context context) {
		File dir = context.getExternalFilesDir("update");
		if (dir == null) {
			dir = new File(context.getFilesDir(), "update");
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/** Deletes APKs downloaded by earlier updates. */
	public static void removeOldApk(Context context) {
		File[] files = getApkDir(context).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.getName().endsWith(".apk") && !file.delete()) {
				AXLog.e("GxsUpdateUtil", "cannot delete " + file);
			}
		}
	}

	/** Opens the system installer for the downloaded APK. */
	public static void installApk(Context context, Uri apkUri) {
		if (apkUri == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}
}
