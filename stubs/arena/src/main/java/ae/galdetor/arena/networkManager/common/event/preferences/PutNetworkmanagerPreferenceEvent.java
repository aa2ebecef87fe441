// Part of the Arena stand-in: sets one network manager preference.
package ae.galdetor.arena.networkManager.common.event.preferences;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

public class PutNetworkmanagerPreferenceEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String key;

	private String value;

	private User user;

	public PutNetworkmanagerPreferenceEvent(String key, String value, User user) {
		this.key = key;
		this.value = value;
		this.user = user;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public User getUser() {
		return user;
	}
}
