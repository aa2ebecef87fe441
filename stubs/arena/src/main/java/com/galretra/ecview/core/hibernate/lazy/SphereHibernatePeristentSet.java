// Part of the Arena stand-in: a Hibernate set holding one collection of its owner entity.
package com.galretra.ecview.core.hibernate.lazy;

import java.util.Set;

import org.hibernate.collection.internal.PersistentSet;
import org.hibernate.engine.spi.SharedSessionContractImplementor;

/**
 * Lives outside any Hibernate session: made without elements it is not loaded yet, and the
 * LazyPropertyManager loads it; made with its elements it is loaded.
 */
public class SphereHibernatePeristentSet extends PersistentSet {

	private static final long serialVersionUID = 1L;

	public SphereHibernatePeristentSet(Object owner) {
		setOwner(owner);
	}

	public SphereHibernatePeristentSet(Object owner, Set elements) {
		super((SharedSessionContractImplementor) null, elements);
		setOwner(owner);
	}
}
