/*
 * Class returned by AclFactoryImpl.create for classifier ID 14. It extends ECObjectImpl rather
 * than MacAcEntryImpl.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacStdAcEntry;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Mac Std Ac Entry</b></em>'.
 */
public class MacStdAcEntryImpl extends ECObjectImpl implements MacStdAcEntry {
	@Override
	protected EClass eStaticClass() {
		// The first read of eINSTANCE here forces AclPackageImpl.init() to run.
		return AclPackage.eINSTANCE.getMacStdAcEntry();
	}
}
