// Part of the Arena stand-in: handles one event type, writing its result or failure into the event.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.ArenaEvent;

public interface Handler<E extends ArenaEvent> {

	void handle(E event) throws Exception;
}
