// Part of the Arena stand-in: a task run on devices and groups at a scheduled time.
package ae.galdetor.arena.networkManager.db.model;

import ae.galdetor.arena.configurationManager.db.model.CMCategory;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ScheduleTask implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private Date startTime;

	private Set<Device> scheduleDevices = new HashSet<>();

	private Set<CMCategory> scheduleGroups = new HashSet<>();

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

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Set<Device> getScheduleDevices() {
		return scheduleDevices;
	}

	public void setScheduleDevices(Set<Device> scheduleDevices) {
		this.scheduleDevices = scheduleDevices;
	}

	public Set<CMCategory> getScheduleGroups() {
		return scheduleGroups;
	}

	public void setScheduleGroups(Set<CMCategory> scheduleGroups) {
		this.scheduleGroups = scheduleGroups;
	}
}
