// Part of the Arena stand-in: deletes syslog lines.
package ae.galdetor.arena.networkManager.common.event.syslog;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class DeleteSyslogEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Long> sysLogIds;

	public List<Long> getSysLogIds() {
		return sysLogIds;
	}

	public void setSysLogIds(List<Long> sysLogIds) {
		this.sysLogIds = sysLogIds;
	}
}
