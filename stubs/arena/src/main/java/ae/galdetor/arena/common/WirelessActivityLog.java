// Part of the Arena stand-in: one line of the wireless activity log: what a client did at an access point.
package ae.galdetor.arena.common;

import java.io.Serializable;
import java.util.Date;

public class WirelessActivityLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date recordTime;

	private String apMacAddress;

	private String apName;

	private String clientMac;

	private String activity;

	public Date getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}

	public String getApMacAddress() {
		return apMacAddress;
	}

	public void setApMacAddress(String apMacAddress) {
		this.apMacAddress = apMacAddress;
	}

	public String getApName() {
		return apName;
	}

	public void setApName(String apName) {
		this.apName = apName;
	}

	public String getClientMac() {
		return clientMac;
	}

	public void setClientMac(String clientMac) {
		this.clientMac = clientMac;
	}

	/** What happened, for example "associated" or "disassociated". */
	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}
}
