// Part of the Arena stand-in: adds a notification; the answer carries it with its id.
package ae.galdetor.arena.common.event.notifications;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.NotificationScheduler;

public class AddSchedulerNotificationEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private NotificationScheduler notificationScheduler;

	public AddSchedulerNotificationEvent(NotificationScheduler notificationScheduler) {
		this.notificationScheduler = notificationScheduler;
	}

	public NotificationScheduler getNotificationScheduler() {
		return notificationScheduler;
	}
}
