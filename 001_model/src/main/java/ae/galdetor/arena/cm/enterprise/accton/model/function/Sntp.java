package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>Sntp</b></em>'.
 *
 * @see FunctionPackage#getSntp()
 */
public interface Sntp extends ValueModel {
}
