/*
 * Serves dashboard data and alarm-threshold settings for a device over REST, under the path prefix
 * given below. Each handler checks its path or body input, builds a request event, sends it
 * through sendSynchronousEvent from FunctionController, and unpacks the returned event into the
 * HTTP body. Any failure is turned into BadRequestException or NetasBadRequestException. The three
 * threshold families (per-device, specified and global) follow one pattern: a get helper reads the
 * current records, and a set helper sends a map that tags each record "A", "U" or "D". Delete
 * reads first so that only ids found in that read are sent. Handlers keep no state between calls;
 * they share only the logger and the two constant key sets.
 */
package com.galretra;

import ae.galdetor.arena.common.exception.persistence.UnavailableDataException;
import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.networkManager.common.ConfigPaginationActionEnum;
import ae.galdetor.arena.networkManager.common.activeMonitor.performance.constants.PerformanceConstantsEnum;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetDeviceAvailabilityEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetDeviceRMONEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetDeviceResourceEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetSystemMonitorValuesEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetConfigInfoWithActionPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetThresholdsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.AccessPerformanceDetailsEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetAPResourceEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetClientUsageEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.GetSummaryEvent;
import ae.galdetor.arena.networkManager.db.model.Ac;
import ae.galdetor.arena.networkManager.db.model.AcGlobalThreshold;
import ae.galdetor.arena.networkManager.db.model.AcSubThreshold;
import ae.galdetor.arena.networkManager.db.model.AcThreshold;
import ae.galdetor.arena.networkManager.db.model.ApClient;
import ae.galdetor.arena.networkManager.db.model.ApResource;
import ae.galdetor.arena.networkManager.db.model.DeviceRMON;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.DeviceResource;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every mapping below is relative to this prefix, so the full path of getSummary is
 * /data/asset/group/dashboard/summary/{mac}.
 */
@RestController
@RequestMapping("/data/asset/group/dashboard")
public class GroupDeviceDashboardRestController extends FunctionController {
	/**
	 * The handlers log a warning or error with the same text they put into the exception, so a
	 * failed request can be matched to its log line.
	 */
	private static Log LOG = LogFactory.getLog(GroupDeviceDashboardRestController.class);

	/**
	 * Holds the threshold types that validThreshold and validSpecThreshold accept; a type outside
	 * this set, such as "cpu", makes the validator return false. The global validator does not use
	 * it.
	 */
	private static final Set<String> MONIOTR_KEYSET = new HashSet<String>(
			Arrays.asList(new String[] { "radioUtil", "radioUser", "userReceiveBytes", "userTransmitBytes", "apCpu",
					"apMemory", "apWlanReceiveBytes", "apWlanTransmitBytes" }));
	/**
	 * Holds the only comparison operations that all three validators accept; the match is exact
	 * and case-sensitive, so "MoreThan" is rejected.
	 */
	private static final Set<String> COMPARE_KEYSET = new HashSet<String>(
			Arrays.asList(new String[] { "moreThan", "lessThan" }));
	
	/**
	 * Returns the first record of the summary list for one MAC. A bad MAC gives 400 before any
	 * event is sent.
	 */
	@RequestMapping(value = "/summary/{mac}", method = RequestMethod.GET)
	public ResponseEntity<Ac> getSummary(@PathVariable("mac") String deviceMac) {
		if (!MACUtil.isValidMacAddress(deviceMac, " ")) {
			LOG.warn("cannot load controller inforamtion, mac is invalid");
			throw new BadRequestException("cannot load controller inforamtion, mac is invalid");
		}
		Ac result = null;
		try {
			GetSummaryEvent response = (GetSummaryEvent) sendSynchronousEvent(new GetSummaryEvent(deviceMac));
			// An empty or missing list is turned into a plain Exception so that it leaves through
			// the same catch as a failed send, and the client gets one 400 message either way.
			if (response.getAcList() == null || response.getAcList().size() <= 0) {
				throw new Exception();
			}
			// Only element 0 is returned; any further records in the list are dropped.
			result = (Ac) response.getAcList().get(0);
		} catch (Exception e) {
			LOG.warn("cannot load controller inforamtion by device mac: " + deviceMac);
			throw new BadRequestException("cannot load controller inforamtion by device mac: " + deviceMac);
		}
		return new ResponseEntity<Ac>(result, HttpStatus.OK);
	}

	/**
	 * Asks for the "radio" resources of one AP, passing 10 to the event as it stands. The list is
	 * returned as received, so a null list becomes a 200 with an empty body rather than an error.
	 */
	@RequestMapping(value = "/radio/{mac}", method = RequestMethod.GET)
	public ResponseEntity<List<ApResource>> getRadio(@PathVariable("mac") String deviceMac) {
		if (!MACUtil.isValidMacAddress(deviceMac, " ")) {
			LOG.warn("cannot load AP radio inforamtion, mac is invalid");
			throw new BadRequestException("cannot load AP radio inforamtion, mac is invalid");
		}
		List<ApResource> channels = null;
		try {
			GetAPResourceEvent response = (GetAPResourceEvent) sendSynchronousEvent(
					new GetAPResourceEvent(deviceMac, 10, "radio"));
			channels = response.getResourceList();
		} catch (Exception e) {
			LOG.warn("cannot load AP radio by device mac: " + deviceMac);
			throw new BadRequestException("cannot load AP radio by device mac: " + deviceMac);
		}
		return new ResponseEntity<List<ApResource>>(channels, HttpStatus.OK);
	}

	/**
	 * Same flow as getRadio, but the event carries 5 and "traffic" instead of 10 and "radio".
	 */
	@RequestMapping(value = "/performance/{mac}", method = RequestMethod.GET)
	public ResponseEntity<List<ApResource>> getPerformance(@PathVariable("mac") String deviceMac) {
		if (!MACUtil.isValidMacAddress(deviceMac, " ")) {
			LOG.warn("cannot load AP performance inforamtion, mac is invalid");
			throw new BadRequestException("cannot load AP performance inforamtion, mac is invalid");
		}
		List<ApResource> performances = null;
		try {
			GetAPResourceEvent event = new GetAPResourceEvent(deviceMac, 5, "traffic");
			GetAPResourceEvent response = (GetAPResourceEvent) sendSynchronousEvent(event);
			performances = response.getResourceList();
		} catch (Exception e) {
			LOG.warn("cannot load AP performance by device mac: " + deviceMac);
			throw new BadRequestException("cannot load AP performance by device mac: " + deviceMac);
		}
		return new ResponseEntity<List<ApResource>>(performances, HttpStatus.OK);
	}

