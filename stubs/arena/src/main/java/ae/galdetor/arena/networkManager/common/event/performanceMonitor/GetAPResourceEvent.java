// Part of the Arena stand-in: the latest radio or traffic records of an access point.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.ApResource;

import java.util.List;

public class GetAPResourceEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String mac;

	private final int count;

	private final String type;

	private List<ApResource> resourceList;

	public GetAPResourceEvent(String mac, int count, String type) {
		this.mac = mac;
		this.count = count;
		this.type = type;
	}

	public String getMac() {
		return mac;
	}

	/** How many records at most. */
	public int getCount() {
		return count;
	}

	/** "radio" or "traffic". */
	public String getType() {
		return type;
	}

	public List<ApResource> getResourceList() {
		return resourceList;
	}

	public void setResourceList(List<ApResource> resourceList) {
		this.resourceList = resourceList;
	}
}
