// Part of the Arena stand-in: the in-memory store, fresh at each start, seeded from arena-seed.json.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.user.ConnectionDetails;
import ae.galdetor.arena.db.model.Role;
import ae.galdetor.arena.db.model.User;
import ae.galdetor.arena.db.model.UserAudit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

public class Store {

	public static final int SEVERITY_WARNING = 4;

	public static final int SEVERITY_INFO = 6;

	String productName;

	String version;

	String buildId;

	/** How many sessions may be open at once. */
	int maxSessions;

	List<Role> roles = new ArrayList<>();

	List<User> users = new ArrayList<>();

	List<UserAudit> audits = new ArrayList<>();

	List<ConnectionDetails> connections = new ArrayList<>();

	private long lastId = 1000;

	public static Store seeded() throws IOException {
		ObjectMapper mapper = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
		try (InputStream seed = Store.class.getResourceAsStream("/arena-seed.json")) {
			return mapper.readValue(seed, Store.class);
		}
	}

	/** A new id, above every seeded one. */
	long nextId() {
		return ++lastId;
	}

	User user(String username) {
		return users.stream().filter(u -> u.getUsername().equals(username)).findFirst().orElse(null);
	}

	/** Records a user action of the event's sender and returns its entry. */
	UserAudit audit(ArenaEvent event, String username, int severity, String shortDescription, String fullDescription) {
		UserAudit audit = new UserAudit();
		audit.setId(nextId());
		audit.setUsername(username != null ? username : event.getSourceUser() != null ? event.getSourceUser().getUsername() : null);
		audit.setSourceIP(event.getSourceIP());
		audit.setSeverity(severity);
		audit.setShortDescription(shortDescription);
		audit.setFullDescription(fullDescription);
		audit.setActionTime(new Date());
		audits.add(audit);
		return audit;
	}
}
