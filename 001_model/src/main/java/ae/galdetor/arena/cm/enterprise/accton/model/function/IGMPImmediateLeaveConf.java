package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>IGMP Immediate Leave Conf</b></em>'.
 *
 * @see FunctionPackage#getIGMPImmediateLeaveConf()
 */
public interface IGMPImmediateLeaveConf extends ValueModel {
}
