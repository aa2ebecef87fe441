package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip Extended Ac Entry</b></em>'.
 *
 * @see AclPackage#getIpExtendedAcEntry()
 */
public interface IpExtendedAcEntry extends IpAcEntry {
}
