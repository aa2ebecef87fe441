// Part of the Arena stand-in: counts the wireless clients by radio band.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class GetClientRadioTypeEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Object[]> result;

	/** One row a kind: the band ("2.4 GHz", "5 GHz") and the number of clients. */
	public List<Object[]> getResult() {
		return result;
	}

	public void setResult(List<Object[]> result) {
		this.result = result;
	}
}
