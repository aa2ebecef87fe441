// Part of the Arena stand-in: stores whether each notification given is enabled.
package ae.galdetor.arena.common.event.notifications;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.NotificationScheduler;

import java.util.List;

public class EnableSchedulerNotificationListEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<NotificationScheduler> notificationSchedulers;

	public EnableSchedulerNotificationListEvent(List<NotificationScheduler> notificationSchedulers) {
		this.notificationSchedulers = notificationSchedulers;
	}

	public List<NotificationScheduler> getNotificationSchedulers() {
		return notificationSchedulers;
	}
}
