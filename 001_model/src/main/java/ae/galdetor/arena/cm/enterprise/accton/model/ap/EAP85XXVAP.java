package ae.galdetor.arena.cm.enterprise.accton.model.ap;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>EAP85 XXVAP</b></em>'.
 *
 * @see APPackage#getEAP85XXVAP()
 */
public interface EAP85XXVAP extends ValueModel {
}
