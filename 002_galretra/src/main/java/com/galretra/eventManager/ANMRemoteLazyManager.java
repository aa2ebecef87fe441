/*
 * Loads lazy entities and sets by sending an ANMInitLazyObjectEvent through the EventManager
 * singleton and waiting for the synchronous reply, whose payload goes back to the caller. The
 * manager is reached through its own shared instance, created on first use. Collection and
 * initializer-based object loads turn failures into HibernateException, while the size request and
 * the id-and-entity-name lookup return null, so callers of those two must check for null.
 */
package com.galretra.eventManager;

import ae.galdetor.arena.common.util.SPair;
import ae.galdetor.arena.networkManager.common.event.lazy.ANMInitLazyObjectEvent;

import com.galretra.ecview.core.hibernate.lazy.LazyPropertyManager;
import com.galretra.ecview.core.hibernate.lazy.SphereHibernateLazyInitializer;
import com.galretra.ecview.core.hibernate.lazy.SphereHibernatePeristentSet;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.proxy.HibernateProxy;

/**
 * ANM lazy property manager, this event used for ANM lazy load
 *
 */
public class ANMRemoteLazyManager extends LazyPropertyManager {

    /**
     * Shared instance, set by the first getInstance call; being public and non-final, it can also
     * be reassigned directly.
     */
    public static ANMRemoteLazyManager instance = null;

    public static ANMRemoteLazyManager getInstance() {
        if (null == instance)
            instance = new ANMRemoteLazyManager();
        return instance;
    }

    /**
     * Sends a synchronous event asking for the set to be loaded. Any exception, including a failed
     * cast, is rethrown as a HibernateException carrying the cause.
     */
    public SphereHibernatePeristentSet initCollection(SphereHibernatePeristentSet o, boolean writing) {
        try {
            // Blocks until the reply event arrives; its lazy collection field carries the loaded
            // set.
            ANMInitLazyObjectEvent response = (ANMInitLazyObjectEvent) EventManager.getInstance().sendSynchronousEvent(new ANMInitLazyObjectEvent(o, writing));
            SphereHibernatePeristentSet result = (SphereHibernatePeristentSet) response.getLazyCollection();
            // When the loaded set's owner is a proxy, its initializer is pointed at the owner of
            // the set passed in, so that proxy resolves to the object the caller already holds.
            if (result.getOwner() instanceof HibernateProxy) {
                HibernateProxy resultProxy = (HibernateProxy) result.getOwner();
                SphereHibernateLazyInitializer lazyInitializer = (SphereHibernateLazyInitializer) resultProxy.getHibernateLazyInitializer();
                lazyInitializer.setImplementation(o.getOwner());
            }

            return result;
        } catch (Exception e) {

            throw new HibernateException("Failed to initialize lazy collection", e);
        }
    }

    /**
     * Returns the proxy factory class for the given class
     */

    Class getFactory(Class orginalClass) {

        return SphereHibernateLazyInitializer.getProxyFactory(orginalClass, new Class[]{HibernateProxy.class});
    }

    /**
     * Throws a HibernateException carrying the cause on any failure.
     */
    public Object initObject(SphereHibernateLazyInitializer o) {
        try {
            // Passing the initializer itself requests a single-object load, whose answer is read
            // through getResult rather than getLazyCollection.
            ANMInitLazyObjectEvent response = (ANMInitLazyObjectEvent) EventManager.getInstance().sendSynchronousEvent(new ANMInitLazyObjectEvent(o));
            return response.getResult();

        } catch (Exception e) {

            throw new HibernateException("Failed to initialize lazy object", e);
        }
    }

    /**
     * Unlike initCollection, this returns null on failure rather than throwing.
     */
    public SphereHibernatePeristentSet initCollectionSize(SphereHibernatePeristentSet sphereHibernatePeristentSet) {
        try {
            // The constant 4 is handed to the event constructor with the set, and the reply's lazy
            // collection is returned unchanged.
            ANMInitLazyObjectEvent response = (ANMInitLazyObjectEvent) EventManager.getInstance().sendSynchronousEvent(new ANMInitLazyObjectEvent(sphereHibernatePeristentSet, 4));
            return (SphereHibernatePeristentSet) response.getLazyCollection();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Pairs the id and entity name in an SPair, sends them and returns the reply's result; any
     * failure yields null instead of an exception.
     */
    public Object initObject(Serializable id, String entityName) {
        try {
            ANMInitLazyObjectEvent response = (ANMInitLazyObjectEvent) EventManager.getInstance().sendSynchronousEvent(new ANMInitLazyObjectEvent(new SPair(id, entityName)));
            return response.getResult();
        } catch (Exception e) {
            return null;
        }
    }
}
