// Part of the Arena stand-in: deletes notifications by id.
package ae.galdetor.arena.common.event.notifications;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class DeleteSchedulerNotificationEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<Long> ids;

	public DeleteSchedulerNotificationEvent(List<Long> ids) {
		this.ids = ids;
	}

	public List<Long> getIds() {
		return ids;
	}
}
