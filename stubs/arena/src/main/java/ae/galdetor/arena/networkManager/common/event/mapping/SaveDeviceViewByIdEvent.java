// Part of the Arena stand-in: moves one device on its map.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;

public class SaveDeviceViewByIdEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private long id;

	private Double x;

	private Double y;

	public SaveDeviceViewByIdEvent(long id, Double x, Double y) {
		this.id = id;
		this.x = x;
		this.y = y;
	}

	/** The device view's id. */
	public long getId() {
		return id;
	}

	public Double getX() {
		return x;
	}

	public Double getY() {
		return y;
	}
}
