package com.galretra.ecview.pro.model.core.impl;

import com.galretra.ecview.pro.model.core.ECObject;

import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The base of the generated model objects. Subclasses return their own EClass from eStaticClass.
 */
public abstract class ECObjectImpl extends EObjectImpl implements ECObject {
	/**
	 * No feature has a generated field, so all are dynamic and held in the object's settings.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * Adapts only to the types this object already is.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return adapter.isInstance(this) ? adapter.cast(this) : null;
	}
}
