// Part of the Arena stand-in: the number of wireless clients over time.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class GetClientAmountEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Object[]> result;

	/** One row a sample: the number of clients and the time in milliseconds. */
	public List<Object[]> getResult() {
		return result;
	}

	public void setResult(List<Object[]> result) {
		this.result = result;
	}
}
