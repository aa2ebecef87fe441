package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>DPBO</b></em>'.
 *
 * @see LineprofilePackage#getDPBO()
 */
public interface DPBO extends ECObject {
}
