package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip V6 Std Acl</b></em>'.
 *
 * @see AclPackage#getIpV6StdAcl()
 */
public interface IpV6StdAcl extends IpMacAcl {
}
