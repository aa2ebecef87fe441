// Part of the Arena stand-in: lists the access points that are not connected.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

import java.util.List;

public class GetOfflineAPEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Device> devList;

	public List<Device> getDevList() {
		return devList;
	}

	public void setDevList(List<Device> devList) {
		this.devList = devList;
	}
}
