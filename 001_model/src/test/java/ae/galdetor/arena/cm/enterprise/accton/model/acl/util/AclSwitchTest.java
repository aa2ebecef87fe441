/*
 * Checks the order in which AclSwitch asks its cases. Recorder overrides every case to log its
 * name and to return null, except for the one name it is told to stop at. chain works out the
 * expected order from the package metadata. The tests compare the two for each concrete ACL class,
 * for a walk cut short by a non-null case, and for objects whose class lies outside the ACL
 * package.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.ACLObject;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.AccessEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclFactory;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.ExtenedAceProtocolOptions;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IPAclMask;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpExtendedAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpExtendedAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpMacAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpStandardAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpStandardAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6ExtndAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6ExtndAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6StdAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6StdAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacAclMask;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacExtndAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacExtndAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacIpExtndAcEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacIpExtndAcl;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacStdAcEntry;

import com.galretra.ecview.pro.model.core.ECObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.InternalEObject;
import org.junit.jupiter.api.Test;

/**
 * AclSwitch walks from the object's own class through its supertypes and stops at the first
 * non-null case; objects come from AclFactory.
 */
class AclSwitchTest {
	/**
	 * Reading eINSTANCE initializes and registers the ACL package before any test uses it.
	 */
	private static final AclPackage ACL = AclPackage.eINSTANCE;

	/** Records each case it is asked, and answers only the one named by stopAt. */
	static class Recorder extends AclSwitch<String> {
		/**
		 * The list grows across calls, so each test uses a new Recorder to see the order of a
		 * single doSwitch.
		 */
		final List<String> visited = new ArrayList<>();

		/**
		 * With null, no case ever answers, because name.equals(null) is false. The walk then runs
		 * through to defaultCase and doSwitch returns null.
		 */
		final String stopAt;

		Recorder(String stopAt) {
			this.stopAt = stopAt;
		}

		/**
		 * Every case goes through here, so the log order is the order in which the switch asked
		 * the cases.
		 */
		String visit(String name) {
			visited.add(name);
			return name.equals(stopAt) ? name : null;
		}

		@Override public String caseACLObject(ACLObject o) { return visit("ACLObject"); }
		/**
		 * The parameter is java.io.Serializable because CorePackageImpl binds SerailzableObject to
		 * that Java type.
		 */
		@Override public String caseSerailzableObject(Serializable o) { return visit("SerailzableObject"); }
		@Override public String caseIAdaptable(IAdaptable o) { return visit("IAdaptable"); }
		@Override public String caseECObject(ECObject o) { return visit("ECObject"); }
		@Override public String caseIpAcEntry(IpAcEntry o) { return visit("IpAcEntry"); }
		@Override public String caseIpStandardAcEntry(IpStandardAcEntry o) { return visit("IpStandardAcEntry"); }
		@Override public String caseIpExtendedAcEntry(IpExtendedAcEntry o) { return visit("IpExtendedAcEntry"); }
		@Override public String caseIpMacAcl(IpMacAcl o) { return visit("IpMacAcl"); }
		@Override public String caseIpAcl(IpAcl o) { return visit("IpAcl"); }
		@Override public String caseIpStandardAcl(IpStandardAcl o) { return visit("IpStandardAcl"); }
		@Override public String caseExtenedAceProtocolOptions(ExtenedAceProtocolOptions o) { return visit("ExtenedAceProtocolOptions"); }
		@Override public String caseIpExtendedAcl(IpExtendedAcl o) { return visit("IpExtendedAcl"); }
		@Override public String caseMacAcEntry(MacAcEntry o) { return visit("MacAcEntry"); }
		@Override public String caseMacAcl(MacAcl o) { return visit("MacAcl"); }
		@Override public String caseIPAclMask(IPAclMask o) { return visit("IPAclMask"); }
		@Override public String caseMacAclMask(MacAclMask o) { return visit("MacAclMask"); }
		@Override public String caseMacExtndAcl(MacExtndAcl o) { return visit("MacExtndAcl"); }
		@Override public String caseMacStdAcEntry(MacStdAcEntry o) { return visit("MacStdAcEntry"); }
		@Override public String caseMacExtndAcEntry(MacExtndAcEntry o) { return visit("MacExtndAcEntry"); }
		@Override public String caseMacIpExtndAcl(MacIpExtndAcl o) { return visit("MacIpExtndAcl"); }
		@Override public String caseMacIpExtndAcEntry(MacIpExtndAcEntry o) { return visit("MacIpExtndAcEntry"); }
		@Override public String caseAccessEntry(AccessEntry o) { return visit("AccessEntry"); }
		@Override public String caseIpV6StdAcl(IpV6StdAcl o) { return visit("IpV6StdAcl"); }
		@Override public String caseIpV6StdAcEntry(IpV6StdAcEntry o) { return visit("IpV6StdAcEntry"); }
		@Override public String caseIpV6ExtndAcl(IpV6ExtndAcl o) { return visit("IpV6ExtndAcl"); }
		@Override public String caseIpV6ExtndAcEntry(IpV6ExtndAcEntry o) { return visit("IpV6ExtndAcEntry"); }
		/**
		 * defaultCase is logged too, so a walk in which nothing answers ends with "default".
		 */
		@Override public String defaultCase(EObject o) { return visit("default"); }
	}

