package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Mac Extnd Acl</b></em>'.
 *
 * @see AclPackage#getMacExtndAcl()
 */
public interface MacExtndAcl extends IpMacAcl {
}
