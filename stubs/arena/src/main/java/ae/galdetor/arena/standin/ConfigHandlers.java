// Part of the Arena stand-in: handlers of device reads and writes (basic settings, radio channel and power, RF scan, manual attack, reboot) and configuration fragments.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.CRUD;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.ManualAttackInfo;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.RfScanAPInfo;
import ae.galdetor.arena.configurationManager.event.template.AccessFragmentEvent;
import ae.galdetor.arena.configurationManager.event.template.ApplyFragmentEvent;
import ae.galdetor.arena.networkManager.common.configurationManager.DeviceConfigurationConstants;
import ae.galdetor.arena.networkManager.common.event.configurationManager.ConfigDetails;
import ae.galdetor.arena.networkManager.common.event.configurationManager.ConfigureDeviceEvent;
import ae.galdetor.arena.networkManager.common.event.configurationManager.GetConfiguredDetailsEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetFragmentPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.Fragment;
import ae.galdetor.arena.networkManager.db.model.FragmentAction;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device data is named by number: 1 the basic settings (1 name, 2 location, 3 contact), 1650 a
 * reboot, 1744 the reboot of an access point (930 its MAC in decimal) by its controller, 1879 the
 * manual attack table, 1844 an access point radio's channel and power (set through its controller),
 * 1888 the RF scan list and 1889 one RF scan entry by its address. A simulated device's running
 * configuration follows what is set on it (an applied fragment's values stand between
 * "! fragment <id> <name>" and "! end fragment <id>"), and a reboot reloads it from the startup
 * configuration.
 */
public class ConfigHandlers {

	private static final int BASIC = 1;

	private static final int REBOOT = 1650;

	private static final int REBOOT_AP = 1744;

	private static final int AP_MAC = 930;

	private static final int MANUAL_ATTACK = 1879;

	private static final int RADIO_SETTINGS = 1844;

	private static final int RF_SCAN = 1888;

	private static final int RF_SCAN_ENTRY = 1889;

	/** Columns of a manual attack row: its index (the station's MAC in decimal), the action and the name. */
	private static final int ROW_INDEX = 1111;

	private static final int ACTION = 1;

	private static final int NAME = 2;

	/** Row status values: createAndGo and createAndWait add a row, destroy removes it. */
	private static final String CREATE_AND_GO = "4";

	private static final String CREATE_AND_WAIT = "5";

	private static final String DESTROY = "6";

	@SuppressWarnings("unchecked")
	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();

		dispatcher.on(GetConfiguredDetailsEvent.class, event -> {
			Device device = device(store, event.getIpAddress());
			ConfigDetails details = new ConfigDetails();
			for (Map.Entry<Integer, Object> key : event.getKeys().entrySet()) {
				switch (key.getKey()) {
				case RF_SCAN:
					RfScanAPInfo scan = new RfScanAPInfo();
					scan.setInstances(new ArrayList<>(table(store.rfScans, device)));
					details.setDetails(scan);
					break;
				case RF_SCAN_ENTRY:
					details.setDetails(table(store.rfScans, device).stream().filter(ap -> ap.getAddress().equals(key.getValue()))
							.findFirst().orElseThrow(() -> new IllegalArgumentException("no RF scan entry " + key.getValue())));
					break;
				case MANUAL_ATTACK:
					ManualAttackInfo attacks = new ManualAttackInfo();
					attacks.setInstances(new ArrayList<>(table(store.manualAttacks, device)));
					details.setDetails(attacks);
					break;
				default:
					throw new IllegalArgumentException("cannot read device data " + key.getKey());
				}
			}
			event.setConfigDetails(details);
		});

		dispatcher.on(ConfigureDeviceEvent.class, event -> {
			Device device = device(store, event.getIpAddress());
			for (Map.Entry<Integer, Object> value : event.getValues().entrySet()) {
				switch (value.getKey()) {
				case BASIC:
					setBasic(store, device, (Map<Integer, Object>) value.getValue());
					break;
				case REBOOT:
					reboot(store, device);
					break;
				case REBOOT_AP:
					Object mac = ((Map<Integer, Object>) value.getValue()).get(AP_MAC);
					reboot(store, store.devices.stream()
							.filter(ap -> ap.getController() == device && Store.sameMac(ap.getMacaddress(), (String) mac)).findFirst()
							.orElseThrow(() -> new IllegalArgumentException(device.getIpaddress() + " manages no access point " + mac)));
					break;
				case MANUAL_ATTACK:
					setManualAttack(table(store.manualAttacks, device), (List<Map<Integer, Object>>) value.getValue());
					break;
				case RADIO_SETTINGS:
					GroupHandlers.setRadio(store, device, (Map<?, ?>) value.getValue());
					break;
				default:
					throw new IllegalArgumentException("cannot set device data " + value.getKey());
				}
			}
			event.setResult(true);
		});

		dispatcher.on(AccessFragmentEvent.class, event -> {
			switch (event.getAction()) {
			case Retrieve:
				event.setResult(new ArrayList<>(store.fragments));
				break;
			case Create:
				event.getFragment().setId(store.nextId());
				store.fragments.add(withActionIds(store, event.getFragment()));
				break;
			case Update:
				store.fragments.set(store.fragments.indexOf(fragment(store, event.getFragment().getId())),
						withActionIds(store, event.getFragment()));
				break;
			case Delete:
				for (Long id : event.getIds()) {
					store.fragments.remove(fragment(store, id));
				}
				break;
			default:
			}
		});

