// Part of the Arena stand-in: lists every user name and password profile.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.UsernamePasswordProfile;

import java.util.List;

public class GetAllUsernamePasswordProfilesEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<UsernamePasswordProfile> allUsernamePasswordProfiles;

	public List<UsernamePasswordProfile> getAllUsernamePasswordProfiles() {
		return allUsernamePasswordProfiles;
	}

	public void setAllUsernamePasswordProfiles(List<UsernamePasswordProfile> allUsernamePasswordProfiles) {
		this.allUsernamePasswordProfiles = allUsernamePasswordProfiles;
	}
}
