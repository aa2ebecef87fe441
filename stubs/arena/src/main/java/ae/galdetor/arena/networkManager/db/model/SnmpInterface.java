// Part of the Arena stand-in: the interface of a device that the stand-in stores.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class SnmpInterface implements ISnmpInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Integer ifIndex;

	private String name;

	private Long speed;

	private String operationalStatus;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getIfIndex() {
		return ifIndex;
	}

	public void setIfIndex(Integer ifIndex) {
		this.ifIndex = ifIndex;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** Bits per second. */
	public Long getSpeed() {
		return speed;
	}

	public void setSpeed(Long speed) {
		this.speed = speed;
	}

	/** "up" or "down". */
	public String getOperationalStatus() {
		return operationalStatus;
	}

	public void setOperationalStatus(String operationalStatus) {
		this.operationalStatus = operationalStatus;
	}
}
