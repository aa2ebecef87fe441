package ae.galdetor.arena.cm.enterprise.accton.model.function.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.function.FunctionFactory;
import ae.galdetor.arena.cm.enterprise.accton.model.function.FunctionPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.function.HttpMgmt;
import ae.galdetor.arena.cm.enterprise.accton.model.function.IGMPConf;
import ae.galdetor.arena.cm.enterprise.accton.model.function.IGMPFilter;
import ae.galdetor.arena.cm.enterprise.accton.model.function.IGMPImmediateLeaveConf;
import ae.galdetor.arena.cm.enterprise.accton.model.function.IGMPMulticastGroupTable;
import ae.galdetor.arena.cm.enterprise.accton.model.function.Poe;
import ae.galdetor.arena.cm.enterprise.accton.model.function.SmtpConf;
import ae.galdetor.arena.cm.enterprise.accton.model.function.Sntp;
import ae.galdetor.arena.cm.enterprise.accton.model.function.StaticMulticastRouterPortConf;
import ae.galdetor.arena.cm.enterprise.accton.model.function.SystemBasic;
import ae.galdetor.arena.cm.enterprise.accton.model.function.SystemLogs;
import ae.galdetor.arena.cm.enterprise.accton.model.function.SystemResource;

import com.galretra.ecview.pro.fragment.FragmentPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * 
 */
