// Part of the Arena stand-in: one sample of an access point's resources and of its two radios (if1, if2).
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.Date;

public class ApResource implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Device ap;

	private Date recordTime;

	private Integer cpu;

	private Integer memory;

	private Integer if1Channel;

	private Integer if1Power;

	private Integer if1Util;

	private Integer if1User;

	private Integer if1TXUsageRatio;

	private Integer if1RXUsageRatio;

	private Integer if2Channel;

	private Integer if2Power;

	private Integer if2Util;

	private Integer if2User;

	private Integer if2TXUsageRatio;

	private Integer if2RXUsageRatio;

	private Long wlanTransmitBytes;

	private Long wlanReceiveBytes;

	private Long lastWlanTransmitBytes;

	private Long lastWlanReceiveBytes;

	private String controllerName;

	private String controllerIP;

	private String controllerMac;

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

	public Integer getIf1Channel() {
		return if1Channel;
	}

	public void setIf1Channel(Integer if1Channel) {
		this.if1Channel = if1Channel;
	}

	/** dBm. */
	public Integer getIf1Power() {
		return if1Power;
	}

	public void setIf1Power(Integer if1Power) {
		this.if1Power = if1Power;
	}

	/** Percent. */
	public Integer getIf1Util() {
		return if1Util;
	}

	public void setIf1Util(Integer if1Util) {
		this.if1Util = if1Util;
	}

	/** Clients on the radio. */
	public Integer getIf1User() {
		return if1User;
	}

	public void setIf1User(Integer if1User) {
		this.if1User = if1User;
	}

	public Integer getIf1TXUsageRatio() {
		return if1TXUsageRatio;
	}

	public void setIf1TXUsageRatio(Integer if1TXUsageRatio) {
		this.if1TXUsageRatio = if1TXUsageRatio;
	}

	public Integer getIf1RXUsageRatio() {
		return if1RXUsageRatio;
	}

	public void setIf1RXUsageRatio(Integer if1RXUsageRatio) {
		this.if1RXUsageRatio = if1RXUsageRatio;
	}

	public Integer getIf2Channel() {
		return if2Channel;
	}

	public void setIf2Channel(Integer if2Channel) {
		this.if2Channel = if2Channel;
	}

	public Integer getIf2Power() {
		return if2Power;
	}

	public void setIf2Power(Integer if2Power) {
		this.if2Power = if2Power;
	}

	public Integer getIf2Util() {
		return if2Util;
	}

	public void setIf2Util(Integer if2Util) {
		this.if2Util = if2Util;
	}

	public Integer getIf2User() {
		return if2User;
	}

	public void setIf2User(Integer if2User) {
		this.if2User = if2User;
	}

	public Integer getIf2TXUsageRatio() {
		return if2TXUsageRatio;
	}

	public void setIf2TXUsageRatio(Integer if2TXUsageRatio) {
		this.if2TXUsageRatio = if2TXUsageRatio;
	}

	public Integer getIf2RXUsageRatio() {
		return if2RXUsageRatio;
	}

	public void setIf2RXUsageRatio(Integer if2RXUsageRatio) {
		this.if2RXUsageRatio = if2RXUsageRatio;
	}

	public Long getWlanTransmitBytes() {
		return wlanTransmitBytes;
	}

	public void setWlanTransmitBytes(Long wlanTransmitBytes) {
		this.wlanTransmitBytes = wlanTransmitBytes;
	}

	public Long getWlanReceiveBytes() {
		return wlanReceiveBytes;
	}

	public void setWlanReceiveBytes(Long wlanReceiveBytes) {
		this.wlanReceiveBytes = wlanReceiveBytes;
	}

	/** Bytes since the previous sample. */
	public Long getLastWlanTransmitBytes() {
		return lastWlanTransmitBytes;
	}

	public void setLastWlanTransmitBytes(Long lastWlanTransmitBytes) {
		this.lastWlanTransmitBytes = lastWlanTransmitBytes;
	}

	public Long getLastWlanReceiveBytes() {
		return lastWlanReceiveBytes;
	}

	public void setLastWlanReceiveBytes(Long lastWlanReceiveBytes) {
		this.lastWlanReceiveBytes = lastWlanReceiveBytes;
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
}
