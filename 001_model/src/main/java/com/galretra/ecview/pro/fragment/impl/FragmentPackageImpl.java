package com.galretra.ecview.pro.fragment.impl;

import com.galretra.ecview.pro.fragment.FragmentPackage;
import com.galretra.ecview.pro.fragment.ValueModel;
import com.galretra.ecview.pro.model.core.CorePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore metadata for the fragment model, built in two passes once the core package is built.
 */
public class FragmentPackageImpl extends EPackageImpl implements FragmentPackage {
	private EClass valueModelEClass = null;

	/**
	 * ValueModel is abstract, so a plain factory serves the package.
	 */
	private FragmentPackageImpl() {
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	private static boolean isInited = false;

	/**
	 * Builds, registers and freezes the package on the first call. Later calls return the package
	 * registered under the namespace URI.
	 */
	public static FragmentPackage init() {
		if (isInited) return (FragmentPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		FragmentPackageImpl theFragmentPackage = (FragmentPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof FragmentPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(eNS_URI) : new FragmentPackageImpl());

		isInited = true;

		// ValueModel extends ECObject, so the core package must be built first.
		CorePackage.eINSTANCE.eClass();

		theFragmentPackage.createPackageContents();
		theFragmentPackage.initializePackageContents();
		theFragmentPackage.freeze();

		return theFragmentPackage;
	}

	public EClass getValueModel() {
		return valueModelEClass;
	}

	private boolean isCreated = false;

	/**
	 * First pass. ValueModel's name takes feature ID 2, after ECObject's two; the classes that
	 * extend ValueModel start their own features at 3.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		valueModelEClass = createEClass(0);
		createEAttribute(valueModelEClass, 2);
	}

	private boolean isInitialized = false;

	/**
	 * Second pass: names the package and links ValueModel to ECObject.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		CorePackage theCorePackage = (CorePackage) EPackage.Registry.INSTANCE.getEPackage(CorePackage.eNS_URI);

		valueModelEClass.getESuperTypes().add(theCorePackage.getECObject());

		initEClass(valueModelEClass, ValueModel.class, "ValueModel", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute((EAttribute) valueModelEClass.getEStructuralFeatures().get(0), ecorePackage.getEString(), "name", null, 0, 1,
				ValueModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}
}
