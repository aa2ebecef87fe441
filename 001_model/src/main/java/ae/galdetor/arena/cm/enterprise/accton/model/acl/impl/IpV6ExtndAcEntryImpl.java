package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6ExtndAcEntry;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ip V6 Extnd Ac Entry</b></em>'.
 */
public class IpV6ExtndAcEntryImpl extends ECObjectImpl implements IpV6ExtndAcEntry {
	@Override
	protected EClass eStaticClass() {
		return AclPackage.eINSTANCE.getIpV6ExtndAcEntry();
	}
}
