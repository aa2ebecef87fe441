// Part of the Arena stand-in: acknowledges events, with a comment.
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class UpdateEventEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<Long> alertIds;

	private String comment;

	public UpdateEventEvent(List<Long> alertIds) {
		this.alertIds = alertIds;
	}

	public List<Long> getAlertIds() {
		return alertIds;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
