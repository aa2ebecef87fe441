// Part of the Arena stand-in: deletes user name and password profiles.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.UsernamePasswordProfile;

import java.util.List;

public class DeleteUsernamePasswordProfileEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<UsernamePasswordProfile> profiles;

	public DeleteUsernamePasswordProfileEvent(List<UsernamePasswordProfile> profiles) {
		this.profiles = profiles;
	}

	public List<UsernamePasswordProfile> getProfiles() {
		return profiles;
	}
}
