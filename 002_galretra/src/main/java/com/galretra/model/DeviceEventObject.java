/*
 * Carries one device's event counts in five severity buckets, keyed by the device's IP address and
 * name; every field is set once by the constructor and only read afterwards, so an instance never
 * changes.
 */
package com.galretra.model;

import java.io.Serializable;

/**
 * The number of events a device raised, by severity.
 */
public class DeviceEventObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ipAddress;
	private String name;
	private int critical;
	private int major;
	private int minor;
	private int warning;
	private int information;

	/**
	 * The five counts come in descending severity, critical to information; since all of them are
	 * int, a swapped pair still compiles.
	 */
	public DeviceEventObject(String ipAddress, String name, int critical, int major, int minor, int warning, int information) {
		this.ipAddress = ipAddress;
		this.name = name;
		this.critical = critical;
		this.major = major;
		this.minor = minor;
		this.warning = warning;
		this.information = information;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getName() {
		return name;
	}

	public int getCritical() {
		return critical;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getWarning() {
		return warning;
	}

	public int getInformation() {
		return information;
	}

}
