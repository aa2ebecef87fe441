// Part of the Arena stand-in: handlers of the subnet, device, discovery and network map events.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.dashboard.GetAllDeviceModelCountByVendorEvent;
import ae.galdetor.arena.common.paging.PageIterator;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.configurationManager.db.model.CMCategory;
import ae.galdetor.arena.networkManager.common.GetSubnetType;
import ae.galdetor.arena.networkManager.common.discovery.SnmpSettings;
import ae.galdetor.arena.networkManager.common.discovery.SnmpV3Settings;
import ae.galdetor.arena.networkManager.common.activeMonitor.performance.constants.PerformanceConstantsEnum;
import ae.galdetor.arena.networkManager.common.event.discovery.CreateManualEdgeEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.DeleteDeviceSyncEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.DeleteEdgeEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetAPsByStatusByPageEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetAllAccessControllersEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetAllEdgesEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceByMacaddressEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceInfoByIPEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceInfoByIdEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDevicesByModelEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDevicesByStatusByPageEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDevicesByTypeByPageEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDevicesByVersionEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.ManualDiscoveryEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.SubnetDiscoveryEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.DeleteSubnetSyncEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetAllSubnetsEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetDeviceTypeBySubnetEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetDeviceViewsBySubnetEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetDevicesBySubnetEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.ResetDeviceViewsBySubnetIdEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SaveDeviceViewByIdEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SaveSubnetEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetAddibleDeviceBySubnetPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetDeviceBySubnetPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetDeviceListPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetSubnetsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.AccessPerformanceDetailsEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.DeviceGroupView;
import ae.galdetor.arena.networkManager.db.model.DeviceView;
import ae.galdetor.arena.networkManager.db.model.Edge;
import ae.galdetor.arena.networkManager.db.model.ISnmpInterface;
import ae.galdetor.arena.networkManager.db.model.SnmpInterface;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;
import ae.galdetor.arena.networkManager.db.model.Subnet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * A device belongs to the subnet its subnet reference names. Discovery finds the simulated devices
 * in store.undiscovered whose address it covers and whose credentials it has, gives them ids and
 * moves them into the store's devices.
 */
public class DeviceHandlers {

	static final String SWITCH = "Switch";

	static final String AC = "Access Controller";

	static final String AP = "Access Point";

	static final String COMPUTER = "Computer";

	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();

		// Subnets
		dispatcher.on(GetAllSubnetsEvent.class, event -> event.setAllSubnets(new ArrayList<>(store.subnets)));
		dispatcher.on(GetSubnetsPaginationEvent.class, event -> Paging.page(event, store.subnets));

		dispatcher.on(SaveSubnetEvent.class, event -> {
			Subnet subnet = event.getSubnet();
			if (subnet.getId() == null) {
				subnet.setId((int) store.nextId());
				if (subnet.getDeviceGroupView() == null) {
					subnet.setDeviceGroupView(new DeviceGroupView());
					subnet.getDeviceGroupView().setName(subnet.getName());
				}
				subnet.getDeviceGroupView().setSubnet(subnet);
				store.subnets.add(subnet);
				event.setSubnet(subnet);
				return;
			}
			Subnet stored = subnet(store, subnet.getId());
			stored.setName(subnet.getName());
			stored.setIpAddress(subnet.getIpAddress());
			stored.setSubnetMask(subnet.getSubnetMask());
			if (subnet.getDeviceGroupView() != null) {
				stored.getDeviceGroupView().setName(subnet.getDeviceGroupView().getName());
				stored.getDeviceGroupView().setDescription(subnet.getDeviceGroupView().getDescription());
			}
			event.setSubnet(stored);
		});

		// The devices of a deleted subnet stay, in no subnet, until a discovery puts them in one.
		dispatcher.on(DeleteSubnetSyncEvent.class, event -> {
			for (Subnet deleted : event.getSubnets()) {
				Subnet stored = subnet(store, deleted.getId());
				store.subnets.remove(stored);
				store.devices.stream().filter(d -> d.getSubnet() == stored).forEach(d -> d.setSubnet(null));
				store.deviceViews.removeIf(v -> v.getSubnetId().equals(stored.getId()));
			}
		});

