package ae.galdetor.arena.cm.enterprise.accton.model.profile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>Abstract Profile</b></em>'.
 *
 * @see ProfilePackage#getAbstractProfile()
 */
public interface AbstractProfile extends ECObject {
}
