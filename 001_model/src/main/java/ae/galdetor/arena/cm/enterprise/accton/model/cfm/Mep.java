package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

/**
 * A representation of the model object '<em><b>Mep</b></em>'.
 *
 * @see CfmPackage#getMep()
 */
public interface Mep extends CFMObject {
}