		dispatcher.on(SubnetDiscoveryEvent.class, event -> {
			List<Subnet> subnets = new ArrayList<>();
			for (Integer id : event.getSubnetIds()) {
				subnets.add(subnet(store, id));
			}
			List<SnmpSettings> settings = store.snmpProfiles.stream().map(DeviceHandlers::settings).collect(Collectors.toList());
			discover(store, ip -> subnets.stream().anyMatch(s -> inRange(ip, s)), subnets, settings);
			event.setResult(true);
		});

		// The devices of a subnet
		dispatcher.on(GetDevicesBySubnetEvent.class, event -> {
			Set<String> grouped = event.getType() == GetSubnetType.nonAdded ? groupedMacs(store) : Collections.emptySet();
			event.setResult(inSubnet(store, s -> s.getIpAddress().equals(event.getSubnetIP())).stream().filter(d -> {
				boolean computer = COMPUTER.equals(d.getType());
				boolean wanted = event.isAllDevices() || (event.isGetComputer() ? computer
						: !computer && (event.getGetSnmpEnabled() == null || event.getGetSnmpEnabled() == d.isSnmpDevice()));
				return wanted && !grouped.contains(mac(d.getMacaddress()));
			}).collect(Collectors.toList()));
		});

		dispatcher.on(GetDeviceTypeBySubnetEvent.class, event -> event.setResult(inSubnet(store, s -> s.getIpAddress().equals(event.getSubnetIP()))
				.stream().filter(d -> event.getType().equalsIgnoreCase(d.getType())).collect(Collectors.toList())));

		dispatcher.on(GetDeviceBySubnetPaginationEvent.class,
				event -> Paging.page(event, inSubnet(store, s -> s.getId() == event.getSubnetId())));

		dispatcher.on(GetAddibleDeviceBySubnetPaginationEvent.class, event -> {
			Set<String> grouped = groupedMacs(store);
			Paging.page(event, inSubnet(store, s -> s.getId() == event.getSubnetId()).stream()
					.filter(d -> !COMPUTER.equals(d.getType()) && !grouped.contains(mac(d.getMacaddress()))).collect(Collectors.toList()));
		});

		// "Node" is any device that is no switch, access controller or access point.
		dispatcher.on(GetDeviceListPaginationEvent.class, event -> Paging.page(event, store.devices.stream().filter(d -> {
			boolean type = "all".equals(event.getType()) || ("Node".equals(event.getType())
					? !Arrays.asList(SWITCH, AC, AP).contains(d.getType()) : event.getType().equals(d.getType()));
			boolean status = event.getDeviceStatus() == 3 || d.getStatus().ordinal() == event.getDeviceStatus();
			return type && status && (event.getSubnetId() == null
					|| d.getSubnet() != null && d.getSubnet().getId().longValue() == event.getSubnetId());
		}).collect(Collectors.toList())));

		// Devices
		dispatcher.on(GetDeviceEvent.class, event -> event.setResult(store.device(event.getDeviceId())));
		dispatcher.on(GetDeviceInfoByIdEvent.class, event -> event.setResult(store.device(event.getDeviceId())));
		dispatcher.on(GetDeviceInfoByIPEvent.class, event -> event.setResult(store.deviceByIp(event.getIpAddress())));
		dispatcher.on(GetDeviceByMacaddressEvent.class, event -> event.setDevice(store.deviceByMac(event.getMacaddress())));

		dispatcher.on(GetAllDeviceModelCountByVendorEvent.class, event -> {
			Map<String, Number> models = new HashMap<>();
			store.devices.stream().filter(d -> d.getModel() != null && event.getVendor().equals(d.getVendor()) == event.isInclude())
					.forEach(d -> models.merge(d.getModel(), 1, (a, b) -> a.intValue() + b.intValue()));
			event.setModels(models);
		});

		dispatcher.on(GetDevicesByModelEvent.class, event -> event.setResult(
				store.devices.stream().filter(d -> event.getModel().equals(d.getModel())).collect(Collectors.toList())));

		dispatcher.on(GetDevicesByVersionEvent.class, event -> event.setResult(store.devices.stream().filter(d -> {
			String version = event.getSelfSoftware() ? d.getSwVersion() : d.getApVersion();
			return version != null && version.equals(event.getVersion()) == event.getEqual();
		}).collect(Collectors.toList())));

		dispatcher.on(GetAllAccessControllersEvent.class, event -> event.setAcList(ofType(store, AC)));

