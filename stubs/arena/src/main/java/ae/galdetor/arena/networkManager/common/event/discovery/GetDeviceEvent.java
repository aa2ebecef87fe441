// Part of the Arena stand-in: looks up one device by id.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

public class GetDeviceEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Long deviceId;

	private Device result;

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Device getResult() {
		return result;
	}

	public void setResult(Device result) {
		this.result = result;
	}
}
