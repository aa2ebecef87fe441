package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip V6 Std Ac Entry</b></em>'.
 *
 * @see AclPackage#getIpV6StdAcEntry()
 */
public interface IpV6StdAcEntry extends AccessEntry {
}
