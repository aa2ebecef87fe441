/*
 * Serves REST endpoints under /data/alert/events that list, filter, page, acknowledge,
 * unacknowledge and delete alert events. Each handler checks or converts its path input, builds a
 * request event, passes it to the inherited sendSynchronousEvent, casts the reply back to the
 * request type and wraps its result in a ResponseEntity. No state is shared between calls apart
 * from the static logger. Failures become BadRequestException, InternalServerException or
 * NetasBadRequestException, which ExceptionAdvice turns into 400 or 500 replies. The pagination
 * endpoints use the Netas type, so their error body has the Response shape rather than
 * ErrorResponse.
 */
package com.galretra;

import ae.galdetor.arena.common.event.eventViewer.DeleteEventSyncEvent;
import ae.galdetor.arena.common.event.eventViewer.GetAllEventsEvent;
import ae.galdetor.arena.common.event.eventViewer.GetTrapVarbindingByEvent;
import ae.galdetor.arena.common.event.eventViewer.UnacknowledgeEventEvent;
import ae.galdetor.arena.common.event.eventViewer.UpdateEventEvent;
import ae.galdetor.arena.common.event.nbi.GetArenaAlertsByConditionEvent;
import ae.galdetor.arena.common.event.nbi.GetDeviceArenaAlertsByConditionEvent;
import ae.galdetor.arena.common.event.pagination.GetEventsPaginationEvent;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;
import ae.galdetor.arena.db.model.alerts.TrapVarbinding;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/alert/events")
public class EventsRestController extends FunctionController {
	private static Log LOG = LogFactory.getLog(EventsRestController.class);

	/**
	 * Asks for 1500 events with no acknowledge flag set. Unlike the other handlers, a failure here
	 * is an InternalServerException and so reaches the client as a 500.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<List<ArenaAlert>> listAllEvent() {
		List<ArenaAlert> events = null;
		try {
			GetAllEventsEvent event = new GetAllEventsEvent();
			event.setNoOfEvents(1500);
			event = (GetAllEventsEvent) sendSynchronousEvent(event);
			events = event.getEvents();
		} catch (Exception e) {
			LOG.warn("cannot load top 1500 events", e);
			throw new InternalServerException("cannot load top 1500 events");
		}
		return new ResponseEntity<>(events, HttpStatus.OK);
	}

	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteEvents(@PathVariable("id") String idStr) {
		LOG.info("Fetching & Deleting event with idStr " + idStr);
		Map<Long, String> deleteMap = new HashMap<>();
		// The ids are ';'-separated. They are map keys, so "12;12" deletes one entry. A
		// non-numeric id is a BadRequestException before anything is sent, whereas ack and unack
		// skip such ids.
		String[] idList = idStr.split(";");
		for (String id : idList) {
			try {
				deleteMap.put(Long.parseLong(id), null);
			} catch (NumberFormatException e) {
				throw new BadRequestException("cannot delete event");
			}
		}
		// Every map value is null; only the keys carry the ids to delete.
		DeleteEventSyncEvent event = new DeleteEventSyncEvent();
		event.setIdentifierMap(deleteMap);
		try {
			sendSynchronousEvent(event);
		} catch (Exception e) {
			LOG.error("cannot delete event");
			throw new BadRequestException("cannot delete event");
		}
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * sdate and edate are epoch milliseconds, so 0 means 1 January 1970 UTC. Both are passed on in
	 * the order given, without being compared.
	 */
	@RequestMapping(value = "/filter/{ack}/{sdate}/{edate}", method = RequestMethod.GET)
	public ResponseEntity<List<ArenaAlert>> filterByDate(@PathVariable("ack") boolean ack,
			@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong) {
		List<ArenaAlert> events = null;
		// The one Calendar is reused safely: getTime returns a new Date, so sDate keeps its value
		// after the second setTimeInMillis.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();

		try {
			GetArenaAlertsByConditionEvent event = new GetArenaAlertsByConditionEvent(sDate, eDate);
			event.setAcknowledge(ack);
			event = (GetArenaAlertsByConditionEvent) sendSynchronousEvent(event);
			// getResult is cast to List<ArenaAlert> without a type check.
			events = (List<ArenaAlert>) event.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load events from " + sDate + " to " + eDate);
			throw new BadRequestException("cannot load events from " + sDate + " to " + eDate);
		}
		return new ResponseEntity<>(events, HttpStatus.OK);
	}

	/**
	 * Same as filterByDate, with a severity added to the condition. A severity segment that is not
	 * an int is rejected by Spring's conversion before this method runs.
	 */
	@RequestMapping(value = "/filter/{ack}/{sdate}/{edate}/{severity}", method = RequestMethod.GET)
	public ResponseEntity<List<ArenaAlert>> filterByAll(@PathVariable("ack") boolean ack,
			@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
			@PathVariable("severity") int severity) {
		List<ArenaAlert> events = null;
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();
		try {
			GetArenaAlertsByConditionEvent event = new GetArenaAlertsByConditionEvent(sDate, eDate);
			event.setSeverity(severity);
			event.setAcknowledge(ack);
			event = (GetArenaAlertsByConditionEvent) sendSynchronousEvent(event);
			events = (List<ArenaAlert>) event.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load events from " + sDate + " to " + eDate + " and severity " + severity);
			throw new BadRequestException(
					"cannot load events from " + sDate + " to " + eDate + " and severity " + severity);
		}

		return new ResponseEntity<>(events, HttpStatus.OK);
	}

