/*
 * AclFactoryImpl.create returns this class for classifier ID 2. Its only behaviour is reporting
 * the IpStandardAcEntry EClass.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpStandardAcEntry;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ip Standard Ac Entry</b></em>'.
 */
public class IpStandardAcEntryImpl extends ECObjectImpl implements IpStandardAcEntry {
	@Override
	protected EClass eStaticClass() {
		// The EClass comes from the package singleton, so all instances share one metadata object.
		return AclPackage.eINSTANCE.getIpStandardAcEntry();
	}
}
