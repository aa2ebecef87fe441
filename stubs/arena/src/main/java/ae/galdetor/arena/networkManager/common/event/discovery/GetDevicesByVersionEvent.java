// Part of the Arena stand-in: lists the devices whose software version matches.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

import java.util.List;

public class GetDevicesByVersionEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String version;

	private Boolean selfSoftware;

	private Boolean equal;

	private List<Device> result;

	public GetDevicesByVersionEvent(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	/** True to compare the device's own software version, false for its access point firmware. */
	public Boolean getSelfSoftware() {
		return selfSoftware;
	}

	public void setSelfSoftware(Boolean selfSoftware) {
		this.selfSoftware = selfSoftware;
	}

	/** True for devices on the version, false for devices on another one. */
	public Boolean getEqual() {
		return equal;
	}

	public void setEqual(Boolean equal) {
		this.equal = equal;
	}

	public List<Device> getResult() {
		return result;
	}

	public void setResult(List<Device> result) {
		this.result = result;
	}
}
