package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>System Resource</b></em>'.
 *
 * @see FunctionPackage#getSystemResource()
 */
public interface SystemResource extends ValueModel {
}
