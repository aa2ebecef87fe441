package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

/**
 * A representation of the model object '<em><b>Protocol Based Vlan</b></em>'.
 *
 * @see VlanPackage#getProtocolBasedVlan()
 */
public interface ProtocolBasedVlan extends VlanObject {
}
