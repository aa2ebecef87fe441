package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6StdAcEntry;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ip V6 Std Ac Entry</b></em>'.
 */
public class IpV6StdAcEntryImpl extends ECObjectImpl implements IpV6StdAcEntry {
	@Override
	protected EClass eStaticClass() {
		return AclPackage.eINSTANCE.getIpV6StdAcEntry();
	}
}
