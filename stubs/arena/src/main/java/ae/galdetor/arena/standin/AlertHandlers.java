// Part of the Arena stand-in: handlers of the event (alert), syslog and notification events.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.eventViewer.DeleteEventSyncEvent;
import ae.galdetor.arena.common.event.eventViewer.GetAllEventsEvent;
import ae.galdetor.arena.common.event.eventViewer.GetTrapVarbindingByEvent;
import ae.galdetor.arena.common.event.eventViewer.UnacknowledgeEventEvent;
import ae.galdetor.arena.common.event.eventViewer.UpdateEventEvent;
import ae.galdetor.arena.common.event.nbi.GetArenaAlertsByConditionEvent;
import ae.galdetor.arena.common.event.nbi.GetDeviceArenaAlertsByConditionEvent;
import ae.galdetor.arena.common.event.notifications.AddSchedulerNotificationEvent;
import ae.galdetor.arena.common.event.notifications.DeleteSchedulerNotificationEvent;
import ae.galdetor.arena.common.event.notifications.EnableSchedulerNotificationListEvent;
import ae.galdetor.arena.common.event.notifications.GetAllSchedulerNotificationEvent;
import ae.galdetor.arena.common.event.notifications.ModifySchedulerNotificationEvent;
import ae.galdetor.arena.common.event.pagination.GetEventsPaginationEvent;
import ae.galdetor.arena.common.event.pagination.GetNotificationsPaginationEvent;
import ae.galdetor.arena.db.model.NotificationScheduler;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;
import ae.galdetor.arena.networkManager.common.event.nbi.GetSyslogByConditionEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetSyslogPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.syslog.DeleteSyslogEvent;
import ae.galdetor.arena.networkManager.common.event.syslog.GetAllSyslogsEvent;
import ae.galdetor.arena.networkManager.db.model.Syslog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Events and syslog lines are those the simulated devices sent (seeded); lists come newest first.
 * A date range includes its ends; a missing bound or severity does not filter. An id that is not
 * stored fails the whole request, before anything changes.
 */
public class AlertHandlers {

	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();

		dispatcher.on(GetAllEventsEvent.class, event -> {
			List<ArenaAlert> alerts = alerts(store, event.isAcknowledge(), null, null, null);
			event.setEvents(event.getNoOfEvents() > 0 && alerts.size() > event.getNoOfEvents()
					? new ArrayList<>(alerts.subList(0, event.getNoOfEvents())) : alerts);
		});
		dispatcher.on(GetArenaAlertsByConditionEvent.class, event -> event.setResult(
				alerts(store, event.isAcknowledge(), event.getStartDate(), event.getEndDate(), event.getSeverity())));
		dispatcher.on(GetDeviceArenaAlertsByConditionEvent.class, event -> event.setResult(alerts(store, null, event.getStartDate(),
				event.getEndDate(), event.getSeverity()).stream().filter(a -> a.getSource().equals(event.getIpAddress()))
				.collect(Collectors.toList())));

		dispatcher.on(GetTrapVarbindingByEvent.class, event -> {
			ArenaAlert alert = one(store.alerts, ArenaAlert::getAlertId, event.getAlertId(), "event");
			event.setTrap(store.trapVarbindings.stream().filter(b -> b.getAlertId().equals(alert.getAlertId()))
					.collect(Collectors.toList()));
		});
		dispatcher.on(UpdateEventEvent.class, event -> {
			for (ArenaAlert alert : all(store.alerts, ArenaAlert::getAlertId, event.getAlertIds(), "event")) {
				alert.setAcknowledged(true);
				alert.setComment(event.getComment());
			}
		});
		dispatcher.on(UnacknowledgeEventEvent.class, event -> all(store.alerts, ArenaAlert::getAlertId, event.getAlertIds(), "event")
				.forEach(alert -> alert.setAcknowledged(false)));
		dispatcher.on(DeleteEventSyncEvent.class, event -> {
			store.alerts.removeAll(all(store.alerts, ArenaAlert::getAlertId, event.getIdentifierMap().keySet(), "event"));
			store.trapVarbindings.removeIf(b -> event.getIdentifierMap().containsKey(b.getAlertId()));
		});

