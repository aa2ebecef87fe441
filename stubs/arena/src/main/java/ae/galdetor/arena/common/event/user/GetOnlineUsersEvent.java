// Part of the Arena stand-in: lists the open sessions.
package ae.galdetor.arena.common.event.user;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.user.ConnectionDetails;

import java.util.List;

public class GetOnlineUsersEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<ConnectionDetails> onlineUsers;

	public List<ConnectionDetails> getOnlineUsers() {
		return onlineUsers;
	}

	public void setOnlineUsers(List<ConnectionDetails> onlineUsers) {
		this.onlineUsers = onlineUsers;
	}
}
