// Stand-in for the UMeng update SDK's callback: status 0 update, 1 none, 2 update without wifi, 3 timeout.
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
