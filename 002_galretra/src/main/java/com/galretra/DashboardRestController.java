/*
 * Serves read-only JSON endpoints under /data/dashboard, fed from two sources. Cached snapshots
 * arrive through saveDashboardData, are kept in static volatile fields and are returned as they
 * are, or trimmed to a requested length. Every other endpoint builds its reply on each request: it
 * sends a request event through the inherited sendSynchronousEvent and casts the reply back to the
 * same event type. It then reshapes the data by adding zero entries for missing keys, turning
 * labels with spaces or dots into underscore keys, or parsing raw Object[] rows into model
 * objects. Any failure of the event call is logged and rethrown as BadRequestException.
 */
package com.galretra;

import ae.galdetor.arena.common.WirelessActivityLog;
import ae.galdetor.arena.common.event.dashboard.GetAllDeviceStatusCountEvent;
import ae.galdetor.arena.common.event.dashboard.GetAllDeviceTypeStatusCountEvent;
import ae.galdetor.arena.common.event.dashboard.GetApClientLogEvent;
import ae.galdetor.arena.common.event.eventViewer.GetMatchThresholdEvent;
import ae.galdetor.arena.common.statistics.DeviceTypeStatus;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;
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
import ae.galdetor.arena.networkManager.db.model.ApClient;
import ae.galdetor.arena.networkManager.db.model.ApResource;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.SSIDCount;

import com.galretra.exception.BadRequestException;
import com.galretra.model.ApUsage;
import com.galretra.model.ClientAmount;
import com.galretra.model.DeviceEventObject;
import com.galretra.model.DeviceResource;
import com.galretra.model.FunctionController;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/dashboard")
public class DashboardRestController extends FunctionController {

	private static Log LOG = LogFactory.getLog(DashboardRestController.class);

	/**
	 * Created lazily by getInstance. The cache fields are static, so a snapshot saved through this
	 * instance is also seen by the endpoint methods of any other instance of the class, such as
	 * one the framework creates.
	 */
	private static volatile DashboardRestController instance;

	/**
	 * Served as is by /device and null until saveDashboardData receives DeviceType. Every cache
	 * field is volatile so that a replaced reference written on the saving thread is visible to
	 * request threads.
	 */
	private static volatile Map<String, Number> DEVICE_TYPE_DATA;

	/**
	 * Written by the DeviceStatus case of saveDashboardData. /deviceStatus builds its reply from a
	 * live query instead of reading this field.
	 */
	private static volatile Map<String, Number> DEVICE_STATUS_DATA;

	/**
	 * Written by the ApStatus case of saveDashboardData. /apStatus builds its reply from a live
	 * query instead of reading this field.
	 */
	private static volatile Map<String, Number> AP_STATUS_DATA;

	/**
	 * Served as is by /event and null until an EventCount snapshot is saved.
	 */
	private static volatile Map<String, Number> EVENT_COUNT_DATA;

	/**
	 * Served as is by /topCPU and null until a TopCPU snapshot is saved.
	 */
	private static volatile List<DeviceResource> TOP_CPU_DATA;

	/**
	 * Served as is by /topMemory and null until a TopMemory snapshot is saved.
	 */
	private static volatile List<DeviceResource> TOP_MEMORY_DATA;

	/**
	 * Served by /apRadio/{count}, trimmed to the first count entries.
	 */
	private static volatile List<ApResource> AP_RADIO_DATA;

	/**
	 * Served by /apPerformance/{count}, trimmed to the first count entries.
	 */
	private static volatile List<ApResource> AP_PERFORMANCE_DATA;

	/**
	 * Served by /apClient/{count}, trimmed to the first count entries.
	 */
	private static volatile List<ApClient> AP_CLIENT_DATA;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized DashboardRestController getInstance() {
		if (instance == null) {
			instance = new DashboardRestController();
		}
		return instance;
	}

