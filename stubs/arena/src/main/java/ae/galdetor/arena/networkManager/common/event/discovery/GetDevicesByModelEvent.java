// Part of the Arena stand-in: lists the devices of one model.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

import java.util.List;

public class GetDevicesByModelEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String model;

	private List<Device> result;

	public GetDevicesByModelEvent(String model) {
		this.model = model;
	}

	public String getModel() {
		return model;
	}

	public List<Device> getResult() {
		return result;
	}

	public void setResult(List<Device> result) {
		this.result = result;
	}
}
