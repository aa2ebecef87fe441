package ae.galdetor.arena.cm.enterprise.accton.model.ap.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.ap.APFactory;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class APFactoryImpl extends EFactoryImpl implements APFactory {
}
