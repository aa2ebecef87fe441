// Part of the Arena stand-in: a device placed on a heat map.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class HMDevice implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String ipAddress;

	private String macAddress;

	private String displayName;

	private int deviceType;

	private Double x;

	private Double y;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** 1 access point, 2 access controller, 3 switch, 4 other. */
	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public Double getX() {
		return x;
	}

	public void setX(Double x) {
		this.x = x;
	}

	public Double getY() {
		return y;
	}

	public void setY(Double y) {
		this.y = y;
	}
}
