package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>System Basic</b></em>'.
 *
 * @see FunctionPackage#getSystemBasic()
 */
public interface SystemBasic extends ValueModel {
}
