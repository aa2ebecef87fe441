/*
 * Exposes GET endpoints that return counts and pages of wireless AC, access point, AP radio and
 * client records. Each endpoint turns URL path segments into an event object, hands it to the
 * inherited sendSynchronousEvent, and reads the data from the event that comes back. Two families
 * share the path prefix. The count and per-type page handlers build a
 * GetWirelessInformationByPageEvent that differs only in its action value. The acInfo, apInfo and
 * clientInfo handlers first validate their sort and search parameters through ParameterVerifyUtil,
 * then send a type-specific pagination event and echo its total count in a Pagination block. Every
 * route comes in a pair, one ending in a search value and one without it, and any exception raised
 * while building, sending or unpacking an event is rethrown as NetasBadRequestException with a
 * fixed message.
 */
package com.galretra.netas;

import ae.galdetor.arena.networkManager.common.WirelessInformationActionEnum;
import ae.galdetor.arena.networkManager.common.event.discovery.GetWirelessInformationByPageEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetWirelessAcInformationPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetWirelessApResourcePaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetWirelessClientInformationPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.Ac;
import ae.galdetor.arena.networkManager.db.model.ApClient;
import ae.galdetor.arena.networkManager.db.model.ApPerformance;
import ae.galdetor.arena.networkManager.db.model.ApRadio;
import ae.galdetor.arena.networkManager.db.model.ApResource;

import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Registered under an explicit bean name, so every mapping below is relative to the
 * /netas/asset/wirelessInformation prefix. sendSynchronousEvent is inherited from
 * FunctionController.
 */
@RestController("netasWirelessInformationRestController")
@RequestMapping("/netas/asset/wirelessInformation")
public class WirelessInformationRestController extends FunctionController
{
    /**
     * Shared by all handlers to record the fixed failure messages. The caught exception is not
     * passed to it, so the logs show only which data type failed.
     */
    private static Log LOG = LogFactory.getLog(WirelessInformationRestController.class);

    /**
     * Counts the rows of one wireless data type that match a date range, a group, a device status
     * and a search term. The :.+ pattern on the last segment makes it capture all of the remaining
     * text, dots included, so a search value such as a.b.c arrives whole.
     */
    @RequestMapping(value = "/count/{type}/{sdate}/{edate}/{groupIdStr}/{deviceStatus}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Long>> getControllerMonitorDataSizeWithSearchContent(@PathVariable("type") String type, @PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                                        @PathVariable("groupIdStr") String groupIdStr, @PathVariable("deviceStatus") String deviceStatus,
                                                                                        @PathVariable("searchColumn") String searchColumn, @PathVariable("searchContent") String searchContent)
    {
        // Maps the type segment to a count action: "ac", "ap", "apRadio" and "client" each select
        // one constant, matched case-sensitively. Any other value leaves action null, and the
        // event is still built and sent with that null action.
        WirelessInformationActionEnum action = null;
        if (type.equals("ac")) {
            action = WirelessInformationActionEnum.GET_AC_INFO_COUNT;
        }
        else if (type.equals("ap")) {
            action = WirelessInformationActionEnum.GET_AP_INFO_COUNT;
        }
        else if (type.equals("apRadio")) {
            action = WirelessInformationActionEnum.GET_AP_RADIO_COUNT;
        }
        else if (type.equals("client")) {
            action = WirelessInformationActionEnum.GET_CLIENT_INFO_COUNT;
        }

        // Stays null until the handler's reply is unpacked. On any failure the method throws
        // instead of returning it.
        Long result = null;
        try {
            // The path carries both dates as epoch milliseconds. Reusing one Calendar for both
            // works because getTime builds a new Date on each call, so resetting the time for
            // eDate does not change sDate.
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            // Built with setters instead of the full constructor the page handlers use. Page size,
            // page number, sort column and sort method are never set, so they keep whatever the
            // no-argument constructor gives them.
            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent();
            event.setAction(action);
            event.setStartDate(sDate);
            event.setEndDate(eDate);
            event.setGroupIdStr(groupIdStr);
            event.setDeviceStatus(deviceStatus);
            event.setSearchColumn(searchColumn);
            event.setSearchContent(searchContent);

            // The reply is read from the event that sendSynchronousEvent returns. That is why the
            // local reference is replaced before the result is taken.
            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            // The cast assumes the handler placed a Long in wirelessData. Any other type raises
            // ClassCastException, and the catch below turns that into a bad request.
            result = (Long) event.getWirelessData();
        }
        catch (Exception e) {
            // Every failure in the try block ends here with the same message: a failed send, an
            // unexpected result type, or anything else thrown. NetasBadRequestException is thrown
            // in place of the original exception.
            LOG.error("Cannot get count information");
            throw new NetasBadRequestException("Cannot get count information");
        }
        // Wraps the count in the shared Response envelope with status 200. The count is null if
        // the handler left wirelessData unset.
        return new ResponseEntity<Response<Long>>(new Response<Long>(result), HttpStatus.OK);
    }

