/*
 * Serves dashboard summaries over HTTP GET under /netas/dashboard from two kinds of source. Nine
 * static snapshots are replaced whole through saveDashboardData and read by their handlers with no
 * outside call: counts by device type, device status, AP status and event severity, top CPU and
 * memory devices, and AP radio, performance and client lists. The other handlers build a request
 * event, pass it to the inherited sendSynchronousEvent and reshape the reply. Query rows of Object
 * arrays become model objects, and count maps become lists of two-entry string maps, some with
 * missing categories set to zero and spaced labels renamed. A failed exchange is logged and
 * rethrown as a bad-request exception with a fixed message.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.WirelessActivityLog;
import ae.galdetor.arena.common.event.dashboard.GetAllDeviceTypeStatusCountEvent;
import ae.galdetor.arena.common.event.dashboard.GetApClientLogEvent;
import ae.galdetor.arena.common.event.eventViewer.GetMatchThresholdEvent;
import ae.galdetor.arena.common.statistics.DeviceTypeStatus;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetACStatusEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientAmountEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientAuthTypeEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientLinkTypeEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientRadioTypeEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetOfflineAPEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetTopApCpuEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetTopApMemoryEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetTopApUsageEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetTopDevicesEventsEvent;
import ae.galdetor.arena.networkManager.common.util.DashboardEnum;
import ae.galdetor.arena.networkManager.db.model.ApClient;
import ae.galdetor.arena.networkManager.db.model.ApResource;
import ae.galdetor.arena.networkManager.db.model.Device;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.ApUsage;
import com.galretra.model.ClientAmount;
import com.galretra.model.DeviceEventObject;
import com.galretra.model.DeviceResource;
import com.galretra.model.FunctionController;
import com.galretra.model.Response;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController(value = "netasDashboardRestController")
@RequestMapping(value = "/netas/dashboard")
public class DashboardRestController extends FunctionController {
	private static Log LOG = LogFactory.getLog(DashboardRestController.class);
	/**
	 * Created lazily by getInstance; the synchronized method means concurrent first calls still
	 * create only one instance. The snapshot fields are static, so data saved through this
	 * instance is seen by every instance of the class.
	 */
	private static volatile DashboardRestController instance = null;

	/**
	 * Each snapshot holds whatever object saveDashboardData last stored for its DashboardEnum
	 * value, and stays null until the first save. Volatile makes a newly stored reference visible
	 * to request threads at once. No handler modifies a stored map or list; they only read and
	 * copy from it.
	 */
	private static volatile Map<String, Number> DEVICE_TYPE_DATA;
	private static volatile Map<String, Number> DEVICE_STATUS_DATA;
	private static volatile Map<String, Number> AP_STATUS_DATA;
	private static volatile Map<String, Number> EVENT_COUNT_DATA;
	private static volatile List<DeviceResource> TOP_CPU_DATA;
	private static volatile List<DeviceResource> TOP_MEMORY_DATA;
	private static volatile List<ApResource> AP_RADIO_DATA;
	private static volatile List<ApResource> AP_PERFORMANCE_DATA;
	private static volatile List<ApClient> AP_CLIENT_DATA;

	public static synchronized DashboardRestController getInstance() {
		if (instance == null) {
			instance = new DashboardRestController();
		}
		return instance;
	}

	/**
	 * Replaces one snapshot as a whole, chosen by dEnum, and never merges with the previous value.
	 * Generic arguments are erased, so the casts check only the outer Map or List type. A value of
	 * the wrong container type fails here with ClassCastException, while wrong element types
	 * appear only when a handler reads them. A null value clears the snapshot, and an enum value
	 * with no case is ignored after the log line.
	 */
	public void saveDashboardData(Object value, DashboardEnum dEnum) {
		LOG.info("receive dashboard data");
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
			break;
		}
	}

	@RequestMapping(value = "/device", method = { RequestMethod.GET })
	public ResponseEntity<Response<Map<String, String>>> getDeviceTypeSummary() {
		// The field is read once into a local variable. The whole loop then works on one map even
		// if saveDashboardData swaps the reference meanwhile. Output order follows the stored
		// map's iteration order. Before any data is saved the map is null and the list is empty.
		Map<String, Number> values = DEVICE_TYPE_DATA;
		List<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
		if (values != null)
		for (String key : values.keySet()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("type", key);
			map.put("count", String.valueOf(values.get(key)));
			valueList.add(map);
		}
		return new ResponseEntity(new Response(valueList), HttpStatus.OK);
	}

	@RequestMapping(value = "/deviceStatus", method = { RequestMethod.GET })
	public ResponseEntity<Response<Map<String, String>>> getDeviceStatusSummary() {
		// Same reshaping as the device type summary, with the key under "status". For example, a
		// snapshot {Up=5, Down=2} gives [{status=Up, count=5}, {status=Down, count=2}] in the
		// map's iteration order.
		Map<String, Number> values = DEVICE_STATUS_DATA;
		List<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
		if (values != null)
		for (String key : values.keySet()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("status", key);
			map.put("count", String.valueOf(values.get(key)));
			valueList.add(map);
		}
		return new ResponseEntity(new Response(valueList), HttpStatus.OK);
	}

	@RequestMapping(value = "/event", method = { RequestMethod.GET })
	public ResponseEntity<Response<Map<String, String>>> getEventCountSummary() {
		// The label key here is "Severity" with a capital S. The count goes through
		// String.valueOf, so a null count in the snapshot becomes the text "null".
		Map<String, Number> values = EVENT_COUNT_DATA;
		List<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
		if (values != null)
		for (String key : values.keySet()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("Severity", key);
			map.put("count", String.valueOf(values.get(key)));
			valueList.add(map);
		}
		return new ResponseEntity(new Response(valueList), HttpStatus.OK);
	}

	@RequestMapping(value = "/topCPU", method = { RequestMethod.GET })
	public ResponseEntity<Response<DeviceResource>> getCPUTop10Device() {
		// Returns the stored list untrimmed, and passes null to Response if nothing has been saved
		// yet.
		List<DeviceResource> result = TOP_CPU_DATA;
		return new ResponseEntity(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/topMemory", method = { RequestMethod.GET })
	public ResponseEntity<Response<DeviceResource>> getMemoryTop10Device() {
		// Same as the CPU list but from the memory snapshot; no trimming and null before the first
		// save.
		List<DeviceResource> result = TOP_MEMORY_DATA;
		return new ResponseEntity(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/apStatus", method = { RequestMethod.GET })
	public ResponseEntity<Response<Map<String, String>>> getApStatus() {
		// The label key is "Status" with a capital S, unlike "status" in the device status and AC
		// status replies, so clients must match the exact casing.
		Map<String, Number> status = AP_STATUS_DATA;
		List<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
		if (status != null)
		for (String key : status.keySet()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("Status", key);
			map.put("count", String.valueOf(status.get(key)));
			valueList.add(map);
		}
		return new ResponseEntity(new Response(valueList), HttpStatus.OK);
	}

	@RequestMapping(value = "/offlineAP", method = { RequestMethod.GET })
	public ResponseEntity<Response<Device>> getOfflineAP() {
		List<Device> aps = null;
		try {
			GetOfflineAPEvent request = new GetOfflineAPEvent();
			// Every exception from the exchange is caught, including a ClassCastException from a
			// reply of another type. Only the fixed message is logged, and it is rethrown as
			// NetasBadRequestException.
			GetOfflineAPEvent response = (GetOfflineAPEvent) sendSynchronousEvent(request);
			aps = response.getDevList();
		} catch (Exception e) {
			LOG.error("cannot get offline AP");
			throw new NetasBadRequestException("cannot get offline AP");
		}
		return new ResponseEntity(new Response(aps), HttpStatus.OK);
	}

	@RequestMapping(value = "/apRadio/{count}", method = { RequestMethod.GET })
	public ResponseEntity<Response<ApResource>> getApRadio(@PathVariable("count") int count) {
		// count must be at least 1, so 0 or -3 is rejected before the snapshot is read.
		if (count < 1) {
			throw new NetasBadRequestException("count is invalid");
		}
		List<ApResource> channels = AP_RADIO_DATA;
		// Trims only when the snapshot is longer than count. With 50 stored and count 10, the
		// first 10 come back as a subList view of the stored list. With 5 stored, all 5 come back,
		// and a null snapshot stays null.
		if (channels != null && channels.size() > count)
			channels = channels.subList(0, count);
		return new ResponseEntity(new Response(channels), HttpStatus.OK);
	}

	@RequestMapping(value = "/apClient/{count}", method = { RequestMethod.GET })
	public ResponseEntity<Response<ApClient>> getApClient(@PathVariable("count") int count) {
		// Same bound as the radio list: count below 1 is rejected.
		if (count < 1) {
			throw new NetasBadRequestException("count is invalid");
		}
		List<ApClient> clients = AP_CLIENT_DATA;
		// Trimming works as in getApRadio: the first count clients when more are stored, otherwise
		// the whole list or null.
		if (clients != null && clients.size() > count)
			clients = clients.subList(0, count);
		return new ResponseEntity(new Response(clients), HttpStatus.OK);
	}

	@RequestMapping(value = "/apPerformance/{count}", method = { RequestMethod.GET })
	public ResponseEntity<Response<ApResource>> getApPerformance(@PathVariable("count") int count) {
		if (count < 1) {
			throw new NetasBadRequestException("count is invalid");
		}
		List<ApResource> performances = AP_PERFORMANCE_DATA;
		// Same trimming rule applied to the performance snapshot.
		if (performances != null && performances.size() > count)
			performances = performances.subList(0, count);
		return new ResponseEntity(new Response(performances), HttpStatus.OK);
	}

	@RequestMapping(value = "/log", method = { RequestMethod.GET })
	public ResponseEntity<Response<WirelessActivityLog>> getLog() {
		List<WirelessActivityLog> logs = null;
		// Yesterday at the current time of day, in the default time zone. Adding -1 to DATE rolls
		// month and year as needed, so on the 1st of a month it gives the last day of the previous
		// month.
		Calendar current = Calendar.getInstance();
		current.add(Calendar.DATE, -1);
		Date targetDate = current.getTime();
		try {
			GetApClientLogEvent request = new GetApClientLogEvent();
			request.setTargetDate(targetDate);
			GetApClientLogEvent response = (GetApClientLogEvent) sendSynchronousEvent(request);
			logs = response.getLogList();
		} catch (Exception e) {
			LOG.error("cannot get AP log");
			throw new NetasBadRequestException("cannot get AP log");
		}
		return new ResponseEntity(new Response(logs), HttpStatus.OK);
	}

	@RequestMapping(value = "/clientAmount", method = { RequestMethod.GET })
	public ResponseEntity<Response<ClientAmount>> getClientAmount() {
		List<ClientAmount> result = null;
		GetClientAmountEvent event;
		try {
			// Only the exchange is inside the try, so row parsing below is not turned into
			// NetasBadRequestException.
			event = (GetClientAmountEvent) sendSynchronousEvent(new GetClientAmountEvent());
		} catch (Exception e) {
			LOG.error("cannot get Client amonut");
			throw new NetasBadRequestException("cannot get Client amonut");
		}
		List<Object[]> tempResult = event.getResult();
		result = new ArrayList<ClientAmount>();
		// Each row has the client count at index 0 and the time at index 1. Both pass through
		// String.valueOf and then Long.parseLong, so Number and numeric-string cells both parse. A
		// null cell becomes "null" and fails to parse, and that row alone is skipped.
		for (Object[] objs : tempResult) {
			long client, time;
			try {
				client = Long.parseLong(String.valueOf(objs[0]));
				time = Long.parseLong(String.valueOf(objs[1]));
			} catch (NumberFormatException e) {
				continue;
			}
			result.add(new ClientAmount(client, time));
		}
		return new ResponseEntity(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/clientAuthType", method = { RequestMethod.GET })
	public ResponseEntity<Response<Map<String, String>>> getClientAuthType() {
		Map<String, Integer> result = new HashMap<>();
		GetClientAuthTypeEvent event;
		try {
			event = (GetClientAuthTypeEvent) sendSynchronousEvent(new GetClientAuthTypeEvent());
		} catch (Exception e) {
			LOG.error("cannot get Client authentication type");
			throw new NetasBadRequestException("cannot get Client authentication type");
		}
		List<Object[]> tempResult = event.getResult();
		// Rows are (label, count) pairs, and a repeated label keeps the last count put into the
		// map.
		for (Object[] objs : tempResult) {
			result.put(String.valueOf(objs[0]), Integer.parseInt(String.valueOf(objs[1])));
		}
		// Normalizes five known labels. "None" keeps its name and gets 0 if absent, and the four
		// spaced labels are moved to underscore keys or added with 0. For example, rows (WEP
		// Static, 3) and (None, 2) end as None=2, WEP_Static=3, WEP_802_1x=0, WPA_Personal=0,
		// WPA_Enterprise=0. Any other label passes through unchanged.
		if (result.get("None") == null)
			result.put("None", 0);
		if (result.get("WEP Static") == null)
			result.put("WEP_Static", 0);
		else {
			result.put("WEP_Static", result.get("WEP Static"));
			result.remove("WEP Static");
		}
		if (result.get("WEP 802.1x") == null)
			result.put("WEP_802_1x", 0);
		else {
			result.put("WEP_802_1x", result.get("WEP 802.1x"));
			result.remove("WEP 802.1x");
		}
		if (result.get("WPA Personal") == null)
			result.put("WPA_Personal", 0);
		else {
			result.put("WPA_Personal", result.get("WPA Personal"));
			result.remove("WPA Personal");
		}
		if (result.get("WPA Enterprise") == null)
			result.put("WPA_Enterprise", 0);
		else {
			result.put("WPA_Enterprise", result.get("WPA Enterprise"));
			result.remove("WPA Enterprise");
		}
		List<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
		// Output order follows HashMap iteration, not the order of the rows.
		for (String key : result.keySet()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("client_type", key);
			map.put("count", String.valueOf(result.get(key)));
			valueList.add(map);
		}
		return new ResponseEntity(new Response(valueList), HttpStatus.OK);
	}

	@RequestMapping(value = "/clientRadioType", method = { RequestMethod.GET })
	public ResponseEntity<Response<Map<String, String>>> getClientRadioTypeCount() {
		Map<String, Integer> result = new HashMap<>();
		GetClientRadioTypeEvent event;
		try {
			event = (GetClientRadioTypeEvent) sendSynchronousEvent(new GetClientRadioTypeEvent());
		} catch (Exception e) {
			LOG.error("cannot get Client radio type");
			throw new NetasBadRequestException("cannot get Client radio type");
		}
		List<Object[]> tempResult = event.getResult();
		for (Object[] objs : tempResult) {
			result.put(String.valueOf(objs[0]), Integer.parseInt(String.valueOf(objs[1])));
		}
		// fix missing 2.4 / 5g
		if (result.get("2.4 GHz") == null)
			result.put("GHz24", 0);
		else {
			// A present label moves to a key with no space or dot. For example, (2.4 GHz, 7)
			// becomes GHz24=7, and with no 5 GHz row GHz5=0 is added, so both bands always appear.
			result.put("GHz24", result.get("2.4 GHz"));
			result.remove("2.4 GHz");
		}
		if (result.get("5 GHz") == null)
			result.put("GHz5", 0);
		else {
			result.put("GHz5", result.get("5 GHz"));
			result.remove("5 GHz");
		}
		List<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
		for (String key : result.keySet()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("radio_type", key);
			map.put("count", String.valueOf(result.get(key)));
			valueList.add(map);
		}
		return new ResponseEntity(new Response(valueList), HttpStatus.OK);
	}

	@RequestMapping(value = "/clientLinkType", method = { RequestMethod.GET })
	public ResponseEntity<Response<Map<String, String>>> getClientlinkType() {
		Map<String, Integer> result = new HashMap<>();
		GetClientLinkTypeEvent event;
		try {
			event = (GetClientLinkTypeEvent) sendSynchronousEvent(new GetClientLinkTypeEvent());
		} catch (Exception e) {
			LOG.error("cannot get Client link type");
			throw new NetasBadRequestException("cannot get Client link type");
		}
		List<Object[]> tempResult = event.getResult();
		for (Object[] objs : tempResult) {
			result.put(String.valueOf(objs[0]), Integer.parseInt(String.valueOf(objs[1])));
		}
		// fill in missing link types
		if (result.get("a") == null)
			result.put("a", 0);
		if (result.get("bg") == null)
			result.put("bg", 0);
		if (result.get("n") == null)
			result.put("n", 0);
		if (result.get("ac") == null)
			result.put("ac", 0);

		// Unlike the auth and radio replies, link labels keep their names. The reply lists at
		// least a, bg, n and ac, plus any other label found in the rows.
		List<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
		for (String key : result.keySet()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("link_type", key);
			map.put("count", String.valueOf(result.get(key)));
			valueList.add(map);
		}
		return new ResponseEntity(new Response(valueList), HttpStatus.OK);
	}

	@RequestMapping(value = "/acStatus", method = { RequestMethod.GET })
	public ResponseEntity<Response<Map<String, String>>> getAcStatus() {
		Map<String, Number> status = null;
		try {
			GetACStatusEvent response = (GetACStatusEvent) sendSynchronousEvent(new GetACStatusEvent());
			status = response.getStatus();
		} catch (Exception e) {
			LOG.error("cannot get AC status");
			throw new NetasBadRequestException("cannot get AC status");
		}
		// Fills the map from the reply in place, so that map must accept put. Online and Offline
		// always appear, with 0 when the reply lacks them.
		if (status.get("Online") == null)
			status.put("Online", 0);
		if (status.get("Offline") == null)
			status.put("Offline", 0);
		List<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
		for (String key : status.keySet()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("status", key);
			map.put("count", String.valueOf(status.get(key)));
			valueList.add(map);
		}
		return new ResponseEntity(new Response(valueList), HttpStatus.OK);
	}

	@RequestMapping(value = "/apUsage", method = { RequestMethod.GET })
	public ResponseEntity<Response<ApUsage>> getTopApUsage() {
		List<ApUsage> result = null;
		List<Object[]> tempResult = null;
		try {
			// Rows are read by position: mac, name, tx, and two interface utilisation values at
			// indexes 3 and 4.
			GetTopApUsageEvent response = (GetTopApUsageEvent) sendSynchronousEvent(new GetTopApUsageEvent(20));
			tempResult = response.getResult();
		} catch (Exception e) {
			LOG.error("cannot get AP usage");
			throw new NetasBadRequestException("cannot get AP usage");
		}
		// A null row list leaves result null rather than empty, and Response receives null.
		if (tempResult != null) {
			result = new ArrayList<>();
			for (Object[] objs : tempResult) {
				String mac, name;
				Long tx;
				Integer if1Util, if2Util;
				// A failed read skips only that row. For example, a null tx cell becomes "null",
				// parseLong throws, and the loop moves to the next row. A row with fewer than five
				// cells is skipped the same way, as is a row whose ApUsage constructor throws.
				try {
					mac = String.valueOf(objs[0]);
					name = String.valueOf(objs[1]);
					tx = Long.parseLong(String.valueOf(objs[2]));
					if1Util = Integer.parseInt(String.valueOf(objs[3]));
					if2Util = Integer.parseInt(String.valueOf(objs[4]));
				} catch (Exception e1) {
					continue;
				}
				try {
					result.add(new ApUsage(mac, name, tx, if1Util, if2Util));
				} catch (Exception e) {
					continue;
				}
			}
		}
		return new ResponseEntity(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/apCpu", method = { RequestMethod.GET })
	public ResponseEntity<Response<DeviceResource>> getTopApCpu() {
		List<DeviceResource> result = null;
		List<Object[]> tempResult = null;
		try {
			GetTopApCpuEvent response = (GetTopApCpuEvent) sendSynchronousEvent(new GetTopApCpuEvent(20));
			tempResult = response.getResult();
		} catch (Exception e) {
			LOG.error("cannot get AP CPU");
			throw new NetasBadRequestException("cannot get AP CPU");
		}
		// Same row handling as AP usage with three cells: mac, name and an integer value. A value
		// such as "42.5" fails Integer.parseInt and drops the row.
		if (tempResult != null) {
			result = new ArrayList<>();
			for (Object[] objs : tempResult) {
				String mac, name;
				Integer value;
				try {
					mac = String.valueOf(objs[0]);
					name = String.valueOf(objs[1]);
					value = Integer.parseInt(String.valueOf(objs[2]));
				} catch (Exception e1) {
					continue;
				}
				try {
					result.add(new DeviceResource(mac, name, value));
				} catch (Exception e) {
					continue;
				}
			}
		}
		return new ResponseEntity(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/apMemory", method = { RequestMethod.GET })
	public ResponseEntity<Response<DeviceResource>> getTopApMemotry() {
		List<DeviceResource> result = null;
		List<Object[]> tempResult = null;
		try {
			GetTopApMemoryEvent response = (GetTopApMemoryEvent) sendSynchronousEvent(new GetTopApMemoryEvent(20));
			tempResult = response.getResult();
		} catch (Exception e) {
			LOG.error("cannot get AP memory");
			throw new NetasBadRequestException("cannot get AP memory");
		}
		if (tempResult != null) {
			result = new ArrayList<>();
			// Same parsing as the CPU list; any row whose cells cannot be read or parsed is
			// dropped.
			for (Object[] objs : tempResult) {
				String mac, name;
				Integer value;
				try {
					mac = String.valueOf(objs[0]);
					name = String.valueOf(objs[1]);
					value = Integer.parseInt(String.valueOf(objs[2]));
				} catch (Exception e1) {
					continue;
				}
				try {
					result.add(new DeviceResource(mac, name, value));
				} catch (Exception e) {
					continue;
				}
			}
		}
		return new ResponseEntity(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/deviceEvents", method = { RequestMethod.GET })
	public ResponseEntity<Response<Object>> getTopDevicesEvents() {
		List<DeviceEventObject> result = null;
		List<Object[]> tempResult = null;
		try {
			GetTopDevicesEventsEvent response = (GetTopDevicesEventsEvent) sendSynchronousEvent(
					new GetTopDevicesEventsEvent(20));
			tempResult = response.getResult();
		} catch (Exception e) {
			LOG.error("cannot get devices events");
			throw new NetasBadRequestException("cannot get devices events");
		}
		if (tempResult != null) {
			result = new ArrayList<>();
			// Cells 0 and 1 become text, and cells 2 to 6 must be BigInteger. A Long or Integer
			// there throws ClassCastException, and a null throws NullPointerException on intValue;
			// either skips the row. intValue keeps only the low 32 bits of each count.
			for (Object[] objs : tempResult) {
				try {
					result.add(new DeviceEventObject(String.valueOf(objs[0]), String.valueOf(objs[1]),
							((BigInteger) objs[2]).intValue(), ((BigInteger) objs[3]).intValue(),
							((BigInteger) objs[4]).intValue(), ((BigInteger) objs[5]).intValue(),
							((BigInteger) objs[6]).intValue()));
				} catch (Exception e) {
					continue;
				}
			}
		}
		return new ResponseEntity(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/monitorEvents", method = { RequestMethod.GET })
	public ResponseEntity<Response<ArenaAlert>> listAllEvent() {
		List<ArenaAlert> events = null;
		try {
			// The reply event replaces the request in the same variable, and its event list is
			// returned unchanged. Unlike the other handlers, the failure is logged at warn level
			// with the exception attached.
			GetMatchThresholdEvent event = new GetMatchThresholdEvent(30);
			event = (GetMatchThresholdEvent) sendSynchronousEvent(event);
			events = event.getEvents();
		} catch (Exception e) {
			LOG.warn("cannot top 30 montior match events", e);
			throw new NetasBadRequestException("cannot top 30 montior match events");
		}
		return new ResponseEntity(new Response(events), HttpStatus.OK);
	}

	@RequestMapping(value = "/deviceTypeStatus", method = { RequestMethod.GET })
	public ResponseEntity<List<DeviceTypeStatus>> getDeviceTypeStatus() {

		// Unlike the other handlers, the body is the bare list with no Response wrapper. Failure
		// raises BadRequestException rather than NetasBadRequestException.
		List<DeviceTypeStatus> values = new ArrayList<>();
		try {
			GetAllDeviceTypeStatusCountEvent event = (GetAllDeviceTypeStatusCountEvent) sendSynchronousEvent(
					new GetAllDeviceTypeStatusCountEvent());
			values = event.getStatuses();
			// Renames the two spaced type labels in place on the reply's objects; for example,
			// "Access Point" becomes "Access_Point" and other types are left alone. The loop is
			// inside the try, so an exception here, including one from a null status list, is
			// reported as the same bad request.
			for (DeviceTypeStatus data : values) {
				if ("Access Controller".equals(data.getType()))
					data.setType("Access_Controller");
				if ("Access Point".equals(data.getType()))
					data.setType("Access_Point");
			}
		} catch (Exception e) {
			LOG.error("cannot get device type status summary");
			throw new BadRequestException("cannot get device type status summary");
		}

		return new ResponseEntity(values, HttpStatus.OK);
	}
}
