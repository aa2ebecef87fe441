// Part of the Arena stand-in: adds an SNMP profile, or changes the one with its id.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;

public class SaveSnmpProfileEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private SnmpProfile profile;

	public SaveSnmpProfileEvent(SnmpProfile profile) {
		this.profile = profile;
	}

	public SnmpProfile getProfile() {
		return profile;
	}
}
