package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>PSD</b></em>'.
 *
 * @see LineprofilePackage#getPSD()
 */
public interface PSD extends ECObject {
}
