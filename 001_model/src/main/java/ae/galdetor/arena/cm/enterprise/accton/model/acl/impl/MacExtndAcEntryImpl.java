/*
 * AclFactoryImpl.create returns this class for classifier ID 15. It extends ECObjectImpl, not
 * MacAcEntryImpl.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacExtndAcEntry;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Mac Extnd Ac Entry</b></em>'.
 */
public class MacExtndAcEntryImpl extends ECObjectImpl implements MacExtndAcEntry {
	@Override
	protected EClass eStaticClass() {
		// Every instance receives the same MacExtndAcEntry EClass from the package singleton.
		return AclPackage.eINSTANCE.getMacExtndAcEntry();
	}
}
