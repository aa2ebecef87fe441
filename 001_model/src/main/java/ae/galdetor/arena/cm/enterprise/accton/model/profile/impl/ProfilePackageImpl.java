/*
 * Builds the EMF metamodel for a set of profile types: an abstract profile with a name, a
 * description and a list of device IP strings; a rate-limit profile that owns per-VLAN,
 * per-priority and per-VLAN-and-priority rate entries; and an alarm profile with twelve integer
 * thresholds. Callers get the single instance through init(). It creates or reuses this package,
 * obtains the lineprofile and core packages it depends on, and then runs two phases across all
 * three. createPackageContents makes the bare classes and features, and initializePackageContents
 * names them and sets their types, bounds and supertypes. The getters then return classes and
 * features by position, so the order of the create calls ties each getter to its feature.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.profile.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.profile.AbstractProfile;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.AlarmProfile;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.ProfileFactory;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.ProfilePackage;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.RateLimitPriorityConfig;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.RateLimitProfile;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.RateLimitVLANConfig;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.RateLimitVLANPriorityConfig;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.LineprofilePackage;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.impl.LineprofilePackageImpl;

import com.galretra.ecview.pro.model.core.CorePackage;
import com.galretra.ecview.pro.model.core.impl.CorePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EPackageImpl, so name, namespace, factory, class list and freezing come from the EMF
 * base; this class only supplies the six classes and their features.
 */
public class ProfilePackageImpl extends EPackageImpl implements ProfilePackage {

    /**
     * The six EClass fields stay null until createPackageContents runs, and every feature getter
     * dereferences them, so no getter may be called before that phase.
     */
    private EClass rateLimitProfileEClass = null;

    private EClass abstractProfileEClass = null;

    private EClass alarmProfileEClass = null;

    private EClass rateLimitVLANConfigEClass = null;

    private EClass rateLimitPriorityConfigEClass = null;

    private EClass rateLimitVLANPriorityConfigEClass = null;

    /**
     * Private, so instances come only from init(); the URI given here is the one init() and
     * initializePackageContents use, and the factory becomes the instance getProfileFactory
     * returns.
     */
    private ProfilePackageImpl() {
        super("http://galdetor.ae/arena/profile", ProfileFactory.eINSTANCE);
    }

    /**
     * Static flag shared by all calls to init(); once true, init() builds nothing and only looks
     * the package up in the global registry.
     */
    private static boolean isInited = false;

    public static ProfilePackage init() {
        // Early exit for repeated or re-entrant calls: the result is whatever the registry holds
        // under this namespace URI, cast to ProfilePackage.
        if (isInited) return (ProfilePackage) EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/profile");

        // Reuses a ProfilePackageImpl already registered under this URI, otherwise constructs one;
        // a registry entry of any other type is ignored and a new instance is built.
        ProfilePackageImpl theProfilePackage = (ProfilePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/profile") instanceof ProfilePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/profile") : new ProfilePackageImpl());

        // Set before the dependent packages are obtained, so a call back into init() while they
        // are being looked up takes the early return instead of building a second package.
        isInited = true;

