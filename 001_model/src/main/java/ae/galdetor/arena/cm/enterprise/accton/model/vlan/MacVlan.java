package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

/**
 * A representation of the model object '<em><b>Mac Vlan</b></em>'.
 *
 * @see VlanPackage#getMacVlan()
 */
public interface MacVlan extends VlanObject {
}
