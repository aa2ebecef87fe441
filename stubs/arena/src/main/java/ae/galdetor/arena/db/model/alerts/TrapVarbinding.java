// Part of the Arena stand-in: one variable binding of the trap an event came from.
package ae.galdetor.arena.db.model.alerts;

import java.io.Serializable;

public class TrapVarbinding implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long alertId;

	private String oid;

	private String value;

	/** The event the binding belongs to. */
	public Long getAlertId() {
		return alertId;
	}

	public void setAlertId(Long alertId) {
		this.alertId = alertId;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
