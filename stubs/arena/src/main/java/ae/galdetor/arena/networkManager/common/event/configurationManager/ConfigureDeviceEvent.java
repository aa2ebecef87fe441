// Part of the Arena stand-in: writes values to a device.
package ae.galdetor.arena.networkManager.common.event.configurationManager;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Map;

public class ConfigureDeviceEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String ipAddress;

	private Map<Integer, Object> values;

	private Boolean result;

	public ConfigureDeviceEvent(String ipAddress, Map<Integer, Object> values) {
		this.ipAddress = ipAddress;
		this.values = values;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	/** Device data number to the value, or the rows, it sets. */
	public Map<Integer, Object> getValues() {
		return values;
	}

	/** True once the device took the values. */
	public Boolean getResult() {
		return result;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}
}
