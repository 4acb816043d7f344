package com.sellavio.update;

/**
 * Contents of the update server's update.xml: the newest version code, the lowest version that
 * may keep running without updating, the APK's URL and file name, and the texts shown for a
 * normal and for a forced update.
 */
public class UpdataInfo {
	private String version;
	private String version_min;
	private String url;
	private String apkname;
	private String description;
	private String description_min;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion_min() {
		return version_min;
	}

	public void setVersion_min(String version_min) {
		this.version_min = version_min;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getApkname() {
		return apkname;
	}

	public void setApkname(String apkname) {
		this.apkname = apkname;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription_min() {
		return description_min;
	}

	public void setDescription_min(String description_min) {
		this.description_min = description_min;
	}
}
