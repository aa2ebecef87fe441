// Part of the Arena stand-in: reads the firmware from a device and stores it as a new version of a file.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.configurationManager.db.model.CMFile;

public class PullDeviceFirmwareEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String ip;

	private final CMFile file;

	private final long userId;

	public PullDeviceFirmwareEvent(String ip, CMFile file, long userId) {
		this.ip = ip;
		this.file = file;
		this.userId = userId;
	}

	public String getIp() {
		return ip;
	}

	public CMFile getFile() {
		return file;
	}

	public long getUserId() {
		return userId;
	}
}
