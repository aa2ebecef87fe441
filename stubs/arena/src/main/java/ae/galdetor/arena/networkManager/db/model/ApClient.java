// Part of the Arena stand-in: a wireless client associated with an access point.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.Date;

public class ApClient implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String clientMac;

	private String clientIP;

	private String clientIPv6;

	private String ssid;

	private String bssid;

	private Integer channel;

	private String radioInterface;

	private String connectType;

	private String authenticationType;

	private String status;

	private Long linkTime;

	private Integer txDataRate;

	private Integer txUtil;

	private Integer rxUtil;

	private Long transmitBytes;

	private Long receiveBytes;

	private Device ap;

	private String controllerName;

	private String controllerIP;

	private String controllerMac;

	private Date recordTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** Hex bytes separated by spaces. */
	public String getClientMac() {
		return clientMac;
	}

	public void setClientMac(String clientMac) {
		this.clientMac = clientMac;
	}

	public String getClientIP() {
		return clientIP;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}

	public String getClientIPv6() {
		return clientIPv6;
	}

	public void setClientIPv6(String clientIPv6) {
		this.clientIPv6 = clientIPv6;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getBssid() {
		return bssid;
	}

	public void setBssid(String bssid) {
		this.bssid = bssid;
	}

	public Integer getChannel() {
		return channel;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	/** "2.4 GHz" or "5 GHz". */
	public String getRadioInterface() {
		return radioInterface;
	}

	public void setRadioInterface(String radioInterface) {
		this.radioInterface = radioInterface;
	}

	/** The link type: "a", "bg", "n" or "ac". */
	public String getConnectType() {
		return connectType;
	}

	public void setConnectType(String connectType) {
		this.connectType = connectType;
	}

	/** "None", "WEP Static", "WEP 802.1x", "WPA Personal" or "WPA Enterprise". */
	public String getAuthenticationType() {
		return authenticationType;
	}

	public void setAuthenticationType(String authenticationType) {
		this.authenticationType = authenticationType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/** Seconds associated. */
	public Long getLinkTime() {
		return linkTime;
	}

	public void setLinkTime(Long linkTime) {
		this.linkTime = linkTime;
	}

	/** Mbit/s. */
	public Integer getTxDataRate() {
		return txDataRate;
	}

	public void setTxDataRate(Integer txDataRate) {
		this.txDataRate = txDataRate;
	}

	/** Percent. */
	public Integer getTxUtil() {
		return txUtil;
	}

	public void setTxUtil(Integer txUtil) {
		this.txUtil = txUtil;
	}

	/** Percent. */
	public Integer getRxUtil() {
		return rxUtil;
	}

	public void setRxUtil(Integer rxUtil) {
		this.rxUtil = rxUtil;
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

	public Device getAp() {
		return ap;
	}

	public void setAp(Device ap) {
		this.ap = ap;
	}

	public String getControllerName() {
		return controllerName;
	}

	public void setControllerName(String controllerName) {
		this.controllerName = controllerName;
	}

	public String getControllerIP() {
		return controllerIP;
	}

	public void setControllerIP(String controllerIP) {
		this.controllerIP = controllerIP;
	}

	public String getControllerMac() {
		return controllerMac;
	}

	public void setControllerMac(String controllerMac) {
		this.controllerMac = controllerMac;
	}

	public Date getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}
}
