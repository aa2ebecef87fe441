// Part of the Arena stand-in: the CPU and memory values recorded for a device, the latest or those in a date range.
package ae.galdetor.arena.networkManager.common.event.activeMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Date;
import java.util.List;

/**
 * The result holds one row a recorded value: the device MAC address, the name of the value
 * ("cpuUtilization" or "memoryUtil") and the value.
 */
public class GetDeviceResourceEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final Long deviceId;

	private Date startDate;

	private Date endDate;

	private List result;

	public GetDeviceResourceEvent(Long deviceId) {
		this.deviceId = deviceId;
	}

	public GetDeviceResourceEvent(Long deviceId, Date startDate, Date endDate) {
		this.deviceId = deviceId;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	/** Null for the latest values. */
	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public List getResult() {
		return result;
	}

	public void setResult(List result) {
		this.result = result;
	}
}
