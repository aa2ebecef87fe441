// Part of the Arena stand-in: the events received in a date range, open or acknowledged, optionally of one severity.
package ae.galdetor.arena.common.event.nbi;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;

import java.util.Date;
import java.util.List;

public class GetArenaAlertsByConditionEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final Date startDate;

	private final Date endDate;

	private boolean acknowledge;

	private Integer severity;

	private List<ArenaAlert> result;

	public GetArenaAlertsByConditionEvent(Date startDate, Date endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public boolean isAcknowledge() {
		return acknowledge;
	}

	public void setAcknowledge(boolean acknowledge) {
		this.acknowledge = acknowledge;
	}

	/** The severity asked for, or null for all. */
	public Integer getSeverity() {
		return severity;
	}

	public List<ArenaAlert> getResult() {
		return result;
	}

	public void setResult(List<ArenaAlert> result) {
		this.result = result;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}
}
