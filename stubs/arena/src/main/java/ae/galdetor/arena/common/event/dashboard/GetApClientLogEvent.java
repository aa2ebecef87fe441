// Part of the Arena stand-in: the wireless activity log from a date on.
package ae.galdetor.arena.common.event.dashboard;

import ae.galdetor.arena.common.WirelessActivityLog;
import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Date;
import java.util.List;

public class GetApClientLogEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Date targetDate;

	private List<WirelessActivityLog> logList;

	/** The log is read from this date on. */
	public Date getTargetDate() {
		return targetDate;
	}

	public void setTargetDate(Date targetDate) {
		this.targetDate = targetDate;
	}

	public List<WirelessActivityLog> getLogList() {
		return logList;
	}

	public void setLogList(List<WirelessActivityLog> logList) {
		this.logList = logList;
	}
}
