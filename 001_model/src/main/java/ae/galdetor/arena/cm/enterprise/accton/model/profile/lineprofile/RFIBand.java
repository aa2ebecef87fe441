package ae.galdetor.arena.cm.enterprise.accton.model.profile.lineprofile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>RFI Band</b></em>'.
 *
 * @see LineprofilePackage#getRFIBand()
 */
public interface RFIBand extends ECObject {
}
