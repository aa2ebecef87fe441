// Part of the Arena stand-in: stops the real-time monitor of a device.
package ae.galdetor.arena.networkManager.common.event.activeMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

public class StopRealTimeMonitorEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String ipAddress;

	private String monitorExId;

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getMonitorExId() {
		return monitorExId;
	}

	public void setMonitorExId(String monitorExId) {
		this.monitorExId = monitorExId;
	}
}
