// Part of the Arena stand-in: an event (alert) the server recorded, from a trap, a syslog line or a threshold.
package ae.galdetor.arena.db.model.alerts;

import java.io.Serializable;
import java.util.Date;

/**
 * Severity runs from 0 (emergency) to 6 (informational); see ArenaAlertSeverityLevel.
 */
public class ArenaAlert implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long alertId;

	private String name;

	private String description;

	private int severity;

	private String source;

	private Date dateReceived;

	private boolean acknowledged;

	private String comment;

	private AlertStatistics statistics;

	public Long getAlertId() {
		return alertId;
	}

	public void setAlertId(Long alertId) {
		this.alertId = alertId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	/** The address of the device the event came from. */
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	public void setDateReceived(Date dateReceived) {
		this.dateReceived = dateReceived;
	}

	public boolean isAcknowledged() {
		return acknowledged;
	}

	public void setAcknowledged(boolean acknowledged) {
		this.acknowledged = acknowledged;
	}

	/** The comment given when the event was acknowledged. */
	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/** How often the same event was received. */
	public AlertStatistics getStatistics() {
		return statistics;
	}

	public void setStatistics(AlertStatistics statistics) {
		this.statistics = statistics;
	}
}