		dispatcher.on(GetEventsPaginationEvent.class, event -> {
			List<ArenaAlert> alerts = alerts(store, "ack".equals(event.getType()), event.getStartDate(), event.getEndDate(), null);
			event.setSubTotalEvents(alerts.size());
			event.setTotalEvents(store.alerts.size());
			Paging.page(event, alerts);
		});

		dispatcher.on(GetAllSyslogsEvent.class, event -> event.setAllSyslogs(syslogs(store, null, null, null)));
		dispatcher.on(GetSyslogByConditionEvent.class, event -> event.setResult(syslogs(store, event.getStartDate(), event.getEndDate(),
				event.getSeverity() == null ? null : Integer.valueOf(event.getSeverity()))));
		dispatcher.on(DeleteSyslogEvent.class,
				event -> store.syslogs.removeAll(all(store.syslogs, Syslog::getId, event.getSysLogIds(), "syslog")));
		dispatcher.on(GetSyslogPaginationEvent.class,
				event -> Paging.page(event, syslogs(store, event.getStartDate(), event.getEndDate(), null)));

		dispatcher.on(GetAllSchedulerNotificationEvent.class, event -> event.setNotificationSchedulerList(new ArrayList<>(store.notifications)));
		dispatcher.on(AddSchedulerNotificationEvent.class, event -> {
			NotificationScheduler notification = event.getNotificationScheduler();
			notification.setId(store.nextId());
			giveIds(store, notification);
			store.notifications.add(notification);
		});
		dispatcher.on(ModifySchedulerNotificationEvent.class, event -> {
			NotificationScheduler stored = one(store.notifications, NotificationScheduler::getId, event.getOldNotScheduler().getId(),
					"notification");
			NotificationScheduler notification = event.getNewNotScheduler();
			notification.setId(stored.getId());
			notification.setUser(stored.getUser());
			giveIds(store, notification);
			store.notifications.set(store.notifications.indexOf(stored), notification);
		});
		dispatcher.on(EnableSchedulerNotificationListEvent.class, event -> {
			for (NotificationScheduler given : event.getNotificationSchedulers()) {
				one(store.notifications, NotificationScheduler::getId, given.getId(), "notification").setTaskEnabled(given.isTaskEnabled());
			}
		});
		dispatcher.on(DeleteSchedulerNotificationEvent.class, event -> store.notifications
				.removeAll(all(store.notifications, NotificationScheduler::getId, event.getIds(), "notification")));
		dispatcher.on(GetNotificationsPaginationEvent.class, event -> Paging.page(event, store.notifications));
	}

	/** The stored events of that state (null for both), date range and severity, newest first. */
	private static List<ArenaAlert> alerts(Store store, Boolean acknowledged, Date start, Date end, Integer severity) {
		return store.alerts.stream()
				.filter(a -> (acknowledged == null || a.isAcknowledged() == acknowledged) && within(a.getDateReceived(), start, end)
						&& (severity == null || a.getSeverity() == severity))
				.sorted(Comparator.comparing(ArenaAlert::getDateReceived).reversed()).collect(Collectors.toList());
	}

	private static List<Syslog> syslogs(Store store, Date start, Date end, Integer severity) {
		return store.syslogs.stream()
				.filter(s -> within(s.getRecievedDate(), start, end) && (severity == null || severity.equals(s.getSeverity())))
				.sorted(Comparator.comparing(Syslog::getRecievedDate).reversed()).collect(Collectors.toList());
	}

	private static boolean within(Date date, Date start, Date end) {
		return (start == null || !date.before(start)) && (end == null || !date.after(end));
	}

	/** The rules and tasks of a notification stored anew get new ids. */
	private static void giveIds(Store store, NotificationScheduler notification) {
		notification.getNotificationSchedulerRules().forEach(r -> r.setId(store.nextId()));
		notification.getTaskDescriptors().forEach(t -> t.setTaskId(store.nextId()));
	}

	private static <T> T one(List<T> rows, Function<T, Long> id, Long wanted, String what) {
		return rows.stream().filter(row -> id.apply(row).equals(wanted)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no " + what + " " + wanted));
	}

	private static <T> List<T> all(List<T> rows, Function<T, Long> id, Collection<Long> wanted, String what) {
		return wanted.stream().map(w -> one(rows, id, w, what)).collect(Collectors.toList());
	}
}
