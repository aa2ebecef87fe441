// Part of the Arena stand-in: the summary of an access controller.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Ac;

import java.util.List;

public class GetSummaryEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String mac;

	private List<Ac> acList;

	public GetSummaryEvent(String mac) {
		this.mac = mac;
	}

	public String getMac() {
		return mac;
	}

	/** The controller with that MAC address, or empty. */
	public List<Ac> getAcList() {
		return acList;
	}

	public void setAcList(List<Ac> acList) {
		this.acList = acList;
	}
}
