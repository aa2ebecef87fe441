// Part of the Arena stand-in: counts the managed devices in each status.
package ae.galdetor.arena.common.event.dashboard;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Map;

public class GetAllDeviceStatusCountEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Map<String, Number> statuses;

	/** The count of devices by status: "Good", "Warning", "Unreachable". */
	public Map<String, Number> getStatuses() {
		return statuses;
	}

	public void setStatuses(Map<String, Number> statuses) {
		this.statuses = statuses;
	}
}
