/*
 * Class that AclFactoryImpl.create returns for classifier ID 9, which gives instances the
 * MacAcEntry metadata.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacAcEntry;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Mac Ac Entry</b></em>'.
 */
public class MacAcEntryImpl extends ECObjectImpl implements MacAcEntry {
	@Override
	protected EClass eStaticClass() {
		// The first access to eINSTANCE initialises the package, so this lookup needs no earlier
		// setup.
		return AclPackage.eINSTANCE.getMacAcEntry();
	}
}
