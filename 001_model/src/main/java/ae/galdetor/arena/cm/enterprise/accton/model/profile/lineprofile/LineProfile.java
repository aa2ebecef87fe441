package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import ae.galdetor.arena.cm.enterprise.accton.model.profile.AbstractProfile;

/**
 * A representation of the model object '<em><b>Line Profile</b></em>'.
 *
 * @see LineprofilePackage#getLineProfile()
 */
public interface LineProfile extends AbstractProfile {
}
