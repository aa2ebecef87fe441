// Part of the Arena stand-in: deletes one link between devices.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Edge;

public class DeleteEdgeEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Edge edge;

	public DeleteEdgeEvent(Edge edge) {
		this.edge = edge;
	}

	public Edge getEdge() {
		return edge;
	}
}
