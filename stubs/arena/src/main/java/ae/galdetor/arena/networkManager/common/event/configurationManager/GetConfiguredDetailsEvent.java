// Part of the Arena stand-in: reads values from a device.
package ae.galdetor.arena.networkManager.common.event.configurationManager;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Map;

public class GetConfiguredDetailsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String ipAddress;

	private Map<Integer, Object> keys;

	private ConfigDetails configDetails;

	public GetConfiguredDetailsEvent(String ipAddress, Map<Integer, Object> keys) {
		this.ipAddress = ipAddress;
		this.keys = keys;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	/** Device data number to the property read, or null. */
	public Map<Integer, Object> getKeys() {
		return keys;
	}

	public ConfigDetails getConfigDetails() {
		return configDetails;
	}

	public void setConfigDetails(ConfigDetails configDetails) {
		this.configDetails = configDetails;
	}
}
