// Part of the Arena stand-in: reads or changes a device placed on a heat map.
package ae.galdetor.arena.networkManager.common.event.heatmap;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.common.ConfigAction;
import ae.galdetor.arena.networkManager.db.model.HMDevice;

/**
 * Retrieve_ByName finds the device whose MAC address is the name carried in the element's ipAddress.
 */
public class ConfigHeatMapDeviceEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private HMDevice element;

	private ConfigAction action;

	private Object result;

	public ConfigHeatMapDeviceEvent(HMDevice element, ConfigAction action) {
		this.element = element;
		this.action = action;
	}

	public HMDevice getElement() {
		return element;
	}

	public ConfigAction getAction() {
		return action;
	}

	/** The device read or saved. */
	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
