package ae.galdetor.arena.cm.enterprise.accton.model.vlan.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.vlan.VlanFactory;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class VlanFactoryImpl extends EFactoryImpl implements VlanFactory {
}
