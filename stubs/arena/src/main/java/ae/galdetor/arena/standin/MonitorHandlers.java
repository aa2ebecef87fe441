// Part of the Arena stand-in: handlers of the wireless performance, device resource, threshold, RMON and active monitor events.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.exception.persistence.UnavailableDataException;
import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.RfScanAPInfo;
import ae.galdetor.arena.db.model.NotificationScheduler;
import ae.galdetor.arena.db.model.NotificationSchedulerRule;
import ae.galdetor.arena.db.model.TaskDescriptor;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;
import ae.galdetor.arena.networkManager.common.activeMonitor.performance.constants.PerformanceConstantsEnum;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.AddNewActiveMonitorsEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.DeleteActiveMonitorsEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetAllActiveMonitorsEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetDeviceAvailabilityEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetDeviceRMONEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetDeviceResourceEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetSystemMonitorValuesEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.ModifyActiveMonitorsEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.RunRealTimeMonitorEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.StopRealTimeMonitorEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetActiveMonitorsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetConfigInfoWithActionPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetThresholdsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.AccessPerformanceDetailsEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetAPResourceEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientUsageEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetSummaryEvent;
import ae.galdetor.arena.networkManager.db.ActiveMonitorValue;
import ae.galdetor.arena.networkManager.db.model.Ac;
import ae.galdetor.arena.networkManager.db.model.AcGlobalThreshold;
import ae.galdetor.arena.networkManager.db.model.AcSubThreshold;
import ae.galdetor.arena.networkManager.db.model.AcThreshold;
import ae.galdetor.arena.networkManager.db.model.ActiveMonitor;
import ae.galdetor.arena.networkManager.db.model.ApClient;
import ae.galdetor.arena.networkManager.db.model.ApRadio;
import ae.galdetor.arena.networkManager.db.model.ApResource;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.DeviceRMON;
import ae.galdetor.arena.networkManager.db.model.DeviceStatus;
import ae.galdetor.arena.networkManager.db.model.SSIDCount;
import ae.galdetor.arena.networkManager.db.model.Threshold;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The history of the simulated devices is computed, not stored. Figures are recorded every STEP
 * and kept for RETENTION; each recorded value is the stored figure moved by up to a tenth either
 * way, as a function of the device's (radio's, client's) id and the record time. Records come
 * newest first.
 */
public class MonitorHandlers {

	/** The kind of the pushes that carry the values of a real-time monitor. */
	public static final String RMON_KIND = "rmon";

	static final long STEP = 5 * 60 * 1000L;

	static final long HOUR = 60 * 60 * 1000L;

	static final long RETENTION = 31 * 24 * HOUR;

	static final String CPU = "cpuUtilization";

	static final String MEMORY = "memoryUtil";

	static final String PACKETS = "packets";

