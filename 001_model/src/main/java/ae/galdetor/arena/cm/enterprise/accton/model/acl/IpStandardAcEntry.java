package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip Standard Ac Entry</b></em>'.
 *
 * @see AclPackage#getIpStandardAcEntry()
 */
public interface IpStandardAcEntry extends IpAcEntry {
}
