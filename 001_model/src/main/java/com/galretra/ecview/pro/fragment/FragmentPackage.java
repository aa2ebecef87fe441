package com.galretra.ecview.pro.fragment;

import com.galretra.ecview.pro.fragment.impl.FragmentPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the fragment model: {@link ValueModel}.
 */
public interface FragmentPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "fragment";

	/**
	 * The package namespace URI, the key the package is registered under.
	 */
	String eNS_URI = "http://edge-core.com/ecview/pro/fragment";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "fragment";

	/**
	 * The singleton instance of the package, built and registered on first use.
	 */
	FragmentPackage eINSTANCE = FragmentPackageImpl.init();

	EClass getValueModel();
}
