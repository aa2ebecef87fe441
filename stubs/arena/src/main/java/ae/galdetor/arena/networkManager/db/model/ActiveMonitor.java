// Part of the Arena stand-in: a monitor that polls devices and raises notifications past its thresholds.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ActiveMonitor implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private String description;

	private Set<Threshold> thresholds = new HashSet<>();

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Set<Threshold> getThresholds() {
		return thresholds;
	}

	public void setThresholds(Set<Threshold> thresholds) {
		this.thresholds = thresholds;
	}
}
