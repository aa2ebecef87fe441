// Part of the Arena stand-in: an access controller that is checked periodically.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class AcPeriodicCheck implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private String ipAddress;

	private boolean enabled;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
