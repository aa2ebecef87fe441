package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Mac Ac Entry</b></em>'.
 *
 * @see AclPackage#getMacAcEntry()
 */
public interface MacAcEntry extends AccessEntry {
}
