package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

/**
 * A representation of the model object '<em><b>Protocol Vlan</b></em>'.
 *
 * @see VlanPackage#getProtocolVlan()
 */
public interface ProtocolVlan extends VlanObject {
}
