// Part of the Arena stand-in: one task of a notification: the action run when its rules match.
package ae.galdetor.arena.db.model;

import java.io.Serializable;

public class TaskDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long taskId;

	private String xmldescriptor;

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	/** The action details, as encoded text. */
	public String getXmldescriptor() {
		return xmldescriptor;
	}

	public void setXmldescriptor(String xmldescriptor) {
		this.xmldescriptor = xmldescriptor;
	}
}
