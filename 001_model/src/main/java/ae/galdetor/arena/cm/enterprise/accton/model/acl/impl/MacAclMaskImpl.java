/*
 * Concrete class that AclFactoryImpl.create produces for classifier ID 12, tied to the MacAclMask
 * EClass.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacAclMask;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Mac Acl Mask</b></em>'.
 */
public class MacAclMaskImpl extends ECObjectImpl implements MacAclMask {
	@Override
	protected EClass eStaticClass() {
		// Reading AclPackage.eINSTANCE runs AclPackageImpl.init() on first use, before this getter
		// answers.
		return AclPackage.eINSTANCE.getMacAclMask();
	}
}
