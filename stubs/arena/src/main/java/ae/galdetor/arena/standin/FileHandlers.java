// Part of the Arena stand-in: handlers of the configuration files: the file tree, files and their versions, device transfers and scheduled uploads.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.configurationManager.db.model.CMCategory;
import ae.galdetor.arena.configurationManager.db.model.CMFile;
import ae.galdetor.arena.configurationManager.db.model.CMFileData;
import ae.galdetor.arena.configurationManager.db.model.CMFileHistory;
import ae.galdetor.arena.configurationManager.event.device.ScheduleUploadDeviceFileEvent;
import ae.galdetor.arena.configurationManager.event.element.ConfigFileEvent;
import ae.galdetor.arena.configurationManager.event.element.ConfigFileHistoryEvent;
import ae.galdetor.arena.configurationManager.event.element.PullDeviceConfigEvent;
import ae.galdetor.arena.configurationManager.event.element.PullDeviceFirmwareEvent;
import ae.galdetor.arena.configurationManager.event.element.PushDeviceConfigEvent;
import ae.galdetor.arena.configurationManager.event.element.SaveAsTemplateEvent;
import ae.galdetor.arena.configurationManager.event.element.SaveContentEvent;
import ae.galdetor.arena.configurationManager.event.element.SaveContentPartEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetConfigInfoWithActionPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetFilesPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleFileTasksPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.ScheduleOperationDetail;
import ae.galdetor.arena.networkManager.db.model.ScheduleTask;
import ae.galdetor.arena.networkManager.db.model.ScheduleUploadTask;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Files sit in the categories of the configuration tree: templates under root 2, firmware files
 * under 3, scripts under 4, and what is read from a device in the device's category (named by its
 * MAC): the first one under root 1 at any depth, made right under root 1 when there is none.
 * File types: 3 startup config, 4 running config, 5 firmware read from a device, 6 template,
 * 7 script, 8 firmware file, 9 AP image.
 */
public class FileHandlers {

	private static final long DEVICES = 1;

	private static final int STARTUP = 3;

	private static final int RUNNING = 4;

	private static final int DEVICE_FIRMWARE = 5;

	private static final int TEMPLATE = 6;

	private static final int SCRIPT = 7;

	/** The root holding the files of each type a file page asks for. */
	private static final Map<String, Long> ROOTS = Map.of("template", 2L, "firmware", 3L, "script", 4L);

	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();

		dispatcher.on(ConfigFileEvent.class, event -> {
			switch (event.getAction()) {
			case Create:
				event.setResult(addFile(store, event.getElement()));
				break;
			case Retrieve:
				event.setResult(file(store, event.getElement().getId()));
				break;
			case Retrieve_Last_History:
				event.setResult(latest(file(store, event.getElement().getId())));
				break;
			case Delete:
				for (CMFile file : event.getFileList() != null ? event.getFileList() : List.of(event.getElement())) {
					CMFile stored = file(store, file.getId());
					store.categories.forEach(c -> c.getFiles().remove(stored));
				}
				break;
			default:
				throw new UnsupportedOperationException("file action " + event.getAction());
			}
		});

		dispatcher.on(ConfigFileHistoryEvent.class, event -> {
			switch (event.getAction()) {
			case Create:
				CMFileHistory history = event.getElement();
				CMFile file = file(store, history.getFile().getId());
				history.setId(store.nextId());
				history.setFile(file);
				history.setContentList(new ArrayList<>());
				if (history.getDate() == null) {
					history.setDate(new Date());
				}
				file.getHistories().add(history);
				event.setResult(history);
				break;
			case Retrieve:
				event.setResult(history(store, event.getElement().getId()));
				break;
			case Delete:
				for (CMFileHistory gone : event.getHistoryList()) {
					CMFileHistory stored = history(store, gone.getId());
					stored.getFile().getHistories().remove(stored);
				}
				break;
			default:
				throw new UnsupportedOperationException("file history action " + event.getAction());
			}
		});

		// A part with the id of a stored part replaces its content; any other part is added at the end.
		dispatcher.on(SaveContentPartEvent.class, event -> {
			CMFileData data = event.getData();
			CMFileHistory history = history(store, data.getHistory().getId());
			CMFileData stored = history.getContentList().stream().filter(d -> d.getId().equals(data.getId())).findFirst().orElse(null);
			if (stored != null) {
				stored.setContent(data.getContent());
			} else {
				data.setId(store.nextId());
				data.setHistory(history);
				history.getContentList().add(data);
			}
			event.setResult(true);
		});

