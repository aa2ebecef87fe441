package com.galretra.ecview.pro.model.core;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>EC Object</b></em>', the common root of the model
 * classes. It carries an id and a version, and is serializable and adaptable.
 *
 * @see CorePackage#getECObject()
 */
public interface ECObject extends EObject, Serializable, IAdaptable {
}
