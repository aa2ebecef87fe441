package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip Acl</b></em>'.
 *
 * @see AclPackage#getIpAcl()
 */
public interface IpAcl extends IpMacAcl {
}
