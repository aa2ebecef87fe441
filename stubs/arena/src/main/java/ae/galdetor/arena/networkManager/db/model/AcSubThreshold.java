// Part of the Arena stand-in: a threshold an access controller watches on one access point or client.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class AcSubThreshold implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Device ac;

	private String mac;

	private String targetType;

	private String thresholdType;

	private String operation;

	private Integer threshold;

	private Integer severity;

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

	/** The access point or client watched. */
	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	/** "AP" or "Client". */
	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	/** The figure watched. */
	public String getThresholdType() {
		return thresholdType;
	}

	public void setThresholdType(String thresholdType) {
		this.thresholdType = thresholdType;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public Integer getThreshold() {
		return threshold;
	}

	public void setThreshold(Integer threshold) {
		this.threshold = threshold;
	}

	/** The severity raised: 1, 3 or 4. */
	public Integer getSeverity() {
		return severity;
	}

	public void setSeverity(Integer severity) {
		this.severity = severity;
	}
}
