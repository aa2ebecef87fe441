/*
 * Builds the Ecore metamodel for the cfm namespace: ten EClasses (Md, CFMObject,
 * SerailzableObject, Ma, Mep, TransmitLoopBack, MIP, LBMResult, LTRResult, LinkTraceEntry) and two
 * Long-backed data types. The static init() reuses or creates the single package object, then
 * calls createPackageContents, initializePackageContents and freeze, in that order.
 * createPackageContents makes the empty classes and their attributes. initializePackageContents
 * names and types them, wires supertypes and creates the resource. The getters read attributes by
 * their position in each class's own feature list, so the order of the createEAttribute calls has
 * to match the indices the getters use and the order of the initEAttribute calls.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.cfm.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.cfm.CFMObject;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.CfmFactory;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.CfmPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.LBMResult;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.LTRResult;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.LinkTraceEntry;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.MIP;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.Ma;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.Md;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.Mep;
import ae.galdetor.arena.cm.enterprise.accton.model.cfm.TransmitLoopBack;

import java.io.Serializable;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class CfmPackageImpl extends EPackageImpl implements CfmPackage {
	/**
	 * Every EClass and EDataType field stays null until createPackageContents assigns it. A class
	 * getter called earlier returns null, and an attribute getter called earlier throws
	 * NullPointerException when it dereferences the field.
	 */
	private EClass mdEClass = null;

	private EClass cfmObjectEClass = null;

	/**
	 * Holds a class with no attributes. initializePackageContents maps it to java.io.Serializable
	 * as an abstract interface, and it serves as CFMObject's supertype.
	 */
	private EClass serailzableObjectEClass = null;

	private EClass maEClass = null;

	private EClass mepEClass = null;

	private EClass transmitLoopBackEClass = null;

	private EClass mipEClass = null;

	private EClass lbmResultEClass = null;

	private EClass ltrResultEClass = null;

	private EClass linkTraceEntryEClass = null;

	/**
	 * Holds the Long-backed type of CFMObject's id attribute. Classifier id 10 follows the ten
	 * classes numbered 0 to 9.
	 */
	private EDataType objectIdEDataType = null;

	/**
	 * Holds the Long-backed type of CFMObject's version attribute, classifier id 11.
	 */
	private EDataType objectVersionEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private CfmPackageImpl() {
		// The base constructor receives the namespace URI and the factory instance. That URI is
		// the same key init() uses for its registry lookups and initializePackageContents sets as
		// nsURI, so the three must stay identical.
		super("http://galdetor.ae/arena/cfm", CfmFactory.eINSTANCE);
	}

	/**
	 * This flag is static, so it is shared by the whole JVM rather than held per instance. Once it
	 * is true, init() skips all construction and only returns whatever the global registry holds
	 * under the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Creates and initializes the <b>Package</b> for this model, or returns the
	 * package already registered under its namespace URI.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static CfmPackage init() {
		// This early return is taken on every call after the first, and also on a nested call made
		// while the first call is still building contents. In both cases the caller gets the
		// registered package instead of a second build.
		if (isInited) return (CfmPackage)EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/cfm");

		// Obtain or create package
		CfmPackageImpl theCfmPackage = (CfmPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/cfm") instanceof CfmPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://galdetor.ae/arena/cfm") : new CfmPackageImpl());

		// The flag is set before the contents are built. A call to init() reached from inside
		// createPackageContents or initializePackageContents then hits the early return above
		// instead of recursing.
		isInited = true;

		// Create package contents
		theCfmPackage.createPackageContents();

		// Initialize created meta-data
		theCfmPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCfmPackage.freeze();

		// Return package
		return theCfmPackage;
	}


	/**
	 * Returns the class created with classifier id 0. The value is null until
	 * createPackageContents has run.
	 */
	public EClass getMd() {
		return mdEClass;
	}


	public EAttribute getMd_MdIndex() {
		// The index is a position in Md's own feature list, not the feature id. Inherited
		// CFMObject attributes are not in this list, so index 0 is the first attribute created for
		// Md, the one with feature id 2.
		return (EAttribute)mdEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getMd_Name() {
		// Index 1 is the second Md attribute created (feature id 3), which
		// initializePackageContents names "name" and types as EString.
		return (EAttribute)mdEClass.getEStructuralFeatures().get(1);
	}


	public EAttribute getMd_Level() {
		return (EAttribute)mdEClass.getEStructuralFeatures().get(2);
	}


	public EAttribute getMd_MipCreationType() {
		return (EAttribute)mdEClass.getEStructuralFeatures().get(3);
	}


	public EAttribute getMd_ArchiveTime() {
		return (EAttribute)mdEClass.getEStructuralFeatures().get(4);
	}


	public EAttribute getMd_LowestPriority() {
		return (EAttribute)mdEClass.getEStructuralFeatures().get(5);
	}


	public EAttribute getMd_AlarmTime() {
		return (EAttribute)mdEClass.getEStructuralFeatures().get(6);
	}


	public EAttribute getMd_ResetTime() {
		return (EAttribute)mdEClass.getEStructuralFeatures().get(7);
	}


	public EClass getCFMObject() {
		return cfmObjectEClass;
	}


	public EAttribute getCFMObject_Id() {
		// CFMObject is the root of the hierarchy, so here the list position and the feature id are
		// both 0. This is the attribute later flagged as the class's ID.
		return (EAttribute)cfmObjectEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getCFMObject_Version() {
		// Position 1, feature id 1: the version attribute, typed with the ObjectVersion data type.
		return (EAttribute)cfmObjectEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * Returns the feature-less class that CFMObject extends. It is mapped to java.io.Serializable
	 * and cannot be instantiated, because it is both abstract and an interface.
	 */
	public EClass getSerailzableObject() {
		return serailzableObjectEClass;
	}


	public EClass getMa() {
		return maEClass;
	}


	public EAttribute getMa_MaIndex() {
		// Ma starts its own list at position 0, which is feature id 2 because of the two inherited
		// CFMObject attributes.
		return (EAttribute)maEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getMa_Name() {
		return (EAttribute)maEClass.getEStructuralFeatures().get(1);
	}


	public EAttribute getMa_PrimaryVlan() {
		return (EAttribute)maEClass.getEStructuralFeatures().get(2);
	}


	public EAttribute getMa_MipCreationType() {
		return (EAttribute)maEClass.getEStructuralFeatures().get(3);
	}


	public EAttribute getMa_InternalLevel() {
		return (EAttribute)maEClass.getEStructuralFeatures().get(4);
	}


	public EAttribute getMa_CrossCheck() {
		return (EAttribute)maEClass.getEStructuralFeatures().get(5);
	}


	public EAttribute getMa_ConnectivityCheck() {
		return (EAttribute)maEClass.getEStructuralFeatures().get(6);
	}


	public EAttribute getMa_MdIndex() {
		// Position 7 is the last of Ma's eight attributes, created with feature id 9. It is an
		// EInt named "mdIndex".
		return (EAttribute)maEClass.getEStructuralFeatures().get(7);
	}


	public EClass getMep() {
		return mepEClass;
	}


	public EAttribute getMep_MepId() {
		// Mep has seven local attributes, created with feature ids 2 to 8. Position 0 here is
		// mepId.
		return (EAttribute)mepEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getMep_Up() {
		return (EAttribute)mepEClass.getEStructuralFeatures().get(1);
	}


	public EAttribute getMep_Port() {
		return (EAttribute)mepEClass.getEStructuralFeatures().get(2);
	}


	public EAttribute getMep_IffIndex() {
		return (EAttribute)mepEClass.getEStructuralFeatures().get(3);
	}


	public EAttribute getMep_MdIndex() {
		return (EAttribute)mepEClass.getEStructuralFeatures().get(4);
	}


	public EAttribute getMep_MaIndex() {
		return (EAttribute)mepEClass.getEStructuralFeatures().get(5);
	}


	public EAttribute getMep_Remote() {
		// Position 6 is Mep's last attribute (feature id 8), the boolean "remote". Adding a Mep
		// attribute before it would shift this index.
		return (EAttribute)mepEClass.getEStructuralFeatures().get(6);
	}


	public EClass getTransmitLoopBack() {
		return transmitLoopBackEClass;
	}


	public EAttribute getTransmitLoopBack_MdIndex() {
		// TransmitLoopBack has five local attributes, created with feature ids 2 to 6, starting
		// with mdIndex at position 0.
		return (EAttribute)transmitLoopBackEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getTransmitLoopBack_MaIndex() {
		return (EAttribute)transmitLoopBackEClass.getEStructuralFeatures().get(1);
	}


	public EAttribute getTransmitLoopBack_MepId() {
		return (EAttribute)transmitLoopBackEClass.getEStructuralFeatures().get(2);
	}


	public EAttribute getTransmitLoopBack_MacAddress() {
		return (EAttribute)transmitLoopBackEClass.getEStructuralFeatures().get(3);
	}


	public EAttribute getTransmitLoopBack_Count() {
		// Position 4, feature id 6: the EInt "count".
		return (EAttribute)transmitLoopBackEClass.getEStructuralFeatures().get(4);
	}


	public EClass getMIP() {
		return mipEClass;
	}


	public EAttribute getMIP_MipId() {
		// MIP has five local attributes, created with feature ids 2 to 6, starting with mipId.
		return (EAttribute)mipEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getMIP_MdIndex() {
		return (EAttribute)mipEClass.getEStructuralFeatures().get(1);
	}


	public EAttribute getMIP_MaIndex() {
		return (EAttribute)mipEClass.getEStructuralFeatures().get(2);
	}


	public EAttribute getMIP_Port() {
		return (EAttribute)mipEClass.getEStructuralFeatures().get(3);
	}


	public EAttribute getMIP_IffIndex() {
		return (EAttribute)mipEClass.getEStructuralFeatures().get(4);
	}


	public EClass getLBMResult() {
		return lbmResultEClass;
	}


	public EAttribute getLBMResult_TransmitOK() {
		// LBMResult has three local attributes: transmitOK at position 0, followed by the two
		// ELong message counters.
		return (EAttribute)lbmResultEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getLBMResult_TransmittedMessages() {
		return (EAttribute)lbmResultEClass.getEStructuralFeatures().get(1);
	}


	public EAttribute getLBMResult_ReceivedMessages() {
		return (EAttribute)lbmResultEClass.getEStructuralFeatures().get(2);
	}


	public EClass getLTRResult() {
		return ltrResultEClass;
	}


	public EAttribute getLTRResult_TransmitOK() {
		// LTRResult mirrors LBMResult's first two attributes but has no received-message counter,
		// so it has only positions 0 and 1.
		return (EAttribute)ltrResultEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getLTRResult_TransmittedMessages() {
		return (EAttribute)ltrResultEClass.getEStructuralFeatures().get(1);
	}


	public EClass getLinkTraceEntry() {
		return linkTraceEntryEClass;
	}


	public EAttribute getLinkTraceEntry_TargetAddress() {
		// LinkTraceEntry has ten local attributes, created with feature ids 2 to 11. Position 0 is
		// the EString targetAddress.
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(0);
	}


	public EAttribute getLinkTraceEntry_Forwarded() {
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(1);
	}


	public EAttribute getLinkTraceEntry_IngressMAC() {
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(2);
	}


	public EAttribute getLinkTraceEntry_EgressMAC() {
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(3);
	}


	public EAttribute getLinkTraceEntry_EgressAction() {
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(4);
	}


	public EAttribute getLinkTraceEntry_IgressAction() {
		// Position 5 holds the attribute registered under the name "igressAction", spelled exactly
		// as the getter is.
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(5);
	}


	public EAttribute getLinkTraceEntry_Relay() {
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(6);
	}


	public EAttribute getLinkTraceEntry_Host() {
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(7);
	}


	public EAttribute getLinkTraceEntry_Hop() {
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(8);
	}


	public EAttribute getLinkTraceEntry_Sequence() {
		// Position 9 is the last LinkTraceEntry attribute, created with feature id 11 (2 + 9).
		return (EAttribute)linkTraceEntryEClass.getEStructuralFeatures().get(9);
	}


	public EDataType getObjectId() {
		// Returns the classifier-10 data type, null before createPackageContents.
		return objectIdEDataType;
	}


	public EDataType getObjectVersion() {
		// Returns the classifier-11 data type, null before createPackageContents.
		return objectVersionEDataType;
	}


	public CfmFactory getCfmFactory() {
		// Casts the factory held by the package, which the constructor set from
		// CfmFactory.eINSTANCE.
		return (CfmFactory)getEFactoryInstance();
	}

	/**
	 * This per-instance guard makes createPackageContents run its body once per package object.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag is checked and set before any object is created. A second call, for example
		// from init() after another path already built the contents, therefore returns without
		// adding duplicate classes or attributes.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; feature ids of subclasses start after the two CFMObject features
		mdEClass = createEClass(0);
		// Md's eight attributes receive feature ids 2 to 9 in the order mdIndex, name, level,
		// mipCreationType, archiveTime, lowestPriority, alarmTime, resetTime. Their position in
		// this list (0 to 7) is what the getMd_* methods index by.
		createEAttribute(mdEClass, 2);
		createEAttribute(mdEClass, 3);
		createEAttribute(mdEClass, 4);
		createEAttribute(mdEClass, 5);
		createEAttribute(mdEClass, 6);
		createEAttribute(mdEClass, 7);
		createEAttribute(mdEClass, 8);
		createEAttribute(mdEClass, 9);

		// CFMObject is created after Md, but it owns feature ids 0 and 1 that the other classes
		// offset from. Classifier ids come from the createEClass argument, not from the order of
		// the calls.
		cfmObjectEClass = createEClass(1);
		createEAttribute(cfmObjectEClass, 0);
		createEAttribute(cfmObjectEClass, 1);

		// This class gets no attributes. Its only role is as the supertype of CFMObject.
		serailzableObjectEClass = createEClass(2);

		// Ma's eight attributes take feature ids 2 to 9, in the order maIndex through mdIndex used
		// by the getMa_* methods.
		maEClass = createEClass(3);
		createEAttribute(maEClass, 2);
		createEAttribute(maEClass, 3);
		createEAttribute(maEClass, 4);
		createEAttribute(maEClass, 5);
		createEAttribute(maEClass, 6);
		createEAttribute(maEClass, 7);
		createEAttribute(maEClass, 8);
		createEAttribute(maEClass, 9);

		// Mep gets seven attributes, so its ids stop at 8.
		mepEClass = createEClass(4);
		createEAttribute(mepEClass, 2);
		createEAttribute(mepEClass, 3);
		createEAttribute(mepEClass, 4);
		createEAttribute(mepEClass, 5);
		createEAttribute(mepEClass, 6);
		createEAttribute(mepEClass, 7);
		createEAttribute(mepEClass, 8);

		// TransmitLoopBack and MIP (below) each get five attributes, with feature ids 2 to 6.
		transmitLoopBackEClass = createEClass(5);
		createEAttribute(transmitLoopBackEClass, 2);
		createEAttribute(transmitLoopBackEClass, 3);
		createEAttribute(transmitLoopBackEClass, 4);
		createEAttribute(transmitLoopBackEClass, 5);
		createEAttribute(transmitLoopBackEClass, 6);

		mipEClass = createEClass(6);
		createEAttribute(mipEClass, 2);
		createEAttribute(mipEClass, 3);
		createEAttribute(mipEClass, 4);
		createEAttribute(mipEClass, 5);
		createEAttribute(mipEClass, 6);

		// LBMResult gets three attributes, with feature ids 2 to 4.
		lbmResultEClass = createEClass(7);
		createEAttribute(lbmResultEClass, 2);
		createEAttribute(lbmResultEClass, 3);
		createEAttribute(lbmResultEClass, 4);

		// LTRResult gets two attributes, with feature ids 2 and 3.
		ltrResultEClass = createEClass(8);
		createEAttribute(ltrResultEClass, 2);
		createEAttribute(ltrResultEClass, 3);

		// LinkTraceEntry gets ten attributes, with ids 2 to 11. This is the largest class in the
		// package.
		linkTraceEntryEClass = createEClass(9);
		createEAttribute(linkTraceEntryEClass, 2);
		createEAttribute(linkTraceEntryEClass, 3);
		createEAttribute(linkTraceEntryEClass, 4);
		createEAttribute(linkTraceEntryEClass, 5);
		createEAttribute(linkTraceEntryEClass, 6);
		createEAttribute(linkTraceEntryEClass, 7);
		createEAttribute(linkTraceEntryEClass, 8);
		createEAttribute(linkTraceEntryEClass, 9);
		createEAttribute(linkTraceEntryEClass, 10);
		createEAttribute(linkTraceEntryEClass, 11);

		// Create data types
		objectIdEDataType = createEDataType(10);
		// ObjectVersion takes classifier id 11, right after ObjectId at 10. Both stay unbound
		// until initializePackageContents attaches Long.class to them.
		objectVersionEDataType = createEDataType(11);
	}

	/**
	 * This per-instance guard makes initializePackageContents run its body once per package
	 * object.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// The attribute getters used below index into the lists filled by createPackageContents.
		// Running this method before that one would throw NullPointerException on the first getter
		// call.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("cfm");
		// Sets the name and prefix to "cfm", and the nsURI to the same URI used by the constructor
		// and by init()'s registry lookups.
		setNsPrefix("cfm");
		setNsURI("http://galdetor.ae/arena/cfm");

		// Add supertypes to classes
		mdEClass.getESuperTypes().add(this.getCFMObject());
		// CFMObject extends SerailzableObject. All eight other classes in the package get
		// CFMObject as their supertype on the surrounding lines, so each of them inherits the id
		// and version attributes and, through CFMObject, the Serializable-mapped type.
		cfmObjectEClass.getESuperTypes().add(this.getSerailzableObject());
		maEClass.getESuperTypes().add(this.getCFMObject());
		mepEClass.getESuperTypes().add(this.getCFMObject());
		transmitLoopBackEClass.getESuperTypes().add(this.getCFMObject());
		mipEClass.getESuperTypes().add(this.getCFMObject());
		lbmResultEClass.getESuperTypes().add(this.getCFMObject());
		ltrResultEClass.getESuperTypes().add(this.getCFMObject());
		linkTraceEntryEClass.getESuperTypes().add(this.getCFMObject());

		// Initialize classes and features
		initEClass(mdEClass, Md.class, "Md", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments are: the attribute, its type, its name, no default literal, lower bound 0
		// and upper bound 1 (optional and single-valued), the owning Java interface, and the
		// flags. Here the flags make the attribute stored, changeable, not unsettable, not an ID,
		// not derived, unique and ordered.
		initEAttribute(getMd_MdIndex(), ecorePackage.getEInt(), "mdIndex", null, 0, 1, Md.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each initEAttribute call has to pass the getter that points at the list position
		// matching the intended name. Swapping two getters here would swap the names and types of
		// those attributes.
		initEAttribute(getMd_Name(), ecorePackage.getEString(), "name", null, 0, 1, Md.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMd_Level(), ecorePackage.getEInt(), "level", null, 0, 1, Md.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMd_MipCreationType(), ecorePackage.getEInt(), "mipCreationType", null, 0, 1, Md.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMd_ArchiveTime(), ecorePackage.getEInt(), "archiveTime", null, 0, 1, Md.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMd_LowestPriority(), ecorePackage.getEInt(), "lowestPriority", null, 0, 1, Md.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMd_AlarmTime(), ecorePackage.getEInt(), "alarmTime", null, 0, 1, Md.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMd_ResetTime(), ecorePackage.getEInt(), "resetTime", null, 0, 1, Md.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// CFMObject is abstract, so no instances of it are created directly. Only its subclasses
		// are concrete.
		initEClass(cfmObjectEClass, CFMObject.class, "CFMObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This is the only attribute in the package flagged IS_ID. It is typed with the package's
		// own ObjectId data type rather than a built-in Ecore type, and every subclass inherits
		// it.
		initEAttribute(getCFMObject_Id(), this.getObjectId(), "id", null, 0, 1, CFMObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCFMObject_Version(), this.getObjectVersion(), "version", null, 0, 1, CFMObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Because java.io.Serializable is a JDK type, the class is initialised with IS_INTERFACE
		// set and IS_GENERATED_INSTANCE_CLASS cleared.
		initEClass(serailzableObjectEClass, Serializable.class, "SerailzableObject", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(maEClass, Ma.class, "Ma", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMa_MaIndex(), ecorePackage.getEInt(), "maIndex", null, 0, 1, Ma.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMa_Name(), ecorePackage.getEString(), "name", null, 0, 1, Ma.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMa_PrimaryVlan(), ecorePackage.getEInt(), "primaryVlan", null, 0, 1, Ma.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMa_MipCreationType(), ecorePackage.getEInt(), "mipCreationType", null, 0, 1, Ma.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMa_InternalLevel(), ecorePackage.getEInt(), "internalLevel", null, 0, 1, Ma.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// crossCheck and connectivityCheck are the only EBoolean attributes of Ma. The other six
		// are EInt or EString.
		initEAttribute(getMa_CrossCheck(), ecorePackage.getEBoolean(), "crossCheck", null, 0, 1, Ma.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMa_ConnectivityCheck(), ecorePackage.getEBoolean(), "connectivityCheck", null, 0, 1, Ma.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMa_MdIndex(), ecorePackage.getEInt(), "mdIndex", null, 0, 1, Ma.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mepEClass, Mep.class, "Mep", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMep_MepId(), ecorePackage.getEInt(), "mepId", null, 0, 1, Mep.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMep_Up(), ecorePackage.getEBoolean(), "up", null, 0, 1, Mep.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The Mep attribute "port" is typed EBoolean, the same as MIP's "port" further down.
		initEAttribute(getMep_Port(), ecorePackage.getEBoolean(), "port", null, 0, 1, Mep.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMep_IffIndex(), ecorePackage.getEInt(), "iffIndex", null, 0, 1, Mep.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMep_MdIndex(), ecorePackage.getEInt(), "mdIndex", null, 0, 1, Mep.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMep_MaIndex(), ecorePackage.getEInt(), "maIndex", null, 0, 1, Mep.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMep_Remote(), ecorePackage.getEBoolean(), "remote", null, 0, 1, Mep.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(transmitLoopBackEClass, TransmitLoopBack.class, "TransmitLoopBack", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTransmitLoopBack_MdIndex(), ecorePackage.getEInt(), "mdIndex", null, 0, 1, TransmitLoopBack.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransmitLoopBack_MaIndex(), ecorePackage.getEInt(), "maIndex", null, 0, 1, TransmitLoopBack.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransmitLoopBack_MepId(), ecorePackage.getEInt(), "mepId", null, 0, 1, TransmitLoopBack.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransmitLoopBack_MacAddress(), ecorePackage.getEString(), "macAddress", null, 0, 1, TransmitLoopBack.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransmitLoopBack_Count(), ecorePackage.getEInt(), "count", null, 0, 1, TransmitLoopBack.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mipEClass, MIP.class, "MIP", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMIP_MipId(), ecorePackage.getEInt(), "mipId", null, 0, 1, MIP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMIP_MdIndex(), ecorePackage.getEInt(), "mdIndex", null, 0, 1, MIP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMIP_MaIndex(), ecorePackage.getEInt(), "maIndex", null, 0, 1, MIP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMIP_Port(), ecorePackage.getEBoolean(), "port", null, 0, 1, MIP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMIP_IffIndex(), ecorePackage.getEInt(), "iffIndex", null, 0, 1, MIP.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lbmResultEClass, LBMResult.class, "LBMResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLBMResult_TransmitOK(), ecorePackage.getEBoolean(), "transmitOK", null, 0, 1, LBMResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The transmitted and received message counters use ELong, unlike the EInt attributes
		// elsewhere in the package.
		initEAttribute(getLBMResult_TransmittedMessages(), ecorePackage.getELong(), "transmittedMessages", null, 0, 1, LBMResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLBMResult_ReceivedMessages(), ecorePackage.getELong(), "receivedMessages", null, 0, 1, LBMResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ltrResultEClass, LTRResult.class, "LTRResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLTRResult_TransmitOK(), ecorePackage.getEBoolean(), "transmitOK", null, 0, 1, LTRResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// LTRResult reuses the attribute names transmitOK and transmittedMessages from LBMResult.
		// They are separate attributes, owned by a different class.
		initEAttribute(getLTRResult_TransmittedMessages(), ecorePackage.getELong(), "transmittedMessages", null, 0, 1, LTRResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(linkTraceEntryEClass, LinkTraceEntry.class, "LinkTraceEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The three address-like attributes (targetAddress, ingressMAC, egressMAC) and host are
		// EString, while the action, relay, hop and sequence attributes are EInt.
		initEAttribute(getLinkTraceEntry_TargetAddress(), ecorePackage.getEString(), "targetAddress", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinkTraceEntry_Forwarded(), ecorePackage.getEBoolean(), "forwarded", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinkTraceEntry_IngressMAC(), ecorePackage.getEString(), "ingressMAC", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinkTraceEntry_EgressMAC(), ecorePackage.getEString(), "egressMAC", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinkTraceEntry_EgressAction(), ecorePackage.getEInt(), "egressAction", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinkTraceEntry_IgressAction(), ecorePackage.getEInt(), "igressAction", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinkTraceEntry_Relay(), ecorePackage.getEInt(), "relay", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinkTraceEntry_Host(), ecorePackage.getEString(), "host", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinkTraceEntry_Hop(), ecorePackage.getEInt(), "hop", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The "sequence" attribute is the last one here, and it must stay paired with
		// getLinkTraceEntry_Sequence at list position 9.
		initEAttribute(getLinkTraceEntry_Sequence(), ecorePackage.getEInt(), "sequence", null, 0, 1, LinkTraceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize data types
		initEDataType(objectIdEDataType, Long.class, "ObjectId", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Both data types wrap java.lang.Long and are flagged IS_SERIALIZABLE, which lets values
		// of these types, such as the id and version attributes, be stored in a resource as text.
		initEDataType(objectVersionEDataType, Long.class, "ObjectVersion", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://galdetor.ae/arena/cfm");
	}

} //CfmPackageImpl
