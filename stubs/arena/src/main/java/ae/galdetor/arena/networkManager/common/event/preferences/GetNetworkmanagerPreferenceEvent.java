// Part of the Arena stand-in: reads one network manager preference.
package ae.galdetor.arena.networkManager.common.event.preferences;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

public class GetNetworkmanagerPreferenceEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String key;

	private User user;

	private String value;

	public GetNetworkmanagerPreferenceEvent(String key, User user) {
		this.key = key;
		this.user = user;
	}

	public String getKey() {
		return key;
	}

	public User getUser() {
		return user;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
