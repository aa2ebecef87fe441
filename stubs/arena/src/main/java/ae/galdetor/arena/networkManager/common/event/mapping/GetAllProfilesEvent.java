// Part of the Arena stand-in: lists every SNMP profile.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;

import java.util.List;

public class GetAllProfilesEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<SnmpProfile> allProfiles;

	public List<SnmpProfile> getAllProfiles() {
		return allProfiles;
	}

	public void setAllProfiles(List<SnmpProfile> allProfiles) {
		this.allProfiles = allProfiles;
	}
}
