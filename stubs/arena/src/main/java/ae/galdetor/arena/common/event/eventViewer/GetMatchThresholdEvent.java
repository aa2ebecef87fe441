// Part of the Arena stand-in: the latest events raised by monitor thresholds, newest first.
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;

import java.util.List;

public class GetMatchThresholdEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final int count;

	private List<ArenaAlert> events;

	/** At most count events. */
	public GetMatchThresholdEvent(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public List<ArenaAlert> getEvents() {
		return events;
	}

	public void setEvents(List<ArenaAlert> events) {
		this.events = events;
	}
}
