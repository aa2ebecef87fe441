// Part of the Arena stand-in: lists every syslog line.
package ae.galdetor.arena.networkManager.common.event.syslog;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Syslog;

import java.util.List;

public class GetAllSyslogsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Syslog> allSyslogs;

	public List<Syslog> getAllSyslogs() {
		return allSyslogs;
	}

	public void setAllSyslogs(List<Syslog> allSyslogs) {
		this.allSyslogs = allSyslogs;
	}
}