	/**
	 * Requests client usage for one AP with 10 passed to the event, and returns the list
	 * unchanged, including null.
	 */
	@RequestMapping(value = "/client/{mac}", method = RequestMethod.GET)
	public ResponseEntity<List<ApClient>> getClient(@PathVariable("mac") String deviceMac) {
		if (!MACUtil.isValidMacAddress(deviceMac, " ")) {
			LOG.warn("cannot load AP client inforamtion, mac is invalid");
			throw new BadRequestException("cannot load AP client inforamtion, mac is invalid");
		}
		List<ApClient> clients = null;
		try {
			GetClientUsageEvent response = (GetClientUsageEvent) sendSynchronousEvent(
					new GetClientUsageEvent(deviceMac, 10));
			clients = response.getClientList();
		} catch (Exception e) {
			LOG.warn("cannot load AP client by device mac: " + deviceMac);
			throw new BadRequestException("cannot load AP client by device mac: " + deviceMac);
		}
		return new ResponseEntity<List<ApClient>>(clients, HttpStatus.OK);
	}

	/**
	 * Fetches one page of monitor data whose kind is picked by the numeric type (1 to 12). The
	 * sdate and edate values are epoch milliseconds, and page and size are passed on unchanged to
	 * the event.
	 */
	@RequestMapping(value = "/controllerData/{type}/{mac}/{sdate}/{edate}/{page}/{size}", method = RequestMethod.GET)
	public ResponseEntity<Object> getControllerMonitorData(@PathVariable("type") int type,
			@PathVariable("mac") String deviceMac, @PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong, @PathVariable("page") int page, @PathVariable("size") int size) {

		// The request is rejected only when all three hold: the type is not 10, the value has no
		// "-", and it is not a valid MAC. Type 10 and any value containing "-" (which type 6
		// needs) skip the MAC check.
		if ((type != 10) && (!deviceMac.contains("-")) && (!MACUtil.isValidMacAddress(deviceMac, " "))) {
			throw new BadRequestException("cannot load AP client inforamtion, mac is invalid");
		}
		PerformanceConstantsEnum actionEnum = null;
		Object parameter = deviceMac;
		// Maps each type code to its query action; any code outside 1 to 12 gives a 400 with no
		// message. getControllerMonitorDataSize uses the same codes, so a new type has to be added
		// to both switches.
		switch (type) {
		case 1:
			actionEnum = PerformanceConstantsEnum.GET_AC_INFORMATION;
			break;
		case 2:
			actionEnum = PerformanceConstantsEnum.GET_RADIOS_BY_AP;
			break;
		case 3:
			actionEnum = PerformanceConstantsEnum.GET_ALL_RADIOS;
			break;
		case 4:
			actionEnum = PerformanceConstantsEnum.GET_CLIENTS_BY_AP;
			break;
		case 5:
			actionEnum = PerformanceConstantsEnum.GET_ALL_CLEINTS;
			break;
		case 6:
			actionEnum = PerformanceConstantsEnum.QUERY_CLIENT;
			// For type 6 the parameter is an array and not a string: "aa-bb-cc" becomes
			// {"aa","bb","cc"}, and the event gets that array.
			String[] args = deviceMac.split("-");
			parameter = args;
			break;
		case 7:
			actionEnum = PerformanceConstantsEnum.GET_PERFORMANCE_BY_AP;
			break;
		case 8:
			actionEnum = PerformanceConstantsEnum.GET_ALL_PERFORMANCE;
			break;
		case 9:
			actionEnum = PerformanceConstantsEnum.GET_RF_SCAN;
			break;
		case 10:
			actionEnum = PerformanceConstantsEnum.GET_RESOURCE_BY_AP;
			break;
		case 11:
			actionEnum = PerformanceConstantsEnum.GET_ALL_RESOURCE;
			break;
		case 12:
			actionEnum = PerformanceConstantsEnum.GET_SSID;
			break;
		default:
			throw new BadRequestException();
		}

		List<Object> result = null;
		// One Calendar is reused for both dates. getTime() returns a new Date on each call, so
		// setting the end time does not change sDate.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();

		// Equal start and end times select the latest-data mode (isLatest true). For example,
		// sdate = edate = 1000 gives a difference of 0, while 1000 and 5000 give a range query.
		if ((eDateLong - sDateLong) == 0) {
			try {
				// These two actions return one object and not a list in latest mode, so the object
				// is wrapped in a list to keep the response shape the same for every type.
				if ((PerformanceConstantsEnum.GET_AC_INFORMATION.equals(actionEnum))
						|| (PerformanceConstantsEnum.GET_PERFORMANCE_BY_AP.equals(actionEnum))) {

					Object obj = accessPeriodPerformanceByPageEvent(actionEnum, parameter, sDate, eDate, page, size,
							true);
					// obj is only one object here
					result = new ArrayList<Object>(1);
					// A failed or empty query makes the helper return null, which gives an empty
					// list here and not a null body.
					if (obj != null) {
						result.add(obj);
					}
				} else {
					// Other actions are cast straight to a list. A null from the helper is passed
					// through and becomes a 200 with an empty body.
					result = (List<Object>) accessPeriodPerformanceByPageEvent(actionEnum, parameter, sDate, eDate, page,
							size, true);
				}

			} catch (Exception e) {
				LOG.error("cannot query latest " + actionEnum + " page by device mac: " + deviceMac);
				throw new BadRequestException("cannot query latest " + actionEnum + " page by device mac: " + deviceMac);
			}
		} else {
			// Range mode always passes isLatest false and casts the result to a list, including
			// for types 1 and 7.
			try {
				result = (List<Object>) accessPeriodPerformanceByPageEvent(actionEnum, parameter, sDate, eDate, page,
						size, false);
			} catch (Exception e) {
				LOG.error("cannot query next " + actionEnum + " page by device mac: " + deviceMac);
				throw new BadRequestException("cannot query next " + actionEnum + " page by device mac: " + deviceMac);
			}
		}
		return new ResponseEntity<Object>(result, HttpStatus.OK);
	}

