// Part of the Arena stand-in: where a device sits on the map of its subnet.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class DeviceView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Integer subnetId;

	private Device device;

	private Double x;

	private Double y;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getSubnetId() {
		return subnetId;
	}

	public void setSubnetId(Integer subnetId) {
		this.subnetId = subnetId;
	}

	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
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
