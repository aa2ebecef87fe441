// Part of the Arena stand-in: handlers of the server and network preferences, traps, MIBs, licences, profiles and controller checks.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.device.BackupAllDeviceConfigEvent;
import ae.galdetor.arena.common.event.device.TriggerMonitorEvent;
import ae.galdetor.arena.common.event.eventViewer.AddTrapDefinitionListEvent;
import ae.galdetor.arena.common.event.eventViewer.DeleteTrapDefinitionEvent;
import ae.galdetor.arena.common.event.eventViewer.GetAllTrapDefinitionsEvent;
import ae.galdetor.arena.common.event.eventViewer.UpdateMibEvent;
import ae.galdetor.arena.common.event.license.AddNewLicenseEvent;
import ae.galdetor.arena.common.event.license.GetLicenseProductsInfo;
import ae.galdetor.arena.common.event.mail.CheckMailSettingsValidityEvent;
import ae.galdetor.arena.common.event.mail.GetSMTPSettingsEvent;
import ae.galdetor.arena.common.event.mail.GetSetCrashNotifyEvent;
import ae.galdetor.arena.common.event.mail.PutSMTPSettingsEvent;
import ae.galdetor.arena.common.event.preferences.GetArenaPreferenceEvent;
import ae.galdetor.arena.common.event.preferences.PutArenaPreferenceEvent;
import ae.galdetor.arena.common.event.trap.GetTrapNodesByTypeEvent;
import ae.galdetor.arena.common.event.trap.UpdateTrapSeverityEvent;
import ae.galdetor.arena.common.eventViewer.TrapDefinitionFileDetails;
import ae.galdetor.arena.common.exception.ArenaException;
import ae.galdetor.arena.common.mail.CrashNotify;
import ae.galdetor.arena.common.mail.SmtpSettings;
import ae.galdetor.arena.common.trap.node.TrapNode;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.db.model.alerts.TrapSeverity;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDiscoveryStatusEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.StartDiscoveryEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.StopDiscoveryEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.DeleteUsernamePasswordProfileEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetAllProfilesEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetAllUsernamePasswordProfilesEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SaveSnmpProfileEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SaveUsernamePasswordProfileEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SyncDeleteSnmpProfileEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetSnmpProfilesPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.preferences.AccessPeriodicCheckEvent;
import ae.galdetor.arena.networkManager.common.event.preferences.GetNetworkmanagerPreferenceEvent;
import ae.galdetor.arena.networkManager.common.event.preferences.PeriodicCheckEnum;
import ae.galdetor.arena.networkManager.common.event.preferences.PutNetworkmanagerPreferenceEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.AcPeriodicCheck;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;
import ae.galdetor.arena.networkManager.db.model.UsernamePasswordProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

public class PreferenceHandlers {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private static final TypeReference<Map<String, String>> STRINGS = new TypeReference<Map<String, String>>() {
	};

	private static final String MONITOR = "ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.";

	/** A trap definition file holds one trap a line: its OID and its name; "#" starts a comment. */
	private static final Pattern TRAP_LINE = Pattern.compile("(\\.?\\d+(?:\\.\\d+)+)\\s+(\\S+)");

	/** The name of a MIB module: "NAME DEFINITIONS ::= BEGIN", closed by "END". */
	private static final Pattern MIB_MODULE = Pattern
			.compile("(?s)^\\s*([A-Za-z][\\w-]*)\\s+DEFINITIONS\\s*::=\\s*BEGIN\\b.*\\bEND\\s*$");

	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();

		dispatcher.on(GetArenaPreferenceEvent.class, event -> event.setValue(preference(store, "arena", event.getKey())));
		dispatcher.on(PutArenaPreferenceEvent.class, event -> store.preferences.get("arena").put(event.getKey(), event.getValue()));
		dispatcher.on(GetNetworkmanagerPreferenceEvent.class,
				event -> event.setValue(preference(store, "networkManager", event.getKey())));
		dispatcher.on(PutNetworkmanagerPreferenceEvent.class,
				event -> store.preferences.get("networkManager").put(event.getKey(), event.getValue()));

