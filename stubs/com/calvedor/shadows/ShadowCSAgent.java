// Stand-in for the native library commonnet behind CSAgent: answers from the model in Cloud.
package com.calvedor.shadows;

import com.sellavio.common.AlarmLogInfo;
import com.syvorix.lib360net.ClientApiEX.CSAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CSAgent.class)
public class ShadowCSAgent {

	/** Replaces System.loadLibrary("commonnet"); sets the class's own static fields, as its initializer does. */
	@Implementation
	protected static void __staticInitializer__() {
		setStatic("sharedDeviceList", new ArrayList<CSAgent.SharedDevice>());
		setStatic("alarmLogList", new ArrayList<AlarmLogInfo>());
	}

	private static void setStatic(String name, Object value) {
		try {
			Field f = CSAgent.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Implementation
	protected static String NativeGetInviteCode(String svr, int port, String user, String password, String phoneID,
			String devID, int permission) {
		return DeviceCloud.inviteCode(user, password, devID, permission);
	}

	@Implementation
	protected static String NativeCommitInviteCode(String svr, int port, String user, String password, String phoneID,
			String code) {
		return DeviceCloud.commitInvite(user, password, code);
	}

	/** Delivers each share through CSAgent.onBackDeviceShareNode; the count, or -500. */
	@Implementation
	protected static int NativeQueryShareInfo(String svr, int port, String user, String password, String phoneID) {
		List<String> nodes = DeviceCloud.shareNodes(user, password);
		if (nodes == null) {
			return DeviceCloud.ERR_LOGIN;
		}
		for (String node : nodes) {
			CSAgent.onBackDeviceShareNode(node);
		}
		return nodes.size();
	}

	@Implementation
	protected static int NativeDelShareInfo(String svr, int port, String user, String password, String phoneID, int id) {
		return DeviceCloud.deleteShare(user, password, id);
	}

	@Implementation
	protected static int NativeUpdateSharePermission(String svr, int port, String user, String password,
			String phoneID, int id, int permission) {
		return DeviceCloud.setSharePermission(user, password, id, permission);
	}

	/** Delivers each log entry through CSAgent.onBackAlarmLogNode; the count, or -500. */
	@Implementation
	protected static int NativeGetAlarmLog(String svr, int port, String user, String password, String phoneID,
			String startTime, int index) {
		List<String> nodes = DeviceCloud.alarmLog(user, password, startTime, index);
		if (nodes == null) {
			return DeviceCloud.ERR_LOGIN;
		}
		for (String node : nodes) {
			CSAgent.onBackAlarmLogNode(node);
		}
		return nodes.size();
	}
}
