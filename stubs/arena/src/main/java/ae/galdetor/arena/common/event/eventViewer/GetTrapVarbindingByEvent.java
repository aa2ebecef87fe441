// Part of the Arena stand-in: the variable bindings of the trap an event came from.
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.alerts.TrapVarbinding;

import java.util.List;

public class GetTrapVarbindingByEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final long alertId;

	private List<TrapVarbinding> trap;

	public GetTrapVarbindingByEvent(long alertId) {
		this.alertId = alertId;
	}

	public long getAlertId() {
		return alertId;
	}

	public List<TrapVarbinding> getTrap() {
		return trap;
	}

	public void setTrap(List<TrapVarbinding> trap) {
		this.trap = trap;
	}
}
