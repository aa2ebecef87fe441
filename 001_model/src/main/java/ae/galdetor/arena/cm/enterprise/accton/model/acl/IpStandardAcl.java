package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip Standard Acl</b></em>'.
 *
 * @see AclPackage#getIpStandardAcl()
 */
public interface IpStandardAcl extends IpAcl {
}
