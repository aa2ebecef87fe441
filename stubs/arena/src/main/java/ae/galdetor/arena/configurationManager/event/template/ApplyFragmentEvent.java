// Part of the Arena stand-in: applies a configuration fragment to devices, or removes it from them.
package ae.galdetor.arena.configurationManager.event.template;

import ae.galdetor.arena.common.CRUD;
import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Set;

/**
 * Create applies the fragment and Delete removes it, on the devices given or on the devices of
 * the groups given.
 */
public class ApplyFragmentEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private long fragmentId;

	private CRUD action;

	private Set<Long> groupIds;

	private Set<Long> deviceIds;

	public long getFragmentId() {
		return fragmentId;
	}

	public void setFragmentId(long fragmentId) {
		this.fragmentId = fragmentId;
	}

	public CRUD getAction() {
		return action;
	}

	public void setAction(CRUD action) {
		this.action = action;
	}

	public Set<Long> getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(Set<Long> groupIds) {
		this.groupIds = groupIds;
	}

	public Set<Long> getDeviceIds() {
		return deviceIds;
	}

	public void setDeviceIds(Set<Long> deviceIds) {
		this.deviceIds = deviceIds;
	}
}
