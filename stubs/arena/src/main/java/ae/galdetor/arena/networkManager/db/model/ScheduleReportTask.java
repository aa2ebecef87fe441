// Part of the Arena stand-in: a report generated, and mailed if asked, on a schedule.
package ae.galdetor.arena.networkManager.db.model;

public class ScheduleReportTask extends ScheduleTask {

	private static final long serialVersionUID = 1L;

	private Boolean byDevice;

	private String reports;

	private String daily;

	private String weekly;

	private String monthly;

	private boolean sendAction;

	private String receiver;

	private String cc;

	private String bcc;

	/** True when the report covers devices, false when it covers groups. */
	public Boolean getByDevice() {
		return byDevice;
	}

	public void setByDevice(Boolean byDevice) {
		this.byDevice = byDevice;
	}

	/** Report names separated by ",". */
	public String getReports() {
		return reports;
	}

	public void setReports(String reports) {
		this.reports = reports;
	}

	/** Each schedule is two parts joined by "#". */
	public String getDaily() {
		return daily;
	}

	public void setDaily(String daily) {
		this.daily = daily;
	}

	public String getWeekly() {
		return weekly;
	}

	public void setWeekly(String weekly) {
		this.weekly = weekly;
	}

	public String getMonthly() {
		return monthly;
	}

	public void setMonthly(String monthly) {
		this.monthly = monthly;
	}

	/** True when the report is mailed. */
	public boolean isSendAction() {
		return sendAction;
	}

	public void setSendAction(boolean sendAction) {
		this.sendAction = sendAction;
	}

	/** Addresses separated by ";". */
	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getCc() {
		return cc;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}

	public String getBcc() {
		return bcc;
	}

	public void setBcc(String bcc) {
		this.bcc = bcc;
	}
}
