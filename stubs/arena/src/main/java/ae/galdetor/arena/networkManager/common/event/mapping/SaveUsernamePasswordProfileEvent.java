// Part of the Arena stand-in: adds a user name and password profile, or changes the one with its id.
package ae.galdetor.arena.networkManager.common.event.mapping;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.UsernamePasswordProfile;

public class SaveUsernamePasswordProfileEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private UsernamePasswordProfile usernamePasswordProfile;

	public SaveUsernamePasswordProfileEvent(UsernamePasswordProfile usernamePasswordProfile) {
		this.usernamePasswordProfile = usernamePasswordProfile;
	}

	/** The profile to save; the answer carries it as saved. */
	public UsernamePasswordProfile getUsernamePasswordProfile() {
		return usernamePasswordProfile;
	}
}
