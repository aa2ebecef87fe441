package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

/**
 * A representation of the model object '<em><b>LTR Result</b></em>'.
 *
 * @see CfmPackage#getLTRResult()
 */
public interface LTRResult extends CFMObject {
}
