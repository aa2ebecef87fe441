// Part of the Arena stand-in: the result of the last status poll of a device.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.Date;

public class DeviceStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int GOOD = 1;

	public static final int WARNING = 2;

	public static final int UNREACHABLE = 3;

	private Long status;

	private Date lastPolled;

	private Long responseTime;

	/** GOOD, WARNING or UNREACHABLE. */
	public Long getStatus() {
		return status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public Date getLastPolled() {
		return lastPolled;
	}

	public void setLastPolled(Date lastPolled) {
		this.lastPolled = lastPolled;
	}

	/** Milliseconds the device took to answer the last poll. */
	public Long getResponseTime() {
		return responseTime;
	}

	public void setResponseTime(Long responseTime) {
		this.responseTime = responseTime;
	}
}
