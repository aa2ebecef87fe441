// Part of the Arena stand-in: stops the automatic discovery.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;

public class StopDiscoveryEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;
}
