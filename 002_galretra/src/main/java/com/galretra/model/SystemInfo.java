/*
 * Holds three descriptive strings of the server, filled one by one through setters after the
 * default constructor; any field not set reads as null.
 */
package com.galretra.model;

/**
 * Product name, version and build of the server.
 */
public class SystemInfo {

	private String productName;
	private String version;
	private String buildId;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBuildId() {
		return buildId;
	}

	public void setBuildId(String buildId) {
		this.buildId = buildId;
	}
}
