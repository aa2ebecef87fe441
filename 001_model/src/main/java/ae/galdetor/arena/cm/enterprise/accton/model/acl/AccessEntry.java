package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Access Entry</b></em>'.
 *
 * @see AclPackage#getAccessEntry()
 */
public interface AccessEntry extends ACLObject {
}