	@SuppressWarnings("unchecked")
	static void register(Dispatcher dispatcher, ArenaStandIn server) {
		Store store = server.getStore();

		dispatcher.on(GetSummaryEvent.class, event -> {
			Ac ac = ac(store, device(store, event.getMac()));
			event.setAcList(new ArrayList<>(List.of(acSample(store, ac, latest()))));
		});

		dispatcher.on(GetAPResourceEvent.class, event -> {
			if (!"radio".equals(event.getType()) && !"traffic".equals(event.getType())) {
				throw new IllegalArgumentException("no such records: " + event.getType());
			}
			List<Long> times = times(new Date(latest() - (event.getCount() - 1) * STEP), new Date(latest()));
			event.setResourceList(apSamples(store, List.of(device(store, event.getMac())), times));
		});

		dispatcher.on(GetClientUsageEvent.class, event -> {
			List<ApClient> clients = clientSamples(store, clientsOf(store, List.of(device(store, event.getMac()))), List.of(latest()));
			clients.sort(Comparator.comparingLong((ApClient c) -> c.getTransmitBytes() + c.getReceiveBytes()).reversed());
			event.setClientList(new ArrayList<>(clients.subList(0, Math.min(Math.max(0, event.getCount()), clients.size()))));
		});

		dispatcher.on(GetSystemMonitorValuesEvent.class, event -> {
			Device device = ConfigHandlers.device(store, event.getIp());
			double base = base(store, device, event.getDataSourceName());
			List<Long> times = event.isAvgValue() ? times(new Date(latest() - event.getInterval() * HOUR + 1), new Date(latest()))
					: List.of(latest());
			event.setResult(round(times.stream().mapToDouble(t -> vary(base, device.getId(), slot(t))).average()
					.orElseThrow(() -> new UnavailableDataException("no values in " + event.getInterval() + " hours"))));
		});

		dispatcher.on(GetDeviceAvailabilityEvent.class, event -> {
			Device device = ConfigHandlers.device(store, event.getIp());
			if (event.getInterval() <= 0) {
				throw new IllegalArgumentException("no such interval: " + event.getInterval());
			}
			long window = event.getInterval() * HOUR;
			Long up = upTime(device);
			event.setAvailability(unreachable(device) ? 0.0 : round(100.0 * (up == null ? window : Math.min(up, window)) / window));
		});

		dispatcher.on(GetDeviceResourceEvent.class, event -> {
			Device device = byId(store, event.getDeviceId());
			double cpu = base(store, device, CPU);
			double memory = base(store, device, MEMORY);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (long time : times(event.getStartDate(), event.getEndDate())) {
				rows.add(resource(device, CPU, percent(cpu, device.getId(), slot(time))));
				rows.add(resource(device, MEMORY, percent(memory, device.getId(), slot(time))));
			}
			event.setResult(rows);
		});

		dispatcher.on(GetDeviceRMONEvent.class, event -> {
			Device device = byId(store, event.getDeviceId());
			double packets = base(store, device, PACKETS);
			List<DeviceRMON> rows = new ArrayList<>();
			for (long time : times(event.getStartDate(), event.getEndDate())) {
				rmon(store, packets, device.getId(), slot(time)).forEach((property, value) -> {
					DeviceRMON row = new DeviceRMON();
					row.setDeviceId(device.getId());
					row.setProperty(property);
					row.setValue(value);
					row.setRecordTime(new Date(time));
					rows.add(row);
				});
			}
			event.setResult(rows);
		});

		dispatcher.on(AccessPerformanceDetailsEvent.class, event -> {
			Object parameter = event.getParameter();
			switch (event.getAction()) {
			case GET_MONITOR_THRESHOLD_BY_AC:
				event.setResult(ofAc(store.acThresholds, AcThreshold::getAc, List.of(byId(store, (Long) parameter))));
				return;
			case GET_OTHER_THRESHOLD:
				event.setResult(ofAc(store.acSubThresholds, AcSubThreshold::getAc, List.of(byId(store, (Long) parameter))));
				return;
			case GET_GLOBAL_THRESHOLD:
				event.setResult(new ArrayList<>(store.acGlobalThresholds));
				return;
			case SET_MONITOR_THRESHOLD: {
				Map<AcThreshold, String> changes = (Map<AcThreshold, String>) parameter;
				changes.keySet().forEach(threshold -> threshold.setAc(ac(store, threshold.getAc()).getAc()));
				change(store, store.acThresholds, changes, AcThreshold::getId, AcThreshold::setId);
				event.setResult(ofAc(store.acThresholds, AcThreshold::getAc, changes.keySet().stream().map(AcThreshold::getAc)
						.collect(Collectors.toList())));
				return;
			}
			case SET_OTHER_THRESHOLD: {
				Map<AcSubThreshold, String> changes = (Map<AcSubThreshold, String>) parameter;
				changes.keySet().forEach(threshold -> threshold.setAc(ac(store, threshold.getAc()).getAc()));
				change(store, store.acSubThresholds, changes, AcSubThreshold::getId, AcSubThreshold::setId);
				event.setResult(ofAc(store.acSubThresholds, AcSubThreshold::getAc, changes.keySet().stream().map(AcSubThreshold::getAc)
						.collect(Collectors.toList())));
				return;
			}
			case SET_GLOBAL_THRESHOLD:
				change(store, store.acGlobalThresholds, (Map<AcGlobalThreshold, String>) parameter, AcGlobalThreshold::getId,
						AcGlobalThreshold::setId);
				event.setResult(new ArrayList<>(store.acGlobalThresholds));
				return;
			case GET_MANAGED_APS_BY_DEVICE:
			case GET_AP_OWNER:
				DeviceHandlers.accessPerformance(store, event);
				return;
			default:
			}
			String name = event.getAction().name();
			boolean count = name.endsWith("_COUNT");
			PerformanceConstantsEnum action = count ? PerformanceConstantsEnum.valueOf(name.substring(0, name.length() - 6)) : event.getAction();
			List<Long> times = event.isLatest() ? List.of(latest()) : times(event.getsDate(), event.geteDate());
			List<?> records;
			if (action == PerformanceConstantsEnum.QUERY_CLIENT) {
				records = clientSamples(store, store.clients.stream().filter(client -> matches(client, (String[]) parameter))
						.collect(Collectors.toList()), times);
			} else {
				records = records(store, action, device(store, (String) parameter), times);
			}
			if (count) {
				event.setResult((long) records.size());
			} else if (event.isLatest() && (action == PerformanceConstantsEnum.GET_AC_INFORMATION
					|| action == PerformanceConstantsEnum.GET_PERFORMANCE_BY_AP)) {
				event.setResult(records.isEmpty() ? null : records.get(0));
			} else {
				int from = Math.max(0, (event.getPageNumber() - 1) * event.getPageSize());
				int to = Math.min(records.size(), from + Math.max(0, event.getPageSize()));
				event.setResult(from < to ? new ArrayList<>(records.subList(from, to)) : new ArrayList<>());
			}
		});

		dispatcher.on(GetThresholdsPaginationEvent.class, event -> Paging.page(event, store.acGlobalThresholds));

		dispatcher.on(GetConfigInfoWithActionPaginationEvent.class, event -> {
			Device device = byId(store, event.getDeviceId());
			List<Long> times = times(event.getStartDate(), event.getEndDate());
			List<?> rows;
			switch (event.getAction()) {
			case GET_AC_INFO:
				rows = records(store, PerformanceConstantsEnum.GET_AC_INFORMATION, device, times);
				break;
			case GET_RESOURCE_INFO:
				rows = records(store, PerformanceConstantsEnum.GET_ALL_RESOURCE, device, times);
				break;
			case GET_CLIENT_INFO:
				rows = records(store, PerformanceConstantsEnum.GET_ALL_CLEINTS, device, times);
				break;
			case GET_SSID_CLIENT:
				rows = records(store, PerformanceConstantsEnum.GET_SSID, device, times);
				break;
			case GET_AP_INFO:
				rows = aps(store, device);
				break;
			case GET_THRESHOLD:
				rows = ofAc(store.acThresholds, AcThreshold::getAc, List.of(device));
				break;
			case GET_SPECIFIED_THRESHOLD:
				rows = ofAc(store.acSubThresholds, AcSubThreshold::getAc, List.of(device));
				break;
			case GET_RF_SCAN:
				rows = records(store, PerformanceConstantsEnum.GET_RF_SCAN, device, times);
				break;
			case GET_EVENTS:
				List<ArenaAlert> alerts = store.alerts.stream().filter(a -> device.getIpaddress().equals(a.getSource()))
						.collect(Collectors.toList());
				event.setTotalEvents(alerts.size());
				rows = alerts.stream().filter(a -> !a.getDateReceived().before(event.getStartDate())
						&& !a.getDateReceived().after(event.getEndDate())).collect(Collectors.toList());
				event.setSubtotalEvents(rows.size());
				break;
			case GET_UPLOAD_HISTORY:
				FileHandlers.uploadHistory(store, event);
				return;
			default:
				throw new UnsupportedOperationException("no " + event.getAction() + " records");
			}
			Paging.page(event, rows);
		});

		// The running real-time monitors, by monitor name and device address; the latest values of each monitored device.
		Map<String, ScheduledFuture<?>> monitors = new HashMap<>();
		Map<String, Map<String, Number>> latest = new HashMap<>();

		dispatcher.on(RunRealTimeMonitorEvent.class, event -> {
			Device device = ConfigHandlers.device(store, event.getDevice().getIpaddress());
			double packets = base(store, device, PACKETS);
			long interval = event.getInterval() * 1000L;
			if (interval <= 0) {
				throw new IllegalArgumentException("no such interval: " + event.getInterval());
			}
			List<String> properties = new ArrayList<>(event.getProperties());
			String key = event.getMonitorExId() + "@" + device.getIpaddress();
			ScheduledFuture<?> running = monitors.put(key,
					server.getScheduler().scheduleAtFixedRate(() -> {
						Map<String, Number> values = new LinkedHashMap<>();
						ActiveMonitorValue value = new ActiveMonitorValue();
						synchronized (store) {
							if (!monitors.containsKey(key)) {
								return;
							}
							rmon(store, packets, device.getId(), Math.floorDiv(System.currentTimeMillis(), interval)).forEach((property, v) -> {
								if (properties.contains(property)) {
									values.put(property, v);
								}
							});
							latest.put(device.getIpaddress(), values);
							value.setValue(new HashMap<>(latest));
						}
						server.push(RMON_KIND, value);
					}, 0, interval, TimeUnit.MILLISECONDS));
			if (running != null) {
				running.cancel(false);
			}
		});

		dispatcher.on(StopRealTimeMonitorEvent.class, event -> {
			ScheduledFuture<?> running = monitors.remove(event.getMonitorExId() + "@" + event.getIpAddress());
			if (running == null) {
				throw new IllegalArgumentException("no monitor " + event.getMonitorExId() + " runs on " + event.getIpAddress());
			}
			running.cancel(false);
			latest.remove(event.getIpAddress());
		});

		dispatcher.on(GetAllActiveMonitorsEvent.class, event -> event.setActiveMonitors(new ArrayList<>(store.activeMonitors)));
		dispatcher.on(GetActiveMonitorsPaginationEvent.class, event -> Paging.page(event, store.activeMonitors));

		dispatcher.on(AddNewActiveMonitorsEvent.class, event -> {
			for (ActiveMonitor monitor : event.getActiveMonitors()) {
				identify(store, monitor);
				monitor.setId(store.nextId());
				store.activeMonitors.add(monitor);
			}
		});

		dispatcher.on(ModifyActiveMonitorsEvent.class, event -> {
			for (ActiveMonitor monitor : event.getActiveMonitors()) {
				identify(store, monitor);
				store.activeMonitors.set(store.activeMonitors.indexOf(activeMonitor(store, monitor.getId())), monitor);
			}
		});

		dispatcher.on(DeleteActiveMonitorsEvent.class, event -> {
			for (ActiveMonitor monitor : event.getActiveMonitors()) {
				store.activeMonitors.remove(activeMonitor(store, monitor.getId()));
			}
		});
	}

