// Part of the Arena stand-in: finds the access controller that manages an access point.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

public class QueryACByAPMac extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String mac;

	private Device device;

	public QueryACByAPMac(String mac) {
		this.mac = mac;
	}

	/** The MAC address of the access point. */
	public String getMac() {
		return mac;
	}

	/** The controller, or null. */
	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
	}
}
