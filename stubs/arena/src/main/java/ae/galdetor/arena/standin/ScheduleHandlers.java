// Part of the Arena stand-in: handlers of the scheduled config backups, reboots and reports; backups and reboots run on the simulated devices when their start time comes.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.configurationManager.event.device.ScheduleDownloadDeviceConfigEvent;
import ae.galdetor.arena.configurationManager.event.element.ScheduleRebootEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleConfigBackupsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleReportsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleRebootsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.scheduleReport.AccessScheduleReportEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.DeviceStatus;
import ae.galdetor.arena.networkManager.db.model.ScheduleOperationDetail;
import ae.galdetor.arena.networkManager.db.model.ScheduleReportTask;
import ae.galdetor.arena.networkManager.db.model.ScheduleTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * The client's time zone is not needed: start times are instants. A task's operation details are
 * what it recorded, one per device, when it ran; the details of a task are those whose taskId is its
 * id.
 */
public class ScheduleHandlers {

	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();
		// A backup stores the device's running configuration (type 1) as a new version of its own file; no user runs it.
		Tasks backups = new Tasks(server, store.scheduleBackups, "Configuration of %s backed up",
				device -> FileHandlers.pull(store, device, 1, null, null));
		Tasks reboots = new Tasks(server, store.scheduleReboots, "%s rebooted", device -> ConfigHandlers.reboot(store, device));

		dispatcher.on(ScheduleDownloadDeviceConfigEvent.class,
				event -> event.setResult(backups.act(event.getAction().name(), event.getParameter(), event.getParaList())));
		dispatcher.on(ScheduleRebootEvent.class,
				event -> event.setResult(reboots.act(event.getAction().name(), event.getParameter(), event.getParaList())));
		dispatcher.on(GetScheduleConfigBackupsPaginationEvent.class, event -> Paging.page(event, store.scheduleBackups));
		dispatcher.on(GetScheduleRebootsPaginationEvent.class, event -> Paging.page(event, store.scheduleReboots));
		dispatcher.on(GetScheduleReportsPaginationEvent.class, event -> Paging.page(event, store.scheduleReports));

