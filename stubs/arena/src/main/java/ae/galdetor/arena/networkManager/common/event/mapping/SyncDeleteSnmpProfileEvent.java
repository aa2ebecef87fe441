// Part of the Arena stand-in: deletes SNMP profiles and waits until they are gone.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;

import java.util.List;

public class SyncDeleteSnmpProfileEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<SnmpProfile> snmpProfiles;

	public List<SnmpProfile> getSnmpProfiles() {
		return snmpProfiles;
	}

	public void setSnmpProfiles(List<SnmpProfile> snmpProfiles) {
		this.snmpProfiles = snmpProfiles;
	}
}
