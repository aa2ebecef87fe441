package com.galretra.ecview.pro.model.core;

import com.galretra.ecview.pro.model.core.impl.CorePackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the core model: {@link ECObject} and its two interface supertypes,
 * SerailzableObject and IAdaptable.
 */
public interface CorePackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "core";

	/**
	 * The package namespace URI, the key the package is registered under.
	 */
	String eNS_URI = "http://edge-core.com/ecview/pro/model/core";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "core";

	/**
	 * The singleton instance of the package, built and registered on first use.
	 */
	CorePackage eINSTANCE = CorePackageImpl.init();

	EClass getECObject();
}