        // Same reuse-or-fallback pattern for the lineprofile subpackage and, next, the core
        // package; when the registry entry is not the Impl class, the package's eINSTANCE is cast
        // to the Impl type instead.
        LineprofilePackageImpl theLineprofilePackage = (LineprofilePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/profile/lineprofile") instanceof LineprofilePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/profile/lineprofile") : LineprofilePackage.eINSTANCE);

        CorePackageImpl theCorePackage = (CorePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://edge-core.com/ecview/pro/model/core") instanceof CorePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://edge-core.com/ecview/pro/model/core") : CorePackage.eINSTANCE);

        // All three packages get their classes and features created before any is initialized,
        // because initialization links across packages: classes here take the core ECObject class
        // as supertype and the lineprofile package becomes a subpackage, so those objects must
        // exist first.
        theProfilePackage.createPackageContents();
        theLineprofilePackage.createPackageContents();
        theCorePackage.createPackageContents();

        // Second phase, run only once every package's contents exist; each method is guarded by
        // its own flag, so a package already set up is not redone.
        theProfilePackage.initializePackageContents();
        theLineprofilePackage.initializePackageContents();
        theCorePackage.initializePackageContents();

        // Freezes only this package, marking its metamodel complete; the other two are not frozen
        // here.
        theProfilePackage.freeze();

        return theProfilePackage;
    }

    @Override
    public EClass getRateLimitProfile() {
        return rateLimitProfileEClass;
    }

    /**
     * Each feature getter casts an entry of the class's own feature list by position, and the
     * position is the order of the create calls in createPackageContents: inputLimit is entry 0
     * although its feature ID there is 5.
     */
    @Override
    public EAttribute getRateLimitProfile_InputLimit() {
        return (EAttribute) rateLimitProfileEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getRateLimitProfile_OutputLimit() {
        return (EAttribute) rateLimitProfileEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Entries 2 to 4 are references, matching the three createEReference calls between the
     * attribute calls; if an entry moved, the cast to the other feature type would throw
     * ClassCastException.
     */
    @Override
    public EReference getRateLimitProfile_VlanConfigs() {
        return (EReference) rateLimitProfileEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getRateLimitProfile_PriorityConfigs() {
        return (EReference) rateLimitProfileEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getRateLimitProfile_VlanPriorityConfigs() {
        return (EReference) rateLimitProfileEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EAttribute getRateLimitProfile_SnmpTrapUp() {
        return (EAttribute) rateLimitProfileEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EAttribute getRateLimitProfile_SnmpTrapDown() {
        return (EAttribute) rateLimitProfileEClass.getEStructuralFeatures().get(6);
    }

    @Override
    public EAttribute getRateLimitProfile_InputRateEnabled() {
        return (EAttribute) rateLimitProfileEClass.getEStructuralFeatures().get(7);
    }

    @Override
    public EAttribute getRateLimitProfile_OutputRateEnabled() {
        return (EAttribute) rateLimitProfileEClass.getEStructuralFeatures().get(8);
    }

    @Override
    public EAttribute getRateLimitProfile_SnmpTrapEnabled() {
        return (EAttribute) rateLimitProfileEClass.getEStructuralFeatures().get(9);
    }

    @Override
    public EClass getAbstractProfile() {
        return abstractProfileEClass;
    }

    /**
     * Only the abstract class's own three features are indexed here; subclasses reach name,
     * description and deviceIPs through these getters, because their own lists start with their
     * own first feature.
     */
    @Override
    public EAttribute getAbstractProfile_Name() {
        return (EAttribute) abstractProfileEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getAbstractProfile_Description() {
        return (EAttribute) abstractProfileEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getAbstractProfile_DeviceIPs() {
        return (EAttribute) abstractProfileEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getAlarmProfile() {
        return alarmProfileEClass;
    }

    /**
     * The twelve thresholds sit at entries 0 to 11, created with feature IDs 5 to 16 after the
     * three inherited from the abstract profile.
     */
    @Override
    public EAttribute getAlarmProfile_ThreshES() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshSES() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshLOSS() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshLOLS() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshUAS() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshLOF() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshFLPR() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(6);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshFES() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(7);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshFSES() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(8);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshFUAS() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(9);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshCodeviolation() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(10);
    }

    @Override
    public EAttribute getAlarmProfile_ThreshCodeviolationFE() {
        return (EAttribute) alarmProfileEClass.getEStructuralFeatures().get(11);
    }

    @Override
    public EClass getRateLimitVLANConfig() {
        return rateLimitVLANConfigEClass;
    }

    /**
     * The config classes extend the core ECObject class directly, so their own features start at
     * feature ID 2 rather than 5, yet their list entries still begin at 0.
     */
    @Override
    public EAttribute getRateLimitVLANConfig_VLANID() {
        return (EAttribute) rateLimitVLANConfigEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getRateLimitVLANConfig_Rate() {
        return (EAttribute) rateLimitVLANConfigEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getRateLimitPriorityConfig() {
        return rateLimitPriorityConfigEClass;
    }

    @Override
    public EAttribute getRateLimitPriorityConfig_PriorityID() {
        return (EAttribute) rateLimitPriorityConfigEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getRateLimitPriorityConfig_Rate() {
        return (EAttribute) rateLimitPriorityConfigEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getRateLimitVLANPriorityConfig() {
        return rateLimitVLANPriorityConfigEClass;
    }

    /**
     * Combines the layouts of the VLAN and priority configs: VLANID, priorityID and rate at
     * entries 0, 1 and 2.
     */
    @Override
    public EAttribute getRateLimitVLANPriorityConfig_VLANID() {
        return (EAttribute) rateLimitVLANPriorityConfigEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getRateLimitVLANPriorityConfig_PriorityID() {
        return (EAttribute) rateLimitVLANPriorityConfigEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getRateLimitVLANPriorityConfig_Rate() {
        return (EAttribute) rateLimitVLANPriorityConfigEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the factory handed to the constructor, cast back to ProfileFactory.
     */
    @Override
    public ProfileFactory getProfileFactory() {
        return (ProfileFactory) getEFactoryInstance();
    }

    /**
     * Turns a second createPackageContents call into a no-op, so init() and any other caller can
     * invoke it without creating duplicate classes.
     */
    private boolean isCreated = false;

    /**
     * The numbers given to createEClass are class IDs 0 to 5, and those given to createEAttribute
     * and createEReference are feature IDs; the order of these calls fixes each feature's position
     * in its class's list, which the getters rely on.
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Feature IDs begin at 2 here: the abstract profile's own name, description and deviceIPs
        // take 2, 3 and 4.
        abstractProfileEClass = createEClass(0);
        createEAttribute(abstractProfileEClass, 2);
        createEAttribute(abstractProfileEClass, 3);
        createEAttribute(abstractProfileEClass, 4);

        // Numbering continues at 5 because this class extends the abstract profile, whose features
        // hold 2 to 4; the three references vlanConfigs, priorityConfigs and vlanPriorityConfigs
        // take IDs 7, 8 and 9.
        rateLimitProfileEClass = createEClass(1);
        createEAttribute(rateLimitProfileEClass, 5);
        createEAttribute(rateLimitProfileEClass, 6);
        createEReference(rateLimitProfileEClass, 7);
        createEReference(rateLimitProfileEClass, 8);
        createEReference(rateLimitProfileEClass, 9);
        createEAttribute(rateLimitProfileEClass, 10);
        createEAttribute(rateLimitProfileEClass, 11);
        createEAttribute(rateLimitProfileEClass, 12);
        createEAttribute(rateLimitProfileEClass, 13);
        createEAttribute(rateLimitProfileEClass, 14);

        // Also starts at 5 for the same inherited features, reusing numbers the rate-limit profile
        // uses, since feature IDs count within each class.
        alarmProfileEClass = createEClass(2);
        createEAttribute(alarmProfileEClass, 5);
        createEAttribute(alarmProfileEClass, 6);
        createEAttribute(alarmProfileEClass, 7);
        createEAttribute(alarmProfileEClass, 8);
        createEAttribute(alarmProfileEClass, 9);
        createEAttribute(alarmProfileEClass, 10);
        createEAttribute(alarmProfileEClass, 11);
        createEAttribute(alarmProfileEClass, 12);
        createEAttribute(alarmProfileEClass, 13);
        createEAttribute(alarmProfileEClass, 14);
        createEAttribute(alarmProfileEClass, 15);
        createEAttribute(alarmProfileEClass, 16);

        // Back to 2 for classes that extend ECObject directly rather than the abstract profile.
        rateLimitVLANConfigEClass = createEClass(3);
        createEAttribute(rateLimitVLANConfigEClass, 2);
        createEAttribute(rateLimitVLANConfigEClass, 3);

        rateLimitPriorityConfigEClass = createEClass(4);
        createEAttribute(rateLimitPriorityConfigEClass, 2);
        createEAttribute(rateLimitPriorityConfigEClass, 3);

        rateLimitVLANPriorityConfigEClass = createEClass(5);
        createEAttribute(rateLimitVLANPriorityConfigEClass, 2);
        createEAttribute(rateLimitVLANPriorityConfigEClass, 3);
        createEAttribute(rateLimitVLANPriorityConfigEClass, 4);
    }

    /**
     * Guard for the second phase, mirroring isCreated; the phase needs createPackageContents to
     * have filled the class fields, since the getters it calls read them.
     */
    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Name, prefix and the namespace URI under which init() and the constructor look this
        // package up.
        setName("profile");
        setNsPrefix("profile");
        setNsURI("http://galdetor.ae/arena/profile");

        // Both dependencies are read from the global registry, so init() must have made them
        // available there first; these casts go to the interfaces, unlike those in init().
        LineprofilePackage theLineprofilePackage = (LineprofilePackage) EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/profile/lineprofile");
        CorePackage theCorePackage = (CorePackage) EPackage.Registry.INSTANCE.getEPackage("http://edge-core.com/ecview/pro/model/core");

        // Nests the lineprofile package under this one.
        getESubpackages().add(theLineprofilePackage);

        // The abstract profile and the three config classes extend the core ECObject class, while
        // the rate-limit and alarm profiles extend the abstract profile, which gives them name,
        // description and deviceIPs and is why their feature IDs start at 5.
        abstractProfileEClass.getESuperTypes().add(theCorePackage.getECObject());
        rateLimitProfileEClass.getESuperTypes().add(this.getAbstractProfile());
        alarmProfileEClass.getESuperTypes().add(this.getAbstractProfile());
        rateLimitVLANConfigEClass.getESuperTypes().add(theCorePackage.getECObject());
        rateLimitPriorityConfigEClass.getESuperTypes().add(theCorePackage.getECObject());
        rateLimitVLANPriorityConfigEClass.getESuperTypes().add(theCorePackage.getECObject());

        // The three initEClass flags are abstract, interface and generated instance class; only
        // AbstractProfile is abstract, so it has no instances of its own.
        initEClass(abstractProfileEClass, AbstractProfile.class, "AbstractProfile", true, false, true);
        // Attribute flags in order are transient, volatile, changeable, unsettable, ID, unique,
        // derived and ordered; every attribute here sets only changeable, unique and ordered, and
        // has no default literal.
        initEAttribute(getAbstractProfile_Name(), ecorePackage.getEString(), "name", null, 0, 1, AbstractProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAbstractProfile_Description(), ecorePackage.getEString(), "description", null, 0, 1, AbstractProfile.class, false, false, true, false, false, true, false, true);
        // Upper bound -1 is EMF's unbounded multiplicity, so deviceIPs is a many-valued string
        // list with no size limit.
        initEAttribute(getAbstractProfile_DeviceIPs(), ecorePackage.getEString(), "deviceIPs", null, 0, -1, AbstractProfile.class, false, false, true, false, false, true, false, true);

        initEClass(rateLimitProfileEClass, RateLimitProfile.class, "RateLimitProfile", false, false, true);
        initEAttribute(getRateLimitProfile_InputLimit(), ecorePackage.getEInt(), "inputLimit", null, 0, 1, RateLimitProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getRateLimitProfile_OutputLimit(), ecorePackage.getEInt(), "outputLimit", null, 0, 1, RateLimitProfile.class, false, false, true, false, false, true, false, true);
        // In the reference flags the fourth true marks containment, so a profile owns its config
        // objects, and proxy resolution is off; vlanConfigs is capped at 4094 entries.
        initEReference(getRateLimitProfile_VlanConfigs(), this.getRateLimitVLANConfig(), null, "vlanConfigs", null, 0, 4094, RateLimitProfile.class, false, false, true, true, false, false, true, false, true);
        // priorityConfigs holds at most 7 entries.
        initEReference(getRateLimitProfile_PriorityConfigs(), this.getRateLimitPriorityConfig(), null, "priorityConfigs", null, 0, 7, RateLimitProfile.class, false, false, true, true, false, false, true, false, true);
        // The cap of 28658 equals 4094 times 7, the product of the two bounds above.
        initEReference(getRateLimitProfile_VlanPriorityConfigs(), this.getRateLimitVLANPriorityConfig(), null, "vlanPriorityConfigs", null, 0, 28658, RateLimitProfile.class, false, false, true, true, false, false, true, false, true);
        initEAttribute(getRateLimitProfile_SnmpTrapUp(), ecorePackage.getEInt(), "snmpTrapUp", null, 0, 1, RateLimitProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getRateLimitProfile_SnmpTrapDown(), ecorePackage.getEInt(), "snmpTrapDown", null, 0, 1, RateLimitProfile.class, false, false, true, false, false, true, false, true);
        // The three enabled switches are EBoolean, unlike the EInt limits and trap values before
        // them.
        initEAttribute(getRateLimitProfile_InputRateEnabled(), ecorePackage.getEBoolean(), "inputRateEnabled", null, 0, 1, RateLimitProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getRateLimitProfile_OutputRateEnabled(), ecorePackage.getEBoolean(), "outputRateEnabled", null, 0, 1, RateLimitProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getRateLimitProfile_SnmpTrapEnabled(), ecorePackage.getEBoolean(), "snmpTrapEnabled", null, 0, 1, RateLimitProfile.class, false, false, true, false, false, true, false, true);

        // All twelve thresholds are single-valued EInt attributes with bounds 0 to 1.
        initEClass(alarmProfileEClass, AlarmProfile.class, "AlarmProfile", false, false, true);
        initEAttribute(getAlarmProfile_ThreshES(), ecorePackage.getEInt(), "threshES", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshSES(), ecorePackage.getEInt(), "threshSES", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshLOSS(), ecorePackage.getEInt(), "threshLOSS", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshLOLS(), ecorePackage.getEInt(), "threshLOLS", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshUAS(), ecorePackage.getEInt(), "threshUAS", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshLOF(), ecorePackage.getEInt(), "threshLOF", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshFLPR(), ecorePackage.getEInt(), "threshFLPR", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshFES(), ecorePackage.getEInt(), "threshFES", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshFSES(), ecorePackage.getEInt(), "threshFSES", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshFUAS(), ecorePackage.getEInt(), "threshFUAS", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshCodeviolation(), ecorePackage.getEInt(), "threshCodeviolation", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAlarmProfile_ThreshCodeviolationFE(), ecorePackage.getEInt(), "threshCodeviolationFE", null, 0, 1, AlarmProfile.class, false, false, true, false, false, true, false, true);

        // Each of the three config classes declares its own attribute named rate; the names do not
        // clash because feature names are scoped to their class.
        initEClass(rateLimitVLANConfigEClass, RateLimitVLANConfig.class, "RateLimitVLANConfig", false, false, true);
        initEAttribute(getRateLimitVLANConfig_VLANID(), ecorePackage.getEInt(), "VLANID", null, 0, 1, RateLimitVLANConfig.class, false, false, true, false, false, true, false, true);
        initEAttribute(getRateLimitVLANConfig_Rate(), ecorePackage.getEInt(), "rate", null, 0, 1, RateLimitVLANConfig.class, false, false, true, false, false, true, false, true);

        initEClass(rateLimitPriorityConfigEClass, RateLimitPriorityConfig.class, "RateLimitPriorityConfig", false, false, true);
        initEAttribute(getRateLimitPriorityConfig_PriorityID(), ecorePackage.getEInt(), "priorityID", null, 0, 1, RateLimitPriorityConfig.class, false, false, true, false, false, true, false, true);
        initEAttribute(getRateLimitPriorityConfig_Rate(), ecorePackage.getEInt(), "rate", null, 0, 1, RateLimitPriorityConfig.class, false, false, true, false, false, true, false, true);

        initEClass(rateLimitVLANPriorityConfigEClass, RateLimitVLANPriorityConfig.class, "RateLimitVLANPriorityConfig", false, false, true);
        initEAttribute(getRateLimitVLANPriorityConfig_VLANID(), ecorePackage.getEInt(), "VLANID", null, 0, 1, RateLimitVLANPriorityConfig.class, false, false, true, false, false, true, false, true);
        initEAttribute(getRateLimitVLANPriorityConfig_PriorityID(), ecorePackage.getEInt(), "priorityID", null, 0, 1, RateLimitVLANPriorityConfig.class, false, false, true, false, false, true, false, true);
        initEAttribute(getRateLimitVLANPriorityConfig_Rate(), ecorePackage.getEInt(), "rate", null, 0, 1, RateLimitVLANPriorityConfig.class, false, false, true, false, false, true, false, true);

        // Last step: places the package in a resource at its namespace URI.
        createResource("http://galdetor.ae/arena/profile");
    }

}
