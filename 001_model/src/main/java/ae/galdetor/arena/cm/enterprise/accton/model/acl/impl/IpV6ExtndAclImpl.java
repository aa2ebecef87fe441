/*
 * AclFactoryImpl.create builds this class for classifier ID 21; it adds nothing beyond naming its
 * EClass.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.IpV6ExtndAcl;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ip V6 Extnd Acl</b></em>'.
 */
public class IpV6ExtndAclImpl extends ECObjectImpl implements IpV6ExtndAcl {
	@Override
	protected EClass eStaticClass() {
		// Every instance reports the one IpV6ExtndAcl EClass held by the package singleton.
		return AclPackage.eINSTANCE.getIpV6ExtndAcl();
	}
}
