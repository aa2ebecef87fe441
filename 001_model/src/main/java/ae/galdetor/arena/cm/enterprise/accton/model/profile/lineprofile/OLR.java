package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>OLR</b></em>'.
 *
 * @see LineprofilePackage#getOLR()
 */
public interface OLR extends ECObject {
}
