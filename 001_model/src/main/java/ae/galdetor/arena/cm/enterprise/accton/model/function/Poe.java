package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>Poe</b></em>'.
 *
 * @see FunctionPackage#getPoe()
 */
public interface Poe extends ValueModel {
}
