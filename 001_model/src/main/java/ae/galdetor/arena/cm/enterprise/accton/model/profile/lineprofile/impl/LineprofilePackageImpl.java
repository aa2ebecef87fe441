package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.profile.ProfilePackage;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.impl.ProfilePackageImpl;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.DPBO;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.LineProfile;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.LineType;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.LineprofileFactory;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.LineprofilePackage;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.NoiseMargin;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.OLR;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.PBOBreakpoint;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.PSD;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.PSDBreakpoint;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.RFIBand;
import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.UPBO;

import com.galretra.ecview.pro.model.core.CorePackage;
import com.galretra.ecview.pro.model.core.impl.CorePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class LineprofilePackageImpl extends EPackageImpl implements
		LineprofilePackage {
	/**
	 * @generated
	 */
	private EClass lineProfileEClass = null;

	/**
	 * @generated
	 */
	private EClass noiseMarginEClass = null;

	/**
	 * @generated
	 */
	private EClass upboEClass = null;

	/**
	 * @generated
	 */
	private EClass dpboEClass = null;

	/**
	 * @generated
	 */
	private EClass pboBreakpointEClass = null;

	/**
	 * @generated
	 */
	private EClass psdBreakpointEClass = null;

	/**
	 * @generated
	 */
	private EClass psdEClass = null;

	/**
	 * @generated
	 */
	private EClass lineTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass rfiBandEClass = null;

	/**
	 * @generated
	 */
	private EClass olrEClass = null;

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
	private LineprofilePackageImpl() {
		super("http://galdetor.ae/arena/profile/lineprofile", LineprofileFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package
	 * @generated
	 */
	public static LineprofilePackage init() {
		if (isInited)
			return (LineprofilePackage) EPackage.Registry.INSTANCE
					.getEPackage("http://galdetor.ae/arena/profile/lineprofile");

		LineprofilePackageImpl theLineprofilePackage = (LineprofilePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://galdetor.ae/arena/profile/lineprofile") instanceof LineprofilePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://galdetor.ae/arena/profile/lineprofile")
				: new LineprofilePackageImpl());

		isInited = true;

		ProfilePackageImpl theProfilePackage = (ProfilePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://galdetor.ae/arena/profile") instanceof ProfilePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://galdetor.ae/arena/profile")
				: ProfilePackage.eINSTANCE);

		CorePackageImpl theCorePackage = (CorePackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://edge-core.com/ecview/pro/model/core") instanceof CorePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://edge-core.com/ecview/pro/model/core")
				: CorePackage.eINSTANCE);

		// Create package meta-data objects
		theLineprofilePackage.createPackageContents();
		theProfilePackage.createPackageContents();
		theCorePackage.createPackageContents();

		// Initialize created meta-data
		theLineprofilePackage.initializePackageContents();
		theProfilePackage.initializePackageContents();
		theCorePackage.initializePackageContents();

		theLineprofilePackage.freeze();

		return theLineprofilePackage;
	}

	/**
	 * @generated
	 */
	public EClass getLineProfile() {
		return lineProfileEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_ChannelMode() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_RateAdaption() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_DownInterleaveMax() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_DownMaxPower() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_DownMinINP() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_DownFastMax() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_DownFastMin() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_DownSlowMax() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_DownSlowMin() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_UpInterleaveMax() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_UpMaxPower() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_UpMinINP() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_UpFastMax() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_UpFastMin() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_UpSlowMax() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_UpSlowMin() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @generated
	 */
	public EReference getLineProfile_NoiseConfiguration() {
		return (EReference) lineProfileEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * @generated
	 */
	public EReference getLineProfile_UPBOConfiguration() {
		return (EReference) lineProfileEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * @generated
	 */
	public EReference getLineProfile_DPBOConfiguration() {
		return (EReference) lineProfileEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * @generated
	 */
	public EReference getLineProfile_PSDConfiguration() {
		return (EReference) lineProfileEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_AutoDetectLineType() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * @generated
	 */
	public EReference getLineProfile_LineTypes() {
		return (EReference) lineProfileEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_VDSL2FrequencyPlan() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_MicroCut() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * @generated
	 */
	public EReference getLineProfile_HamBands() {
		return (EReference) lineProfileEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * @generated
	 */
	public EReference getLineProfile_RegionalHamBands() {
		return (EReference) lineProfileEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * @generated
	 */
	public EReference getLineProfile_Olr() {
		return (EReference) lineProfileEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProfile_VdslLineConfBandOptUsage() {
		return (EAttribute) lineProfileEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * @generated
	 */
	public EClass getNoiseMargin() {
		return noiseMarginEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getNoiseMargin_NoiseDownTarget() {
		return (EAttribute) noiseMarginEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getNoiseMargin_NoiseDownMin() {
		return (EAttribute) noiseMarginEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getNoiseMargin_NoiseDownMax() {
		return (EAttribute) noiseMarginEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getNoiseMargin_NoiseUpTarget() {
		return (EAttribute) noiseMarginEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getNoiseMargin_NoiseUpMin() {
		return (EAttribute) noiseMarginEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getNoiseMargin_NoiseUpMax() {
		return (EAttribute) noiseMarginEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EClass getUPBO() {
		return upboEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_Enabled() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K10() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K11() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K12() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K13() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K14() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K15() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K20() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K21() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K22() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K23() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K24() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getUPBO_K25() {
		return (EAttribute) upboEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EClass getDPBO() {
		return dpboEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_Enabled() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getDPBO_EPSD() {
		return (EReference) dpboEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getDPBO_PSDMask() {
		return (EReference) dpboEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getDPBO_LFO() {
		return (EReference) dpboEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_ESCMA() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_ESCMB() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_ESCMC() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_ESEL() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_FMin() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_FMax() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_MUS() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_ESELMin() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getDPBO_Options() {
		return (EAttribute) dpboEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EClass getPBOBreakpoint() {
		return pboBreakpointEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getPBOBreakpoint_BreakpointIndex() {
		return (EAttribute) pboBreakpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getPBOBreakpoint_ToneIndex() {
		return (EAttribute) pboBreakpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getPBOBreakpoint_TonePSD() {
		return (EAttribute) pboBreakpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getPSDBreakpoint() {
		return psdBreakpointEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getPSDBreakpoint_BreakpointIndex() {
		return (EAttribute) psdBreakpointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getPSDBreakpoint_Frequency() {
		return (EAttribute) psdBreakpointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getPSDBreakpoint_PSDValue() {
		return (EAttribute) psdBreakpointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getPSD() {
		return psdEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getPSD_Masklevel() {
		return (EAttribute) psdEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getPSD_DownStreamPoints() {
		return (EReference) psdEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getPSD_UpStreamPoints() {
		return (EReference) psdEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getLineType() {
		return lineTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getLineType_TypeIndex() {
		return (EAttribute) lineTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineType_Priority() {
		return (EAttribute) lineTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineType_Attempts() {
		return (EAttribute) lineTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getRFIBand() {
		return rfiBandEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getRFIBand_BandType() {
		return (EAttribute) rfiBandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getRFIBand_MinFrequency() {
		return (EAttribute) rfiBandEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getRFIBand_MaxFrequency() {
		return (EAttribute) rfiBandEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getOLR() {
		return olrEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_Enabled() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_BitswapDSEnabled() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_BitswapUSEnabled() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_SRADSEnabled() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_SRAUSEnabled() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_SOSUSEnabled() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_SOSDSEnabled() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_DownshiftSNRDS() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_DownshiftSNRUS() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_UpshiftSNRDS() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_UpshiftSNRUS() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_DownshiftDurationDS() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_DownshiftDurationUS() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_UpshiftDurationDS() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	public EAttribute getOLR_UpshiftDurationUS() {
		return (EAttribute) olrEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	public LineprofileFactory getLineprofileFactory() {
		return (LineprofileFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		lineProfileEClass = createEClass(0);
		createEAttribute(lineProfileEClass, 5);
		createEAttribute(lineProfileEClass, 6);
		createEAttribute(lineProfileEClass, 7);
		createEAttribute(lineProfileEClass, 8);
		createEAttribute(lineProfileEClass, 9);
		createEAttribute(lineProfileEClass, 10);
		createEAttribute(lineProfileEClass, 11);
		createEAttribute(lineProfileEClass, 12);
		createEAttribute(lineProfileEClass, 13);
		createEAttribute(lineProfileEClass, 14);
		createEAttribute(lineProfileEClass, 15);
		createEAttribute(lineProfileEClass, 16);
		createEAttribute(lineProfileEClass, 17);
		createEAttribute(lineProfileEClass, 18);
		createEAttribute(lineProfileEClass, 19);
		createEAttribute(lineProfileEClass, 20);
		createEAttribute(lineProfileEClass, 21);
		createEAttribute(lineProfileEClass, 22);
		createEAttribute(lineProfileEClass, 23);
		createEReference(lineProfileEClass, 24);
		createEAttribute(lineProfileEClass, 25);
		createEReference(lineProfileEClass, 26);
		createEReference(lineProfileEClass, 27);
		createEReference(lineProfileEClass, 28);
		createEReference(lineProfileEClass, 29);
		createEReference(lineProfileEClass, 30);
		createEReference(lineProfileEClass, 31);
		createEReference(lineProfileEClass, 32);

		noiseMarginEClass = createEClass(1);
		createEAttribute(noiseMarginEClass, 2);
		createEAttribute(noiseMarginEClass, 3);
		createEAttribute(noiseMarginEClass, 4);
		createEAttribute(noiseMarginEClass, 5);
		createEAttribute(noiseMarginEClass, 6);
		createEAttribute(noiseMarginEClass, 7);

		upboEClass = createEClass(2);
		createEAttribute(upboEClass, 2);
		createEAttribute(upboEClass, 3);
		createEAttribute(upboEClass, 4);
		createEAttribute(upboEClass, 5);
		createEAttribute(upboEClass, 6);
		createEAttribute(upboEClass, 7);
		createEAttribute(upboEClass, 8);
		createEAttribute(upboEClass, 9);
		createEAttribute(upboEClass, 10);
		createEAttribute(upboEClass, 11);
		createEAttribute(upboEClass, 12);
		createEAttribute(upboEClass, 13);
		createEAttribute(upboEClass, 14);

		dpboEClass = createEClass(3);
		createEAttribute(dpboEClass, 2);
		createEReference(dpboEClass, 3);
		createEReference(dpboEClass, 4);
		createEReference(dpboEClass, 5);
		createEAttribute(dpboEClass, 6);
		createEAttribute(dpboEClass, 7);
		createEAttribute(dpboEClass, 8);
		createEAttribute(dpboEClass, 9);
		createEAttribute(dpboEClass, 10);
		createEAttribute(dpboEClass, 11);
		createEAttribute(dpboEClass, 12);
		createEAttribute(dpboEClass, 13);
		createEAttribute(dpboEClass, 14);

		pboBreakpointEClass = createEClass(4);
		createEAttribute(pboBreakpointEClass, 2);
		createEAttribute(pboBreakpointEClass, 3);
		createEAttribute(pboBreakpointEClass, 4);

		psdBreakpointEClass = createEClass(5);
		createEAttribute(psdBreakpointEClass, 2);
		createEAttribute(psdBreakpointEClass, 3);
		createEAttribute(psdBreakpointEClass, 4);

		psdEClass = createEClass(6);
		createEAttribute(psdEClass, 2);
		createEReference(psdEClass, 3);
		createEReference(psdEClass, 4);

		lineTypeEClass = createEClass(7);
		createEAttribute(lineTypeEClass, 2);
		createEAttribute(lineTypeEClass, 3);
		createEAttribute(lineTypeEClass, 4);

		rfiBandEClass = createEClass(8);
		createEAttribute(rfiBandEClass, 2);
		createEAttribute(rfiBandEClass, 3);
		createEAttribute(rfiBandEClass, 4);

		olrEClass = createEClass(9);
		createEAttribute(olrEClass, 2);
		createEAttribute(olrEClass, 3);
		createEAttribute(olrEClass, 4);
		createEAttribute(olrEClass, 5);
		createEAttribute(olrEClass, 6);
		createEAttribute(olrEClass, 7);
		createEAttribute(olrEClass, 8);
		createEAttribute(olrEClass, 9);
		createEAttribute(olrEClass, 10);
		createEAttribute(olrEClass, 11);
		createEAttribute(olrEClass, 12);
		createEAttribute(olrEClass, 13);
		createEAttribute(olrEClass, 14);
		createEAttribute(olrEClass, 15);
		createEAttribute(olrEClass, 16);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("lineprofile");
		setNsPrefix("lineprofile");
		setNsURI("http://galdetor.ae/arena/profile/lineprofile");

		// Obtain other dependent packages
		ProfilePackage theProfilePackage = (ProfilePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://galdetor.ae/arena/profile");
		CorePackage theCorePackage = (CorePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://edge-core.com/ecview/pro/model/core");

		// Add supertypes to classes
		lineProfileEClass.getESuperTypes().add(
				theProfilePackage.getAbstractProfile());
		noiseMarginEClass.getESuperTypes().add(theCorePackage.getECObject());
		upboEClass.getESuperTypes().add(theCorePackage.getECObject());
		dpboEClass.getESuperTypes().add(theCorePackage.getECObject());
		pboBreakpointEClass.getESuperTypes().add(theCorePackage.getECObject());
		psdBreakpointEClass.getESuperTypes().add(theCorePackage.getECObject());
		psdEClass.getESuperTypes().add(theCorePackage.getECObject());
		lineTypeEClass.getESuperTypes().add(theCorePackage.getECObject());
		rfiBandEClass.getESuperTypes().add(theCorePackage.getECObject());
		olrEClass.getESuperTypes().add(theCorePackage.getECObject());

		// Initialize classes and features; add operations and parameters
		initEClass(lineProfileEClass, LineProfile.class, "LineProfile", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLineProfile_ChannelMode(), ecorePackage
				.getEInt(), "channelMode", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_RateAdaption(), ecorePackage
				.getEBoolean(), "rateAdaption", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_DownInterleaveMax(), ecorePackage
				.getEInt(), "downInterleaveMax", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_DownMaxPower(), ecorePackage
				.getEDouble(), "downMaxPower", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_DownMinINP(), ecorePackage
				.getEDouble(), "downMinINP", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_DownFastMax(), ecorePackage
				.getEInt(), "downFastMax", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_DownFastMin(), ecorePackage
				.getEInt(), "downFastMin", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_DownSlowMax(), ecorePackage
				.getEInt(), "downSlowMax", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_DownSlowMin(), ecorePackage
				.getEInt(), "downSlowMin", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_UpInterleaveMax(), ecorePackage
				.getEInt(), "upInterleaveMax", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_UpMaxPower(), ecorePackage
				.getEDouble(), "upMaxPower", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_UpMinINP(), ecorePackage
				.getEDouble(), "upMinINP", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_UpFastMax(), ecorePackage
				.getEInt(), "upFastMax", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_UpFastMin(), ecorePackage
				.getEInt(), "upFastMin", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_UpSlowMax(), ecorePackage
				.getEInt(), "upSlowMax", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_UpSlowMin(), ecorePackage
				.getEInt(), "upSlowMin", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_AutoDetectLineType(), ecorePackage
				.getEBoolean(), "autoDetectLineType", null, 0, 1,
				LineProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getLineProfile_VDSL2FrequencyPlan(), ecorePackage
				.getEInt(), "vDSL2FrequencyPlan", null, 0, 1,
				LineProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getLineProfile_MicroCut(), ecorePackage
				.getEBoolean(), "microCut", null, 0, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLineProfile_Olr(), this.getOLR(), null, "olr", null, 0, 1,
				LineProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProfile_VdslLineConfBandOptUsage(),
				ecorePackage.getEInt(), "vdslLineConfBandOptUsage", null,
				0, 1, LineProfile.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getLineProfile_NoiseConfiguration(),
				this.getNoiseMargin(), null, "noiseConfiguration", null,
				1, 1, LineProfile.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLineProfile_UPBOConfiguration(), this.getUPBO(),
				null, "uPBOConfiguration", null, 1, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLineProfile_DPBOConfiguration(), this.getDPBO(),
				null, "dPBOConfiguration", null, 1, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLineProfile_PSDConfiguration(), this.getPSD(), null,
				"pSDConfiguration", null, 1, 1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLineProfile_LineTypes(), this.getLineType(), null,
				"lineTypes", null, 0, -1, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLineProfile_HamBands(), this.getRFIBand(), null,
				"hamBands", null, 0, 21, LineProfile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLineProfile_RegionalHamBands(), this.getRFIBand(),
				null, "regionalHamBands", null, 0, 21, LineProfile.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(noiseMarginEClass, NoiseMargin.class, "NoiseMargin",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNoiseMargin_NoiseDownTarget(), ecorePackage
				.getEDouble(), "noiseDownTarget", null, 0, 1,
				NoiseMargin.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getNoiseMargin_NoiseDownMin(), ecorePackage
				.getEDouble(), "noiseDownMin", null, 0, 1, NoiseMargin.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNoiseMargin_NoiseDownMax(), ecorePackage
				.getEDouble(), "noiseDownMax", null, 0, 1, NoiseMargin.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNoiseMargin_NoiseUpTarget(), ecorePackage
				.getEDouble(), "noiseUpTarget", null, 0, 1, NoiseMargin.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNoiseMargin_NoiseUpMin(), ecorePackage
				.getEDouble(), "noiseUpMin", null, 0, 1, NoiseMargin.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNoiseMargin_NoiseUpMax(), ecorePackage
				.getEDouble(), "noiseUpMax", null, 0, 1, NoiseMargin.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(upboEClass, UPBO.class, "UPBO", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUPBO_Enabled(), ecorePackage.getEBoolean(),
				"enabled", null, 0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getUPBO_K10(), ecorePackage.getEInt(), "k10", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K11(), ecorePackage.getEInt(), "k11", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K12(), ecorePackage.getEInt(), "k12", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K13(), ecorePackage.getEInt(), "k13", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K14(), ecorePackage.getEInt(), "k14", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K15(), ecorePackage.getEInt(), "k15", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K20(), ecorePackage.getEInt(), "k20", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K21(), ecorePackage.getEInt(), "k21", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K22(), ecorePackage.getEInt(), "k22", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K23(), ecorePackage.getEInt(), "k23", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K24(), ecorePackage.getEInt(), "k24", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUPBO_K25(), ecorePackage.getEInt(), "k25", null,
				0, 1, UPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dpboEClass, DPBO.class, "DPBO", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDPBO_Enabled(), ecorePackage.getEBoolean(),
				"enabled", null, 0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getDPBO_EPSD(), this.getPBOBreakpoint(), null, "ePSD",
				null, 0, 32, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getDPBO_PSDMask(), this.getPBOBreakpoint(), null,
				"pSDMask", null, 0, 32, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDPBO_LFO(), this.getPBOBreakpoint(), null, "lFO",
				null, 0, 32, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDPBO_ESCMA(), ecorePackage.getEInt(), "eSCMA",
				null, 0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDPBO_ESCMB(), ecorePackage.getEInt(), "eSCMB",
				null, 0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDPBO_ESCMC(), ecorePackage.getEInt(), "eSCMC",
				null, 0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDPBO_ESEL(), ecorePackage.getEInt(), "eSEL",
				null, 0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDPBO_FMin(), ecorePackage.getEInt(), "fMin",
				null, 0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDPBO_FMax(), ecorePackage.getEInt(), "fMax", null,
				0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDPBO_MUS(), ecorePackage.getEInt(), "mUS", null,
				0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDPBO_ESELMin(), ecorePackage.getEInt(),
				"eSELMin", null, 0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDPBO_Options(), ecorePackage.getEByte(),
				"options", null, 0, 1, DPBO.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(pboBreakpointEClass, PBOBreakpoint.class, "PBOBreakpoint",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPBOBreakpoint_BreakpointIndex(), ecorePackage
				.getEInt(), "breakpointIndex", null, 0, 1,
				PBOBreakpoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getPBOBreakpoint_ToneIndex(), ecorePackage
				.getEInt(), "toneIndex", null, 0, 1, PBOBreakpoint.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPBOBreakpoint_TonePSD(), ecorePackage
				.getEDouble(), "tonePSD", null, 0, 1, PBOBreakpoint.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(psdBreakpointEClass, PSDBreakpoint.class, "PSDBreakpoint",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPSDBreakpoint_BreakpointIndex(), ecorePackage
				.getEInt(), "breakpointIndex", null, 0, 1,
				PSDBreakpoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getPSDBreakpoint_Frequency(), ecorePackage
				.getEInt(), "frequency", null, 0, 1, PSDBreakpoint.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPSDBreakpoint_PSDValue(), ecorePackage
				.getEDouble(), "pSDValue", null, 0, 1, PSDBreakpoint.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(psdEClass, PSD.class, "PSD", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPSD_Masklevel(), ecorePackage.getEByte(),
				"masklevel", null, 0, 1, PSD.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getPSD_DownStreamPoints(), this.getPSDBreakpoint(),
				null, "downStreamPoints", null, 0, 28, PSD.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getPSD_UpStreamPoints(), this.getPSDBreakpoint(), null,
				"upStreamPoints", null, 0, 20, PSD.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lineTypeEClass, LineType.class, "LineType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLineType_TypeIndex(), ecorePackage.getEInt(),
				"typeIndex", null, 0, 1, LineType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineType_Priority(), ecorePackage.getEInt(),
				"priority", null, 0, 1, LineType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineType_Attempts(), ecorePackage.getEInt(),
				"attempts", null, 1, 1, LineType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rfiBandEClass, RFIBand.class, "RFIBand", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRFIBand_BandType(), ecorePackage.getEInt(),
				"bandType", null, 0, 1, RFIBand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRFIBand_MinFrequency(), ecorePackage.getEInt(),
				"minFrequency", null, 0, 1, RFIBand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRFIBand_MaxFrequency(), ecorePackage.getEInt(),
				"maxFrequency", null, 0, 1, RFIBand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olrEClass, OLR.class, "OLR", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOLR_Enabled(), ecorePackage.getEBoolean(),
				"enabled", null, 0, 1, OLR.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getOLR_BitswapDSEnabled(), ecorePackage
				.getEBoolean(), "bitswapDSEnabled", null, 0, 1, OLR.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_BitswapUSEnabled(), ecorePackage
				.getEBoolean(), "bitswapUSEnabled", null, 0, 1, OLR.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_SRADSEnabled(), ecorePackage.getEBoolean(),
				"sRADSEnabled", null, 0, 1, OLR.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_SRAUSEnabled(), ecorePackage.getEBoolean(),
				"sRAUSEnabled", null, 0, 1, OLR.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_SOSUSEnabled(), ecorePackage.getEBoolean(),
				"sOSUSEnabled", null, 0, 1, OLR.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_SOSDSEnabled(), ecorePackage.getEBoolean(),
				"sOSDSEnabled", null, 0, 1, OLR.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_DownshiftSNRDS(), ecorePackage.getEDouble(),
				"downshiftSNRDS", null, 0, 1, OLR.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_DownshiftSNRUS(), ecorePackage.getEDouble(),
				"downshiftSNRUS", null, 0, 1, OLR.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_UpshiftSNRDS(), ecorePackage.getEDouble(),
				"upshiftSNRDS", null, 0, 1, OLR.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_UpshiftSNRUS(), ecorePackage.getEDouble(),
				"upshiftSNRUS", null, 0, 1, OLR.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_DownshiftDurationDS(), ecorePackage
				.getEDouble(), "downshiftDurationDS", null, 0, 1, OLR.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_DownshiftDurationUS(), ecorePackage
				.getEDouble(), "downshiftDurationUS", null, 0, 1, OLR.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_UpshiftDurationDS(), ecorePackage
				.getEDouble(), "upshiftDurationDS", null, 0, 1, OLR.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLR_UpshiftDurationUS(), ecorePackage
				.getEDouble(), "upshiftDurationUS", null, 0, 1, OLR.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

}
