// Part of the Arena stand-in: tells whether the automatic discovery is running.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;

public class GetDiscoveryStatusEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private boolean discoveryRunning;

	public boolean isDiscoveryRunning() {
		return discoveryRunning;
	}

	public void setDiscoveryRunning(boolean discoveryRunning) {
		this.discoveryRunning = discoveryRunning;
	}
}
