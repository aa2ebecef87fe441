// Part of the Arena stand-in: lists every subnet.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Subnet;

import java.util.List;

public class GetAllSubnetsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Subnet> allSubnets;

	public List<Subnet> getAllSubnets() {
		return allSubnets;
	}

	public void setAllSubnets(List<Subnet> allSubnets) {
		this.allSubnets = allSubnets;
	}
}
