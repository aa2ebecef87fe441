package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacIpExtndAcEntry;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Mac Ip Extnd Ac Entry</b></em>'.
 */
public class MacIpExtndAcEntryImpl extends ECObjectImpl implements MacIpExtndAcEntry {
	@Override
	protected EClass eStaticClass() {
		return AclPackage.eINSTANCE.getMacIpExtndAcEntry();
	}
}
