package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

/**
 * A representation of the model object '<em><b>Md</b></em>'.
 *
 * @see CfmPackage#getMd()
 */
public interface Md extends CFMObject {
}
