package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Mac Acl</b></em>'.
 *
 * @see AclPackage#getMacAcl()
 */
public interface MacAcl extends IpMacAcl {
}
