package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Ip Ac Entry</b></em>'.
 *
 * @see AclPackage#getIpAcEntry()
 */
public interface IpAcEntry extends AccessEntry {
}
