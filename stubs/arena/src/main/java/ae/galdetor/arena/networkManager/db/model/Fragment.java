// Part of the Arena stand-in: a named set of configuration actions that can be applied to devices.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Fragment implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private Integer type;

	private String ddeName;

	private Set<FragmentAction> actions = new HashSet<>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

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

	/** The device data the actions set, e.g. "networkMgmtAction". */
	public String getDdeName() {
		return ddeName;
	}

	public void setDdeName(String ddeName) {
		this.ddeName = ddeName;
	}

	public Set<FragmentAction> getActions() {
		return actions;
	}

	public void setActions(Set<FragmentAction> actions) {
		this.actions = actions;
	}
}
