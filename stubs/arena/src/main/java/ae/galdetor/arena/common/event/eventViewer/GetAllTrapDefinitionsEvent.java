// Part of the Arena stand-in: the names of the trap definition files added.
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Set;

public class GetAllTrapDefinitionsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Set<String> trapDefFileNames;

	public Set<String> getTrapDefFileNames() {
		return trapDefFileNames;
	}

	public void setTrapDefFileNames(Set<String> trapDefFileNames) {
		this.trapDefFileNames = trapDefFileNames;
	}
}
