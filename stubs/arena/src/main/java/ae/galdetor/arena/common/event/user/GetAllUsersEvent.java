// Part of the Arena stand-in: lists every user.
package ae.galdetor.arena.common.event.user;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

import java.util.List;

public class GetAllUsersEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<User> users;

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}
}
