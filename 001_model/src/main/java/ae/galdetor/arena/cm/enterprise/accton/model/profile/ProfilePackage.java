package ae.galdetor.arena.cm.enterprise.accton.model.profile;

import ae.galdetor.arena.cm.enterprise.accton.model.profile.impl.ProfilePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the profile model: one getter for each class, feature and data type,
 * as built by {@link ProfilePackageImpl}.
 *
 * @see ProfileFactory
 */
public interface ProfilePackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "profile";

	/**
	 * The package namespace URI, the key the package is registered under.
	 */
	String eNS_URI = "http://galdetor.ae/arena/profile";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "profile";

	/**
	 * The singleton instance of the package, built and registered on first use.
	 */
	ProfilePackage eINSTANCE = ProfilePackageImpl.init();

	EClass getRateLimitProfile();
	EAttribute getRateLimitProfile_InputLimit();
	EAttribute getRateLimitProfile_OutputLimit();
	EReference getRateLimitProfile_VlanConfigs();
	EReference getRateLimitProfile_PriorityConfigs();
	EReference getRateLimitProfile_VlanPriorityConfigs();
	EAttribute getRateLimitProfile_SnmpTrapUp();
	EAttribute getRateLimitProfile_SnmpTrapDown();
	EAttribute getRateLimitProfile_InputRateEnabled();
	EAttribute getRateLimitProfile_OutputRateEnabled();
	EAttribute getRateLimitProfile_SnmpTrapEnabled();

	EClass getAbstractProfile();
	EAttribute getAbstractProfile_Name();
	EAttribute getAbstractProfile_Description();
	EAttribute getAbstractProfile_DeviceIPs();

	EClass getAlarmProfile();
	EAttribute getAlarmProfile_ThreshES();
	EAttribute getAlarmProfile_ThreshSES();
	EAttribute getAlarmProfile_ThreshLOSS();
	EAttribute getAlarmProfile_ThreshLOLS();
	EAttribute getAlarmProfile_ThreshUAS();
	EAttribute getAlarmProfile_ThreshLOF();
	EAttribute getAlarmProfile_ThreshFLPR();
	EAttribute getAlarmProfile_ThreshFES();
	EAttribute getAlarmProfile_ThreshFSES();
	EAttribute getAlarmProfile_ThreshFUAS();
	EAttribute getAlarmProfile_ThreshCodeviolation();
	EAttribute getAlarmProfile_ThreshCodeviolationFE();

	EClass getRateLimitVLANConfig();
	EAttribute getRateLimitVLANConfig_VLANID();
	EAttribute getRateLimitVLANConfig_Rate();

	EClass getRateLimitPriorityConfig();
	EAttribute getRateLimitPriorityConfig_PriorityID();
	EAttribute getRateLimitPriorityConfig_Rate();

	EClass getRateLimitVLANPriorityConfig();
	EAttribute getRateLimitVLANPriorityConfig_VLANID();
	EAttribute getRateLimitVLANPriorityConfig_PriorityID();
	EAttribute getRateLimitVLANPriorityConfig_Rate();

	ProfileFactory getProfileFactory();
}
