package ae.galdetor.arena.cm.enterprise.accton.model.acl;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>ACL Object</b></em>'.
 *
 * @see AclPackage#getACLObject()
 */
public interface ACLObject extends ECObject {
}
