package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>IP Acl Mask</b></em>'.
 *
 * @see AclPackage#getIPAclMask()
 */
public interface IPAclMask extends ACLObject {
}
