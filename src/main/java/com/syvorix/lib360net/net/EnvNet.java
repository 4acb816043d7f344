package com.syvorix.lib360net.net;

import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.lib.LibJson;
import com.sellavio.common.AllParam;

import java.util.LinkedList;

/**
 * Queue of per-device network requests (PUANetInfoList queues "GetPuaNet" + devID) and the
 * worker thread that serves them: it asks the device's P2P server for the device's PUA net
 * info and stores the answer through LibJson.parePUANetInfo. The thread waits up to 30 s for
 * new entries; interruptInternetParamThread wakes it at once.
 */
public class EnvNet {
	private static final String TAG = "EnvNet";
	private static final String GET_PUA_NET = "GetPuaNet";
	private static final LinkedList<AllParam> internetParamList = new LinkedList<AllParam>();
	private static Thread internetParamThread = null;

	/** Queues a copy of param (an entry for the same instruction replaces the older one) and starts the worker if needed. */
	public static void setInternetParamList(AllParam param) {
		if (param == null) return;
		AllParam copy = new AllParam();
		copy.setAllParam(param);
		synchronized (internetParamList) {
			for (int i = internetParamList.size() - 1; i >= 0; i--) {
				String id = internetParamList.get(i).getInstructID();
				if (id != null && id.equals(copy.getInstructID())) internetParamList.remove(i);
			}
			internetParamList.add(copy);
		}
		startThread();
	}

	/** Wakes the worker so it serves the queue now. */
	public static void interruptInternetParamThread() {
		Thread t = internetParamThread;
		if (t != null) t.interrupt();
	}

	private static synchronized void startThread() {
		if (internetParamThread != null && internetParamThread.isAlive()) return;
		internetParamThread = new Thread(TAG) {
			public void run() {
				while (true) {
					AllParam param;
					synchronized (internetParamList) {
						param = internetParamList.poll();
					}
					if (param == null) {
						try {
							sleep(30 * 1000);
						} catch (InterruptedException e) {
							// woken for new entries
						}
						continue;
					}
					serve(param);
				}
			}
		};
		internetParamThread.setDaemon(true);
		internetParamThread.start();
	}

	private static void serve(AllParam param) {
		String id = param.getInstructID();
		if (id == null || !id.startsWith(GET_PUA_NET)) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " unknown instruction " + id);
			return;
		}
		String resp = LibNet360.getInstance().D360GetPUANetInfoEx(param.getDevID(), param.getTransIP(),
				param.getTransport(), param.getUser(), 15000, 15000);
		UtilYF.Log(UtilYF.KeyProcess, "UdpTagSN" + TAG, UtilYF.getLineInfo() + " devID " + param.getDevID() + " resp " + resp);
		LibJson.getInstance().parePUANetInfo(resp, param.getDevID());
	}
}
