package et.song.global;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One virtual IR remote of the remote table (InfraredRemotesTable.xml): its own id (uuid) and
 * name, its kind (1 AC, 2 TV, 3 fan, 4 set-top box), the hub device and IR zone that send its
 * codes, the owner, and the learned IR code of each key.
 */
public class IRremoteInfo {

	private String Virtual_ZoneID = "";
	private String Virtual_ZoneName = "";
	private int Type;
	private int Ircodeid;
	private String CurrectDevID = "";
	private String CurrectZoneID = "";
	private String CurrectUsername = "";
	private String CurrectSVR = "";
	// key name -> learned IR code
	private final Map<String, String> keys = new LinkedHashMap<String, String>();

	public String getVirtual_ZoneID() {
		return Virtual_ZoneID;
	}

	public void setVirtual_ZoneID(String virtual_ZoneID) {
		Virtual_ZoneID = virtual_ZoneID;
	}

	public String getVirtual_ZoneName() {
		return Virtual_ZoneName;
	}

	public void setVirtual_ZoneName(String virtual_ZoneName) {
		Virtual_ZoneName = virtual_ZoneName;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public int getIrcodeid() {
		return Ircodeid;
	}

	public void setIrcodeid(int ircodeid) {
		Ircodeid = ircodeid;
	}

	public String getCurrectDevID() {
		return CurrectDevID;
	}

	public void setCurrectDevID(String currectDevID) {
		CurrectDevID = currectDevID;
	}

	public String getCurrectZoneID() {
		return CurrectZoneID;
	}

	public void setCurrectZoneID(String currectZoneID) {
		CurrectZoneID = currectZoneID;
	}

	public String getCurrectUsername() {
		return CurrectUsername;
	}

	public void setCurrectUsername(String currectUsername) {
		CurrectUsername = currectUsername;
	}

	public String getCurrectSVR() {
		return CurrectSVR;
	}

	public void setCurrectSVR(String currectSVR) {
		CurrectSVR = currectSVR;
	}

	public Map<String, String> getKeys() {
		return keys;
	}
}