    /**
     * Same count as the route above, for requests that stop after searchColumn. The only
     * difference is that setSearchContent is never called, so the event keeps its constructor
     * default for that field.
     */
    @RequestMapping(value = "/count/{type}/{sdate}/{edate}/{groupIdStr}/{deviceStatus}/{searchColumn}", method = RequestMethod.GET)
    public ResponseEntity<Response<Long>> getControllerMonitorDataSizeWithoutSearchContent(@PathVariable("type") String type, @PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                                        @PathVariable("groupIdStr") String groupIdStr, @PathVariable("deviceStatus") String deviceStatus,
                                                                                        @PathVariable("searchColumn") String searchColumn)
    {
        // This type-to-action mapping is a copy of the one in the route above. Both must be
        // changed together when a type is added.
        WirelessInformationActionEnum action = null;
        if (type.equals("ac")) {
            action = WirelessInformationActionEnum.GET_AC_INFO_COUNT;
        }
        else if (type.equals("ap")) {
            action = WirelessInformationActionEnum.GET_AP_INFO_COUNT;
        }
        else if (type.equals("apRadio")) {
            action = WirelessInformationActionEnum.GET_AP_RADIO_COUNT;
        }
        else if (type.equals("client")) {
            action = WirelessInformationActionEnum.GET_CLIENT_INFO_COUNT;
        }

        Long result = null;
        try {
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent();
            event.setAction(action);
            event.setStartDate(sDate);
            event.setEndDate(eDate);
            event.setGroupIdStr(groupIdStr);
            event.setDeviceStatus(deviceStatus);
            event.setSearchColumn(searchColumn);

            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            result = (Long) event.getWirelessData();
        }
        catch (Exception e) {
            LOG.error("Cannot get count information");
            throw new NetasBadRequestException("Cannot get count information");
        }
        return new ResponseEntity<Response<Long>>(new Response<Long>(result), HttpStatus.OK);
    }

    /**
     * Returns one page of AC records filtered by date range, group, device status and search term.
     * The sort column and method strings are forwarded unchanged, with no validation here.
     */
    @RequestMapping(value = "/ac/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Ac>> getAcInformationByPageWithSearchContent(@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                                @PathVariable("pageSize") int pageSize, @PathVariable("pageNumber") int pageNumber,
                                                                                @PathVariable("column") String column, @PathVariable("method") String method,
                                                                                @PathVariable("groupIdStr") String groupIdStr, @PathVariable("deviceStatus") String deviceStatus,
                                                                                @PathVariable("searchColumn") String searchColumn, @PathVariable("searchContent") String searchContent)
    {
        List<Ac> acList = null;
        try {
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            // The full constructor takes its arguments by position: action, start, end, page size,
            // page number, column, method, group, device status, search column, search content.
            // Several neighbours are plain Strings, so reordering them would swap fields without a
            // compile error.
            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(
                    WirelessInformationActionEnum.GET_AC_INFO_BY_PAGE, sDate, eDate, pageSize, pageNumber, column, method, groupIdStr, deviceStatus, searchColumn, searchContent);
            // As in the count routes, the records are read from the returned event, not the one
            // built above.
            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            // Unchecked cast: the element type of the list is not verified at runtime. A list of
            // another type would fail only later when its elements are used, outside this try
            // block.
            acList = (List<Ac>) event.getWirelessData();
        }
        catch (Exception e) {
            // Same generic message for any failure in this handler, so a bad date, a failed send
            // or a wrong result type all look alike to the caller.
            LOG.error("Cannot get AC information");
            throw new NetasBadRequestException("Cannot get AC information");
        }
        // A null or empty list is returned as is with status 200. No paging metadata is attached
        // on these routes, unlike the acInfo, apInfo and clientInfo routes below.
        return new ResponseEntity<Response<Ac>>(new Response<Ac>(acList), HttpStatus.OK);
    }

