/*
 * Builds and serves the Ecore metadata for the ACL model: one EClass per ACL object kind, with its
 * attributes, references and supertypes, linked to the core package's ECObject class. The static
 * init() is the entry point. It finds or creates the package instance and runs
 * createPackageContents on this package and on the core package, then initializePackageContents on
 * both, then freezes this package. createPackageContents allocates every EClass and feature with
 * its numeric id, initializePackageContents names, types and connects them, and the getters read
 * those objects back. The two builder methods must run in that order, and each runs its body at
 * most once per instance.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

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

import com.galretra.ecview.pro.model.core.CorePackage;
import com.galretra.ecview.pro.model.core.impl.CorePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EMF's EPackageImpl, which supplies the createEClass, createEAttribute, initEClass,
 * initEAttribute and initEReference helpers used below. Implements the AclPackage accessor
 * interface, whose getters are the public way to reach each class and feature.
 */
public class AclPackageImpl extends EPackageImpl implements AclPackage {
	/**
	 * Every EClass field stays null until createPackageContents assigns it. Before that, a class
	 * getter returns null and a feature getter throws a NullPointerException. ACLObject is the top
	 * of this package's hierarchy and the only class here whose supertype comes from the core
	 * package.
	 */
	private EClass aclObjectEClass = null;

	private EClass ipAcEntryEClass = null;

	private EClass ipStandardAcEntryEClass = null;

	private EClass ipExtendedAcEntryEClass = null;

	/**
	 * Common abstract base of the ACL list classes. IpAcl, MacAcl, MacExtndAcl, MacIpExtndAcl,
	 * IpV6StdAcl and IpV6ExtndAcl extend it directly, and IpStandardAcl and IpExtendedAcl extend
	 * it through IpAcl.
	 */
	private EClass ipMacAclEClass = null;

	private EClass ipAclEClass = null;

	private EClass ipStandardAclEClass = null;

	/**
	 * Referenced from IpExtendedAcEntry through protocolOptions. It extends ACLObject directly,
	 * not AccessEntry, so it carries none of the entry attributes.
	 */
	private EClass extenedAceProtocolOptionsEClass = null;

	private EClass ipExtendedAclEClass = null;

	private EClass macAcEntryEClass = null;

	private EClass macAclEClass = null;

	/**
	 * IPAclMask and MacAclMask both extend ACLObject directly, and no reference declared in this
	 * package points to either of them.
	 */
	private EClass ipAclMaskEClass = null;

	private EClass macAclMaskEClass = null;

	private EClass macExtndAclEClass = null;

	private EClass macStdAcEntryEClass = null;

	private EClass macExtndAcEntryEClass = null;

	private EClass macIpExtndAclEClass = null;

	private EClass macIpExtndAcEntryEClass = null;

	/**
	 * Root of every entry class. IpAcEntry, MacAcEntry, MacIpExtndAcEntry and IpV6StdAcEntry
	 * extend it directly, and the other entry classes reach it through those four.
	 */
	private EClass accessEntryEClass = null;

	private EClass ipV6StdAclEClass = null;

	private EClass ipV6StdAcEntryEClass = null;

	private EClass ipV6ExtndAclEClass = null;

	/**
	 * Its supertype is IpV6StdAcEntry rather than AccessEntry, so an extended IPv6 entry also
	 * carries the source address and prefix length of the standard one.
	 */
	private EClass ipV6ExtndAcEntryEClass = null;

	/**
	 * Private, so instances come only from init(). The superclass receives the namespace URI and
	 * the factory singleton that getAclFactory later casts back.
	 */
	private AclPackageImpl() {
		super("http://galdetor.ae/arena/acl", AclFactory.eINSTANCE);
	}

	/**
	 * Static, so one flag serves the whole class. Once it is true, init() skips all building and
	 * only looks the package up in the global registry under the ACL URI.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the ACL package. The first call performs the whole two-phase build of this package
	 * and the core package, and every later call returns the registry entry for the ACL URI.
	 */
	public static AclPackage init() {
		if (isInited) return (AclPackage) EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/acl");

		// Reuses an object already registered under the URI only when it is an AclPackageImpl; in
		// any other case a new instance is constructed here.
		AclPackageImpl theAclPackage = (AclPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/acl") instanceof AclPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://galdetor.ae/arena/acl") : new AclPackageImpl());

		// Set before any building, so a nested call to init() made while the contents below are
		// being created takes the early-return branch instead of starting a second build.
		isInited = true;

		// The core package comes from the registry when a CorePackageImpl is registered there, and
		// otherwise from CorePackage.eINSTANCE. It is built alongside this package because
		// ACLObject's supertype is the core ECObject class.
		CorePackageImpl theCorePackage = (CorePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://edge-core.com/ecview/pro/model/core") instanceof CorePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://edge-core.com/ecview/pro/model/core") : CorePackage.eINSTANCE);

		// Both packages create all their classes and features before either is initialized.
		// initializePackageContents here adds core's ECObject as a supertype, so that class must
		// already exist when it runs.
		theAclPackage.createPackageContents();
		theCorePackage.createPackageContents();

		theAclPackage.initializePackageContents();
		theCorePackage.initializePackageContents();

		// Marks this package's finished metadata as frozen. Only the ACL package is frozen here,
		// not the core package.
		theAclPackage.freeze();

		return theAclPackage;
	}

	/**
	 * Class getters return the EClass assigned in createPackageContents. initializePackageContents
	 * calls many of them to set supertypes and to type references.
	 */
	public EClass getACLObject() {
		return aclObjectEClass;
	}

	public EClass getIpAcEntry() {
		return ipAcEntryEClass;
	}

