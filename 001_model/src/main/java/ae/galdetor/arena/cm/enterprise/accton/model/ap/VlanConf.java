package ae.galdetor.arena.cm.enterprise.accton.model.ap;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>Vlan Conf</b></em>'.
 *
 * @see APPackage#getVlanConf()
 */
public interface VlanConf extends ValueModel {
}