    /**
     * Shorter form of the AC page route. Passing null as the last constructor argument marks the
     * absence of a search term.
     */
    @RequestMapping(value = "/ac/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}", method = RequestMethod.GET)
    public ResponseEntity<Response<Ac>> getAcInformationByPageWithoutSearchContent(@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                                    @PathVariable("pageSize") int pageSize, @PathVariable("pageNumber") int pageNumber,
                                                                                    @PathVariable("column") String column, @PathVariable("method") String method,
                                                                                    @PathVariable("groupIdStr") String groupIdStr, @PathVariable("deviceStatus") String deviceStatus,
                                                                                    @PathVariable("searchColumn") String searchColumn)
    {
        List<Ac> acList = null;
        try {
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(
                    WirelessInformationActionEnum.GET_AC_INFO_BY_PAGE, sDate, eDate, pageSize, pageNumber, column, method, groupIdStr, deviceStatus, searchColumn, null);
            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            acList = (List<Ac>) event.getWirelessData();
        }
        catch (Exception e) {
            LOG.error("Cannot get AC information");
            throw new NetasBadRequestException("Cannot get AC information");
        }
        return new ResponseEntity<Response<Ac>>(new Response<Ac>(acList), HttpStatus.OK);
    }

    /**
     * AP page route with the same flow as the AC one, but with the AP action. The handler's list
     * is read as ApPerformance records.
     */
    @RequestMapping(value = "/ap/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApPerformance>> getApInformationByPageWithSearchContent(@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                                @PathVariable("pageSize") int pageSize, @PathVariable("pageNumber") int pageNumber,
                                                                                @PathVariable("column") String column, @PathVariable("method") String method,
                                                                                @PathVariable("groupIdStr") String groupIdStr, @PathVariable("deviceStatus") String deviceStatus,
                                                                                @PathVariable("searchColumn") String searchColumn, @PathVariable("searchContent") String searchContent)
    {
        List<ApPerformance> apList = null;
        try {
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            // Same positional argument order as the AC constructor call. Only the action constant
            // differs.
            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(
                    WirelessInformationActionEnum.GET_AP_INFO_BY_PAGE, sDate, eDate, pageSize, pageNumber, column, method, groupIdStr, deviceStatus, searchColumn, searchContent);
            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            apList = (List<ApPerformance>) event.getWirelessData();
        }
        catch (Exception e) {
            LOG.error("Cannot get AP information");
            throw new NetasBadRequestException("Cannot get AP information");
        }
        return new ResponseEntity<Response<ApPerformance>>(new Response<ApPerformance>(apList), HttpStatus.OK);
    }

    /**
     * AP page route without a search term. The event receives null search content.
     */
    @RequestMapping(value = "/ap/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApPerformance>> getApInformationByPageWithoutSearchContent(@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                                @PathVariable("pageSize") int pageSize, @PathVariable("pageNumber") int pageNumber,
                                                                                @PathVariable("column") String column, @PathVariable("method") String method,
                                                                                @PathVariable("groupIdStr") String groupIdStr, @PathVariable("deviceStatus") String deviceStatus,
                                                                                @PathVariable("searchColumn") String searchColumn)
    {
        List<ApPerformance> apList = null;
        try {
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(
                    WirelessInformationActionEnum.GET_AP_INFO_BY_PAGE, sDate, eDate, pageSize, pageNumber, column, method, groupIdStr, deviceStatus, searchColumn, null);
            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            apList = (List<ApPerformance>) event.getWirelessData();
        }
        catch (Exception e) {
            LOG.error("Cannot get AP information");
            throw new NetasBadRequestException("Cannot get AP information");
        }
        return new ResponseEntity<Response<ApPerformance>>(new Response<ApPerformance>(apList), HttpStatus.OK);
    }

