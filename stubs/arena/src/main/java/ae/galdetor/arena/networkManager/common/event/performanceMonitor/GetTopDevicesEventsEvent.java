// Part of the Arena stand-in: the devices with the most events.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class GetTopDevicesEventsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final int count;

	private List<Object[]> result;

	public GetTopDevicesEventsEvent(int count) {
		this.count = count;
	}

	/** How many rows at most. */
	public int getCount() {
		return count;
	}

	/**
	 * One row a device: IP address, name, then as BigInteger the number of its critical, major, minor,
	 * warning and information events.
	 */
	public List<Object[]> getResult() {
		return result;
	}

	public void setResult(List<Object[]> result) {
		this.result = result;
	}
}
