/*
 * Exposes the Ecore metadata of the line profile model: one EClass getter per class, followed by
 * getters named Class_Feature for the attributes and references that class declares itself.
 * LineProfile extends AbstractProfile, so its name, description and device IP attributes are found
 * through ProfilePackage, not here. The other classes extend ECObject directly. EReference
 * getters, such as LineProfile_Olr or PSD_DownStreamPoints, mark features whose values are other
 * model objects rather than plain values. eINSTANCE is set by LineprofilePackageImpl.init().
 */
package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.impl.LineprofilePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the line profile model: one getter for each class, feature and data type,
 * as built by {@link LineprofilePackageImpl}.
 *
 * @see LineprofileFactory
 */
public interface LineprofilePackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "lineprofile";

	/**
	 * The package namespace URI, the key the package is registered under.
	 */
	String eNS_URI = "http://galdetor.ae/arena/profile/lineprofile";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "lineprofile";

	/**
	 * The singleton instance of the package, built and registered on first use.
	 */
	LineprofilePackage eINSTANCE = LineprofilePackageImpl.init();

	/**
	 * LineProfile declares twenty attributes and eight references of its own. Code that copies a
	 * profile reflectively has to treat the two kinds differently, because a reference points at
	 * another model object.
	 */
	EClass getLineProfile();
	EAttribute getLineProfile_ChannelMode();
	EAttribute getLineProfile_RateAdaption();
	/**
	 * The downstream and upstream settings form matching sets of seven attributes each, Down and
	 * Up, with the same suffixes in the same order.
	 */
	EAttribute getLineProfile_DownInterleaveMax();
	EAttribute getLineProfile_DownMaxPower();
	EAttribute getLineProfile_DownMinINP();
	EAttribute getLineProfile_DownFastMax();
	EAttribute getLineProfile_DownFastMin();
	EAttribute getLineProfile_DownSlowMax();
	EAttribute getLineProfile_DownSlowMin();
	EAttribute getLineProfile_UpInterleaveMax();
	EAttribute getLineProfile_UpMaxPower();
	EAttribute getLineProfile_UpMinINP();
	EAttribute getLineProfile_UpFastMax();
	EAttribute getLineProfile_UpFastMin();
	EAttribute getLineProfile_UpSlowMax();
	EAttribute getLineProfile_UpSlowMin();
	EReference getLineProfile_NoiseConfiguration();
	EReference getLineProfile_UPBOConfiguration();
	EReference getLineProfile_DPBOConfiguration();
	EReference getLineProfile_PSDConfiguration();
	EAttribute getLineProfile_AutoDetectLineType();
	EReference getLineProfile_LineTypes();
	EAttribute getLineProfile_VDSL2FrequencyPlan();
	EAttribute getLineProfile_MicroCut();
	EReference getLineProfile_HamBands();
	EReference getLineProfile_RegionalHamBands();
	EReference getLineProfile_Olr();
	EAttribute getLineProfile_VdslLineConfBandOptUsage();

	/**
	 * NoiseMargin has a target, a minimum and a maximum for each direction, six attributes in all.
	 */
	EClass getNoiseMargin();
	EAttribute getNoiseMargin_NoiseDownTarget();
	EAttribute getNoiseMargin_NoiseDownMin();
	EAttribute getNoiseMargin_NoiseDownMax();
	EAttribute getNoiseMargin_NoiseUpTarget();
	EAttribute getNoiseMargin_NoiseUpMin();
	EAttribute getNoiseMargin_NoiseUpMax();

	/**
	 * UPBO pairs an Enabled flag with twelve attributes, K10 to K15 and K20 to K25.
	 */
	EClass getUPBO();
	EAttribute getUPBO_Enabled();
	EAttribute getUPBO_K10();
	EAttribute getUPBO_K11();
	EAttribute getUPBO_K12();
	EAttribute getUPBO_K13();
	EAttribute getUPBO_K14();
	EAttribute getUPBO_K15();
	EAttribute getUPBO_K20();
	EAttribute getUPBO_K21();
	EAttribute getUPBO_K22();
	EAttribute getUPBO_K23();
	EAttribute getUPBO_K24();
	EAttribute getUPBO_K25();

	/**
	 * Like LineProfile and PSD, DPBO has references as well as attributes: EPSD, PSDMask and LFO.
	 * Every other class here declares attributes only.
	 */
	EClass getDPBO();
	EAttribute getDPBO_Enabled();
	EReference getDPBO_EPSD();
	EReference getDPBO_PSDMask();
	EReference getDPBO_LFO();
	EAttribute getDPBO_ESCMA();
	EAttribute getDPBO_ESCMB();
	EAttribute getDPBO_ESCMC();
	EAttribute getDPBO_ESEL();
	EAttribute getDPBO_FMin();
	EAttribute getDPBO_FMax();
	EAttribute getDPBO_MUS();
	EAttribute getDPBO_ESELMin();
	EAttribute getDPBO_Options();

	/**
	 * PBOBreakpoint and PSDBreakpoint both carry a BreakpointIndex. Because they are different
	 * classes, each getter returns a separate feature.
	 */
	EClass getPBOBreakpoint();
	EAttribute getPBOBreakpoint_BreakpointIndex();
	EAttribute getPBOBreakpoint_ToneIndex();
	EAttribute getPBOBreakpoint_TonePSD();

	EClass getPSDBreakpoint();
	EAttribute getPSDBreakpoint_BreakpointIndex();
	EAttribute getPSDBreakpoint_Frequency();
	EAttribute getPSDBreakpoint_PSDValue();

	/**
	 * PSD keeps its downstream and upstream points as two separate references next to its
	 * Masklevel attribute.
	 */
	EClass getPSD();
	EAttribute getPSD_Masklevel();
	EReference getPSD_DownStreamPoints();
	EReference getPSD_UpStreamPoints();

	EClass getLineType();
	EAttribute getLineType_TypeIndex();
	EAttribute getLineType_Priority();
	EAttribute getLineType_Attempts();

	EClass getRFIBand();
	EAttribute getRFIBand_BandType();
	EAttribute getRFIBand_MinFrequency();
	EAttribute getRFIBand_MaxFrequency();

	/**
	 * OLR has an Enabled flag and seven DS/US pairs, fourteen attributes in all. The SOS pair
	 * lists US before DS, unlike the others.
	 */
	EClass getOLR();
	EAttribute getOLR_Enabled();
	EAttribute getOLR_BitswapDSEnabled();
	EAttribute getOLR_BitswapUSEnabled();
	EAttribute getOLR_SRADSEnabled();
	EAttribute getOLR_SRAUSEnabled();
	EAttribute getOLR_SOSUSEnabled();
	EAttribute getOLR_SOSDSEnabled();
	EAttribute getOLR_DownshiftSNRDS();
	EAttribute getOLR_DownshiftSNRUS();
	EAttribute getOLR_UpshiftSNRDS();
	EAttribute getOLR_UpshiftSNRUS();
	EAttribute getOLR_DownshiftDurationDS();
	EAttribute getOLR_DownshiftDurationUS();
	EAttribute getOLR_UpshiftDurationDS();
	EAttribute getOLR_UpshiftDurationUS();

	/**
	 * Returns the factory for this package, through which its model objects are created.
	 */
	LineprofileFactory getLineprofileFactory();
}