		// Every action but GET_DEVICES_OF_TASK answers with all report tasks as they are after it.
		dispatcher.on(AccessScheduleReportEvent.class, event -> {
			List<ScheduleReportTask> reports = store.scheduleReports;
			switch (event.getAction()) {
			case GET_DEVICES_OF_TASK:
				event.setResult(new HashSet<>(existing(reports, (Long) event.getParameter()).getScheduleDevices()));
				return;
			case ADD_SCHEDULE_REPORT:
				ScheduleReportTask added = (ScheduleReportTask) event.getParameter();
				check(store, reports, added);
				added.setId(store.nextId());
				reports.add(added);
				break;
			case MODIFY_SCHEDULE_REPORT:
				ScheduleReportTask modified = (ScheduleReportTask) event.getParameter();
				check(store, reports, modified);
				reports.set(reports.indexOf(existing(reports, modified.getId())), modified);
				break;
			case DELETE_SCHEDULE_REPORT:
				event.getParaList().forEach(task -> reports.removeIf(r -> r.getId().equals(task.getId())));
				break;
			default:
			}
			event.setResult(new ArrayList<>(reports));
		});
	}

	/**
	 * A task needs a name no other task of its kind has; its devices and groups must be stored ones,
	 * and are replaced by them.
	 */
	private static void check(Store store, List<? extends ScheduleTask> tasks, ScheduleTask task) {
		if (StringUtil.isEmpty(task.getName())
				|| tasks.stream().anyMatch(t -> t.getName().equals(task.getName()) && !t.getId().equals(task.getId()))) {
			throw new IllegalArgumentException("task name empty or taken: " + task.getName());
		}
		FileHandlers.resolve(store, task);
	}

	private static <T extends ScheduleTask> T existing(List<T> tasks, Long id) {
		return tasks.stream().filter(t -> t.getId().equals(id)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no task " + id));
	}

	/** The scheduled tasks of one kind, which do one thing to each of their devices when they run. */
	private static class Tasks {

		private final ArenaStandIn server;

		private final Store store;

		private final List<ScheduleTask> tasks;

		/** What a successful run says of a device, with %s for its name. */
		private final String done;

		/** What a run does to a device that answers. */
		private final Consumer<Device> work;

		/** The token of each task's next run; a run whose token was replaced or removed does nothing. */
		private final Map<Long, Object> pending = new HashMap<>();

		Tasks(ArenaStandIn server, List<ScheduleTask> tasks, String done, Consumer<Device> work) {
			this.server = server;
			this.store = server.getStore();
			this.tasks = tasks;
			this.done = done;
			this.work = work;
		}

		Object act(String action, Object parameter, List<ScheduleTask> paraList) {
			switch (action) {
			case "GET_ALL_SCHEDULE":
				return new ArrayList<>(tasks);
			case "GET_TASK_BY_ID":
				return tasks.stream().filter(t -> t.getId().equals(parameter)).findFirst().orElse(null);
			case "GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID":
				return store.scheduleDetails.stream().filter(d -> d.getTaskId().equals(parameter)).collect(Collectors.toSet());
			case "ADD_SCHEDULE":
				ScheduleTask added = (ScheduleTask) parameter;
				checkTime(added);
				added.setId(store.nextId());
				tasks.add(added);
				schedule(added);
				return added;
			case "MODIFY_SCHEDULE":
				ScheduleTask modified = (ScheduleTask) parameter;
				ScheduleTask stored = existing(tasks, modified.getId());
				checkTime(modified);
				tasks.set(tasks.indexOf(stored), modified);
				// A task moved to another time runs at that time; otherwise its pending run, if any, stays.
				if (!modified.getStartTime().equals(stored.getStartTime())) {
					schedule(modified);
				}
				return modified;
			case "DELETE_SCHEDULE":
				for (ScheduleTask task : paraList) {
					tasks.removeIf(t -> t.getId().equals(task.getId()));
					store.scheduleDetails.removeIf(d -> d.getTaskId().equals(task.getId()));
					pending.remove(task.getId());
				}
				return null;
			default:
				throw new UnsupportedOperationException(action);
			}
		}

		private void checkTime(ScheduleTask task) {
			check(store, tasks, task);
			if (task.getStartTime() == null) {
				throw new IllegalArgumentException("no start time");
			}
		}

		/** Runs the task at its start time, at once if that has come. */
		private void schedule(ScheduleTask task) {
			Long id = task.getId();
			Object token = new Object();
			pending.put(id, token);
			long delay = Math.max(0, task.getStartTime().getTime() - System.currentTimeMillis());
			server.getScheduler().schedule(() -> run(id, token), delay, TimeUnit.MILLISECONDS);
		}

		/**
		 * Acts on each device of the task and of its groups; a device that is gone, unmanaged or
		 * unreachable fails, and so does one the work refuses (a backup of a device without a configuration).
		 */
		private void run(Long id, Object token) {
			synchronized (store) {
				if (!pending.remove(id, token)) {
					return;
				}
				ScheduleTask task = existing(tasks, id);
				Date now = new Date();
				for (Device device : FileHandlers.targets(store, task)) {
					Device current = store.device(device.getId());
					Long status = current == null || current.getDeviceStatus() == null ? null : current.getDeviceStatus().getStatus();
					boolean up = status != null && status != DeviceStatus.UNREACHABLE && current.isSnmpDevice();
					String failure = up ? null : device.getName() + " does not answer";
					try {
						if (up) {
							work.accept(current);
						}
					} catch (IllegalArgumentException e) {
						failure = e.getMessage();
					}
					ScheduleOperationDetail detail = new ScheduleOperationDetail();
					detail.setId(store.nextId());
					detail.setTaskId(id);
					detail.setIpAddress(device.getIpaddress());
					detail.setStatus(failure == null ? "Success" : "Failed");
					detail.setMessage(failure == null ? String.format(done, device.getName()) : failure);
					detail.setOperationTime(now);
					store.scheduleDetails.add(detail);
				}
			}
		}
	}
}