		dispatcher.on(SaveContentEvent.class, event -> {
			CMFileHistory history = history(store, event.getHistory().getId());
			history.setContentList(new ArrayList<>());
			history.getContentList().add(part(store, history, event.getContent()));
			history.setUserId(event.getUserId());
			history.setDate(new Date());
		});

		dispatcher.on(SaveAsTemplateEvent.class, event -> {
			CMFileHistory source = history(store, event.getHistory().getId());
			addHistory(store, addFile(store, event.getTemplate()), event.getUserId(), source.getVersion(), source.getContents());
		});

		dispatcher.on(PullDeviceConfigEvent.class,
				event -> pull(store, ConfigHandlers.device(store, event.getIp()), event.getType(), event.getFile(), event.getUserId()));

		dispatcher.on(PullDeviceFirmwareEvent.class, event -> {
			Device device = ConfigHandlers.device(store, event.getIp());
			if (device.getSwVersion() == null) {
				throw new IllegalArgumentException(event.getIp() + " reports no firmware");
			}
			byte[] image = store.firmwareImages.get(device.getId());
			if (image == null) {
				image = (device.getModel() + " firmware " + device.getSwVersion()).getBytes(StandardCharsets.UTF_8);
			}
			addHistory(store, target(store, event.getFile(), device, DEVICE_FIRMWARE), event.getUserId(), device.getSwVersion(), image);
		});

		// Options: 1 the running, 2 the startup configuration; bit 4 reboots the device afterwards.
		dispatcher.on(PushDeviceConfigEvent.class, event -> {
			Device device = ConfigHandlers.device(store, event.getIp());
			ConfigHandlers.runningConfig(store, device);
			String config = new String(history(store, event.getHistory().getId()).getContents(), StandardCharsets.UTF_8);
			if ((event.getOptions() & 3) == 1) {
				store.runningConfigs.put(device.getId(), config);
			} else if ((event.getOptions() & 3) == 2) {
				store.startupConfigs.put(device.getId(), config);
			} else {
				throw new IllegalArgumentException("no configuration to write in options " + event.getOptions());
			}
			if ((event.getOptions() & 4) != 0) {
				ConfigHandlers.reboot(store, device);
			}
		});

