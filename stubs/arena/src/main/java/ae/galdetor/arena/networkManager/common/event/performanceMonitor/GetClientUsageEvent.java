// Part of the Arena stand-in: the clients of an access point that used the most traffic.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.ApClient;

import java.util.List;

public class GetClientUsageEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String mac;

	private final int count;

	private List<ApClient> clientList;

	public GetClientUsageEvent(String mac, int count) {
		this.mac = mac;
		this.count = count;
	}

	public String getMac() {
		return mac;
	}

	/** How many clients at most. */
	public int getCount() {
		return count;
	}

	public List<ApClient> getClientList() {
		return clientList;
	}

	public void setClientList(List<ApClient> clientList) {
		this.clientList = clientList;
	}
}
