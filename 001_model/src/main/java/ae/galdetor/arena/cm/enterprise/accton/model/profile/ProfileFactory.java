package ae.galdetor.arena.cm.enterprise.accton.model.profile;

import ae.galdetor.arena.cm.enterprise.accton.model.profile.impl.ProfileFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the profile model, the factory instance of {@link ProfilePackage}.
 */
public interface ProfileFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	ProfileFactory eINSTANCE = new ProfileFactoryImpl();
}
