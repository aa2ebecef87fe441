// Part of the Arena stand-in: lists the syslog lines received in a time range.
package ae.galdetor.arena.networkManager.common.event.nbi;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Syslog;

import java.util.Date;
import java.util.List;

public class GetSyslogByConditionEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Date startDate;

	private Date endDate;

	private String severity;

	private List<Syslog> result;

	public GetSyslogByConditionEvent(Date startDate, Date endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/** Only lines of this severity, or null for all. */
	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String severity) {
		this.severity = severity;
	}

	public List<Syslog> getResult() {
		return result;
	}

	public void setResult(List<Syslog> result) {
		this.result = result;
	}
}
