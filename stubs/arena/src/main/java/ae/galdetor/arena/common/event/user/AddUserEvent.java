// Part of the Arena stand-in: adds a user; the answer carries the stored user with its id.
package ae.galdetor.arena.common.event.user;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

public class AddUserEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private User user;

	public AddUserEvent(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
