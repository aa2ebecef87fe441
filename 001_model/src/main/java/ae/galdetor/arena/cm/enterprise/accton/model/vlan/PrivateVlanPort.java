package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

/**
 * A representation of the model object '<em><b>Private Vlan Port</b></em>'.
 *
 * @see VlanPackage#getPrivateVlanPort()
 */
public interface PrivateVlanPort extends VlanObject {
}
