// Part of the Arena stand-in: what one radio of an access point reports to the heat map.
package ae.galdetor.arena.networkManager.common;

import java.io.Serializable;

public class RadioModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer radio;

	private Integer channel;

	private Integer power;

	private Integer utilization;

	private Integer clients;

	/** 1 or 2. */
	public Integer getRadio() {
		return radio;
	}

	public void setRadio(Integer radio) {
		this.radio = radio;
	}

	public Integer getChannel() {
		return channel;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	public Integer getPower() {
		return power;
	}

	public void setPower(Integer power) {
		this.power = power;
	}

	public Integer getUtilization() {
		return utilization;
	}

	public void setUtilization(Integer utilization) {
		this.utilization = utilization;
	}

	public Integer getClients() {
		return clients;
	}

	public void setClients(Integer clients) {
		this.clients = clients;
	}
}
