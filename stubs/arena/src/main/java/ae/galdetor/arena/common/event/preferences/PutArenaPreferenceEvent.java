// Part of the Arena stand-in: stores one server preference.
package ae.galdetor.arena.common.event.preferences;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

public class PutArenaPreferenceEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String key;

	private final String value;

	private final User user;

	public PutArenaPreferenceEvent(String key, String value, User user) {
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