	/**
	 * Returns how many rows the matching data query would yield, for the same type codes and time
	 * window, so the client can size its paging.
	 */
	@RequestMapping(value = "/controllerData/count/{type}/{mac}/{sdate}/{edate}", method = RequestMethod.GET)
	public ResponseEntity<Long> getControllerMonitorDataSize(@PathVariable("type") int type,
			@PathVariable("mac") String deviceMac, @PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong) {

		// Unlike the data endpoint, this check does not exempt type 10: a value with no "-" must
		// be a valid MAC for every type.
		if ((!deviceMac.contains("-")) && (!MACUtil.isValidMacAddress(deviceMac, " "))) {
			throw new BadRequestException("cannot load AP client inforamtion, mac is invalid");
		}
		PerformanceConstantsEnum actionEnum = null;
		Object parameter = deviceMac;
		// Each code maps to the _COUNT form of the action used by getControllerMonitorData for
		// that code.
		switch (type) {
		case 1:
			actionEnum = PerformanceConstantsEnum.GET_AC_INFORMATION_COUNT;
			break;
		case 2:
			actionEnum = PerformanceConstantsEnum.GET_RADIOS_BY_AP_COUNT;
			break;
		case 3:
			actionEnum = PerformanceConstantsEnum.GET_ALL_RADIOS_COUNT;
			break;
		case 4:
			actionEnum = PerformanceConstantsEnum.GET_CLIENTS_BY_AP_COUNT;
			break;
		case 5:
			actionEnum = PerformanceConstantsEnum.GET_ALL_CLEINTS_COUNT;
			break;
		case 6:
			actionEnum = PerformanceConstantsEnum.QUERY_CLIENT_COUNT;
			String[] args = deviceMac.split("-");
			parameter = args;
			break;
		case 7:
			actionEnum = PerformanceConstantsEnum.GET_PERFORMANCE_BY_AP_COUNT;
			break;
		case 8:
			actionEnum = PerformanceConstantsEnum.GET_ALL_PERFORMANCE_COUNT;
			break;
		case 9:
			actionEnum = PerformanceConstantsEnum.GET_RF_SCAN_COUNT;
			break;
		case 10:
			actionEnum = PerformanceConstantsEnum.GET_RESOURCE_BY_AP_COUNT;
			break;
		case 11:
			actionEnum = PerformanceConstantsEnum.GET_ALL_RESOURCE_COUNT;
			break;
		case 12:
			actionEnum = PerformanceConstantsEnum.GET_SSID_COUNT;
			break;
		default:
			throw new BadRequestException();
		}

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();

		Long result = Long.valueOf(0);

		try {
			// The latest flag is computed inline the same way as in the data endpoint. A parse
			// failure inside getDataSize also lands in this catch and becomes a 400.
			result = getDataSize(actionEnum, parameter, sDate, eDate, ((eDateLong - sDateLong) == 0));
		} catch (Exception e) {
			LOG.error("cannot query " + actionEnum + " data size by device mac: " + deviceMac);
			throw new BadRequestException("cannot query " + actionEnum + " data size by device mac: " + deviceMac);
		}

		return new ResponseEntity<Long>(result, HttpStatus.OK);
	}

