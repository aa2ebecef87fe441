// Part of the Arena stand-in: a heat map: a floor plan with its sub-maps and devices.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HMCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private boolean device;

	private boolean hasMap;

	private byte[] background;

	private Double width;

	private Double height;

	private List<HMCategory> subCategories = new ArrayList<>();

	public HMCategory() {
	}

	public HMCategory(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** For a device entry, the device's MAC address. */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** True for a device entry. */
	public boolean isDevice() {
		return device;
	}

	public void setDevice(boolean device) {
		this.device = device;
	}

	/** True once a floor plan is set. */
	public boolean isHasMap() {
		return hasMap;
	}

	public void setHasMap(boolean hasMap) {
		this.hasMap = hasMap;
	}

	public byte[] getBackground() {
		return background;
	}

	public void setBackground(byte[] background) {
		this.background = background;
	}

	public Double getWidth() {
		return width;
	}

	public void setWidth(Double width) {
		this.width = width;
	}

	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}

	public List<HMCategory> getSubCategories() {
		return subCategories;
	}

	public void setSubCategories(List<HMCategory> subCategories) {
		this.subCategories = subCategories;
	}
}
