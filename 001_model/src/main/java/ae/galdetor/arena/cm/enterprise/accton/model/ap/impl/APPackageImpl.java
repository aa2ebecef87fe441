/*
 * Builds and registers the Ecore metadata for the "ap" model: six EClasses, each extending the
 * fragment package's ValueModel, plus their single-valued attributes. Control enters through
 * init(), which reuses or creates the package instance, then runs createPackageContents (allocates
 * classes and attribute objects by ID) and initializePackageContents (names, types, supertypes,
 * multiplicities) in that order, and finally freezes it. Every accessor reads one of the EClass
 * fields and indexes into that class's own feature list, so the indices must follow the creation
 * order in createPackageContents. Boolean flags make repeated calls to init and to both build
 * steps return early instead of building again.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.ap.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.ap.APFactory;
import ae.galdetor.arena.cm.enterprise.accton.model.ap.APPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.ap.EAP85XXIpConf;
import ae.galdetor.arena.cm.enterprise.accton.model.ap.EAP85XXRadio;
import ae.galdetor.arena.cm.enterprise.accton.model.ap.EAP85XXVAP;
import ae.galdetor.arena.cm.enterprise.accton.model.ap.PolicyConf;
import ae.galdetor.arena.cm.enterprise.accton.model.ap.RadiusServer;
import ae.galdetor.arena.cm.enterprise.accton.model.ap.VlanConf;

import com.galretra.ecview.pro.fragment.FragmentPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Implements APPackage on top of EMF's EPackageImpl. Callers obtain the instance through init(),
 * because the constructor is private, and the class and attribute metadata exist only after init
 * has run both build steps.
 */
public class APPackageImpl extends EPackageImpl implements APPackage {

	/**
	 * Stays null until createPackageContents runs; every RadiusServer accessor dereferences it, so
	 * calling them before init throws a NullPointerException. The five EClass fields below follow
	 * the same rule.
	 */
	private EClass radiusServerEClass = null;
	private EClass eap85XXRadioEClass = null;
	private EClass vlanConfEClass = null;
	private EClass eap85XXIpConfEClass = null;
	private EClass eap85XXVAPEClass = null;
	/**
	 * PolicyConf is created with no attributes of its own, so it has a class accessor but no
	 * attribute accessors.
	 */
	private EClass policyConfEClass = null;

	/**
	 * Private, so instances come only from init. The URI passed here is the same key init looks up
	 * in the package registry, so changing one string means changing the others to match.
	 */
	private APPackageImpl() {
		super("edge-core.com/ecview/pro/ap", APFactory.eINSTANCE);
	}

	/**
	 * Static and shared by every caller. It is set before the build steps run, so a call to init
	 * that arrives while the build is still in progress returns the registered instance instead of
	 * constructing a second package.
	 */
	private static boolean isInited = false;

	public static APPackage init() {
		// Fast path after the first run: it returns whatever the registry holds under the package
		// URI and casts it to APPackage.
		if (isInited)
			return (APPackage) EPackage.Registry.INSTANCE
					.getEPackage("edge-core.com/ecview/pro/ap");

		// Reuses an APPackageImpl already registered under the URI, otherwise constructs a new
		// one. If the registry holds some other EPackage type under that key, the instanceof test
		// fails and a fresh instance is built.
		APPackageImpl theAPPackage = (APPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("edge-core.com/ecview/pro/ap") instanceof APPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("edge-core.com/ecview/pro/ap")
				: new APPackageImpl());

		// Set before the build steps rather than after them, so re-entrant calls take the early
		// return above and do not recurse into building.
		isInited = true;

		// Touching FragmentPackage.eINSTANCE forces that package to initialize first.
		// initializePackageContents depends on this, because it fetches the fragment package from
		// the registry and reads its ValueModel class to use as the supertype.
		FragmentPackage.eINSTANCE.eClass();

		// The first step must come first: it fills the EClass fields and attribute lists that the
		// accessors and the next step read.
		theAPPackage.createPackageContents();

		// Reversing these two calls would make the supertype and initEAttribute calls dereference
		// null EClass fields, or index into empty feature lists.
		theAPPackage.initializePackageContents();

		// Runs only after both build steps, so the package is marked frozen only once its contents
		// are complete.
		theAPPackage.freeze();

		return theAPPackage;
	}