	/**
	 * Replaces the whole cached reference for the given kind and merges nothing, so readers see
	 * either the old object or the new one. The casts are unchecked: a value that is not a Map or
	 * List fails here with ClassCastException, but wrong element types are not detected at this
	 * point.
	 */
	public void saveDashboardData(Object value, DashboardEnum dEnum) {
		LOG.info("receive dashboard data");
		// A null dEnum makes the switch throw NullPointerException. Enum values without a case
		// reach default and are ignored.
		switch (dEnum) {
		case DeviceType:
			DEVICE_TYPE_DATA = (Map<String, Number>) value;
			break;
		case DeviceStatus:
			DEVICE_STATUS_DATA = (Map<String, Number>) value;
			break;
		case ApStatus:
			AP_STATUS_DATA = (Map<String, Number>) value;
			break;
		case EventCount:
			EVENT_COUNT_DATA = (Map<String, Number>) value;
			break;
		case TopCPU:
			TOP_CPU_DATA = (List<DeviceResource>) value;
			break;
		case TopMemory:
			TOP_MEMORY_DATA = (List<DeviceResource>) value;
			break;
		case ApRadio:
			AP_RADIO_DATA = (List<ApResource>) value;
			break;
		case ApPerformance:
			AP_PERFORMANCE_DATA = (List<ApResource>) value;
			break;
		case ApClient:
			AP_CLIENT_DATA = (List<ApClient>) value;
			break;
		default:
		}
	}

