// Part of the Arena stand-in: forgets where the devices of a subnet sit on its map.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;

public class ResetDeviceViewsBySubnetIdEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private long subnetId;

	public ResetDeviceViewsBySubnetIdEvent(long subnetId) {
		this.subnetId = subnetId;
	}

	public long getSubnetId() {
		return subnetId;
	}
}