	@RequestMapping(value = "/details/{eventId}", method = RequestMethod.GET)
	public ResponseEntity<List<TrapVarbinding>> getEventDetails(@PathVariable("eventId") long eventId) {
		List<TrapVarbinding> result = null;
		try {
			GetTrapVarbindingByEvent event = new GetTrapVarbindingByEvent(eventId);
			event = (GetTrapVarbindingByEvent) sendSynchronousEvent(event);
			result = event.getTrap();
		} catch (Exception e) {
			LOG.warn("cannot load events details by eventId " + eventId);
			throw new BadRequestException("cannot load events details by eventId " + eventId);
		}
		return new ResponseEntity<List<TrapVarbinding>>(result, HttpStatus.OK);
	}

	@RequestMapping(value = "/ack/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> ackEvents(@PathVariable("id") String idStr, @RequestBody Map<String, String> args) {
		LOG.info("Fetching & Acking event with idStr " + idStr);
		List<Long> idList = new ArrayList<Long>();
		String[] idArray = idStr.split(";");
		for (String id : idArray) {
			try {
				idList.add(Long.parseLong(id));
			} catch (NumberFormatException e) {
				// ids that are not numbers are skipped
			}
		}

		// A body without a "comment" key passes null as the comment.
		String comment = args.get("comment");
		UpdateEventEvent event = new UpdateEventEvent(idList);
		event.setComment(comment);
		try {
			sendSynchronousEvent(event);
		} catch (Exception e) {
			LOG.error("cannot ack events");
			throw new BadRequestException("cannot ack events");
		}
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	@RequestMapping(value = "/acked", method = RequestMethod.GET)
	public ResponseEntity<List<ArenaAlert>> listAllAckEvent() {
		List<ArenaAlert> events = null;
		try {
			GetAllEventsEvent event = new GetAllEventsEvent();
			event.setNoOfEvents(1500);
			event.setAcknowledge(true);
			event = (GetAllEventsEvent) sendSynchronousEvent(event);
			events = event.getEvents();
		} catch (Exception e) {
			LOG.warn("cannot load top 1500 acknowledge events", e);
			throw new BadRequestException("cannot load top 1500 acknowledge events");
		}
		return new ResponseEntity<>(events, HttpStatus.OK);
	}

	@RequestMapping(value = "/unack/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> unackEvents(@PathVariable("id") String idStr) {
		LOG.info("Fetching & Unacking event with idStr " + idStr);
		List<Long> idList = new ArrayList<Long>();
		String[] idArray = idStr.split(";");
		for (String id : idArray) {
			try {
				idList.add(Long.parseLong(id));
			} catch (NumberFormatException e) {
				// ids that are not numbers are skipped
			}
		}

		UnacknowledgeEventEvent event = new UnacknowledgeEventEvent(idList);
		try {
			sendSynchronousEvent(event);
		} catch (Exception e) {
			LOG.error("cannot unack events");
			throw new BadRequestException("cannot unack events");
		}
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * The ":.+" pattern keeps the whole dotted address in the variable; without it Spring would
	 * cut off the part after the last dot as a file extension.
	 */
	@RequestMapping(value = "/device/{ipAddress:.+}", method = RequestMethod.GET)
	public ResponseEntity<List<ArenaAlert>> getDeviceAlert(@PathVariable("ipAddress") String ipAddress) {
		// The IP is checked before any event is built, so an invalid address fails fast with "IP
		// invalid".
		if (!IPUtil.isValidIP(ipAddress)) {
			throw new BadRequestException("IP invalid");
		}
		List<ArenaAlert> events = null;
		try {
			GetDeviceArenaAlertsByConditionEvent event = new GetDeviceArenaAlertsByConditionEvent(ipAddress);
			event = (GetDeviceArenaAlertsByConditionEvent) sendSynchronousEvent(event);
			events = (List<ArenaAlert>) event.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load events by device " + ipAddress);
			throw new BadRequestException("cannot load events by device " + ipAddress);
		}

		return new ResponseEntity<>(events, HttpStatus.OK);
	}

	@RequestMapping(value = "/device/{ipAddress:.+}/{sdate}/{edate}", method = RequestMethod.GET)
	public ResponseEntity<List<ArenaAlert>> filterDeviceByDate(@PathVariable("ipAddress") String ipAddress,
			@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong) {
		List<ArenaAlert> events = null;
		if (!IPUtil.isValidIP(ipAddress)) {
			throw new BadRequestException("IP invalid");
		}
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();

		try {
			GetDeviceArenaAlertsByConditionEvent event = new GetDeviceArenaAlertsByConditionEvent(ipAddress, sDate,
					eDate);
			event = (GetDeviceArenaAlertsByConditionEvent) sendSynchronousEvent(event);
			events = (List<ArenaAlert>) event.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load device events by IP: " + ipAddress + "from " + sDate + " to " + eDate);
			throw new BadRequestException("cannot load device events by IP: " + ipAddress + "from " + sDate + " to "
					+ eDate);
		}
		return new ResponseEntity<>(events, HttpStatus.OK);
	}

	@RequestMapping(value = "/device/{ipAddress:.+}/{sdate}/{edate}/{severity}", method = RequestMethod.GET)
	public ResponseEntity<List<ArenaAlert>> filterDeviceByAll(@PathVariable("ipAddress") String ipAddress,
			@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
			@PathVariable("severity") int severity) {
		List<ArenaAlert> events = null;
		if (!IPUtil.isValidIP(ipAddress)) {
			throw new BadRequestException("IP invalid");
		}
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();

		try {
			GetDeviceArenaAlertsByConditionEvent event = new GetDeviceArenaAlertsByConditionEvent(ipAddress, sDate,
					eDate);
			event.setSeverity(severity);
			event = (GetDeviceArenaAlertsByConditionEvent) sendSynchronousEvent(event);
			events = (List<ArenaAlert>) event.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load events by device:" + ipAddress + " from " + sDate + " to " + eDate
					+ " and severity " + severity);
			throw new BadRequestException("cannot load events by device:" + ipAddress + " from " + sDate + " to "
					+ eDate + " and severity " + severity);
		}
		return new ResponseEntity<>(events, HttpStatus.OK);
	}

	/**
	 * Returns one page of ack or unack alerts wrapped in a Response that carries Pagination
	 * metadata. Input is checked first (type, then ParameterVerifyUtil, then severity keywords),
	 * and every later failure, including a malformed queryTotalCountStr, becomes one generic
	 * NetasBadRequestException.
	 */
	@RequestMapping(value = "/{queryTotalCountStr}/{type}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<ArenaAlert>> getEventsByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("type") String type,
			@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy,
			@PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {
		// type is case-sensitive, so "ACK" is rejected.
		if (!type.equals("ack") && !type.equals("unack")) {
			throw new NetasBadRequestException("wrong event type, the value must be ack or unack");
		}
		// The check sees the column names before their underscores are turned into dots below.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.EVENT, orderBy, orderColumnName,
				searchColumn, searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}
		
		Response<ArenaAlert> response = null;
		if (searchColumn.equals("severity")) {
			// the keyword is expected as "<prefix>_<severity>"
			String[] searchItem = searchKeywords.split("_");
			int severity = 0;
			try {
				// For "x_3.7" this parses 3.7 and truncates it to 3. A keyword without "_" throws
				// ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException;
				// the catch turns both into the same 400 message as the range check.
				severity = (int)Double.parseDouble(searchItem[1]);
				if (severity < 0 || severity > 6) {
					throw new NetasBadRequestException("severity value must between 0 and 6");
				}
			} catch (Exception e) {
				throw new NetasBadRequestException("severity value must between 0 and 6");
			}
		}
		List<ArenaAlert> alertList = null;	
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// The value is expected as "<bool>_<int>_<int>", e.g. "true_0_120".
			// Boolean.parseBoolean gives false for anything other than "true" in any case, and a
			// missing part fails with the generic error below.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			int totalEvents = Integer.parseInt(condition[2]);
			// Underscores stand for dots in the URL, so "device_ip" becomes "device.ip". The
			// converted names are also the ones echoed back in Pagination.
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			GetEventsPaginationEvent event = new GetEventsPaginationEvent(queryTotalCount, totalCountCache, type, sDate, eDate, page,
					rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
			event.setTotalEvents(totalEvents);
			event = (GetEventsPaginationEvent) sendSynchronousEvent(event);
			alertList = (List<ArenaAlert>) event.getResult();
			response = new Response<ArenaAlert>(alertList);
			// The "none" marker from getEventsByPaginationWithoutSearch is reported as an empty
			// search column. The counts come from the reply event, not from the request.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, (searchColumn.equals("none") ? "" : searchColumn), searchKeywords,
					event.getTotalCountCache(), event.getSubTotalEvents(), event.getTotalEvents());
			response.setPagination(pagination);			
		} catch (Exception e) {
			// Only the wording depends on type: unack gives "alert" and ack gives "acknowledged
			// alert".
			String submsg = "";
			if (type.equals("unack")) {
				submsg = "alert";
			} else {
				submsg = "acknowledged alert";
			}
			LOG.error("Cannot get " + submsg + " information");
			throw new NetasBadRequestException("Cannot get " + submsg + " information");
		}
		return new ResponseEntity<>(response, HttpStatus.OK);
	}

	@RequestMapping(value = "/{queryTotalCountStr}/{type}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<ArenaAlert>> getEventsByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("type") String type,
			@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy) {
		return getEventsByPagination(queryTotalCountStr, type, sDateLong, eDateLong, page, rowCount, orderColumnName, orderBy, "none","");
	}

}
