// Part of the Arena stand-in: lists where the devices of a subnet sit on its map.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.DeviceView;
import ae.galdetor.arena.networkManager.db.model.Subnet;

import java.util.List;

public class GetDeviceViewsBySubnetEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Subnet subnet;

	private List<DeviceView> result;

	public GetDeviceViewsBySubnetEvent(Subnet subnet) {
		this.subnet = subnet;
	}

	public Subnet getSubnet() {
		return subnet;
	}

	public List<DeviceView> getResult() {
		return result;
	}

	public void setResult(List<DeviceView> result) {
		this.result = result;
	}
}
