// Part of the Arena stand-in: loads lazy entities and collections for the process that holds them.
package com.galretra.ecview.core.hibernate.lazy;

import java.io.Serializable;

/**
 * The process sets its manager once; lazy initializers load their entity through it.
 */
public abstract class LazyPropertyManager {

	private static LazyPropertyManager manager;

	public static LazyPropertyManager getManager() {
		return manager;
	}

	public static void setManager(LazyPropertyManager manager) {
		LazyPropertyManager.manager = manager;
	}

	/** The entity behind the initializer, or null. */
	public abstract Object initObject(SphereHibernateLazyInitializer lazyInitializer);

	/** The entity of that id and entity name, or null. */
	public abstract Object initObject(Serializable id, String entityName);

	/** The set loaded. */
	public abstract SphereHibernatePeristentSet initCollection(SphereHibernatePeristentSet set, boolean writing);

	/** The set loaded, so that its size can be read. */
	public abstract SphereHibernatePeristentSet initCollectionSize(SphereHibernatePeristentSet set);
}
