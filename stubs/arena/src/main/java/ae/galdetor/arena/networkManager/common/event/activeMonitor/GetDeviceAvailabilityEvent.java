// Part of the Arena stand-in: the availability of a device over the last hours.
package ae.galdetor.arena.networkManager.common.event.activeMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

public class GetDeviceAvailabilityEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String ip;

	private final int interval;

	private Double availability;

	public GetDeviceAvailabilityEvent(String ip, int interval) {
		this.ip = ip;
		this.interval = interval;
	}

	public String getIp() {
		return ip;
	}

	/** How many hours back from now. */
	public int getInterval() {
		return interval;
	}

	/** The share of the polls the device answered, in percent. */
	public Double getAvailability() {
		return availability;
	}

	public void setAvailability(Double availability) {
		this.availability = availability;
	}
}
