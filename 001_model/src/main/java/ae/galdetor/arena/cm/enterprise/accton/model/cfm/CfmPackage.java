/*
 * Exposes the CFM model's metadata through eINSTANCE, which CfmPackageImpl.init() builds on first
 * access. It supplies an EClass for each model class, an EAttribute for each feature and an
 * EDataType for each of two data types. No reference getter is declared, and EReference is not
 * even imported.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

import ae.galdetor.arena.cm.enterprise.accton.model.cfm.impl.CfmPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the CFM model: one getter for each class, feature and data type,
 * as built by {@link CfmPackageImpl}.
 *
 * @see CfmFactory
 */
public interface CfmPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "cfm";

	/**
	 * The package namespace URI, the key the package is registered under.
	 */
	String eNS_URI = "http://galdetor.ae/arena/cfm";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "cfm";

	/**
	 * The singleton instance of the package, built and registered on first use.
	 */
	CfmPackage eINSTANCE = CfmPackageImpl.init();

	EClass getMd();
	EAttribute getMd_MdIndex();
	EAttribute getMd_Name();
	EAttribute getMd_Level();
	EAttribute getMd_MipCreationType();
	EAttribute getMd_ArchiveTime();
	EAttribute getMd_LowestPriority();
	EAttribute getMd_AlarmTime();
	EAttribute getMd_ResetTime();

	/**
	 * CFMObject's Id and Version are attributes. Its Java interface extends EObject and
	 * Serializable directly, not ECObject as the ACL model's base does.
	 */
	EClass getCFMObject();
	EAttribute getCFMObject_Id();
	EAttribute getCFMObject_Version();

	EClass getSerailzableObject();

	EClass getMa();
	EAttribute getMa_MaIndex();
	EAttribute getMa_Name();
	EAttribute getMa_PrimaryVlan();
	EAttribute getMa_MipCreationType();
	EAttribute getMa_InternalLevel();
	EAttribute getMa_CrossCheck();
	EAttribute getMa_ConnectivityCheck();
	EAttribute getMa_MdIndex();

	/**
	 * Ma, Mep, TransmitLoopBack and MIP each hold MdIndex, and the last three also hold MaIndex,
	 * as plain attributes. Any link between them and an Md or Ma is therefore by equal values, not
	 * by reference.
	 */
	EClass getMep();
	EAttribute getMep_MepId();
	EAttribute getMep_Up();
	EAttribute getMep_Port();
	EAttribute getMep_IffIndex();
	EAttribute getMep_MdIndex();
	EAttribute getMep_MaIndex();
	EAttribute getMep_Remote();

	EClass getTransmitLoopBack();
	EAttribute getTransmitLoopBack_MdIndex();
	EAttribute getTransmitLoopBack_MaIndex();
	EAttribute getTransmitLoopBack_MepId();
	EAttribute getTransmitLoopBack_MacAddress();
	EAttribute getTransmitLoopBack_Count();

	EClass getMIP();
	EAttribute getMIP_MipId();
	EAttribute getMIP_MdIndex();
	EAttribute getMIP_MaIndex();
	EAttribute getMIP_Port();
	EAttribute getMIP_IffIndex();

	EClass getLBMResult();
	EAttribute getLBMResult_TransmitOK();
	EAttribute getLBMResult_TransmittedMessages();
	EAttribute getLBMResult_ReceivedMessages();

	/**
	 * LTRResult lists TransmitOK and TransmittedMessages but, unlike LBMResult, has no
	 * ReceivedMessages getter.
	 */
	EClass getLTRResult();
	EAttribute getLTRResult_TransmitOK();
	EAttribute getLTRResult_TransmittedMessages();

	EClass getLinkTraceEntry();
	EAttribute getLinkTraceEntry_TargetAddress();
	EAttribute getLinkTraceEntry_Forwarded();
	EAttribute getLinkTraceEntry_IngressMAC();
	EAttribute getLinkTraceEntry_EgressMAC();
	EAttribute getLinkTraceEntry_EgressAction();
	EAttribute getLinkTraceEntry_IgressAction();
	EAttribute getLinkTraceEntry_Relay();
	EAttribute getLinkTraceEntry_Host();
	EAttribute getLinkTraceEntry_Hop();
	EAttribute getLinkTraceEntry_Sequence();

	/**
	 * The two data types follow the classes. Which attributes use them is set in CfmPackageImpl,
	 * not here.
	 */
	EDataType getObjectId();

	EDataType getObjectVersion();

	CfmFactory getCfmFactory();
}
