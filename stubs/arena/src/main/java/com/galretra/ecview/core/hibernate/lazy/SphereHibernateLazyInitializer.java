// Part of the Arena stand-in: the lazy initializer of an entity proxy, loading through the LazyPropertyManager.
package com.galretra.ecview.core.hibernate.lazy;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.hibernate.bytecode.internal.bytebuddy.BytecodeProviderImpl;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyProxyHelper;

/**
 * Stands for the entity of one class and id. Its proxies hand every call to it; it loads the entity
 * through the current LazyPropertyManager when first asked. It has no Hibernate session. A proxy
 * travels as its initializer and is built again where it arrives.
 */
public class SphereHibernateLazyInitializer implements LazyInitializer, ProxyConfiguration.Interceptor, Serializable {

	private static final long serialVersionUID = 1L;

	private static final ByteBuddyProxyHelper PROXIES = new BytecodeProviderImpl().getByteBuddyProxyHelper();

	private Class persistentClass;

	private Serializable id;

	private Object implementation;

	private boolean unwrap;

	public SphereHibernateLazyInitializer(Class persistentClass, Serializable id) {
		this.persistentClass = persistentClass;
		this.id = id;
	}

	/**
	 * The proxy class that extends the given class (when one interface is given) and implements the
	 * interfaces; its instances hand every call to the interceptor they are given.
	 */
	public static Class getProxyFactory(Class persistentClass, Class[] interfaces) {
		return PROXIES.buildProxy(persistentClass, interfaces);
	}

	/** A new proxy of the entity, served by this initializer. */
	public HibernateProxy newProxy() throws ReflectiveOperationException {
		Object proxy = getProxyFactory(persistentClass, new Class[] { HibernateProxy.class }).getDeclaredConstructor().newInstance();
		((ProxyConfiguration) proxy).$$_hibernate_set_interceptor(this);
		return (HibernateProxy) proxy;
	}

	@Override
	public Object intercept(Object proxy, Method method, Object[] arguments) throws Throwable {
		switch (method.getName()) {
		case "getHibernateLazyInitializer":
			return this;
		case "writeReplace":
			return new SerializedProxy(this);
		default:
			try {
				return method.invoke(getImplementation(), arguments);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}

	@Override
	public void initialize() {
		if (implementation == null) {
			implementation = LazyPropertyManager.getManager().initObject(this);
		}
	}

	@Override
	public Serializable getIdentifier() {
		return id;
	}

	@Override
	public void setIdentifier(Serializable id) {
		this.id = id;
	}

	@Override
	public String getEntityName() {
		return persistentClass.getName();
	}

	@Override
	public Class getPersistentClass() {
		return persistentClass;
	}

	@Override
	public boolean isUninitialized() {
		return implementation == null;
	}

	@Override
	public Object getImplementation() {
		initialize();
		return implementation;
	}

	@Override
	public Object getImplementation(SharedSessionContractImplementor session) {
		return getImplementation();
	}

	@Override
	public void setImplementation(Object implementation) {
		this.implementation = implementation;
	}

	@Override
	public boolean isReadOnlySettingAvailable() {
		return false;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		throw new UnsupportedOperationException("no session");
	}

	@Override
	public SharedSessionContractImplementor getSession() {
		return null;
	}

	@Override
	public void setSession(SharedSessionContractImplementor session) {
		throw new UnsupportedOperationException("no session");
	}

	@Override
	public void unsetSession() {
	}

	@Override
	public void setUnwrap(boolean unwrap) {
		this.unwrap = unwrap;
	}

	@Override
	public boolean isUnwrap() {
		return unwrap;
	}

	/** What a proxy travels as. */
	private static class SerializedProxy implements Serializable {

		private static final long serialVersionUID = 1L;

		private final SphereHibernateLazyInitializer initializer;

		SerializedProxy(SphereHibernateLazyInitializer initializer) {
			this.initializer = initializer;
		}

		private Object readResolve() throws ReflectiveOperationException {
			return initializer.newProxy();
		}
	}
}
