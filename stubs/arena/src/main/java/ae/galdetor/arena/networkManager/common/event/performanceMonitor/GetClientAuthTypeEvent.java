// Part of the Arena stand-in: counts the wireless clients by authentication type.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class GetClientAuthTypeEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Object[]> result;

	/**
	 * One row a kind: the authentication type ("None", "WEP Static", "WEP 802.1x", "WPA Personal", "WPA
	 * Enterprise") and the number of clients.
	 */
	public List<Object[]> getResult() {
		return result;
	}

	public void setResult(List<Object[]> result) {
		this.result = result;
	}
}
