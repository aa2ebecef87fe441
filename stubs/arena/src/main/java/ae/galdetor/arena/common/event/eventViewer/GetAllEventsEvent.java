// Part of the Arena stand-in: the latest events (alerts), newest first.
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;

import java.util.List;

public class GetAllEventsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private int noOfEvents;

	private boolean acknowledge;

	private List<ArenaAlert> events;

	/** At most this many. */
	public int getNoOfEvents() {
		return noOfEvents;
	}

	public void setNoOfEvents(int noOfEvents) {
		this.noOfEvents = noOfEvents;
	}

	/** Acknowledged events instead of open ones. */
	public boolean isAcknowledge() {
		return acknowledge;
	}

	public void setAcknowledge(boolean acknowledge) {
		this.acknowledge = acknowledge;
	}

	public List<ArenaAlert> getEvents() {
		return events;
	}

	public void setEvents(List<ArenaAlert> events) {
		this.events = events;
	}
}
