// Part of the Arena stand-in: lists the SSIDs the wireless clients use.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.SSIDCount;

import java.util.List;

public class GetClientSSIDNameEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<SSIDCount> result;

	public List<SSIDCount> getResult() {
		return result;
	}

	public void setResult(List<SSIDCount> result) {
		this.result = result;
	}
}