	/**
	 * The body is whatever DeviceType snapshot was last saved, or null before the first save.
	 */
	@RequestMapping(value = "/device", method = RequestMethod.GET)
	public ResponseEntity<Map<String, Number>> getDeviceTypeSummary() {
		return new ResponseEntity<Map<String, Number>>(DEVICE_TYPE_DATA, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/deviceStatus", method = RequestMethod.GET)
	public ResponseEntity<Map<String, Number>> getDeviceStatusSummary() {
		// Starts as an empty map but is replaced by the event's map. The zero-filling below
		// therefore changes the returned map in place.
		Map<String, Number> values = new HashMap<>();

		try {
			GetAllDeviceStatusCountEvent event = (GetAllDeviceStatusCountEvent) sendSynchronousEvent(
					new GetAllDeviceStatusCountEvent());

			values = event.getStatuses();
		} catch (Exception ex) {
			LOG.error("cannot get device status summary");

			throw new BadRequestException("cannot get device status summary");
		}

		// Guarantees the three keys Good, Warning and Unreachable in every reply. For example, a
		// reply of {"Good":5} goes out as {"Good":5,"Warning":0,"Unreachable":0}.
		if (values.get("Good") == null) {
			values.put("Good", 0);
		}

		if (values.get("Warning") == null) {
			values.put("Warning", 0);
		}

		if (values.get("Unreachable") == null) {
			values.put("Unreachable", 0);
		}
		return new ResponseEntity<Map<String, Number>>(values, HttpStatus.OK);
	}

	@RequestMapping(value = "/event", method = RequestMethod.GET)
	public ResponseEntity<Map<String, Number>> getEventCountSummary() {
		return new ResponseEntity<Map<String, Number>>(EVENT_COUNT_DATA, HttpStatus.OK);
	}

	@RequestMapping(value = "/topCPU", method = RequestMethod.GET)
	public ResponseEntity<List<DeviceResource>> getCPUTop10Device() {
		return new ResponseEntity<List<DeviceResource>>(TOP_CPU_DATA, HttpStatus.OK);
	}

	@RequestMapping(value = "/topMemory", method = RequestMethod.GET)
	public ResponseEntity<List<DeviceResource>> getMemoryTop10Device() {
		return new ResponseEntity<List<DeviceResource>>(TOP_MEMORY_DATA, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/apStatus", method = RequestMethod.GET)
	public ResponseEntity<Map<String, Number>> getApStatus() {
		Map<String, Number> status = null;
		try {
			GetApStatusEvent response = (GetApStatusEvent) sendSynchronousEvent(new GetApStatusEvent());

			status = response.getStatus();
		} catch (Exception ex) {
			LOG.error("cannot get ap status");

			throw new BadRequestException("cannot get ap status");
		}

		// Guarantees the Managed key, with 0 when the query reports none.
		if (status.get("Managed") == null) {
			status.put("Managed", 0);
		}

		// Renames the spaced key to an underscore key and defaults it to 0. For example,
		// {"Managed":3,"Connection Failed":2} becomes {"Managed":3,"Connection_Failed":2}. The put
		// must come before the remove because it reads the old key.
		if (status.get("Connection Failed") == null) {
			status.put("Connection_Failed", 0);
		} else {
			status.put("Connection_Failed", status.get("Connection Failed"));

			status.remove("Connection Failed");
		}

		return new ResponseEntity<Map<String, Number>>(status, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/offlineAP", method = RequestMethod.GET)
	public ResponseEntity<List<Device>> getOfflineAP() {
		List<Device> aps = null;
		try {
			GetOfflineAPEvent request = new GetOfflineAPEvent();

			GetOfflineAPEvent response = (GetOfflineAPEvent) sendSynchronousEvent(request);

			aps = response.getDevList();
		} catch (Exception ex) {
			LOG.error("cannot get offline AP");

			throw new BadRequestException("cannot get offline AP");
		}

		return new ResponseEntity<List<Device>>(aps, HttpStatus.OK);
	}

	@RequestMapping(value = "/apRadio/{count}", method = RequestMethod.GET)
	public ResponseEntity<List<ApResource>> getApRadio(@PathVariable("count") int count) {
		// The field is read once into a local, so a save that happens between the size check and
		// subList cannot swap the list underneath. A list of 10 with count 3 yields its first 3
		// entries. Count 0 yields an empty list. A negative count or one of 10 or more returns the
		// whole list. A null cache gives a null body.
		List<ApResource> channels = AP_RADIO_DATA;
		if (channels != null && count >= 0 && channels.size() > count)
			channels = channels.subList(0, count);
		return new ResponseEntity<List<ApResource>>(channels, HttpStatus.OK);
	}

	@RequestMapping(value = "/apClient/{count}", method = RequestMethod.GET)
	public ResponseEntity<List<ApClient>> getApClient(@PathVariable("count") int count) {
		// Same trimming rule as getApRadio, applied to the cached client list.
		List<ApClient> clients = AP_CLIENT_DATA;
		if (clients != null && count >= 0 && clients.size() > count)
			clients = clients.subList(0, count);
		return new ResponseEntity<List<ApClient>>(clients, HttpStatus.OK);
	}

	@RequestMapping(value = "/apPerformance/{count}", method = RequestMethod.GET)
	public ResponseEntity<List<ApResource>> getApPerformance(@PathVariable("count") int count) {
		// Same trimming rule as getApRadio, applied to the cached performance list.
		List<ApResource> performances = AP_PERFORMANCE_DATA;
		if (performances != null && count >= 0 && performances.size() > count)
			performances = performances.subList(0, count);
		return new ResponseEntity<List<ApResource>>(performances, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/log", method = RequestMethod.GET)
	public ResponseEntity<List<WirelessActivityLog>> getLog() {
		List<WirelessActivityLog> logs = null;

		// The target date is the current time minus one calendar day, in the default time zone. It
		// is sent as the request's target date.
		Calendar current = Calendar.getInstance();
		current.add(Calendar.DATE, -1);

		Date targetDate = current.getTime();

		try {
			GetApClientLogEvent request = new GetApClientLogEvent();
			request.setTargetDate(targetDate);

			GetApClientLogEvent response = (GetApClientLogEvent) sendSynchronousEvent(request);

			logs = response.getLogList();
		} catch (Exception ex) {
			LOG.error("cannot get AP log");

			throw new BadRequestException("cannot get AP log");
		}

		return new ResponseEntity<List<WirelessActivityLog>>(logs, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/clientAmount", method = RequestMethod.GET)
	public ResponseEntity<List<ClientAmount>> getClientAmount() {
		List<ClientAmount> result = null;

		List<Object[]> tempResult;
		GetClientAmountEvent event;
		try {
			event = (GetClientAmountEvent) sendSynchronousEvent(new GetClientAmountEvent());
		} catch (Exception ex) {
			LOG.error("cannot get Client amonut");

			throw new BadRequestException("cannot get Client amonut");
		}

		// Each row is read as [client, time]. String.valueOf lets either numbers or numeric
		// strings parse.
		tempResult = event.getResult();

		result = new ArrayList<>();

		long client, time;

		// Rows that do not parse are skipped rather than failing the request. A row [12, 360]
		// becomes ClientAmount(12, 360). A row [null, 360] parses "null", throws
		// NumberFormatException and is dropped.
		for (Object[] objs : tempResult) {
			try {
				client = Long.parseLong(String.valueOf(objs[0]));
				time = Long.parseLong(String.valueOf(objs[1]));
			} catch (NumberFormatException e) {
				continue;
			}
			result.add(new ClientAmount(client, time));
		}

		return new ResponseEntity<List<ClientAmount>>(result, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/clientAuthType", method = RequestMethod.GET)
	public ResponseEntity<Map<String, Integer>> getClientAuthType() {
		Map<String, Integer> result = new HashMap<>();

		GetClientAuthTypeEvent event;
		try {
			event = (GetClientAuthTypeEvent) sendSynchronousEvent(new GetClientAuthTypeEvent());
		} catch (Exception ex) {
			LOG.error("cannot get Client authentication type");

			throw new BadRequestException("cannot get Client authentication type");
		}

		List<Object[]> tempResult;
		tempResult = event.getResult();

		// Each row is [label, count]. A repeated label keeps the last count. A count that is not
		// an integer string throws NumberFormatException out of the method, where getClientAmount
		// would skip the row instead.
		for (Object[] objs : tempResult) {
			result.put(String.valueOf(objs[0]), Integer.parseInt(String.valueOf(objs[1])));
		}

		// From here on, the reply always holds None, WEP_Static, WEP_802_1x, WPA_Personal and
		// WPA_Enterprise, each defaulting to 0. Any other labels pass through unchanged.
		if (result.get("None") == null) {
			result.put("None", 0);
		}

		if (result.get("WEP Static") == null) {
			result.put("WEP_Static", 0);
		} else {
			result.put("WEP_Static", result.get("WEP Static"));

			result.remove("WEP Static");
		}

		// The dotted label becomes an underscore key, for example {"WEP 802.1x":4} becomes
		// {"WEP_802_1x":4}. The put reads the old key, so it must precede the remove.
		if (result.get("WEP 802.1x") == null) {
			result.put("WEP_802_1x", 0);
		} else {
			result.put("WEP_802_1x", result.get("WEP 802.1x"));

			result.remove("WEP 802.1x");
		}

		if (result.get("WPA Personal") == null) {
			result.put("WPA_Personal", 0);
		} else {
			result.put("WPA_Personal", result.get("WPA Personal"));

			result.remove("WPA Personal");
		}

		if (result.get("WPA Enterprise") == null) {
			result.put("WPA_Enterprise", 0);
		} else {
			result.put("WPA_Enterprise", result.get("WPA Enterprise"));

			result.remove("WPA Enterprise");
		}

		return new ResponseEntity<Map<String, Integer>>(result, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/clientRadioType", method = RequestMethod.GET)
	public ResponseEntity<Map<String, Integer>> getClientRadioTypeCount() {
		Map<String, Integer> result = new HashMap<>();

		GetClientRadioTypeEvent event;
		try {
			event = (GetClientRadioTypeEvent) sendSynchronousEvent(new GetClientRadioTypeEvent());
		} catch (Exception ex) {
			LOG.error("cannot get Client radio type");

			throw new BadRequestException("cannot get Client radio type");
		}

		List<Object[]> tempResult = event.getResult();

		// Rows [["2.4 GHz","7"],["5 GHz","4"]] end up as {"GHz24":7,"GHz5":4}. Either band
		// defaults to 0 when it is absent.
		for (Object[] objs : tempResult) {
			result.put(String.valueOf(objs[0]), Integer.parseInt(String.valueOf(objs[1])));
		}

		if (result.get("2.4 GHz") == null) {
			result.put("GHz24", 0);
		} else {
			result.put("GHz24", result.get("2.4 GHz"));

			result.remove("2.4 GHz");
		}
		if (result.get("5 GHz") == null) {
			result.put("GHz5", 0);
		} else {
			result.put("GHz5", result.get("5 GHz"));

			result.remove("5 GHz");
		}

		return new ResponseEntity<Map<String, Integer>>(result, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/clientLinkType", method = RequestMethod.GET)
	public ResponseEntity<Map<String, Integer>> getClientlinkType() {
		Map<String, Integer> result = new HashMap<>();

		GetClientLinkTypeEvent event;
		try {
			event = (GetClientLinkTypeEvent) sendSynchronousEvent(new GetClientLinkTypeEvent());
		} catch (Exception ex) {
			LOG.error("cannot get Client link type");

			throw new BadRequestException("cannot get Client link type");
		}

		List<Object[]> tempResult = event.getResult();

		for (Object[] objs : tempResult) {
			result.put(String.valueOf(objs[0]), Integer.parseInt(String.valueOf(objs[1])));
		}

		// Guarantees the keys a, bg, n and ac with 0 defaults. Other labels from the query are
		// kept as they are.
		if (result.get("a") == null) {
			result.put("a", 0);
		}

		if (result.get("bg") == null) {
			result.put("bg", 0);
		}

		if (result.get("n") == null) {
			result.put("n", 0);
		}

		if (result.get("ac") == null) {
			result.put("ac", 0);
		}

		return new ResponseEntity<Map<String, Integer>>(result, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/acStatus", method = RequestMethod.GET)
	public ResponseEntity<Map<String, Number>> getAcStatus() {
		Map<String, Number> status = null;

		try {
			GetACStatusEvent response = (GetACStatusEvent) sendSynchronousEvent(new GetACStatusEvent());

			status = response.getStatus();
		} catch (Exception ex) {
			LOG.error("cannot get AC status");

			throw new BadRequestException("cannot get AC status");
		}

		// Guarantees the Online and Offline keys, each defaulting to 0.
		if (status.get("Online") == null) {
			status.put("Online", 0);
		}

		if (status.get("Offline") == null) {
			status.put("Offline", 0);
		}

		return new ResponseEntity<Map<String, Number>>(status, HttpStatus.OK);
	}

	@SuppressWarnings({ "unchecked", "null" })
	@RequestMapping(value = "/apUsage", method = RequestMethod.GET)
	public ResponseEntity<List<ApUsage>> getTopApUsage() {
		List<ApUsage> result = null;

		List<Object[]> tempResult = null;

		try {
			// The event is built with 20, the number of top entries requested from the query.
			GetTopApUsageEvent response = (GetTopApUsageEvent) sendSynchronousEvent(new GetTopApUsageEvent(20));

			tempResult = response.getResult();
		} catch (Exception ex) {
			LOG.error("cannot get AP usage");

			throw new BadRequestException("cannot get AP usage");
		}

		// A null result from the query leaves the body null instead of an empty list.
		if (tempResult != null) {
			result = new ArrayList<>();

			// Row layout: two strings at indexes 0 and 1, a long at 2 and integers at 3 and 4. A
			// row with any unparsable number is skipped.
			for (Object[] objs : tempResult) {
				Long tx;
				Integer if1Util, if2Util;

				try {
					tx = Long.parseLong(String.valueOf(objs[2]));
					if1Util = Integer.parseInt(String.valueOf(objs[3]));
					if2Util = Integer.parseInt(String.valueOf(objs[4]));
				} catch (Exception e) {
					continue;
				}

				// A row whose ApUsage construction throws is dropped without logging.
				try {
					result.add(new ApUsage(String.valueOf(objs[0]), String.valueOf(objs[1]), tx, if1Util, if2Util));
				} catch (Exception e) {
				}
			}
		}

		return new ResponseEntity<List<ApUsage>>(result, HttpStatus.OK);
	}

	@SuppressWarnings({ "unchecked", "null" })
	@RequestMapping(value = "/apCpu", method = RequestMethod.GET)
	public ResponseEntity<List<DeviceResource>> getTopApCpu() {
		List<DeviceResource> result = null;

		List<Object[]> tempResult = null;

		try {
			GetTopApCpuEvent response = (GetTopApCpuEvent) sendSynchronousEvent(new GetTopApCpuEvent(20));

			tempResult = response.getResult();
		} catch (Exception ex) {
			LOG.error("cannot get AP CPU");

			throw new BadRequestException("cannot get AP CPU");
		}

		if (tempResult != null) {
			result = new ArrayList<>();

			// Index 2 must be an integer string. A value of "85" gives 85, while "85.5" makes
			// Integer.parseInt throw, so the row is skipped.
			for (Object[] objs : tempResult) {
				Integer value;

				try {
					value = Integer.parseInt(String.valueOf(objs[2]));
				} catch (Exception e) {
					continue;
				}

				try {
					result.add(new DeviceResource(String.valueOf(objs[0]), String.valueOf(objs[1]), value));
				} catch (Exception e) {
				}
			}
		}

		return new ResponseEntity<List<DeviceResource>>(result, HttpStatus.OK);
	}

	@SuppressWarnings({ "unchecked", "null" })
	@RequestMapping(value = "/apMemory", method = RequestMethod.GET)
	public ResponseEntity<List<DeviceResource>> getTopApMemotry() {
		List<DeviceResource> result = null;

		List<Object[]> tempResult = null;

		try {
			GetTopApMemoryEvent response = (GetTopApMemoryEvent) sendSynchronousEvent(new GetTopApMemoryEvent(20));

			tempResult = response.getResult();
		} catch (Exception ex) {
			LOG.error("cannot get AP memory");

			throw new BadRequestException("cannot get AP memory");
		}

		if (tempResult != null) {
			result = new ArrayList<>();

			// Same row rules as getTopApCpu: index 2 must parse as an int, and rows that fail are
			// skipped.
			for (Object[] objs : tempResult) {
				Integer value;

				try {
					value = Integer.parseInt(String.valueOf(objs[2]));
				} catch (Exception e) {
					continue;
				}

				try {
					result.add(new DeviceResource(String.valueOf(objs[0]), String.valueOf(objs[1]), value));
				} catch (Exception e) {
				}
			}
		}

		return new ResponseEntity<List<DeviceResource>>(result, HttpStatus.OK);
	}

	@SuppressWarnings({ "unchecked", "null" })
	@RequestMapping(value = "/deviceEvents", method = RequestMethod.GET)
	public ResponseEntity<List<DeviceEventObject>> getTopDevicesEvents() {
		List<DeviceEventObject> result = null;

		List<Object[]> tempResult = null;

		try {
			GetTopDevicesEventsEvent response = (GetTopDevicesEventsEvent) sendSynchronousEvent(
					new GetTopDevicesEventsEvent(20));

			tempResult = response.getResult();
		} catch (Exception ex) {
			LOG.error("cannot get devices events");

			throw new BadRequestException("cannot get devices events");
		}

		if (tempResult != null) {
			result = new ArrayList<>();

			// Indexes 2 to 6 must be BigInteger. A Long or a null there causes an exception that
			// drops the row. intValue keeps only the low 32 bits of larger values.
			for (Object[] objs : tempResult) {
				try {
					result.add(new DeviceEventObject(String.valueOf(objs[0]), String.valueOf(objs[1]),
							((BigInteger) objs[2]).intValue(), ((BigInteger) objs[3]).intValue(),
							((BigInteger) objs[4]).intValue(), ((BigInteger) objs[5]).intValue(),
							((BigInteger) objs[6]).intValue()));
				} catch (Exception e) {
				}
			}
		}

		return new ResponseEntity<List<DeviceEventObject>>(result, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/monitorEvents", method = RequestMethod.GET)
	public ResponseEntity<List<ArenaAlert>> listAllEvent() {
		List<ArenaAlert> events = null;
		try {
			// Asks for 30 matching events. The reply replaces the request object, and unlike the
			// other handlers the failure is logged with its exception.
			GetMatchThresholdEvent event = new GetMatchThresholdEvent(30);
			event = (GetMatchThresholdEvent) sendSynchronousEvent(event);
			events = event.getEvents();
		} catch (Exception ex) {
			LOG.warn("cannot top 30 montior match events", ex);

			throw new BadRequestException("cannot top 30 montior match events");
		}

		return new ResponseEntity<List<ArenaAlert>>(events, HttpStatus.OK);
	}

	@SuppressWarnings({ "unchecked" })
	@RequestMapping(value = "/ssidName", method = RequestMethod.GET)
	public ResponseEntity<List<SSIDCount>> getSSIDName() {
		List<SSIDCount> result = new ArrayList<>();

		GetClientSSIDNameEvent event;
		try {
			event = (GetClientSSIDNameEvent) sendSynchronousEvent(new GetClientSSIDNameEvent());
		} catch (Exception e) {
			LOG.error("cannot get ssid name");

			throw new BadRequestException("cannot get ssid name");
		}

		// The list from the reply replaces the empty initial list and is returned without changes.
		result = event.getResult();

		return new ResponseEntity<List<SSIDCount>>(result, HttpStatus.OK);
	}

	@SuppressWarnings({ "unchecked" })
	@RequestMapping(value = "/ssidCount/{date}", method = RequestMethod.GET)
	public ResponseEntity<List<SSIDCount>> getSSIDCountByDate(@PathVariable("date") int date) {
		// Stays empty when the reply has no records, so the body is never null here.
		List<SSIDCount> result = new ArrayList<>();
		List<SSIDCount> tempResult = new ArrayList<>();

		GetClientSSIDCountEvent event;
		try {
			event = (GetClientSSIDCountEvent) sendSynchronousEvent(new GetClientSSIDCountEvent(date));
		} catch (Exception e) {
			LOG.error("cannot get ssid user count");

			throw new BadRequestException("cannot get ssid user count");
		}

		tempResult = event.getResult();

		// Expects records with the same record time to be adjacent, because a group closes
		// whenever the time changes. For example, [(A,5,t1),(B,3,t1),(A,2,t2)] becomes
		// [(A,5,t1),(B,3,t1),(A,2,t2),(B,0,t2)], so every time carries every SSID seen anywhere in
		// the reply.
		if (tempResult != null && tempResult.size() > 0) {
			// The full SSID set is used as a template. Each group starts from a fresh copy, and
			// SSIDs are struck off as they appear.
			Set<String> ssidSet = findSSIDSet(tempResult);
			Set<String> tempSSIDSet = new HashSet<String>(ssidSet);
			// Record times are compared by their millisecond values.
			Date tempD = tempResult.get(0).getRecordTime();
			for (SSIDCount ssid : tempResult) {

				// on each new record time, fill zero records for the SSIDs missing at the previous time
				if (tempD.getTime() != ssid.getRecordTime().getTime()) {
					// The zero records take tempD, the previous group's time, so this call must
					// come before tempD advances.
					alignData(tempSSIDSet, tempD, result);

					tempD = ssid.getRecordTime();
					// A new copy is made instead of reusing one set, because ssidSet must stay
					// complete for the groups that follow.
					tempSSIDSet = new HashSet<String>(ssidSet);
				}

				result.add(ssid);
				// Removing an SSID already struck off does nothing. Two records for one SSID in
				// one group are both kept.
				tempSSIDSet.remove(ssid.getSsid());
			}
			// Closes the last group, which the loop never flushes because no later time change
			// follows it.
			alignData(tempSSIDSet, tempD, result);

			ssidSet.clear();
			tempSSIDSet.clear();
		}

		return new ResponseEntity<List<SSIDCount>>(result, HttpStatus.OK);
	}

	/**
	 * Collects the distinct SSID names in the list, with duplicates collapsed.
	 */
	private Set<String> findSSIDSet(List<SSIDCount> list) {
		Set<String> set = new HashSet<>();
		for (SSIDCount ssid : list) {
			set.add(ssid.getSsid());
		}
		return set;
	}

	/**
	 * Appends one zero-count record stamped with tempD for each name still in the set. The order
	 * follows HashSet iteration and is not fixed. An empty set adds nothing.
	 */
	private void alignData(Set<String> set, Date tempD, List<SSIDCount> result) {
		Iterator<String> keyItr = set.iterator();

		while (keyItr.hasNext()) {
			String key = keyItr.next();

			SSIDCount fakeRecord = new SSIDCount(key, 0L, tempD);
			result.add(fakeRecord);
		}
	}

	@SuppressWarnings({ "unchecked" })
	@RequestMapping(value = "/ssidCount/{date}/{ssid}", method = RequestMethod.GET)
	public ResponseEntity<List<SSIDCount>> getSSIDCountByDateAndSSID(@PathVariable("date") int date,
			@PathVariable("ssid") String ssid) {
		List<SSIDCount> result = new ArrayList<>();

		GetClientSSIDCountEvent event;
		try {
			// The two-argument event narrows the query to a single SSID, so no alignment across
			// SSIDs is done.
			event = (GetClientSSIDCountEvent) sendSynchronousEvent(new GetClientSSIDCountEvent(ssid, date));
		} catch (Exception e) {
			LOG.error("cannot get ssid user count");

			throw new BadRequestException("cannot get ssid user count");
		}

		result = event.getResult();

		return new ResponseEntity<List<SSIDCount>>(result, HttpStatus.OK);
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/deviceTypeStatus", method = RequestMethod.GET)
	public ResponseEntity<List<DeviceTypeStatus>> getDeviceTypeStatus() {
		List<DeviceTypeStatus> values = new ArrayList<>();

		try {
			GetAllDeviceTypeStatusCountEvent event = (GetAllDeviceTypeStatusCountEvent) sendSynchronousEvent(
					new GetAllDeviceTypeStatusCountEvent());

			values = event.getStatuses();

			// Type labels with spaces become underscore keys, for example "Access Point" becomes
			// "Access_Point". Objects are changed in place. Because the loop is inside the try, a
			// failure while renaming also turns into BadRequestException.
			for (DeviceTypeStatus data : values) {
				if ("Access Controller".equals(data.getType())) {
					data.setType("Access_Controller");
				}
				if ("Access Point".equals(data.getType())) {
					data.setType("Access_Point");
				}
			}
		} catch (Exception ex) {
			LOG.error("cannot get device type status summary");

			throw new BadRequestException("cannot get device type status summary");
		}

		return new ResponseEntity<List<DeviceTypeStatus>>(values, HttpStatus.OK);
	}
}
