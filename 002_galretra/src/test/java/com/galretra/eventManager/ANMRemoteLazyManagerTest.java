/*
 * Tests the lazy-loading manager that resolves entity proxies and persistent collections on demand
 * against stored users and roles. Objects are looked up either by id plus entity class name or
 * through a lazy initializer. Collections are looked up through a persistent set that wraps an
 * owner entity. Each test pairs a found case with an unknown id or entity, which must give null or
 * an exception. Expected user sets are computed separately, by a synchronous event that fetches
 * every user.
 */
package com.galretra.eventManager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ae.galdetor.arena.common.event.user.GetAllUsersEvent;
import ae.galdetor.arena.db.model.Role;
import ae.galdetor.arena.db.model.User;

import com.galretra.ArenaTestBase;
import com.galretra.ecview.core.hibernate.lazy.SphereHibernateLazyInitializer;
import com.galretra.ecview.core.hibernate.lazy.SphereHibernatePeristentSet;

import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.HibernateException;
import org.hibernate.proxy.HibernateProxy;
import org.junit.jupiter.api.Test;

class ANMRemoteLazyManagerTest extends ArenaTestBase {

	/**
	 * The singleton under test; the tests call it directly rather than going through events.
	 */
	private final ANMRemoteLazyManager manager = ANMRemoteLazyManager.getInstance();

	/**
	 * Builds a detached Role with only an id and a name, for use as a collection owner. The name
	 * can differ from the stored one, so a test can tell whether the owner it gets back is this
	 * local object.
	 */
	private static Role role(long id, String name) {
		Role role = new Role();
		role.setId(id);
		role.setName(name);
		return role;
	}

	/** The ids of the stored users of the role. */
	private static Set<Long> userIds(long roleId) throws Exception {
		// Fetches all users synchronously and keeps the ids of those whose role id matches. The
		// cast holds because the synchronous send hands back a GetAllUsersEvent carrying the
		// users.
		GetAllUsersEvent all = (GetAllUsersEvent) EventManager.getInstance().sendSynchronousEvent(new GetAllUsersEvent());
		return all.getUsers().stream().filter(u -> u.getRole().getId() == roleId).map(User::getId).collect(Collectors.toSet());
	}

	@Test
	void initObjectByIdAndEntityName() {
		// Id 2 with the User class name returns the stored user. An unknown id or an unknown
		// entity name gives null, not an exception.
		assertEquals(2L, ((User) manager.initObject(2L, User.class.getName())).getId());
		assertNull(manager.initObject(999L, User.class.getName()));
		assertNull(manager.initObject(1L, "no.such.Entity"));
	}

	@Test
	void initObjectByInitializer() {
		// The same lookup, but through an initializer that carries the class and the id; an
		// unknown id again gives null.
		assertEquals(1L, ((User) manager.initObject(new SphereHibernateLazyInitializer(User.class, 1L))).getId());
		assertNull(manager.initObject(new SphereHibernateLazyInitializer(User.class, 999L)));
	}

	@Test
	void initCollectionPointsTheProxiedOwnerAtTheLocalOne() throws Exception {
		Role local = role(1, "local copy");
		// The set wraps a local copy of role 1. After initialisation the elements must equal role
		// 1's stored users. The owner must be a proxy that still reads "local copy", so the proxy
		// points at the local object and not a freshly loaded one.
		SphereHibernatePeristentSet result = manager.initCollection(new SphereHibernatePeristentSet(local), false);
		assertEquals(userIds(1), ((Set<?>) result).stream().map(u -> ((User) u).getId()).collect(Collectors.toSet()));
		assertTrue(result.getOwner() instanceof HibernateProxy);
		assertEquals("local copy", ((Role) result.getOwner()).getName());

		SphereHibernatePeristentSet unknown = new SphereHibernatePeristentSet(role(999, "none"));
		// With the flag set to true, an owner id that has no stored row makes initCollection throw
		// HibernateException.
		assertThrows(HibernateException.class, () -> manager.initCollection(unknown, true));
	}

	@Test
	void initCollectionSize() throws Exception {
		// For a Role owner, the returned collection's size equals the role's user count. An owner
		// that is a User gives null.
		assertEquals(userIds(2).size(), manager.initCollectionSize(new SphereHibernatePeristentSet(role(2, "Operator"))).size());
		assertNull(manager.initCollectionSize(new SphereHibernatePeristentSet(new User(1L))));
	}
}