public class FunctionPackageImpl extends EPackageImpl implements
		FunctionPackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private FunctionPackageImpl() {
		super("edge-core.com/ecview/pro/function", FunctionFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends. Simple dependencies are
	 * satisfied by calling this method on all dependent packages before doing
	 * anything else. This method drives initialization for interdependent
	 * packages directly, in parallel with this package, itself.
	 * <p>
	 * Of this package and its interdependencies, all packages which have not yet
	 * been registered by their URI values are first created and registered. The
	 * packages are then initialized in two steps: meta-model objects for all of
	 * the packages are created before any are initialized, since one package's
	 * meta-model objects may refer to those of another.
	 * <p>
	 * Invocation of this method will not affect any packages that have already
	 * been initialized. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static FunctionPackage init() {
		if (isInited)
			return (FunctionPackage) EPackage.Registry.INSTANCE
					.getEPackage("edge-core.com/ecview/pro/function");

		// Obtain or create and register package
		FunctionPackageImpl theFunctionPackage = (FunctionPackageImpl) (EPackage.Registry.INSTANCE
				.get("edge-core.com/ecview/pro/function") instanceof FunctionPackageImpl ? EPackage.Registry.INSTANCE
				.get("edge-core.com/ecview/pro/function") : new FunctionPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		FragmentPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theFunctionPackage.createPackageContents();

		// Initialize created meta-data
		theFunctionPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theFunctionPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("edge-core.com/ecview/pro/function",
				theFunctionPackage);
		return theFunctionPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass poeEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass sntpEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass systemBasicEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass systemResourceEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass systemLogsEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass httpMgmtEClass = null;
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass smtpConfEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass igmpConfEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass igmpImmediateLeaveConfEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass staticMulticastRouterPortConfEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass igmpMulticastGroupTableEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass igmpFilterEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getPoe() {
		return poeEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getPoe_Enabled() {
		return (EAttribute) poeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getPoe_Ports() {
		return (EAttribute) poeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getSntp() {
		return sntpEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSntp_Enabled() {
		return (EAttribute) sntpEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSntp_PollingInterval() {
		return (EAttribute) sntpEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSntp_ServerAddress1() {
		return (EAttribute) sntpEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSntp_ServerAddress2() {
		return (EAttribute) sntpEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSntp_ServerAddress3() {
		return (EAttribute) sntpEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getSystemBasic() {
		return systemBasicEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemBasic_SystemName() {
		return (EAttribute) systemBasicEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemBasic_Location() {
		return (EAttribute) systemBasicEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemBasic_Contact() {
		return (EAttribute) systemBasicEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getSystemResource() {
		return systemResourceEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemResource_CpuRisingThreshold() {
		return (EAttribute) systemResourceEClass.getEStructuralFeatures().get(
				0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemResource_CpuFallingThreshold() {
		return (EAttribute) systemResourceEClass.getEStructuralFeatures().get(
				1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemResource_MemoryRisingThreshold() {
		return (EAttribute) systemResourceEClass.getEStructuralFeatures().get(
				2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemResource_MemoryFallingThreshold() {
		return (EAttribute) systemResourceEClass.getEStructuralFeatures().get(
				3);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getSystemLogs() {
		return systemLogsEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemLogs_SysLogEnabled() {
		return (EAttribute) systemLogsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemLogs_FlashLevel() {
		return (EAttribute) systemLogsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemLogs_RamLevel() {
		return (EAttribute) systemLogsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemLogs_RemoteLogEnabled() {
		return (EAttribute) systemLogsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemLogs_LoggingFacility() {
		return (EAttribute) systemLogsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemLogs_LoggingTrap() {
		return (EAttribute) systemLogsEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemLogs_IpAddress() {
		return (EAttribute) systemLogsEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemLogs_Port() {
		return (EAttribute) systemLogsEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSystemLogs_IpType() {
		return (EAttribute) systemLogsEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getHttpMgmt() {
		return httpMgmtEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getHttpMgmt_HttpPort() {
		return (EAttribute) httpMgmtEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getHttpMgmt_HttpEnabled() {
		return (EAttribute) httpMgmtEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getSmtpConf() {
		return smtpConfEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSmtpConf_AdminEnabled() {
		return (EAttribute) smtpConfEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSmtpConf_EmailAddress() {
		return (EAttribute) smtpConfEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSmtpConf_Severity() {
		return (EAttribute) smtpConfEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSmtpConf_SmtpServer() {
		return (EAttribute) smtpConfEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getSmtpConf_EmailDestAddress() {
		return (EAttribute) smtpConfEClass.getEStructuralFeatures().get(4);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getIGMPConf() {
		return igmpConfEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_IgmpEnabled() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_ProxyReportEnabled() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_TcnFloodEnabled() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_TcnQuerySolicitEnabled() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_RouterAlertEnabled() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_UnregDataFloodingEnabled() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_FowardPriorityEnabled() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_FowardPriority() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_VersionExclusiveEnabled() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_ReportInterval() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_ExpireTime() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_Version() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPConf_QuerierEnabled() {
		return (EAttribute) igmpConfEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getIGMPImmediateLeaveConf() {
		return igmpImmediateLeaveConfEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPImmediateLeaveConf_VlanId() {
		return (EAttribute) igmpImmediateLeaveConfEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPImmediateLeaveConf_ImmediateLeaveEnabled() {
		return (EAttribute) igmpImmediateLeaveConfEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getStaticMulticastRouterPortConf() {
		return staticMulticastRouterPortConfEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getStaticMulticastRouterPortConf_VlanId() {
		return (EAttribute) staticMulticastRouterPortConfEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getStaticMulticastRouterPortConf_Port() {
		return (EAttribute) staticMulticastRouterPortConfEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getStaticMulticastRouterPortConf_PortList() {
		return (EAttribute) staticMulticastRouterPortConfEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getIGMPMulticastGroupTable() {
		return igmpMulticastGroupTableEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPMulticastGroupTable_VlanId() {
		return (EAttribute) igmpMulticastGroupTableEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPMulticastGroupTable_MulticastIp() {
		return (EAttribute) igmpMulticastGroupTableEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPMulticastGroupTable_Port() {
		return (EAttribute) igmpMulticastGroupTableEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EClass
	 * @generated
	 */
	public EClass getIGMPFilter() {
		return igmpFilterEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPFilter_FilterEnabled() {
		return (EAttribute) igmpFilterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPFilter_ProfileId() {
		return (EAttribute) igmpFilterEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPFilter_AccessMode() {
		return (EAttribute) igmpFilterEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPFilter_StartIp() {
		return (EAttribute) igmpFilterEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPFilter_EndIp() {
		return (EAttribute) igmpFilterEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPFilter_Port() {
		return (EAttribute) igmpFilterEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPFilter_ExistProfileId() {
		return (EAttribute) igmpFilterEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPFilter_MultiGroup() {
		return (EAttribute) igmpFilterEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the EAttribute
	 * @generated
	 */
	public EAttribute getIGMPFilter_ActionMode() {
		return (EAttribute) igmpFilterEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model
	 * @generated
	 */
	public FunctionFactory getFunctionFactory() {
		return (FunctionFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * <!-- begin-user-doc --> This method is guarded to have no effect on
	 * any invocation but its first. <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		poeEClass = createEClass(0);
		createEAttribute(poeEClass, 3);
		createEAttribute(poeEClass, 4);

		sntpEClass = createEClass(1);
		createEAttribute(sntpEClass, 3);
		createEAttribute(sntpEClass, 4);
		createEAttribute(sntpEClass, 5);
		createEAttribute(sntpEClass, 6);
		createEAttribute(sntpEClass, 7);

		systemBasicEClass = createEClass(2);
		createEAttribute(systemBasicEClass, 3);
		createEAttribute(systemBasicEClass, 4);
		createEAttribute(systemBasicEClass, 5);

		systemResourceEClass = createEClass(3);
		createEAttribute(systemResourceEClass,
				3);
		createEAttribute(systemResourceEClass,
				4);
		createEAttribute(systemResourceEClass,
				5);
		createEAttribute(systemResourceEClass,
				6);

		systemLogsEClass = createEClass(4);
		createEAttribute(systemLogsEClass, 3);
		createEAttribute(systemLogsEClass, 4);
		createEAttribute(systemLogsEClass, 5);
		createEAttribute(systemLogsEClass, 6);
		createEAttribute(systemLogsEClass, 7);
		createEAttribute(systemLogsEClass, 8);
		createEAttribute(systemLogsEClass, 9);
		createEAttribute(systemLogsEClass, 10);
		createEAttribute(systemLogsEClass, 11);

		httpMgmtEClass = createEClass(5);
		createEAttribute(httpMgmtEClass, 3);
		createEAttribute(httpMgmtEClass, 4);

		smtpConfEClass = createEClass(6);
		createEAttribute(smtpConfEClass, 3);
		createEAttribute(smtpConfEClass, 4);
		createEAttribute(smtpConfEClass, 5);
		createEAttribute(smtpConfEClass, 6);
		createEAttribute(smtpConfEClass, 7);

		igmpConfEClass = createEClass(7);
		createEAttribute(igmpConfEClass, 3);
		createEAttribute(igmpConfEClass, 4);
		createEAttribute(igmpConfEClass, 5);
		createEAttribute(igmpConfEClass, 6);
		createEAttribute(igmpConfEClass, 7);
		createEAttribute(igmpConfEClass,
				8);
		createEAttribute(igmpConfEClass, 9);
		createEAttribute(igmpConfEClass, 10);
		createEAttribute(igmpConfEClass,
				11);
		createEAttribute(igmpConfEClass, 12);
		createEAttribute(igmpConfEClass, 13);
		createEAttribute(igmpConfEClass, 14);
		createEAttribute(igmpConfEClass, 15);

		igmpImmediateLeaveConfEClass = createEClass(8);
		createEAttribute(igmpImmediateLeaveConfEClass,
				3);
		createEAttribute(igmpImmediateLeaveConfEClass,
				4);

		staticMulticastRouterPortConfEClass = createEClass(9);
		createEAttribute(staticMulticastRouterPortConfEClass,
				3);
		createEAttribute(staticMulticastRouterPortConfEClass,
				4);
		createEAttribute(staticMulticastRouterPortConfEClass,
				5);

		igmpMulticastGroupTableEClass = createEClass(10);
		createEAttribute(igmpMulticastGroupTableEClass,
				3);
		createEAttribute(igmpMulticastGroupTableEClass,
				4);
		createEAttribute(igmpMulticastGroupTableEClass,
				5);

		igmpFilterEClass = createEClass(11);
		createEAttribute(igmpFilterEClass, 3);
		createEAttribute(igmpFilterEClass, 4);
		createEAttribute(igmpFilterEClass, 5);
		createEAttribute(igmpFilterEClass, 6);
		createEAttribute(igmpFilterEClass, 7);
		createEAttribute(igmpFilterEClass, 8);
		createEAttribute(igmpFilterEClass, 9);
		createEAttribute(igmpFilterEClass, 10);
		createEAttribute(igmpFilterEClass, 11);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * <!-- begin-user-doc --> This method is guarded to have no effect on
	 * any invocation but its first. <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("function");
		setNsPrefix("function");
		setNsURI("edge-core.com/ecview/pro/function");

		// Obtain other dependent packages
		FragmentPackage theFragmentPackage = (FragmentPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://edge-core.com/ecview/pro/fragment");

		// Add supertypes to classes
		poeEClass.getESuperTypes().add(theFragmentPackage.getValueModel());
		sntpEClass.getESuperTypes().add(theFragmentPackage.getValueModel());
		systemBasicEClass.getESuperTypes().add(
				theFragmentPackage.getValueModel());
		systemResourceEClass.getESuperTypes().add(
				theFragmentPackage.getValueModel());
		systemLogsEClass.getESuperTypes().add(
				theFragmentPackage.getValueModel());
		httpMgmtEClass.getESuperTypes().add(theFragmentPackage.getValueModel());
		smtpConfEClass.getESuperTypes().add(theFragmentPackage.getValueModel());
		igmpConfEClass.getESuperTypes()
				.add(theFragmentPackage.getValueModel());
		igmpImmediateLeaveConfEClass.getESuperTypes()
				.add(theFragmentPackage.getValueModel());
		staticMulticastRouterPortConfEClass.getESuperTypes()
		.add(theFragmentPackage.getValueModel());
		igmpMulticastGroupTableEClass.getESuperTypes()
				.add(theFragmentPackage.getValueModel());
		igmpFilterEClass.getESuperTypes()
				.add(theFragmentPackage.getValueModel());

		// Initialize classes and features; add operations and parameters
		initEClass(poeEClass, Poe.class, "Poe", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPoe_Enabled(), ecorePackage.getEBoolean(), "enabled",
				null, 0, 1, Poe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPoe_Ports(), ecorePackage.getEString(), "ports",
				null, 0, 1, Poe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sntpEClass, Sntp.class, "Sntp", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSntp_Enabled(), ecorePackage.getEBoolean(),
				"Enabled", null, 0, 1, Sntp.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntp_PollingInterval(), ecorePackage.getEInt(),
				"pollingInterval", null, 0, 1, Sntp.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntp_ServerAddress1(), ecorePackage.getEString(),
				"serverAddress1", null, 0, 1, Sntp.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntp_ServerAddress2(), ecorePackage.getEString(),
				"serverAddress2", null, 0, 1, Sntp.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntp_ServerAddress3(), ecorePackage.getEString(),
				"serverAddress3", null, 0, 1, Sntp.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(systemBasicEClass, SystemBasic.class, "SystemBasic",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSystemBasic_SystemName(), ecorePackage.getEString(),
				"systemName", null, 0, 1, SystemBasic.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemBasic_Location(), ecorePackage.getEString(),
				"location", null, 0, 1, SystemBasic.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemBasic_Contact(), ecorePackage.getEString(),
				"contact", null, 0, 1, SystemBasic.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(systemResourceEClass, SystemResource.class,
				"SystemResource", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSystemResource_CpuRisingThreshold(),
				ecorePackage.getEInt(), "cpuRisingThreshold", null, 0, 1,
				SystemResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemResource_CpuFallingThreshold(),
				ecorePackage.getEInt(), "cpuFallingThreshold", null, 0, 1,
				SystemResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemResource_MemoryRisingThreshold(),
				ecorePackage.getEInt(), "memoryRisingThreshold", null, 0, 1,
				SystemResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemResource_MemoryFallingThreshold(),
				ecorePackage.getEInt(), "memoryFallingThreshold", null, 0, 1,
				SystemResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(systemLogsEClass, SystemLogs.class, "SystemLogs",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSystemLogs_SysLogEnabled(),
				ecorePackage.getEBoolean(), "sysLogEnabled", null, 0, 1,
				SystemLogs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemLogs_FlashLevel(), ecorePackage.getEInt(),
				"flashLevel", null, 0, 1, SystemLogs.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemLogs_RamLevel(), ecorePackage.getEInt(),
				"ramLevel", null, 0, 1, SystemLogs.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemLogs_RemoteLogEnabled(),
				ecorePackage.getEBoolean(), "remoteLogEnabled", null, 0, 1,
				SystemLogs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemLogs_LoggingFacility(), ecorePackage.getEInt(),
				"loggingFacility", null, 0, 1, SystemLogs.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemLogs_LoggingTrap(), ecorePackage.getEInt(),
				"loggingTrap", null, 0, 1, SystemLogs.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemLogs_IpAddress(), ecorePackage.getEString(),
				"ipAddress", null, 0, 1, SystemLogs.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemLogs_Port(), ecorePackage.getEString(), "port",
				null, 0, 1, SystemLogs.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSystemLogs_IpType(), ecorePackage.getEString(),
				"ipType", null, 0, 1, SystemLogs.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		
		initEClass(httpMgmtEClass, HttpMgmt.class, "HttpMgmt", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHttpMgmt_HttpPort(), ecorePackage.getEInt(),
				"httpPort", null, 0, 1, HttpMgmt.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getHttpMgmt_HttpEnabled(), ecorePackage.getEBoolean(),
				"httpEnabled", null, 0, 1, HttpMgmt.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(smtpConfEClass, SmtpConf.class, "SmtpConf", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSmtpConf_AdminEnabled(), ecorePackage.getEBoolean(),
				"adminEnabled", null, 0, 1, SmtpConf.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSmtpConf_EmailAddress(), ecorePackage.getEString(), "emailAddress",
				null, 0, 1, SmtpConf.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSmtpConf_Severity(), ecorePackage.getEInt(), "severity",
				null, 0, 1, SmtpConf.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSmtpConf_SmtpServer(), ecorePackage.getEString(), "smtpServer",
				null, 0, 1, SmtpConf.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSmtpConf_EmailDestAddress(), ecorePackage.getEString(), "emailDestAddress",
				null, 0, 1, SmtpConf.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(igmpConfEClass, IGMPConf.class, "IGMPConf", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIGMPConf_IgmpEnabled(), ecorePackage.getEBoolean(),
				"igmpEnabled", null, 0, 1, IGMPConf.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_ProxyReportEnabled(),
				ecorePackage.getEBoolean(), "proxyReportEnabled", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_TcnFloodEnabled(),
				ecorePackage.getEBoolean(), "tcnFloodEnabled", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_TcnQuerySolicitEnabled(),
				ecorePackage.getEBoolean(), "tcnQuerySolicitEnabled", null, 0,
				1, IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_RouterAlertEnabled(),
				ecorePackage.getEBoolean(), "routerAlertEnabled", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_UnregDataFloodingEnabled(),
				ecorePackage.getEBoolean(), "unregDataFloodingEnabled", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_FowardPriorityEnabled(),
				ecorePackage.getEBoolean(), "fowardPriorityEnabled", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_FowardPriority(),
				ecorePackage.getEInt(), "fowardPriority", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_VersionExclusiveEnabled(),
				ecorePackage.getEBoolean(), "versionExclusiveEnabled", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_ReportInterval(),
				ecorePackage.getEInt(), "reportInterval", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_ExpireTime(),
				ecorePackage.getEInt(), "expireTime", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_Version(),
				ecorePackage.getEInt(), "version", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPConf_QuerierEnabled(),
				ecorePackage.getEBoolean(), "querierEnabled", null, 0, 1,
				IGMPConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(igmpImmediateLeaveConfEClass, IGMPImmediateLeaveConf.class,
				"IGMPImmediateLeaveConf", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIGMPImmediateLeaveConf_VlanId(),
				ecorePackage.getEInt(), "vlanId", null, 0, 1,
				IGMPImmediateLeaveConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPImmediateLeaveConf_ImmediateLeaveEnabled(),
				ecorePackage.getEBoolean(), "immediateLeaveEnabled", null, 0, 1,
				IGMPImmediateLeaveConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(staticMulticastRouterPortConfEClass, StaticMulticastRouterPortConf.class, "StaticMulticastRouterPortConf",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStaticMulticastRouterPortConf_VlanId(),
				ecorePackage.getEInt(), "vlanId", null, 0, 1,
				StaticMulticastRouterPortConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStaticMulticastRouterPortConf_Port(),
				ecorePackage.getEInt(), "port", null, 0, 1,
				StaticMulticastRouterPortConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStaticMulticastRouterPortConf_PortList(),
				ecorePackage.getEString(), "portList", null, 0, 1,
				StaticMulticastRouterPortConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(igmpMulticastGroupTableEClass, IGMPMulticastGroupTable.class,
				"IGMPMulticastGroupTable", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIGMPMulticastGroupTable_VlanId(),
				ecorePackage.getEString(), "vlanId", null, 0, 1,
				IGMPMulticastGroupTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPMulticastGroupTable_MulticastIp(),
				ecorePackage.getEString(), "multicastIp", null, 0, 1,
				IGMPMulticastGroupTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPMulticastGroupTable_Port(),
				ecorePackage.getEString(), "port", null, 0, 1,
				IGMPMulticastGroupTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(igmpFilterEClass, IGMPFilter.class,
				"IGMPFilter", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIGMPFilter_FilterEnabled(),
				ecorePackage.getEBoolean(), "filterEnabled", null, 0, 1,
				IGMPFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPFilter_ProfileId(),
				ecorePackage.getEString(), "profileId", null, 0, 1,
				IGMPFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPFilter_AccessMode(),
				ecorePackage.getEString(), "accessMode", null, 0, 1,
				IGMPFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPFilter_StartIp(),
				ecorePackage.getEString(), "startIp", null, 0, 1,
				IGMPFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPFilter_EndIp(),
				ecorePackage.getEString(), "endIp", null, 0, 1,
				IGMPFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPFilter_Port(),
				ecorePackage.getEString(), "port", null, 0, 1,
				IGMPFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPFilter_ExistProfileId(),
				ecorePackage.getEString(), "existProfileId", null, 0, 1,
				IGMPFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPFilter_MultiGroup(),
				ecorePackage.getEString(), "multiGroup", null, 0, 1,
				IGMPFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIGMPFilter_ActionMode(),
				ecorePackage.getEString(), "actionMode", null, 0, 1,
				IGMPFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		
		
		// Create resource
		createResource("edge-core.com/ecview/pro/function");
	}

} // FunctionPackageImpl
