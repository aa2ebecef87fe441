// Part of the Arena stand-in: one value a device monitor recorded, or its average over the last hours.
package ae.galdetor.arena.networkManager.common.event.activeMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;

public class GetSystemMonitorValuesEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String dataSourceName;

	private String ip;

	private int interval;

	private boolean avgValue;

	private Number result;

	/** The monitored value, e.g. "cpuUtilization" or "memoryUtil". */
	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	/** The address of the device. */
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/** How many hours back from now. */
	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	/** True for the average over the interval, false for the latest value. */
	public boolean isAvgValue() {
		return avgValue;
	}

	public void setAvgValue(boolean avgValue) {
		this.avgValue = avgValue;
	}

	public Number getResult() {
		return result;
	}

	public void setResult(Number result) {
		this.result = result;
	}
}
