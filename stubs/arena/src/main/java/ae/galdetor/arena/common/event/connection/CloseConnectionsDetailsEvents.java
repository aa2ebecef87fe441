// Part of the Arena stand-in: closes open sessions.
package ae.galdetor.arena.common.event.connection;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.user.ConnectionDetails;

import java.util.List;

public class CloseConnectionsDetailsEvents extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<ConnectionDetails> connections;

	public CloseConnectionsDetailsEvents(List<ConnectionDetails> connections) {
		this.connections = connections;
	}

	public List<ConnectionDetails> getConnections() {
		return connections;
	}
}
