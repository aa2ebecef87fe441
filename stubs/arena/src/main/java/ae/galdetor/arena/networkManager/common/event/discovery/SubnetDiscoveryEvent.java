// Part of the Arena stand-in: discovers the devices of the given subnets.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class SubnetDiscoveryEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Integer> subnetIds;

	private Boolean result;

	public SubnetDiscoveryEvent(List<Integer> subnetIds) {
		this.subnetIds = subnetIds;
	}

	public List<Integer> getSubnetIds() {
		return subnetIds;
	}

	/** True once the discovery ran. */
	public Boolean getResult() {
		return result;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}
}
