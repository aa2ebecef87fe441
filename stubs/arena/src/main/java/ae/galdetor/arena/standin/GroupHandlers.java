// Part of the Arena stand-in: handlers of the device group and heat map events, and the device lookups they use.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.exception.ArenaException;
import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.configurationManager.db.model.CMCategory;
import ae.galdetor.arena.configurationManager.db.model.CMFile;
import ae.galdetor.arena.configurationManager.event.element.ConfigCategoryEvent;
import ae.galdetor.arena.networkManager.common.ConfigAction;
import ae.galdetor.arena.networkManager.common.RadioModel;
import ae.galdetor.arena.networkManager.common.event.heatmap.ConfigHeatMapCategoryEvent;
import ae.galdetor.arena.networkManager.common.event.heatmap.ConfigHeatMapDeviceEvent;
import ae.galdetor.arena.networkManager.common.event.heatmap.RegisterForRadioInfoEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.QueryACByAPMac;
import ae.galdetor.arena.networkManager.db.model.ApRadio;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.DeviceStatus;
import ae.galdetor.arena.networkManager.db.model.HMCategory;
import ae.galdetor.arena.networkManager.db.model.HMDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Device groups are the categories under root 1 of the configuration tree: groups (type 1), and
 * devices (type 2) named by their MAC address. Each group made gets a heat map of its own, whose
 * entries are the group's devices and sub-groups.
 */
public class GroupHandlers {

	/** The root of the device groups. */
	static final long DEVICE_GROUPS = 1;

	/** The kind of the radio data pushed: each watched access point's MAC to its radios. */
	public static final String RADIO_PUSH = "radio";

	/** How often the radio data is pushed while anyone watches, in milliseconds. */
	static final long RADIO_PERIOD = 1000;

	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();

		dispatcher.on(ConfigCategoryEvent.class, event -> {
			CMCategory element = event.getElement();
			switch (event.getAction()) {
			case Retrieve_ById:
				CMCategory found = category(store, element.getId());
				event.setResult(found == null ? null : view(store, found, true));
				break;
			case Retrieve_ByName:
				event.setResult(store.categories.stream().filter(c -> Objects.equals(c.getName(), element.getName())).findFirst()
						.map(c -> view(store, c, true)).orElse(null));
				break;
			case Retrieve_ByPath:
				event.setResult(deviceCategories(store, element.getId()).stream().map(c -> view(store, c, false))
						.collect(Collectors.toCollection(ArrayList::new)));
				break;
			case Retrieve_Has_Sub_Group:
				event.setResult(children(store, element.getId()).stream().anyMatch(c -> !c.isDevice()));
				break;
			case Create:
				event.setResult(view(store, create(store, event), true));
				break;
			case Update:
				CMCategory stored = existing(store, element.getId());
				checkName(store, parentId(stored), element.getName(), stored);
				stored.setName(element.getName());
				event.setResult(view(store, stored, true));
				break;
			case Delete:
				CMCategory deleted = existing(store, element.getId());
				List<CMCategory> removed = store.categories.stream()
						.filter(c -> c == deleted || ancestors(c).contains(deleted.getId())).collect(Collectors.toList());
				store.categories.removeAll(removed);
				Set<Long> maps = removed.stream().map(CMCategory::getHmCategory).filter(Objects::nonNull).collect(Collectors.toSet());
				store.heatmaps.removeIf(map -> maps.contains(map.getId()));
				break;
			default:
				throw new UnsupportedOperationException("no category action " + event.getAction());
			}
		});

		dispatcher.on(ConfigHeatMapCategoryEvent.class, event -> {
			HMCategory map = store.heatmaps.stream().filter(m -> m.getId().equals(event.getElement().getId())).findFirst().orElse(null);
			if (event.getAction() == ConfigAction.Retrieve_ById) {
				event.setResult(map == null ? null : view(store, map));
			} else if (event.getAction() == ConfigAction.Update) {
				if (map == null) {
					throw new ArenaException("no heat map " + event.getElement().getId());
				}
				HMCategory element = event.getElement();
				map.setHasMap(element.isHasMap());
				map.setWidth(element.getWidth());
				map.setHeight(element.getHeight());
				// A change that carries no floor image keeps the one stored.
				if (element.getBackground() != null) {
					map.setBackground(element.getBackground());
				}
				event.setResult(view(store, map));
			} else {
				throw new UnsupportedOperationException("no heat map action " + event.getAction());
			}
		});

		dispatcher.on(ConfigHeatMapDeviceEvent.class, event -> {
			HMDevice element = event.getElement();
			if (event.getAction() == ConfigAction.Retrieve_ByName) {
				Device device = store.deviceByMac(element.getIpAddress());
				event.setResult(device == null ? null : placement(store, device));
			} else if (event.getAction() == ConfigAction.Update) {
				Device device = store.deviceByMac(element.getMacAddress());
				if (device == null) {
					throw new ArenaException("no device with MAC " + element.getMacAddress());
				}
				HMDevice placed = placed(store, device);
				if (placed == null) {
					placed = new HMDevice();
					placed.setId(store.nextId());
					placed.setMacAddress(device.getMacaddress());
					store.heatmapDevices.add(placed);
				}
				placed.setX(element.getX());
				placed.setY(element.getY());
				event.setResult(placement(store, device));
			} else {
				throw new UnsupportedOperationException("no heat map device action " + event.getAction());
			}
		});

