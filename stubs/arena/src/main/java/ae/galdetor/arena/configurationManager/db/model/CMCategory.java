// Part of the Arena stand-in: a category of the configuration tree: a group, or a device named by its MAC.
package ae.galdetor.arena.configurationManager.db.model;

import ae.galdetor.arena.configurationManager.core.IConfElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Type 1 is a group and type 2 a device. The roots are 1 (device groups), 2 (templates),
 * 3 (firmware) and 4 (scripts). The relation string lists the ids of the ancestors, root first,
 * as "1,3,7". The "has" flags tell which kinds of file the category holds, by file type:
 * 3 startup config, 4 running config, 5 firmware read from the device, 6 template, 7 script,
 * 8 firmware file, 9 AP image.
 */
public class CMCategory implements IConfElement, Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private int type;

	private CMCategory parent;

	private String relationString;

	private List<CMCategory> subCategories = new ArrayList<>();

	private List<CMFile> files = new ArrayList<>();

	private Long hmCategory;

	private boolean reachable;

	public CMCategory() {
	}

	public CMCategory(Long id) {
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@JsonIgnore
	public CMCategory getParent() {
		return parent;
	}

	public void setParent(CMCategory parent) {
		this.parent = parent;
	}

	public String getRelationString() {
		return relationString;
	}

	public void setRelationString(String relationString) {
		this.relationString = relationString;
	}

	public List<CMCategory> getSubCategories() {
		return subCategories;
	}

	public void setSubCategories(List<CMCategory> subCategories) {
		this.subCategories = subCategories;
	}

	public List<CMFile> getFiles() {
		return files;
	}

	public void setFiles(List<CMFile> files) {
		this.files = files;
	}

	/** The heat map category linked to this one, or null. */
	public Long getHmCategory() {
		return hmCategory;
	}

	public void setHmCategory(Long hmCategory) {
		this.hmCategory = hmCategory;
	}

	/** For a device category: whether the device answered its last poll. */
	public boolean isReachable() {
		return reachable;
	}

	public void setReachable(boolean reachable) {
		this.reachable = reachable;
	}

	public boolean isDevice() {
		return type == 2;
	}

	public boolean isStartupConfig() {
		return hasFile(3);
	}

	public boolean isRunningConfig() {
		return hasFile(4);
	}

	public boolean isFirmware() {
		return hasFile(5);
	}

	public boolean isTemplate() {
		return hasFile(6);
	}

	public boolean isScript() {
		return hasFile(7);
	}

	public boolean isFirmwareFile() {
		return hasFile(8);
	}

	public boolean isAPImage() {
		return hasFile(9);
	}

	private boolean hasFile(int fileType) {
		if (files != null) {
			for (CMFile file : files) {
				if (file.getType() != null && file.getType() == fileType) {
					return true;
				}
			}
		}
		return false;
	}
}
