// Part of the Arena stand-in: an access point an access controller sees in its RF scan.
package ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController;

import ae.galdetor.arena.common.dde.AbstractDeviceInfo;

import java.util.List;

/**
 * Read as a list (the instances, each with its address) and then entry by entry by address.
 * Modes and status are the raw values the controller reports: physical mode "1" is 5 GHz, the
 * 802.11n and 802.11ac modes are "1" when supported, and status runs 1 (managed) to 6 (manually attacked).
 */
public class RfScanAPInfo extends AbstractDeviceInfo {

	private static final long serialVersionUID = 1L;

	private List<RfScanAPInfo> instances;

	private String address;

	private String wsRFScanAPSSID;

	private String wsRFScanAPChannel;

	private String wsRFScanAPPhysicalMode;

	private String wsRFScanAPDot11nMode;

	private String wsRFScanAPDot11acMode;

	private String wsRFScanAPStatus;

	public List<RfScanAPInfo> getInstances() {
		return instances;
	}

	public void setInstances(List<RfScanAPInfo> instances) {
		this.instances = instances;
	}

	/** The BSSID, as the controller gives it. */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getWsRFScanAPSSID() {
		return wsRFScanAPSSID;
	}

	public void setWsRFScanAPSSID(String wsRFScanAPSSID) {
		this.wsRFScanAPSSID = wsRFScanAPSSID;
	}

	public String getWsRFScanAPChannel() {
		return wsRFScanAPChannel;
	}

	public void setWsRFScanAPChannel(String wsRFScanAPChannel) {
		this.wsRFScanAPChannel = wsRFScanAPChannel;
	}

	public String getWsRFScanAPPhysicalMode() {
		return wsRFScanAPPhysicalMode;
	}

	public void setWsRFScanAPPhysicalMode(String wsRFScanAPPhysicalMode) {
		this.wsRFScanAPPhysicalMode = wsRFScanAPPhysicalMode;
	}

	public String getWsRFScanAPDot11nMode() {
		return wsRFScanAPDot11nMode;
	}

	public void setWsRFScanAPDot11nMode(String wsRFScanAPDot11nMode) {
		this.wsRFScanAPDot11nMode = wsRFScanAPDot11nMode;
	}

	public String getWsRFScanAPDot11acMode() {
		return wsRFScanAPDot11acMode;
	}

	public void setWsRFScanAPDot11acMode(String wsRFScanAPDot11acMode) {
		this.wsRFScanAPDot11acMode = wsRFScanAPDot11acMode;
	}

	public String getWsRFScanAPStatus() {
		return wsRFScanAPStatus;
	}

	public void setWsRFScanAPStatus(String wsRFScanAPStatus) {
		this.wsRFScanAPStatus = wsRFScanAPStatus;
	}
}
