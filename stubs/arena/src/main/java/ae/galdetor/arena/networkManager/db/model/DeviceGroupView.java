// Part of the Arena stand-in: how a subnet is shown on the map.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class DeviceGroupView implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String description;

	private Subnet subnet;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** The subnet shown; left out of JSON, which shows the view inside its subnet. */
	@JsonIgnore
	public Subnet getSubnet() {
		return subnet;
	}

	public void setSubnet(Subnet subnet) {
		this.subnet = subnet;
	}
}
