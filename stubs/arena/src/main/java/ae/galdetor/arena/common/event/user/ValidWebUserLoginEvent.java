// Part of the Arena stand-in: checks a web login: the credentials, the user's login address range and the session limit.
package ae.galdetor.arena.common.event.user;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

public class ValidWebUserLoginEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String username;

	private final String password;

	private final String address;

	private boolean validAccess;

	private boolean reachLimit;

	private User user;

	private String message;

	public ValidWebUserLoginEvent(String username, String password, String address) {
		this.username = username;
		this.password = password;
		this.address = address;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getAddress() {
		return address;
	}

	public boolean isValidAccess() {
		return validAccess;
	}

	public void setValidAccess(boolean validAccess) {
		this.validAccess = validAccess;
	}

	public boolean isReachLimit() {
		return reachLimit;
	}

	public void setReachLimit(boolean reachLimit) {
		this.reachLimit = reachLimit;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
