package com.galretra.model;

import java.io.Serializable;

/**
 * One named setting, as the preference endpoints list and take them.
 */
public class CommonReturn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	/**
	 * For JSON request bodies.
	 */
	public CommonReturn() {
	}

	public CommonReturn(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
