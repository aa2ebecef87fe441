package ae.galdetor.arena.cm.enterprise.accton.model.ap;

import com.galretra.ecview.pro.fragment.ValueModel;

/**
 * A representation of the model object '<em><b>EAP85 XX Ip Conf</b></em>'.
 *
 * @see APPackage#getEAP85XXIpConf()
 */
public interface EAP85XXIpConf extends ValueModel {
}
