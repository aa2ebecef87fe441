package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.impl;

import ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile.LineprofileFactory;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class LineprofileFactoryImpl extends EFactoryImpl implements LineprofileFactory {
}
