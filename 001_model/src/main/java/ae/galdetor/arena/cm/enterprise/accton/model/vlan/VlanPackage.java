package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

import ae.galdetor.arena.cm.enterprise.accton.model.vlan.impl.VlanPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the VLAN model: one getter for each class, feature and data type,
 * as built by {@link VlanPackageImpl}.
 *
 * @see VlanFactory
 */
public interface VlanPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "vlan";

	/**
	 * The package namespace URI, the key the package is registered under.
	 */
	String eNS_URI = "http://galdetor.ae/arena/vlan";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "vlan";

	/**
	 * The singleton instance of the package, built and registered on first use.
	 */
	VlanPackage eINSTANCE = VlanPackageImpl.init();

	EClass getVlanObject();
	EAttribute getVlanObject_Id();
	EAttribute getVlanObject_ObjectVersion();

	EClass getSerailzableObject();

	EClass getProtocolGroup();
	EAttribute getProtocolGroup_GroupId();
	EAttribute getProtocolGroup_ProtocolBased();
	EAttribute getProtocolGroup_FrameType();
	EAttribute getProtocolGroup_ProtocolType();
	EAttribute getProtocolGroup_SrcIpAddress();
	EAttribute getProtocolGroup_SubnetMask();
	EAttribute getProtocolGroup_EgressPort();

	EClass getProtocolBasedVlan();
	EAttribute getProtocolBasedVlan_PortId();
	EAttribute getProtocolBasedVlan_VlanId();
	EAttribute getProtocolBasedVlan_Priority();
	EReference getProtocolBasedVlan_ProtocolGroup();

	EClass getPrivateVlan();
	EAttribute getPrivateVlan_VlanId();
	EAttribute getPrivateVlan_VlanType();
	EAttribute getPrivateVlan_AssociatedPrimaryVlanId();

	EClass getPrivateVlanPort();
	EAttribute getPrivateVlanPort_Port();
	EAttribute getPrivateVlanPort_PortType();
	EAttribute getPrivateVlanPort_VlanId();
	EAttribute getPrivateVlanPort_VlanType();

	EClass getMacVlan();
	EAttribute getMacVlan_VlanId();
	EAttribute getMacVlan_MacAddress();

	EClass getProtocolVlan();
	EAttribute getProtocolVlan_VlanId();
	EAttribute getProtocolVlan_ProtocolId();

	EClass getVoiceVlanPort();
	EAttribute getVoiceVlanPort_Port();
	EAttribute getVoiceVlanPort_Mode();
	EAttribute getVoiceVlanPort_Security();
	EAttribute getVoiceVlanPort_Priority();
	EAttribute getVoiceVlanPort_RuleOui();
	EAttribute getVoiceVlanPort_RuleLldp();

	EDataType getObjectId();

	EDataType getObjectVersion();

	VlanFactory getVlanFactory();
}