		dispatcher.on(GetSMTPSettingsEvent.class,
				event -> event.setResult(MAPPER.convertValue(store.preferences.get("mail"), SmtpSettings.class)));
		dispatcher.on(PutSMTPSettingsEvent.class,
				event -> store.preferences.put("mail", MAPPER.convertValue(event.getSmtpSettings(), STRINGS)));
		// Nothing is sent: the settings are only checked to be complete.
		dispatcher.on(CheckMailSettingsValidityEvent.class, event -> {
			SmtpSettings settings = event.getSmtpSettings();
			if (StringUtil.isEmpty(settings.getHost())) {
				throw new ArenaException("no mail server");
			}
			if (settings.getPort() < 1 || settings.getPort() > 65535) {
				throw new ArenaException("mail server port out of range: " + settings.getPort());
			}
			if (StringUtil.isEmpty(settings.getSenderAddress()) || !settings.getSenderAddress().contains("@")) {
				throw new ArenaException("no sender address");
			}
		});

		dispatcher.on(GetSetCrashNotifyEvent.class, event -> {
			// The step stays named until it has succeeded: the callers read a failure from it.
			event.setEventAction(event.getOper() + " crash notification");
			if (event.getOper() == GetSetCrashNotifyEvent.Operation.set) {
				CrashNotify notify = event.getCrashNotify();
				if (notify.isEnabled() && StringUtil.isEmpty(notify.getRecipients())) {
					throw new ArenaException("crash notification without a recipient");
				}
				store.preferences.put("crashNotify", MAPPER.convertValue(notify, STRINGS));
			}
			event.setCrashNotify(MAPPER.convertValue(store.preferences.get("crashNotify"), CrashNotify.class));
			event.setEventAction(null);
		});

		// The stand-in holds no licence and refuses every new one.
		dispatcher.on(GetLicenseProductsInfo.class, event -> event.setCurrentLicenses(new ArrayList<>()));
		dispatcher.on(AddNewLicenseEvent.class, event -> {
			throw new ArenaException("licence refused: the stand-in accepts no licence");
		});

		dispatcher.on(GetTrapNodesByTypeEvent.class, event -> event.setTrapNodes(
				store.trapNodes.stream().filter(node -> node.isGeneric() == event.isGeneric()).collect(Collectors.toList())));
		dispatcher.on(UpdateTrapSeverityEvent.class, event -> {
			List<TrapNode> nodes = new ArrayList<>();
			for (TrapSeverity severity : event.getTrapSeverities()) {
				nodes.add(store.trapNodes.stream().filter(node -> node.getOid().equals(severity.getOid())).findFirst()
						.orElseThrow(() -> new ArenaException("no trap " + severity.getOid())));
			}
			for (int i = 0; i < nodes.size(); i++) {
				nodes.get(i).setSeverity(event.getTrapSeverities().get(i).getSeverity());
			}
		});
		dispatcher.on(GetAllTrapDefinitionsEvent.class, event -> event.setTrapDefFileNames(new TreeSet<>(store.trapFiles.keySet())));
		dispatcher.on(AddTrapDefinitionListEvent.class, event -> {
			List<String> errors = new ArrayList<>();
			for (TrapDefinitionFileDetails file : event.getTrapDefinitions()) {
				addTrapFile(store, file, errors);
			}
			event.setErrMsgList(errors);
		});
		dispatcher.on(DeleteTrapDefinitionEvent.class, event -> {
			for (String name : event.getFileNames()) {
				if (!store.trapFiles.containsKey(name)) {
					throw new ArenaException("no trap definition file " + name);
				}
			}
			for (String name : event.getFileNames()) {
				List<String> oids = store.trapFiles.remove(name);
				store.trapNodes.removeIf(node -> oids.contains(node.getOid()));
			}
		});
		dispatcher.on(UpdateMibEvent.class, event -> {
			List<String> errors = new ArrayList<>();
			Matcher module = MIB_MODULE.matcher(new String(event.getContents(), StandardCharsets.UTF_8));
			if (!module.matches()) {
				errors.add("not a MIB module: no \"NAME DEFINITIONS ::= BEGIN ... END\"");
			} else if (store.mibs.contains(module.group(1)) && !event.isOverwrite()) {
				errors.add("MIB module " + module.group(1) + " is loaded already");
			} else if (!store.mibs.contains(module.group(1))) {
				store.mibs.add(module.group(1));
			}
			event.setErrMsgList(errors);
		});

