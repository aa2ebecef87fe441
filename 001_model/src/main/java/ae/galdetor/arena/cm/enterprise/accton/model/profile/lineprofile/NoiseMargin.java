package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>Noise Margin</b></em>'.
 *
 * @see LineprofilePackage#getNoiseMargin()
 */
public interface NoiseMargin extends ECObject {
}
