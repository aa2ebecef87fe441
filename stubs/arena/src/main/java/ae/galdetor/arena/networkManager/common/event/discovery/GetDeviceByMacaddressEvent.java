// Part of the Arena stand-in: looks up one device by MAC address.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

public class GetDeviceByMacaddressEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String macaddress;

	private Device device;

	public GetDeviceByMacaddressEvent(String macaddress) {
		this.macaddress = macaddress;
	}

	/** Hex bytes, separated by spaces or colons. */
	public String getMacaddress() {
		return macaddress;
	}

	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
	}
}
