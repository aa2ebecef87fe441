package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>Http Mgmt</b></em>'.
 *
 * @see FunctionPackage#getHttpMgmt()
 */
public interface HttpMgmt extends ValueModel {
}