	/**
	 * Feature getters select by position in the class's own feature list, not by feature id. For
	 * example, aceType is at index 0 although createPackageContents gave it id 4. The index
	 * follows the order of that class's create calls, so reordering those calls makes these
	 * getters return the wrong feature or fail their cast.
	 */
	public EAttribute getIpAcEntry_AceType() {
		return (EAttribute) ipAcEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIpAcEntry_AclIpAceSourceIpAddr() {
		return (EAttribute) ipAcEntryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIpAcEntry_AclIpAceSourceIpAddrBitmask() {
		return (EAttribute) ipAcEntryEClass.getEStructuralFeatures().get(2);
	}

	public EClass getIpStandardAcEntry() {
		return ipStandardAcEntryEClass;
	}

	public EClass getIpExtendedAcEntry() {
		return ipExtendedAcEntryEClass;
	}

	public EAttribute getIpExtendedAcEntry_AclIpAceDestIpAddr() {
		return (EAttribute) ipExtendedAcEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIpExtendedAcEntry_AclIpAceDestIpAddrBitmask() {
		return (EAttribute) ipExtendedAcEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is the reference created between two attribute pairs (id 9). That is why this getter
	 * casts to EReference while its neighbours cast to EAttribute.
	 */
	public EReference getIpExtendedAcEntry_ProtocolOptions() {
		return (EReference) ipExtendedAcEntryEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getIpExtendedAcEntry_AclIpAceTos() {
		return (EAttribute) ipExtendedAcEntryEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getIpExtendedAcEntry_AclIpAcePrec() {
		return (EAttribute) ipExtendedAcEntryEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getIpExtendedAcEntry_AclIpAceDscp() {
		return (EAttribute) ipExtendedAcEntryEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getIpExtendedAcEntry_TimeRangeName() {
		return (EAttribute) ipExtendedAcEntryEClass.getEStructuralFeatures().get(6);
	}

	public EClass getIpMacAcl() {
		return ipMacAclEClass;
	}

	public EAttribute getIpMacAcl_AclName() {
		return (EAttribute) ipMacAclEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * deviceIPs is declared with upper bound -1 in initializePackageContents, so it is
	 * many-valued, unlike the other IpMacAcl attributes.
	 */
	public EAttribute getIpMacAcl_DeviceIPs() {
		return (EAttribute) ipMacAclEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIpMacAcl_NameType() {
		return (EAttribute) ipMacAclEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getIpMacAcl_AclIndex() {
		return (EAttribute) ipMacAclEClass.getEStructuralFeatures().get(3);
	}

	public EClass getIpAcl() {
		return ipAclEClass;
	}

	/**
	 * aclType is the only attribute IpAcl declares itself, so it sits at index 0 even though its
	 * id is 6. The features before it are aclName, deviceIPs, nameType and aclIndex, all inherited
	 * from IpMacAcl.
	 */
	public EAttribute getIpAcl_AclType() {
		return (EAttribute) ipAclEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIpStandardAcl() {
		return ipStandardAclEClass;
	}

	/**
	 * Each list class declares exactly one feature of its own, its entries reference, so all such
	 * getters read index 0. Only the entry type differs per class; here it is IpStandardAcEntry.
	 */
	public EReference getIpStandardAcl_IpStdAcEntries() {
		return (EReference) ipStandardAclEClass.getEStructuralFeatures().get(0);
	}

	public EClass getExtenedAceProtocolOptions() {
		return extenedAceProtocolOptionsEClass;
	}

	/**
	 * The thirteen protocol-option attributes are read at indexes 0 to 12, matching their creation
	 * ids 2 to 14 offset by the two inherited id slots.
	 */
	public EAttribute getExtenedAceProtocolOptions_AclIpAceProtocol() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getExtenedAceProtocolOptions_SourcePortOperator() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getExtenedAceProtocolOptions_SourceMinPort() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getExtenedAceProtocolOptions_SourceMaxPort() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getExtenedAceProtocolOptions_DestPortOperator() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getExtenedAceProtocolOptions_DestMinPort() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getExtenedAceProtocolOptions_DestMaxPort() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getExtenedAceProtocolOptions_ControlCode() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getExtenedAceProtocolOptions_ControlCodeBitmask() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getExtenedAceProtocolOptions_IcmpType() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getExtenedAceProtocolOptions_IcmpCode() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getExtenedAceProtocolOptions_IgmpType() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getExtenedAceProtocolOptions_TcpType() {
		return (EAttribute) extenedAceProtocolOptionsEClass.getEStructuralFeatures().get(12);
	}

	public EClass getIpExtendedAcl() {
		return ipExtendedAclEClass;
	}

	public EReference getIpExtendedAcl_IpExtAcEntries() {
		return (EReference) ipExtendedAclEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMacAcEntry() {
		return macAcEntryEClass;
	}

	public EAttribute getMacAcEntry_AclMacAceSourceMacAddr() {
		return (EAttribute) macAcEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMacAcEntry_AclMacAceSourceMacAddrBitmask() {
		return (EAttribute) macAcEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMacAcl() {
		return macAclEClass;
	}

	public EReference getMacAcl_MacAcEntries() {
		return (EReference) macAclEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIPAclMask() {
		return ipAclMaskEClass;
	}

	/**
	 * Indexes 0 to 10 correspond to creation ids 2 to 12. ingress and deviceIPs come last, after
	 * the bitmask and enable attributes.
	 */
	public EAttribute getIPAclMask_AclIpAceSourceIpAddrBitmask() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIPAclMask_AclIpAceDestIpAddrBitmask() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIPAclMask_ProtocolMaskEnabled() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getIPAclMask_TosEnabled() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getIPAclMask_PrecEnabled() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getIPAclMask_DscpEnabled() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getIPAclMask_AclIpAceSourcePortBitmask() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getIPAclMask_AclIpAceDestPortBitmask() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getIPAclMask_AclIpAceControlCodeBitmask() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getIPAclMask_Ingress() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getIPAclMask_DeviceIPs() {
		return (EAttribute) ipAclMaskEClass.getEStructuralFeatures().get(10);
	}

	public EClass getMacAclMask() {
		return macAclMaskEClass;
	}

	/**
	 * Indexes 0 to 6 correspond to creation ids 2 to 8, in the same order as the create calls for
	 * MacAclMask.
	 */
	public EAttribute getMacAclMask_AclMacAceSourceMacAddrBitmask() {
		return (EAttribute) macAclMaskEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMacAclMask_AclMacAceDestMacAddrBitmask() {
		return (EAttribute) macAclMaskEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMacAclMask_AclMacAceVidBitmask() {
		return (EAttribute) macAclMaskEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMacAclMask_AclMacAceEtherTypeBitmask() {
		return (EAttribute) macAclMaskEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMacAclMask_PktFormatMaskEnabled() {
		return (EAttribute) macAclMaskEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMacAclMask_Ingress() {
		return (EAttribute) macAclMaskEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getMacAclMask_DeviceIPs() {
		return (EAttribute) macAclMaskEClass.getEStructuralFeatures().get(6);
	}

	public EClass getMacExtndAcl() {
		return macExtndAclEClass;
	}

	public EReference getMacExtndAcl_MacAcEntries() {
		return (EReference) macExtndAclEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMacStdAcEntry() {
		return macStdAcEntryEClass;
	}

	public EClass getMacExtndAcEntry() {
		return macExtndAcEntryEClass;
	}

	/**
	 * Twelve own attributes at indexes 0 to 11, with ids 6 to 17. The offset comes from
	 * AccessEntry (ids 2, 3) and MacAcEntry (ids 4, 5).
	 */
	public EAttribute getMacExtndAcEntry_AclMacAcePktformat() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMacExtndAcEntry_EthernetTypeOperator() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMacExtndAcEntry_EthernetTypeBitmask() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMacExtndAcEntry_EthernetMinType() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMacExtndAcEntry_VlanIdBitmask() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMacExtndAcEntry_VlanMinId() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getMacExtndAcEntry_VlanIdOperator() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * The destination MAC bitmask is at index 7 and the address at index 8. This is the reverse of
	 * the source pair in MacAcEntry, where the address is at index 0 and the bitmask at index 1.
	 */
	public EAttribute getMacExtndAcEntry_AclMacAceDestMacAddrBitmask() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getMacExtndAcEntry_AclMacAceDestMacAddr() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getMacExtndAcEntry_CosOperator() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getMacExtndAcEntry_CosBitmask() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getMacExtndAcEntry_CosMin() {
		return (EAttribute) macExtndAcEntryEClass.getEStructuralFeatures().get(11);
	}

	public EClass getMacIpExtndAcl() {
		return macIpExtndAclEClass;
	}

	public EReference getMacIpExtndAcl_MacIpExtndAcEntries() {
		return (EReference) macIpExtndAclEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMacIpExtndAcEntry() {
		return macIpExtndAcEntryEClass;
	}

	/**
	 * Both features of MacIpExtndAcEntry are references: index 0 holds the IP extended part and
	 * index 1 the MAC extended part.
	 */
	public EReference getMacIpExtndAcEntry_IpExtndAcEntry() {
		return (EReference) macIpExtndAcEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMacIpExtndAcEntry_MacExtndAcEntry() {
		return (EReference) macIpExtndAcEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAccessEntry() {
		return accessEntryEClass;
	}

	/**
	 * aclAction and aceIndex are declared on AccessEntry, so every entry class inherits them.
	 * Their ids 2 and 3 are why the direct entry subtypes number their own features from 4.
	 */
	public EAttribute getAccessEntry_AclAction() {
		return (EAttribute) accessEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAccessEntry_AceIndex() {
		return (EAttribute) accessEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getIpV6StdAcl() {
		return ipV6StdAclEClass;
	}

	public EReference getIpV6StdAcl_IpV6StdAceEntries() {
		return (EReference) ipV6StdAclEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIpV6StdAcEntry() {
		return ipV6StdAcEntryEClass;
	}

	/**
	 * Source address at index 0 and prefix length at index 1. IpV6ExtndAcEntry inherits both, so
	 * its own features begin after them.
	 */
	public EAttribute getIpV6StdAcEntry_AclIpV6AceSrcIpAddr() {
		return (EAttribute) ipV6StdAcEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIpV6StdAcEntry_AclIpV6SrcPrefixLength() {
		return (EAttribute) ipV6StdAcEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getIpV6ExtndAcl() {
		return ipV6ExtndAclEClass;
	}

	public EReference getIpV6ExtndAcl_IpV6ExtndAceEntries() {
		return (EReference) ipV6ExtndAclEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIpV6ExtndAcEntry() {
		return ipV6ExtndAcEntryEClass;
	}

	public EAttribute getIpV6ExtndAcEntry_AclIpV6AceDestIpAddr() {
		return (EAttribute) ipV6ExtndAcEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIpV6ExtndAcEntry_AclIpV6DestPrefixLength() {
		return (EAttribute) ipV6ExtndAcEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * The extended IPv6 entry declares its own DSCP attribute. It does not inherit the one in
	 * IpExtendedAcEntry, because its hierarchy runs through IpV6StdAcEntry.
	 */
	public EAttribute getIpV6ExtndAcEntry_AclIpAceDscp() {
		return (EAttribute) ipV6ExtndAcEntryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Casts the package's factory instance, which the constructor received as
	 * AclFactory.eINSTANCE, back to the AclFactory type.
	 */
	public AclFactory getAclFactory() {
		return (AclFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard, so createPackageContents does its work once, no matter how many times it
	 * is called.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the bare EClass and feature objects, each with only its numeric id; names, types,
	 * bounds and supertypes are filled in later by initializePackageContents. Class ids run from 0
	 * to 22 in field order. A feature id counts the features inherited from the class's supertypes
	 * first, so each class continues numbering where its supertype chain ends.
	 */
	public void createPackageContents() {
		// The flag is set before any objects are created, so a call that fails partway is not
		// retried by a later call.
		if (isCreated) return;
		isCreated = true;

		// ACLObject declares no features of its own. Classes directly under it start at id 2,
		// which leaves ids 0 and 1 to what ACLObject inherits.
		aclObjectEClass = createEClass(0);

		ipAcEntryEClass = createEClass(1);
		// IpAcEntry's features start at id 4 because its supertype AccessEntry holds ids 2 and 3.
		createEAttribute(ipAcEntryEClass, 4);
		createEAttribute(ipAcEntryEClass, 5);
		createEAttribute(ipAcEntryEClass, 6);

		ipStandardAcEntryEClass = createEClass(2);

		ipExtendedAcEntryEClass = createEClass(3);
		// Worked numbering: AccessEntry holds ids 2 and 3 and IpAcEntry holds 4 to 6.
		// IpExtendedAcEntry's seven own features therefore take ids 7 to 13, which its getters
		// read at list indexes 0 to 6.
		createEAttribute(ipExtendedAcEntryEClass, 7);
		createEAttribute(ipExtendedAcEntryEClass, 8);
		// The only reference among these features. Its third position must stay in step with
		// getIpExtendedAcEntry_ProtocolOptions, which reads index 2.
		createEReference(ipExtendedAcEntryEClass, 9);
		createEAttribute(ipExtendedAcEntryEClass, 10);
		createEAttribute(ipExtendedAcEntryEClass, 11);
		createEAttribute(ipExtendedAcEntryEClass, 12);
		createEAttribute(ipExtendedAcEntryEClass, 13);

		ipMacAclEClass = createEClass(4);
		// IpMacAcl's four attributes take ids 2 to 5. So IpAcl starts at 6, and IpStandardAcl and
		// IpExtendedAcl, which sit below IpAcl, start at 7.
		createEAttribute(ipMacAclEClass, 2);
		createEAttribute(ipMacAclEClass, 3);
		createEAttribute(ipMacAclEClass, 4);
		createEAttribute(ipMacAclEClass, 5);

		ipAclEClass = createEClass(5);
		createEAttribute(ipAclEClass, 6);

		ipStandardAclEClass = createEClass(6);
		// Each list class creates a single reference. Its id is 7 under IpAcl and 6 for the
		// classes directly under IpMacAcl.
		createEReference(ipStandardAclEClass, 7);

		extenedAceProtocolOptionsEClass = createEClass(7);
		// Thirteen attributes with ids 2 to 14, directly after the two slots inherited through
		// ACLObject.
		createEAttribute(extenedAceProtocolOptionsEClass, 2);
		createEAttribute(extenedAceProtocolOptionsEClass, 3);
		createEAttribute(extenedAceProtocolOptionsEClass, 4);
		createEAttribute(extenedAceProtocolOptionsEClass, 5);
		createEAttribute(extenedAceProtocolOptionsEClass, 6);
		createEAttribute(extenedAceProtocolOptionsEClass, 7);
		createEAttribute(extenedAceProtocolOptionsEClass, 8);
		createEAttribute(extenedAceProtocolOptionsEClass, 9);
		createEAttribute(extenedAceProtocolOptionsEClass, 10);
		createEAttribute(extenedAceProtocolOptionsEClass, 11);
		createEAttribute(extenedAceProtocolOptionsEClass, 12);
		createEAttribute(extenedAceProtocolOptionsEClass, 13);
		createEAttribute(extenedAceProtocolOptionsEClass, 14);

		ipExtendedAclEClass = createEClass(8);
		createEReference(ipExtendedAclEClass, 7);

		macAcEntryEClass = createEClass(9);
		createEAttribute(macAcEntryEClass, 4);
		createEAttribute(macAcEntryEClass, 5);

		macAclEClass = createEClass(10);
		createEReference(macAclEClass, 6);

		ipAclMaskEClass = createEClass(11);
		// Eleven attributes with ids 2 to 12; the order here fixes the indexes used by the
		// IPAclMask getters.
		createEAttribute(ipAclMaskEClass, 2);
		createEAttribute(ipAclMaskEClass, 3);
		createEAttribute(ipAclMaskEClass, 4);
		createEAttribute(ipAclMaskEClass, 5);
		createEAttribute(ipAclMaskEClass, 6);
		createEAttribute(ipAclMaskEClass, 7);
		createEAttribute(ipAclMaskEClass, 8);
		createEAttribute(ipAclMaskEClass, 9);
		createEAttribute(ipAclMaskEClass, 10);
		createEAttribute(ipAclMaskEClass, 11);
		createEAttribute(ipAclMaskEClass, 12);

		macAclMaskEClass = createEClass(12);
		// Seven attributes with ids 2 to 8, following the same ACLObject offset as IPAclMask.
		createEAttribute(macAclMaskEClass, 2);
		createEAttribute(macAclMaskEClass, 3);
		createEAttribute(macAclMaskEClass, 4);
		createEAttribute(macAclMaskEClass, 5);
		createEAttribute(macAclMaskEClass, 6);
		createEAttribute(macAclMaskEClass, 7);
		createEAttribute(macAclMaskEClass, 8);

		macExtndAclEClass = createEClass(13);
		createEReference(macExtndAclEClass, 6);

		// MacStdAcEntry, like IpStandardAcEntry, adds no features. It only provides a concrete
		// subtype of its entry base.
		macStdAcEntryEClass = createEClass(14);

		macExtndAcEntryEClass = createEClass(15);
		// Ids 6 to 17 follow AccessEntry's 2 and 3 and MacAcEntry's 4 and 5.
		createEAttribute(macExtndAcEntryEClass, 6);
		createEAttribute(macExtndAcEntryEClass, 7);
		createEAttribute(macExtndAcEntryEClass, 8);
		createEAttribute(macExtndAcEntryEClass, 9);
		createEAttribute(macExtndAcEntryEClass, 10);
		createEAttribute(macExtndAcEntryEClass, 11);
		createEAttribute(macExtndAcEntryEClass, 12);
		createEAttribute(macExtndAcEntryEClass, 13);
		createEAttribute(macExtndAcEntryEClass, 14);
		createEAttribute(macExtndAcEntryEClass, 15);
		createEAttribute(macExtndAcEntryEClass, 16);
		createEAttribute(macExtndAcEntryEClass, 17);

		macIpExtndAclEClass = createEClass(16);
		createEReference(macIpExtndAclEClass, 6);

		macIpExtndAcEntryEClass = createEClass(17);
		// Two references with ids 4 and 5, directly after AccessEntry's two attributes.
		createEReference(macIpExtndAcEntryEClass, 4);
		createEReference(macIpExtndAcEntryEClass, 5);

		accessEntryEClass = createEClass(18);
		// AccessEntry is created after its subtypes, but their ids already assume its two
		// attributes. The numbering follows the hierarchy set in initializePackageContents, not
		// the order in which classes are created here.
		createEAttribute(accessEntryEClass, 2);
		createEAttribute(accessEntryEClass, 3);

		ipV6StdAclEClass = createEClass(19);
		createEReference(ipV6StdAclEClass, 6);

		ipV6StdAcEntryEClass = createEClass(20);
		createEAttribute(ipV6StdAcEntryEClass, 4);
		createEAttribute(ipV6StdAcEntryEClass, 5);

		ipV6ExtndAclEClass = createEClass(21);
		createEReference(ipV6ExtndAclEClass, 6);

		ipV6ExtndAcEntryEClass = createEClass(22);
		// Ids 6 to 8 follow IpV6StdAcEntry's attributes at 4 and 5.
		createEAttribute(ipV6ExtndAcEntryEClass, 6);
		createEAttribute(ipV6ExtndAcEntryEClass, 7);
		createEAttribute(ipV6ExtndAcEntryEClass, 8);
	}

	/**
	 * Per-instance guard, the counterpart of isCreated, making repeat calls to
	 * initializePackageContents return at once.
	 */
	private boolean isInitialized = false;

	/**
	 * Must run after createPackageContents, because it reads the EClass fields and calls feature
	 * getters that index into lists filled by that method. The steps are: package name and URI,
	 * supertypes, each class with its features and one operation, then the package resource.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Name and prefix are both "acl", and the URI matches the one used by the constructor and
		// init().
		setName("acl");
		setNsPrefix("acl");
		setNsURI("http://galdetor.ae/arena/acl");

		// The core package is looked up in the global registry rather than passed in. If nothing
		// is registered under that URI, the lookup yields null and the first supertype line below
		// throws.
		CorePackage theCorePackage = (CorePackage) EPackage.Registry.INSTANCE.getEPackage("http://edge-core.com/ecview/pro/model/core");

		// Each class gets exactly one supertype, and ACLObject is the only one whose supertype
		// lies outside this package. The resulting tree is what the feature ids in
		// createPackageContents assume.
		aclObjectEClass.getESuperTypes().add(theCorePackage.getECObject());
		ipAcEntryEClass.getESuperTypes().add(this.getAccessEntry());
		ipStandardAcEntryEClass.getESuperTypes().add(this.getIpAcEntry());
		ipExtendedAcEntryEClass.getESuperTypes().add(this.getIpAcEntry());
		ipMacAclEClass.getESuperTypes().add(this.getACLObject());
		ipAclEClass.getESuperTypes().add(this.getIpMacAcl());
		ipStandardAclEClass.getESuperTypes().add(this.getIpAcl());
		extenedAceProtocolOptionsEClass.getESuperTypes().add(this.getACLObject());
		ipExtendedAclEClass.getESuperTypes().add(this.getIpAcl());
		macAcEntryEClass.getESuperTypes().add(this.getAccessEntry());
		macAclEClass.getESuperTypes().add(this.getIpMacAcl());
		ipAclMaskEClass.getESuperTypes().add(this.getACLObject());
		macAclMaskEClass.getESuperTypes().add(this.getACLObject());
		macExtndAclEClass.getESuperTypes().add(this.getIpMacAcl());
		macStdAcEntryEClass.getESuperTypes().add(this.getMacAcEntry());
		macExtndAcEntryEClass.getESuperTypes().add(this.getMacAcEntry());
		macIpExtndAclEClass.getESuperTypes().add(this.getIpMacAcl());
		macIpExtndAcEntryEClass.getESuperTypes().add(this.getAccessEntry());
		accessEntryEClass.getESuperTypes().add(this.getACLObject());
		ipV6StdAclEClass.getESuperTypes().add(this.getIpMacAcl());
		ipV6StdAcEntryEClass.getESuperTypes().add(this.getAccessEntry());
		ipV6ExtndAclEClass.getESuperTypes().add(this.getIpMacAcl());
		ipV6ExtndAcEntryEClass.getESuperTypes().add(this.getIpV6StdAcEntry());

		// The three flags after the name are abstract, interface and generated. ACLObject,
		// IpAcEntry, IpMacAcl and IpAcl are abstract, AccessEntry is both abstract and an
		// interface, and every other class is concrete.
		initEClass(aclObjectEClass, ACLObject.class, "ACLObject", true, false, true);

		initEClass(ipAcEntryEClass, IpAcEntry.class, "IpAcEntry", true, false, true);
		// Every attribute in this method uses the same flags after the container class: not
		// transient, not volatile, changeable, not unsettable, not an id, unique, not derived,
		// ordered. Every attribute has a null default and bounds 0..1, except the three deviceIPs
		// attributes, which are 0..-1, that is, unbounded.
		initEAttribute(getIpAcEntry_AceType(), ecorePackage.getEInt(), "aceType", null, 0, 1, IpAcEntry.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getIpAcEntry_AclIpAceSourceIpAddr(), ecorePackage.getEString(), "aclIpAceSourceIpAddr", null, 0,
				1, IpAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIpAcEntry_AclIpAceSourceIpAddrBitmask(), ecorePackage.getEString(),
				"aclIpAceSourceIpAddrBitmask", null, 0, 1, IpAcEntry.class, false, false, true, false, false, true,
				false, true);

		initEClass(ipStandardAcEntryEClass, IpStandardAcEntry.class, "IpStandardAcEntry", false, false, true);

		initEClass(ipExtendedAcEntryEClass, IpExtendedAcEntry.class, "IpExtendedAcEntry", false, false, true);
		initEAttribute(getIpExtendedAcEntry_AclIpAceDestIpAddr(), ecorePackage.getEString(), "aclIpAceDestIpAddr", null,
				0, 1, IpExtendedAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIpExtendedAcEntry_AclIpAceDestIpAddrBitmask(), ecorePackage.getEString(),
				"aclIpAceDestIpAddrBitmask", null, 0, 1, IpExtendedAcEntry.class, false, false, true, false, false,
				true, false, true);
		// protocolOptions is a 0..1 reference that is not a containment and resolves proxies. The
		// options object is referenced rather than owned, so it is not part of the entry's
		// containment tree.
		initEReference(getIpExtendedAcEntry_ProtocolOptions(), this.getExtenedAceProtocolOptions(), null,
				"protocolOptions", null, 0, 1, IpExtendedAcEntry.class, false, false, true, false, true, false, true,
				false, true);
		// TOS, precedence and DSCP use EInt, a primitive int that reads 0 when never set. The
		// protocol-option and MAC extended attributes use EIntegerObject and read null instead.
		initEAttribute(getIpExtendedAcEntry_AclIpAceTos(), ecorePackage.getEInt(), "aclIpAceTos", null, 0, 1,
				IpExtendedAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIpExtendedAcEntry_AclIpAcePrec(), ecorePackage.getEInt(), "aclIpAcePrec", null, 0, 1,
				IpExtendedAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIpExtendedAcEntry_AclIpAceDscp(), ecorePackage.getEInt(), "aclIpAceDscp", null, 0, 1,
				IpExtendedAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIpExtendedAcEntry_TimeRangeName(), ecorePackage.getEString(), "timeRangeName", null, 0, 1,
				IpExtendedAcEntry.class, false, false, true, false, false, true, false, true);

		// Adds a no-argument operation isServiceTypeDscp to IpExtendedAcEntry, returning EBoolean
		// with bounds 0..1, unique and ordered. This only records the operation in the metadata.
		addEOperation(ipExtendedAcEntryEClass, ecorePackage.getEBoolean(), "isServiceTypeDscp", 0, 1,
				true, true);

		initEClass(ipMacAclEClass, IpMacAcl.class, "IpMacAcl", true, false, true);
		initEAttribute(getIpMacAcl_AclName(), ecorePackage.getEString(), "aclName", null, 0, 1, IpMacAcl.class, false,
				false, true, false, false, true, false, true);
		// With upper bound -1, deviceIPs holds a list of strings rather than one value. IPAclMask
		// and MacAclMask declare their own attributes of the same name and shape.
		initEAttribute(getIpMacAcl_DeviceIPs(), ecorePackage.getEString(), "deviceIPs", null, 0, -1, IpMacAcl.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getIpMacAcl_NameType(), ecorePackage.getEBoolean(), "nameType", null, 0, 1, IpMacAcl.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getIpMacAcl_AclIndex(), ecorePackage.getEInt(), "aclIndex", null, 0, 1, IpMacAcl.class, false,
				false, true, false, false, true, false, true);

		initEClass(ipAclEClass, IpAcl.class, "IpAcl", true, false, true);
		initEAttribute(getIpAcl_AclType(), ecorePackage.getEInt(), "aclType", null, 0, 1, IpAcl.class, false, false,
				true, false, false, true, false, true);

		initEClass(ipStandardAclEClass, IpStandardAcl.class, "IpStandardAcl", false, false, true);
		// Entry lists are containment references with lower bound 1, no upper bound and no proxy
		// resolution. Entries are owned by their list, and a list with zero entries violates the
		// lower bound when the model is validated.
		initEReference(getIpStandardAcl_IpStdAcEntries(), this.getIpStandardAcEntry(), null, "ipStdAcEntries", null, 1,
				-1, IpStandardAcl.class, false, false, true, true, false, false, true, false, true);

		initEClass(extenedAceProtocolOptionsEClass, ExtenedAceProtocolOptions.class, "ExtenedAceProtocolOptions",
				false, false, true);
		// All protocol-option attributes use EIntegerObject. An option left unset therefore reads
		// null, which can be told apart from a stored 0.
		initEAttribute(getExtenedAceProtocolOptions_AclIpAceProtocol(), ecorePackage.getEIntegerObject(),
				"aclIpAceProtocol", null, 0, 1, ExtenedAceProtocolOptions.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_SourcePortOperator(), ecorePackage.getEIntegerObject(),
				"sourcePortOperator", null, 0, 1, ExtenedAceProtocolOptions.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_SourceMinPort(), ecorePackage.getEIntegerObject(), "sourceMinPort",
				null, 0, 1, ExtenedAceProtocolOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_SourceMaxPort(), ecorePackage.getEIntegerObject(), "sourceMaxPort",
				null, 0, 1, ExtenedAceProtocolOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_DestPortOperator(), ecorePackage.getEIntegerObject(),
				"destPortOperator", null, 0, 1, ExtenedAceProtocolOptions.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_DestMinPort(), ecorePackage.getEIntegerObject(), "destMinPort",
				null, 0, 1, ExtenedAceProtocolOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_DestMaxPort(), ecorePackage.getEIntegerObject(), "destMaxPort",
				null, 0, 1, ExtenedAceProtocolOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_ControlCode(), ecorePackage.getEIntegerObject(), "controlCode",
				null, 0, 1, ExtenedAceProtocolOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_ControlCodeBitmask(), ecorePackage.getEIntegerObject(),
				"controlCodeBitmask", null, 0, 1, ExtenedAceProtocolOptions.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_IcmpType(), ecorePackage.getEIntegerObject(), "icmpType", null, 0,
				1, ExtenedAceProtocolOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_IcmpCode(), ecorePackage.getEIntegerObject(), "icmpCode", null, 0,
				1, ExtenedAceProtocolOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_IgmpType(), ecorePackage.getEIntegerObject(), "igmpType", null, 0,
				1, ExtenedAceProtocolOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtenedAceProtocolOptions_TcpType(), ecorePackage.getEIntegerObject(), "tcpType", null, 0, 1,
				ExtenedAceProtocolOptions.class, false, false, true, false, false, true, false, true);

		initEClass(ipExtendedAclEClass, IpExtendedAcl.class, "IpExtendedAcl", false, false, true);
		// The same list pattern as IpStandardAcl, but the entries are typed IpExtendedAcEntry, so
		// standard IP entries cannot be placed in this list.
		initEReference(getIpExtendedAcl_IpExtAcEntries(), this.getIpExtendedAcEntry(), null, "ipExtAcEntries", null, 1,
				-1, IpExtendedAcl.class, false, false, true, true, false, false, true, false, true);

		initEClass(macAcEntryEClass, MacAcEntry.class, "MacAcEntry", false, false, true);
		initEAttribute(getMacAcEntry_AclMacAceSourceMacAddr(), ecorePackage.getEString(), "aclMacAceSourceMacAddr",
				null, 0, 1, MacAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacAcEntry_AclMacAceSourceMacAddrBitmask(), ecorePackage.getEString(),
				"aclMacAceSourceMacAddrBitmask", null, 0, 1, MacAcEntry.class, false, false, true, false, false, true,
				false, true);

		initEClass(macAclEClass, MacAcl.class, "MacAcl", false, false, true);
		// MacAcl's list is typed MacAcEntry, the base type, so it accepts both MacStdAcEntry and
		// MacExtndAcEntry. MacExtndAcl below narrows its list of the same name to MacExtndAcEntry.
		initEReference(getMacAcl_MacAcEntries(), this.getMacAcEntry(), null, "macAcEntries", null, 1, -1, MacAcl.class,
				false, false, true, true, false, false, true, false, true);

		initEClass(ipAclMaskEClass, IPAclMask.class, "IPAclMask", false, false, true);
		// Address bitmasks are strings, while the port and control-code bitmasks further down are
		// EInt and the enable flags are EBoolean.
		initEAttribute(getIPAclMask_AclIpAceSourceIpAddrBitmask(), ecorePackage.getEString(),
				"aclIpAceSourceIpAddrBitmask", null, 0, 1, IPAclMask.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getIPAclMask_AclIpAceDestIpAddrBitmask(), ecorePackage.getEString(),
				"aclIpAceDestIpAddrBitmask", null, 0, 1, IPAclMask.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getIPAclMask_ProtocolMaskEnabled(), ecorePackage.getEBoolean(), "protocolMaskEnabled", null, 0,
				1, IPAclMask.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIPAclMask_TosEnabled(), ecorePackage.getEBoolean(), "tosEnabled", null, 0, 1, IPAclMask.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getIPAclMask_PrecEnabled(), ecorePackage.getEBoolean(), "precEnabled", null, 0, 1,
				IPAclMask.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIPAclMask_DscpEnabled(), ecorePackage.getEBoolean(), "dscpEnabled", null, 0, 1,
				IPAclMask.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIPAclMask_AclIpAceSourcePortBitmask(), ecorePackage.getEInt(), "aclIpAceSourcePortBitmask",
				null, 0, 1, IPAclMask.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIPAclMask_AclIpAceDestPortBitmask(), ecorePackage.getEInt(), "aclIpAceDestPortBitmask", null,
				0, 1, IPAclMask.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIPAclMask_AclIpAceControlCodeBitmask(), ecorePackage.getEInt(), "aclIpAceControlCodeBitmask",
				null, 0, 1, IPAclMask.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIPAclMask_Ingress(), ecorePackage.getEBoolean(), "ingress", null, 0, 1, IPAclMask.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getIPAclMask_DeviceIPs(), ecorePackage.getEString(), "deviceIPs", null, 0, -1, IPAclMask.class,
				false, false, true, false, false, true, false, true);

		initEClass(macAclMaskEClass, MacAclMask.class, "MacAclMask", false, false, true);
		// MAC address bitmasks are strings, while the VID and EtherType bitmasks are EInt.
		initEAttribute(getMacAclMask_AclMacAceSourceMacAddrBitmask(), ecorePackage.getEString(),
				"aclMacAceSourceMacAddrBitmask", null, 0, 1, MacAclMask.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getMacAclMask_AclMacAceDestMacAddrBitmask(), ecorePackage.getEString(),
				"aclMacAceDestMacAddrBitmask", null, 0, 1, MacAclMask.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getMacAclMask_AclMacAceVidBitmask(), ecorePackage.getEInt(), "aclMacAceVidBitmask", null, 0, 1,
				MacAclMask.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacAclMask_AclMacAceEtherTypeBitmask(), ecorePackage.getEInt(), "aclMacAceEtherTypeBitmask",
				null, 0, 1, MacAclMask.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacAclMask_PktFormatMaskEnabled(), ecorePackage.getEBoolean(), "pktFormatMaskEnabled", null,
				0, 1, MacAclMask.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacAclMask_Ingress(), ecorePackage.getEBoolean(), "ingress", null, 0, 1, MacAclMask.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getMacAclMask_DeviceIPs(), ecorePackage.getEString(), "deviceIPs", null, 0, -1, MacAclMask.class,
				false, false, true, false, false, true, false, true);

		initEClass(macExtndAclEClass, MacExtndAcl.class, "MacExtndAcl", false, false, true);
		// This feature has the same name, macAcEntries, as the one in MacAcl, but it is a separate
		// feature typed MacExtndAcEntry. The two do not clash because MacExtndAcl extends
		// IpMacAcl, not MacAcl.
		initEReference(getMacExtndAcl_MacAcEntries(), this.getMacExtndAcEntry(), null, "macAcEntries", null, 1, -1,
				MacExtndAcl.class, false, false, true, true, false, false, true, false, true);

		initEClass(macStdAcEntryEClass, MacStdAcEntry.class, "MacStdAcEntry", false, false, true);

		initEClass(macExtndAcEntryEClass, MacExtndAcEntry.class, "MacExtndAcEntry", false, false, true);
		// Operator, bitmask and minimum values for EtherType, VLAN id and CoS are EIntegerObject,
		// so each can be null; the destination MAC address and bitmask are strings.
		initEAttribute(getMacExtndAcEntry_AclMacAcePktformat(), ecorePackage.getEIntegerObject(), "aclMacAcePktformat",
				null, 0, 1, MacExtndAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacExtndAcEntry_EthernetTypeOperator(), ecorePackage.getEIntegerObject(),
				"ethernetTypeOperator", null, 0, 1, MacExtndAcEntry.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getMacExtndAcEntry_EthernetTypeBitmask(), ecorePackage.getEIntegerObject(),
				"ethernetTypeBitmask", null, 0, 1, MacExtndAcEntry.class, false, false, true, false, false, true, false,
				true);
		initEAttribute(getMacExtndAcEntry_EthernetMinType(), ecorePackage.getEIntegerObject(), "ethernetMinType",
				null, 0, 1, MacExtndAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacExtndAcEntry_VlanIdBitmask(), ecorePackage.getEIntegerObject(), "vlanIdBitmask", null, 0,
				1, MacExtndAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacExtndAcEntry_VlanMinId(), ecorePackage.getEIntegerObject(), "vlanMinId", null, 0, 1,
				MacExtndAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacExtndAcEntry_VlanIdOperator(), ecorePackage.getEIntegerObject(), "vlanIdOperator", null,
				0, 1, MacExtndAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacExtndAcEntry_AclMacAceDestMacAddrBitmask(), ecorePackage.getEString(),
				"aclMacAceDestMacAddrBitmask", null, 0, 1, MacExtndAcEntry.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getMacExtndAcEntry_AclMacAceDestMacAddr(), ecorePackage.getEString(), "aclMacAceDestMacAddr",
				null, 0, 1, MacExtndAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacExtndAcEntry_CosOperator(), ecorePackage.getEIntegerObject(), "cosOperator", null, 0, 1,
				MacExtndAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacExtndAcEntry_CosBitmask(), ecorePackage.getEIntegerObject(), "cosBitmask", null, 0, 1,
				MacExtndAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getMacExtndAcEntry_CosMin(), ecorePackage.getEIntegerObject(), "cosMin", null, 0, 1,
				MacExtndAcEntry.class, false, false, true, false, false, true, false, true);

		initEClass(macIpExtndAclEClass, MacIpExtndAcl.class, "MacIpExtndAcl", false, false, true);
		// Holds the combined entries, each of which pairs an IP part and a MAC part as declared
		// just below.
		initEReference(getMacIpExtndAcl_MacIpExtndAcEntries(), this.getMacIpExtndAcEntry(), null, "macIpExtndAcEntries",
				null, 1, -1, MacIpExtndAcl.class, false, false, true, true, false, false, true, false, true);

		initEClass(macIpExtndAcEntryEClass, MacIpExtndAcEntry.class, "MacIpExtndAcEntry", false, false, true);
		// Both parts are 0..1 containment references, so a combined entry owns at most one IP
		// extended entry and one MAC extended entry, and either may be absent. Each contained part
		// is itself an AccessEntry subtype and carries its own aclAction and aceIndex.
		initEReference(getMacIpExtndAcEntry_IpExtndAcEntry(), this.getIpExtendedAcEntry(), null, "ipExtndAcEntry",
				null, 0, 1, MacIpExtndAcEntry.class, false, false, true, true, false, false, true, false, true);
		initEReference(getMacIpExtndAcEntry_MacExtndAcEntry(), this.getMacExtndAcEntry(), null, "macExtndAcEntry",
				null, 0, 1, MacIpExtndAcEntry.class, false, false, true, true, false, false, true, false, true);

		// The only class marked both abstract and interface. Its two attributes are still declared
		// here and are inherited by every entry class.
		initEClass(accessEntryEClass, AccessEntry.class, "AccessEntry", true, true, true);
		initEAttribute(getAccessEntry_AclAction(), ecorePackage.getEIntegerObject(), "aclAction", null, 0, 1,
				AccessEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAccessEntry_AceIndex(), ecorePackage.getEIntegerObject(), "aceIndex", null, 0, 1,
				AccessEntry.class, false, false, true, false, false, true, false, true);

		initEClass(ipV6StdAclEClass, IpV6StdAcl.class, "IpV6StdAcl", false, false, true);
		// IPv6 standard lists follow the same 1..-1 containment pattern, typed IpV6StdAcEntry.
		initEReference(getIpV6StdAcl_IpV6StdAceEntries(), this.getIpV6StdAcEntry(), null, "ipV6StdAceEntries", null, 1,
				-1, IpV6StdAcl.class, false, false, true, true, false, false, true, false, true);

		initEClass(ipV6StdAcEntryEClass, IpV6StdAcEntry.class, "IpV6StdAcEntry", false, false, true);
		initEAttribute(getIpV6StdAcEntry_AclIpV6AceSrcIpAddr(), ecorePackage.getEString(), "aclIpV6AceSrcIpAddr", null,
				0, 1, IpV6StdAcEntry.class, false, false, true, false, false, true, false, true);
		// The prefix length is EIntegerObject, so an entry without a prefix length reads null
		// rather than 0.
		initEAttribute(getIpV6StdAcEntry_AclIpV6SrcPrefixLength(), ecorePackage.getEIntegerObject(),
				"aclIpV6SrcPrefixLength", null, 0, 1, IpV6StdAcEntry.class, false, false, true, false, false, true,
				false, true);

		initEClass(ipV6ExtndAclEClass, IpV6ExtndAcl.class, "IpV6ExtndAcl", false, false, true);
		// IPv6 extended lists are typed IpV6ExtndAcEntry, which still inherits the source fields
		// of the standard IPv6 entry.
		initEReference(getIpV6ExtndAcl_IpV6ExtndAceEntries(), this.getIpV6ExtndAcEntry(), null, "ipV6ExtndAceEntries",
				null, 1, -1, IpV6ExtndAcl.class, false, false, true, true, false, false, true, false, true);

		initEClass(ipV6ExtndAcEntryEClass, IpV6ExtndAcEntry.class, "IpV6ExtndAcEntry", false, false, true);
		initEAttribute(getIpV6ExtndAcEntry_AclIpV6AceDestIpAddr(), ecorePackage.getEString(), "aclIpV6AceDestIpAddr",
				null, 0, 1, IpV6ExtndAcEntry.class, false, false, true, false, false, true, false, true);
		initEAttribute(getIpV6ExtndAcEntry_AclIpV6DestPrefixLength(), ecorePackage.getEIntegerObject(),
				"aclIpV6DestPrefixLength", null, 0, 1, IpV6ExtndAcEntry.class, false, false, true, false, false, true,
				false, true);
		// DSCP here is EIntegerObject, while the IPv4 extended entry's DSCP is EInt. An unset IPv6
		// value therefore reads null where the IPv4 one reads 0.
		initEAttribute(getIpV6ExtndAcEntry_AclIpAceDscp(), ecorePackage.getEIntegerObject(), "aclIpAceDscp", null, 0,
				1, IpV6ExtndAcEntry.class, false, false, true, false, false, true, false, true);

		// Places the finished package in a resource under its namespace URI. This is the last
		// step, after every class and feature has been initialized.
		createResource("http://galdetor.ae/arena/acl");
	}

}
