package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip V6 Extnd Acl</b></em>'.
 *
 * @see AclPackage#getIpV6ExtndAcl()
 */
public interface IpV6ExtndAcl extends IpMacAcl {
}
