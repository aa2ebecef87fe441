package com.galretra.model;

import ae.galdetor.arena.configurationManager.db.model.CMFile;

import java.io.Serializable;

/**
 * A file of a category together with the version of one of its histories, for file lists.
 */
public class CMFileWithVersion implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	/**
	 * The file type, e.g. 6 for a template and 7 for a script.
	 */
	private Integer type;
	private String vendor;
	private String details;
	/**
	 * Null when no version is known.
	 */
	private String version;

	/**
	 * Values are copied once from the file. The version stays null.
	 */
	public CMFileWithVersion(CMFile file) {
		this.id = file.getId();
		this.name = file.getName();
		this.type = file.getType();
		this.vendor = file.getVendor();
		this.details = file.getDetails();
	}

	public CMFileWithVersion(CMFile file, String version) {
		this(file);
		this.version = version;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getType() {
		return type;
	}

	public String getVendor() {
		return vendor;
	}

	public String getDetails() {
		return details;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