		dispatcher.on(GetDevicesByTypeByPageEvent.class, event -> event.setResult(pages(store.devices.stream()
				.filter(d -> event.getRequiredTypes().contains(d.getType())).collect(Collectors.toList()), event.getPageNumber(), event.getPageSize())));
		dispatcher.on(GetDevicesByStatusByPageEvent.class, event -> event.setResult(pages(store.devices.stream()
				.filter(d -> d.getStatus().ordinal() == event.getStatus()).collect(Collectors.toList()), event.getPageNumber(), event.getPageSize())));
		dispatcher.on(GetAPsByStatusByPageEvent.class, event -> event.setResult(pages(ofType(store, AP).stream()
				.filter(d -> d.getStatus().ordinal() == event.getStatus()).collect(Collectors.toList()), event.getPageNumber(), event.getPageSize())));

		// The wireless performance actions on who manages whom; the others are not handled here.
		// A deleted device takes its links, map places and wireless samples with it.
		dispatcher.on(DeleteDeviceSyncEvent.class, event -> {
			for (Device deleted : event.getDevices()) {
				Device device = store.device(deleted.getId());
				if (device == null) {
					throw new IllegalArgumentException("no device " + deleted.getId());
				}
				store.devices.remove(device);
				store.devices.stream().filter(d -> d.getController() == device).forEach(d -> d.setController(null));
				store.edges.removeIf(e -> e.getSource() == device || e.getTarget() == device);
				store.deviceViews.removeIf(v -> v.getDevice() == device);
				store.acs.removeIf(a -> a.getAc() == device);
				store.apResources.removeIf(r -> r.getAp() == device);
				store.radios.removeIf(r -> r.getAp() == device);
				store.clients.removeIf(c -> c.getAp() == device);
			}
		});

		// The network map
		dispatcher.on(ManualDiscoveryEvent.class,
				event -> discover(store, event.getIpList()::contains, store.subnets, Collections.singletonList(event.getSnmpSettings())));

		dispatcher.on(GetDeviceViewsBySubnetEvent.class, event -> {
			Subnet subnet = subnet(store, event.getSubnet().getId());
			List<DeviceView> views = new ArrayList<>();
			for (Device device : inSubnet(store, s -> s == subnet)) {
				views.add(store.deviceViews.stream().filter(v -> v.getDevice() == device).findFirst().orElseGet(() -> {
					DeviceView view = new DeviceView();
					view.setId(store.nextId());
					view.setSubnetId(subnet.getId());
					view.setDevice(device);
					store.deviceViews.add(view);
					return view;
				}));
			}
			event.setResult(views);
		});

