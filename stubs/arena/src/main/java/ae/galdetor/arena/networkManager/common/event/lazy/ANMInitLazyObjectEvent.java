// Part of the Arena stand-in: asks the server to load a lazy entity or collection.
package ae.galdetor.arena.networkManager.common.event.lazy;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.util.SPair;

import com.galretra.ecview.core.hibernate.lazy.SphereHibernateLazyInitializer;

import org.hibernate.collection.spi.PersistentCollection;

/**
 * Asks for one of: the entity behind a lazy initializer, the entity of an (id, entity name) pair,
 * or a collection of its owner. The entity comes back as the result, the collection loaded as the
 * lazy collection (left empty when the server fails).
 */
public class ANMInitLazyObjectEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private SphereHibernateLazyInitializer lazyInitializer;

	private SPair entityKey;

	/** The collection asked for. */
	private PersistentCollection collection;

	/** Whether the caller is about to change the collection. */
	private boolean writing;

	/** What the collection is wanted for, as the caller codes it (4: its size). */
	private int action;

	private PersistentCollection lazyCollection;

	private Object result;

	public ANMInitLazyObjectEvent(SphereHibernateLazyInitializer lazyInitializer) {
		this.lazyInitializer = lazyInitializer;
	}

	/** The pair holds the id, then the entity name. */
	public ANMInitLazyObjectEvent(SPair entityKey) {
		this.entityKey = entityKey;
	}

	public ANMInitLazyObjectEvent(PersistentCollection collection, boolean writing) {
		this.collection = collection;
		this.writing = writing;
	}

	public ANMInitLazyObjectEvent(PersistentCollection collection, int action) {
		this.collection = collection;
		this.action = action;
	}

	public SphereHibernateLazyInitializer getLazyInitializer() {
		return lazyInitializer;
	}

	public SPair getEntityKey() {
		return entityKey;
	}

	public PersistentCollection getCollection() {
		return collection;
	}

	/** The collection loaded, or null. */
	public PersistentCollection getLazyCollection() {
		return lazyCollection;
	}

	public void setLazyCollection(PersistentCollection lazyCollection) {
		this.lazyCollection = lazyCollection;
	}

	/** The entity loaded, or null. */
	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
