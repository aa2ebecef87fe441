/*
 * Describes the ACL model's metadata. Through the singleton eINSTANCE it hands out one EClass for
 * each model class and one EAttribute or EReference for each feature, all built by AclPackageImpl.
 * The Impl classes in this package fetch their EClass here in eStaticClass. AclFactoryImpl.create
 * picks which Impl to build from the classifier ID of the EClass it is given. Feature getters are
 * named Class_Feature and list only what a class adds, so inherited features are read through the
 * supertype's getter.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.impl.AclPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the ACL model: one getter for each class, feature and data type,
 * as built by {@link AclPackageImpl}.
 *
 * @see AclFactory
 */
public interface AclPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "acl";

	/**
	 * The package namespace URI, the key the package is registered under.
	 */
	String eNS_URI = "http://galdetor.ae/arena/acl";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "acl";

	/**
	 * The singleton instance of the package, built and registered on first use.
	 */
	AclPackage eINSTANCE = AclPackageImpl.init();

	/**
	 * Count the class getters from 0 in the order they appear. Each number AclFactoryImpl.create
	 * handles then names the matching class here; for example, 2 is IpStandardAcEntry and 22 is
	 * IpV6ExtndAcEntry. Numbers 0, 1, 4, 5 and 18 (ACLObject, IpAcEntry, IpMacAcl, IpAcl,
	 * AccessEntry) have no case, so create throws IllegalArgumentException for those classes.
	 */
	EClass getACLObject();

	EClass getIpAcEntry();
	EAttribute getIpAcEntry_AceType();
	EAttribute getIpAcEntry_AclIpAceSourceIpAddr();
	EAttribute getIpAcEntry_AclIpAceSourceIpAddrBitmask();

	/**
	 * No feature getters follow. The IpStandardAcEntry interface extends IpAcEntry, which extends
	 * AccessEntry, so its features are read through the getIpAcEntry_ and getAccessEntry_ getters.
	 */
	EClass getIpStandardAcEntry();

	EClass getIpExtendedAcEntry();
	EAttribute getIpExtendedAcEntry_AclIpAceDestIpAddr();
	EAttribute getIpExtendedAcEntry_AclIpAceDestIpAddrBitmask();
	/**
	 * Protocol options are held as a reference rather than an attribute, unlike every other
	 * feature of this class.
	 */
	EReference getIpExtendedAcEntry_ProtocolOptions();
	EAttribute getIpExtendedAcEntry_AclIpAceTos();
	EAttribute getIpExtendedAcEntry_AclIpAcePrec();
	EAttribute getIpExtendedAcEntry_AclIpAceDscp();
	EAttribute getIpExtendedAcEntry_TimeRangeName();

	/**
	 * Name, device IPs, name type and index sit on this class. The Java interfaces of all seven
	 * ACL kinds here (IP standard, IP extended, IPv6 standard, IPv6 extended, MAC, MAC extended,
	 * MAC-IP extended) extend IpMacAcl, directly or through IpAcl.
	 */
	EClass getIpMacAcl();
	EAttribute getIpMacAcl_AclName();
	EAttribute getIpMacAcl_DeviceIPs();
	EAttribute getIpMacAcl_NameType();
	EAttribute getIpMacAcl_AclIndex();

	EClass getIpAcl();
	EAttribute getIpAcl_AclType();

	EClass getIpStandardAcl();
	EReference getIpStandardAcl_IpStdAcEntries();

	EClass getExtenedAceProtocolOptions();
	EAttribute getExtenedAceProtocolOptions_AclIpAceProtocol();
	EAttribute getExtenedAceProtocolOptions_SourcePortOperator();
	EAttribute getExtenedAceProtocolOptions_SourceMinPort();
	EAttribute getExtenedAceProtocolOptions_SourceMaxPort();
	EAttribute getExtenedAceProtocolOptions_DestPortOperator();
	EAttribute getExtenedAceProtocolOptions_DestMinPort();
	EAttribute getExtenedAceProtocolOptions_DestMaxPort();
	EAttribute getExtenedAceProtocolOptions_ControlCode();
	EAttribute getExtenedAceProtocolOptions_ControlCodeBitmask();
	EAttribute getExtenedAceProtocolOptions_IcmpType();
	EAttribute getExtenedAceProtocolOptions_IcmpCode();
	EAttribute getExtenedAceProtocolOptions_IgmpType();
	EAttribute getExtenedAceProtocolOptions_TcpType();

	EClass getIpExtendedAcl();
	EReference getIpExtendedAcl_IpExtAcEntries();

	EClass getMacAcEntry();
	EAttribute getMacAcEntry_AclMacAceSourceMacAddr();
	EAttribute getMacAcEntry_AclMacAceSourceMacAddrBitmask();

	EClass getMacAcl();
	EReference getMacAcl_MacAcEntries();

	/**
	 * IPAclMask and MacAclMask each have their own getters for Ingress and DeviceIPs, apart from
	 * getIpMacAcl_DeviceIPs, so use the getter of the class the object actually belongs to.
	 */
	EClass getIPAclMask();
	EAttribute getIPAclMask_AclIpAceSourceIpAddrBitmask();
	EAttribute getIPAclMask_AclIpAceDestIpAddrBitmask();
	EAttribute getIPAclMask_ProtocolMaskEnabled();
	EAttribute getIPAclMask_TosEnabled();
	EAttribute getIPAclMask_PrecEnabled();
	EAttribute getIPAclMask_DscpEnabled();
	EAttribute getIPAclMask_AclIpAceSourcePortBitmask();
	EAttribute getIPAclMask_AclIpAceDestPortBitmask();
	EAttribute getIPAclMask_AclIpAceControlCodeBitmask();
	EAttribute getIPAclMask_Ingress();
	EAttribute getIPAclMask_DeviceIPs();

	EClass getMacAclMask();
	EAttribute getMacAclMask_AclMacAceSourceMacAddrBitmask();
	EAttribute getMacAclMask_AclMacAceDestMacAddrBitmask();
	EAttribute getMacAclMask_AclMacAceVidBitmask();
	EAttribute getMacAclMask_AclMacAceEtherTypeBitmask();
	EAttribute getMacAclMask_PktFormatMaskEnabled();
	EAttribute getMacAclMask_Ingress();
	EAttribute getMacAclMask_DeviceIPs();

	EClass getMacExtndAcl();
	EReference getMacExtndAcl_MacAcEntries();

	EClass getMacStdAcEntry();

	EClass getMacExtndAcEntry();
	EAttribute getMacExtndAcEntry_AclMacAcePktformat();
	EAttribute getMacExtndAcEntry_EthernetTypeOperator();
	EAttribute getMacExtndAcEntry_EthernetTypeBitmask();
	EAttribute getMacExtndAcEntry_EthernetMinType();
	EAttribute getMacExtndAcEntry_VlanIdBitmask();
	EAttribute getMacExtndAcEntry_VlanMinId();
	EAttribute getMacExtndAcEntry_VlanIdOperator();
	EAttribute getMacExtndAcEntry_AclMacAceDestMacAddrBitmask();
	EAttribute getMacExtndAcEntry_AclMacAceDestMacAddr();
	EAttribute getMacExtndAcEntry_CosOperator();
	EAttribute getMacExtndAcEntry_CosBitmask();
	EAttribute getMacExtndAcEntry_CosMin();

	EClass getMacIpExtndAcl();
	EReference getMacIpExtndAcl_MacIpExtndAcEntries();

	/**
	 * MacIpExtndAcEntry declares no attributes of its own, only these two references. Its action
	 * and index come from AccessEntry, which its interface extends.
	 */
	EClass getMacIpExtndAcEntry();
	EReference getMacIpExtndAcEntry_IpExtndAcEntry();
	EReference getMacIpExtndAcEntry_MacExtndAcEntry();

	EClass getAccessEntry();
	EAttribute getAccessEntry_AclAction();
	EAttribute getAccessEntry_AceIndex();

	EClass getIpV6StdAcl();
	EReference getIpV6StdAcl_IpV6StdAceEntries();

	EClass getIpV6StdAcEntry();
	EAttribute getIpV6StdAcEntry_AclIpV6AceSrcIpAddr();
	EAttribute getIpV6StdAcEntry_AclIpV6SrcPrefixLength();

	EClass getIpV6ExtndAcl();
	EReference getIpV6ExtndAcl_IpV6ExtndAceEntries();

	/**
	 * The IpV6ExtndAcEntry interface extends IpV6StdAcEntry, so the source address and prefix
	 * length come from the getIpV6StdAcEntry_ getters. Its AclIpAceDscp getter is separate from
	 * getIpExtendedAcEntry_AclIpAceDscp.
	 */
	EClass getIpV6ExtndAcEntry();
	EAttribute getIpV6ExtndAcEntry_AclIpV6AceDestIpAddr();
	EAttribute getIpV6ExtndAcEntry_AclIpV6DestPrefixLength();
	EAttribute getIpV6ExtndAcEntry_AclIpAceDscp();

	AclFactory getAclFactory();
}
