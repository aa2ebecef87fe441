// Part of the Arena stand-in: handlers of the login, user, session, user audit and product events.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.connection.CloseConnectionsDetailsEvents;
import ae.galdetor.arena.common.event.pagination.GetRolesPaginationEvent;
import ae.galdetor.arena.common.event.pagination.GetUserAuditPaginationEvent;
import ae.galdetor.arena.common.event.update.GetAboutProductInfo;
import ae.galdetor.arena.common.event.user.AddUserEvent;
import ae.galdetor.arena.common.event.user.DeleteUserEvent;
import ae.galdetor.arena.common.event.user.EditUserEvent;
import ae.galdetor.arena.common.event.user.GetAllRolesEvent;
import ae.galdetor.arena.common.event.user.GetAllUsersEvent;
import ae.galdetor.arena.common.event.user.GetOnlineUsersEvent;
import ae.galdetor.arena.common.event.user.GetUserByUsernameEvent;
import ae.galdetor.arena.common.event.user.ValidWebUserLoginEvent;
import ae.galdetor.arena.common.event.user.audit.GetAllUserActionsEvent;
import ae.galdetor.arena.common.user.ConnectionDetails;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.db.model.Role;
import ae.galdetor.arena.db.model.User;
import ae.galdetor.arena.db.model.UserAudit;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class UserHandlers {

	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();

		dispatcher.on(ValidWebUserLoginEvent.class, event -> {
			User user = store.user(event.getUsername());
			if (user == null || !digest(event.getPassword()).equals(user.getPassword())) {
				store.audit(event, event.getUsername(), Store.SEVERITY_WARNING, "Login failed",
						"User " + event.getUsername() + " failed to log in from " + event.getAddress());
				throw new IllegalArgumentException("user name or password error");
			}
			event.setUser(user);
			// A user logging in again from the same address takes over its earlier session.
			store.connections.removeIf(c -> c.getUserName().equals(user.getUsername()) && c.getIpAddress().equals(event.getAddress()));
			event.setValidAccess(allowed(user, event.getAddress()));
			event.setReachLimit(store.connections.size() >= store.maxSessions);
			if (!event.isValidAccess()) {
				event.setMessage("User " + user.getUsername() + " may not log in from " + event.getAddress());
			} else if (!event.isReachLimit()) {
				ConnectionDetails connection = new ConnectionDetails();
				connection.setConnectionId(UUID.randomUUID().toString());
				connection.setUserName(user.getUsername());
				connection.setIpAddress(event.getAddress());
				connection.setLoginTime(new Date());
				store.connections.add(connection);
				notify(server, store.audit(event, user.getUsername(), Store.SEVERITY_INFO, "Login",
						"User " + user.getUsername() + " logged in from " + event.getAddress()));
			}
		});

		dispatcher.on(GetUserByUsernameEvent.class, event -> event.setUser(store.user(event.getUsername())));
		dispatcher.on(GetAllUsersEvent.class, event -> event.setUsers(new ArrayList<>(store.users)));
		dispatcher.on(GetAllRolesEvent.class, event -> event.setRoles(new ArrayList<>(store.roles)));

		dispatcher.on(AddUserEvent.class, event -> {
			User user = event.getUser();
			if (StringUtil.isEmpty(user.getUsername()) || store.user(user.getUsername()) != null) {
				throw new IllegalArgumentException("user name empty or taken: " + user.getUsername());
			}
			user.setRole(role(store, user.getRole()));
			user.setId(store.nextId());
			store.users.add(user);
			notify(server, store.audit(event, null, Store.SEVERITY_INFO, "Add user", "User " + user.getUsername() + " added"));
		});

		dispatcher.on(EditUserEvent.class, event -> {
			User stored = byId(store, event.getRawUser().getId());
			User edited = event.getUser();
			if (!StringUtil.isEmpty(edited.getUsername()) && !edited.getUsername().equals(stored.getUsername())
					&& store.user(edited.getUsername()) != null) {
				throw new IllegalArgumentException("user name taken: " + edited.getUsername());
			}
			stored.setAcUsername(event.getRawUser().getAcUsername());
			stored.setAcPassword(event.getRawUser().getAcPassword());
			stored.setSessionTimeout(event.getRawUser().getSessionTimeout());
			if (!StringUtil.isEmpty(edited.getUsername())) {
				stored.setUsername(edited.getUsername());
			}
			if (edited.getPassword() != null) {
				stored.setPassword(edited.getPassword());
			}
			if (edited.getRole() != null) {
				stored.setRole(role(store, edited.getRole()));
			}
			if (edited.getStart_ipv4() != null) {
				stored.setStart_ipv4(edited.getStart_ipv4());
				stored.setEnd_ipv4(edited.getEnd_ipv4());
				stored.setStart_ipv6(edited.getStart_ipv6());
				stored.setEnd_ipv6(edited.getEnd_ipv6());
			}
			notify(server, store.audit(event, null, Store.SEVERITY_INFO, "Edit user", "User " + stored.getUsername() + " modified"));
		});

		dispatcher.on(DeleteUserEvent.class, event -> {
			for (User user : event.getUsers()) {
				User stored = byId(store, user.getId());
				store.users.remove(stored);
				notify(server, store.audit(event, null, Store.SEVERITY_INFO, "Delete user", "User " + stored.getUsername() + " deleted"));
			}
		});

		dispatcher.on(GetOnlineUsersEvent.class, event -> event.setOnlineUsers(new ArrayList<>(store.connections)));

		dispatcher.on(CloseConnectionsDetailsEvents.class, event -> {
			for (ConnectionDetails closing : event.getConnections()) {
				ConnectionDetails open = store.connections.stream()
						.filter(c -> c.getConnectionId().equals(closing.getConnectionId())).findFirst()
						.orElseThrow(() -> new IllegalArgumentException("no session " + closing.getConnectionId()));
				store.connections.remove(open);
				notify(server, store.audit(event, null, Store.SEVERITY_INFO, "Close session",
						"Session of " + open.getUserName() + " from " + open.getIpAddress() + " closed"));
			}
		});

		dispatcher.on(GetAllUserActionsEvent.class, event -> {
			List<UserAudit> audits = between(store, event.getStartDate(), event.getEndDate());
			audits.sort(Comparator.comparing(UserAudit::getActionTime).reversed());
			if (event.getLimit() > 0 && audits.size() > event.getLimit()) {
				audits = new ArrayList<>(audits.subList(0, event.getLimit()));
			}
			event.setUserActions(audits);
		});

		dispatcher.on(GetUserAuditPaginationEvent.class,
				event -> Paging.page(event, between(store, event.getStartDate(), event.getEndDate())));
		dispatcher.on(GetRolesPaginationEvent.class, event -> Paging.page(event, store.roles));

		dispatcher.on(GetAboutProductInfo.class, event -> {
			event.setProductName(store.productName);
			event.setVersion(store.version);
			event.setBuildId(store.buildId);
		});
	}

	/** Base64 of the SHA digest of the password's UTF-8 bytes, the form users are stored with. */
	static String digest(String password) throws Exception {
		MessageDigest md = MessageDigest.getInstance("SHA");
		return Base64.getEncoder().encodeToString(md.digest(password.getBytes(StandardCharsets.UTF_8)));
	}

	/** An IPv4 address must lie in the user's IPv4 login range; other addresses are not restricted. */
	private static boolean allowed(User user, String address) {
		if (!IPUtil.isValidIPv4(address)) {
			return true;
		}
		return !IPUtil.greater(user.getStart_ipv4(), address) && !IPUtil.greater(address, user.getEnd_ipv4());
	}

	private static void notify(ArenaStandIn server, UserAudit audit) {
		server.notify(audit.getFullDescription());
	}

	private static Role role(Store store, Role role) {
		return store.roles.stream().filter(r -> role != null && r.getId().equals(role.getId())).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no such role"));
	}

	private static User byId(Store store, Long id) {
		return store.users.stream().filter(u -> u.getId().equals(id)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no user " + id));
	}

	private static List<UserAudit> between(Store store, Date start, Date end) {
		return store.audits.stream()
				.filter(a -> (start == null || !a.getActionTime().before(start)) && (end == null || !a.getActionTime().after(end)))
				.collect(Collectors.toList());
	}
}
