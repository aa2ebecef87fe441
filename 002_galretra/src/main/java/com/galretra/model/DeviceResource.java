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

	public DeviceResource(String mac, String name, Integer value) {
		this.mac = mac;
		this.name = name;
		this.value = value;
	}

	public String getMac() {
		return mac;
	}

	public String getName() {
		return name;
	}

	public Integer getValue() {
		return value;
	}

}
