package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>IGMP Multicast Group Table</b></em>'.
 *
 * @see FunctionPackage#getIGMPMulticastGroupTable()
 */
public interface IGMPMulticastGroupTable extends ValueModel {
}
