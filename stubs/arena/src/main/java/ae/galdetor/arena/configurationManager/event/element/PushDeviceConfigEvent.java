// Part of the Arena stand-in: writes a stored file version to a device.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.configurationManager.db.model.CMFileHistory;

public class PushDeviceConfigEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String ip;

	private final CMFileHistory history;

	private final int options;

	private final String fileName;

	private Long userId;

	/** options: 1 as the running config, 2 as the startup config; bit 4 adds a reboot afterwards. */
	public PushDeviceConfigEvent(String ip, CMFileHistory history, int options, String fileName) {
		this.ip = ip;
		this.history = history;
		this.options = options;
		this.fileName = fileName;
	}

	public String getIp() {
		return ip;
	}

	public CMFileHistory getHistory() {
		return history;
	}

	public int getOptions() {
		return options;
	}

	public String getFileName() {
		return fileName;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
