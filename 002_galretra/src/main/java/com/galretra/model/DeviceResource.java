package com.galretra.model;

import java.io.Serializable;

/**
 * One resource value of a device, such as its CPU or memory use in percent.
 */
public class DeviceResource implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mac;
	private String name;
	private Integer value;

	public DeviceResource() {
	}

	public DeviceResource(String mac, String name, Integer value) {
		this.mac = mac;
		this.name = name;
		this.value = value;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

}
