/*
 * Mutable holder for one access point's name, IP address, tx value and two interface utilisation
 * values, filled through the constructor or setters.
 */
package com.galretra.model;

public class ApUsage {

	private String ipAddress;
	private String name;
	private Long tx;
	private Short if1Util;
	private Short if2Util;

	public ApUsage() {
	}
	
	/**
	 * Both utilisation arguments are narrowed with shortValue: a null argument throws
	 * NullPointerException, and values outside the short range wrap, so 40000 is stored as -25536.
	 */
	public ApUsage(String name, String ipAddress, Long tx, Integer if1Util, Integer if2Util) {
		this.name = name;
		this.ipAddress = ipAddress;
		this.tx = tx;
		this.if1Util = if1Util.shortValue();
		this.if2Util = if2Util.shortValue();
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getTx() {
		return tx;
	}

	public void setTx(Long tx) {
		this.tx = tx;
	}

	public Short getIf1Util() {
		return if1Util;
	}

	public void setIf1Util(Short if1Util) {
		this.if1Util = if1Util;
	}

	public Short getIf2Util() {
		return if2Util;
	}

	public void setIf2Util(Short if2Util) {
		this.if2Util = if2Util;
	}

}
