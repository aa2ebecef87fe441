package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Mac Extnd Ac Entry</b></em>'.
 *
 * @see AclPackage#getMacExtndAcEntry()
 */
public interface MacExtndAcEntry extends MacAcEntry {
}
