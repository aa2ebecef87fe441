/*
 * Gives the AP model's metadata through eINSTANCE, which APPackageImpl.init() creates on first
 * access. It supplies an EClass for each of six classes and an EAttribute for each of their
 * features. Every feature here is an attribute, and no reference getter is declared. The classes'
 * Java interfaces each extend ValueModel rather than a shared AP base. APFactoryImpl adds no
 * create method, so object creation is left to EFactoryImpl.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.ap;

import ae.galdetor.arena.cm.enterprise.accton.model.ap.impl.APPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the AP model: one getter for each class, feature and data type,
 * as built by {@link APPackageImpl}.
 *
 * @see APFactory
 */
public interface APPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "ap";

	/**
	 * The package namespace URI, the key the package is registered under.
	 */
	String eNS_URI = "edge-core.com/ecview/pro/ap";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "ap";

	/**
	 * The singleton instance of the package, built and registered on first use.
	 */
	APPackage eINSTANCE = APPackageImpl.init();

	EClass getRadiusServer();
	EAttribute getRadiusServer_AdminStatus();
	EAttribute getRadiusServer_ServerType();
	EAttribute getRadiusServer_ServerIpAddress();
	EAttribute getRadiusServer_ServerPort();
	EAttribute getRadiusServer_SharedKey();
	EAttribute getRadiusServer_Timeout();

	EClass getEAP85XXRadio();
	EAttribute getEAP85XXRadio_AggregateMACProtocolDataUnitAdminStatus();
	EAttribute getEAP85XXRadio_AggregateMACServiceDataUnitAdminStatus();
	EAttribute getEAP85XXRadio_AMPDULengthLimit();
	EAttribute getEAP85XXRadio_AMSDULengthLimit();
	EAttribute getEAP85XXRadio_AutoChannelAdminStatus();
	EAttribute getEAP85XXRadio_BeaconInterval();
	EAttribute getEAP85XXRadio_Channel();
	EAttribute getEAP85XXRadio_DataBeaconRate();
	EAttribute getEAP85XXRadio_FragmentLength();
	EAttribute getEAP85XXRadio_HighThroughputMode();
	EAttribute getEAP85XXRadio_InterfaceMode();
	EAttribute getEAP85XXRadio_Mode();
	EAttribute getEAP85XXRadio_PreambleLength();
	EAttribute getEAP85XXRadio_ProtectionMode();
	EAttribute getEAP85XXRadio_RTSThreshold();
	EAttribute getEAP85XXRadio_ShortGuardIntervalAdminStatus();
	EAttribute getEAP85XXRadio_TransmitPower();

	EClass getVlanConf();
	EAttribute getVlanConf_Enabled();
	EAttribute getVlanConf_NativeVlan();

	EClass getEAP85XXIpConf();
	EAttribute getEAP85XXIpConf_StartIp();
	EAttribute getEAP85XXIpConf_Subnetmask();
	EAttribute getEAP85XXIpConf_Getway();
	EAttribute getEAP85XXIpConf_Dns1();
	EAttribute getEAP85XXIpConf_Dns2();
	EAttribute getEAP85XXIpConf_DhacpEnabled();
	EAttribute getEAP85XXIpConf_IpStep();

	/**
	 * EAP85XXVAP has the most attributes of the six classes: 18 getters, from VapIndex through
	 * Dot1xReauthTimeout.
	 */
	EClass getEAP85XXVAP();
	EAttribute getEAP85XXVAP_VapIndex();
	EAttribute getEAP85XXVAP_Enabled();
	EAttribute getEAP85XXVAP_ClosedSystem();
	EAttribute getEAP85XXVAP_AssociationTimeout();
	EAttribute getEAP85XXVAP_AuthenticationTimeout();
	EAttribute getEAP85XXVAP_SSID();
	EAttribute getEAP85XXVAP_WirelessModel();
	EAttribute getEAP85XXVAP_DefaultVlanId();
	EAttribute getEAP85XXVAP_Dhcp();
	EAttribute getEAP85XXVAP_AssociationMode();
	EAttribute getEAP85XXVAP_WepKeyIndex();
	EAttribute getEAP85XXVAP_PreSharedKeyType();
	EAttribute getEAP85XXVAP_WepKeyLength();
	EAttribute getEAP85XXVAP_PreSharedKeyValue();
	EAttribute getEAP85XXVAP_PreSharedKeyEnabled();
	EAttribute getEAP85XXVAP_EncryptionMethod();
	EAttribute getEAP85XXVAP_Dot1xEnabled();
	EAttribute getEAP85XXVAP_Dot1xReauthTimeout();

	/**
	 * PolicyConf has a class getter but no feature getters, so this package exposes no attributes
	 * for it.
	 */
	EClass getPolicyConf();

	/**
	 * Typed as APFactory, whose implementation APFactoryImpl overrides nothing from EFactoryImpl.
	 */
	APFactory getAPFactory();
}
