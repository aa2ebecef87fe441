package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

/**
 * A representation of the model object '<em><b>MIP</b></em>'.
 *
 * @see CfmPackage#getMIP()
 */
public interface MIP extends CFMObject {
}
