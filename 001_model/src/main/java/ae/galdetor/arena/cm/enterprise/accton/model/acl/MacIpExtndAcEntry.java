package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Mac Ip Extnd Ac Entry</b></em>'.
 *
 * @see AclPackage#getMacIpExtndAcEntry()
 */
public interface MacIpExtndAcEntry extends AccessEntry {
}