		dispatcher.on(GetAllProfilesEvent.class, event -> event.setAllProfiles(new ArrayList<>(store.snmpProfiles)));
		dispatcher.on(GetSnmpProfilesPaginationEvent.class, event -> Paging.page(event, store.snmpProfiles));
		dispatcher.on(SaveSnmpProfileEvent.class, event -> save(store, store.snmpProfiles, event.getProfile(), SnmpProfile::getId,
				SnmpProfile::setId));
		dispatcher.on(SyncDeleteSnmpProfileEvent.class,
				event -> delete(store.snmpProfiles, event.getSnmpProfiles().stream().map(SnmpProfile::getId), SnmpProfile::getId));
		dispatcher.on(GetAllUsernamePasswordProfilesEvent.class,
				event -> event.setAllUsernamePasswordProfiles(new ArrayList<>(store.usernamePasswordProfiles)));
		dispatcher.on(SaveUsernamePasswordProfileEvent.class, event -> save(store, store.usernamePasswordProfiles,
				event.getUsernamePasswordProfile(), UsernamePasswordProfile::getId, UsernamePasswordProfile::setId));
		dispatcher.on(DeleteUsernamePasswordProfileEvent.class, event -> delete(store.usernamePasswordProfiles,
				event.getProfiles().stream().map(UsernamePasswordProfile::getId), UsernamePasswordProfile::getId));

		dispatcher.on(AccessPeriodicCheckEvent.class, event -> {
			switch (event.getAction()) {
			case GET:
				event.setPeriodicCheck(new ArrayList<>(store.periodicChecks));
				break;
			case ADD:
			case MODIFY:
				for (AcPeriodicCheck check : event.getPeriodicCheck()) {
					if (!IPUtil.isValidIPv4(check.getIpAddress())) {
						throw new ArenaException("not an address: " + check.getIpAddress());
					}
					if (event.getAction() == PeriodicCheckEnum.ADD) {
						check.setId(null);
					} else if (check.getId() == null) {
						throw new ArenaException("no periodic check id");
					}
					save(store, store.periodicChecks, check, AcPeriodicCheck::getId, AcPeriodicCheck::setId);
				}
				break;
			default:
				delete(store.periodicChecks, event.getIdList().stream(), AcPeriodicCheck::getId);
			}
		});

		dispatcher.on(GetDiscoveryStatusEvent.class, event -> event.setDiscoveryRunning(store.discoveryRunning));
		dispatcher.on(StartDiscoveryEvent.class, event -> store.discoveryRunning = true);
		dispatcher.on(StopDiscoveryEvent.class, event -> store.discoveryRunning = false);

		dispatcher.on(BackupAllDeviceConfigEvent.class, event -> {
			List<String> names = backUpControllers(store, event.isOnlyNew());
			store.audit(event, null, Store.SEVERITY_INFO, "Back up controllers",
					names.isEmpty() ? "No controller to back up" : "Configuration of " + String.join(", ", names) + " backed up");
		});

