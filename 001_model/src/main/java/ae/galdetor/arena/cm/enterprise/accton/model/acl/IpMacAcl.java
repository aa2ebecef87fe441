package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip Mac Acl</b></em>'.
 *
 * @see AclPackage#getIpMacAcl()
 */
public interface IpMacAcl extends ACLObject {
}
