package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip V6 Extnd Ac Entry</b></em>'.
 *
 * @see AclPackage#getIpV6ExtndAcEntry()
 */
public interface IpV6ExtndAcEntry extends IpV6StdAcEntry {
}
