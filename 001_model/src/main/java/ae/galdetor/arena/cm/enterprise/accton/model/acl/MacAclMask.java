package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Mac Acl Mask</b></em>'.
 *
 * @see AclPackage#getMacAclMask()
 */
public interface MacAclMask extends ACLObject {
}
