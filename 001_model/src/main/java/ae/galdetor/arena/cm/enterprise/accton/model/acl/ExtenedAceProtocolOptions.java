package ae.galdetor.arena.cm.enterprise.accton.model.acl;

/**
 * A representation of the model object '<em><b>Extened Ace Protocol Options</b></em>'.
 *
 * @see AclPackage#getExtenedAceProtocolOptions()
 */
public interface ExtenedAceProtocolOptions extends ACLObject {
}
