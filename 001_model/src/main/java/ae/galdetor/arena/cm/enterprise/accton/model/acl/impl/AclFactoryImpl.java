package ae.galdetor.arena.cm.enterprise.accton.model.acl.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.AclFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>: creates the concrete ACL classes.
 */
public class AclFactoryImpl extends EFactoryImpl implements AclFactory {
	/**
	 * Switches on the classifier IDs that AclPackageImpl.createPackageContents assigns. A class of
	 * another package, or an abstract ACL class, is not a valid classifier.
	 */
	@Override
	public EObject create(EClass eClass) {
		if (eClass.getEPackage() == getEPackage()) {
			switch (eClass.getClassifierID()) {
				case 2: return new IpStandardAcEntryImpl();
				case 3: return new IpExtendedAcEntryImpl();
				case 6: return new IpStandardAclImpl();
				case 7: return new ExtenedAceProtocolOptionsImpl();
				case 8: return new IpExtendedAclImpl();
				case 9: return new MacAcEntryImpl();
				case 10: return new MacAclImpl();
				case 11: return new IPAclMaskImpl();
				case 12: return new MacAclMaskImpl();
				case 13: return new MacExtndAclImpl();
				case 14: return new MacStdAcEntryImpl();
				case 15: return new MacExtndAcEntryImpl();
				case 16: return new MacIpExtndAclImpl();
				case 17: return new MacIpExtndAcEntryImpl();
				case 19: return new IpV6StdAclImpl();
				case 20: return new IpV6StdAcEntryImpl();
				case 21: return new IpV6ExtndAclImpl();
				case 22: return new IpV6ExtndAcEntryImpl();
			}
		}
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}
}
