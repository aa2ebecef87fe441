package ae.galdetor.arena.cm.enterprise.accton.model.profile.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.profile.ProfileFactory;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ProfileFactoryImpl extends EFactoryImpl implements ProfileFactory {
}