	/** The class, its first supertypes up to ECObject, ECObject's two supertypes, then default. */
	private static List<String> chain(EClass eClass) {
		// Only the first supertype of each class is followed, as the switch does after the class's
		// own case.
		List<String> names = new ArrayList<>();
		// The loop needs every class to reach ECObject through first supertypes. A class that does
		// not reach it fails at get(0) on an empty supertype list.
		for (EClass c = eClass; !c.getName().equals("ECObject"); c = c.getESuperTypes().get(0)) {
			names.add(c.getName());
		}
		// ECObject's two supertypes follow in the order initializePackageContents adds them.
		names.addAll(List.of("ECObject", "SerailzableObject", "IAdaptable", "default"));
		return names;
	}

	@Test
	void everyConcreteClassIsCreatedAndWalksItsSupertypesToDefault() {
		// The cast assumes the ACL package holds only classes. A data type or an enum would throw
		// a ClassCastException here.
		for (EClassifier classifier : ACL.getEClassifiers()) {
			EClass eClass = (EClass) classifier;
			// Abstract classes are skipped because the factory cannot instantiate them.
			if (eClass.isAbstract()) {
				continue;
			}
			EObject object = AclFactory.eINSTANCE.create(eClass);

			Recorder recorder = new Recorder(null);
			// No case answers, so the result is defaultCase's null.
			assertNull(recorder.doSwitch(object));
			// The class name in the message tells which class walked in the wrong order.
			assertEquals(chain(eClass), recorder.visited, eClass.getName());
		}
	}

	@Test
	void aNonNullCaseStopsTheWalk() {
		// Only AccessEntry answers, so the walk must stop there.
		Recorder recorder = new Recorder("AccessEntry");

		assertEquals("AccessEntry", recorder.doSwitch(AclFactory.eINSTANCE.create(ACL.getIpV6ExtndAcEntry())));
		// The walk stops after three steps, and ECObject and the cases after it are never asked.
		assertEquals(List.of("IpV6ExtndAcEntry", "IpV6StdAcEntry", "AccessEntry"), recorder.visited);
	}

	@Test
	void aClassOfAnotherPackageGoesToItsSupertypeOrDefault() {
		// special lives in a new package and has MacAcl as its only supertype, so the switch
		// cannot dispatch it by ID.
		EPackage other = EcoreFactory.eINSTANCE.createEPackage();
		EClass special = EcoreFactory.eINSTANCE.createEClass();
		special.getESuperTypes().add(ACL.getMacAcl());
		other.getEClassifiers().add(special);
		// eSetClass gives an existing MacAcl object the foreign class, so no factory for that
		// class is needed.
		EObject macAcl = AclFactory.eINSTANCE.create(ACL.getMacAcl());
		((InternalEObject) macAcl).eSetClass(special);

		Recorder recorder = new Recorder(null);
		recorder.doSwitch(macAcl);
		// The switch goes from the foreign class to its first supertype, so the log is exactly
		// MacAcl's chain. special itself is never asked.
		assertEquals(chain(ACL.getMacAcl()), recorder.visited);

		// This recorder answers at defaultCase, so the test can see that doSwitch returns its
		// value.
		Recorder unrelated = new Recorder("default");
		// EAnnotation belongs to the Ecore package and has no supertypes, so the walk goes
		// straight to defaultCase.
		assertEquals("default", unrelated.doSwitch(EcoreFactory.eINSTANCE.createEAnnotation()));
		assertEquals(List.of("default"), unrelated.visited);
	}
}
