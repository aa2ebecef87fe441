// Part of the Arena stand-in: how many clients used an SSID at a time.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.Date;

public class SSIDCount implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String ssid;

	private Long count;

	private Date recordTime;

	public SSIDCount() {
	}

	public SSIDCount(String ssid, Long count, Date recordTime) {
		this.ssid = ssid;
		this.count = count;
		this.recordTime = recordTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public Date getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}
}