	/**
	 * Sends one paged performance query and returns its raw result, or null when there is no
	 * usable answer. Callers decide whether that result is a single object or a list.
	 */
	private Object accessPeriodPerformanceByPageEvent(PerformanceConstantsEnum action, Object parameter, Date startDate,
			Date endDate, int pageNumber, int pageSize, boolean isLatest) throws Exception {
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(action, parameter, startDate, endDate,
				isLatest);
		// Paging is set after construction, because the constructor takes only the action,
		// parameter, dates and latest flag.
		event.setPageNumber(pageNumber);
		event.setPageSize(pageSize);
		AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event);
		// A missing response, an exception carried inside the response, or a null result are all
		// reported the same way, as null; only exceptions thrown by the send itself reach the
		// caller.
		if ((response == null) || (response.getException() != null) || (response.getResult() == null)) {
			return null;
		}
		return (Object) response.getResult();
	}

	/**
	 * Sends a count query and returns the count as a Long. The dates go in through setters, and no
	 * paging is set.
	 */
	private Long getDataSize(PerformanceConstantsEnum action, Object parameter, Date startDate, Date endDate,
			boolean isLatest) throws Exception {
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(action, parameter, isLatest);
		event.setsDate(startDate);
		event.seteDate(endDate);
		AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event);
		// Failure gives 0 rather than null, so the count endpoint answers 200 with 0 when the
		// backend has nothing.
		if ((response == null) || (response.getException() != null) || (response.getResult() == null)) {
			return Long.valueOf(0L);
		}
		// The result is turned into text and parsed, so any numeric type works: an Integer 42
		// becomes "42" and then 42L. A non-numeric result throws NumberFormatException, which the
		// caller turns into a 400.
		return Long.valueOf(Long.parseLong(String.valueOf((Object) response.getResult())));
	}

	/**
	 * Reads all per-device thresholds for the device id. An empty answer gives null, while a
	 * failed send becomes a 400 right here.
	 */
	private List<AcThreshold> getAllThresholdByAc(Long deviceID) {
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.GET_MONITOR_THRESHOLD_BY_AC, deviceID, false);
		try {
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event);
			if ((response == null) || (response.getException() != null) || (response.getResult() == null)) {
				return null;
			}
			return (List<AcThreshold>) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load threhold by device Id: " + deviceID);
			throw new BadRequestException("cannot load threhold by device Id: " + deviceID);
		}

	}

	/**
	 * Writes per-device threshold changes: each map key is a record and its value is the tag that
	 * the calling endpoint chose. Returns the list from the response, or null when the response is
	 * unusable.
	 */
	private List<AcThreshold> setThresholdByAc(Map<AcThreshold, String> parameter) {
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.SET_MONITOR_THRESHOLD, parameter, false);
		try {
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event);
			if ((response == null) || (response.getException() != null) || (response.getResult() == null)) {
				return null;
			}
			return (List<AcThreshold>) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot set threhold");
			throw new BadRequestException("cannot set threhold");
		}
	}

	/**
	 * A null from the helper, meaning no usable response, gives a 400 with no message.
	 */
	@RequestMapping(value = "/controllerData/threshold/{id}", method = RequestMethod.GET)
	public ResponseEntity<List<AcThreshold>> queryAcThreshold(@PathVariable("id") long id) {

		List<AcThreshold> result = getAllThresholdByAc(Long.valueOf(id));
		if (result == null) {
			throw new BadRequestException();
		}
		return new ResponseEntity<List<AcThreshold>>(result, HttpStatus.OK);
	}

	/**
	 * Returns false at the first failed rule; only a record that passes every rule is sent to the
	 * backend.
	 */
	private boolean validThreshold(AcThreshold threshold) {

		// The emptiness checks come before the set lookups and the intValue() calls, so those
		// calls are reached only after each field has passed StringUtil.isEmpty.
		if (StringUtil.isEmpty(threshold.getType())) {
			return false;
		}
		if (StringUtil.isEmpty(threshold.getSeverity())) {
			return false;
		}
		if (StringUtil.isEmpty(threshold.getOperation())) {
			return false;
		}
		if (StringUtil.isEmpty(threshold.getThreshold())) {
			return false;
		}

		if (!MONIOTR_KEYSET.contains(threshold.getType())) {
			return false;
		}
		if (!COMPARE_KEYSET.contains(threshold.getOperation())) {
			return false;
		}

		// Only severity 4, 3 or 1 passes; for example, 2 or 5 is rejected.
		if ((threshold.getSeverity().intValue() != 4)
				&& (threshold.getSeverity().intValue() != 3)
				&& (threshold.getSeverity().intValue() != 1)) {
			return false;
		}

		// Both bounds are inclusive: 0 and 10000 pass, while -1 and 10001 fail. Only the integer
		// part of the value is compared.
		if ((threshold.getThreshold().intValue() < 0) || (threshold.getThreshold().intValue() > 10000)) {
			return false;
		}

		return true;
	}

	/**
	 * Validates the body, then sends it as a one-entry map tagged "A" through the shared set
	 * helper. On success it answers 201 with the list the backend returns.
	 */
	@RequestMapping(value = "/controllerData/threshold", method = RequestMethod.POST)
	public ResponseEntity<List<AcThreshold>> addAcThreshold(@RequestBody AcThreshold threshold) {
		if (!validThreshold(threshold)) {
			LOG.warn("threhold args invalid");
			throw new BadRequestException("threhold args invalid");
		}
		// Add, update and delete all go through setThresholdByAc; only the tag in the map value
		// tells them apart, so the tag letters must match what the backend expects.
		Map<AcThreshold, String> parameter = new HashMap<AcThreshold, String>(1);
		parameter.put(threshold, "A");
		List<AcThreshold> result = setThresholdByAc(parameter);
		if (result == null) {
			throw new BadRequestException("add new threshold failed");
		}
		return new ResponseEntity<List<AcThreshold>>(result, HttpStatus.CREATED);
	}

	/**
	 * Same as add, except that the tag is "U" and the success status is 200.
	 */
	@RequestMapping(value = "/controllerData/threshold", method = RequestMethod.PUT)
	public ResponseEntity<List<AcThreshold>> modifyAcThreshold(@RequestBody AcThreshold threshold) {
		if (!validThreshold(threshold)) {
			LOG.warn("threhold args invalid");
			throw new BadRequestException("threhold args invalid");
		}
		Map<AcThreshold, String> parameter = new HashMap<AcThreshold, String>(1);
		parameter.put(threshold, "U");
		List<AcThreshold> result = setThresholdByAc(parameter);
		if (result == null) {
			throw new BadRequestException("update threshold failed");
		}
		return new ResponseEntity<List<AcThreshold>>(result, HttpStatus.OK);
	}

	/**
	 * Deletes one or more per-device thresholds whose ids are joined by ";" in the path.
	 */
	@RequestMapping(value = "/controllerData/threshold/{deviceId}/{thresholdId}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteAcThreshold(@PathVariable("deviceId") long deviceId,
			@PathVariable("thresholdId") String thIdStr) {
		// The current list is read first, and the map keys are the records from that read, not new
		// objects, so only thresholds that belong to this device id can be tagged.
		List<AcThreshold> result = getAllThresholdByAc(deviceId);
		if (result == null) {
			throw new BadRequestException("cannot query threshold");
		}
		Map<AcThreshold, String> parameter = new HashMap<AcThreshold, String>();
		// For example, "3;7" gives {"3","7"}, and a single id such as "3" gives {"3"}.
		String[] thIdList = thIdStr.split(";");

		// Each id is compared with every fetched record, and the inner loop stops at the first
		// match. Ids with no match are skipped without error, and a repeated id puts the same key
		// twice, which leaves one map entry.
		for (String thId : thIdList) {
			for (AcThreshold th : result) {
				if (Long.parseLong(thId) == th.getId().longValue()) {
					parameter.put(th, "D");
					break;
				}
			}
		}

		// If no id matched, the request fails here, before any write is sent.
		if (parameter.size() == 0) {
			throw new BadRequestException("threshold is empty");
		}

		// All matched records are deleted in a single event; a null response gives a 400. On
		// success the reply is 204 with no body.
		result = setThresholdByAc(parameter);
		if (result == null) {
			LOG.error("cannot delete thresholds");
			throw new BadRequestException("cannot delete thresholds");
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Reads the specified thresholds for a device with the same three-way failure rule as
	 * getAllThresholdByAc: null for an unusable response, a 400 for a failed send.
	 */
	private List<AcSubThreshold> getAllSpecThresholdByAc(Long deviceID) {
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.GET_OTHER_THRESHOLD, deviceID, false);
		try {
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event);
			if ((response == null) || (response.getException() != null) || (response.getResult() == null)) {
				return null;
			}
			return (List<AcSubThreshold>) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load specified threshold by device Id: " + deviceID);
			throw new BadRequestException("cannot load specified threshold by device Id: " + deviceID);
		}

	}

	/**
	 * Writes specified-threshold changes from a record-to-tag map and returns the backend's list,
	 * or null.
	 */
	private List<AcSubThreshold> setSpecThresholdByAc(Map<AcSubThreshold, String> parameter) {
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.SET_OTHER_THRESHOLD, parameter, false);
		try {
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event);
			if ((response == null) || (response.getException() != null) || (response.getResult() == null)) {
				return null;
			}
			return (List<AcSubThreshold>) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot set specified threhold");
			throw new BadRequestException("cannot set specified threhold");
		}

	}

	/**
	 * Returns the specified thresholds for the device id, or a 400 when the helper gives null.
	 */
	@RequestMapping(value = "/controllerData/specThreshold/{id}", method = RequestMethod.GET)
	public ResponseEntity<List<AcSubThreshold>> querySpecAcThreshold(@PathVariable("id") long id) {
		List<AcSubThreshold> result = getAllSpecThresholdByAc(Long.valueOf(id));
		if (result == null) {
			throw new BadRequestException("query specific threshold failed");
		}
		return new ResponseEntity<List<AcSubThreshold>>(result, HttpStatus.OK);
	}

	/**
	 * Applies the same rules as validThreshold, plus two more: the record must carry a valid MAC,
	 * and its target type must be "AP" or "Client".
	 */
	private boolean validSpecThreshold(AcSubThreshold threshold) {

		if (!MACUtil.isValidMacAddress(threshold.getMac(), " ")) {
			return false;
		}

		if (StringUtil.isEmpty(threshold.getThresholdType())) {
			return false;
		}
		if (StringUtil.isEmpty(threshold.getTargetType())) {
			return false;
		}

		if (StringUtil.isEmpty(threshold.getSeverity())) {
			return false;
		}
		if (StringUtil.isEmpty(threshold.getOperation())) {
			return false;
		}

		if (StringUtil.isEmpty(threshold.getThreshold())) {
			return false;
		}
		if (!MONIOTR_KEYSET.contains(threshold.getThresholdType())) {
			return false;
		}
		// The target type is compared exactly, so "ap" or "client" is rejected.
		if ((!"AP".equals(threshold.getTargetType())) && (!"Client".equals(threshold.getTargetType()))) {
			return false;
		}
		if (!COMPARE_KEYSET.contains(threshold.getOperation())) {
			return false;
		}

		if ((threshold.getSeverity().intValue() != 4)
				&& (threshold.getSeverity().intValue() != 3)
				&& (threshold.getSeverity().intValue() != 1)) {
			return false;
		}

		if ((threshold.getThreshold().intValue() < 0) || (threshold.getThreshold().intValue() > 10000)) {
			return false;
		}

		return true;
	}

	/**
	 * Adds one specified threshold: validate, tag "A", send, and answer 201 with the returned
	 * list.
	 */
	@RequestMapping(value = "/controllerData/specThreshold", method = RequestMethod.POST)
	public ResponseEntity<List<AcSubThreshold>> addSpecAcThreshold(@RequestBody AcSubThreshold threshold) {
		if (!validSpecThreshold(threshold)) {
			LOG.warn("specified threhold paramter invalid");
			throw new BadRequestException("specified threhold paramter invalid");
		}
		Map<AcSubThreshold, String> parameter = new HashMap<AcSubThreshold, String>(1);
		parameter.put(threshold, "A");
		List<AcSubThreshold> result = setSpecThresholdByAc(parameter);
		if (result == null) {
			throw new BadRequestException("add new specific threshold failed");
		}
		return new ResponseEntity<List<AcSubThreshold>>(result, HttpStatus.CREATED);
	}

	/**
	 * Updates one specified threshold using tag "U"; on success it answers 200.
	 */
	@RequestMapping(value = "/controllerData/specThreshold", method = RequestMethod.PUT)
	public ResponseEntity<List<AcSubThreshold>> modifySpecAcThreshold(@RequestBody AcSubThreshold threshold) {
		if (!validSpecThreshold(threshold)) {
			LOG.warn("specified threhold paramter invalid");
			throw new BadRequestException("specified threhold paramter invalid");
		}
		Map<AcSubThreshold, String> parameter = new HashMap<AcSubThreshold, String>(1);
		parameter.put(threshold, "U");
		List<AcSubThreshold> result = setSpecThresholdByAc(parameter);
		if (result == null) {
			throw new BadRequestException("update specific threshold failed");
		}
		return new ResponseEntity<List<AcSubThreshold>>(result, HttpStatus.OK);
	}

	/**
	 * Deletes specified thresholds by a ";"-joined id list, matching ids against a fresh read
	 * exactly as deleteAcThreshold does.
	 */
	@RequestMapping(value = "/controllerData/specThreshold/{deviceId}/{thresholdId}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteSpecAcThreshold(@PathVariable("deviceId") long deviceId,
			@PathVariable("thresholdId") String thIdStr) {
		List<AcSubThreshold> result = getAllSpecThresholdByAc(deviceId);
		if (result == null) {
			throw new BadRequestException("query specific threshold failed");
		}
		Map<AcSubThreshold, String> parameter = new HashMap<AcSubThreshold, String>();
		String[] thIdList = thIdStr.split(";");

		for (String thId : thIdList) {
			for (AcSubThreshold th : result) {
				if (Long.parseLong(thId) == th.getId().longValue()) {
					parameter.put(th, "D");
					break;
				}
			}
		}

		if (parameter.size() == 0) {
			throw new BadRequestException("specific threshold is empty");
		}

		result = setSpecThresholdByAc(parameter);
		if (result == null) {
			LOG.error("cannot delete specified thresholds");
			throw new BadRequestException("cannot delete specified thresholds");
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	@RequestMapping(value = "/device/cpu/{ip:.+}", method = RequestMethod.GET)
	public ResponseEntity<Number> getDeviceCPU(@PathVariable("ip") String deviceIP) {
		Number value = 0;

		GetSystemMonitorValuesEvent ev = new GetSystemMonitorValuesEvent();
		// Asks for the averaged "cpuUtilization" value with interval 1; the answer is read back
		// from the same event object.
		ev.setDataSourceName("cpuUtilization");
		ev.setIp(deviceIP);
		ev.setInterval(1);
		ev.setAvgValue(true);

		try {
			ev = (GetSystemMonitorValuesEvent) sendSynchronousEvent(ev);
			// An exception carried inside the returned event is rethrown so that it reaches the
			// catch blocks below, just like a failed send.
			if (ev.getException() != null) {
				throw ev.getException();
			}
			value = (Number) ev.getResult();
		} catch (UnavailableDataException e) {
			LOG.warn("cannot load device CPU by device IP: " + deviceIP);
			throw new BadRequestException("cannot load device CPU by device IP: " + deviceIP);
		} catch (Exception e) {
			LOG.warn("cannot load device CPU by device IP: " + deviceIP);
			throw new BadRequestException("cannot load device CPU by device IP: " + deviceIP);
		}
		return new ResponseEntity<Number>(value, HttpStatus.OK);
	}

	/**
	 * No method is given in this mapping, so Spring routes every HTTP method to this handler, not
	 * only GET.
	 */
	@RequestMapping(value = "/device/avail/{ip:.+}")
	public ResponseEntity<Number> getDeviceAvailability(@PathVariable("ip") String deviceIP) {
		Number value = 0;
		try {
			GetDeviceAvailabilityEvent event = (GetDeviceAvailabilityEvent) sendSynchronousEvent(
					new GetDeviceAvailabilityEvent(deviceIP, 1));
			value = event.getAvailability();
		} catch (Exception e) {
			LOG.warn("cannot load device availability by device IP: " + deviceIP);
			throw new BadRequestException("cannot load device availability by device IP: " + deviceIP);
		}

		return new ResponseEntity<Number>(value, HttpStatus.OK);
	}

	/**
	 * Same flow as getDeviceCPU, but the data source is "memoryUtil".
	 */
	@RequestMapping(value = "/device/memory/{ip:.+}", method = RequestMethod.GET)
	public ResponseEntity<Number> getDeviceMemory(@PathVariable("ip") String deviceIP) {
		Number value = Integer.valueOf(0);

		GetSystemMonitorValuesEvent ev = new GetSystemMonitorValuesEvent();
		ev.setDataSourceName("memoryUtil");
		ev.setIp(deviceIP);
		ev.setInterval(1);
		ev.setAvgValue(true);

		try {
			ev = (GetSystemMonitorValuesEvent) sendSynchronousEvent(ev);
			if (ev.getException() != null) {
				throw ev.getException();
			}
			value = (Number) ev.getResult();
		} catch (UnavailableDataException e) {
			LOG.warn("cannot load device memory by device IP: " + deviceIP);
			throw new BadRequestException("cannot load device memory by device IP: " + deviceIP);
		} catch (Exception e) {
			LOG.warn("cannot load device memory by device IP: " + deviceIP);
			throw new BadRequestException("cannot load device memory by device IP: " + deviceIP);
		}

		return new ResponseEntity<Number>(value, HttpStatus.OK);
	}

	// -----------global threshold ---------------------

	private List<AcGlobalThreshold> getAllGlobalThreshold() {
		// Global thresholds are not tied to a device, so Integer 0 is passed in the parameter
		// slot; apart from that the failure rules match the per-device getter.
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.GET_GLOBAL_THRESHOLD, Integer.valueOf(0), false);
		try {
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event);
			if ((response == null) || (response.getException() != null) || (response.getResult() == null)) {
				return null;
			}
			return (List<AcGlobalThreshold>) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load global threshold");
			throw new BadRequestException("cannot load global threshold");
		}

	}

	/**
	 * Sends a record-to-tag map for global thresholds and returns the backend's list, or null when
	 * the response is unusable.
	 */
	private List<AcGlobalThreshold> setGlobalThreshold(Map<AcGlobalThreshold, String> parameter) {
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.SET_GLOBAL_THRESHOLD, parameter, false);
		try {
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event);
			if ((response == null) || (response.getException() != null) || (response.getResult() == null)) {
				return null;
			}
			return (List<AcGlobalThreshold>) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot set global threhold");
			throw new BadRequestException("cannot set global threhold");
		}
	}

	/**
	 * Returns all global thresholds, or a 400 when the helper yields null.
	 */
	@RequestMapping(value = "/controllerData/globalThreshold", method = RequestMethod.GET)
	public ResponseEntity<List<AcGlobalThreshold>> queryGlobalAcThreshold() {
		List<AcGlobalThreshold> result = getAllGlobalThreshold();
		if (result == null) {
			throw new BadRequestException("query global threshold failed");
		}
		return new ResponseEntity<List<AcGlobalThreshold>>(result, HttpStatus.OK);
	}

	/**
	 * Global records have no type field, so only the operation, the severity set (4, 3, 1) and the
	 * 0 to 10000 range are checked.
	 */
	private boolean validGlobalThreshold(AcGlobalThreshold threshold) {

		if (StringUtil.isEmpty(threshold.getSeverity())) {
			return false;
		}
		if (StringUtil.isEmpty(threshold.getOperation())) {
			return false;
		}
		if (StringUtil.isEmpty(threshold.getThreshold())) {
			return false;
		}
		if (!COMPARE_KEYSET.contains(threshold.getOperation())) {
			return false;
		}

		if ((threshold.getSeverity().intValue() != 4)
				&& (threshold.getSeverity().intValue() != 3)
				&& (threshold.getSeverity().intValue() != 1)) {
			return false;
		}

		if ((threshold.getThreshold().intValue() < 0) || (threshold.getThreshold().intValue() > 10000)) {
			return false;
		}

		return true;
	}

	/**
	 * Adds one global threshold with tag "A" and answers 201.
	 */
	@RequestMapping(value = "/controllerData/globalThreshold", method = RequestMethod.POST)
	public ResponseEntity<List<AcGlobalThreshold>> addGlobalAcThreshold(@RequestBody AcGlobalThreshold threshold) {
		if (!validGlobalThreshold(threshold)) {
			LOG.warn("global threhold paramter invalid");
			throw new BadRequestException("global threshold invalid");
		}
		Map<AcGlobalThreshold, String> parameter = new HashMap<AcGlobalThreshold, String>(1);
		parameter.put(threshold, "A");
		List<AcGlobalThreshold> result = setGlobalThreshold(parameter);
		if (result == null) {
			throw new BadRequestException("add global threshold failed");
		}
		return new ResponseEntity<List<AcGlobalThreshold>>(result, HttpStatus.CREATED);
	}

	/**
	 * Updates one global threshold with tag "U" and answers 200.
	 */
	@RequestMapping(value = "/controllerData/globalThreshold", method = RequestMethod.PUT)
	public ResponseEntity<List<AcGlobalThreshold>> modifyGlobalAcThreshold(@RequestBody AcGlobalThreshold threshold) {
		if (!validGlobalThreshold(threshold)) {
			LOG.warn("global threhold paramter invalid");
			throw new BadRequestException("global threhold paramter invalid");
		}
		Map<AcGlobalThreshold, String> parameter = new HashMap<AcGlobalThreshold, String>(1);
		parameter.put(threshold, "U");
		List<AcGlobalThreshold> result = setGlobalThreshold(parameter);
		if (result == null) {
			throw new BadRequestException("update global threshold failed");
		}
		return new ResponseEntity<List<AcGlobalThreshold>>(result, HttpStatus.OK);
	}

	/**
	 * Deletes global thresholds by a ";"-joined id list. Ids are matched against all global
	 * records, since these have no device id.
	 */
	@RequestMapping(value = "/controllerData/globalThreshold/{thresholdId}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteGlobalAcThreshold(@PathVariable("thresholdId") String thIdStr) {
		List<AcGlobalThreshold> result = getAllGlobalThreshold();
		if (result == null) {
			throw new BadRequestException("query global threshold failed");
		}
		Map<AcGlobalThreshold, String> parameter = new HashMap<AcGlobalThreshold, String>();
		String[] thIdList = thIdStr.split(";");

		for (String thId : thIdList) {
			for (AcGlobalThreshold th : result) {
				if (Long.parseLong(thId) == th.getId().longValue()) {
					parameter.put(th, "D");
					break;
				}
			}
		}

		if (parameter.size() == 0) {
			throw new BadRequestException("global threshold is empty");
		}

		result = setGlobalThreshold(parameter);
		if (result == null) {
			LOG.error("cannot delete global thresholds");
			throw new BadRequestException("cannot delete global thresholds");
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Returns resource samples for one device. Equal sdate and edate use the constructor that
	 * takes only the device id; otherwise the two millisecond values become the range.
	 */
	@RequestMapping(value = "/resource/{deviceId}/{sdate}/{edate}", method = RequestMethod.GET)
	public ResponseEntity<List<DeviceResource>> queryDeviceResource(@PathVariable("deviceId") Long deviceId,
			@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong) {

		GetDeviceResourceEvent ev;
		if (sDateLong == eDateLong) {
			ev = new GetDeviceResourceEvent(deviceId);
		} else {
			ev = new GetDeviceResourceEvent(deviceId, new Date(sDateLong), new Date(eDateLong));
		}

		List<DeviceResource> result = null;
		try {
			GetDeviceResourceEvent response = (GetDeviceResourceEvent) sendSynchronousEvent(ev);
			// result stays null when the response is missing, carries an exception, or has no
			// data, and the reply is then a 200 with an empty body; only a failed send gives a
			// 400.
			if ((response != null) && (response.getException() == null) && (response.getResult() != null)) {
				result = (List<DeviceResource>) response.getResult();
			}
		} catch (Exception e) {
			LOG.warn("cannot device resource");
			throw new BadRequestException("cannot device resource");
		}
		return new ResponseEntity<List<DeviceResource>>(result, HttpStatus.OK);
	}

	/**
	 * Same flow as queryDeviceResource, for RMON records.
	 */
	@RequestMapping(value = "/RMON/{deviceId}/{sdate}/{edate}", method = RequestMethod.GET)
	public ResponseEntity<List<DeviceRMON>> queryDeviceRMON(@PathVariable("deviceId") Long deviceId,
			@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong) {

		GetDeviceRMONEvent ev;
		if (sDateLong == eDateLong) {
			ev = new GetDeviceRMONEvent(deviceId);
		} else {
			ev = new GetDeviceRMONEvent(deviceId, new Date(sDateLong), new Date(eDateLong));
		}

		List<DeviceRMON> result = null;
		try {
			GetDeviceRMONEvent response = (GetDeviceRMONEvent) sendSynchronousEvent(ev);
			if ((response != null) && (response.getException() == null) && (response.getResult() != null)) {
				result = (List<DeviceRMON>) response.getResult();
			}
		} catch (Exception e) {
			LOG.warn("cannot get device RMON");
			throw new BadRequestException("cannot get device RMON");
		}
		return new ResponseEntity<List<DeviceRMON>>(result, HttpStatus.OK);
	}

	/**
	 * Serves one page of configuration data for a device, with sorting, a search column and
	 * keywords. The ":.+" pattern keeps dots in the keywords.
	 */
	@RequestMapping(value = "/config/{type}/{deviceId}/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Object>> getConfigDataByPaginationWithAction(@PathVariable("type") String type,
			@PathVariable("deviceId") long deviceId, @PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy,
			@PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords) {

		// An unknown type is rejected before any parsing. The accepted values are acInfo,
		// resource, clientInfo, rfscan, events and ssid.
		ParameterEnum paraEnum = null;
		if (type.equals("acInfo")) {
			paraEnum = ParameterEnum.CONFIG_AC_INFO;
		} else if (type.equals("resource")) {
			paraEnum = ParameterEnum.CONFIG_AP_RESOURCE;
		} else if (type.equals("clientInfo")) {
			paraEnum = ParameterEnum.CONFIG_CLIENT_INFO;
		} else if (type.equals("rfscan")) {
			paraEnum = ParameterEnum.CONFIG_RF_SCAN;
		} else if (type.equals("events")) {
			paraEnum = ParameterEnum.CONFIG_DEVICE_EVENT;
		} else if (type.equals("ssid")) {
			paraEnum = ParameterEnum.CONFIG_SSID_CLIENT;
		} else {
			throw new NetasBadRequestException("wrong type");
		}

		// checkParameters returns null when the sort and search values are acceptable; otherwise
		// it returns a message, which becomes the 400 text.
		String verifyResult = ParameterVerifyUtil.checkParameters(paraEnum, orderBy, orderColumnName, searchColumn,
				searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}

		Response<Object> response = null;
		List<Object> list = null;
		int severity = 0;
		// For a severity search, the keywords hold the value after the first "_": "eq_3.7" gives
		// 3.7, which is truncated to 3. The value must be 0 to 6.
		if (searchColumn.equals("severity")) {
			String[] searchItem = searchKeywords.split("_");

			try {
				severity = (int) Double.parseDouble(searchItem[1]);
				if (severity < 0 || severity > 6) {
					throw new NetasBadRequestException("severity value must between 0 and 6");
				}
			} catch (Exception e) {
				throw new NetasBadRequestException("severity value must between 0 and 6");
			}
		}

		try {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// queryTotalCountStr has the form "flag_count", for example "true_120": anything other
			// than "true" in any letter case gives false, and the count is passed as
			// totalCountCache. A missing part throws inside this try and becomes a 400.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);

			int totalEvents = 0;

			// For events the string needs a third part, for example "true_120_40", and that number
			// is passed as totalEvents.
			if (type.equals("events")) {
				totalEvents = Integer.parseInt(condition[2]);
			}

			// Underscores become dots only after checkParameters has seen the raw names, so
			// "ap_name" is checked as it stands and sent as "ap.name". A name without "_", such as
			// "none", is unchanged.
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			ConfigPaginationActionEnum action = null;
			// This second mapping of type to action must list the same types as the ParameterEnum
			// chain above; a type added to only one of them fails at request time.
			if (type.equals("acInfo")) {
				action = ConfigPaginationActionEnum.GET_AC_INFO;
			} else if (type.equals("resource")) {
				action = ConfigPaginationActionEnum.GET_RESOURCE_INFO;
			} else if (type.equals("clientInfo")) {
				action = ConfigPaginationActionEnum.GET_CLIENT_INFO;
			} else if (type.equals("rfscan")) {
				action = ConfigPaginationActionEnum.GET_RF_SCAN;
			} else if (type.equals("events")) {
				action = ConfigPaginationActionEnum.GET_EVENTS;
			} else if (type.equals("ssid")) {
				action = ConfigPaginationActionEnum.GET_SSID_CLIENT;
			} else {
				throw new NetasBadRequestException("wrong type");
			}
			GetConfigInfoWithActionPaginationEvent event = new GetConfigInfoWithActionPaginationEvent(action,
					queryTotalCount, totalCountCache, sDate, eDate, deviceId, page, rowCount, orderColumnName,
					orderBy, searchColumn, searchKeywords, 0);

			// Only the events query gets the extra total, matching the third part parsed above.
			if (type.equals("events")) {
				event.setTotalEvents(totalEvents);
			}

			event = (GetConfigInfoWithActionPaginationEvent) sendSynchronousEvent(event);
			list = (List<Object>) event.getResult();
			response = new Response<Object>(list);

			Pagination pagination = null;
			// Events pagination also carries the subtotal and total that the backend set on the
			// returned event; the other types carry only the cached total count.
			if (type.equals("events")) {

				// The "none" placeholder used by the no-search routes is sent back to the client
				// as an empty search column.
				pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
						searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache(),
						event.getSubtotalEvents(), event.getTotalEvents());

			} else {
				pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
						searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			}
			response.setPagination(pagination);

		} catch (Exception e) {
			LOG.error("Cannot get config information");
			throw new NetasBadRequestException("Cannot get config information");
		}
		return new ResponseEntity<Response<Object>>(response, HttpStatus.OK);
	}

	/**
	 * Same query with no search: delegates with search column "none" and empty keywords.
	 */
	@RequestMapping(value = "/config/{type}/{deviceId}/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Object>> getConfigDataByPaginationWithActionWithoutSearch(
			@PathVariable("type") String type, @PathVariable("deviceId") long deviceId,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {

		return getConfigDataByPaginationWithAction(type, deviceId, queryTotalCountStr, sDateLong, eDateLong, page,
				rowCount, orderColumnName, orderBy, "none", "");
	}

	/**
	 * Handles the untimed config types (apInfo, threshold, specThreshold) with the same checks,
	 * severity rule and parsing as the timed version above.
	 */
	@RequestMapping(value = "/config/withoutTime/{type}/{deviceId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Object>> getConfigDataByPaginationWithActionWithoutTime(
			@PathVariable("type") String type, @PathVariable("deviceId") long deviceId,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {

		ParameterEnum paraEnum = null;
		if (type.equals("apInfo")) {
			paraEnum = ParameterEnum.CONFIG_AP_INFO;
		} else if (type.equals("threshold")) {
			paraEnum = ParameterEnum.CONFIG_THRESHOLD;
		} else if (type.equals("specThreshold")) {
			paraEnum = ParameterEnum.CONFIG_SPECIFIED_THRESHOLD;
		} else {
			throw new NetasBadRequestException("wrong type");
		}
		String verifyResult = ParameterVerifyUtil.checkParameters(paraEnum, orderBy, orderColumnName, searchColumn,
				searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}

		Response<Object> response = null;
		List<Object> list = null;
		int severity = 0;
		if (searchColumn.equals("severity")) {
			String[] searchItem = searchKeywords.split("_");

			try {
				severity = (int) Double.parseDouble(searchItem[1]);
				if (severity < 0 || severity > 6) {
					throw new NetasBadRequestException("severity value must between 0 and 6");
				}
			} catch (Exception e) {
				throw new NetasBadRequestException("severity value must between 0 and 6");
			}
		}
		try {

			// Only the two-part "flag_count" form is read here; a third part, if present, is
			// ignored.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);

			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			ConfigPaginationActionEnum action = null;

			if (type.equals("apInfo")) {
				action = ConfigPaginationActionEnum.GET_AP_INFO;
			} else if (type.equals("threshold")) {
				action = ConfigPaginationActionEnum.GET_THRESHOLD;
			} else if (type.equals("specThreshold")) {
				action = ConfigPaginationActionEnum.GET_SPECIFIED_THRESHOLD;
			} else {
				throw new NetasBadRequestException("wrong type");
			}

			// Both dates are sent as null, since these types are queried without a time window.
			GetConfigInfoWithActionPaginationEvent event = new GetConfigInfoWithActionPaginationEvent(action,
					queryTotalCount, totalCountCache, null, null, deviceId, page, rowCount, orderColumnName,
					orderBy, searchColumn, searchKeywords, 0);
			event = (GetConfigInfoWithActionPaginationEvent) sendSynchronousEvent(event);
			list = (List<Object>) event.getResult();
			response = new Response<Object>(list);

			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);

		} catch (Exception e) {
			LOG.error("Cannot get config information");
			throw new NetasBadRequestException("Cannot get config information");
		}
		return new ResponseEntity<Response<Object>>(response, HttpStatus.OK);
	}

	/**
	 * Delegates to the untimed search variant with search column "none" and empty keywords.
	 */
	@RequestMapping(value = "/config/withoutTime/{type}/{deviceId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Object>> getConfigDataByPaginationWithActionWithoutTimeAndSearch(
			@PathVariable("type") String type, @PathVariable("deviceId") long deviceId,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {

		return getConfigDataByPaginationWithActionWithoutTime(type, deviceId, queryTotalCountStr, page, rowCount,
				orderColumnName, orderBy, "none", "");
	}

	/**
	 * Pages through global thresholds. Checks always use GLOBAL_THRESHOLD, and, unlike the config
	 * routes, column names are passed on without turning "_" into ".".
	 */
	@RequestMapping(value = "/pagination/globalThreshold/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<AcGlobalThreshold>> getGlobalThresholdByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {

		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.GLOBAL_THRESHOLD, orderBy,
				orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}

		Response<AcGlobalThreshold> response = null;

		int severity = 0;
		if (searchColumn.equals("severity")) {
			String[] searchItem = searchKeywords.split("_");

			try {
				severity = (int) Double.parseDouble(searchItem[1]);
				if (severity < 0 || severity > 6) {
					throw new NetasBadRequestException("severity value must between 0 and 6");
				}
			} catch (Exception e) {
				throw new NetasBadRequestException("severity value must between 0 and 6");
			}
		}

		List<AcGlobalThreshold> list = null;
		try {
			// Uses the same "flag_count" form, for example "false_35", as the config routes; a
			// malformed value becomes a 400 through the catch below.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);

			GetThresholdsPaginationEvent event = new GetThresholdsPaginationEvent(queryTotalCount, totalCountCache,
					page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
			event = (GetThresholdsPaginationEvent) sendSynchronousEvent(event);
			list = (List<AcGlobalThreshold>) event.getResult();
			response = new Response<AcGlobalThreshold>(list);

			// The cached total comes from the returned event, and "none" is again shown to the
			// client as an empty search column.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);

		} catch (Exception e) {
			LOG.error("Cannot get AC global threshold information");
			throw new NetasBadRequestException("Cannot get AC global threshold information");
		}

		return new ResponseEntity<Response<AcGlobalThreshold>>(response, HttpStatus.OK);
	}

	/**
	 * Delegates to the search variant with search column "none" and empty keywords.
	 */
	@RequestMapping(value = "/pagination/globalThreshold/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<AcGlobalThreshold>> getGlobalThresholdByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {

		return getGlobalThresholdByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}

}
