package ae.galdetor.arena.cm.enterprise.accton.model.ap;

import ae.galdetor.arena.cm.enterprise.accton.model.ap.impl.APFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the AP model, the factory instance of {@link APPackage}.
 */
public interface APFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	APFactory eINSTANCE = new APFactoryImpl();
}
