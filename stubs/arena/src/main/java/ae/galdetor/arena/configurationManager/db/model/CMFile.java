// Part of the Arena stand-in: a file of the configuration tree, with its versions (histories).
package ae.galdetor.arena.configurationManager.db.model;

import ae.galdetor.arena.configurationManager.core.IConfElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Types: 3 startup config, 4 running config, 5 firmware read from a device, 6 template,
 * 7 script, 8 firmware file, 9 AP image.
 */
public class CMFile implements IConfElement, Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private Integer type;

	private String details;

	private String vendor;

	private IConfElement parent;

	private List<CMFileHistory> histories = new ArrayList<>();

	public CMFile() {
	}

	public CMFile(Long id) {
		this.id = id;
	}

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	/** The category (or file) the file belongs to. */
	@JsonIgnore
	public IConfElement getParent() {
		return parent;
	}

	public void setParent(IConfElement parent) {
		this.parent = parent;
	}

	/** The versions of the file, oldest first. */
	public List<CMFileHistory> getHistories() {
		return histories;
	}

	public void setHistories(List<CMFileHistory> histories) {
		this.histories = histories;
	}
}
