package ae.galdetor.arena.cm.enterprise.accton.model.cfm.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.cfm.CfmFactory;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class CfmFactoryImpl extends EFactoryImpl implements CfmFactory {
}
