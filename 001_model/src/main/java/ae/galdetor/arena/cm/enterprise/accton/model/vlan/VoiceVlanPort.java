package ae.galdetor.arena.cm.enterprise.accton.model.vlan;

/**
 * A representation of the model object '<em><b>Voice Vlan Port</b></em>'.
 *
 * @see VlanPackage#getVoiceVlanPort()
 */
public interface VoiceVlanPort extends VlanObject {
}