		// Viewer address to the access points it watches; while any are watched, their radio data is
		// pushed every RADIO_PERIOD.
		Map<String, Set<String>> watched = new HashMap<>();
		List<ScheduledFuture<?>> pushing = new ArrayList<>();
		dispatcher.on(RegisterForRadioInfoEvent.class, event -> {
			Set<String> macs = watched.computeIfAbsent(event.getIpAddress(), ip -> new HashSet<>());
			if (event.getAction() == 1) {
				macs.addAll(event.getMacs());
			} else if (event.getAction() == 2) {
				macs.removeAll(event.getMacs());
			} else {
				throw new IllegalArgumentException("action must be 1 (start) or 2 (stop): " + event.getAction());
			}
			if (macs.isEmpty()) {
				watched.remove(event.getIpAddress());
			}
			if (watched.isEmpty()) {
				pushing.forEach(task -> task.cancel(false));
				pushing.clear();
			} else if (pushing.isEmpty()) {
				pushing.add(server.getScheduler().scheduleAtFixedRate(() -> {
					HashMap<String, List<RadioModel>> data;
					synchronized (store) {
						data = radioData(store, watched);
					}
					server.push(RADIO_PUSH, data);
				}, 0, RADIO_PERIOD, TimeUnit.MILLISECONDS));
			}
		});

