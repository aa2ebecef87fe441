package ae.galdetor.arena.cm.enterprise.accton.model.ap;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>Radius Server</b></em>'.
 *
 * @see APPackage#getRadiusServer()
 */
public interface RadiusServer extends ValueModel {
}
