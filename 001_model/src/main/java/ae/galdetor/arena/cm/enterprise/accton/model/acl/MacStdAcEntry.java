package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Mac Std Ac Entry</b></em>'.
 *
 * @see AclPackage#getMacStdAcEntry()
 */
public interface MacStdAcEntry extends MacAcEntry {
}
