package ae.galdetor.arena.cm.enterprise.accton.model.function.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.function.FunctionFactory;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class FunctionFactoryImpl extends EFactoryImpl implements FunctionFactory {
}
