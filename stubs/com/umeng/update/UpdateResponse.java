// Stand-in for the UMeng update SDK's answer: the release offered by the update check.
package com.umeng.update;

public class UpdateResponse {
	public boolean hasUpdate;
	public String version;
	public String updateLog;
	public String path;

	public UpdateResponse(boolean hasUpdate, String version, String updateLog, String path) {
		this.hasUpdate = hasUpdate;
		this.version = version;
		this.updateLog = updateLog;
		this.path = path;
	}
}
