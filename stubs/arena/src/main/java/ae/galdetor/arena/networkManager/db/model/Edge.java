// Part of the Arena stand-in: a link between two devices, found by discovery or drawn by hand.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class Edge implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Device source;

	private ISnmpInterface sourceInterface;

	private Device target;

	private ISnmpInterface targetInterface;

	private boolean manual;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Device getSource() {
		return source;
	}

	public void setSource(Device source) {
		this.source = source;
	}

	public ISnmpInterface getSourceInterface() {
		return sourceInterface;
	}

	public void setSourceInterface(ISnmpInterface sourceInterface) {
		this.sourceInterface = sourceInterface;
	}

	public Device getTarget() {
		return target;
	}

	public void setTarget(Device target) {
		this.target = target;
	}

	public ISnmpInterface getTargetInterface() {
		return targetInterface;
	}

	public void setTargetInterface(ISnmpInterface targetInterface) {
		this.targetInterface = targetInterface;
	}

	/** True for a link drawn by hand. */
	public boolean isManual() {
		return manual;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}
}
