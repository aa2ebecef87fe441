package ae.galdetor.arena.cm.enterprise.accton.model.function;

import ae.galdetor.arena.cm.enterprise.accton.model.function.impl.FunctionFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the function model, the factory instance of {@link FunctionPackage}.
 */
public interface FunctionFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	FunctionFactory eINSTANCE = new FunctionFactoryImpl();
}
