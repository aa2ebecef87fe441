// Part of the Arena stand-in: replaces a notification by a new version of it.
package ae.galdetor.arena.common.event.notifications;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.NotificationScheduler;

public class ModifySchedulerNotificationEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final NotificationScheduler oldNotScheduler;

	private NotificationScheduler newNotScheduler;

	public ModifySchedulerNotificationEvent(NotificationScheduler oldNotScheduler, NotificationScheduler newNotScheduler) {
		this.oldNotScheduler = oldNotScheduler;
		this.newNotScheduler = newNotScheduler;
	}

	public NotificationScheduler getOldNotScheduler() {
		return oldNotScheduler;
	}

	/** The new version; the answer carries it as stored. */
	public NotificationScheduler getNewNotScheduler() {
		return newNotScheduler;
	}
}
