// Part of the Arena stand-in: lists every access controller.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

import java.util.List;

public class GetAllAccessControllersEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Device> acList;

	public List<Device> getAcList() {
		return acList;
	}

	public void setAcList(List<Device> acList) {
		this.acList = acList;
	}
}
