// Part of the Arena stand-in: counts the managed devices of each model, for one vendor or for all others.
package ae.galdetor.arena.common.event.dashboard;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Map;

public class GetAllDeviceModelCountByVendorEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final boolean include;

	private final String vendor;

	private Map<String, Number> models;

	/** With include, the devices of the vendor are counted; without it, the devices of every other vendor. */
	public GetAllDeviceModelCountByVendorEvent(boolean include, String vendor) {
		this.include = include;
		this.vendor = vendor;
	}

	public boolean isInclude() {
		return include;
	}

	public String getVendor() {
		return vendor;
	}

	/** The count of devices by model. */
	public Map<String, Number> getModels() {
		return models;
	}

	public void setModels(Map<String, Number> models) {
		this.models = models;
	}
}
