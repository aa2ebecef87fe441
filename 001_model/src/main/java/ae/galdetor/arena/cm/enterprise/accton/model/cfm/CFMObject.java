package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

import java.io.Serializable;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CFM Object</b></em>'.
 *
 * @see CfmPackage#getCFMObject()
 */
public interface CFMObject extends EObject, Serializable {
}
