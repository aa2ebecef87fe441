// Part of the Arena stand-in: lists the devices of one type in a subnet.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

import java.util.List;

public class GetDeviceTypeBySubnetEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String subnetIP;

	private String type;

	private List<Device> result;

	public GetDeviceTypeBySubnetEvent(String subnetIP, String type) {
		this.subnetIP = subnetIP;
		this.type = type;
	}

	public String getSubnetIP() {
		return subnetIP;
	}

	public String getType() {
		return type;
	}

	public List<Device> getResult() {
		return result;
	}

	public void setResult(List<Device> result) {
		this.result = result;
	}
}