    /**
     * AP radio page route following the same pattern, with ApRadio elements and the radio page
     * action.
     */
    @RequestMapping(value = "/apRadio/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApRadio>> getApRadioInformationByPageWithSearchContent(@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                                     @PathVariable("pageSize") int pageSize, @PathVariable("pageNumber") int pageNumber,
                                                                                     @PathVariable("column") String column, @PathVariable("method") String method,
                                                                                     @PathVariable("groupIdStr") String groupIdStr, @PathVariable("deviceStatus") String deviceStatus,
                                                                                     @PathVariable("searchColumn") String searchColumn, @PathVariable("searchContent") String searchContent)
    {
        List<ApRadio> apRadioList = null;
        try {
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(
                    WirelessInformationActionEnum.GET_AP_RADIO_BY_PAGE, sDate, eDate, pageSize, pageNumber, column, method, groupIdStr, deviceStatus, searchColumn, searchContent);
            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            apRadioList = (List<ApRadio>) event.getWirelessData();
        }
        catch (Exception e) {
            LOG.error("Cannot get AP radio information");
            throw new NetasBadRequestException("Cannot get AP radio information");
        }
        return new ResponseEntity<Response<ApRadio>>(new Response<ApRadio>(apRadioList), HttpStatus.OK);
    }

    /**
     * AP radio page route without a search term. Null is passed as search content.
     */
    @RequestMapping(value = "/apRadio/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApRadio>> getApRadioInformationByPageWithoutSearchContent(@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                                            @PathVariable("pageSize") int pageSize, @PathVariable("pageNumber") int pageNumber,
                                                                                            @PathVariable("column") String column, @PathVariable("method") String method,
                                                                                            @PathVariable("groupIdStr") String groupIdStr, @PathVariable("deviceStatus") String deviceStatus,
                                                                                            @PathVariable("searchColumn") String searchColumn)
    {
        List<ApRadio> apRadioList = null;
        try {
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(
                    WirelessInformationActionEnum.GET_AP_RADIO_BY_PAGE, sDate, eDate, pageSize, pageNumber, column, method, groupIdStr, deviceStatus, searchColumn, null);
            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            apRadioList = (List<ApRadio>) event.getWirelessData();
        }
        catch (Exception e) {
            LOG.error("Cannot get AP radio information");
            throw new NetasBadRequestException("Cannot get AP radio information");
        }
        return new ResponseEntity<Response<ApRadio>>(new Response<ApRadio>(apRadioList), HttpStatus.OK);
    }

    /**
     * The client page route has no deviceStatus segment, so its pattern has one segment fewer than
     * the AP routes. The event receives null for device status.
     */
    @RequestMapping(value = "/client/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApClient>> getClientInformationByPageWithSearchContent(@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                                    @PathVariable("pageSize") int pageSize, @PathVariable("pageNumber") int pageNumber,
                                                                                    @PathVariable("column") String column, @PathVariable("method") String method,
                                                                                    @PathVariable("groupIdStr") String groupIdStr, @PathVariable("searchColumn") String searchColumn,
                                                                                    @PathVariable("searchContent") String searchContent)
    {
        List<ApClient> clientList = null;
        try {
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            // The ninth argument is device status, which the client page routes always send as
            // null.
            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(
                    WirelessInformationActionEnum.GET_CLIENT_INFO_BY_PAGE, sDate, eDate, pageSize, pageNumber, column, method, groupIdStr, null, searchColumn, searchContent);
            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            clientList = (List<ApClient>) event.getWirelessData();
        }
        catch (Exception e) {
            LOG.error("Cannot get client information");
            throw new NetasBadRequestException("Cannot get client information");
        }
        return new ResponseEntity<Response<ApClient>>(new Response<ApClient>(clientList), HttpStatus.OK);
    }

    /**
     * Client page route without a search term. Both device status and search content are null, so
     * searchColumn is the only search-related value sent.
     */
    @RequestMapping(value = "/client/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{searchColumn}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApClient>> getClientInformationByPage(@PathVariable("sdate") long sDateLong, @PathVariable("edate") long eDateLong,
                                                                         @PathVariable("pageSize") int pageSize, @PathVariable("pageNumber") int pageNumber,
                                                                         @PathVariable("column") String column, @PathVariable("method") String method,
                                                                         @PathVariable("groupIdStr") String groupIdStr, @PathVariable("searchColumn") String searchColumn)
    {
        List<ApClient> clientList = null;
        try {
            Calendar cal = Calendar.getInstance();

            cal.setTimeInMillis(sDateLong);
            Date sDate = cal.getTime();
            cal.setTimeInMillis(eDateLong);
            Date eDate = cal.getTime();

            // Both nulls sit in the device status and search content positions of the constructor.
            GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(
                    WirelessInformationActionEnum.GET_CLIENT_INFO_BY_PAGE, sDate, eDate, pageSize, pageNumber, column, method, groupIdStr, null, searchColumn, null);
            event = (GetWirelessInformationByPageEvent) sendSynchronousEvent(event);
            clientList = (List<ApClient>) event.getWirelessData();
        }
        catch (Exception e) {
            LOG.error("Cannot get client information");
            throw new NetasBadRequestException("Cannot get client information");
        }
        return new ResponseEntity<Response<ApClient>>(new Response<ApClient>(clientList), HttpStatus.OK);
    }

