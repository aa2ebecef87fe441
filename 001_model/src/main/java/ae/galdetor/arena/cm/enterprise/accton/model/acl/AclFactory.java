package ae.galdetor.arena.cm.enterprise.accton.model.acl;

import ae.galdetor.arena.cm.enterprise.accton.model.acl.impl.AclFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the ACL model, the factory instance of {@link AclPackage}.
 */
public interface AclFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	AclFactory eINSTANCE = new AclFactoryImpl();
}
