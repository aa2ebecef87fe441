// Part of the Arena stand-in: handlers of the dashboard and wireless information events, and the dashboard snapshots the server pushes.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.WirelessActivityLog;
import ae.galdetor.arena.common.event.dashboard.GetAllDeviceStatusCountEvent;
import ae.galdetor.arena.common.event.dashboard.GetAllDeviceTypeStatusCountEvent;
import ae.galdetor.arena.common.event.dashboard.GetApClientLogEvent;
import ae.galdetor.arena.common.event.eventViewer.GetMatchThresholdEvent;
import ae.galdetor.arena.common.event.pagination.PaginationEvent;
import ae.galdetor.arena.common.statistics.DeviceTypeStatus;
import ae.galdetor.arena.db.model.ArenaAlertSeverityLevel;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;
import ae.galdetor.arena.networkManager.common.WirelessInformationActionEnum;
import ae.galdetor.arena.networkManager.common.event.discovery.GetWirelessInformationByPageEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetWirelessAcInformationPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetWirelessApResourcePaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetWirelessClientInformationPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetACStatusEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetApStatusEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientAmountEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientAuthTypeEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientLinkTypeEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientRadioTypeEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientSSIDCountEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientSSIDNameEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetOfflineAPEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetTopApCpuEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetTopApMemoryEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetTopApUsageEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetTopDevicesEventsEvent;
import ae.galdetor.arena.networkManager.common.util.DashboardEnum;
import ae.galdetor.arena.networkManager.db.model.Ac;
import ae.galdetor.arena.networkManager.db.model.ApClient;
import ae.galdetor.arena.networkManager.db.model.ApPerformance;
import ae.galdetor.arena.networkManager.db.model.ApRadio;
import ae.galdetor.arena.networkManager.db.model.ApResource;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.DeviceState;
import ae.galdetor.arena.networkManager.db.model.SSIDCount;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Every figure is counted from the stored network when asked for. The scheduler records a wireless
 * sample (the record time of every AC, AP, radio and client, and the clients of each SSID) at start
 * and every few minutes, and pushes the dashboard snapshots every second. A query "by period" finds
 * the rows whose latest sample lies in the period. The monitor events are the alerts raised by a
 * threshold: those whose name says "threshold".
 */
public class DashboardHandlers {

	static final String ACCESS_CONTROLLER = "Access Controller";

	static final String ACCESS_POINT = "Access Point";

	private static final long PUSH_SECONDS = 1;

	private static final long SAMPLE_SECONDS = 300;

	/** How many rows a pushed top list holds. */
	private static final int TOP = 10;

	private static final long DAY = TimeUnit.DAYS.toMillis(1);

	/** The SSID history is kept this long. */
	private static final long HISTORY = 31 * DAY;

	/**
	 * The column of a device's event row for each severity 0 to 6: emergency, alert and critical count
	 * as critical, error as major, notice as minor, then warning and informational.
	 */
	private static final int[] EVENT_COLUMN = { 0, 0, 0, 1, 3, 2, 4 };

	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();
		server.getScheduler().scheduleAtFixedRate(() -> run(store, () -> sample(store)), 0, SAMPLE_SECONDS, TimeUnit.SECONDS);
		server.getScheduler().scheduleAtFixedRate(() -> run(store, () -> push(server)), 0, PUSH_SECONDS, TimeUnit.SECONDS);

		dispatcher.on(GetAllDeviceStatusCountEvent.class, event -> event.setStatuses(countBy(store.devices, Device::getStatus)));
		dispatcher.on(GetAllDeviceTypeStatusCountEvent.class, event -> event.setStatuses(typeStatus(store)));
		dispatcher.on(GetApStatusEvent.class, event -> event.setStatus(apStatus(store)));
		dispatcher.on(GetACStatusEvent.class, event -> event.setStatus(countBy(ofType(store, ACCESS_CONTROLLER),
				ac -> ac.getStatus() == DeviceState.Unreachable ? "Offline" : "Online")));
		dispatcher.on(GetOfflineAPEvent.class, event -> event.setDevList(
				ofType(store, ACCESS_POINT).stream().filter(ap -> !managed(ap)).collect(Collectors.toList())));

