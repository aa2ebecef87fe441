package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

import ae.galdetor.arena.cm.enterprise.accton.model.cfm.impl.CfmFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the CFM model, the factory instance of {@link CfmPackage}.
 */
public interface CfmFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	CfmFactory eINSTANCE = new CfmFactoryImpl();
}
