// Part of the Arena stand-in: backs up the configuration of every access controller.
package ae.galdetor.arena.common.event.device;

import ae.galdetor.arena.common.event.ArenaEvent;

public class BackupAllDeviceConfigEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private boolean onlyNew;

	/** Only the controllers that have no backup yet. */
	public boolean isOnlyNew() {
		return onlyNew;
	}

	public void setOnlyNew(boolean onlyNew) {
		this.onlyNew = onlyNew;
	}
}
