package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip Extended Acl</b></em>'.
 *
 * @see AclPackage#getIpExtendedAcl()
 */
public interface IpExtendedAcl extends IpAcl {
}
