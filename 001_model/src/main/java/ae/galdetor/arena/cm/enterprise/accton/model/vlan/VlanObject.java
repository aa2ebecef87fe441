package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

import java.io.Serializable;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Vlan Object</b></em>'.
 *
 * @see VlanPackage#getVlanObject()
 */
public interface VlanObject extends EObject, Serializable {
}
