/*
 * Runs one parameterized test over seven model packages and one plain test on the ACL factory.
 * packages() gives each run an init method, a namespace URI, a getter for one feature, the
 * expected description of that feature, and a class name with the name expected for its first
 * supertype. The parameterized test calls init twice and checks the registry entry and the URI. It
 * checks that the second pass typed every classifier and feature, and that the chosen feature has
 * the expected owner, type, bounds and feature ID. The last test sets a value on a MAC entry
 * reflectively and reads it back.
 */
package ae.galdetor.arena.cm.enterprise.accton.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclFactory;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.impl.AclPackageImpl;
import ae.galdetor.arena.cm.enterprise.accton.model.ap.APPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.ap.impl.APPackageImpl;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.CfmPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.impl.CfmPackageImpl;
import ae.galdetor.arena.cm.enterprise.accton.model.function.FunctionPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.function.impl.FunctionPackageImpl;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.ProfilePackage;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.impl.ProfilePackageImpl;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.LineprofilePackage;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.impl.LineprofilePackageImpl;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.VlanPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.impl.VlanPackageImpl;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Each package's init builds its metadata once, registers it under its namespace URI, and its
 * getters hand out the features the package creates, with the IDs that count inherited features.
 */
class ModelPackagesTest {

	/**
	 * Each row holds six values in the order of the test's parameters. The feature string reads
	 * "Owner.name: Type [lower..upper] #featureID", where an upper bound of -1 means unbounded.
	 * The ID counts inherited features. For CFMObject.id the expected first supertype is
	 * SerailzableObject, which CorePackageImpl gives no attributes, so id gets #0.
	 */
	static Stream<Arguments> packages() {
		// arguments takes plain Objects, so each method reference and lambda is cast to give it a
		// target type.
		return Stream.of(
				arguments((Supplier<EPackage>) AclPackageImpl::init, "http://galdetor.ae/arena/acl",
						(Function<EPackage, EStructuralFeature>) p -> ((AclPackage) p).getIpStandardAcl_IpStdAcEntries(),
						"IpStandardAcl.ipStdAcEntries: IpStandardAcEntry [1..-1] #7", "ACLObject", "ECObject"),
				arguments((Supplier<EPackage>) APPackageImpl::init, "edge-core.com/ecview/pro/ap",
						(Function<EPackage, EStructuralFeature>) p -> ((APPackage) p).getEAP85XXVAP_Dot1xReauthTimeout(),
						"EAP85XXVAP.dot1xReauthTimeout: EIntegerObject [0..1] #20", "PolicyConf", "ValueModel"),
				arguments((Supplier<EPackage>) CfmPackageImpl::init, "http://galdetor.ae/arena/cfm",
						(Function<EPackage, EStructuralFeature>) p -> ((CfmPackage) p).getCFMObject_Id(),
						"CFMObject.id: ObjectId [0..1] #0", "CFMObject", "SerailzableObject"),
				arguments((Supplier<EPackage>) FunctionPackageImpl::init, "edge-core.com/ecview/pro/function",
						(Function<EPackage, EStructuralFeature>) p -> ((FunctionPackage) p).getIGMPFilter_ActionMode(),
						"IGMPFilter.actionMode: EString [0..1] #11", "Poe", "ValueModel"),
				arguments((Supplier<EPackage>) ProfilePackageImpl::init, "http://galdetor.ae/arena/profile",
						(Function<EPackage, EStructuralFeature>) p -> ((ProfilePackage) p).getRateLimitProfile_VlanPriorityConfigs(),
						"RateLimitProfile.vlanPriorityConfigs: RateLimitVLANPriorityConfig [0..28658] #9", "AbstractProfile", "ECObject"),
				arguments((Supplier<EPackage>) LineprofilePackageImpl::init, "http://galdetor.ae/arena/profile/lineprofile",
						(Function<EPackage, EStructuralFeature>) p -> ((LineprofilePackage) p).getLineProfile_RegionalHamBands(),
						"LineProfile.regionalHamBands: RFIBand [0..21] #32", "LineProfile", "AbstractProfile"),
				arguments((Supplier<EPackage>) VlanPackageImpl::init, "http://galdetor.ae/arena/vlan",
						(Function<EPackage, EStructuralFeature>) p -> ((VlanPackage) p).getProtocolBasedVlan_ProtocolGroup(),
						"ProtocolBasedVlan.protocolGroup: ProtocolGroup [1..1] #5", "ProtocolGroup", "VlanObject"));
	}

	/**
	 * The display name of each run is its namespace URI, the second argument.
	 */
	@ParameterizedTest(name = "{1}")
	@MethodSource("packages")
	void initBuildsAndRegistersThePackage(Supplier<EPackage> init, String nsURI, Function<EPackage, EStructuralFeature> getter,
			String feature, String eClass, String superType) {
		// The first call may build the package or find it already built by an earlier run or by
		// another package's init.
		EPackage pkg = init.get();

		// Other code finds the package by its URI, so the registry must hold this very instance.
		assertSame(pkg, EPackage.Registry.INSTANCE.getEPackage(nsURI));
		assertEquals(nsURI, pkg.getNsURI());
		// A second init must hand back the same object rather than build the metadata again.
		assertSame(pkg, init.get());

		// Every classifier and feature got its name and type in the second pass.
		for (EClassifier classifier : pkg.getEClassifiers()) {
			// An instance class is set only by the second pass, so a null here means
			// initializePackageContents missed this classifier. The message names the classifier.
			assertNotNull(classifier.getInstanceClass(), classifier.getName());
			if (classifier instanceof EClass c) {
				for (EStructuralFeature f : c.getEStructuralFeatures()) {
					// The message "Class.feature" names the feature whose type is missing.
					assertNotNull(f.getEType(), c.getName() + "." + f.getName());
				}
			}
		}

		// The getter proves that the package's typed accessor points at a feature that was
		// actually created and initialized.
		EStructuralFeature f = getter.apply(pkg);
		EClass owner = f.getEContainingClass();
		// getFeatureID is the index among all features of the owner, inherited ones first. For
		// example, "ProtocolBasedVlan.protocolGroup: ProtocolGroup [1..1] #5" asks for a required
		// single value at index 5.
		assertEquals(feature, owner.getName() + "." + f.getName() + ": " + f.getEType().getName() + " [" + f.getLowerBound()
				+ ".." + f.getUpperBound() + "] #" + owner.getFeatureID(f));
		// The feature must belong to a class of this package, not to one in a package it extends.
		assertSame(pkg, owner.getEPackage());

		// getEClassifier yields null for an unknown name, which fails the test here with a
		// NullPointerException.
		EClass sub = (EClass) pkg.getEClassifier(eClass);
		// Only the first supertype is compared, and it may come from another package. For example,
		// LineProfile's first supertype is AbstractProfile, and the AP row expects ValueModel.
		assertEquals(superType, sub.getESuperTypes().get(0).getName());
	}

	@Test
	void anAclEntryHoldsTheValueSetThroughESet() {
		// The factory builds the instance from the EClass handed out by the package.
		EObject entry = AclFactory.eINSTANCE.create(AclPackage.eINSTANCE.getMacAcEntry());

		// The value goes in and comes out through the feature object, not through a typed setter,
		// and it must come back equal.
		entry.eSet(AclPackage.eINSTANCE.getMacAcEntry_AclMacAceSourceMacAddr(), "00-12-cf-00-00-01");
		assertEquals("00-12-cf-00-00-01", entry.eGet(AclPackage.eINSTANCE.getMacAcEntry_AclMacAceSourceMacAddr()));
	}
}
