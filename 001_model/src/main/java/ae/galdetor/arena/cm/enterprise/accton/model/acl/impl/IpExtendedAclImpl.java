/*
 * Built by AclFactoryImpl.create for classifier ID 8, this class only ties each instance to the
 * IpExtendedAcl metadata.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpExtendedAcl;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ip Extended Acl</b></em>'.
 */
public class IpExtendedAclImpl extends ECObjectImpl implements IpExtendedAcl {
	@Override
	protected EClass eStaticClass() {
		// Reading eINSTANCE here is enough to make AclPackageImpl.init() run if it has not
		// already.
		return AclPackage.eINSTANCE.getIpExtendedAcl();
	}
}