		dispatcher.on(SaveDeviceViewByIdEvent.class, event -> {
			DeviceView view = store.deviceViews.stream().filter(v -> v.getId() == event.getId()).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("no device view " + event.getId()));
			view.setX(event.getX());
			view.setY(event.getY());
		});

		dispatcher.on(ResetDeviceViewsBySubnetIdEvent.class, event -> {
			Subnet subnet = subnet(store, (int) event.getSubnetId());
			store.deviceViews.stream().filter(v -> v.getSubnetId().equals(subnet.getId())).forEach(v -> {
				v.setX(null);
				v.setY(null);
			});
		});

		dispatcher.on(GetAllEdgesEvent.class, event -> event.setEdges(new ArrayList<>(store.edges)));

		dispatcher.on(CreateManualEdgeEvent.class, event -> {
			Edge edge = new Edge();
			edge.setSource(existing(store, event.getSourceDevice()));
			edge.setSourceInterface(snmpInterface(edge.getSource(), event.getSourceInterface()));
			edge.setTarget(existing(store, event.getDestinationDevice()));
			edge.setTargetInterface(snmpInterface(edge.getTarget(), event.getDestinationInterface()));
			edge.setManual(true);
			edge.setId(store.nextId());
			store.edges.add(edge);
			event.setCreatedEdge(edge);
		});

		dispatcher.on(DeleteEdgeEvent.class, event -> {
			if (!store.edges.removeIf(e -> e.getId().equals(event.getEdge().getId()))) {
				throw new IllegalArgumentException("no edge " + event.getEdge().getId());
			}
		});
	}

	/**
	 * Moves the simulated devices at the addresses that answer one of the settings into the store, each
	 * in the first of the subnets that covers it. Known devices there in no subnet are put in it too.
	 */
	private static void discover(Store store, Predicate<String> address, List<Subnet> subnets, List<SnmpSettings> settings) {
		for (Iterator<Store.Undiscovered> it = store.undiscovered.iterator(); it.hasNext();) {
			Store.Undiscovered found = it.next();
			Device device = found.device;
			if (address.test(device.getIpaddress()) && settings.stream().anyMatch(s -> found.community.equals(credential(s)))) {
				it.remove();
				device.setId(store.nextId());
				device.getSnmpInterfaces().forEach(i -> ((SnmpInterface) i).setId(store.nextId()));
				store.devices.add(device);
			}
		}
		for (Device device : store.devices) {
			if (device.getSubnet() == null && address.test(device.getIpaddress())) {
				device.setSubnet(subnets.stream().filter(s -> inRange(device.getIpaddress(), s)).findFirst().orElse(null));
			}
		}
	}

	/** The settings a discovery with the profile uses, chosen by version as the web application does. */
	private static SnmpSettings settings(SnmpProfile profile) {
		return "v1/v2C".equalsIgnoreCase(profile.getVersion()) ? new SnmpSettings(profile) : new SnmpV3Settings(profile);
	}

	private static String credential(SnmpSettings settings) {
		return settings instanceof SnmpV3Settings ? ((SnmpV3Settings) settings).getUsername() : settings.getReadCommunity();
	}

	/** True when the IPv4 address lies in the IPv4 subnet. */
	private static boolean inRange(String ip, Subnet subnet) {
		return IPUtil.isValidIPv4(ip) && IPUtil.isValidIPv4(subnet.getIpAddress())
				&& IPUtil.getSubnetForIP(ip, subnet.getSubnetMask()).equals(subnet.getIpAddress());
	}

	private static List<Device> inSubnet(Store store, Predicate<Subnet> subnet) {
		return store.devices.stream().filter(d -> d.getSubnet() != null && subnet.test(d.getSubnet())).collect(Collectors.toList());
	}

	private static List<Device> ofType(Store store, String type) {
		return store.devices.stream().filter(d -> type.equals(d.getType())).collect(Collectors.toList());
	}

	/** The managed APs of an access controller, or an AP's owner; MonitorHandlers hands these two actions here. */
	static void accessPerformance(Store store, AccessPerformanceDetailsEvent event) {
		Device device = existing(store, new Device((Long) event.getParameter()));
		if (event.getAction() == PerformanceConstantsEnum.GET_MANAGED_APS_BY_DEVICE) {
			event.setResult(store.devices.stream().filter(d -> d.getController() == device).collect(Collectors.toList()));
		} else {
			event.setResult(device.getController());
		}
	}

	/**
	 * The MAC addresses of the devices already in a configuration group: each has a device category
	 * named by its MAC address.
	 */
	private static Set<String> groupedMacs(Store store) {
		return store.categories.stream().filter(CMCategory::isDevice).map(c -> mac(c.getName())).collect(Collectors.toSet());
	}

	/** A MAC address in one form, whatever its separators; text that is no MAC stays as it is. */
	private static String mac(String mac) {
		try {
			return MACUtil.convertMacToHexFormat(mac);
		} catch (IllegalArgumentException e) {
			return String.valueOf(mac);
		}
	}

	/** Every row for page number -1, else that page alone (counted from 1), read page by page. */
	private static PageIterator pages(List<Device> rows, int pageNumber, int pageSize) {
		if (pageNumber > 0) {
			int from = Math.min(rows.size(), (pageNumber - 1) * pageSize);
			rows = rows.subList(from, Math.min(rows.size(), from + pageSize));
		}
		return new PageIterator(rows, pageSize);
	}

	private static Subnet subnet(Store store, Integer id) {
		Subnet subnet = store.subnet(id);
		if (subnet == null) {
			throw new IllegalArgumentException("no subnet " + id);
		}
		return subnet;
	}

	private static Device existing(Store store, Device device) {
		Device stored = store.device(device.getId());
		if (stored == null) {
			throw new IllegalArgumentException("no device " + device.getId());
		}
		return stored;
	}

	private static ISnmpInterface snmpInterface(Device device, ISnmpInterface wanted) {
		return device.getSnmpInterfaces().stream().filter(i -> i.getId().equals(wanted.getId())).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no interface " + wanted.getId() + " on " + device.getName()));
	}
}
