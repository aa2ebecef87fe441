// Part of the Arena stand-in: deletes users.
package ae.galdetor.arena.common.event.user;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

import java.util.List;

public class DeleteUserEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<User> users;

	public DeleteUserEvent(List<User> users) {
		this.users = users;
	}

	public List<User> getUsers() {
		return users;
	}
}
