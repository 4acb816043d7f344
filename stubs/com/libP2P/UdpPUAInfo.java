// Stand-in for the P2P SDK's player address info: this phone's public UDP address and NAT type.
package com.libP2P;

public class UdpPUAInfo {
	private String playerWanIP = "";
	private int playerWanUdpPort;
	private int playerNatType;

	/** Copies the values of another info; a null source leaves this one unchanged. */
	public void setUdpPUAInfo(UdpPUAInfo other) {
		if (other == null) {
			return;
		}
		playerWanIP = other.playerWanIP;
		playerWanUdpPort = other.playerWanUdpPort;
		playerNatType = other.playerNatType;
	}

	public String getPlayerWanIP() { return playerWanIP; }
	public void setPlayerWanIP(String playerWanIP) { this.playerWanIP = playerWanIP; }
	public int getPlayerWanUdpPort() { return playerWanUdpPort; }
	public void setPlayerWanUdpPort(int playerWanUdpPort) { this.playerWanUdpPort = playerWanUdpPort; }
	public int getPlayerNatType() { return playerNatType; }
	public void setPlayerNatType(int playerNatType) { this.playerNatType = playerNatType; }
}
