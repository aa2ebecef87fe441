/*
 * Built by AclFactoryImpl.create for classifier ID 13; its only behaviour is reporting the
 * MacExtndAcl EClass.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacExtndAcl;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Mac Extnd Acl</b></em>'.
 */
public class MacExtndAclImpl extends ECObjectImpl implements MacExtndAcl {
	@Override
	protected EClass eStaticClass() {
		// Package initialisation happens on the first read of eINSTANCE, so no setup call precedes
		// this.
		return AclPackage.eINSTANCE.getMacExtndAcl();
	}
}
