package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Mac Ip Extnd Acl</b></em>'.
 *
 * @see AclPackage#getMacIpExtndAcl()
 */
public interface MacIpExtndAcl extends IpMacAcl {
}
