/*
 * Builds and registers the Ecore metadata for the vlan model: nine classes, their attributes, one
 * reference, and two Long-backed data types. The static init() takes an existing VlanPackageImpl
 * from the global EPackage registry or constructs one. It then runs createPackageContents, which
 * allocates classes and features by numeric id, and initializePackageContents, which names them
 * and sets their types, bounds and supertypes. Finally it freezes the package and registers it
 * under its namespace URI. The getters return the objects these two steps store, so both steps
 * must run first, and the order of the createEAttribute calls fixes the list positions that the
 * feature getters read.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.vlan.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.vlan.MacVlan;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.PrivateVlan;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.PrivateVlanPort;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.ProtocolBasedVlan;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.ProtocolGroup;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.ProtocolVlan;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.VlanFactory;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.VlanObject;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.VlanPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.vlan.VoiceVlanPort;

import java.io.Serializable;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class VlanPackageImpl extends EPackageImpl implements VlanPackage {
	/**
	 * Each EClass field here stays null until createPackageContents assigns it, and the getters
	 * return the field as is, so a getter called before the package is built yields null.
	 */
	private EClass vlanObjectEClass = null;

	/**
	 * Holds the classifier with id 1, which has no features and serves only as the supertype of
	 * VlanObject.
	 */
	private EClass serailzableObjectEClass = null;

	private EClass protocolGroupEClass = null;

	private EClass protocolBasedVlanEClass = null;

	private EClass privateVlanEClass = null;

	private EClass privateVlanPortEClass = null;

	private EClass macVlanEClass = null;

	private EClass protocolVlanEClass = null;

	private EClass voiceVlanPortEClass = null;

	/**
	 * Classifier ids 9 and 10, bound to Long and named ObjectId and ObjectVersion in
	 * initializePackageContents.
	 */
	private EDataType objectIdEDataType = null;

	private EDataType objectVersionEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package's
	 * namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private VlanPackageImpl() {
		// Only binds the namespace URI and VlanFactory.eINSTANCE as the factory; no classes exist
		// yet, so an instance is usable only after init() has run both build steps on it.
		super("http://galdetor.ae/arena/vlan", VlanFactory.eINSTANCE);
	}

	/**
	 * This private variable supports the {@link #init init()} method.
	 * @see #init()
	 */
	private static boolean isInited = false;

	/**
	 * Initializes the package, ensuring it is properly done exactly once.
	 * Later calls return the package registered in the
	 * {@link org.eclipse.emf.ecore.EPackage.Registry Registry}.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #isInited
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @see #freeze
	 */
	public static VlanPackage init() {
		// isInited is static, so after the first call in a class loader every later call skips the
		// build and looks the package up in the registry, where the end of the first call placed
		// it.
		if (isInited)
			return (VlanPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://galdetor.ae/arena/vlan");

		// Obtain or create and register package
		VlanPackageImpl theVlanPackage = (VlanPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://galdetor.ae/arena/vlan") instanceof VlanPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://galdetor.ae/arena/vlan") : new VlanPackageImpl());

		// Set before the contents are built, so a nested init() call made while building takes the
		// early return instead of starting a second build.
		isInited = true;

		// Create package meta-data objects
		theVlanPackage.createPackageContents();

		// Initialize created meta-data
		theVlanPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theVlanPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(
				"http://galdetor.ae/arena/vlan",
				theVlanPackage);
		// The caller receives the same frozen object that the registry now maps the namespace URI
		// to.
		return theVlanPackage;
	}

	@Override
	public EClass getVlanObject() {
		// The supertype of all seven concrete classes, so its two attributes appear in each of
		// them.
		return vlanObjectEClass;
	}

	@Override
	public EAttribute getVlanObject_Id() {
		// Own features are indexed from 0 in the order createEAttribute was called. VlanObject has
		// no inherited features, so index 0 is feature id 0 and index 1 is id 1. While
		// vlanObjectEClass is still null, this call throws NullPointerException.
		return (EAttribute) vlanObjectEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getVlanObject_ObjectVersion() {
		return (EAttribute) vlanObjectEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSerailzableObject() {
		// The classifier whose instance class is java.io.Serializable, as set in
		// initializePackageContents.
		return serailzableObjectEClass;
	}

	@Override
	public EClass getProtocolGroup() {
		return protocolGroupEClass;
	}

	@Override
	public EAttribute getProtocolGroup_GroupId() {
		// Index 0 of the class's own list is the attribute created with feature id 2, because ids
		// 0 and 1 belong to the features inherited from VlanObject. For example,
		// getProtocolGroup_EgressPort reads index 6, which is id 8, the seventh createEAttribute
		// call for this class.
		return (EAttribute) protocolGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProtocolGroup_ProtocolBased() {
		return (EAttribute) protocolGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProtocolGroup_FrameType() {
		return (EAttribute) protocolGroupEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getProtocolGroup_ProtocolType() {
		return (EAttribute) protocolGroupEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getProtocolGroup_SrcIpAddress() {
		return (EAttribute) protocolGroupEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getProtocolGroup_SubnetMask() {
		return (EAttribute) protocolGroupEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getProtocolGroup_EgressPort() {
		return (EAttribute) protocolGroupEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getProtocolBasedVlan() {
		return protocolBasedVlanEClass;
	}

	@Override
	public EAttribute getProtocolBasedVlan_PortId() {
		// Indices 0 to 2 hold the attributes created with feature ids 2 to 4.
		return (EAttribute) protocolBasedVlanEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getProtocolBasedVlan_VlanId() {
		return (EAttribute) protocolBasedVlanEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getProtocolBasedVlan_Priority() {
		return (EAttribute) protocolBasedVlanEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EReference getProtocolBasedVlan_ProtocolGroup() {
		// Cast to EReference because index 3 holds this class's one feature made by
		// createEReference, with feature id 5. The other getters cast to EAttribute, so reordering
		// the create calls would make these casts fail at run time.
		return (EReference) protocolBasedVlanEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EClass getPrivateVlan() {
		return privateVlanEClass;
	}

	@Override
	public EAttribute getPrivateVlan_VlanId() {
		// Index i maps to feature id i + 2, so vlanId, vlanType and associatedPrimaryVlanId are
		// ids 2, 3 and 4.
		return (EAttribute) privateVlanEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPrivateVlan_VlanType() {
		return (EAttribute) privateVlanEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPrivateVlan_AssociatedPrimaryVlanId() {
		return (EAttribute) privateVlanEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getPrivateVlanPort() {
		return privateVlanPortEClass;
	}

	@Override
	public EAttribute getPrivateVlanPort_Port() {
		// The four PrivateVlanPort attributes sit at indices 0 to 3, matching ids 2 to 5 in
		// createPackageContents.
		return (EAttribute) privateVlanPortEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getPrivateVlanPort_PortType() {
		return (EAttribute) privateVlanPortEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getPrivateVlanPort_VlanId() {
		return (EAttribute) privateVlanPortEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getPrivateVlanPort_VlanType() {
		return (EAttribute) privateVlanPortEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EClass getMacVlan() {
		return macVlanEClass;
	}

	@Override
	public EAttribute getMacVlan_VlanId() {
		// MacVlan has only two own attributes, at indices 0 and 1; any higher index would throw
		// IndexOutOfBoundsException.
		return (EAttribute) macVlanEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMacVlan_MacAddress() {
		return (EAttribute) macVlanEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getProtocolVlan() {
		return protocolVlanEClass;
	}

	@Override
	public EAttribute getProtocolVlan_VlanId() {
		// Index 0 is feature id 2 and index 1 is id 3, as for MacVlan.
		return (EAttribute) protocolVlanEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProtocolVlan_ProtocolId() {
		return (EAttribute) protocolVlanEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getVoiceVlanPort() {
		return voiceVlanPortEClass;
	}

	@Override
	public EAttribute getVoiceVlanPort_Port() {
		// VoiceVlanPort has six own attributes, ids 2 to 7, read here at indices 0 to 5; RuleLldp
		// at index 5 is the last one created.
		return (EAttribute) voiceVlanPortEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getVoiceVlanPort_Mode() {
		return (EAttribute) voiceVlanPortEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getVoiceVlanPort_Security() {
		return (EAttribute) voiceVlanPortEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getVoiceVlanPort_Priority() {
		return (EAttribute) voiceVlanPortEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getVoiceVlanPort_RuleOui() {
		return (EAttribute) voiceVlanPortEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getVoiceVlanPort_RuleLldp() {
		return (EAttribute) voiceVlanPortEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EDataType getObjectId() {
		// After initialization this describes Long values and is the type of VlanObject's id
		// attribute.
		return objectIdEDataType;
	}

	@Override
	public EDataType getObjectVersion() {
		// The type of VlanObject's objectVersion attribute, also backed by Long.
		return objectVersionEDataType;
	}

	@Override
	public VlanFactory getVlanFactory() {
		// Casts the factory held by the package, which the constructor set to
		// VlanFactory.eINSTANCE.
		return (VlanFactory) getEFactoryInstance();
	}

	/**
	 * A per-instance guard; unlike the static isInited, it only stops a second build of this same
	 * object.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		vlanObjectEClass = createEClass(0);
		// The number given to createEClass is the classifier id and the one given to
		// createEAttribute is the feature id. VlanObject's two attributes take ids 0 and 1, and
		// every later class starts at 2 because it inherits those two.
		createEAttribute(vlanObjectEClass, 0);
		createEAttribute(vlanObjectEClass, 1);

		// Creates a classifier with no features of its own; it later becomes the interface
		// supertype of VlanObject.
		serailzableObjectEClass = createEClass(1);

		protocolGroupEClass = createEClass(2);
		// Seven attributes, ids 2 to 8, read back by the ProtocolGroup getters at indices 0 to 6.
		// Moving a call changes which attribute each getter returns.
		createEAttribute(protocolGroupEClass, 2);
		createEAttribute(protocolGroupEClass, 3);
		createEAttribute(protocolGroupEClass, 4);
		createEAttribute(protocolGroupEClass, 5);
		createEAttribute(protocolGroupEClass, 6);
		createEAttribute(protocolGroupEClass, 7);
		createEAttribute(protocolGroupEClass, 8);

		protocolBasedVlanEClass = createEClass(3);
		createEAttribute(protocolBasedVlanEClass, 2);
		createEAttribute(protocolBasedVlanEClass, 3);
		createEAttribute(protocolBasedVlanEClass, 4);
		// Created after the three attributes so that it sits at index 3, where
		// getProtocolBasedVlan_ProtocolGroup reads it.
		createEReference(protocolBasedVlanEClass,
				5);

		privateVlanEClass = createEClass(4);
		createEAttribute(privateVlanEClass, 2);
		createEAttribute(privateVlanEClass, 3);
		createEAttribute(privateVlanEClass, 4);

		privateVlanPortEClass = createEClass(5);
		createEAttribute(privateVlanPortEClass, 2);
		createEAttribute(privateVlanPortEClass, 3);
		createEAttribute(privateVlanPortEClass, 4);
		createEAttribute(privateVlanPortEClass, 5);

		macVlanEClass = createEClass(6);
		createEAttribute(macVlanEClass, 2);
		createEAttribute(macVlanEClass, 3);

		protocolVlanEClass = createEClass(7);
		createEAttribute(protocolVlanEClass, 2);
		createEAttribute(protocolVlanEClass, 3);

		// Six attributes, ids 2 to 7, the most of any class here.
		voiceVlanPortEClass = createEClass(8);
		createEAttribute(voiceVlanPortEClass, 2);
		createEAttribute(voiceVlanPortEClass, 3);
		createEAttribute(voiceVlanPortEClass, 4);
		createEAttribute(voiceVlanPortEClass, 5);
		createEAttribute(voiceVlanPortEClass, 6);
		createEAttribute(voiceVlanPortEClass, 7);

		// Create data types
		objectIdEDataType = createEDataType(9);
		// Data type ids 9 and 10 follow the class ids 0 to 8 in the same classifier numbering.
		objectVersionEDataType = createEDataType(10);
	}

	/**
	 * Guards initializePackageContents in the same way isCreated guards creation. The method
	 * relies on createPackageContents having run, since every getter it calls reads a field
	 * assigned there.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("vlan");
		setNsPrefix("vlan");
		// The same URI that the constructor passes to the superclass and that init() uses as the
		// registry key.
		setNsURI("http://galdetor.ae/arena/vlan");

		// Add supertypes to classes
		vlanObjectEClass.getESuperTypes().add(this.getSerailzableObject());
		// The resulting chain is: each concrete class extends VlanObject, which extends
		// SerailzableObject. This is why the feature ids of the concrete classes start at 2.
		protocolGroupEClass.getESuperTypes().add(this.getVlanObject());
		protocolBasedVlanEClass.getESuperTypes().add(this.getVlanObject());
		privateVlanEClass.getESuperTypes().add(this.getVlanObject());
		privateVlanPortEClass.getESuperTypes().add(this.getVlanObject());
		macVlanEClass.getESuperTypes().add(this.getVlanObject());
		protocolVlanEClass.getESuperTypes().add(this.getVlanObject());
		voiceVlanPortEClass.getESuperTypes().add(this.getVlanObject());

		// Initialize classes and features
		initEClass(vlanObjectEClass, VlanObject.class, "VlanObject", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed with ObjectId and flagged IS_ID, so this attribute acts as the EMF identifier of
		// every VlanObject. Bounds 0..1 make it optional and single-valued, with no default
		// literal.
		initEAttribute(getVlanObject_Id(), this.getObjectId(), "id", null, 0,
				1, VlanObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getVlanObject_ObjectVersion(), this.getObjectVersion(),
				"objectVersion", null, 0, 1, VlanObject.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Both abstract and an interface, and its instance class is not generated, so it maps
		// directly to java.io.Serializable rather than to a model interface.
		initEClass(serailzableObjectEClass, Serializable.class,
				"SerailzableObject", IS_ABSTRACT, IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);

		initEClass(protocolGroupEClass, ProtocolGroup.class,
				"ProtocolGroup", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// groupId is the only ProtocolGroup attribute typed as long; the others use int, boolean
		// and String.
		initEAttribute(getProtocolGroup_GroupId(), ecorePackage.getELong(),
				"groupId", null, 0, 1, ProtocolGroup.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProtocolGroup_ProtocolBased(),
				ecorePackage.getEBoolean(), "protocolBased", null, 0, 1,
				ProtocolGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProtocolGroup_FrameType(),
				ecorePackage.getEInt(), "frameType", null, 0, 1,
				ProtocolGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProtocolGroup_ProtocolType(),
				ecorePackage.getEInt(), "protocolType", null, 0, 1,
				ProtocolGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProtocolGroup_SrcIpAddress(),
				ecorePackage.getEString(), "srcIpAddress", null, 0, 1,
				ProtocolGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProtocolGroup_SubnetMask(),
				ecorePackage.getEString(), "subnetMask", null, 0, 1,
				ProtocolGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProtocolGroup_EgressPort(),
				ecorePackage.getEInt(), "egressPort", null, 0, 1,
				ProtocolGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(protocolBasedVlanEClass, ProtocolBasedVlan.class,
				"ProtocolBasedVlan", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProtocolBasedVlan_PortId(),
				ecorePackage.getEInt(), "portId", null, 0, 1,
				ProtocolBasedVlan.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProtocolBasedVlan_VlanId(),
				ecorePackage.getEInt(), "vlanId", null, 0, 1,
				ProtocolBasedVlan.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// priority here is a byte, unlike VoiceVlanPort's int priority, so it holds only values
		// from -128 to 127.
		initEAttribute(getProtocolBasedVlan_Priority(),
				ecorePackage.getEByte(), "priority", null, 0, 1,
				ProtocolBasedVlan.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Lower bound 1 makes protocolGroup required. It is non-composite, so the ProtocolGroup is
		// referenced rather than contained, and proxies are resolved when it is read. No opposite
		// reference is given.
		initEReference(getProtocolBasedVlan_ProtocolGroup(),
				this.getProtocolGroup(), null, "protocolGroup", null, 1, 1,
				ProtocolBasedVlan.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(privateVlanEClass, PrivateVlan.class, "PrivateVlan",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// PrivateVlan's vlanId is a long, while the other classes declare vlanId as int.
		initEAttribute(getPrivateVlan_VlanId(), ecorePackage.getELong(),
				"vlanId", null, 0, 1, PrivateVlan.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The literal "0" gives vlanType an explicit default value. The same is done for
		// associatedPrimaryVlanId, PrivateVlanPort's port and PrivateVlanPort's vlanType, while
		// every other attribute passes null.
		initEAttribute(getPrivateVlan_VlanType(), ecorePackage.getEInt(),
				"vlanType", "0", 0, 1, PrivateVlan.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPrivateVlan_AssociatedPrimaryVlanId(),
				ecorePackage.getEInt(), "associatedPrimaryVlanId", "0", 0, 1,
				PrivateVlan.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(privateVlanPortEClass, PrivateVlanPort.class,
				"PrivateVlanPort", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The only PrivateVlanPort attribute besides vlanType that carries the default literal
		// "0".
		initEAttribute(getPrivateVlanPort_Port(), ecorePackage.getEInt(),
				"port", "0", 0, 1, PrivateVlanPort.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPrivateVlanPort_PortType(),
				ecorePackage.getEInt(), "portType", null, 0, 1,
				PrivateVlanPort.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPrivateVlanPort_VlanId(), ecorePackage.getEInt(),
				"vlanId", null, 0, 1, PrivateVlanPort.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPrivateVlanPort_VlanType(),
				ecorePackage.getEInt(), "vlanType", "0", 0, 1,
				PrivateVlanPort.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(macVlanEClass, MacVlan.class, "MacVlan", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMacVlan_VlanId(), ecorePackage.getEInt(),
				"vlanId", null, 0, 1, MacVlan.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// macAddress is kept as a String with no format given here.
		initEAttribute(getMacVlan_MacAddress(), ecorePackage.getEString(),
				"macAddress", null, 0, 1, MacVlan.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(protocolVlanEClass, ProtocolVlan.class, "ProtocolVlan",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProtocolVlan_VlanId(), ecorePackage.getEInt(),
				"vlanId", null, 0, 1, ProtocolVlan.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProtocolVlan_ProtocolId(), ecorePackage.getEInt(),
				"protocolId", null, 0, 1, ProtocolVlan.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(voiceVlanPortEClass, VoiceVlanPort.class, "VoiceVlanPort",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVoiceVlanPort_Port(), ecorePackage.getEInt(),
				"port", null, 0, 1, VoiceVlanPort.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getVoiceVlanPort_Mode(), ecorePackage.getEInt(),
				"mode", null, 0, 1, VoiceVlanPort.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// security, ruleOui and ruleLldp are booleans; port, mode and priority are ints.
		initEAttribute(getVoiceVlanPort_Security(),
				ecorePackage.getEBoolean(), "security", null, 0, 1,
				VoiceVlanPort.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getVoiceVlanPort_Priority(), ecorePackage.getEInt(),
				"priority", null, 0, 1, VoiceVlanPort.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getVoiceVlanPort_RuleOui(),
				ecorePackage.getEBoolean(), "ruleOui", null, 0, 1,
				VoiceVlanPort.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getVoiceVlanPort_RuleLldp(),
				ecorePackage.getEBoolean(), "ruleLldp", null, 0, 1,
				VoiceVlanPort.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Initialize data types
		initEDataType(objectIdEDataType, Long.class, "ObjectId",
				IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Both data types are marked serializable, so their Long values can be converted to and
		// from string form through the package's factory.
		initEDataType(objectVersionEDataType, Long.class, "ObjectVersion",
				IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://galdetor.ae/arena/vlan");
	}

} //VlanPackageImpl