		// Each row is the file and the version of its latest history (or null).
		dispatcher.on(GetFilesPaginationEvent.class, event -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (CMFile file : category(store, ROOTS.get(event.getType())).getFiles()) {
				Map<String, Object> row = new HashMap<>();
				row.put("id", file.getId());
				row.put("name", file.getName());
				row.put("details", file.getDetails());
				row.put("vendor", file.getVendor());
				row.put("version", file.getHistories().isEmpty() ? null : latest(file).getVersion());
				rows.add(row);
			}
			Paging.page(event, rows);
			List<Object[]> result = new ArrayList<>();
			for (Object row : event.getResult()) {
				Map<?, ?> values = (Map<?, ?>) row;
				result.add(new Object[] { file(store, (Long) values.get("id")), values.get("version") });
			}
			event.setResult(result);
		});

		dispatcher.on(ScheduleUploadDeviceFileEvent.class, event -> {
			switch (event.getAction()) {
			case GET_ALL_SCHEDULE:
				event.setResult(new ArrayList<>(store.uploadTasks));
				break;
			case ADD_SCHEDULE:
				ScheduleUploadTask task = resolved(store, (ScheduleUploadTask) event.getParameter());
				task.setId(store.nextId());
				store.uploadTasks.add(task);
				schedule(server, task);
				event.setResult(task);
				break;
			case MODIFY_SCHEDULE:
				// The changed task takes the stored one's place, so a run planned for the stored one is dropped.
				ScheduleUploadTask changed = resolved(store, (ScheduleUploadTask) event.getParameter());
				ScheduleUploadTask stored = uploadTask(store, changed.getId());
				if (changed.getUser() == null) {
					changed.setUser(stored.getUser());
				}
				store.uploadTasks.set(store.uploadTasks.indexOf(stored), changed);
				schedule(server, changed);
				event.setResult(changed);
				break;
			case DELETE_SCHEDULE:
				for (ScheduleUploadTask gone : event.getParaList()) {
					store.uploadTasks.remove(uploadTask(store, gone.getId()));
					store.uploadDetails.removeIf(detail -> detail.getTaskId().equals(gone.getId()));
				}
				break;
			case GET_TASK_BY_ID:
				event.setResult(uploadTask(store, (Long) event.getParameter()));
				break;
			case GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID:
				event.setResult(store.uploadDetails.stream().filter(detail -> detail.getTaskId().equals(event.getParameter()))
						.collect(Collectors.toCollection(HashSet::new)));
				break;
			default:
			}
		});

		dispatcher.on(GetScheduleFileTasksPaginationEvent.class, event -> Paging.page(event, store.uploadTasks));
	}

	/** The versions of the device's files of the history type, paged (the upload history of the configuration pages). */
	static void uploadHistory(Store store, GetConfigInfoWithActionPaginationEvent event) {
		Device device = store.device(event.getDeviceId());
		if (device == null) {
			throw new IllegalArgumentException("no device " + event.getDeviceId());
		}
		List<CMFileHistory> histories = new ArrayList<>();
		CMCategory category = findDeviceCategory(store, device);
		if (category != null) {
			category.getFiles().stream().filter(f -> f.getType() == event.getHistoryType()).forEach(f -> histories.addAll(f.getHistories()));
		}
		Paging.page(event, histories);
	}

	/**
	 * Stores the device's running (type 1) or startup configuration as a new version of the file asked
	 * for, or else (asked null or not stored) of the device's own file. A backup (type 3) is a copy of
	 * the saved, startup configuration.
	 */
	static void pull(Store store, Device device, int type, CMFile asked, Long userId) {
		String config = (type == 1 ? store.runningConfigs : store.startupConfigs).get(device.getId());
		if (config == null) {
			throw new IllegalArgumentException(device.getIpaddress() + " holds no configuration");
		}
		CMFile file = target(store, asked, device, type == 1 ? RUNNING : STARTUP);
		addHistory(store, file, userId, device.getSwVersion(), config.getBytes(StandardCharsets.UTF_8));
	}

	/** The devices of the device categories under the category, at any depth. */
	static List<Device> devicesUnder(Store store, CMCategory category) {
		return GroupHandlers.deviceCategories(store, category.getId()).stream().map(c -> store.deviceByMac(c.getName()))
				.filter(d -> d != null).collect(Collectors.toList());
	}

	static CMCategory category(Store store, Long id) {
		CMCategory category = store.category(id);
		if (category == null) {
			throw new IllegalArgumentException("no category " + id);
		}
		return category;
	}

	private static CMFile file(Store store, Long id) {
		return store.categories.stream().flatMap(c -> c.getFiles().stream()).filter(f -> f.getId().equals(id)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no file " + id));
	}

	private static CMFileHistory history(Store store, Long id) {
		return store.categories.stream().flatMap(c -> c.getFiles().stream()).flatMap(f -> f.getHistories().stream())
				.filter(h -> h.getId().equals(id)).findFirst().orElseThrow(() -> new IllegalArgumentException("no file history " + id));
	}

	private static CMFileHistory latest(CMFile file) {
		if (file.getHistories().isEmpty()) {
			throw new IllegalArgumentException("file " + file.getName() + " has no version");
		}
		return file.getHistories().get(file.getHistories().size() - 1);
	}

	private static ScheduleUploadTask uploadTask(Store store, Long id) {
		return store.uploadTasks.stream().filter(t -> t.getId().equals(id)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no scheduled upload " + id));
	}

	/** Stores the new file in the category its parent names. */
	private static CMFile addFile(Store store, CMFile file) {
		CMCategory parent = category(store, file.getParent().getId());
		file.setId(store.nextId());
		file.setParent(parent);
		file.setHistories(new ArrayList<>());
		parent.getFiles().add(file);
		return file;
	}

	/** Adds a version holding the content to the file; the first version is the baseline. */
	private static CMFileHistory addHistory(Store store, CMFile file, Long userId, String version, byte[] content) {
		CMFileHistory history = new CMFileHistory(store.nextId());
		history.setFile(file);
		history.setUserId(userId);
		history.setDate(new Date());
		history.setVersion(version);
		history.setReversion(file.getHistories().isEmpty() ? 1 : latest(file).getReversion() + 1);
		if (file.getHistories().isEmpty()) {
			history.setBaseline();
		}
		history.getContentList().add(part(store, history, content));
		file.getHistories().add(history);
		return history;
	}

	private static CMFileData part(Store store, CMFileHistory history, byte[] content) {
		CMFileData data = new CMFileData();
		data.setId(store.nextId());
		data.setHistory(history);
		data.setContent(content);
		return data;
	}

	private static CMCategory findDeviceCategory(Store store, Device device) {
		return store.categories.stream().filter(c -> c.isDevice() && Store.sameMac(c.getName(), device.getMacaddress()))
				.findFirst().orElse(null);
	}

	/** The stored file asked for, or else the device's own file of that type, made when missing. */
	private static CMFile target(Store store, CMFile asked, Device device, int type) {
		CMFile file = store.categories.stream().flatMap(c -> c.getFiles().stream())
				.filter(f -> asked != null && f.getId().equals(asked.getId())).findFirst().orElse(null);
		if (file != null) {
			return file;
		}
		CMCategory category = findDeviceCategory(store, device);
		if (category == null) {
			category = GroupHandlers.add(store, category(store, DEVICES), device.getMacaddress(), 2);
		}
		file = category.getFiles().stream().filter(f -> f.getType() == type).findFirst().orElse(null);
		if (file == null) {
			file = new CMFile(store.nextId());
			file.setName(type == RUNNING ? "running-config" : type == STARTUP ? "startup-config" : "firmware");
			file.setType(type);
			file.setParent(category);
			category.getFiles().add(file);
		}
		return file;
	}

	/** Puts the task's devices and groups in the store's own, and checks that its file exists. */
	private static ScheduleUploadTask resolved(Store store, ScheduleUploadTask task) {
		file(store, task.getFileId());
		resolve(store, task);
		return task;
	}

	/** Puts a scheduled task's devices and groups in the store's own. */
	static void resolve(Store store, ScheduleTask task) {
		Set<Device> devices = new HashSet<>();
		for (Device device : task.getScheduleDevices()) {
			Device stored = store.device(device.getId());
			if (stored == null) {
				throw new IllegalArgumentException("no device " + device.getId());
			}
			devices.add(stored);
		}
		task.setScheduleDevices(devices);
		task.setScheduleGroups(task.getScheduleGroups().stream().map(g -> category(store, g.getId())).collect(Collectors.toSet()));
	}

	/** A scheduled task's devices and the devices under those of its groups still stored, in id order. */
	static Collection<Device> targets(Store store, ScheduleTask task) {
		Map<Long, Device> targets = new TreeMap<>();
		task.getScheduleDevices().forEach(d -> targets.put(d.getId(), d));
		task.getScheduleGroups().stream().filter(store.categories::contains)
				.forEach(group -> devicesUnder(store, group).forEach(d -> targets.put(d.getId(), d)));
		return targets.values();
	}

	private static void schedule(ArenaStandIn server, ScheduleUploadTask task) {
		long delay = task.getStartTime() == null ? 0 : Math.max(0, task.getStartTime().getTime() - System.currentTimeMillis());
		server.getScheduler().schedule(() -> run(server.getStore(), task), delay, TimeUnit.MILLISECONDS);
	}

	/** Uploads the latest version of the task's file to each of its devices and records how each went. */
	private static void run(Store store, ScheduleUploadTask task) {
		synchronized (store) {
			if (!store.uploadTasks.contains(task)) {
				return;
			}
			for (Device device : targets(store, task)) {
				ScheduleOperationDetail detail = new ScheduleOperationDetail();
				detail.setId(store.nextId());
				detail.setTaskId(task.getId());
				detail.setIpAddress(device.getIpaddress());
				detail.setOperationTime(new Date());
				try {
					CMFile file = file(store, task.getFileId());
					upload(store, device, file);
					detail.setStatus("success");
					detail.setMessage(file.getName() + " uploaded");
				} catch (IllegalArgumentException e) {
					detail.setStatus("failed");
					detail.setMessage(e.getMessage());
				}
				store.uploadDetails.add(detail);
			}
		}
	}

	/**
	 * A configuration file or template becomes the device's configuration, a script is run (its
	 * lines are added to the running configuration), and firmware is installed.
	 */
	private static void upload(Store store, Device device, CMFile file) {
		CMFileHistory history = latest(file);
		String text = new String(history.getContents(), StandardCharsets.UTF_8);
		switch (file.getType()) {
		case STARTUP:
			ConfigHandlers.runningConfig(store, device);
			store.startupConfigs.put(device.getId(), text);
			break;
		case RUNNING:
		case TEMPLATE:
			ConfigHandlers.runningConfig(store, device);
			store.runningConfigs.put(device.getId(), text);
			break;
		case SCRIPT:
			store.runningConfigs.put(device.getId(), ConfigHandlers.runningConfig(store, device) + text);
			break;
		default:
			if (device.getSwVersion() == null || history.getVersion() == null) {
				throw new IllegalArgumentException(device.getIpaddress() + " cannot take firmware " + file.getName());
			}
			device.setSwVersion(history.getVersion());
			store.firmwareImages.put(device.getId(), history.getContents());
		}
	}
}
