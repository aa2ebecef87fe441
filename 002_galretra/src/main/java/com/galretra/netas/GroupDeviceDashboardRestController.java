/*
 * Serves dashboard REST endpoints for network controllers, access points, their clients and
 * monitored devices, under /netas/asset/group/dashboard. Each handler first checks its path or
 * body input, then packs the request into an event, sends it through the inherited
 * sendSynchronousEvent, and wraps what comes back in a Response inside a ResponseEntity. Any
 * failure along the way is logged and rethrown as NetasBadRequestException. Thresholds exist at
 * three levels: per controller, specified per AP or client, and global. Each level is changed by
 * sending a map from threshold to an action code: "A" to add, "U" to update, "D" to delete. The
 * only state shared between requests is the logger and the two constant key sets.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.exception.persistence.UnavailableDataException;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.networkManager.common.ConfigPaginationActionEnum;
import ae.galdetor.arena.networkManager.common.activeMonitor.performance.constants.PerformanceConstantsEnum;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetDeviceAvailabilityEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetDeviceRMONEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetDeviceResourceEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetSystemMonitorValuesEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetConfigInfoWithActionPaginationEvent;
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

@RestController("netasGroupDeviceDashboardRestController")
@RequestMapping(value = "/netas/asset/group/dashboard")
public class GroupDeviceDashboardRestController extends FunctionController
{
	
	/**
	 * One logger serves every endpoint; each failure path logs a message and then throws the
	 * matching NetasBadRequestException.
	 */
	private static Log LOG = LogFactory.getLog(GroupDeviceDashboardRestController.class);

	/**
	 * Accepted metric names for a threshold. validThreshold checks getType against this set,
	 * validSpecThreshold checks getThresholdType, and global thresholds skip the check. For
	 * example "apCpu" passes and "apDisk" is rejected; matching is exact and case-sensitive.
	 */
	private static final Set<String> MONIOTR_KEYSET = new HashSet<String>(
			Arrays.asList("radioUtil", "radioUser",
					"userReceiveBytes", "userTransmitBytes",
					"apCpu", "apMemory",
					"apWlanReceiveBytes", "apWlanTransmitBytes"));
	/**
	 * Accepted comparison operations; all three threshold validators require the operation to be
	 * exactly one of these two strings.
	 */
	private static final Set<String> COMPARE_KEYSET = new HashSet<String>(
			Arrays.asList("moreThan", "lessThan"));

	/**
	 * Returns only the first Ac in the event's list. An empty list, a null list and any failure of
	 * the send itself all end in the same bad-request error.
	 */
	@RequestMapping(value = "/summary/{mac}", method = RequestMethod.GET)
	public ResponseEntity<Response<Ac>> getSummary(
			@PathVariable("mac") String deviceMac)
	{
		// An invalid MAC is rejected before any event is sent, so no backend work happens for
		// malformed paths.
		if (!MACUtil.isValidMacAddress(deviceMac, " "))
		{
			LOG.warn("cannot load controller inforamtion, mac is invalid");
			throw new NetasBadRequestException("cannot load controller inforamtion, mac is invalid");
		}

		Ac result = null;
		try
		{
			GetSummaryEvent response = (GetSummaryEvent) this
					.sendSynchronousEvent(new GetSummaryEvent(deviceMac));
			if (response.getAcList() != null && response.getAcList().size() > 0)
			{
				result = response.getAcList().get(0);
			} else
			{
				// Throwing here sends the empty-result case into the catch below, so it gets the
				// same log line and error as a failed send.
				throw new Exception();
			}
		} catch (Exception e)
		{
			LOG.warn("cannot load controller inforamtion by device mac: "
					+ deviceMac);
			throw new NetasBadRequestException("cannot load controller inforamtion by device mac: "
					+ deviceMac);
		}

		return new ResponseEntity<Response<Ac>>(new Response<Ac>(result),
				HttpStatus.OK);
	}

	/**
	 * Fetches the "radio" resource list for one AP and returns it unchanged; a null list from the
	 * event is wrapped as is, without an error.
	 */
	@RequestMapping(value = "/radio/{mac}", method = RequestMethod.GET)
	public ResponseEntity<Response<ApResource>> getRadio(
			@PathVariable("mac") String deviceMac)
	{
		if (!MACUtil.isValidMacAddress(deviceMac, " "))
		{
			LOG.warn("cannot load AP radio inforamtion, mac is invalid");
			throw new NetasBadRequestException("cannot load AP radio inforamtion, mac is invalid");
		}

		List<ApResource> channels = null;
		try
		{
			// The event carries the MAC, the number 10 and the resource kind "radio"; the handlers
			// for radio and traffic differ only in these two arguments.
			GetAPResourceEvent response = (GetAPResourceEvent) this
					.sendSynchronousEvent(new GetAPResourceEvent(deviceMac, 10, "radio"));

			channels = response.getResourceList();
		} catch (Exception e)
		{
			LOG.warn("cannot load AP radio by device mac: " + deviceMac);
			throw new NetasBadRequestException("cannot load AP radio by device mac: "
					+ deviceMac);
		}
		return new ResponseEntity<Response<ApResource>>(
				new Response<ApResource>(channels), HttpStatus.OK);
	}

	/**
	 * Same flow as getRadio, but asks for the "traffic" resource kind with 5 as the numeric
	 * argument.
	 */
	@RequestMapping(value = "/performance/{mac}", method = RequestMethod.GET)
	public ResponseEntity<Response<ApResource>> getPerformance(
			@PathVariable("mac") String deviceMac)
	{
		if (!MACUtil.isValidMacAddress(deviceMac, " "))
		{
			LOG.warn("cannot load AP performance inforamtion, mac is invalid");
			throw new NetasBadRequestException("cannot load AP performance inforamtion, mac is invalid");
		}

		List<ApResource> performances = null;
		try
		{
			GetAPResourceEvent event = new GetAPResourceEvent(deviceMac, 5,
					"traffic");

			GetAPResourceEvent response = (GetAPResourceEvent) this
					.sendSynchronousEvent(event);
			performances = response.getResourceList();
		} catch (Exception e)
		{
			LOG.warn("cannot load AP performance by device mac: " + deviceMac);
			throw new NetasBadRequestException("cannot load AP performance by device mac: "
					+ deviceMac);
		}
		return new ResponseEntity<Response<ApResource>>(
				new Response<ApResource>(performances), HttpStatus.OK);
	}

	/**
	 * Fetches client usage for one AP; the list from the event is returned unchanged, even when it
	 * is null.
	 */
	@RequestMapping(value = "/client/{mac}", method = RequestMethod.GET)
	public ResponseEntity<Response<ApClient>> getClient(
			@PathVariable("mac") String deviceMac)
	{
		if (!MACUtil.isValidMacAddress(deviceMac, " "))
		{
			LOG.warn("cannot load AP client inforamtion, mac is invalid");
			throw new NetasBadRequestException("cannot load AP client inforamtion, mac is invalid");
		}

		List<ApClient> clients = null;
		try
		{
			GetClientUsageEvent response = (GetClientUsageEvent) this
					.sendSynchronousEvent(new GetClientUsageEvent(deviceMac, 10));

			clients = response.getClientList();

		} catch (Exception e)
		{
			LOG.warn("cannot load AP client by device mac: " + deviceMac);
			throw new NetasBadRequestException("cannot load AP client by device mac: "
					+ deviceMac);
		}
		return new ResponseEntity<Response<ApClient>>(
				new Response<ApClient>(clients), HttpStatus.OK);
	}

	/**
	 * Maps the numeric type 1–11 to a performance action and fetches one page of data. Equal start
	 * and end millis select "latest" mode; otherwise the range is queried. Example: type 7 with
	 * sdate = edate = 1000, page 1, size 20 becomes GET_PERFORMANCE_BY_AP in latest mode, and its
	 * single object is returned as a one-element list.
	 */
	@RequestMapping(value = "/controllerData/{type}/{mac}/{sdate}/{edate}/{page}/{size}", method = RequestMethod.GET)
	public ResponseEntity<Response> getControllerMonitorData(
			@PathVariable("type") int type,
			@PathVariable("mac") String deviceMac,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong,
			@PathVariable("page") int page, @PathVariable("size") int size)
	{
		// A page must hold at least one row; zero and negative sizes are rejected.
		if (size < 1)
		{
			throw new NetasBadRequestException("wrong size");
		}
		PerformanceConstantsEnum actionEnum = null;

		// By default the raw path value is the query parameter; only type 6 replaces it with an
		// array.
		Object parameter = deviceMac;
		switch (type)
		{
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
			// For type 6 the path segment is not a single MAC: it is split on "-", so "a-b"
			// becomes {"a","b"}. This endpoint performs no MAC validation for any type.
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
		// Any type outside 1–11 is rejected before the dates are parsed or an event is sent.
		default:
			throw new NetasBadRequestException("wrong type");
		}

		List<Object> result = null;
		// One Calendar is reused for both conversions; getTime returns a new Date each time, so
		// sDate keeps its value after the second setTimeInMillis.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();

		// A zero-length range means "latest" mode. Both dates are still passed on, and the boolean
		// below tells the backend which mode applies.
		if (eDateLong - sDateLong == 0)
			try
			{
				// These two actions return a single object rather than a list, so it is wrapped in
				// a one-element list. A null result gives an empty list instead of null.
				if (PerformanceConstantsEnum.GET_AC_INFORMATION.equals(actionEnum) || PerformanceConstantsEnum.GET_PERFORMANCE_BY_AP.equals(actionEnum))
				{
					Object obj = this.accessPeriodPerformanceByPageEvent(
							actionEnum, parameter, sDate, eDate, page, size,
							true);
					result = new ArrayList<Object>(1);
					if (obj != null)
					{
						result.add(obj);
					}
				} else
				{
					// The other actions return a list directly. A null from the helper leaves
					// result null, and a non-list result makes the cast fail inside the try, which
					// ends in the bad-request error.
					result = (List<Object>) this
							.accessPeriodPerformanceByPageEvent(actionEnum,
									parameter, sDate, eDate, page, size, true);
				}
			} catch (Exception e)
			{
				LOG.error("cannot query latest " + actionEnum
						+ " page by device mac: " + deviceMac);
				throw new NetasBadRequestException("cannot query latest " + actionEnum
						+ " page by device mac: " + deviceMac);
			}
		else
			try
			{
				// In range mode every action's result is cast straight to a List, with no
				// single-object wrapping.
				result = (List<Object>) this
						.accessPeriodPerformanceByPageEvent(actionEnum,
								parameter, sDate, eDate, page, size, false);
			} catch (Exception e)
			{
				LOG.error("cannot query next " + actionEnum
						+ " page by device mac: " + deviceMac);
				throw new NetasBadRequestException("cannot query next " + actionEnum
						+ " page by device mac: " + deviceMac);
			}

		return new ResponseEntity<Response>(new Response<Object>(result),
				HttpStatus.OK);
	}

	/**
	 * Uses the same type numbering 1–11 as getControllerMonitorData but selects the _COUNT variant
	 * of each action. There is no size check and no MAC validation here; type 6 again splits the
	 * path value on "-".
	 */
	@RequestMapping(value = "/controllerData/count/{type}/{mac}/{sdate}/{edate}", method = RequestMethod.GET)
	public ResponseEntity<Response<Long>> getControllerMonitorDataSize(
			@PathVariable("type") int type,
			@PathVariable("mac") String deviceMac,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong)
	{
		PerformanceConstantsEnum actionEnum = null;
		Object parameter = deviceMac;
		switch (type)
		{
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
		default:
			throw new NetasBadRequestException("wrong type");
		}

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();

		// Starts at 0 so the response carries 0 when the backend supplies no count.
		Long result = 0L;
		try
		{
			// The last argument is the latest-mode flag, true exactly when both dates are the same
			// millisecond.
			result = this.getDataSize(actionEnum, parameter, sDate, eDate,
					(eDateLong - sDateLong) == 0);
		} catch (Exception e)
		{
			LOG.error("cannot query " + actionEnum
					+ " data size by device mac: " + deviceMac);
			throw new NetasBadRequestException("cannot query " + actionEnum
					+ " data size by device mac: " + deviceMac);
		}
		return new ResponseEntity<Response<Long>>(
				new Response<Long>(result), HttpStatus.OK);
	}

	/**
	 * Builds the paged performance event with the action, parameter, dates and mode flag, then
	 * sets page number and size before sending. It returns the result only when the response
	 * exists, carries no exception and has a non-null result; otherwise it returns null.
	 * Exceptions thrown by the send propagate to the calling endpoint, which turns them into bad
	 * requests.
	 */
	@SuppressWarnings(
	{ "unchecked", "rawtypes" })
	private Object accessPeriodPerformanceByPageEvent(
			PerformanceConstantsEnum action, Object parameter, Date startDate,
			Date endDate, int pageNumber, int pageSize, boolean isLatest)
			throws Exception
	{
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				action, parameter, startDate, endDate, isLatest);
		event.setPageNumber(pageNumber);
		event.setPageSize(pageSize);

		AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) this
				.sendSynchronousEvent(event);
		if (response != null && response.getException() == null
				&& response.getResult() != null)
		{
			return response.getResult();
		}
		return null;
	}

	/**
	 * Unlike the paged helper, this uses the three-argument constructor and sets the dates through
	 * setters. The result goes through String.valueOf and then Long.parseLong, so an Integer 42 or
	 * a String "42" both give 42L. A non-numeric result throws NumberFormatException, which the
	 * caller reports as a bad request; a missing result gives 0.
	 */
	@SuppressWarnings("rawtypes")
	private Long getDataSize(PerformanceConstantsEnum action, Object parameter,
			Date startDate, Date endDate, boolean isLatest) throws Exception
	{
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				action, parameter, isLatest);
		event.setsDate(startDate);
		event.seteDate(endDate);

		AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) this
				.sendSynchronousEvent(event);
		if (response != null && response.getException() == null
				&& response.getResult() != null)
		{
			return Long.parseLong(String.valueOf(response.getResult()));
		}
		return 0L;
	}

	/**
	 * Loads all controller thresholds for one device id. It returns null when the response carries
	 * an exception or no result, and callers treat that null as failure; a failed send throws the
	 * bad request here.
	 */
	@SuppressWarnings(
	{ })
	private List<AcThreshold> getAllThresholdByAc(Long deviceID)
	{
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.GET_MONITOR_THRESHOLD_BY_AC, deviceID,
				false);
		try
		{
			@SuppressWarnings("rawtypes")
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) this
					.sendSynchronousEvent(event);
			if (response != null && response.getException() == null
					&& response.getResult() != null)
			{
				return (List<AcThreshold>) response.getResult();
			}
		} catch (Exception e)
		{
			LOG.warn("cannot load threhold by device Id: " + deviceID);
			throw new NetasBadRequestException("cannot load threhold by device Id: " + deviceID);
		}
		return null;
	}

	/**
	 * Single write path for controller thresholds. Each map entry pairs a threshold with "A", "U"
	 * or "D", so one call can add, update or delete, and a delete can cover several thresholds at
	 * once. A null return means the backend did not confirm the change.
	 */
	@SuppressWarnings(
	{ })
	private List<AcThreshold> setThresholdByAc(Map<AcThreshold, String> parameter)
	{
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.SET_MONITOR_THRESHOLD, parameter,
				false);
		try
		{
			@SuppressWarnings("rawtypes")
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) this
					.sendSynchronousEvent(event);
			if (response != null && response.getException() == null
					&& response.getResult() != null)
			{
				return (List<AcThreshold>) response.getResult();
			}
		} catch (Exception e)
		{
			LOG.warn("cannot set threhold");
			throw new NetasBadRequestException("cannot set threhold");
		}
		return null;
	}

	/**
	 * A null list from the helper becomes a bad request with no message; an empty list is returned
	 * normally.
	 */
	@RequestMapping(value = "/controllerData/threshold/{id}", method = RequestMethod.GET)
	public ResponseEntity<Response<AcThreshold>> queryAcThreshold(
			@PathVariable("id") long id)
	{
		List<AcThreshold> result = this.getAllThresholdByAc(id);
		if (result == null)
		{
			throw new NetasBadRequestException();
		}
		return new ResponseEntity<Response<AcThreshold>>(
				new Response<AcThreshold>(result), HttpStatus.OK);
	}

	/**
	 * Accepts a controller threshold only when type, severity, operation and threshold are all
	 * non-empty, the type is in MONIOTR_KEYSET, the operation is in COMPARE_KEYSET, severity is 1,
	 * 3 or 4, and the value is within 0–10000. The emptiness checks run before the set and range
	 * checks.
	 */
	private boolean validThreshold(AcThreshold threshold)
	{
		if (StringUtil.isEmpty(threshold.getType()))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getSeverity()))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getOperation()))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getThreshold()))
		{
			return false;
		}

		if (!MONIOTR_KEYSET.contains(threshold.getType()))
		{
			return false;
		}
		if (!COMPARE_KEYSET.contains(threshold.getOperation()))
		{
			return false;
		}

		// Only severities 1, 3 and 4 pass; for example 0, 2 and 5 are rejected.
		if (threshold.getSeverity() != 4 && threshold.getSeverity() != 3
				&& threshold.getSeverity() != 1)
		{
			return false;
		}

		// Both bounds are inclusive: 0 and 10000 pass, and 10001 or -1 fail.
		if (!(threshold.getThreshold() >= 0 && threshold.getThreshold() <= 10000))
		{
			return false;
		}

		return true;
	}

	/**
	 * Answers 201 with no body; the backend's returned list is used only to tell success from
	 * failure.
	 */
	@RequestMapping(value = "/controllerData/threshold", method = RequestMethod.POST)
	public ResponseEntity<Void> addAcThreshold(
			@RequestBody AcThreshold threshold)
	{
		if (!this.validThreshold(threshold))
		{
			LOG.warn("threhold args invalid");
			throw new NetasBadRequestException("threhold args invalid");
		}

		// A one-entry map; "A" marks the threshold for addition in the shared write path.
		Map<AcThreshold, String> parameter = new HashMap<AcThreshold, String>(1);
		parameter.put(threshold, "A");

		List<AcThreshold> result = this.setThresholdByAc(parameter);
		if (result == null)
		{
			throw new NetasBadRequestException("add new threshold failed");
		}

		return new ResponseEntity<Void>(HttpStatus.CREATED);
	}

	/**
	 * Same validation as add, but the entry is marked "U" for update and success answers 200.
	 */
	@RequestMapping(value = "/controllerData/threshold", method = RequestMethod.PUT)
	public ResponseEntity<Void> modifyAcThreshold(
			@RequestBody AcThreshold threshold)
	{
		if (!this.validThreshold(threshold))
		{
			LOG.warn("threhold args invalid");
			throw new NetasBadRequestException("threhold args invalid");
		}

		Map<AcThreshold, String> parameter = new HashMap<AcThreshold, String>(1);
		parameter.put(threshold, "U");

		List<AcThreshold> result = this.setThresholdByAc(parameter);
		if (result == null)
		{
			throw new NetasBadRequestException("update threshold failed");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * The threshold id segment may hold several ids separated by ";". Only ids that belong to the
	 * given device's current thresholds are marked "D". Example: "5;9" against thresholds 5 and 7
	 * deletes only 5 and ignores 9. A non-numeric id makes Long.parseLong throw
	 * NumberFormatException, which this method does not catch.
	 */
	@RequestMapping(value = "/controllerData/threshold/{deviceId}/{thresholdId}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteAcThreshold(
			@PathVariable("deviceId") long deviceId,
			@PathVariable("thresholdId") String thIdStr)
	{

		List<AcThreshold> result = this.getAllThresholdByAc(deviceId);

		if (result == null)
		{
			throw new NetasBadRequestException("cannot query threshold");
		}

		Map<AcThreshold, String> parameter = new HashMap<AcThreshold, String>();
		String[] thIdList = thIdStr.split(";");
		for (String thId : thIdList)
		{
			for (AcThreshold th : result)
			{
				// The inner break stops at the first match. A repeated id such as "5;5" puts the
				// same key twice, so the map still holds one entry.
				if (Long.parseLong(thId) == th.getId())
				{
					parameter.put(th, "D");
					break;
				}
			}

		}
		// An empty map means none of the requested ids belongs to this device, so no write is
		// sent.
		if (parameter.size() == 0)
		{
			throw new NetasBadRequestException("threshold is empty");
		}

		result = this.setThresholdByAc(parameter);
		if (result == null)
		{
			LOG.error("cannot delete thresholds");
			throw new NetasBadRequestException("cannot delete thresholds");
		}
		// Success answers 204 with no body.
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Loads the specified thresholds for one device through the GET_OTHER_THRESHOLD action. It
	 * returns null on a response exception or a missing result, and throws the bad request only
	 * when the send fails.
	 */
	@SuppressWarnings(
	{ })
	private List<AcSubThreshold> getAllSpecThresholdByAc(Long deviceID)
	{
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.GET_OTHER_THRESHOLD, deviceID, false);
		try
		{
			@SuppressWarnings("rawtypes")
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) this
					.sendSynchronousEvent(event);
			if (response != null && response.getException() == null
					&& response.getResult() != null)
			{
				return (List<AcSubThreshold>) response.getResult();
			}
		} catch (Exception e)
		{
			LOG.warn("cannot load specified threshold by device Id: "
					+ deviceID);
			throw new NetasBadRequestException("cannot load specified threshold by device Id: "
					+ deviceID);

		}
		return null;
	}

	/**
	 * Write path for specified thresholds, using the same "A", "U" and "D" map convention as
	 * setThresholdByAc but the SET_OTHER_THRESHOLD action.
	 */
	@SuppressWarnings(
	{ })
	private List<AcSubThreshold> setSpecThresholdByAc(
			Map<AcSubThreshold, String> parameter)
	{
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.SET_OTHER_THRESHOLD, parameter, false);
		try
		{
			@SuppressWarnings("rawtypes")
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) this
					.sendSynchronousEvent(event);
			if (response != null && response.getException() == null
					&& response.getResult() != null)
			{
				return (List<AcSubThreshold>) response.getResult();
			}
		} catch (Exception e)
		{
			LOG.warn("cannot set specified threhold");
			throw new NetasBadRequestException("cannot set specified threhold");
		}
		return null;
	}

	/**
	 * A null list from the helper becomes a bad request; an empty list is returned with 200.
	 */
	@RequestMapping(value = "/controllerData/specThreshold/{id}", method = RequestMethod.GET)
	public ResponseEntity<Response<AcSubThreshold>> querySpecAcThreshold(
			@PathVariable("id") long id)
	{
		List<AcSubThreshold> result = this.getAllSpecThresholdByAc(id);
		if (result == null)
		{
			throw new NetasBadRequestException("query specific threshold failed");
		}
		return new ResponseEntity<Response<AcSubThreshold>>(
				new Response<AcSubThreshold>(result), HttpStatus.OK);
	}

	/**
	 * Applies the controller-threshold rules to a specified threshold. It also requires a valid
	 * MAC and a target type of exactly "AP" or "Client", and checks getThresholdType against
	 * MONIOTR_KEYSET. For example, target "ap" is rejected because the comparison is
	 * case-sensitive.
	 */
	private boolean validSpecThreshold(AcSubThreshold threshold)
	{
		if (!MACUtil.isValidMacAddress(threshold.getMac(), " "))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getThresholdType()))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getTargetType()))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getSeverity()))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getOperation()))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getThreshold()))
		{
			return false;
		}

		if (!MONIOTR_KEYSET.contains(threshold.getThresholdType()))
		{
			return false;
		}
		if (!"AP".equals(threshold.getTargetType())
				&& !"Client".equals(threshold.getTargetType()))
		{
			return false;
		}
		if (!COMPARE_KEYSET.contains(threshold.getOperation()))
		{
			return false;
		}
		if (threshold.getSeverity() != 4 && threshold.getSeverity() != 3
				&& threshold.getSeverity() != 1)
		{
			return false;
		}

		if (!(threshold.getThreshold() >= 0 && threshold.getThreshold() <= 10000))
		{
			return false;
		}

		return true;
	}

	/**
	 * Validates, marks the single specified threshold "A", and answers 201 once the backend
	 * returns a list.
	 */
	@RequestMapping(value = "/controllerData/specThreshold", method = RequestMethod.POST)
	public ResponseEntity<Void> addSpecAcThreshold(
			@RequestBody AcSubThreshold threshold)
	{
		if (!this.validSpecThreshold(threshold))
		{
			LOG.warn("specified threhold paramter invalid");
			throw new NetasBadRequestException("specified threhold paramter invalid");
		}

		Map<AcSubThreshold, String> parameter = new HashMap<AcSubThreshold, String>(
				1);
		parameter.put(threshold, "A");

		List<AcSubThreshold> result = this.setSpecThresholdByAc(parameter);
		if (result == null)
		{
			throw new NetasBadRequestException("add new specific threshold failed");
		}

		return new ResponseEntity<Void>(HttpStatus.CREATED);
	}

	/**
	 * Validates, marks the specified threshold "U", and answers 200 once the backend returns a
	 * list.
	 */
	@RequestMapping(value = "/controllerData/specThreshold", method = RequestMethod.PUT)
	public ResponseEntity<Void> modifySpecAcThreshold(
			@RequestBody AcSubThreshold threshold)
	{
		if (!this.validSpecThreshold(threshold))
		{
			LOG.warn("specified threhold paramter invalid");
			throw new NetasBadRequestException("specified threhold paramter invalid");
		}

		Map<AcSubThreshold, String> parameter = new HashMap<AcSubThreshold, String>(
				1);
		parameter.put(threshold, "U");

		List<AcSubThreshold> result = this.setSpecThresholdByAc(parameter);
		if (result == null)
		{
			throw new NetasBadRequestException("update specific threshold failed");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Same id matching as deleteAcThreshold, but against the device's specified thresholds;
	 * unknown ids are skipped, and if none match the request fails with no write sent.
	 */
	@RequestMapping(value = "/controllerData/specThreshold/{deviceId}/{thresholdId}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteSpecAcThreshold(
			@PathVariable("deviceId") long deviceId,
			@PathVariable("thresholdId") String thIdStr)
	{

		List<AcSubThreshold> result = this.getAllSpecThresholdByAc(deviceId);

		if (result == null)
		{
			throw new NetasBadRequestException("query specific threshold failed");
		}

		Map<AcSubThreshold, String> parameter = new HashMap<AcSubThreshold, String>();
		String[] thIdList = thIdStr.split(";");
		for (String thId : thIdList)
		{
			for (AcSubThreshold th : result)
			{
				if (Long.parseLong(thId) == th.getId())
				{
					parameter.put(th, "D");
					break;
				}
			}

		}
		if (parameter.size() == 0)
		{
			throw new NetasBadRequestException("specific threshold is empty");
		}

		result = this.setSpecThresholdByAc(parameter);
		if (result == null)
		{
			LOG.error("cannot delete specified thresholds");
			throw new NetasBadRequestException("cannot delete specified thresholds");
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * The ":.+" pattern keeps the whole dotted IP in the path variable; otherwise Spring would
	 * treat the last ".x" as a suffix. The value asked for is the averaged "cpuUtilization" over
	 * interval 1.
	 */
	@RequestMapping(value = "/device/cpu/{ip:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Number>> getDeviceCPU(
			@PathVariable("ip") String deviceIP)
	{
		if (!IPUtil.isValidIP(deviceIP))
		{
			throw new NetasBadRequestException("device IP is invalid");
		}

		Number value = 0;
		GetSystemMonitorValuesEvent ev = new GetSystemMonitorValuesEvent();
		ev.setDataSourceName("cpuUtilization");
		ev.setIp(deviceIP);
		ev.setInterval(1);
		ev.setAvgValue(true);

		try
		{
			ev = (GetSystemMonitorValuesEvent) this
					.sendSynchronousEvent(ev);
			// The backend reports failure inside the returned event, so it is rethrown here to
			// reach the catch blocks. Both catches produce the same message.
			if (ev.getException() != null)
			{
				throw ev.getException();
			}
			// A null result passes through the cast and is returned as a null value with 200.
			value = (Number) ev.getResult();
		} catch (UnavailableDataException e)
		{
			LOG.warn("cannot load device CPU by device IP: " + deviceIP);
			throw new NetasBadRequestException("cannot load device CPU by device IP: "
					+ deviceIP);
		} catch (Exception e)
		{
			LOG.warn("cannot load device CPU by device IP: " + deviceIP);
			throw new NetasBadRequestException("cannot load device CPU by device IP: "
					+ deviceIP);
		}

		return new ResponseEntity<Response<Number>>(
				new Response<Number>(value), HttpStatus.OK);
	}

	/**
	 * This mapping names no HTTP method, so Spring maps it for every method, not only GET.
	 */
	@RequestMapping("/device/avail/{ip:.+}")
	public ResponseEntity<Response<Number>> getDeviceAvailability(
			@PathVariable("ip") String deviceIP)
	{
		if (!IPUtil.isValidIP(deviceIP))
		{
			throw new NetasBadRequestException("device IP is invalid");
		}

		Number value = 0;
		try
		{
			// The event carries the IP and 1; the availability read back from the returned event
			// is sent unchanged.
			GetDeviceAvailabilityEvent event = (GetDeviceAvailabilityEvent) this
					.sendSynchronousEvent(new GetDeviceAvailabilityEvent(
							deviceIP, 1));
			value = event.getAvailability();
		} catch (Exception e)
		{
			LOG.warn("cannot load device availability by device IP: " + deviceIP);
			throw new NetasBadRequestException("cannot load device availability by device IP: "
					+ deviceIP);
		}

		return new ResponseEntity<Response<Number>>(
				new Response<Number>(value), HttpStatus.OK);
	}

	/**
	 * Same flow as getDeviceCPU, but the data source is "memoryUtil".
	 */
	@RequestMapping(value = "/device/memory/{ip:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Number>> getDeviceMemory(
			@PathVariable("ip") String deviceIP)
	{
		if (!IPUtil.isValidIP(deviceIP))
		{
			throw new NetasBadRequestException("device IP is invalid");
		}

		Number value = 0;
		GetSystemMonitorValuesEvent ev = new GetSystemMonitorValuesEvent();
		ev.setDataSourceName("memoryUtil");
		ev.setIp(deviceIP);
		ev.setInterval(1);
		ev.setAvgValue(true);

		try
		{
			ev = (GetSystemMonitorValuesEvent) this
					.sendSynchronousEvent(ev);
			if (ev.getException() != null)
			{
				throw ev.getException();
			}
			value = (Number) ev.getResult();
		} catch (UnavailableDataException e)
		{
			LOG.warn("cannot load device memory by device IP: " + deviceIP);
			throw new NetasBadRequestException("cannot load device memory by device IP: "
					+ deviceIP);
		} catch (Exception e)
		{
			LOG.warn("cannot load device memory by device IP: " + deviceIP);
			throw new NetasBadRequestException("cannot load device memory by device IP: "
					+ deviceIP);
		}

		return new ResponseEntity<Response<Number>>(
				new Response<Number>(value), HttpStatus.OK);
	}

	/**
	 * Global thresholds belong to no device, so 0 is passed where the other loaders pass a device
	 * id. Returns null on a response exception or a missing result.
	 */
	private List<AcGlobalThreshold> getAllGlobalThreshold()
	{
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.GET_GLOBAL_THRESHOLD, 0, false);
		try
		{
			@SuppressWarnings("rawtypes")
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) this
					.sendSynchronousEvent(event);
			if (response != null && response.getException() == null
					&& response.getResult() != null)
			{
				return (List<AcGlobalThreshold>) response.getResult();
			}
		} catch (Exception e)
		{
			LOG.warn("cannot load global threshold");
			throw new NetasBadRequestException("cannot load global threshold");
		}
		return null;
	}

	/**
	 * Write path for global thresholds, taking the same threshold-to-code map as the other two
	 * levels.
	 */
	@SuppressWarnings(
	{ })
	private List<AcGlobalThreshold> setGlobalThreshold(
			Map<AcGlobalThreshold, String> parameter)
	{
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
				PerformanceConstantsEnum.SET_GLOBAL_THRESHOLD, parameter, false);
		try
		{
			@SuppressWarnings("rawtypes")
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) this
					.sendSynchronousEvent(event);
			if (response != null && response.getException() == null
					&& response.getResult() != null)
			{
				return (List<AcGlobalThreshold>) response.getResult();
			}
		} catch (Exception e)
		{
			LOG.warn("cannot set global threhold");
			throw new NetasBadRequestException("cannot set global threhold");
		}
		return null;
	}

	/**
	 * A null list from the loader becomes a bad request; otherwise every global threshold is
	 * returned.
	 */
	@RequestMapping(value = "/controllerData/globalThreshold", method = RequestMethod.GET)
	public ResponseEntity<Response<AcGlobalThreshold>> queryGlobalAcThreshold()
	{
		List<AcGlobalThreshold> result = this.getAllGlobalThreshold();
		if (result == null)
		{
			throw new NetasBadRequestException("query global threshold failed");
		}
		return new ResponseEntity<Response<AcGlobalThreshold>>(
				new Response<AcGlobalThreshold>(result), HttpStatus.OK);
	}

	/**
	 * Global thresholds have no metric type, target or MAC, so only operation, severity 1, 3 or 4,
	 * and the 0–10000 range are checked.
	 */
	private boolean validGlobalThreshold(AcGlobalThreshold threshold)
	{
		if (StringUtil.isEmpty(threshold.getSeverity()))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getOperation()))
		{
			return false;
		}
		if (StringUtil.isEmpty(threshold.getThreshold()))
		{
			return false;
		}

		if (!COMPARE_KEYSET.contains(threshold.getOperation()))
		{
			return false;
		}

		if (threshold.getSeverity() != 4 && threshold.getSeverity() != 3
				&& threshold.getSeverity() != 1)
		{
			return false;
		}

		if (!(threshold.getThreshold() >= 0 && threshold.getThreshold() <= 10000))
		{
			return false;
		}

		return true;
	}

	/**
	 * Validates, marks the threshold "A", and answers 201 once the backend returns a list.
	 */
	@RequestMapping(value = "/controllerData/globalThreshold", method = RequestMethod.POST)
	public ResponseEntity<Void> addGlobalAcThreshold(
			@RequestBody AcGlobalThreshold threshold)
	{
		if (!this.validGlobalThreshold(threshold))
		{
			LOG.warn("global threhold paramter invalid");
			throw new NetasBadRequestException("global threshold invalid");
		}

		Map<AcGlobalThreshold, String> parameter = new HashMap<AcGlobalThreshold, String>(
				1);
		parameter.put(threshold, "A");

		List<AcGlobalThreshold> result = this.setGlobalThreshold(parameter);
		if (result == null)
		{
			throw new NetasBadRequestException("add global threshold failed");
		}

		return new ResponseEntity<Void>(HttpStatus.CREATED);
	}

	/**
	 * Validates, marks the threshold "U", and answers 200 once the backend returns a list.
	 */
	@RequestMapping(value = "/controllerData/globalThreshold", method = RequestMethod.PUT)
	public ResponseEntity<Void> modifyGlobalAcThreshold(
			@RequestBody AcGlobalThreshold threshold)
	{
		if (!this.validGlobalThreshold(threshold))
		{
			LOG.warn("global threhold paramter invalid");
			throw new NetasBadRequestException("global threhold paramter invalid");
		}

		Map<AcGlobalThreshold, String> parameter = new HashMap<AcGlobalThreshold, String>(
				1);
		parameter.put(threshold, "U");

		List<AcGlobalThreshold> result = this.setGlobalThreshold(parameter);
		if (result == null)
		{
			throw new NetasBadRequestException("update global threshold failed");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Ids separated by ";" are matched against all global thresholds. Unknown ids are skipped; if
	 * none match, nothing is deleted and the request fails.
	 */
	@RequestMapping(value = "/controllerData/globalThreshold/{thresholdId}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteGlobalAcThreshold(
			@PathVariable("thresholdId") String thIdStr)
	{

		List<AcGlobalThreshold> result = this.getAllGlobalThreshold();

		if (result == null)
		{
			throw new NetasBadRequestException("query global threshold failed");
		}

		Map<AcGlobalThreshold, String> parameter = new HashMap<AcGlobalThreshold, String>();
		String[] thIdList = thIdStr.split(";");
		for (String thId : thIdList)
		{
			for (AcGlobalThreshold th : result)
			{
				if (Long.parseLong(thId) == th.getId())
				{
					parameter.put(th, "D");
					break;
				}
			}

		}
		if (parameter.size() == 0)
		{
			throw new NetasBadRequestException("global threshold is empty");
		}

		result = this.setGlobalThreshold(parameter);
		if (result == null)
		{
			LOG.error("cannot delete global thresholds");
			throw new NetasBadRequestException("cannot delete global thresholds");
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Equal dates select the one-argument event with no time range; otherwise the event carries
	 * both dates. If the response holds an exception or no result, the list stays null and is
	 * still returned with 200.
	 */
	@RequestMapping(value = "/resource/{deviceId}/{sdate}/{edate}", method = RequestMethod.GET)
	public ResponseEntity<Response<DeviceResource>> queryDeviceResource(
			@PathVariable("deviceId") Long deviceId,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong)
	{
		GetDeviceResourceEvent ev;
		if (sDateLong == eDateLong)
		{
			ev = new GetDeviceResourceEvent(deviceId);
		} else
		{
			ev = new GetDeviceResourceEvent(deviceId, new Date(sDateLong),
					new Date(eDateLong));
		}
		List<DeviceResource> result = null;
		try
		{
			GetDeviceResourceEvent response = (GetDeviceResourceEvent) this
					.sendSynchronousEvent(ev);
			if (response != null && response.getException() == null
					&& response.getResult() != null)
			{
				result = (List<DeviceResource>) response.getResult();
			}
		} catch (Exception e)
		{
			LOG.warn("cannot device resource");
			throw new NetasBadRequestException("cannot device resource");
		}
		return new ResponseEntity<Response<DeviceResource>>(
				new Response<DeviceResource>(result), HttpStatus.OK);
	}

	/**
	 * Same date rule and null handling as queryDeviceResource, applied to RMON data.
	 */
	@RequestMapping(value = "/RMON/{deviceId}/{sdate}/{edate}", method = RequestMethod.GET)
	public ResponseEntity<Response<DeviceRMON>> queryDeviceRMON(
			@PathVariable("deviceId") Long deviceId,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong)
	{
		GetDeviceRMONEvent ev;
		if (sDateLong == eDateLong)
		{
			ev = new GetDeviceRMONEvent(deviceId);
		} else
		{
			ev = new GetDeviceRMONEvent(deviceId, new Date(sDateLong),
					new Date(eDateLong));
		}
		List<DeviceRMON> result = null;
		try
		{
			GetDeviceRMONEvent response = (GetDeviceRMONEvent) this
					.sendSynchronousEvent(ev);
			if (response != null && response.getException() == null
					&& response.getResult() != null)
			{
				result = (List<DeviceRMON>) response.getResult();
			}
		} catch (Exception e)
		{
			LOG.warn("cannot get device RMON");
			throw new NetasBadRequestException("cannot get device RMON");
		}
		return new ResponseEntity<Response<DeviceRMON>>(
				new Response<DeviceRMON>(result), HttpStatus.OK);
	}

	/**
	 * Serves sortable, searchable pages of configuration data for "acInfo", "resource",
	 * "clientInfo", "rfscan" and "events". The type first picks the rule set that
	 * ParameterVerifyUtil uses to check sort and search, and later picks the backend action.
	 * queryTotalCountStr holds "flag_cache", and for events also "_totalEvents"; for example
	 * "true_0_120" gives true, 0 and 120.
	 */
	@RequestMapping(value = "/config/{type}/{deviceId}/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Object>> getConfigDataByPaginationWithAction(
			@PathVariable("type") String type,
			@PathVariable("deviceId") long deviceId,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong,
			@PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy,
			@PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords)
	{
		ParameterEnum paraEnum = null;
		if (type.equals("acInfo"))
		{
			paraEnum = ParameterEnum.CONFIG_AC_INFO;
		} else if (type.equals("resource"))
		{
			paraEnum = ParameterEnum.CONFIG_AP_RESOURCE;
		} else if (type.equals("clientInfo"))
		{
			paraEnum = ParameterEnum.CONFIG_CLIENT_INFO;
		} else if (type.equals("rfscan"))
		{
			paraEnum = ParameterEnum.CONFIG_RF_SCAN;
		} else if (type.equals("events"))
		{
			paraEnum = ParameterEnum.CONFIG_DEVICE_EVENT;
		} else
		{
			throw new NetasBadRequestException("wrong type");
		}
		String verifyResult = ParameterVerifyUtil.checkParameters(paraEnum,
				orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
		{
			throw new NetasBadRequestException(verifyResult);
		}

		Response<Object> response = null;
		List<Object> list = null;

		// A severity search takes the part after the first "_" in the keywords, parses it as a
		// double and truncates it. For example "x_3.7" gives 3 and passes, while "x_7" fails. A
		// missing part or a non-number is caught and gets the same message as an out-of-range
		// value.
		if (searchColumn.equals("severity"))
		{
			String[] searchItem = searchKeywords.split("_");
			int severity = 0;
			try
			{
				severity = (int) Double.parseDouble(searchItem[1]);
				if (severity < 0 || severity > 6)
				{
					throw new NetasBadRequestException("severity value must between 0 and 6");
				}
			} catch (Exception e)
			{
				throw new NetasBadRequestException("severity value must between 0 and 6");
			}
		}
		try
		{
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();

			// A missing part in queryTotalCountStr, or a non-numeric count, throws inside the try
			// and ends as "Cannot get config information".
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			int totalEvents = 0;
			if (type.equals("events"))
			{
				totalEvents = Integer.parseInt(condition[2]);
			}

			// Underscores become dots only after verification, so ParameterVerifyUtil sees "a_b"
			// while the event and the pagination get "a.b".
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");

			ConfigPaginationActionEnum action = null;
			// The type was already restricted to these five values above, so this chain only
			// selects the matching backend action.
			if (type.equals("acInfo"))
			{
				action = ConfigPaginationActionEnum.GET_AC_INFO;
			} else if (type.equals("resource"))
			{
				action = ConfigPaginationActionEnum.GET_RESOURCE_INFO;
			} else if (type.equals("clientInfo"))
			{
				action = ConfigPaginationActionEnum.GET_CLIENT_INFO;
			} else if (type.equals("rfscan"))
			{
				action = ConfigPaginationActionEnum.GET_RF_SCAN;
			} else if (type.equals("events"))
			{
				action = ConfigPaginationActionEnum.GET_EVENTS;
			} else
			{
				throw new NetasBadRequestException("wrong type");
			}
			GetConfigInfoWithActionPaginationEvent event = new GetConfigInfoWithActionPaginationEvent(
					action, queryTotalCount, totalCountCache, sDate, eDate,
					deviceId, page, rowCount, orderColumnName, orderBy,
					searchColumn, searchKeywords, 0);
			// Only events carry the client-supplied total, which the backend uses together with
			// the cached count.
			if (type.equals("events"))
			{
				event.setTotalEvents(totalEvents);
			}

			event = (GetConfigInfoWithActionPaginationEvent) this
					.sendSynchronousEvent(event);

			list = (List<Object>) event.getResult();

			response = new Response<Object>(list);

			// An events page also reports the subtotal and total event counts from the response;
			// other types report only the total-count cache. A search column of "none" is shown as
			// an empty string.
			Pagination pagination = null;
			if (type.equals("events"))
			{
				pagination = new Pagination(
						page,
						rowCount,
						orderColumnName,
						orderBy,
						searchColumn.equals("none") ? "" : searchColumn,
						searchKeywords, event.getTotalCountCache(),
						event.getSubtotalEvents(), event.getTotalEvents());
			} else
			{
				pagination = new Pagination(page, rowCount, orderColumnName,
						orderBy, searchColumn.equals("none") ? ""
								: searchColumn, searchKeywords,
						event.getTotalCountCache());
			}

			response.setPagination(pagination);
		} catch (Exception e)
		{
			LOG.error("Cannot get config information");
			throw new NetasBadRequestException("Cannot get config information");
		}
		return new ResponseEntity<Response<Object>>(response, HttpStatus.OK);
	}

	/**
	 * Delegates with search column "none" and empty keywords, so all type checks, parsing and
	 * paging rules of the full endpoint still apply.
	 */
	@RequestMapping(value = "/config/{type}/{deviceId}/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Object>> getConfigDataByPaginationWithActionWithoutSearch(
			@PathVariable("type") String type,
			@PathVariable("deviceId") long deviceId,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong,
			@PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy)
	{
		return this.getConfigDataByPaginationWithAction(type, deviceId,
				queryTotalCountStr, sDateLong, eDateLong, page, rowCount,
				orderColumnName, orderBy, "none", "");
	}

	/**
	 * Same flow as the timed endpoint, for "apInfo", "threshold" and "specThreshold". Here the
	 * event gets null dates, and queryTotalCountStr only needs the "flag_cache" form.
	 */
	@RequestMapping(value = "/config/withoutTime/{type}/{deviceId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Object>> getConfigDataByPaginationWithActionWithoutTime(
			@PathVariable("type") String type,
			@PathVariable("deviceId") long deviceId,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy,
			@PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords)
	{
		ParameterEnum paraEnum = null;
		if (type.equals("apInfo"))
		{
			paraEnum = ParameterEnum.CONFIG_AP_INFO;
		} else if (type.equals("threshold"))
		{
			paraEnum = ParameterEnum.CONFIG_THRESHOLD;
		} else if (type.equals("specThreshold"))
		{
			paraEnum = ParameterEnum.CONFIG_SPECIFIED_THRESHOLD;
		} else
		{
			throw new NetasBadRequestException("wrong type");
		}
		String verifyResult = ParameterVerifyUtil.checkParameters(paraEnum,
				orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
		{
			throw new NetasBadRequestException(verifyResult);
		}

		Response<Object> response = null;
		List<Object> list = null;

		if (searchColumn.equals("severity"))
		{
			String[] searchItem = searchKeywords.split("_");
			int severity = 0;
			try
			{
				// Same severity rule as the timed endpoint: the part after the first "_" is
				// truncated to an int and must lie within 0–6.
				severity = (int) Double.parseDouble(searchItem[1]);
				if (severity < 0 || severity > 6)
				{
					throw new NetasBadRequestException("severity value must between 0 and 6");
				}
			} catch (Exception e)
			{
				throw new NetasBadRequestException("severity value must between 0 and 6");
			}
		}
		try
		{
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);

			// Underscores become dots after verification, as in the timed endpoint.
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");

			ConfigPaginationActionEnum action = null;
			if (type.equals("apInfo"))
			{
				action = ConfigPaginationActionEnum.GET_AP_INFO;
			} else if (type.equals("threshold"))
			{
				action = ConfigPaginationActionEnum.GET_THRESHOLD;
			} else if (type.equals("specThreshold"))
			{
				action = ConfigPaginationActionEnum.GET_SPECIFIED_THRESHOLD;
			} else
			{
				throw new NetasBadRequestException("wrong type");
			}
			GetConfigInfoWithActionPaginationEvent event = new GetConfigInfoWithActionPaginationEvent(
					action, queryTotalCount, totalCountCache, null, null,
					deviceId, page, rowCount, orderColumnName, orderBy,
					searchColumn, searchKeywords, 0);

			event = (GetConfigInfoWithActionPaginationEvent) this
					.sendSynchronousEvent(event);

			list = (List<Object>) event.getResult();

			response = new Response<Object>(list);

			// Pagination here never carries event counts; only the total-count cache returned by
			// the backend.
			Pagination pagination = new Pagination(page, rowCount,
					orderColumnName, orderBy, searchColumn.equals("none") ? ""
							: searchColumn, searchKeywords,
					event.getTotalCountCache());

			response.setPagination(pagination);
		} catch (Exception e)
		{
			LOG.error("Cannot get config information");
			throw new NetasBadRequestException("Cannot get config information");
		}
		return new ResponseEntity<Response<Object>>(response, HttpStatus.OK);
	}

	/**
	 * Delegates with search column "none" and empty keywords to the endpoint without time.
	 */
	@RequestMapping(value = "/config/withoutTime/{type}/{deviceId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Object>> getConfigDataByPaginationWithActionWithoutTimeAndSearch(
			@PathVariable("type") String type,
			@PathVariable("deviceId") long deviceId,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy)
	{
		return this.getConfigDataByPaginationWithActionWithoutTime(type,
				deviceId, queryTotalCountStr, page, rowCount, orderColumnName,
				orderBy, "none", "");
	}
}
