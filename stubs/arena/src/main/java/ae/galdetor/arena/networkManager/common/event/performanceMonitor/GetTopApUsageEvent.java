// Part of the Arena stand-in: the access points that sent the most traffic.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class GetTopApUsageEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final int count;

	private List<Object[]> result;

	public GetTopApUsageEvent(int count) {
		this.count = count;
	}

	/** How many rows at most. */
	public int getCount() {
		return count;
	}

	/**
	 * One row an access point: name, IP address, bytes sent and the utilisation of its two radios in
	 * percent.
	 */
	public List<Object[]> getResult() {
		return result;
	}

	public void setResult(List<Object[]> result) {
		this.result = result;
	}
}
