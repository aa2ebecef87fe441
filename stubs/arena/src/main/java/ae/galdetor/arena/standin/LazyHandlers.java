// Part of the Arena stand-in: handler of the lazy entity and collection loads.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.db.model.Role;
import ae.galdetor.arena.db.model.User;
import ae.galdetor.arena.networkManager.common.event.lazy.ANMInitLazyObjectEvent;

import com.galretra.ecview.core.hibernate.lazy.SphereHibernateLazyInitializer;
import com.galretra.ecview.core.hibernate.lazy.SphereHibernatePeristentSet;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Optional;
import java.util.stream.Collectors;

public class LazyHandlers {

	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();

		dispatcher.on(ANMInitLazyObjectEvent.class, event -> {
			if (event.getLazyInitializer() != null) {
				event.setResult(find(store, event.getLazyInitializer().getEntityName(), event.getLazyInitializer().getIdentifier()));
			} else if (event.getEntityKey() != null) {
				event.setResult(find(store, (String) event.getEntityKey().getSecond(), (Serializable) event.getEntityKey().getFirst()));
			} else {
				// The one collection the store holds is a role's users; it is loaded whole, whatever it
				// is wanted for, and its owner comes back as a proxy.
				Role role = (Role) find(store, Role.class.getName(), ((Role) event.getCollection().getOwner()).getId());
				Object owner = new SphereHibernateLazyInitializer(Role.class, role.getId()).newProxy();
				event.setLazyCollection(new SphereHibernatePeristentSet(owner, store.users.stream()
						.filter(u -> u.getRole().getId().equals(role.getId())).collect(Collectors.toCollection(HashSet::new))));
			}
		});
	}

	/** The stored user or role of that id. */
	private static Object find(Store store, String entityName, Serializable id) {
		Optional<?> found;
		if (User.class.getName().equals(entityName)) {
			found = store.users.stream().filter(u -> u.getId().equals(id)).findFirst();
		} else if (Role.class.getName().equals(entityName)) {
			found = store.roles.stream().filter(r -> r.getId().equals(id)).findFirst();
		} else {
			throw new IllegalArgumentException("no entity " + entityName);
		}
		return found.orElseThrow(() -> new IllegalArgumentException("no " + entityName + " " + id));
	}
}