    /**
     * Paged AC listing with validated sort and search parameters and a Pagination block in the
     * reply. queryTotalCountStr packs two values joined by an underscore: whether to query the
     * total count, and a known total.
     */
    @RequestMapping(value = "/acInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Ac>> getAcInformationByPagination(@PathVariable("groupIdStr") String groupIdStr, @PathVariable("queryTotalCountStr") String queryTotalCountStr,
                                                                     @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy,
                                                                     @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords)
    {
        // Check input parameters
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.WIRELESS_AC_INFO, orderBy, orderColumnName, searchColumn, searchKeywords);
        // checkParameters returns an error message or null. It runs outside the try block, so its
        // own message reaches the caller instead of the generic one. It sees the column names in
        // their underscore form, before the conversion below, and it also checks the empty
        // keywords passed by the no-search route.
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }

        Response<Ac> response = null;
        List<Ac> list = null;
        try {
            // Example: "true_250" splits into ["true", "250"], giving queryTotalCount=true and
            // totalCountCache=250. A string with no underscore leaves condition with one element,
            // so reading condition[1] throws and becomes the generic bad request.
            String[] condition = queryTotalCountStr.split("_");
            // Boolean.parseBoolean yields true only for "true" in any letter case. "yes", "1" or
            // an empty part all become false without an error.
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            // A non-numeric part, or one outside the int range, makes parseInt throw
            // NumberFormatException. It is caught and reported as a bad request.
            int totalCountCache = Integer.parseInt(condition[1]);

            // Underscores in the path stand for dots, so a column sent as a_b reaches the event as
            // a.b. Every underscore is replaced, not only the first.
            orderColumnName = orderColumnName.replace("_", ".");
            // The "none" sentinel has no underscore, so it passes through unchanged and is still
            // recognised when the Pagination is built.
            searchColumn = searchColumn.replace("_", ".");

            // The same parsed and converted values go into the event, so the event and the
            // Pagination below agree on column names.
            GetWirelessAcInformationPaginationEvent event = new GetWirelessAcInformationPaginationEvent(queryTotalCount, totalCountCache, groupIdStr, page, rowCount, orderColumnName, orderBy,
                    searchColumn, searchKeywords);
            // The list and the total count are both read from the returned event.
            event = (GetWirelessAcInformationPaginationEvent) sendSynchronousEvent(event);
            list = (List<Ac>) event.getResult();

            response = new Response<>(list);

            // Pagination echoes the request: it uses the dotted column names, reports "none" as an
            // empty search column, and reads the total count from the event after it was handled.
            // A count set by the handler therefore replaces the one parsed from the path.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
                    searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
            response.setPagination(pagination);
        }
        catch (Exception e) {
            LOG.error("Cannot get AC information");
            throw new NetasBadRequestException("Cannot get AC information");
        }
        return new ResponseEntity<Response<Ac>>(response, HttpStatus.OK);
    }

    /**
     * Route for requests without a search. It delegates to the full method with searchColumn
     * "none" and empty keywords, so validation, parsing and error handling are shared. The call is
     * a plain method call, not a second trip through request mapping.
     */
    @RequestMapping(value = "/acInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
    public ResponseEntity<Response<Ac>> getAcInformationByPaginationWithoutSearch(@PathVariable("groupIdStr") String groupIdStr, @PathVariable("queryTotalCountStr") String queryTotalCountStr,
                                                                     @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy)
    {
        // The "none" and empty-string pair is the only no-search signal the full method recognises
        // when filling the Pagination.
        return getAcInformationByPagination(groupIdStr, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }

    /**
     * AP listing with the same flow as the AC listing, but with the AP parameter rules. The
     * records are ApResource, not the ApPerformance type used by the /ap routes.
     */
    @RequestMapping(value = "/apInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApResource>> getApInformationByPagination(@PathVariable("groupIdStr") String groupIdStr, @PathVariable("queryTotalCountStr") String queryTotalCountStr,
                                                                             @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy,
                                                                             @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords)
    {
        // Check input parameters
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.WIRELESS_AP_INFO, orderBy, orderColumnName, searchColumn, searchKeywords);
        // Validation failures are thrown before any parsing, with the checker's own message
        // intact.
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }

        Response<ApResource> response = null;
        List<ApResource> list = null;
        try {
            // Parsed inside the try block, so a malformed count string yields the generic AP
            // failure message and not a parsing error.
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);

            // Same underscore-to-dot conversion as the AC listing. Validation above saw the
            // underscore form.
            orderColumnName = orderColumnName.replace("_", ".");
            searchColumn = searchColumn.replace("_", ".");

            GetWirelessApResourcePaginationEvent event = new GetWirelessApResourcePaginationEvent(queryTotalCount, totalCountCache, groupIdStr, page, rowCount, orderColumnName, orderBy,
                    searchColumn, searchKeywords);
            event = (GetWirelessApResourcePaginationEvent) sendSynchronousEvent(event);
            list = (List<ApResource>) event.getResult();

            response = new Response<>(list);

            // Pagination carries the dotted names, the blanked "none" column and the event's total
            // count.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
                    searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
            response.setPagination(pagination);
        }
        catch (Exception e) {
            LOG.error("Cannot get AP information");
            throw new NetasBadRequestException("Cannot get AP information");
        }
        return new ResponseEntity<Response<ApResource>>(response, HttpStatus.OK);
    }

    /**
     * AP listing without a search term. It delegates with "none" and empty keywords.
     */
    @RequestMapping(value = "/apInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApResource>> getApInformationByPaginationWithoutSearch(@PathVariable("groupIdStr") String groupIdStr, @PathVariable("queryTotalCountStr") String queryTotalCountStr,
                                                                                          @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy)
    {
        return getApInformationByPagination(groupIdStr, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }

    /**
     * Client listing with the same structure as the AC and AP listings, validated against the
     * client parameter rules.
     */
    @RequestMapping(value = "/clientInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApClient>> getClientInformationByPagination(@PathVariable("groupIdStr") String groupIdStr, @PathVariable("queryTotalCountStr") String queryTotalCountStr,
                                                                               @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy,
                                                                               @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords)
    {
        // Check input parameters
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.WIRELESS_CLIENT_INFO, orderBy, orderColumnName, searchColumn, searchKeywords);
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }

        Response<ApClient> response = null;
        List<ApClient> list = null;
        try {
            // For example "false_0" gives queryTotalCount=false and totalCountCache=0. A missing
            // part throws and becomes the generic client failure.
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);

            orderColumnName = orderColumnName.replace("_", ".");
            searchColumn = searchColumn.replace("_", ".");

            GetWirelessClientInformationPaginationEvent event = new GetWirelessClientInformationPaginationEvent(queryTotalCount, totalCountCache, groupIdStr, page, rowCount, orderColumnName, orderBy,
                    searchColumn, searchKeywords);
            event = (GetWirelessClientInformationPaginationEvent) sendSynchronousEvent(event);
            list = (List<ApClient>) event.getResult();

            response = new Response<>(list);

            // As in the other listings, the total count is taken from the handled event, not from
            // the parsed path value.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
                    searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
            response.setPagination(pagination);
        }
        catch (Exception e) {
            LOG.error("Cannot get client information");
            throw new NetasBadRequestException("Cannot get client information");
        }
        return new ResponseEntity<Response<ApClient>>(response, HttpStatus.OK);
    }

    /**
     * Client listing without a search term. Validation and parsing happen in the full method.
     */
    @RequestMapping(value = "/clientInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
    public ResponseEntity<Response<ApClient>> getClientInformationByPaginationWithoutSearch(@PathVariable("groupIdStr") String groupIdStr, @PathVariable("queryTotalCountStr") String queryTotalCountStr,
                                                                                            @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy)
    {
        // Passing exactly "none" matters, because the full method compares against that string
        // when filling the Pagination search column.
        return getClientInformationByPagination(groupIdStr, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }
}
