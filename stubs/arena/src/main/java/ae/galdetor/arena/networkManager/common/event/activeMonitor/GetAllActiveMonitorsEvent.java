// Part of the Arena stand-in: lists every active monitor.
package ae.galdetor.arena.networkManager.common.event.activeMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.ActiveMonitor;

import java.util.List;

public class GetAllActiveMonitorsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<ActiveMonitor> activeMonitors;

	public List<ActiveMonitor> getActiveMonitors() {
		return activeMonitors;
	}

	public void setActiveMonitors(List<ActiveMonitor> activeMonitors) {
		this.activeMonitors = activeMonitors;
	}
}
