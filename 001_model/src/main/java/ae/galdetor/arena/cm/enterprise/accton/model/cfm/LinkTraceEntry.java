package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

/**
 * A representation of the model object '<em><b>Link Trace Entry</b></em>'.
 *
 * @see CfmPackage#getLinkTraceEntry()
 */
public interface LinkTraceEntry extends CFMObject {
}
