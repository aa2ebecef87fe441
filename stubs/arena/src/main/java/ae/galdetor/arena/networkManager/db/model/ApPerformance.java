// Part of the Arena stand-in: one sample of an access point's load.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.Date;

public class ApPerformance implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Device ap;

	private Date recordTime;

	private Integer cpu;

	private Integer memory;

	private Integer clients;

	private Long transmitBytes;

	private Long receiveBytes;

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

	public Date getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}

	public Integer getCpu() {
		return cpu;
	}

	public void setCpu(Integer cpu) {
		this.cpu = cpu;
	}

	public Integer getMemory() {
		return memory;
	}

	public void setMemory(Integer memory) {
		this.memory = memory;
	}

	public Integer getClients() {
		return clients;
	}

	public void setClients(Integer clients) {
		this.clients = clients;
	}

	public Long getTransmitBytes() {
		return transmitBytes;
	}

	public void setTransmitBytes(Long transmitBytes) {
		this.transmitBytes = transmitBytes;
	}

	public Long getReceiveBytes() {
		return receiveBytes;
	}

	public void setReceiveBytes(Long receiveBytes) {
		this.receiveBytes = receiveBytes;
	}
}
