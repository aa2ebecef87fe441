package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

/**
 * A representation of the model object '<em><b>Private Vlan</b></em>'.
 *
 * @see VlanPackage#getPrivateVlan()
 */
public interface PrivateVlan extends VlanObject {
}
