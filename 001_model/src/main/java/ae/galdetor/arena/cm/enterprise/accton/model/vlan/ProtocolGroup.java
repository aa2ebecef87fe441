package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

/**
 * A representation of the model object '<em><b>Protocol Group</b></em>'.
 *
 * @see VlanPackage#getProtocolGroup()
 */
public interface ProtocolGroup extends VlanObject {
}
