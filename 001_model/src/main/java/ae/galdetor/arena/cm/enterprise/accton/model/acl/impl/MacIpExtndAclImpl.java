/*
 * AclFactoryImpl.create builds this class for classifier ID 16, giving instances the MacIpExtndAcl
 * metadata and nothing else.
 */
package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclPackage;
import ae.galdetor.arena.cm.enterprise.accton.model.acl.MacIpExtndAcl;

import com.galretra.ecview.pro.model.core.impl.ECObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Mac Ip Extnd Acl</b></em>'.
 */
public class MacIpExtndAclImpl extends ECObjectImpl implements MacIpExtndAcl {
	@Override
	protected EClass eStaticClass() {
		// All instances share the one EClass held by AclPackage.eINSTANCE.
		return AclPackage.eINSTANCE.getMacIpExtndAcl();
	}
}
