package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>System Logs</b></em>'.
 *
 * @see FunctionPackage#getSystemLogs()
 */
public interface SystemLogs extends ValueModel {
}
