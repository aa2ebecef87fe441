// Part of the Arena stand-in: draws a link between two interfaces of two devices.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.Edge;
import ae.galdetor.arena.networkManager.db.model.ISnmpInterface;

public class CreateManualEdgeEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Device sourceDevice;

	private ISnmpInterface sourceInterface;

	private Device destinationDevice;

	private ISnmpInterface destinationInterface;

	private Edge createdEdge;

	public Device getSourceDevice() {
		return sourceDevice;
	}

	public void setSourceDevice(Device sourceDevice) {
		this.sourceDevice = sourceDevice;
	}

	public ISnmpInterface getSourceInterface() {
		return sourceInterface;
	}

	public void setSourceInterface(ISnmpInterface sourceInterface) {
		this.sourceInterface = sourceInterface;
	}

	public Device getDestinationDevice() {
		return destinationDevice;
	}

	public void setDestinationDevice(Device destinationDevice) {
		this.destinationDevice = destinationDevice;
	}

	public ISnmpInterface getDestinationInterface() {
		return destinationInterface;
	}

	public void setDestinationInterface(ISnmpInterface destinationInterface) {
		this.destinationInterface = destinationInterface;
	}

	public Edge getCreatedEdge() {
		return createdEdge;
	}

	public void setCreatedEdge(Edge createdEdge) {
		this.createdEdge = createdEdge;
	}
}
