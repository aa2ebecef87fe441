// Part of the Arena stand-in: looks up one device by address.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

public class GetDeviceInfoByIPEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String ipAddress;

	private Device result;

	public GetDeviceInfoByIPEvent(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public Device getResult() {
		return result;
	}

	public void setResult(Device result) {
		this.result = result;
	}
}
