// Part of the Arena stand-in: sets the severity the events of each trap get.
package ae.galdetor.arena.common.event.trap;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.alerts.TrapSeverity;

import java.util.List;

public class UpdateTrapSeverityEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<TrapSeverity> trapSeverities;

	public UpdateTrapSeverityEvent(List<TrapSeverity> trapSeverities) {
		this.trapSeverities = trapSeverities;
	}

	public List<TrapSeverity> getTrapSeverities() {
		return trapSeverities;
	}
}