	/** The records an action reads at the given times about an access point, or about a controller's access points. */
	private static List<?> records(Store store, PerformanceConstantsEnum action, Device device, List<Long> times)
			throws UnavailableDataException {
		switch (action) {
		case GET_AC_INFORMATION:
			Ac ac = ac(store, device);
			return times.stream().map(time -> acSample(store, ac, time)).collect(Collectors.toList());
		case GET_RADIOS_BY_AP:
		case GET_ALL_RADIOS:
			List<ApRadio> radios = new ArrayList<>();
			for (long time : times) {
				for (Device ap : aps(store, device)) {
					radiosOf(store, ap).forEach(radio -> radios.add(radioSample(store, radio, time)));
				}
			}
			return radios;
		case GET_CLIENTS_BY_AP:
		case GET_ALL_CLEINTS:
			return clientSamples(store, clientsOf(store, aps(store, device)), times);
		case GET_PERFORMANCE_BY_AP:
		case GET_ALL_PERFORMANCE:
		case GET_RESOURCE_BY_AP:
		case GET_ALL_RESOURCE:
			return apSamples(store, aps(store, device), times);
		case GET_RF_SCAN:
			return times.contains(latest()) ? rfScan(store, device, latest()) : List.of();
		case GET_SSID:
			List<SSIDCount> counts = new ArrayList<>();
			List<ApClient> clients = clientsOf(store, aps(store, device));
			for (long time : times) {
				Map<String, Long> bySsid = clients.stream().filter(client -> associated(client, time))
						.collect(Collectors.groupingBy(ApClient::getSsid, TreeMap::new, Collectors.counting()));
				bySsid.forEach((ssid, count) -> counts.add(new SSIDCount(ssid, count, new Date(time))));
			}
			return counts;
		default:
			throw new UnsupportedOperationException("no " + action + " records");
		}
	}

