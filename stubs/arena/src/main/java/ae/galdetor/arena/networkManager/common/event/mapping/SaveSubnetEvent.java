// Part of the Arena stand-in: adds a subnet, or changes the one with its id.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Subnet;

/**
 * The answer carries the subnet as saved.
 */
public class SaveSubnetEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Subnet subnet;

	public SaveSubnetEvent(Subnet subnet) {
		this.subnet = subnet;
	}

	public void setSubnet(Subnet subnet) {
		this.subnet = subnet;
	}

	public Subnet getSubnet() {
		return subnet;
	}
}