		dispatcher.on(QueryACByAPMac.class, event -> {
			Device ap = store.deviceByMac(event.getMac());
			event.setDevice(ap == null ? null : ap.getController());
		});
	}

	/**
	 * Sets the channel and power of an access point's radio through its controller. Settings: 1 the
	 * access point's MAC in decimal, 2 the radio, 3 the channel, 5 the power.
	 */
	static void setRadio(Store store, Device controller, Map<?, ?> settings) throws ArenaException {
		ApRadio radio = store.radios.stream()
				.filter(r -> r.getAp().getController() != null && r.getAp().getController().getId().equals(controller.getId())
						&& MACUtil.toDecimal(r.getAp().getMacaddress()).equals(settings.get(1))
						&& String.valueOf(r.getRadio()).equals(settings.get(2)))
				.findFirst().orElseThrow(() -> new ArenaException(
						"no radio " + settings.get(2) + " of access point " + settings.get(1) + " on " + controller.getIpaddress()));
		Integer channel = settings.get(3) == null ? radio.getChannel() : Integer.valueOf(settings.get(3).toString());
		Integer power = settings.get(5) == null ? radio.getPower() : Integer.valueOf(settings.get(5).toString());
		radio.setChannel(channel);
		radio.setPower(power);
	}

	private static CMCategory category(Store store, Long id) {
		return store.categories.stream().filter(c -> c.getId().equals(id)).findFirst().orElse(null);
	}

	private static CMCategory existing(Store store, Long id) throws ArenaException {
		CMCategory category = category(store, id);
		if (category == null) {
			throw new ArenaException("no category " + id);
		}
		return category;
	}

	/** The ids in the relation string, root first. */
	private static List<Long> ancestors(CMCategory category) {
		String relation = category.getRelationString();
		return relation == null || relation.isEmpty() ? Collections.emptyList()
				: Arrays.stream(relation.split(",")).map(Long::valueOf).collect(Collectors.toList());
	}

	/** The device categories under the category, at any depth; none when there is no such category. */
	static List<CMCategory> deviceCategories(Store store, Long id) {
		return store.categories.stream().filter(c -> c.isDevice() && ancestors(c).contains(id)).collect(Collectors.toList());
	}

	private static Long parentId(CMCategory category) {
		List<Long> ancestors = ancestors(category);
		return ancestors.isEmpty() ? null : ancestors.get(ancestors.size() - 1);
	}

	private static List<CMCategory> children(Store store, Long id) {
		return store.categories.stream().filter(c -> id != null && id.equals(parentId(c))).collect(Collectors.toList());
	}

	/** A name is taken when another category of the same parent has it (error code 777). */
	private static void checkName(Store store, Long parentId, String name, CMCategory self) throws ArenaException {
		if (children(store, parentId).stream().anyMatch(c -> c != self && Objects.equals(c.getName(), name))) {
			throw new ArenaException("777", "the name " + name + " is taken at this level");
		}
	}

	/**
	 * A device category gets its startup and running config files; a device group gets a heat map.
	 * A MAC given must be a device's.
	 */
	private static CMCategory create(Store store, ConfigCategoryEvent event) throws ArenaException {
		CMCategory element = event.getElement();
		CMCategory parent = existing(store, element.getParent() == null ? null : element.getParent().getId());
		if (event.getMac() != null && store.deviceByMac(event.getMac()) == null) {
			throw new ArenaException("no device with MAC " + event.getMac());
		}
		checkName(store, parent.getId(), element.getName(), null);
		return add(store, parent, element.getName(), element.getType());
	}

	/** Adds a category of that name and type under the parent. */
	static CMCategory add(Store store, CMCategory parent, String name, int type) {
		CMCategory created = new CMCategory(store.nextId());
		created.setName(name);
		created.setType(type);
		created.setRelationString(parent.getRelationString() == null ? String.valueOf(parent.getId())
				: parent.getRelationString() + "," + parent.getId());
		if (created.isDevice()) {
			created.getFiles().add(newFile(store, "startup-config", 3));
			created.getFiles().add(newFile(store, "running-config", 4));
		} else if (ancestors(created).get(0) == DEVICE_GROUPS) {
			HMCategory map = new HMCategory(store.nextId());
			store.heatmaps.add(map);
			created.setHmCategory(map.getId());
		}
		store.categories.add(created);
		return created;
	}

	private static CMFile newFile(Store store, String name, int type) {
		CMFile file = new CMFile(store.nextId());
		file.setName(name);
		file.setType(type);
		return file;
	}

	/**
	 * What a category read answers: its fields, a device's reachability from its last poll, its
	 * files with their versions and, if asked, its subcategories (without theirs).
	 */
	private static CMCategory view(Store store, CMCategory category, boolean withChildren) {
		CMCategory view = new CMCategory(category.getId());
		view.setName(category.getName());
		view.setType(category.getType());
		view.setRelationString(category.getRelationString());
		view.setHmCategory(category.getHmCategory());
		if (category.isDevice()) {
			Device device = store.deviceByMac(category.getName());
			view.setReachable(device != null && device.getDeviceStatus() != null
					&& !Long.valueOf(DeviceStatus.UNREACHABLE).equals(device.getDeviceStatus().getStatus()));
		}
		for (CMFile file : category.getFiles()) {
			CMFile copy = new CMFile(file.getId());
			copy.setName(file.getName());
			copy.setType(file.getType());
			copy.setDetails(file.getDetails());
			copy.setVendor(file.getVendor());
			copy.setHistories(new ArrayList<>(file.getHistories()));
			view.getFiles().add(copy);
		}
		if (withChildren) {
			children(store, category.getId()).forEach(child -> view.getSubCategories().add(view(store, child, false)));
		}
		return view;
	}

	/** A heat map with its group's name and entries: the group's devices, and its sub-groups' heat maps. */
	private static HMCategory view(Store store, HMCategory map) {
		HMCategory view = new HMCategory(map.getId());
		view.setHasMap(map.isHasMap());
		view.setBackground(map.getBackground());
		view.setWidth(map.getWidth());
		view.setHeight(map.getHeight());
		store.categories.stream().filter(c -> map.getId().equals(c.getHmCategory())).findFirst().ifPresent(group -> {
			view.setName(group.getName());
			for (CMCategory child : children(store, group.getId())) {
				if (child.isDevice() || child.getHmCategory() != null) {
					HMCategory entry = new HMCategory(child.isDevice() ? child.getId() : child.getHmCategory());
					entry.setName(child.getName());
					entry.setDevice(child.isDevice());
					view.getSubCategories().add(entry);
				}
			}
		});
		return view;
	}

	private static HMDevice placed(Store store, Device device) {
		return store.heatmapDevices.stream().filter(p -> device == store.deviceByMac(p.getMacAddress())).findFirst().orElse(null);
	}

	/** The device as the heat maps show it: its MAC and address, and where it is placed, if it is. */
	private static HMDevice placement(Store store, Device device) {
		HMDevice placed = placed(store, device);
		HMDevice view = new HMDevice();
		view.setMacAddress(device.getMacaddress());
		view.setIpAddress(device.getIpaddress());
		if (placed != null) {
			view.setId(placed.getId());
			view.setX(placed.getX());
			view.setY(placed.getY());
		}
		return view;
	}

	/**
	 * Each watched access point's radios as they are now, with the clients each serves (those on
	 * its band).
	 */
	private static HashMap<String, List<RadioModel>> radioData(Store store, Map<String, Set<String>> watched) {
		HashMap<String, List<RadioModel>> data = new HashMap<>();
		Set<String> macs = new TreeSet<>();
		watched.values().forEach(macs::addAll);
		for (String mac : macs) {
			Device ap = store.deviceByMac(mac);
			if (ap == null) {
				continue;
			}
			List<RadioModel> radios = new ArrayList<>();
			store.radios.stream().filter(r -> r.getAp() != null && r.getAp().getId().equals(ap.getId()))
					.sorted(Comparator.comparing(ApRadio::getRadio)).forEach(r -> {
						RadioModel model = new RadioModel();
						model.setRadio(r.getRadio());
						model.setChannel(r.getChannel());
						model.setPower(r.getPower());
						model.setUtilization(r.getUtilization());
						model.setClients((int) store.clients.stream().filter(c -> c.getAp() != null
								&& c.getAp().getId().equals(ap.getId()) && Objects.equals(c.getRadioInterface(), r.getRadioType())).count());
						radios.add(model);
					});
			data.put(mac, radios);
		}
		return data;
	}
}
