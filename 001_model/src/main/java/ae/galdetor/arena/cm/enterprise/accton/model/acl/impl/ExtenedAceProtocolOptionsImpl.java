/*
 * Concrete class that AclFactoryImpl.create returns for classifier ID 7; its only job is to name
 * its EClass.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.ExtenedAceProtocolOptions;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Extened Ace Protocol Options</b></em>'.
 */
public class ExtenedAceProtocolOptionsImpl extends ECObjectImpl implements ExtenedAceProtocolOptions {
	@Override
	protected EClass eStaticClass() {
		// The first read of AclPackage.eINSTANCE runs AclPackageImpl.init(), so no setup call is
		// needed beforehand.
		return AclPackage.eINSTANCE.getExtenedAceProtocolOptions();
	}
}
