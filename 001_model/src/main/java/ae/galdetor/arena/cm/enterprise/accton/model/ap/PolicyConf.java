package ae.galdetor.arena.cm.enterprise.accton.model.ap;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>Policy Conf</b></em>'.
 *
 * @see APPackage#getPolicyConf()
 */
public interface PolicyConf extends ValueModel {
}