		dispatcher.on(GetApClientLogEvent.class, event -> event.setLogList(log(store, event.getTargetDate())));
		dispatcher.on(GetClientAuthTypeEvent.class, event -> event.setResult(rows(countBy(store.clients, ApClient::getAuthenticationType))));
		dispatcher.on(GetClientRadioTypeEvent.class, event -> event.setResult(rows(countBy(store.clients, ApClient::getRadioInterface))));
		dispatcher.on(GetClientLinkTypeEvent.class, event -> event.setResult(rows(countBy(store.clients, ApClient::getConnectType))));
		dispatcher.on(GetClientAmountEvent.class, event -> {
			Map<Long, Long> amounts = new TreeMap<>();
			store.ssidCounts.forEach(c -> amounts.merge(c.getRecordTime().getTime(), c.getCount(), Long::sum));
			event.setResult(amounts.entrySet().stream().map(e -> new Object[] { e.getValue(), e.getKey() }).collect(Collectors.toList()));
		});
		dispatcher.on(GetClientSSIDNameEvent.class, event -> {
			Date now = new Date();
			event.setResult(countBy(store.clients, ApClient::getSsid).entrySet().stream()
					.map(e -> new SSIDCount(e.getKey(), e.getValue().longValue(), now)).collect(Collectors.toList()));
		});
		dispatcher.on(GetClientSSIDCountEvent.class, event -> {
			long from = System.currentTimeMillis() - event.getDate() * DAY;
			event.setResult(store.ssidCounts.stream().filter(c -> c.getRecordTime().getTime() >= from)
					.filter(c -> event.getSsid() == null || event.getSsid().equals(c.getSsid()))
					.sorted(Comparator.comparing(SSIDCount::getRecordTime)).collect(Collectors.toList()));
		});

		dispatcher.on(GetTopApCpuEvent.class, event -> event.setResult(top(store.apResources, ApResource::getCpu, event.getCount())));
		dispatcher.on(GetTopApMemoryEvent.class, event -> event.setResult(top(store.apResources, ApResource::getMemory, event.getCount())));
		dispatcher.on(GetTopApUsageEvent.class, event -> {
			refresh(store);
			event.setResult(store.apResources.stream().filter(r -> r.getWlanTransmitBytes() != null)
					.sorted(Comparator.comparing(ApResource::getWlanTransmitBytes).reversed()).limit(event.getCount())
					.map(r -> new Object[] { r.getAp().getName(), r.getAp().getIpaddress(), r.getWlanTransmitBytes(), r.getIf1Util(), r.getIf2Util() })
					.collect(Collectors.toList()));
		});
		dispatcher.on(GetTopDevicesEventsEvent.class, event -> event.setResult(deviceEvents(store, event.getCount())));
		dispatcher.on(GetMatchThresholdEvent.class, event -> event.setEvents(store.alerts.stream()
				.filter(a -> a.getName() != null && a.getName().toLowerCase().contains("threshold"))
				.sorted(Comparator.comparing(ArenaAlert::getDateReceived, Comparator.nullsLast(Comparator.reverseOrder())))
				.limit(event.getCount()).collect(Collectors.toList())));

