// Part of the Arena stand-in: the traps the server knows, generic or specific.
package ae.galdetor.arena.common.event.trap;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.trap.node.TrapNode;

import java.util.List;

public class GetTrapNodesByTypeEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final boolean generic;

	private List<TrapNode> trapNodes;

	public GetTrapNodesByTypeEvent(boolean generic) {
		this.generic = generic;
	}

	public boolean isGeneric() {
		return generic;
	}

	public List<TrapNode> getTrapNodes() {
		return trapNodes;
	}

	public void setTrapNodes(List<TrapNode> trapNodes) {
		this.trapNodes = trapNodes;
	}
}
