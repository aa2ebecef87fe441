// Part of the Arena stand-in: one rule of a notification.
package ae.galdetor.arena.db.model;

import java.io.Serializable;

public class NotificationSchedulerRule implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String ruledescriptor;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** The rule, as encoded text. */
	public String getRuledescriptor() {
		return ruledescriptor;
	}

	public void setRuledescriptor(String ruledescriptor) {
		this.ruledescriptor = ruledescriptor;
	}
}
