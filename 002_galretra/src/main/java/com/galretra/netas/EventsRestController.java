/*
 * REST endpoints under /netas/alert/events that list, filter, page, acknowledge, unacknowledge and
 * delete alert events, and fetch the trap details of one event. Each handler validates its path
 * input, builds a request event object, passes it to the inherited sendSynchronousEvent, casts the
 * returned object back to the same event type and reads its result. Results are wrapped in
 * Response and returned with 200, while the write operations return 204 with no body. Any failure
 * while sending or reading is logged and rethrown as a NetasBadRequestException, except in
 * listAllEvent, which throws NetasInternalServerException. The class keeps no request state, and
 * the static logger is the only field shared between calls.
 */
package com.galretra.netas;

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

import com.galretra.exception.NetasBadRequestException;
import com.galretra.exception.NetasInternalServerException;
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

@RestController("netasEventsRestController")
@RequestMapping("/netas/alert/events")
public class EventsRestController extends FunctionController
{
    /**
     * One logger shared by every handler. It records the id strings that the write operations
     * receive and the failures of each request.
     */
    private static Log LOG = LogFactory.getLog(EventsRestController.class);

    /**
     * /netas/alert/events
     * List the latest 1500 events
     */
    @RequestMapping(method = RequestMethod.GET)
    public ResponseEntity<Response<ArenaAlert>> listAllEvent()
    {
        // Stays null only if the try block throws, and then the method exits by exception, so a
        // null list is never wrapped because of a failure here.
        List<ArenaAlert> events = null;
        try
        {
            GetAllEventsEvent event = new GetAllEventsEvent();
            // Caps the listing at 1500 events. No acknowledge flag is set, unlike listAllAckEvent,
            // so whatever default the event carries applies.
            event.setNoOfEvents(1500);
            // The returned object is cast back to the request type, so a different type would
            // raise ClassCastException. The catch below turns that into a 500.
            event = (GetAllEventsEvent) sendSynchronousEvent(event);
            events = event.getEvents();
        }
        catch (Exception e)
        {
            LOG.warn("cannot load top 1500 events", e);
            // This is the only handler that maps a failure to NetasInternalServerException. All
            // the others use NetasBadRequestException.
            throw new NetasInternalServerException("cannot load top 1500 events");
        }
        return new ResponseEntity<Response<ArenaAlert>>(new Response<ArenaAlert>(events), HttpStatus.OK);
    }

