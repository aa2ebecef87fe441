package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

/**
 * A representation of the model object '<em><b>Ma</b></em>'.
 *
 * @see CfmPackage#getMa()
 */
public interface Ma extends CFMObject {
}
