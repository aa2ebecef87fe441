/*
 * AclFactoryImpl.create builds this class for classifier ID 10; it only names its EClass.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacAcl;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Mac Acl</b></em>'.
 */
public class MacAclImpl extends ECObjectImpl implements MacAcl {
	@Override
	protected EClass eStaticClass() {
		// The EClass is shared by all instances through the AclPackage singleton.
		return AclPackage.eINSTANCE.getMacAcl();
	}
}
