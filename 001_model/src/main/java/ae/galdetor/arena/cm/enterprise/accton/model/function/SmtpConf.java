package ae.galdetor.arena.cm.enterprise.accton.model.function;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>Smtp Conf</b></em>'.
 *
 * @see FunctionPackage#getSmtpConf()
 */
public interface SmtpConf extends ValueModel {
}
