package ae.galdetor.arena.cm.enterprise.accton.model.profile;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>Rate Limit Priority Config</b></em>'.
 *
 * @see ProfilePackage#getRateLimitPriorityConfig()
 */
public interface RateLimitPriorityConfig extends ECObject {
}
