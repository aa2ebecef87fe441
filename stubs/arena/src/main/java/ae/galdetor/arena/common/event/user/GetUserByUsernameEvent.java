// Part of the Arena stand-in: looks up one user by name.
package ae.galdetor.arena.common.event.user;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

public class GetUserByUsernameEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String username;

	private User user;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
