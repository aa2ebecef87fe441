// Part of the Arena stand-in: what a device answered to a read.
package ae.galdetor.arena.networkManager.common.event.configurationManager;

import java.io.Serializable;

public class ConfigDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object details;

	/** The device data read. */
	public Object getDetails() {
		return details;
	}

	public void setDetails(Object details) {
		this.details = details;
	}
}