		// The stand-in polls no controller, so only the automatic backup has work to start: every
		// acBackupInterval days, all controllers are backed up.
		List<ScheduledFuture<?>> backups = new ArrayList<>();
		dispatcher.on(TriggerMonitorEvent.class, event -> {
			if (event.getACBackup() == null) {
				return;
			}
			backups.forEach(task -> task.cancel(false));
			backups.clear();
			if (Boolean.parseBoolean(event.getACBackup())) {
				long days = Long.parseLong(preference(store, "networkManager", MONITOR + "acBackupInterval"));
				backups.add(server.getScheduler().scheduleAtFixedRate(() -> {
					synchronized (store) {
						backUpControllers(store, false);
					}
				}, days, days, TimeUnit.DAYS));
			}
		});
	}

	private static String preference(Store store, String group, String key) {
		Map<String, String> values = store.preferences.get(group);
		if (!values.containsKey(key)) {
			throw new IllegalArgumentException("no preference " + key);
		}
		return values.get(key);
	}

	/** Adds the traps of one file, or none of them and a message saying why. */
	private static void addTrapFile(Store store, TrapDefinitionFileDetails file, List<String> errors) {
		List<String> old = store.trapFiles.getOrDefault(file.getFileName(), new ArrayList<>());
		List<TrapNode> nodes = new ArrayList<>();
		String[] lines = new String(file.getContents(), StandardCharsets.UTF_8).split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].replaceAll("#.*", "").trim();
			Matcher trap = TRAP_LINE.matcher(line);
			if (line.isEmpty()) {
				continue;
			} else if (!trap.matches()) {
				errors.add(file.getFileName() + ": line " + (i + 1) + " is not \"OID name\"");
				return;
			} else if (store.trapNodes.stream().anyMatch(node -> node.getOid().equals(trap.group(1)) && !old.contains(node.getOid()))) {
				errors.add(file.getFileName() + ": trap " + trap.group(1) + " is defined already");
				return;
			}
			TrapNode node = new TrapNode();
			node.setOid(trap.group(1));
			node.setName(trap.group(2));
			node.setSeverity(Store.SEVERITY_WARNING);
			nodes.add(node);
		}
		if (nodes.isEmpty()) {
			errors.add(file.getFileName() + ": no trap defined");
			return;
		}
		store.trapNodes.removeIf(node -> old.contains(node.getOid()));
		store.trapNodes.addAll(nodes);
		store.trapFiles.put(file.getFileName(), nodes.stream().map(TrapNode::getOid).collect(Collectors.toList()));
	}

	/** Adds an item without an id under a new id, or replaces the stored one with its id. */
	private static <T> void save(Store store, List<T> items, T item, Function<T, Long> id, BiConsumer<T, Long> setId)
			throws ArenaException {
		if (id.apply(item) == null) {
			setId.accept(item, store.nextId());
			items.add(item);
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			if (id.apply(items.get(i)).equals(id.apply(item))) {
				items.set(i, item);
				return;
			}
		}
		throw new ArenaException("no item " + id.apply(item));
	}

	/** Deletes the items of these ids, all or (when one is missing) none. */
	private static <T> void delete(List<T> items, Stream<Long> ids, Function<T, Long> id) throws ArenaException {
		List<Long> deleting = ids.collect(Collectors.toList());
		for (Long each : deleting) {
			if (items.stream().noneMatch(item -> id.apply(item).equals(each))) {
				throw new ArenaException("no item " + each);
			}
		}
		items.removeIf(item -> deleting.contains(id.apply(item)));
	}

	/** Records a backup of each access controller (only of those without one, if onlyNew) and returns their names. */
	private static List<String> backUpControllers(Store store, boolean onlyNew) {
		List<String> names = new ArrayList<>();
		for (Device device : store.devices) {
			if ("Access Controller".equals(device.getType()) && !(onlyNew && store.acBackups.containsKey(device.getId()))) {
				store.acBackups.put(device.getId(), new Date());
				names.add(device.getName());
			}
		}
		return names;
	}
}
