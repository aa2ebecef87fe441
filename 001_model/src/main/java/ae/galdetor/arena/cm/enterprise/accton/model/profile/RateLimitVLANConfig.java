package ae.galdetor.arena.cm.enterprise.accton.model.profile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>Rate Limit VLAN Config</b></em>'.
 *
 * @see ProfilePackage#getRateLimitVLANConfig()
 */
public interface RateLimitVLANConfig extends ECObject {
}
