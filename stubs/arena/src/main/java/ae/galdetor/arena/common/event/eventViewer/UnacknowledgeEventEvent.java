// Part of the Arena stand-in: marks events as not acknowledged.
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class UnacknowledgeEventEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<Long> alertIds;

	public UnacknowledgeEventEvent(List<Long> alertIds) {
		this.alertIds = alertIds;
	}

	public List<Long> getAlertIds() {
		return alertIds;
	}
}
