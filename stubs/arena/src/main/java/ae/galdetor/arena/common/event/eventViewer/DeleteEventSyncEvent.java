// Part of the Arena stand-in: deletes events (alerts).
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Map;

public class DeleteEventSyncEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Map<Long, String> identifierMap;

	/** The ids of the events to delete, as the keys. */
	public Map<Long, String> getIdentifierMap() {
		return identifierMap;
	}

	public void setIdentifierMap(Map<Long, String> identifierMap) {
		this.identifierMap = identifierMap;
	}
}
