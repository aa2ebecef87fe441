package ae.galdetor.arena.cm.enterprise.accton.model.ap;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>EAP85 XX Radio</b></em>'.
 *
 * @see APPackage#getEAP85XXRadio()
 */
public interface EAP85XXRadio extends ValueModel {
}
