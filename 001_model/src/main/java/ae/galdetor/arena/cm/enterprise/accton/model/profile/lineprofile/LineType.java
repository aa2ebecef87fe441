package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>Line Type</b></em>'.
 *
 * @see LineprofilePackage#getLineType()
 */
public interface LineType extends ECObject {
}
