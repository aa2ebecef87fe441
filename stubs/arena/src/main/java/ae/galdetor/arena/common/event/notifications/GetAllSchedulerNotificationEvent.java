// Part of the Arena stand-in: lists every notification.
package ae.galdetor.arena.common.event.notifications;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.NotificationScheduler;

import java.util.List;

public class GetAllSchedulerNotificationEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<NotificationScheduler> notificationSchedulerList;

	/** With withDetails, each notification comes with its rules and tasks. */
	public GetAllSchedulerNotificationEvent(boolean withDetails) {
	}

	public List<NotificationScheduler> getNotificationSchedulerList() {
		return notificationSchedulerList;
	}

	public void setNotificationSchedulerList(List<NotificationScheduler> notificationSchedulerList) {
		this.notificationSchedulerList = notificationSchedulerList;
	}
}
