// Part of the Arena stand-in: lists every link between devices.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Edge;

import java.util.List;

public class GetAllEdgesEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Edge> edges;

	public List<Edge> getEdges() {
		return edges;
	}

	public void setEdges(List<Edge> edges) {
		this.edges = edges;
	}
}
