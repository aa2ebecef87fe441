// Part of the Arena stand-in: starts the automatic discovery.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;

public class StartDiscoveryEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;
}
