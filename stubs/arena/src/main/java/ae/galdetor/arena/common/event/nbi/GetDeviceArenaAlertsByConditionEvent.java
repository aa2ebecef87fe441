// Part of the Arena stand-in: the events of one device, optionally in a date range and of one severity.
package ae.galdetor.arena.common.event.nbi;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;

import java.util.Date;
import java.util.List;

public class GetDeviceArenaAlertsByConditionEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String ipAddress;

	private final Date startDate;

	private final Date endDate;

	private Integer severity;

	private List<ArenaAlert> result;

	/** Every event of the device. */
	public GetDeviceArenaAlertsByConditionEvent(String ipAddress) {
		this(ipAddress, null, null);
	}

	public GetDeviceArenaAlertsByConditionEvent(String ipAddress, Date startDate, Date endDate) {
		this.ipAddress = ipAddress;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	/** The start of the range, or null for no range. */
	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/** The severity asked for, or null for all. */
	public Integer getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public List<ArenaAlert> getResult() {
		return result;
	}

	public void setResult(List<ArenaAlert> result) {
		this.result = result;
	}
}
