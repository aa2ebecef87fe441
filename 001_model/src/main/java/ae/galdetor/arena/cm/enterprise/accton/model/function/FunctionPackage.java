/*
 * Exposes the Ecore metadata of the function model, so code can read and write its objects
 * reflectively, for example by passing a returned EAttribute to eGet or eSet on an instance. Each
 * model class has one EClass getter, followed by getters named Class_Feature for the attributes
 * that class declares itself. Every class here extends ValueModel, so its inherited name attribute
 * is reached through FragmentPackage rather than this interface. The eINSTANCE field is set by
 * FunctionPackageImpl.init() when the interface is first initialised.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.function;

import ae.galdetor.arena.cm.enterprise.accton.model.function.impl.FunctionPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the function model: one getter for each class, feature and data type,
 * as built by {@link FunctionPackageImpl}.
 *
 * @see FunctionFactory
 */
public interface FunctionPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "function";

	/**
	 * The package namespace URI, the key the package is registered under.
	 */
	String eNS_URI = "edge-core.com/ecview/pro/function";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "function";

	/**
	 * The singleton instance of the package, built and registered on first use.
	 */
	FunctionPackage eINSTANCE = FunctionPackageImpl.init();

	/**
	 * No class in this package has an EReference getter, so every feature listed here holds a
	 * plain value rather than another model object.
	 */
	EClass getPoe();
	EAttribute getPoe_Enabled();
	EAttribute getPoe_Ports();

	/**
	 * Sntp keeps three server addresses as three separate attributes, each with its own getter.
	 */
	EClass getSntp();
	EAttribute getSntp_Enabled();
	EAttribute getSntp_PollingInterval();
	EAttribute getSntp_ServerAddress1();
	EAttribute getSntp_ServerAddress2();
	EAttribute getSntp_ServerAddress3();

	EClass getSystemBasic();
	EAttribute getSystemBasic_SystemName();
	EAttribute getSystemBasic_Location();
	EAttribute getSystemBasic_Contact();

	EClass getSystemResource();
	EAttribute getSystemResource_CpuRisingThreshold();
	EAttribute getSystemResource_CpuFallingThreshold();
	EAttribute getSystemResource_MemoryRisingThreshold();
	EAttribute getSystemResource_MemoryFallingThreshold();

	EClass getSystemLogs();
	EAttribute getSystemLogs_SysLogEnabled();
	EAttribute getSystemLogs_FlashLevel();
	EAttribute getSystemLogs_RamLevel();
	EAttribute getSystemLogs_RemoteLogEnabled();
	EAttribute getSystemLogs_LoggingFacility();
	EAttribute getSystemLogs_LoggingTrap();
	EAttribute getSystemLogs_IpAddress();
	EAttribute getSystemLogs_Port();
	EAttribute getSystemLogs_IpType();

	EClass getHttpMgmt();
	EAttribute getHttpMgmt_HttpPort();
	EAttribute getHttpMgmt_HttpEnabled();

	EClass getSmtpConf();
	EAttribute getSmtpConf_AdminEnabled();
	EAttribute getSmtpConf_EmailAddress();
	EAttribute getSmtpConf_Severity();
	EAttribute getSmtpConf_SmtpServer();
	EAttribute getSmtpConf_EmailDestAddress();

	EClass getIGMPConf();
	EAttribute getIGMPConf_IgmpEnabled();
	EAttribute getIGMPConf_ProxyReportEnabled();
	EAttribute getIGMPConf_TcnFloodEnabled();
	EAttribute getIGMPConf_TcnQuerySolicitEnabled();
	EAttribute getIGMPConf_RouterAlertEnabled();
	EAttribute getIGMPConf_UnregDataFloodingEnabled();
	EAttribute getIGMPConf_FowardPriorityEnabled();
	EAttribute getIGMPConf_FowardPriority();
	EAttribute getIGMPConf_VersionExclusiveEnabled();
	EAttribute getIGMPConf_ReportInterval();
	EAttribute getIGMPConf_ExpireTime();
	EAttribute getIGMPConf_Version();
	EAttribute getIGMPConf_QuerierEnabled();

	/**
	 * IGMPImmediateLeaveConf, StaticMulticastRouterPortConf and IGMPMulticastGroupTable each
	 * declare their own VlanId. They share no supertype that declares it, so the three getters
	 * return different features despite the same name.
	 */
	EClass getIGMPImmediateLeaveConf();
	EAttribute getIGMPImmediateLeaveConf_VlanId();
	EAttribute getIGMPImmediateLeaveConf_ImmediateLeaveEnabled();

	EClass getStaticMulticastRouterPortConf();
	EAttribute getStaticMulticastRouterPortConf_VlanId();
	EAttribute getStaticMulticastRouterPortConf_Port();
	EAttribute getStaticMulticastRouterPortConf_PortList();

	EClass getIGMPMulticastGroupTable();
	EAttribute getIGMPMulticastGroupTable_VlanId();
	EAttribute getIGMPMulticastGroupTable_MulticastIp();
	EAttribute getIGMPMulticastGroupTable_Port();

	/**
	 * IGMPFilter has the most attributes of any class listed after IGMPConf, nine of its own.
	 */
	EClass getIGMPFilter();
	EAttribute getIGMPFilter_FilterEnabled();
	EAttribute getIGMPFilter_ProfileId();
	EAttribute getIGMPFilter_AccessMode();
	EAttribute getIGMPFilter_StartIp();
	EAttribute getIGMPFilter_EndIp();
	EAttribute getIGMPFilter_Port();
	EAttribute getIGMPFilter_ExistProfileId();
	EAttribute getIGMPFilter_MultiGroup();
	EAttribute getIGMPFilter_ActionMode();

	/**
	 * Returns the factory for this package, through which its model objects are created.
	 */
	FunctionFactory getFunctionFactory();
}
