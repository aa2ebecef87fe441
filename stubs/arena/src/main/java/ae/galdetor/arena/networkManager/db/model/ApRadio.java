// Part of the Arena stand-in: one radio of an access point.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.Date;

public class ApRadio implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Device ap;

	private Integer radio;

	private String radioType;

	private Integer channel;

	private Integer power;

	private Integer utilization;

	private Integer users;

	private Integer txUsageRatio;

	private Integer rxUsageRatio;

	private Date recordTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Device getAp() {
		return ap;
	}

	public void setAp(Device ap) {
		this.ap = ap;
	}

	/** 1 or 2. */
	public Integer getRadio() {
		return radio;
	}

	public void setRadio(Integer radio) {
		this.radio = radio;
	}

	/** "2.4 GHz" or "5 GHz". */
	public String getRadioType() {
		return radioType;
	}

	public void setRadioType(String radioType) {
		this.radioType = radioType;
	}

	public Integer getChannel() {
		return channel;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	/** dBm. */
	public Integer getPower() {
		return power;
	}

	public void setPower(Integer power) {
		this.power = power;
	}

	/** Percent. */
	public Integer getUtilization() {
		return utilization;
	}

	public void setUtilization(Integer utilization) {
		this.utilization = utilization;
	}

	/** Clients on the radio. */
	public Integer getUsers() {
		return users;
	}

	public void setUsers(Integer users) {
		this.users = users;
	}

	public Integer getTxUsageRatio() {
		return txUsageRatio;
	}

	public void setTxUsageRatio(Integer txUsageRatio) {
		this.txUsageRatio = txUsageRatio;
	}

	public Integer getRxUsageRatio() {
		return rxUsageRatio;
	}

	public void setRxUsageRatio(Integer rxUsageRatio) {
		this.rxUsageRatio = rxUsageRatio;
	}

	public Date getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}
}
