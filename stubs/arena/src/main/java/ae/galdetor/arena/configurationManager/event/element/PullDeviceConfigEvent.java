// Part of the Arena stand-in: reads a configuration from a device and stores it as a new version of a file.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.configurationManager.db.model.CMFile;

public class PullDeviceConfigEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String ip;

	private final CMFile file;

	private final int type;

	private final long userId;

	/** type is the configuration read: 1 running config, 2 startup config, 3 backup config. */
	public PullDeviceConfigEvent(String ip, CMFile file, int type, long userId) {
		this.ip = ip;
		this.file = file;
		this.type = type;
		this.userId = userId;
	}

	public String getIp() {
		return ip;
	}

	public CMFile getFile() {
		return file;
	}

	public int getType() {
		return type;
	}

	public long getUserId() {
		return userId;
	}
}
