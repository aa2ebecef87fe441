package ae.galdetor.arena.cm.enterprise.accton.model.cfm;

/**
 * A representation of the model object '<em><b>Transmit Loop Back</b></em>'.
 *
 * @see CfmPackage#getTransmitLoopBack()
 */
public interface TransmitLoopBack extends CFMObject {
}
