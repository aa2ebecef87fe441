// Part of the Arena stand-in: deletes the given active monitors.
package ae.galdetor.arena.networkManager.common.event.activeMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.ActiveMonitor;

import java.util.List;

public class DeleteActiveMonitorsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<ActiveMonitor> activeMonitors;

	public DeleteActiveMonitorsEvent(List<ActiveMonitor> activeMonitors) {
		this.activeMonitors = activeMonitors;
	}

	public List<ActiveMonitor> getActiveMonitors() {
		return activeMonitors;
	}
}
