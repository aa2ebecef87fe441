package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>Static Multicast Router Port Conf</b></em>'.
 *
 * @see FunctionPackage#getStaticMulticastRouterPortConf()
 */
public interface StaticMulticastRouterPortConf extends ValueModel {
}
