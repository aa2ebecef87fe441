package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>IGMP Filter</b></em>'.
 *
 * @see FunctionPackage#getIGMPFilter()
 */
public interface IGMPFilter extends ValueModel {
}
