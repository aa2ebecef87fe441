// Part of the Arena stand-in: lists the devices of a subnet.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.common.GetSubnetType;
import ae.galdetor.arena.networkManager.db.model.Device;

import java.util.List;

public class GetDevicesBySubnetEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String subnetIP;

	private GetSubnetType type;

	private boolean allDevices;

	private boolean getComputer;

	private Boolean getSnmpEnabled;

	private GetSubnetType source;

	private List<Device> result;

	public GetDevicesBySubnetEvent(String subnetIP, GetSubnetType type) {
		this.subnetIP = subnetIP;
		this.type = type;
	}

	public GetDevicesBySubnetEvent(String subnetIP, GetSubnetType type, boolean allDevices) {
		this(subnetIP, type);
		this.allDevices = allDevices;
	}

	public String getSubnetIP() {
		return subnetIP;
	}

	public GetSubnetType getType() {
		return type;
	}

	/** True for every device, whatever the filters below. */
	public boolean isAllDevices() {
		return allDevices;
	}

	/** True for computers only, false to leave computers out. */
	public boolean isGetComputer() {
		return getComputer;
	}

	public void setGetComputer(boolean getComputer) {
		this.getComputer = getComputer;
	}

	/** True for SNMP devices only, false for the others, null for both. */
	public Boolean getGetSnmpEnabled() {
		return getSnmpEnabled;
	}

	public void setGetSnmpEnabled(Boolean getSnmpEnabled) {
		this.getSnmpEnabled = getSnmpEnabled;
	}

	/** The part of the product that asks. */
	public GetSubnetType getSource() {
		return source;
	}

	public void setSource(GetSubnetType source) {
		this.source = source;
	}

	public List<Device> getResult() {
		return result;
	}

	public void setResult(List<Device> result) {
		this.result = result;
	}
}
