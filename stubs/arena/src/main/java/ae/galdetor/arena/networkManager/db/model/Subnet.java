// Part of the Arena stand-in: a subnet whose devices are discovered and shown together.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class Subnet implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String name;

	private String ipAddress;

	private String subnetMask;

	private DeviceGroupView deviceGroupView;

	public Subnet() {
	}

	public Subnet(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The subnet address, e.g. "127.0.1.0". */
	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/** A dotted mask for IPv4, a prefix length for IPv6. */
	public String getSubnetMask() {
		return subnetMask;
	}

	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
	}

	public DeviceGroupView getDeviceGroupView() {
		return deviceGroupView;
	}

	public void setDeviceGroupView(DeviceGroupView deviceGroupView) {
		this.deviceGroupView = deviceGroupView;
	}
}
