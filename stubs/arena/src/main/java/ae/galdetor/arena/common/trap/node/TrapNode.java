// Part of the Arena stand-in: a trap the server knows, with the severity its events get.
package ae.galdetor.arena.common.trap.node;

import java.io.Serializable;

/**
 * A generic trap is one of the standard SNMP traps; a specific trap is defined by a MIB.
 */
public class TrapNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private String oid;

	private String name;

	private boolean generic;

	private int severity;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isGeneric() {
		return generic;
	}

	public void setGeneric(boolean generic) {
		this.generic = generic;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}
}
