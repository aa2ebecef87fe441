package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>IGMP Conf</b></em>'.
 *
 * @see FunctionPackage#getIGMPConf()
 */
public interface IGMPConf extends ValueModel {
}