		dispatcher.on(GetWirelessInformationByPageEvent.class, event -> wirelessByPage(store, event));
		dispatcher.on(GetWirelessAcInformationPaginationEvent.class, event -> {
			refresh(store);
			Paging.page(event, inGroups(store.acs, Ac::getAc, event.getGroupIdStr()));
		});
		dispatcher.on(GetWirelessApResourcePaginationEvent.class, event -> {
			refresh(store);
			Paging.page(event, inGroups(store.apResources, ApResource::getAp, event.getGroupIdStr()));
		});
		dispatcher.on(GetWirelessClientInformationPaginationEvent.class, event -> {
			refresh(store);
			Paging.page(event, inGroups(store.clients, ApClient::getAp, event.getGroupIdStr()));
		});
	}

	/** Runs a scheduled task holding the store's lock; a failure is reported and the task runs again next time. */
	private static void run(Store store, Runnable task) {
		try {
			synchronized (store) {
				task.run();
			}
		} catch (RuntimeException e) {
			System.err.println("dashboard task failed: " + e);
		}
	}

	/** Records a wireless sample now; a client's link time grows by the time since its last sample. */
	static void sample(Store store) {
		Date now = new Date();
		for (ApClient client : store.clients) {
			if (client.getRecordTime() != null && client.getLinkTime() != null) {
				client.setLinkTime(client.getLinkTime() + (now.getTime() - client.getRecordTime().getTime()) / 1000);
			}
			client.setRecordTime(now);
		}
		store.acs.forEach(ac -> ac.setRecordTime(now));
		store.apResources.forEach(resource -> resource.setRecordTime(now));
		store.radios.forEach(radio -> radio.setRecordTime(now));
		countBy(store.clients, ApClient::getSsid).forEach((ssid, count) -> store.ssidCounts.add(new SSIDCount(ssid, count.longValue(), now)));
		store.ssidCounts.removeIf(count -> count.getRecordTime().getTime() < now.getTime() - HISTORY);
	}

	/** Pushes every dashboard snapshot, named by its DashboardEnum. */
	private static void push(ArenaStandIn server) {
		Store store = server.getStore();
		refresh(store);
		server.push(DashboardEnum.DeviceType.name(), countBy(store.devices, Device::getType));
		server.push(DashboardEnum.DeviceStatus.name(), countBy(store.devices, Device::getStatus));
		server.push(DashboardEnum.ApStatus.name(), apStatus(store));
		TreeMap<String, Number> events = new TreeMap<>();
		Arrays.stream(ArenaAlertSeverityLevel.values()).forEach(level -> events.put(level.name(), store.alerts.stream()
				.filter(a -> a.getSeverity() == level.getValue()).count()));
		server.push(DashboardEnum.EventCount.name(), events);
		server.push(DashboardEnum.TopCPU.name(), resources(store, Ac::getCpu, ApResource::getCpu));
		server.push(DashboardEnum.TopMemory.name(), resources(store, Ac::getMemory, ApResource::getMemory));
		server.push(DashboardEnum.ApRadio.name(), topList(store.apResources, r -> (long) value(r.getIf1Util()) + value(r.getIf2Util())));
		server.push(DashboardEnum.ApPerformance.name(), topList(store.apResources,
				r -> (long) value(r.getLastWlanTransmitBytes()) + value(r.getLastWlanReceiveBytes())));
		server.push(DashboardEnum.ApClient.name(), topList(store.clients, c -> (long) value(c.getTransmitBytes()) + value(c.getReceiveBytes())));
	}

	/**
	 * Fills in what is counted from the network: the figures of an AP's radios (users are its clients
	 * on that band), the controller of APs and clients, and an AC's managed, failed and client counts.
	 */
	static void refresh(Store store) {
		for (ApRadio radio : store.radios) {
			radio.setUsers((int) store.clients.stream()
					.filter(c -> same(c.getAp(), radio.getAp()) && Objects.equals(c.getRadioInterface(), radio.getRadioType())).count());
		}
		for (ApResource resource : store.apResources) {
			ApRadio one = radio(store, resource.getAp(), 1);
			ApRadio two = radio(store, resource.getAp(), 2);
			resource.setIf1Channel(one == null ? null : one.getChannel());
			resource.setIf1Power(one == null ? null : one.getPower());
			resource.setIf1Util(one == null ? null : one.getUtilization());
			resource.setIf1User(one == null ? null : one.getUsers());
			resource.setIf1TXUsageRatio(one == null ? null : one.getTxUsageRatio());
			resource.setIf1RXUsageRatio(one == null ? null : one.getRxUsageRatio());
			resource.setIf2Channel(two == null ? null : two.getChannel());
			resource.setIf2Power(two == null ? null : two.getPower());
			resource.setIf2Util(two == null ? null : two.getUtilization());
			resource.setIf2User(two == null ? null : two.getUsers());
			resource.setIf2TXUsageRatio(two == null ? null : two.getTxUsageRatio());
			resource.setIf2RXUsageRatio(two == null ? null : two.getRxUsageRatio());
			Device controller = resource.getAp().getController();
			resource.setControllerName(controller == null ? null : controller.getName());
			resource.setControllerIP(controller == null ? null : controller.getIpaddress());
			resource.setControllerMac(controller == null ? null : controller.getMacaddress());
		}
		for (ApClient client : store.clients) {
			Device controller = client.getAp() == null ? null : client.getAp().getController();
			client.setControllerName(controller == null ? null : controller.getName());
			client.setControllerIP(controller == null ? null : controller.getIpaddress());
			client.setControllerMac(controller == null ? null : controller.getMacaddress());
		}
		for (Ac ac : store.acs) {
			List<Device> aps = store.devices.stream().filter(d -> same(d.getController(), ac.getAc())).collect(Collectors.toList());
			ac.setManagedAP((int) aps.stream().filter(DashboardHandlers::managed).count());
			ac.setConnectFailedAP(aps.size() - ac.getManagedAP());
			ac.setClient((int) store.clients.stream().filter(c -> c.getAp() != null && same(c.getAp().getController(), ac.getAc())).count());
		}
	}

	private static void wirelessByPage(Store store, GetWirelessInformationByPageEvent event) {
		refresh(store);
		WirelessInformationActionEnum action = event.getAction();
		List<?> rows;
		switch (action) {
		case GET_AC_INFO_BY_PAGE:
		case GET_AC_INFO_COUNT:
			rows = select(store.acs, Ac::getAc, Ac::getRecordTime, event);
			break;
		case GET_AP_INFO_BY_PAGE:
		case GET_AP_INFO_COUNT:
			rows = select(store.apResources, ApResource::getAp, ApResource::getRecordTime, event).stream()
					.map(r -> performance(store, r)).collect(Collectors.toList());
			break;
		case GET_AP_RADIO_BY_PAGE:
		case GET_AP_RADIO_COUNT:
			rows = select(store.radios, ApRadio::getAp, ApRadio::getRecordTime, event);
			break;
		default:
			rows = select(store.clients, ApClient::getAp, ApClient::getRecordTime, event);
		}
		PaginationEvent page = new PaginationEvent(true, 0, event.getPageNumber(), event.getPageSize(), event.getColumn(),
				event.getMethod(), event.getSearchColumn(), event.getSearchContent());
		Paging.page(page, rows);
		event.setWirelessData(action.name().endsWith("_COUNT") ? (Object) (long) page.getTotalCountCache() : page.getResult());
	}

	/** The rows of the groups whose sample lies in the event's period and whose device is in the status asked for ("all" for any). */
	private static <T> List<T> select(List<T> rows, Function<T, Device> device, Function<T, Date> time, GetWirelessInformationByPageEvent event) {
		String status = event.getDeviceStatus();
		if (status != null && !"all".equalsIgnoreCase(status)
				&& Arrays.stream(DeviceState.values()).noneMatch(s -> s.name().equalsIgnoreCase(status))) {
			throw new IllegalArgumentException("no device status " + status);
		}
		return inGroups(rows, device, event.getGroupIdStr()).stream()
				.filter(r -> status == null || "all".equalsIgnoreCase(status) || device.apply(r).getStatus().name().equalsIgnoreCase(status))
				.filter(r -> time.apply(r) != null && !time.apply(r).before(event.getStartDate()) && !time.apply(r).after(event.getEndDate()))
				.collect(Collectors.toList());
	}

	/** The rows whose device lies in one of the groups (subnets), given by id separated by ";". */
	private static <T> List<T> inGroups(List<T> rows, Function<T, Device> device, String groupIdStr) {
		Set<Integer> groups = Arrays.stream(groupIdStr.split(";")).map(Integer::valueOf).collect(Collectors.toSet());
		return rows.stream().filter(r -> device.apply(r) != null && device.apply(r).getSubnet() != null
				&& groups.contains(device.apply(r).getSubnet().getId())).collect(Collectors.toList());
	}

	private static ApPerformance performance(Store store, ApResource resource) {
		ApPerformance performance = new ApPerformance();
		performance.setId(resource.getId());
		performance.setAp(resource.getAp());
		performance.setRecordTime(resource.getRecordTime());
		performance.setCpu(resource.getCpu());
		performance.setMemory(resource.getMemory());
		performance.setClients((int) store.clients.stream().filter(c -> same(c.getAp(), resource.getAp())).count());
		performance.setTransmitBytes(resource.getWlanTransmitBytes());
		performance.setReceiveBytes(resource.getWlanReceiveBytes());
		return performance;
	}

	/** The clients that associated since the date, newest first: a client associated its link time before its sample. */
	private static List<WirelessActivityLog> log(Store store, Date since) {
		List<WirelessActivityLog> logs = new ArrayList<>();
		for (ApClient client : store.clients) {
			if (client.getRecordTime() == null || client.getLinkTime() == null || client.getAp() == null) {
				continue;
			}
			Date associated = new Date(client.getRecordTime().getTime() - client.getLinkTime() * 1000);
			if (!associated.before(since)) {
				WirelessActivityLog log = new WirelessActivityLog();
				log.setRecordTime(associated);
				log.setApMacAddress(client.getAp().getMacaddress());
				log.setApName(client.getAp().getName());
				log.setClientMac(client.getClientMac());
				log.setActivity("associated");
				logs.add(log);
			}
		}
		logs.sort(Comparator.comparing(WirelessActivityLog::getRecordTime).reversed());
		return logs;
	}

	/** Per device that raised events, most events first: IP address, name, and the events of each column as BigInteger. */
	private static List<Object[]> deviceEvents(Store store, int count) {
		Map<String, long[]> counts = new TreeMap<>();
		for (ArenaAlert alert : store.alerts) {
			if (alert.getSource() != null && alert.getSeverity() >= 0 && alert.getSeverity() < EVENT_COLUMN.length) {
				counts.computeIfAbsent(alert.getSource(), source -> new long[5])[EVENT_COLUMN[alert.getSeverity()]]++;
			}
		}
		return counts.entrySet().stream().sorted(Comparator.comparing(e -> -Arrays.stream(e.getValue()).sum())).limit(count).map(e -> {
			Device device = store.deviceByIp(e.getKey());
			Object[] row = new Object[7];
			row[0] = e.getKey();
			row[1] = device == null ? null : device.getName();
			for (int i = 0; i < 5; i++) {
				row[i + 2] = BigInteger.valueOf(e.getValue()[i]);
			}
			return row;
		}).collect(Collectors.toList());
	}

	private static List<Object[]> top(List<ApResource> resources, Function<ApResource, Integer> value, int count) {
		return resources.stream().filter(r -> value.apply(r) != null).sorted(Comparator.comparing(value).reversed()).limit(count)
				.map(r -> new Object[] { r.getAp().getMacaddress(), r.getAp().getName(), value.apply(r) }).collect(Collectors.toList());
	}

	/** The AC and AP samples with the highest value, as {mac, name, value}. */
	private static ArrayList<Map<String, Object>> resources(Store store, Function<Ac, Integer> acValue, Function<ApResource, Integer> apValue) {
		List<Object[]> rows = new ArrayList<>();
		store.acs.stream().filter(ac -> acValue.apply(ac) != null).forEach(ac -> rows.add(new Object[] { ac.getAc(), acValue.apply(ac) }));
		store.apResources.stream().filter(r -> apValue.apply(r) != null).forEach(r -> rows.add(new Object[] { r.getAp(), apValue.apply(r) }));
		return rows.stream().sorted(Comparator.comparing(row -> -(Integer) row[1])).limit(TOP).map(row -> {
			Map<String, Object> resource = new LinkedHashMap<>();
			resource.put("mac", ((Device) row[0]).getMacaddress());
			resource.put("name", ((Device) row[0]).getName());
			resource.put("value", row[1]);
			return resource;
		}).collect(Collectors.toCollection(ArrayList::new));
	}

	private static <T> ArrayList<T> topList(List<T> rows, Function<T, Long> value) {
		return rows.stream().sorted(Comparator.comparing(value).reversed()).limit(TOP).collect(Collectors.toCollection(ArrayList::new));
	}

	private static List<DeviceTypeStatus> typeStatus(Store store) {
		Map<String, DeviceTypeStatus> types = new TreeMap<>();
		for (Device device : store.devices) {
			DeviceTypeStatus status = types.computeIfAbsent(String.valueOf(device.getType()), type -> new DeviceTypeStatus());
			status.setType(String.valueOf(device.getType()));
			status.setGood(status.getGood() + (device.getStatus() == DeviceState.Good ? 1 : 0));
			status.setWarning(status.getWarning() + (device.getStatus() == DeviceState.Warning ? 1 : 0));
			status.setUnreachable(status.getUnreachable() + (device.getStatus() == DeviceState.Unreachable ? 1 : 0));
		}
		return new ArrayList<>(types.values());
	}

	/** APs that answer are managed; the others failed to connect. */
	private static TreeMap<String, Number> apStatus(Store store) {
		return countBy(ofType(store, ACCESS_POINT), ap -> managed(ap) ? "Managed" : "Connection Failed");
	}

	static boolean managed(Device ap) {
		return ap.getStatus() == DeviceState.Good || ap.getStatus() == DeviceState.Warning;
	}

	private static List<Device> ofType(Store store, String type) {
		return store.devices.stream().filter(d -> type.equals(d.getType())).collect(Collectors.toList());
	}

	private static <T> TreeMap<String, Number> countBy(List<T> rows, Function<T, ?> key) {
		TreeMap<String, Number> counts = new TreeMap<>();
		rows.forEach(row -> counts.merge(String.valueOf(key.apply(row)), 1L, (a, b) -> a.longValue() + b.longValue()));
		return counts;
	}

	private static List<Object[]> rows(Map<String, Number> counts) {
		return counts.entrySet().stream().map(e -> new Object[] { e.getKey(), e.getValue() }).collect(Collectors.toList());
	}

	private static ApRadio radio(Store store, Device ap, int number) {
		Predicate<ApRadio> match = r -> same(r.getAp(), ap) && Integer.valueOf(number).equals(r.getRadio());
		return store.radios.stream().filter(match).findFirst().orElse(null);
	}

	private static boolean same(Device a, Device b) {
		return a != null && b != null && Objects.equals(a.getId(), b.getId());
	}

	private static long value(Number number) {
		return number == null ? 0 : number.longValue();
	}
}
