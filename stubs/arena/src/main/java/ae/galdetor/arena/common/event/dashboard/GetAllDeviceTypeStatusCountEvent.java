// Part of the Arena stand-in: counts the managed devices of each type in each status.
package ae.galdetor.arena.common.event.dashboard;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.statistics.DeviceTypeStatus;

import java.util.List;

public class GetAllDeviceTypeStatusCountEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<DeviceTypeStatus> statuses;

	public List<DeviceTypeStatus> getStatuses() {
		return statuses;
	}

	public void setStatuses(List<DeviceTypeStatus> statuses) {
		this.statuses = statuses;
	}
}
