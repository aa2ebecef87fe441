// Part of the Arena stand-in: starts polling RMON values of a device; the values are pushed to the web application.
package ae.galdetor.arena.networkManager.common.event.activeMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

import java.util.List;

public class RunRealTimeMonitorEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Device device;

	private int interval;

	private List<String> properties;

	private String monitorExId;

	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	/** Seconds between two polls. */
	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	/** The names of the RMONProperties to poll. */
	public List<String> getProperties() {
		return properties;
	}

	public void setProperties(List<String> properties) {
		this.properties = properties;
	}

	/** Names the monitor; with the device address it identifies it for the stop. */
	public String getMonitorExId() {
		return monitorExId;
	}

	public void setMonitorExId(String monitorExId) {
		this.monitorExId = monitorExId;
	}
}
