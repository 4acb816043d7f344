// Stand-in for the P2P SDK's UDP keep-alive: keeps the nodes to keep alive and the UDP hole
// entries, and records the replies it "sends" (no socket: the peers are in-process).
package com.libP2P;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UDPKeepAlive {
	private static final String TAG = "UDPKeepAlive";
	private static final List<AliveNode> aliveNodes = new ArrayList<AliveNode>();
	private static final List<DevUdpModeInfo> udpModeInfos = new ArrayList<DevUdpModeInfo>();
	private static final List<String> sentMessages = new ArrayList<String>();

	/** Adds a node, or replaces the node of the same id; starts the keep-alive thread. */
	public static boolean setAliveNodeList(AliveNode node) {
		if (node == null || node.getDevId() == null) {
			return false;
		}
		synchronized (aliveNodes) {
			int i = indexOfAlive(node.getDevId());
			if (i >= 0) {
				aliveNodes.set(i, node);
			} else {
				aliveNodes.add(node);
			}
		}
		UDPPenetrationSession.startUdpKeepLiveThread();
		return true;
	}

	/** A device reported a new public address: move its node there; false if it has no node. */
	public static boolean updateAliveNodeInfo(String devId, String ip, int port) {
		synchronized (aliveNodes) {
			int i = indexOfAlive(devId);
			if (i < 0) {
				return false;
			}
			AliveNode node = aliveNodes.get(i);
			node.setRemoteIP(ip);
			node.setRemotePort(port);
			node.setUpdateTime(System.currentTimeMillis());
			return true;
		}
	}

	/** Adds a hole entry, or replaces the device's previous one (then returns false). */
	public static boolean setDevUdpModeInfoList(DevUdpModeInfo info) {
		if (info == null || info.getDevID() == null) {
			return false;
		}
		synchronized (udpModeInfos) {
			for (int i = 0; i < udpModeInfos.size(); i++) {
				if (udpModeInfos.get(i).getDevID().equals(info.getDevID())) {
					udpModeInfos.set(i, info);
					return false;
				}
			}
			udpModeInfos.add(info);
			return true;
		}
	}

	/** Answers a hole request of the device at the peer address it gave; false if none is known. */
	public static boolean sendHoleResp(String devId) {
		DevUdpModeInfo info = null;
		synchronized (udpModeInfos) {
			for (DevUdpModeInfo n : udpModeInfos) {
				if (n.getDevID().equals(devId)) {
					info = n;
				}
			}
		}
		if (info == null) {
			Log.e(TAG, "sendHoleResp: no hole entry for " + devId);
			return false;
		}
		record("HoleResp%" + devId + "%" + info.getMsgType() + "%" + info.getPeerIP() + ":" + info.getPeerPort());
		return true;
	}

	/** Tells the device (through the failed super node) to keep handshaking with another one. */
	public static boolean sendSCSNFailResp(String superNode, String devId) {
		if (superNode == null || devId == null) {
			return false;
		}
		record("SCSNFailResp%" + superNode + "%" + devId);
		return true;
	}

	public static void cleanDevUdpModeInfoList() {
		synchronized (udpModeInfos) {
			udpModeInfos.clear();
		}
	}

	public static void cleanAliveNodeList() {
		synchronized (aliveNodes) {
			aliveNodes.clear();
		}
	}

	/** What was sent so far, oldest first ("kind%args"). */
	public static List<String> getSentMessages() {
		synchronized (sentMessages) {
			return new ArrayList<String>(sentMessages);
		}
	}

	/** One keep-alive round: a heartbeat to every node, nodes silent for longer than maxAge dropped. */
	static int keepAliveRound(long now, long maxAge) {
		List<AliveNode> nodes;
		synchronized (aliveNodes) {
			for (int i = aliveNodes.size() - 1; i >= 0; i--) {
				if (now - aliveNodes.get(i).getUpdateTime() > maxAge) {
					aliveNodes.remove(i);
				}
			}
			nodes = new ArrayList<AliveNode>(aliveNodes);
		}
		for (AliveNode n : nodes) {
			record("KeepAlive%" + n.getDevId() + "%" + n.getRemoteIP() + ":" + n.getRemotePort());
		}
		return nodes.size();
	}

	private static int indexOfAlive(String devId) {
		for (int i = 0; i < aliveNodes.size(); i++) {
			if (aliveNodes.get(i).getDevId().equals(devId)) {
				return i;
			}
		}
		return -1;
	}

	private static void record(String msg) {
		Log.i(TAG, "send " + msg);
		synchronized (sentMessages) {
			sentMessages.add(msg);
		}
	}
}