		dispatcher.on(GetFragmentPaginationEvent.class, event -> Paging.page(event, store.fragments));

		dispatcher.on(ApplyFragmentEvent.class, event -> {
			Fragment fragment = fragment(store, event.getFragmentId());
			List<Device> devices = new ArrayList<>();
			if (event.getDeviceIds() != null) {
				for (Long id : event.getDeviceIds()) {
					Device device = store.device(id);
					if (device == null) {
						throw new IllegalArgumentException("no device " + id);
					}
					devices.add(device);
				}
			} else {
				for (Long id : event.getGroupIds()) {
					devices.addAll(FileHandlers.devicesUnder(store, FileHandlers.category(store, id)));
				}
			}
			for (Device device : devices) {
				String config = runningConfig(store, device).replaceAll(
						"(?s)! fragment " + fragment.getId() + " .*?! end fragment " + fragment.getId() + "\n", "");
				if (event.getAction() == CRUD.Create) {
					StringBuilder block = new StringBuilder("! fragment " + fragment.getId() + " " + fragment.getName() + "\n");
					fragment.getActions().stream().sorted(Comparator.comparing(FragmentAction::getName))
							.forEach(action -> block.append(action.getName()).append(' ').append(action.getValue()).append('\n'));
					config += block.append("! end fragment ").append(fragment.getId()).append('\n');
				}
				store.runningConfigs.put(device.getId(), config);
			}
		});
	}

	static Device device(Store store, String ip) {
		Device device = store.deviceByIp(ip);
		if (device == null) {
			throw new IllegalArgumentException("no device " + ip);
		}
		return device;
	}

	static String runningConfig(Store store, Device device) {
		String config = store.runningConfigs.get(device.getId());
		if (config == null) {
			throw new IllegalArgumentException(device.getIpaddress() + " holds no configuration");
		}
		return config;
	}

	/** The device starts again: its running configuration is reloaded from its startup configuration and its up time counts from now. */
	static void reboot(Store store, Device device) {
		if (store.startupConfigs.containsKey(device.getId())) {
			store.runningConfigs.put(device.getId(), store.startupConfigs.get(device.getId()));
		}
		device.setBootTime(System.currentTimeMillis());
	}

	/** An access controller's table of RF scan entries or manual attacks. */
	private static <T> List<T> table(Map<Long, List<T>> tables, Device device) {
		if (!"Access Controller".equals(device.getType())) {
			throw new IllegalArgumentException(device.getIpaddress() + " is not an access controller");
		}
		return tables.computeIfAbsent(device.getId(), id -> new ArrayList<>());
	}

	/** A value left out (null) stays as it is. */
	private static void setBasic(Store store, Device device, Map<Integer, Object> basic) {
		String name = (String) basic.get(1);
		String location = (String) basic.get(2);
		String contact = (String) basic.get(3);
		if (name != null) {
			device.setName(name);
			setLine(store, device, "hostname", name);
		}
		if (location != null) {
			device.setLocation(location);
			setLine(store, device, "snmp-server location", location);
		}
		if (contact != null) {
			device.setContactperson(contact);
			setLine(store, device, "snmp-server contact", contact);
		}
	}

	/** Rewrites the line of the running configuration that starts with the keyword. */
	private static void setLine(Store store, Device device, String keyword, String value) {
		String config = store.runningConfigs.get(device.getId());
		if (config != null) {
			store.runningConfigs.put(device.getId(),
					config.replaceAll("(?m)^" + Pattern.quote(keyword) + " .*$", Matcher.quoteReplacement(keyword + " " + value)));
		}
	}

	private static void setManualAttack(List<ManualAttackInfo> entries, List<Map<Integer, Object>> rows) {
		for (Map<Integer, Object> row : rows) {
			String mac = (String) row.get(ROW_INDEX);
			Object status = row.get(DeviceConfigurationConstants.STATUS);
			ManualAttackInfo entry = entries.stream().filter(e -> e.getMacAddress().equals(mac)).findFirst().orElse(null);
			if (DESTROY.equals(status)) {
				entries.remove(entry);
				continue;
			}
			if (entry == null) {
				if (!CREATE_AND_GO.equals(status) && !CREATE_AND_WAIT.equals(status)) {
					throw new IllegalArgumentException("no manual attack entry " + mac);
				}
				entry = new ManualAttackInfo();
				entry.setMacAddress(mac);
				entries.add(entry);
			}
			if (row.containsKey(ACTION)) {
				entry.setWsRogueManagementAuthAction((String) row.get(ACTION));
			}
			if (row.containsKey(NAME)) {
				entry.setName((String) row.get(NAME));
			}
		}
	}

	private static Fragment fragment(Store store, Long id) {
		return store.fragments.stream().filter(f -> f.getId().equals(id)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no fragment " + id));
	}

	private static Fragment withActionIds(Store store, Fragment fragment) {
		for (FragmentAction action : fragment.getActions()) {
			if (action.getId() == null) {
				action.setId(store.nextId());
			}
			action.setFragment(fragment);
		}
		return fragment;
	}
}
