// Part of the Arena stand-in: the access points with the highest memory use.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class GetTopApMemoryEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final int count;

	private List<Object[]> result;

	public GetTopApMemoryEvent(int count) {
		this.count = count;
	}

	/** How many rows at most. */
	public int getCount() {
		return count;
	}

	/** One row an access point: MAC address, name and memory use in percent. */
	public List<Object[]> getResult() {
		return result;
	}

	public void setResult(List<Object[]> result) {
		this.result = result;
	}
}
