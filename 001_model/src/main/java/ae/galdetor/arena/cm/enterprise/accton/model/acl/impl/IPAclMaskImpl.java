/*
 * Runtime class that AclFactoryImpl.create builds for classifier ID 11; it only reports which
 * EClass it belongs to.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IPAclMask;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>IP Acl Mask</b></em>'.
 */
public class IPAclMaskImpl extends ECObjectImpl implements IPAclMask {
	@Override
	protected EClass eStaticClass() {
		// Every instance returns the same EClass object, taken from the shared package singleton.
		return AclPackage.eINSTANCE.getIPAclMask();
	}
}
