// Part of the Arena stand-in: deletes devices and waits until they are gone.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

import java.util.List;

public class DeleteDeviceSyncEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Device> devices;

	public DeleteDeviceSyncEvent(List<Device> devices) {
		this.devices = devices;
	}

	public List<Device> getDevices() {
		return devices;
	}
}