    /**
     * /netas/alert/events/${id}
     * Delete the events with the given ids (separated by ';')
     * 
     * @param idStr
     */
    @RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteEvents(@PathVariable("id")
    String idStr)
    {
        LOG.info("Fetching & Deleting event with idStr " + idStr);
        // Only the keys matter here and every value is null. Because the keys are Long, duplicate
        // ids collapse, so "5;5;7" gives the keys {5, 7}.
        Map<Long, String> deleteMap = new HashMap<Long, String>();
        // Unlike ack and unack, ids are not skipped here. Any id that is not a number throws
        // NumberFormatException before the event is sent, so nothing is deleted. That exception is
        // turned into NetasBadRequestException. An empty segment such as in "1;;2" fails the
        // same way. Trailing separators are dropped by split.
        String[] idList = idStr.split(";");
        for (String id : idList)
        {
            try
            {
                // Long.parseLong accepts a leading sign, so "-3" becomes the key -3 and is not
                // rejected.
                deleteMap.put(Long.parseLong(id), null);
            }
            catch (NumberFormatException e)
            {
                // The NumberFormatException is not kept, so the response does not say which
                // segment failed.
                throw new NetasBadRequestException("cannot delete event");
            }
        }
        DeleteEventSyncEvent event = new DeleteEventSyncEvent();
        event.setIdentifierMap(deleteMap);
        try
        {
            // The returned event is ignored. Only the absence of an exception counts as success.
            sendSynchronousEvent(event);
        }
        catch (Exception e)
        {
            // Logs without the exception, so the cause of a failed delete shows only in the
            // caller's 400 response text.
            LOG.error("cannot delete event");
            throw new NetasBadRequestException("cannot delete event");
        }
        // A successful delete returns 204 with an empty body.
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    /**
     * /netas/alert/events/filter/{ack}/{sdate}/{edate}
     * filter Event list by acknowledge state and given date range (epoch millis)
     * 
     * @param ack
     * @param sDateLong
     * @param eDateLong
     */
    @RequestMapping(value = "/filter/{ack}/{sdate}/{edate}", method = RequestMethod.GET)
    public ResponseEntity<Response<ArenaAlert>> filterByDate(@PathVariable("ack")
    boolean ack, @PathVariable("sdate")
    long sDateLong, @PathVariable("edate")
    long eDateLong)
    {
        List<ArenaAlert> events = null;
        // Calendar is used only to turn epoch millis into Date objects, and the default time zone
        // does not change the instant. It is safe to reuse one Calendar because getTime returns a
        // new Date each time, so setting the end millis afterwards leaves sDate unchanged.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(sDateLong);
        Date sDate = cal.getTime();
        cal.setTimeInMillis(eDateLong);
        Date eDate = cal.getTime();
        try
        {
            // The range is passed exactly as given, with no check that the start comes before the
            // end.
            GetArenaAlertsByConditionEvent event = new GetArenaAlertsByConditionEvent(sDate, eDate);
            event.setAcknowledge(ack);
            event = (GetArenaAlertsByConditionEvent) sendSynchronousEvent(event);
            // The result is cast to List<ArenaAlert> without a type check, so a wrong element type
            // would only fail later, when the elements are used.
            events = (List<ArenaAlert>) event.getResult();
        }
        catch (Exception e)
        {
            LOG.warn("cannot load events from " + sDate + " to " + eDate);
            // The dates appear in the message in Date.toString form, not as the millis the caller
            // sent.
            throw new NetasBadRequestException("cannot load events from " + sDate + " to " + eDate);
        }
        return new ResponseEntity<Response<ArenaAlert>>(new Response<ArenaAlert>(events), HttpStatus.OK);
    }

    /**
     * /netas/alert/events/filter/{ack}/{sdate}/{edate}/{severity}
     * filterEvent by ack, date, severity
     * 
     * @param ack
     * @param sDateLong
     * @param eDateLong
     * @param severity
     */
    @RequestMapping(value = "/filter/{ack}/{sdate}/{edate}/{severity}", method = RequestMethod.GET)
    public ResponseEntity<Response<ArenaAlert>> filterByAll(@PathVariable("ack")
    boolean ack, @PathVariable("sdate")
    long sDateLong, @PathVariable("edate")
    long eDateLong, @PathVariable("severity")
    int severity)
    {
        // Same flow as filterByDate, plus a severity filter.
        List<ArenaAlert> events = null;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(sDateLong);
        Date sDate = cal.getTime();
        cal.setTimeInMillis(eDateLong);
        Date eDate = cal.getTime();

        try
        {
            GetArenaAlertsByConditionEvent event = new GetArenaAlertsByConditionEvent(sDate, eDate);
            // The severity is passed on without the 0..6 range check that filterDeviceByAll
            // applies.
            event.setSeverity(severity);
            event.setAcknowledge(ack);
            event = (GetArenaAlertsByConditionEvent) sendSynchronousEvent(event);
            events = (List<ArenaAlert>) event.getResult();
        }
        catch (Exception e)
        {
            LOG.warn("cannot load events from " + sDate + " to " + eDate + " and severity " + severity);
            throw new NetasBadRequestException("cannot load events from " + sDate + " to " + eDate + " and severity "
                    + severity);
        }
        return new ResponseEntity<Response<ArenaAlert>>(new Response<ArenaAlert>(events), HttpStatus.OK);
    }

    /**
     * /netas/alert/events/details/{eventId}
     * get Event detail information which is TrapVarbinding
     * 
     * @param eventId
     */
    @RequestMapping(value = "/details/{eventId}", method = RequestMethod.GET)
    public ResponseEntity<Response<TrapVarbinding>> getEventDetails(@PathVariable("eventId")
    long eventId)
    {
        // Stays null only when the call fails, and in that case the method throws instead of
        // returning.
        List<TrapVarbinding> result = null;
        try
        {
            // The event is built from the numeric id alone. A path segment that is not a long is
            // rejected by Spring before this method runs.
            GetTrapVarbindingByEvent event = new GetTrapVarbindingByEvent(eventId);
            event = (GetTrapVarbindingByEvent) sendSynchronousEvent(event);
            result = event.getTrap();
        }
        catch (Exception e)
        {
            LOG.warn("cannot load events details by eventId " + eventId);
            throw new NetasBadRequestException("cannot load events details by eventId " + eventId);
        }
        return new ResponseEntity<Response<TrapVarbinding>>(new Response<TrapVarbinding>(result), HttpStatus.OK);
    }

    /**
     * /netas/alert/events/ack/${id}
     * Ack the events with the given ids (separated by ';'); invalid ids are skipped
     * 
     * @param idStr
     * @param args
     */
    @RequestMapping(value = "/ack/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Void> ackEvents(@PathVariable("id")
    String idStr, @RequestBody
    Map<String, String> args)
    {
        LOG.info("Fetching & Acking event with idStr " + idStr);
        // A List, not a Set, so duplicate ids are kept. "4;4" sends [4, 4].
        List<Long> idList = new ArrayList<Long>();
        String[] idArray = idStr.split(";");
        for (String id : idArray)
        {
            try
            {
                // Segments that do not parse are dropped silently. "4;x;9" sends [4, 9], and input
                // where every segment is invalid still sends an empty list.
                idList.add(Long.parseLong(id));
            }
            catch (NumberFormatException e)
            {
            }
        }
        // args comes from the required request body. A body without a "comment" key gives a null
        // comment, which is set on the event as is.
        String comment = args.get("comment");
        UpdateEventEvent event = new UpdateEventEvent(idList);
        event.setComment(comment);
        try
        {
            // As in deleteEvents, only an exception counts as failure and the returned event is
            // ignored.
            sendSynchronousEvent(event);
        }
        catch (Exception e)
        {
            LOG.error("cannot ack events");
            throw new NetasBadRequestException("cannot ack events");
        }
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    /**
     * /netas/alert/events/acked
     * List the latest 1500 acknowledged events
     */
    @RequestMapping(value = "/acked", method = RequestMethod.GET)
    public ResponseEntity<Response<ArenaAlert>> listAllAckEvent()
    {
        // Same request as listAllEvent, but with the acknowledge flag set to true, and a failure
        // maps to 400 instead of 500.
        List<ArenaAlert> events = null;
        try
        {
            GetAllEventsEvent event = new GetAllEventsEvent();
            event.setNoOfEvents(1500);
            event.setAcknowledge(true);
            event = (GetAllEventsEvent) sendSynchronousEvent(event);
            events = event.getEvents();
        }
        catch (Exception e)
        {
            LOG.warn("cannot load top 1500 acknowledge events", e);
            throw new NetasBadRequestException("cannot load top 1500 acknowledge events");
        }
        return new ResponseEntity<Response<ArenaAlert>>(new Response<ArenaAlert>(events), HttpStatus.OK);
    }

    /**
     * /netas/alert/events/unack/${id}
     * Unack the events with the given ids (separated by ';'); invalid ids are skipped
     * 
     * @param idStr
     */
    @RequestMapping(value = "/unack/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Void> unackEvents(@PathVariable("id")
    String idStr)
    {
        LOG.info("Fetching & Unacking event with idStr " + idStr);
        // Parses the ids the same way as ackEvents: invalid segments are skipped and duplicates
        // are kept. No comment is read because this endpoint takes no body.
        List<Long> idList = new ArrayList<Long>();
        String[] idArray = idStr.split(";");
        for (String id : idArray)
        {
            try
            {
                idList.add(Long.parseLong(id));
            }
            catch (NumberFormatException e)
            {
            }
        }
        // An empty list is still sent when no segment parses.
        UnacknowledgeEventEvent event = new UnacknowledgeEventEvent(idList);
        try
        {
            sendSynchronousEvent(event);
        }
        catch (Exception e)
        {
            LOG.error("cannot unack events");
            throw new NetasBadRequestException("cannot unack events");
        }
        // Success gives 204 with no body.
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    /**
     * /netas/alert/events/device/${ipAddress}
     * Get Device event with given IP address
     * 
     * @param ipAddress
     */
    @RequestMapping(value = "/device/{ipAddress:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<ArenaAlert>> getDeviceAlert(@PathVariable("ipAddress")
    String ipAddress)
    {
        // The IP check runs before any event is built, so a malformed address fails fast with "IP
        // invalid". The ".+" pattern in the mapping keeps the dotted address whole instead of
        // letting Spring treat the text after the last dot as a suffix.
        if (!IPUtil.isValidIP(ipAddress))
        {
            throw new NetasBadRequestException("IP invalid");
        }

        List<ArenaAlert> events = null;
        GetDeviceArenaAlertsByConditionEvent event;
        try
        {
            // This constructor takes only the address, so no date range is applied.
            event = new GetDeviceArenaAlertsByConditionEvent(ipAddress);
            event = (GetDeviceArenaAlertsByConditionEvent) sendSynchronousEvent(event);
            events = (List<ArenaAlert>) event.getResult();
        }
        catch (Exception e)
        {
            LOG.warn("cannot load events by device " + ipAddress);
            throw new NetasBadRequestException("cannot load events by device " + ipAddress);
        }
        return new ResponseEntity<Response<ArenaAlert>>(new Response<ArenaAlert>(events), HttpStatus.OK);
    }

    /**
     * /netas/alert/events/device/${ipAddress}/${sdate}/${edate}
     * Get Device event with given IP address and date range (epoch millis)
     * 
     * @param ipAddress
     * @param sDateLong
     * @param eDateLong
     */
    @RequestMapping(value = "/device/{ipAddress:.+}/{sdate}/{edate}", method = RequestMethod.GET)
    public ResponseEntity<Response<ArenaAlert>> filterDeviceByDate(@PathVariable("ipAddress")
    String ipAddress, @PathVariable("sdate")
    long sDateLong, @PathVariable("edate")
    long eDateLong)
    {
        List<ArenaAlert> events = null;

        // Validates the IP before converting the dates. On this path the dates are not checked
        // against each other.
        if (!IPUtil.isValidIP(ipAddress))
        {
            throw new NetasBadRequestException("IP invalid");
        }

        // Converts the dates the same way as filterByDate, with one Calendar whose getTime results
        // are independent copies.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(sDateLong);
        Date sDate = cal.getTime();
        cal.setTimeInMillis(eDateLong);
        Date eDate = cal.getTime();
        GetDeviceArenaAlertsByConditionEvent event;
        try
        {
            // This overload adds a start and end date to the device filter.
            event = new GetDeviceArenaAlertsByConditionEvent(ipAddress, sDate, eDate);
            event = (GetDeviceArenaAlertsByConditionEvent) sendSynchronousEvent(event);
            events = (List<ArenaAlert>) event.getResult();
        }
        catch (Exception e)
        {
            LOG.warn("cannot load device events by IP: " + ipAddress + "from " + sDate + " to " + eDate);
            throw new NetasBadRequestException("cannot load device events by IP: " + ipAddress + "from " + sDate
                    + " to " + eDate);
        }
        return new ResponseEntity<Response<ArenaAlert>>(new Response<ArenaAlert>(events), HttpStatus.OK);
    }

    /**
     * /netas/alert/events/device/${ipAddress}/${sdate}/${edate}/${severity}
     * Get device event with given IP address, date range and severity (0 to 6)
     * 
     * @param ipAddress
     * @param sDateLong
     * @param eDateLong
     * @param severity
     */
    @RequestMapping(value = "/device/{ipAddress:.+}/{sdate}/{edate}/{severity}", method = RequestMethod.GET)
    public ResponseEntity<Response<ArenaAlert>> filterDeviceByAll(@PathVariable("ipAddress")
    String ipAddress, @PathVariable("sdate")
    long sDateLong, @PathVariable("edate")
    long eDateLong, @PathVariable("severity")
    int severity)
    {
        List<ArenaAlert> events = null;
        // Validation order: the IP first, then the severity, then the dates. A bad IP is reported
        // even when the severity is also wrong.
        if (!IPUtil.isValidIP(ipAddress))
        {
            throw new NetasBadRequestException("IP invalid");
        }
        // Only severities 0 through 6 are accepted. For example, 7 or -1 gives "wrong severity"
        // before any event is sent.
        if ((severity < 0) || (severity > 6))
        {
            throw new NetasBadRequestException("wrong severity");
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(sDateLong);
        Date sDate = cal.getTime();
        cal.setTimeInMillis(eDateLong);
        Date eDate = cal.getTime();
        GetDeviceArenaAlertsByConditionEvent event;
        try
        {
            event = new GetDeviceArenaAlertsByConditionEvent(ipAddress, sDate, eDate);
            // The severity is set after construction. The constructor only carries the address and
            // the date range.
            event.setSeverity(severity);
            event = (GetDeviceArenaAlertsByConditionEvent) sendSynchronousEvent(event);
            events = (List<ArenaAlert>) event.getResult();
        }
        catch (Exception e)
        {
            LOG.warn("cannot load events by device:" + ipAddress + " from " + sDate + " to " + eDate
                    + " and severity " + severity);
            throw new NetasBadRequestException("cannot load events by device:" + ipAddress + " from " + sDate + " to "
                    + eDate + " and severity " + severity);
        }
        return new ResponseEntity<Response<ArenaAlert>>(new Response<ArenaAlert>(events), HttpStatus.OK);
    }

    /**
     * Pagination
     * 
     * @param queryTotalCountStr queryTotalCount_totalCountCache_totalEvents
     * @param type ack or unack
     * @param sDateLong
     * @param eDateLong
     * @param page
     * @param rowCount
     * @param orderColumnName
     * @param orderBy
     * @param searchColumn
     * @param searchKeywords
     * @return Response<ArenaAlert>
     */
    @RequestMapping(value = "/{queryTotalCountStr}/{type}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<ArenaAlert>> getEventsByPagination(@PathVariable("queryTotalCountStr")
    String queryTotalCountStr, @PathVariable("type")
    String type, @PathVariable("sdate")
    long sDateLong, @PathVariable("edate")
    long eDateLong, @PathVariable("page")
    int page, @PathVariable("rowCount")
    int rowCount, @PathVariable("orderColumnName")
    String orderColumnName, @PathVariable("orderBy")
    String orderBy, @PathVariable("searchColumn")
    String searchColumn, @PathVariable("searchKeywords")
    String searchKeywords)
    {
        // type must be exactly "ack" or "unack". The check is case-sensitive, so "ACK" is
        // rejected.
        if ((!type.equals("ack")) && (!type.equals("unack")))
        {
            throw new NetasBadRequestException("wrong event type, the value must be ack or unack");
        }

        // checkParameters returns null when the order and search parameters pass. Otherwise it
        // returns the message used as the 400 text.
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.EVENT, orderBy, orderColumnName,
                searchColumn, searchKeywords);
        if (verifyResult != null)
        {
            throw new NetasBadRequestException(verifyResult);
        }

        Response<ArenaAlert> response = null;
        // A severity search expects keywords in the form prefix_value, and the second part must
        // parse to 0..6. For example, "x_3.7" is truncated to 3 and passes, "x_7" fails, and "x"
        // alone raises ArrayIndexOutOfBounds. All three failures give the same message.
        if (searchColumn.equals("severity"))
        {
            String[] searchItem = searchKeywords.split("_");
            int severity = 0;
            try
            {
                severity = (int) Double.parseDouble(searchItem[1]);
                if ((severity < 0) || (severity > 6))
                {
                    // This exception is thrown inside the try, so the catch below catches it and
                    // rethrows it with the same message.
                    throw new NetasBadRequestException("severity value must between 0 and 6");
                }
            }
            catch (Exception e)
            {
                throw new NetasBadRequestException("severity value must between 0 and 6");
            }
        }

        // Everything from here down runs in one try. A malformed date, count string or send
        // failure therefore becomes the same generic "Cannot get ... information" 400.
        List<ArenaAlert> alertList = null;
        try
        {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            // queryTotalCountStr must have at least three "_"-separated parts. For example,
            // "true_120_500" gives queryTotalCount true, totalCountCache 120 and totalEvents 500.
            // Boolean.parseBoolean returns false for anything other than "true" (any case), and a
            // missing or non-numeric part throws and becomes a 400.
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            int totalEvents = Integer.parseInt(condition[2]);

            // Underscores in the column names are turned into dots, so "a_b" becomes "a.b". "none"
            // has no underscore and stays "none".
            orderColumnName = orderColumnName.replace("_", ".");
            searchColumn = searchColumn.replace("_", ".");
            // Page, row count, order direction and keywords are passed unchanged. Only the column
            // names were rewritten above.
            GetEventsPaginationEvent event = new GetEventsPaginationEvent(queryTotalCount, totalCountCache, type,
                    sDate, eDate, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
            // The total is set separately because the constructor takes only the cache count, not
            // totalEvents.
            event.setTotalEvents(totalEvents);
            event = (GetEventsPaginationEvent) sendSynchronousEvent(event);
            alertList = (List<ArenaAlert>) event.getResult();
            response = new Response<ArenaAlert>(alertList);

            // The pagination block reports the sort and search settings back with the rewritten
            // dotted column names. A search column of "none" is reported as an empty string.
            // totalCountCache and totalEvents come from the returned event, so they are the same
            // quantities the path string carries in.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
                    searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache(),
                    event.getSubTotalEvents(), event.getTotalEvents());
            response.setPagination(pagination);
        }
        catch (Exception e)
        {
            // The message only tells the two list types apart: "alert" for unack and "acknowledged
            // alert" for ack.
            String submsg = "";
            if (type.equals("unack"))
            {
                submsg = "alert";
            }
            else
            {
                submsg = "acknowledged alert";
            }
            // The exception is not logged, so a failed parse and a failed send look the same in
            // the log.
            LOG.error("Cannot get " + submsg + " information");
            throw new NetasBadRequestException("Cannot get " + submsg + " information");
        }

        return new ResponseEntity<Response<ArenaAlert>>(response, HttpStatus.OK);
    }

    /**
     * Pagination without search
     * 
     * @param queryTotalCountStr queryTotalCount_totalCountCache_totalEvents
     * @param type ack or unack
     * @param sDateLong
     * @param eDateLong
     * @param page
     * @param rowCount
     * @param orderColumnName
     * @param orderBy
     * @return Response<ArenaAlert>
     */
    @RequestMapping(value = "/{queryTotalCountStr}/{type}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
    public ResponseEntity<Response<ArenaAlert>> getEventsByPaginationWithoutSearch(
            @PathVariable("queryTotalCountStr")
            String queryTotalCountStr, @PathVariable("type")
            String type, @PathVariable("sdate")
            long sDateLong, @PathVariable("edate")
            long eDateLong, @PathVariable("page")
            int page, @PathVariable("rowCount")
            int rowCount, @PathVariable("orderColumnName")
            String orderColumnName, @PathVariable("orderBy")
            String orderBy)
    {
        // Delegates with searchColumn "none" and empty keywords, so the request goes through the
        // same type check and checkParameters call. The severity branch is skipped because the
        // column is not "severity".
        return getEventsByPagination(queryTotalCountStr, type, sDateLong, eDateLong, page, rowCount, orderColumnName,
                orderBy, "none", "");
    }
}
