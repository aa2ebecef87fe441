// Part of the Arena stand-in: changes a stored user (the raw user) to the edited values.
package ae.galdetor.arena.common.event.user;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

public class EditUserEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final User rawUser;

	private final User user;

	public EditUserEvent(User rawUser, User user) {
		this.rawUser = rawUser;
		this.user = user;
	}

	public User getRawUser() {
		return rawUser;
	}

	public User getUser() {
		return user;
	}
}
