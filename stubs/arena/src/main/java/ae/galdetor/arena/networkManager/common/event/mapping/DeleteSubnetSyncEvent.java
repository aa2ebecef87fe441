// Part of the Arena stand-in: deletes subnets and waits until they are gone.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Subnet;

import java.util.List;

public class DeleteSubnetSyncEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Subnet> subnets;

	public DeleteSubnetSyncEvent(List<Subnet> subnets) {
		this.subnets = subnets;
	}

	public List<Subnet> getSubnets() {
		return subnets;
	}
}