	/**
	 * Returns the RadiusServer class object built in createPackageContents, or null if init has
	 * not run yet.
	 */
	@Override
	public EClass getRadiusServer() {
		return radiusServerEClass;
	}

	@Override
	public EAttribute getRadiusServer_AdminStatus() {
		// getEStructuralFeatures holds only the class's own features, not the inherited ones, so
		// list index 0 is the attribute created with feature ID 3. In general, index equals
		// feature ID minus 3, for example adminStatus 3 to 0 and timeout 8 to 5.
		return (EAttribute) radiusServerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRadiusServer_ServerType() {
		return (EAttribute) radiusServerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRadiusServer_ServerIpAddress() {
		return (EAttribute) radiusServerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRadiusServer_ServerPort() {
		return (EAttribute) radiusServerEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getRadiusServer_SharedKey() {
		// Index 4 corresponds to feature ID 7, the fifth of the six RadiusServer attributes, which
		// is typed as EString in initializePackageContents.
		return (EAttribute) radiusServerEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getRadiusServer_Timeout() {
		return (EAttribute) radiusServerEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getEAP85XXRadio() {
		return eap85XXRadioEClass;
	}

	@Override
	public EAttribute getEAP85XXRadio_AggregateMACProtocolDataUnitAdminStatus() {
		// Index 0 here is the Radio attribute created with feature ID 3; the Radio accessors run
		// from index 0 through 16.
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEAP85XXRadio_AggregateMACServiceDataUnitAdminStatus() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getEAP85XXRadio_AMPDULengthLimit() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getEAP85XXRadio_AMSDULengthLimit() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getEAP85XXRadio_AutoChannelAdminStatus() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getEAP85XXRadio_BeaconInterval() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getEAP85XXRadio_Channel() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getEAP85XXRadio_DataBeaconRate() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getEAP85XXRadio_FragmentLength() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getEAP85XXRadio_HighThroughputMode() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getEAP85XXRadio_InterfaceMode() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getEAP85XXRadio_Mode() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getEAP85XXRadio_PreambleLength() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getEAP85XXRadio_ProtectionMode() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getEAP85XXRadio_RTSThreshold() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getEAP85XXRadio_ShortGuardIntervalAdminStatus() {
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getEAP85XXRadio_TransmitPower() {
		// Index 16 is the last Radio attribute, created with feature ID 19; inserting a new
		// createEAttribute call before it would shift this index and every index after the
		// insertion point.
		return (EAttribute) eap85XXRadioEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EClass getVlanConf() {
		return vlanConfEClass;
	}

	@Override
	public EAttribute getVlanConf_Enabled() {
		// Typed EIntegerObject in initializePackageContents, so callers get an Integer. The VAP
		// attribute with the same name "enabled" is a Boolean instead.
		return (EAttribute) vlanConfEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getVlanConf_NativeVlan() {
		return (EAttribute) vlanConfEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getEAP85XXIpConf() {
		return eap85XXIpConfEClass;
	}

	@Override
	public EAttribute getEAP85XXIpConf_StartIp() {
		return (EAttribute) eap85XXIpConfEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEAP85XXIpConf_Subnetmask() {
		return (EAttribute) eap85XXIpConfEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getEAP85XXIpConf_Getway() {
		return (EAttribute) eap85XXIpConfEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getEAP85XXIpConf_Dns1() {
		return (EAttribute) eap85XXIpConfEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getEAP85XXIpConf_Dns2() {
		return (EAttribute) eap85XXIpConfEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getEAP85XXIpConf_DhacpEnabled() {
		// This is the only attribute in the package with the primitive EBoolean type, so its value
		// cannot be null and defaults to false, unlike the nullable Boolean attributes elsewhere.
		return (EAttribute) eap85XXIpConfEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getEAP85XXIpConf_IpStep() {
		// Index 6 is the last IpConf attribute, created with feature ID 9.
		return (EAttribute) eap85XXIpConfEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getEAP85XXVAP() {
		return eap85XXVAPEClass;
	}

	@Override
	public EAttribute getEAP85XXVAP_VapIndex() {
		// Index 0 of the VAP class's own features, created with feature ID 3; the VAP accessors
		// span indices 0 to 17.
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEAP85XXVAP_Enabled() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getEAP85XXVAP_ClosedSystem() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getEAP85XXVAP_AssociationTimeout() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getEAP85XXVAP_AuthenticationTimeout() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getEAP85XXVAP_SSID() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getEAP85XXVAP_WirelessModel() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getEAP85XXVAP_DefaultVlanId() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getEAP85XXVAP_Dhcp() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getEAP85XXVAP_AssociationMode() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getEAP85XXVAP_WepKeyIndex() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getEAP85XXVAP_PreSharedKeyType() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getEAP85XXVAP_WepKeyLength() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getEAP85XXVAP_PreSharedKeyValue() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getEAP85XXVAP_PreSharedKeyEnabled() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getEAP85XXVAP_EncryptionMethod() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getEAP85XXVAP_Dot1xEnabled() {
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getEAP85XXVAP_Dot1xReauthTimeout() {
		// Index 17 is the last of the eighteen VAP attributes, created with feature ID 20.
		return (EAttribute) eap85XXVAPEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EClass getPolicyConf() {
		// PolicyConf gets no createEAttribute calls, so its own feature list is empty and it
		// carries only what it inherits from ValueModel.
		return policyConfEClass;
	}

	@Override
	public APFactory getAPFactory() {
		// The factory handed to the constructor is stored by EPackageImpl and returned by
		// getEFactoryInstance, so this cast relies on that factory being an APFactory.
		return (APFactory) getEFactoryInstance();
	}

	/**
	 * An instance flag, separate from the static isInited, that makes a second call to
	 * createPackageContents return without allocating duplicate classes.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates each EClass with its classifier ID (0 to 5), then its attributes with consecutive
	 * feature IDs. The call order here fixes the positions that every attribute accessor indexes
	 * into, and it must match the order of the initEAttribute calls below.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Feature IDs start at 3; the lower IDs belong to the inherited supertype features.
		radiusServerEClass = createEClass(0);
		// Six RadiusServer attributes, IDs 3 to 8, in the order adminStatus, serverType,
		// serverIpAddress, serverPort, sharedKey, timeout.
		createEAttribute(radiusServerEClass, 3);
		createEAttribute(radiusServerEClass, 4);
		createEAttribute(radiusServerEClass, 5);
		createEAttribute(radiusServerEClass, 6);
		createEAttribute(radiusServerEClass, 7);
		createEAttribute(radiusServerEClass, 8);

		// Seventeen Radio attributes with IDs 3 to 19; the accessor index for each is its ID minus
		// 3, so channel is ID 9 at index 6.
		eap85XXRadioEClass = createEClass(1);
		createEAttribute(eap85XXRadioEClass, 3);
		createEAttribute(eap85XXRadioEClass, 4);
		createEAttribute(eap85XXRadioEClass, 5);
		createEAttribute(eap85XXRadioEClass, 6);
		createEAttribute(eap85XXRadioEClass, 7);
		createEAttribute(eap85XXRadioEClass, 8);
		createEAttribute(eap85XXRadioEClass, 9);
		createEAttribute(eap85XXRadioEClass, 10);
		createEAttribute(eap85XXRadioEClass, 11);
		createEAttribute(eap85XXRadioEClass, 12);
		createEAttribute(eap85XXRadioEClass, 13);
		createEAttribute(eap85XXRadioEClass, 14);
		createEAttribute(eap85XXRadioEClass, 15);
		createEAttribute(eap85XXRadioEClass, 16);
		createEAttribute(eap85XXRadioEClass, 17);
		createEAttribute(eap85XXRadioEClass, 18);
		createEAttribute(eap85XXRadioEClass, 19);

		// Two VlanConf attributes with IDs 3 and 4, read by the accessors at indices 0 and 1.
		vlanConfEClass = createEClass(2);
		createEAttribute(vlanConfEClass, 3);
		createEAttribute(vlanConfEClass, 4);

		// Seven IpConf attributes with IDs 3 to 9, from startIp through ipStep.
		eap85XXIpConfEClass = createEClass(3);
		createEAttribute(eap85XXIpConfEClass, 3);
		createEAttribute(eap85XXIpConfEClass, 4);
		createEAttribute(eap85XXIpConfEClass, 5);
		createEAttribute(eap85XXIpConfEClass, 6);
		createEAttribute(eap85XXIpConfEClass, 7);
		createEAttribute(eap85XXIpConfEClass, 8);
		createEAttribute(eap85XXIpConfEClass, 9);

		// Eighteen VAP attributes with IDs 3 to 20, the largest class in the package; SSID, for
		// example, is ID 8 and accessor index 5.
		eap85XXVAPEClass = createEClass(4);
		createEAttribute(eap85XXVAPEClass, 3);
		createEAttribute(eap85XXVAPEClass, 4);
		createEAttribute(eap85XXVAPEClass, 5);
		createEAttribute(eap85XXVAPEClass, 6);
		createEAttribute(eap85XXVAPEClass, 7);
		createEAttribute(eap85XXVAPEClass, 8);
		createEAttribute(eap85XXVAPEClass, 9);
		createEAttribute(eap85XXVAPEClass, 10);
		createEAttribute(eap85XXVAPEClass, 11);
		createEAttribute(eap85XXVAPEClass, 12);
		createEAttribute(eap85XXVAPEClass, 13);
		createEAttribute(eap85XXVAPEClass, 14);
		createEAttribute(eap85XXVAPEClass, 15);
		createEAttribute(eap85XXVAPEClass, 16);
		createEAttribute(eap85XXVAPEClass, 17);
		createEAttribute(eap85XXVAPEClass, 18);
		createEAttribute(eap85XXVAPEClass, 19);
		createEAttribute(eap85XXVAPEClass, 20);

		// Created with classifier ID 5 and no attributes, so it gets no feature IDs of its own.
		policyConfEClass = createEClass(5);
	}

	/**
	 * Guards initializePackageContents against repeated calls, the same way isCreated guards
	 * creation.
	 */
	private boolean isInitialized = false;

	/**
	 * Must run after createPackageContents: it reads the EClass fields and calls the attribute
	 * accessors, which index into lists filled by that step.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// The nsURI set here matches the constructor argument and the registry key used in init,
		// so lookups by that key find this package.
		setName("ap");
		setNsPrefix("ap");
		setNsURI("edge-core.com/ecview/pro/ap");

		// Fetches the fragment package by its own URI; the cast and the supertype calls below rely
		// on this lookup returning the package that was forced to initialize in init.
		FragmentPackage theFragmentPackage = (FragmentPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://edge-core.com/ecview/pro/fragment");

		// Each of the six classes extends ValueModel, which is where the three feature IDs below 3
		// come from.
		radiusServerEClass.getESuperTypes().add(
				theFragmentPackage.getValueModel());
		eap85XXRadioEClass.getESuperTypes().add(
				theFragmentPackage.getValueModel());
		vlanConfEClass
				.getESuperTypes().add(theFragmentPackage.getValueModel());
		eap85XXIpConfEClass.getESuperTypes().add(
				theFragmentPackage.getValueModel());
		eap85XXVAPEClass.getESuperTypes().add(
				theFragmentPackage.getValueModel());
		policyConfEClass.getESuperTypes().add(
				theFragmentPackage.getValueModel());

		// Caches each attribute and each Ecore data type in a local before the initEAttribute
		// calls. ecorePackage is a field inherited from EPackageImpl that points at Ecore's own
		// package.
		EAttribute radiusServer_AdminStatus = getRadiusServer_AdminStatus();
		// EIntegerObject maps to java.lang.Integer and EBooleanObject to java.lang.Boolean, so
		// attributes of these types can hold null, unlike the primitive EBoolean used once below.
		EDataType theEcorePackage_EIntegerObject = ecorePackage
				.getEIntegerObject();
		EAttribute radiusServer_ServerType = getRadiusServer_ServerType();
		EAttribute radiusServer_ServerIpAddress = getRadiusServer_ServerIpAddress();
		EDataType theEcorePackage_EString = ecorePackage.getEString();
		EAttribute radiusServer_ServerPort = getRadiusServer_ServerPort();
		EAttribute radiusServer_SharedKey = getRadiusServer_SharedKey();
		EAttribute radiusServer_Timeout = getRadiusServer_Timeout();
		EAttribute eap85XXRadio_AggregateMACProtocolDataUnitAdminStatus = getEAP85XXRadio_AggregateMACProtocolDataUnitAdminStatus();
		EDataType theEcorePackage_EBooleanObject = ecorePackage
				.getEBooleanObject();
		EAttribute eap85XXRadio_AggregateMACServiceDataUnitAdminStatus = getEAP85XXRadio_AggregateMACServiceDataUnitAdminStatus();
		EAttribute eap85XXRadio_AMPDULengthLimit = getEAP85XXRadio_AMPDULengthLimit();
		EAttribute eap85XXRadio_AMSDULengthLimit = getEAP85XXRadio_AMSDULengthLimit();
		EAttribute eap85XXRadio_AutoChannelAdminStatus = getEAP85XXRadio_AutoChannelAdminStatus();
		EAttribute eap85XXRadio_BeaconInterval = getEAP85XXRadio_BeaconInterval();
		EAttribute eap85XXRadio_Channel = getEAP85XXRadio_Channel();
		EAttribute eap85XXRadio_DataBeaconRate = getEAP85XXRadio_DataBeaconRate();
		EAttribute eap85XXRadio_FragmentLength = getEAP85XXRadio_FragmentLength();
		EAttribute eap85XXRadio_HighThroughputMode = getEAP85XXRadio_HighThroughputMode();
		EAttribute eap85XXRadio_InterfaceMode = getEAP85XXRadio_InterfaceMode();
		EAttribute eap85XXRadio_Mode = getEAP85XXRadio_Mode();
		EAttribute eap85XXRadio_PreambleLength = getEAP85XXRadio_PreambleLength();
		EAttribute eap85XXRadio_ProtectionMode = getEAP85XXRadio_ProtectionMode();
		EAttribute eap85XXRadio_RTSThreshold = getEAP85XXRadio_RTSThreshold();
		EAttribute eap85XXRadio_ShortGuardIntervalAdminStatus = getEAP85XXRadio_ShortGuardIntervalAdminStatus();
		EAttribute eap85XXRadio_TransmitPower = getEAP85XXRadio_TransmitPower();
		EAttribute vlanConf_Enabled = getVlanConf_Enabled();
		EAttribute vlanConf_NativeVlan = getVlanConf_NativeVlan();
		EAttribute eap85XXIpConf_StartIp = getEAP85XXIpConf_StartIp();
		EAttribute eap85XXIpConf_Subnetmask = getEAP85XXIpConf_Subnetmask();
		EAttribute eap85XXIpConf_Getway = getEAP85XXIpConf_Getway();
		EAttribute eap85XXIpConf_Dns1 = getEAP85XXIpConf_Dns1();
		EAttribute eap85XXIpConf_Dns2 = getEAP85XXIpConf_Dns2();
		EAttribute eap85XXIpConf_DhacpEnabled = getEAP85XXIpConf_DhacpEnabled();
		EDataType theEcorePackage_EBoolean = ecorePackage.getEBoolean();
		EAttribute eap85XXIpConf_IpStep = getEAP85XXIpConf_IpStep();
		EAttribute eap85XXVAP_VapIndex = getEAP85XXVAP_VapIndex();
		EAttribute eap85XXVAP_Enabled = getEAP85XXVAP_Enabled();
		EAttribute eap85XXVAP_ClosedSystem = getEAP85XXVAP_ClosedSystem();
		EAttribute eap85XXVAP_AssociationTimeout = getEAP85XXVAP_AssociationTimeout();
		EAttribute eap85XXVAP_AuthenticationTimeout = getEAP85XXVAP_AuthenticationTimeout();
		EAttribute eap85XXVAP_SSID = getEAP85XXVAP_SSID();
		EAttribute eap85XXVAP_WirelessModel = getEAP85XXVAP_WirelessModel();
		EAttribute eap85XXVAP_DefaultVlanId = getEAP85XXVAP_DefaultVlanId();
		EAttribute eap85XXVAP_Dhcp = getEAP85XXVAP_Dhcp();
		EAttribute eap85XXVAP_AssociationMode = getEAP85XXVAP_AssociationMode();
		EAttribute eap85XXVAP_WepKeyIndex = getEAP85XXVAP_WepKeyIndex();
		EAttribute eap85XXVAP_PreSharedKeyType = getEAP85XXVAP_PreSharedKeyType();
		EAttribute eap85XXVAP_WepKeyLength = getEAP85XXVAP_WepKeyLength();
		EAttribute eap85XXVAP_PreSharedKeyValue = getEAP85XXVAP_PreSharedKeyValue();
		EAttribute eap85XXVAP_PreSharedKeyEnabled = getEAP85XXVAP_PreSharedKeyEnabled();
		EAttribute eap85XXVAP_EncryptionMethod = getEAP85XXVAP_EncryptionMethod();
		EAttribute eap85XXVAP_Dot1xEnabled = getEAP85XXVAP_Dot1xEnabled();
		EAttribute eap85XXVAP_Dot1xReauthTimeout = getEAP85XXVAP_Dot1xReauthTimeout();

		// Binds the RadiusServer interface as the instance class. Because the class is neither
		// abstract nor an interface, the package factory can create instances of it.
		initEClass(radiusServerEClass, RadiusServer.class, "RadiusServer",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Reading the arguments: type Integer, name "adminStatus", default null, lower bound 0 and
		// upper bound 1, so the attribute is optional and single-valued. Being non-transient, it
		// is saved with its object; it is also changeable and has no separate unset state. Every
		// attribute in this method uses the same flags.
		initEAttribute(radiusServer_AdminStatus,
				theEcorePackage_EIntegerObject, "adminStatus", null, 0, 1,
				RadiusServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(radiusServer_ServerType,
				theEcorePackage_EIntegerObject, "serverType", null, 0, 1,
				RadiusServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The server address is stored as an EString, and nothing in this metadata checks its
		// format.
		initEAttribute(radiusServer_ServerIpAddress, theEcorePackage_EString,
				"serverIpAddress", null, 0, 1, RadiusServer.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(radiusServer_ServerPort,
				theEcorePackage_EIntegerObject, "serverPort", null, 0, 1,
				RadiusServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(radiusServer_SharedKey, theEcorePackage_EString,
				"sharedKey", null, 0, 1, RadiusServer.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(radiusServer_Timeout,
				theEcorePackage_EIntegerObject, "timeout", null, 0, 1,
				RadiusServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eap85XXRadioEClass, EAP85XXRadio.class, "EAP85XXRadio",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Admin-status switches on the Radio are nullable Booleans, so an unset value is null
		// rather than false.
		initEAttribute(eap85XXRadio_AggregateMACProtocolDataUnitAdminStatus,
				theEcorePackage_EBooleanObject,
				"aggregateMACProtocolDataUnitAdminStatus", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_AggregateMACServiceDataUnitAdminStatus,
				theEcorePackage_EBooleanObject,
				"aggregateMACServiceDataUnitAdminStatus", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Feature names lower-case only the first character: AMPDULengthLimit becomes
		// "aMPDULengthLimit", just as RTSThreshold becomes "rTSThreshold". These exact strings are
		// what reflective lookup and serialization use.
		initEAttribute(eap85XXRadio_AMPDULengthLimit,
				theEcorePackage_EIntegerObject, "aMPDULengthLimit", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_AMSDULengthLimit,
				theEcorePackage_EIntegerObject, "aMSDULengthLimit", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_AutoChannelAdminStatus,
				theEcorePackage_EBooleanObject, "autoChannelAdminStatus", null,
				0, 1, EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(eap85XXRadio_BeaconInterval,
				theEcorePackage_EIntegerObject, "beaconInterval", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_Channel, theEcorePackage_EIntegerObject,
				"channel", null, 0, 1, EAP85XXRadio.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_DataBeaconRate,
				theEcorePackage_EIntegerObject, "dataBeaconRate", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_FragmentLength,
				theEcorePackage_EIntegerObject, "fragmentLength", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_HighThroughputMode,
				theEcorePackage_EIntegerObject, "highThroughputMode", null, 0,
				1, EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(eap85XXRadio_InterfaceMode,
				theEcorePackage_EIntegerObject, "interfaceMode", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_Mode, theEcorePackage_EIntegerObject,
				"mode", null, 0, 1, EAP85XXRadio.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_PreambleLength,
				theEcorePackage_EIntegerObject, "preambleLength", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_ProtectionMode,
				theEcorePackage_EIntegerObject, "protectionMode", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_RTSThreshold,
				theEcorePackage_EIntegerObject, "rTSThreshold", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_ShortGuardIntervalAdminStatus,
				theEcorePackage_EBooleanObject,
				"shortGuardIntervalAdminStatus", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXRadio_TransmitPower,
				theEcorePackage_EIntegerObject, "transmitPower", null, 0, 1,
				EAP85XXRadio.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// VlanConf has two Integer attributes; even "enabled" is numeric here.
		initEClass(vlanConfEClass, VlanConf.class, "VlanConf", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(vlanConf_Enabled, theEcorePackage_EIntegerObject,
				"enabled", null, 0, 1, VlanConf.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(vlanConf_NativeVlan,
				theEcorePackage_EIntegerObject, "nativeVlan", null, 0, 1,
				VlanConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Binds the IpConf interface; its address-like attributes below are all plain EString
		// values.
		initEClass(eap85XXIpConfEClass, EAP85XXIpConf.class, "EAP85XXIpConf",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(eap85XXIpConf_StartIp, theEcorePackage_EString,
				"startIp", null, 0, 1, EAP85XXIpConf.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXIpConf_Subnetmask, theEcorePackage_EString,
				"subnetmask", null, 0, 1, EAP85XXIpConf.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXIpConf_Getway, theEcorePackage_EString, "getway",
				null, 0, 1, EAP85XXIpConf.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(eap85XXIpConf_Dns1, theEcorePackage_EString, "dns1",
				null, 0, 1, EAP85XXIpConf.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(eap85XXIpConf_Dns2, theEcorePackage_EString, "dns2",
				null, 0, 1, EAP85XXIpConf.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Uses the primitive EBoolean cached at the local above, so this value reads as false when
		// never set, unlike the nullable Boolean attributes.
		initEAttribute(eap85XXIpConf_DhacpEnabled,
				theEcorePackage_EBoolean, "dhacpEnabled", null, 0, 1,
				EAP85XXIpConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXIpConf_IpStep,
				theEcorePackage_EIntegerObject, "ipStep", null, 0, 1,
				EAP85XXIpConf.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Binds the VAP interface; its eighteen attributes below follow the creation order used in
		// createPackageContents.
		initEClass(eap85XXVAPEClass, EAP85XXVAP.class, "EAP85XXVAP",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(eap85XXVAP_VapIndex,
				theEcorePackage_EIntegerObject, "vapIndex", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_Enabled, theEcorePackage_EBooleanObject,
				"enabled", null, 0, 1, EAP85XXVAP.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_ClosedSystem,
				theEcorePackage_EBooleanObject, "closedSystem", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_AssociationTimeout,
				theEcorePackage_EIntegerObject, "associationTimeout", null, 0,
				1, EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(eap85XXVAP_AuthenticationTimeout,
				theEcorePackage_EIntegerObject, "authenticationTimeout", null,
				0, 1, EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// The feature name is "sSID", because only the first character of SSID is lower-cased.
		initEAttribute(eap85XXVAP_SSID, theEcorePackage_EString, "sSID", null,
				0, 1, EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(eap85XXVAP_WirelessModel,
				theEcorePackage_EIntegerObject, "wirelessModel", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_DefaultVlanId,
				theEcorePackage_EIntegerObject, "defaultVlanId", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_Dhcp, theEcorePackage_EIntegerObject, "dhcp",
				null, 0, 1, EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(eap85XXVAP_AssociationMode,
				theEcorePackage_EIntegerObject, "associationMode", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_WepKeyIndex,
				theEcorePackage_EIntegerObject, "wepKeyIndex", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_PreSharedKeyType,
				theEcorePackage_EIntegerObject, "preSharedKeyType", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_WepKeyLength,
				theEcorePackage_EIntegerObject, "wepKeyLength", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The key value is an EString, while the key type, key length and index are Integers.
		initEAttribute(eap85XXVAP_PreSharedKeyValue,
				theEcorePackage_EString, "preSharedKeyValue", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_PreSharedKeyEnabled,
				theEcorePackage_EBooleanObject, "preSharedKeyEnabled", null, 0,
				1, EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(eap85XXVAP_EncryptionMethod,
				theEcorePackage_EIntegerObject, "encryptionMethod", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_Dot1xEnabled,
				theEcorePackage_EBooleanObject, "dot1xEnabled", null, 0, 1,
				EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(eap85XXVAP_Dot1xReauthTimeout,
				theEcorePackage_EIntegerObject, "dot1xReauthTimeout", null, 0,
				1, EAP85XXVAP.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// PolicyConf gets only its class binding here, since it was created with no attributes.
		initEClass(policyConfEClass, PolicyConf.class, "PolicyConf",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Wraps the finished package in a resource under the package URI, so that model objects
		// and other resources can refer to this metadata by that URI.
		createResource("edge-core.com/ecview/pro/ap");
	}

}
