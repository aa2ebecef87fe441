package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6StdAcl;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ip V6 Std Acl</b></em>'.
 */
public class IpV6StdAclImpl extends ECObjectImpl implements IpV6StdAcl {
	@Override
	protected EClass eStaticClass() {
		return AclPackage.eINSTANCE.getIpV6StdAcl();
	}
}
