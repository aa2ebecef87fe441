// Part of the Arena stand-in: one sample of an access controller's wireless figures.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.Date;

public class Ac implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Device ac;

	private Date recordTime;

	private Integer cpu;

	private Integer memory;

	private Integer managedAP;

	private Integer rougeAP;

	private Integer unknownAP;

	private Integer connectFailedAP;

	private Integer client;

	private Integer wlanUtilization;

	private Long transmit;

	private Long receive;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Device getAc() {
		return ac;
	}

	public void setAc(Device ac) {
		this.ac = ac;
	}

	public Date getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}

	/** Percent. */
	public Integer getCpu() {
		return cpu;
	}

	public void setCpu(Integer cpu) {
		this.cpu = cpu;
	}

	/** Percent. */
	public Integer getMemory() {
		return memory;
	}

	public void setMemory(Integer memory) {
		this.memory = memory;
	}

	public Integer getManagedAP() {
		return managedAP;
	}

	public void setManagedAP(Integer managedAP) {
		this.managedAP = managedAP;
	}

	public Integer getRougeAP() {
		return rougeAP;
	}

	public void setRougeAP(Integer rougeAP) {
		this.rougeAP = rougeAP;
	}

	public Integer getUnknownAP() {
		return unknownAP;
	}

	public void setUnknownAP(Integer unknownAP) {
		this.unknownAP = unknownAP;
	}

	public Integer getConnectFailedAP() {
		return connectFailedAP;
	}

	public void setConnectFailedAP(Integer connectFailedAP) {
		this.connectFailedAP = connectFailedAP;
	}

	public Integer getClient() {
		return client;
	}

	public void setClient(Integer client) {
		this.client = client;
	}

	/** Percent. */
	public Integer getWlanUtilization() {
		return wlanUtilization;
	}

	public void setWlanUtilization(Integer wlanUtilization) {
		this.wlanUtilization = wlanUtilization;
	}

	/** Bytes. */
	public Long getTransmit() {
		return transmit;
	}

	public void setTransmit(Long transmit) {
		this.transmit = transmit;
	}

	/** Bytes. */
	public Long getReceive() {
		return receive;
	}

	public void setReceive(Long receive) {
		this.receive = receive;
	}
}
