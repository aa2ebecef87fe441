// Part of the Arena stand-in: a threshold an access controller watches on one of its figures.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class AcThreshold implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Device ac;

	private String type;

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

	/** The figure watched. */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/** "moreThan" or "lessThan". */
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
