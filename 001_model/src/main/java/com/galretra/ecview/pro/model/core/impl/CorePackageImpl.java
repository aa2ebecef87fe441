package com.galretra.ecview.pro.model.core.impl;

import com.galretra.ecview.pro.model.core.CorePackage;
import com.galretra.ecview.pro.model.core.ECObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore metadata for the core model, built in two passes. Packages whose classes extend ECObject
 * call createPackageContents and initializePackageContents themselves, so both are public and
 * guarded to run once.
 */
public class CorePackageImpl extends EPackageImpl implements CorePackage {
	private EClass ecObjectEClass = null;

	private EClass serailzableObjectEClass = null;

	private EClass iAdaptableEClass = null;

	/**
	 * The core package has no concrete class, so a plain factory serves it.
	 */
	private CorePackageImpl() {
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	private static boolean isInited = false;

	/**
	 * Builds, registers and freezes the package on the first call. Later calls return the package
	 * registered under the namespace URI.
	 */
	public static CorePackage init() {
		if (isInited) return (CorePackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		CorePackageImpl theCorePackage = (CorePackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof CorePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(eNS_URI) : new CorePackageImpl());

		isInited = true;

		theCorePackage.createPackageContents();
		theCorePackage.initializePackageContents();
		theCorePackage.freeze();

		return theCorePackage;
	}

	public EClass getECObject() {
		return ecObjectEClass;
	}

	private boolean isCreated = false;

	/**
	 * First pass. ECObject's two attributes take feature IDs 0 and 1, which is why the classes
	 * that extend it start their own features at 2.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		ecObjectEClass = createEClass(0);
		createEAttribute(ecObjectEClass, 0);
		createEAttribute(ecObjectEClass, 1);

		serailzableObjectEClass = createEClass(1);

		iAdaptableEClass = createEClass(2);
	}

	private boolean isInitialized = false;

	/**
	 * Second pass. The supertype order, SerailzableObject then IAdaptable, is the order in which a
	 * switch visits them after ECObject.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		ecObjectEClass.getESuperTypes().add(serailzableObjectEClass);
		ecObjectEClass.getESuperTypes().add(iAdaptableEClass);

		initEClass(ecObjectEClass, ECObject.class, "ECObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute((EAttribute) ecObjectEClass.getEStructuralFeatures().get(0), ecorePackage.getELongObject(), "id", null, 0, 1,
				ECObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute) ecObjectEClass.getEStructuralFeatures().get(1), ecorePackage.getELongObject(), "version", null, 0, 1,
				ECObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Both supertypes are interfaces bound to Java types that are not generated.
		initEClass(serailzableObjectEClass, Serializable.class, "SerailzableObject", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEClass(iAdaptableEClass, IAdaptable.class, "IAdaptable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		createResource(eNS_URI);
	}
}
