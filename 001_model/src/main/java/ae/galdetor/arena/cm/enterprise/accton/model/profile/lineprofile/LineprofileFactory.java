package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.impl.LineprofileFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the line profile model, the factory instance of {@link LineprofilePackage}.
 */
public interface LineprofileFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	LineprofileFactory eINSTANCE = new LineprofileFactoryImpl();
}
