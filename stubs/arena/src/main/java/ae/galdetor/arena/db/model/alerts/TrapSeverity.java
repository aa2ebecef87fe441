// Part of the Arena stand-in: the severity given to the traps of one OID.
package ae.galdetor.arena.db.model.alerts;

import java.io.Serializable;

public class TrapSeverity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String oid;

	private int severity;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}
}
