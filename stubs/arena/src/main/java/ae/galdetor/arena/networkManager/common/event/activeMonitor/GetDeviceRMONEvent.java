// Part of the Arena stand-in: the RMON values recorded for a device, the latest or those in a date range.
package ae.galdetor.arena.networkManager.common.event.activeMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.DeviceRMON;

import java.util.Date;
import java.util.List;

public class GetDeviceRMONEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final Long deviceId;

	private Date startDate;

	private Date endDate;

	private List<DeviceRMON> result;

	public GetDeviceRMONEvent(Long deviceId) {
		this.deviceId = deviceId;
	}

	public GetDeviceRMONEvent(Long deviceId, Date startDate, Date endDate) {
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

	public List<DeviceRMON> getResult() {
		return result;
	}

	public void setResult(List<DeviceRMON> result) {
		this.result = result;
	}
}
