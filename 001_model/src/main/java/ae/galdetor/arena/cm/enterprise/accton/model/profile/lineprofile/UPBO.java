package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>UPBO</b></em>'.
 *
 * @see LineprofilePackage#getUPBO()
 */
public interface UPBO extends ECObject {
}
