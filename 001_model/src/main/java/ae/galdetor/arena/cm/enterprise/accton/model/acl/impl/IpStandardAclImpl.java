/*
 * Concrete class produced by AclFactoryImpl.create for classifier ID 6, linking instances to the
 * IpStandardAcl EClass.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpStandardAcl;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ip Standard Acl</b></em>'.
 */
public class IpStandardAclImpl extends ECObjectImpl implements IpStandardAcl {
	@Override
	protected EClass eStaticClass() {
		// Touching AclPackage.eINSTANCE here runs AclPackageImpl.init() the first time any code
		// reads it.
		return AclPackage.eINSTANCE.getIpStandardAcl();
	}
}
