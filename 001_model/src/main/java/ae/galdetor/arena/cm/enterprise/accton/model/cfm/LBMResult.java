package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

/**
 * A representation of the model object '<em><b>LBM Result</b></em>'.
 *
 * @see CfmPackage#getLBMResult()
 */
public interface LBMResult extends CFMObject {
}