	/** The stored RF scan of a controller, taken at the latest record time, as rows of the columns the pages name. */
	private static List<Map<String, Object>> rfScan(Store store, Device device, long time) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (RfScanAPInfo ap : store.rfScans.getOrDefault(device.getId(), List.of())) {
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("ssid", ap.getWsRFScanAPSSID());
			row.put("bssid", MACUtil.convertMacToHexFormat(ap.getAddress()));
			row.put("physicalMode", ap.getWsRFScanAPPhysicalMode());
			row.put("channel", Integer.valueOf(ap.getWsRFScanAPChannel()));
			row.put("status", ap.getWsRFScanAPStatus());
			row.put("recordTime", new Date(time));
			row.put("ac", device);
			rows.add(row);
		}
		return rows;
	}

	private static Ac acSample(Store store, Ac stored, long time) {
		Device controller = stored.getAc();
		long id = controller.getId();
		long slot = slot(time);
		List<Device> aps = aps(store, controller);
		Ac ac = new Ac();
		ac.setId(slot);
		ac.setAc(controller);
		ac.setRecordTime(new Date(time));
		ac.setCpu(percent(stored.getCpu(), id, slot));
		ac.setMemory(percent(stored.getMemory(), id, slot));
		ac.setWlanUtilization(percent(stored.getWlanUtilization(), id, slot));
		ac.setManagedAP((int) aps.stream().filter(DashboardHandlers::managed).count());
		ac.setConnectFailedAP(aps.size() - ac.getManagedAP());
		ac.setClient((int) clientsOf(store, aps).stream().filter(client -> associated(client, time)).count());
		ac.setRougeAP(stored.getRougeAP());
		ac.setUnknownAP(stored.getUnknownAP());
		ac.setTransmit(Math.round(vary(stored.getTransmit(), id, slot)));
		ac.setReceive(Math.round(vary(stored.getReceive(), id, slot)));
		return ac;
	}

	/** The resource, radio and traffic records of the access points; the byte totals grow by the last sample's bytes a step. */
	private static List<ApResource> apSamples(Store store, List<Device> aps, List<Long> times) throws UnavailableDataException {
		List<ApResource> samples = new ArrayList<>();
		for (long time : times) {
			for (Device ap : aps) {
				ApResource stored = store.apResources.stream().filter(r -> r.getAp() == ap).findFirst()
						.orElseThrow(() -> new UnavailableDataException("no resources recorded for " + ap.getName()));
				long id = ap.getId();
				long slot = slot(time);
				long behind = (latest() - time) / STEP;
				ApResource sample = new ApResource();
				sample.setId(slot);
				sample.setAp(ap);
				sample.setRecordTime(new Date(time));
				sample.setCpu(percent(stored.getCpu(), id, slot));
				sample.setMemory(percent(stored.getMemory(), id, slot));
				for (ApRadio radio : radiosOf(store, ap)) {
					ApRadio r = radioSample(store, radio, time);
					if (radio.getRadio() == 1) {
						sample.setIf1Channel(r.getChannel());
						sample.setIf1Power(r.getPower());
						sample.setIf1Util(r.getUtilization());
						sample.setIf1User(r.getUsers());
						sample.setIf1TXUsageRatio(r.getTxUsageRatio());
						sample.setIf1RXUsageRatio(r.getRxUsageRatio());
					} else {
						sample.setIf2Channel(r.getChannel());
						sample.setIf2Power(r.getPower());
						sample.setIf2Util(r.getUtilization());
						sample.setIf2User(r.getUsers());
						sample.setIf2TXUsageRatio(r.getTxUsageRatio());
						sample.setIf2RXUsageRatio(r.getRxUsageRatio());
					}
				}
				sample.setLastWlanTransmitBytes(Math.round(vary(stored.getLastWlanTransmitBytes(), id, slot)));
				sample.setLastWlanReceiveBytes(Math.round(vary(stored.getLastWlanReceiveBytes(), id, slot)));
				sample.setWlanTransmitBytes(Math.max(0, stored.getWlanTransmitBytes() - behind * stored.getLastWlanTransmitBytes()));
				sample.setWlanReceiveBytes(Math.max(0, stored.getWlanReceiveBytes() - behind * stored.getLastWlanReceiveBytes()));
				Device controller = ap.getController();
				if (controller != null) {
					sample.setControllerName(controller.getName());
					sample.setControllerIP(controller.getIpaddress());
					sample.setControllerMac(controller.getMacaddress());
				}
				samples.add(sample);
			}
		}
		return samples;
	}

	private static ApRadio radioSample(Store store, ApRadio stored, long time) {
		long id = stored.getId();
		long slot = slot(time);
		ApRadio radio = new ApRadio();
		radio.setId(stored.getId());
		radio.setAp(stored.getAp());
		radio.setRadio(stored.getRadio());
		radio.setRadioType(stored.getRadioType());
		radio.setChannel(stored.getChannel());
		radio.setPower(stored.getPower());
		radio.setUtilization(percent(stored.getUtilization(), id, slot));
		radio.setTxUsageRatio(percent(stored.getTxUsageRatio(), id, slot));
		radio.setRxUsageRatio(percent(stored.getRxUsageRatio(), id, slot));
		radio.setUsers((int) store.clients.stream().filter(client -> client.getAp() == stored.getAp()
				&& stored.getRadioType().equals(client.getRadioInterface()) && associated(client, time)).count());
		radio.setRecordTime(new Date(time));
		return radio;
	}

	/** The clients at the given times, each from the time it associated (its link time before the latest record). */
	private static List<ApClient> clientSamples(Store store, List<ApClient> clients, List<Long> times) {
		List<ApClient> samples = new ArrayList<>();
		for (long time : times) {
			for (ApClient stored : clients) {
				if (!associated(stored, time)) {
					continue;
				}
				long id = stored.getId();
				long slot = slot(time);
				ApClient client = new ApClient();
				client.setId(id);
				client.setClientMac(stored.getClientMac());
				client.setClientIP(stored.getClientIP());
				client.setClientIPv6(stored.getClientIPv6());
				client.setSsid(stored.getSsid());
				client.setBssid(stored.getBssid());
				client.setChannel(stored.getChannel());
				client.setRadioInterface(stored.getRadioInterface());
				client.setConnectType(stored.getConnectType());
				client.setAuthenticationType(stored.getAuthenticationType());
				client.setStatus(stored.getStatus());
				client.setTxDataRate(stored.getTxDataRate());
				client.setLinkTime(stored.getLinkTime() - (latest() - time) / 1000);
				client.setTxUtil(percent(stored.getTxUtil(), id, slot));
				client.setRxUtil(percent(stored.getRxUtil(), id, slot));
				client.setTransmitBytes(Math.round(vary(stored.getTransmitBytes(), id, slot)));
				client.setReceiveBytes(Math.round(vary(stored.getReceiveBytes(), id, slot)));
				client.setAp(stored.getAp());
				Device controller = stored.getAp().getController();
				if (controller != null) {
					client.setControllerName(controller.getName());
					client.setControllerIP(controller.getIpaddress());
					client.setControllerMac(controller.getMacaddress());
				}
				client.setRecordTime(new Date(time));
				samples.add(client);
			}
		}
		return samples;
	}

	/** Each RMON value of a device in a slot: its packets, varied from their base, times the value's share. */
	private static Map<String, Double> rmon(Store store, double base, long id, long slot) {
		double packets = vary(base, id, slot);
		Map<String, Double> values = new LinkedHashMap<>();
		store.rmonShares.forEach((property, share) -> values.put(property, round(packets * share)));
		return values;
	}

	private static Map<String, Object> resource(Device device, String name, int value) {
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("mac", device.getMacaddress());
		row.put("name", name);
		row.put("value", value);
		return row;
	}

	/** The stored figure of a device: its load, else its controller or access point sample. */
	private static double base(Store store, Device device, String figure) throws UnavailableDataException {
		Map<String, Double> load = store.deviceLoads.get(device.getId());
		Number value = load == null ? null : load.get(figure);
		for (Ac ac : store.acs) {
			if (value == null && ac.getAc() == device) {
				value = CPU.equals(figure) ? ac.getCpu() : MEMORY.equals(figure) ? ac.getMemory() : null;
			}
		}
		for (ApResource resource : store.apResources) {
			if (value == null && resource.getAp() == device) {
				value = CPU.equals(figure) ? resource.getCpu() : MEMORY.equals(figure) ? resource.getMemory() : null;
			}
		}
		if (value == null) {
			throw new UnavailableDataException("no " + figure + " recorded for " + device.getIpaddress());
		}
		return value.doubleValue();
	}

	/** The latest record time. */
	static long latest() {
		return Math.floorDiv(System.currentTimeMillis(), STEP) * STEP;
	}

	static long slot(long time) {
		return Math.floorDiv(time, STEP);
	}

	/** The record times from start to end, newest first; the latest alone when start is null. */
	static List<Long> times(Date start, Date end) {
		long latest = latest();
		if (start == null) {
			return List.of(latest);
		}
		List<Long> times = new ArrayList<>();
		long first = Math.max(start.getTime(), latest - RETENTION);
		for (long time = Math.min(latest, Math.floorDiv(end.getTime(), STEP) * STEP); time >= first; time -= STEP) {
			times.add(time);
		}
		return times;
	}

	/** A figure recorded in a slot: its base moved by -10% to +10%, as a function of the id and the slot. */
	static double vary(double base, long id, long slot) {
		return base * (90 + Math.floorMod(slot * 8 + id * 13, 21)) / 100;
	}

	private static int percent(double base, long id, long slot) {
		return (int) Math.min(100, Math.round(vary(base, id, slot)));
	}

	private static double round(double value) {
		return Math.round(value * 100) / 100.0;
	}

	private static boolean unreachable(Device device) {
		return device.getDeviceStatus() != null && Objects.equals(device.getDeviceStatus().getStatus(), (long) DeviceStatus.UNREACHABLE);
	}

	/** How long the device has been up, read from its sysUpTime ("41 days, 02:10:45"); null when unknown. */
	private static Long upTime(Device device) {
		Matcher m = Pattern.compile("(\\d+) days?, (\\d+):(\\d+):(\\d+)").matcher(String.valueOf(device.getSysUpTime()));
		return m.matches() ? (((Long.parseLong(m.group(1)) * 24 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 60
				+ Long.parseLong(m.group(4))) * 1000 : null;
	}

	/** Whether the client was associated at that time: its link time counts to the latest record. */
	private static boolean associated(ApClient client, long time) {
		return client.getLinkTime() * 1000 >= latest() - time;
	}

	/** Whether the client's MAC, IP or SSID holds every term, ignoring case. */
	private static boolean matches(ApClient client, String[] terms) {
		String text = (client.getClientMac() + " " + client.getClientIP() + " " + client.getSsid()).toLowerCase(Locale.ROOT);
		for (String term : terms) {
			if (!text.contains(term.toLowerCase(Locale.ROOT))) {
				return false;
			}
		}
		return true;
	}

	/** The device with that MAC address (any separator) or IP address. */
	private static Device device(Store store, String key) {
		Device device = store.deviceByMac(key);
		if (device == null) {
			device = ConfigHandlers.device(store, key);
		}
		return device;
	}

	private static Device byId(Store store, Long id) {
		return Objects.requireNonNull(store.device(id), "no device " + id);
	}

	/** The stored sample of the access controller, or of the controller of the access point, given by reference. */
	private static Ac ac(Store store, Device device) {
		Device controller = device == null || device.getId() == null ? null : store.device(device.getId());
		Device owner = controller != null && controller.getController() != null ? controller.getController() : controller;
		return store.acs.stream().filter(ac -> ac.getAc() == owner).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no access controller " + (device == null ? null : device.getId())));
	}

	/** The access point itself, or the access points the device controls. */
	private static List<Device> aps(Store store, Device device) {
		if (device.getController() != null) {
			return List.of(device);
		}
		return store.devices.stream().filter(d -> d.getController() == device).collect(Collectors.toList());
	}

	private static List<ApRadio> radiosOf(Store store, Device ap) {
		return store.radios.stream().filter(radio -> radio.getAp() == ap).collect(Collectors.toList());
	}

	private static List<ApClient> clientsOf(Store store, List<Device> aps) {
		return store.clients.stream().filter(client -> aps.contains(client.getAp())).collect(Collectors.toList());
	}

	private static <T> List<T> ofAc(List<T> thresholds, Function<T, Device> ac, List<Device> controllers) {
		return thresholds.stream().filter(threshold -> controllers.contains(ac.apply(threshold))).collect(Collectors.toList());
	}

	/** Applies each change: "A" adds the threshold, "U" replaces the stored one of its id, "D" deletes that. */
	private static <T> void change(Store store, List<T> stored, Map<T, String> changes, Function<T, Long> id, BiConsumer<T, Long> setId) {
		for (Map.Entry<T, String> change : changes.entrySet()) {
			T threshold = change.getKey();
			if ("A".equals(change.getValue())) {
				setId.accept(threshold, store.nextId());
				stored.add(threshold);
				continue;
			}
			T old = stored.stream().filter(t -> id.apply(t).equals(id.apply(threshold))).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("no threshold " + id.apply(threshold)));
			if ("U".equals(change.getValue())) {
				stored.set(stored.indexOf(old), threshold);
			} else if ("D".equals(change.getValue())) {
				stored.remove(old);
			} else {
				throw new IllegalArgumentException("no such change: " + change.getValue());
			}
		}
	}

	private static ActiveMonitor activeMonitor(Store store, Long id) {
		return store.activeMonitors.stream().filter(m -> m.getId().equals(id)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no active monitor " + id));
	}

	/** Checks a monitor to store and gives its new thresholds, notifications, rules and tasks their ids. */
	private static void identify(Store store, ActiveMonitor monitor) {
		if (monitor == null || StringUtil.isEmpty(monitor.getName())) {
			throw new IllegalArgumentException("an active monitor needs a name and readable notifications");
		}
		for (Threshold threshold : monitor.getThresholds()) {
			threshold.setId(threshold.getId() == null ? store.nextId() : threshold.getId());
			NotificationScheduler notification = threshold.getNotification();
			if (notification != null) {
				notification.setId(notification.getId() == null ? store.nextId() : notification.getId());
				for (NotificationSchedulerRule rule : notification.getNotificationSchedulerRules()) {
					rule.setId(rule.getId() == null ? store.nextId() : rule.getId());
				}
				for (TaskDescriptor task : notification.getTaskDescriptors()) {
					task.setTaskId(task.getTaskId() == null ? store.nextId() : task.getTaskId());
				}
			}
		}
	}
}
