// Part of the Arena stand-in: the number of wireless clients of each SSID, or of one, over the last days.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.SSIDCount;

import java.util.List;

public class GetClientSSIDCountEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String ssid;

	private final int date;

	private List<SSIDCount> result;

	public GetClientSSIDCountEvent(int date) {
		this.date = date;
	}

	public GetClientSSIDCountEvent(String ssid, int date) {
		this.ssid = ssid;
		this.date = date;
	}

	/** Null for every SSID. */
	public String getSsid() {
		return ssid;
	}

	/** How many days back from now. */
	public int getDate() {
		return date;
	}

	/** Ordered by record time. */
	public List<SSIDCount> getResult() {
		return result;
	}

	public void setResult(List<SSIDCount> result) {
		this.result = result;
	}
}
