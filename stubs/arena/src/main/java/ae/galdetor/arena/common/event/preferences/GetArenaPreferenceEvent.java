// Part of the Arena stand-in: reads one server preference.
package ae.galdetor.arena.common.event.preferences;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;

public class GetArenaPreferenceEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String key;

	private final User user;

	private String value;

	public GetArenaPreferenceEvent(String key, User user) {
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
