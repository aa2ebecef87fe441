// Part of the Arena stand-in: counts the access controllers by status ("Online", "Offline").
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Map;

public class GetACStatusEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Map<String, Number> status;

	public Map<String, Number> getStatus() {
		return status;
	}

	public void setStatus(Map<String, Number> status) {
		this.status = status;
	}
}
