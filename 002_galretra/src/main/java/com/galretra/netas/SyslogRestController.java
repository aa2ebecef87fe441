/*
 * Serves syslog records under /netas/alert/syslog by building request events, dispatching them
 * through sendSynchronousEvent inherited from FunctionController, and wrapping the list returned
 * on the event in a Response. Millisecond timestamps from the path are turned into Date objects
 * before dispatch. Any failure during dispatch is logged and turned into NetasBadRequestException.
 * The paged endpoint checks its sort and search parameters with ParameterVerifyUtil before
 * anything is sent, and the search-less variant reuses it with placeholder search values.
 */
package com.galretra.netas;

import ae.galdetor.arena.networkManager.common.event.nbi.GetSyslogByConditionEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetSyslogPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.syslog.DeleteSyslogEvent;
import ae.galdetor.arena.networkManager.common.event.syslog.GetAllSyslogsEvent;
import ae.galdetor.arena.networkManager.db.model.Syslog;

import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.util.ArrayList;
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

@RestController("netasSyslogRestController")
@RequestMapping("/netas/alert/syslog")
public class SyslogRestController extends FunctionController {
	
	/**
	 * One logger shared by every request handled by this controller.
	 */
	private static Log LOG = LogFactory.getLog(SyslogRestController.class);
	    
    /**
     * List all the syslog information
     * @return List<Syslog>
     */
    @RequestMapping(method = RequestMethod.GET)
    public ResponseEntity<Response<Syslog>> listAllSyslog() {
    	List<Syslog> syslogs = null;
    	try {
    		// The dispatched event comes back carrying its result, so the returned object is cast
    		// back to the request type and read.
    		GetAllSyslogsEvent event = (GetAllSyslogsEvent) sendSynchronousEvent(new GetAllSyslogsEvent());
    		syslogs = event.getAllSyslogs();
    	} catch (Exception e) {
    		LOG.warn("cannot load all syslog");
    		// Any exception from dispatch or from reading the result ends here. The caught
    		// exception is not logged or passed on; only the fixed message reaches the log and the
    		// client.
    		throw new NetasBadRequestException("cannot load all syslog");
    	}
    	return new ResponseEntity(new Response(syslogs), HttpStatus.OK);
    }

	/**
	 * Delete syslogs by id, several ids separated by ';'
	 * @param idStr
	 * @return Void
	 */
    @RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteSyslog(@PathVariable("id") String idStr) {
    	LOG.info("Deleting syslog with id " + idStr);
    	
        List<Long> ids = new ArrayList<Long>();
        // For example "3;7" yields ids 3 and 7. String.split drops trailing empty pieces, so
        // "3;7;" also yields two ids, but "3;;7" has an empty middle piece that fails parseLong.
        String[] idList = idStr.split(";");
        for (String id : idList) {
        	// A non-numeric id is reported as NetasBadRequestException, and no delete event is
        	// sent.
        	try {
        		ids.add(Long.parseLong(id));
        	} catch (NumberFormatException e) {
        		LOG.error("cannot delete syslog");
        		throw new NetasBadRequestException("cannot delete syslog");
        	}
        }
        // All parsed ids go out in a single event, so either the whole request is dispatched or,
        // if any id failed to parse, nothing is.
        DeleteSyslogEvent event = new DeleteSyslogEvent();
        event.setSysLogIds(ids);
        try {
        	sendSynchronousEvent(event);
        } catch (Exception e) {
        	LOG.error("cannot delete syslog");
        	throw new NetasBadRequestException("cannot delete syslog");
        }
        // Success returns 204 with no body.
        return new ResponseEntity(HttpStatus.NO_CONTENT);
    }
	
	/**
     * List syslog information with time range
     * @return List<Syslog>
     */
    @RequestMapping(value = "/filter/{sdate}/{edate}", method = RequestMethod.GET)
    public ResponseEntity<Response<Syslog>> filterByDate(
    		@PathVariable("sdate") long sDateLong,
    		@PathVariable("edate") long eDateLong) {
    	List<Syslog> syslogs = null;
    	// The Calendar only converts epoch milliseconds to Date; each getTime call returns a
    	// separate Date, so reusing cal for the end date leaves sDate unchanged.
    	Calendar cal = Calendar.getInstance();
    	
    	cal.setTimeInMillis(sDateLong);
    	Date sDate = cal.getTime();
    	cal.setTimeInMillis(eDateLong);
    	Date eDate = cal.getTime();
    	
    	try {
    		GetSyslogByConditionEvent event = new GetSyslogByConditionEvent(sDate, eDate);
    		event = (GetSyslogByConditionEvent) sendSynchronousEvent(event);
    		// The result is an untyped object cast to a syslog list without a check.
    		syslogs = (List<Syslog>) event.getResult();
    	} catch (Exception e) {
    		LOG.warn("cannot load syslog from " + sDate + " to " + eDate);
    		throw new NetasBadRequestException("cannot load syslog from " + sDate + " to " + eDate);
    	}
    	
        return new ResponseEntity(new Response(syslogs), HttpStatus.OK);
    }

    /**
     * List syslog information with time range and severity
     * @return List<Syslog>
     */
    @RequestMapping(value = "/filter/{sdate}/{edate}/{severity}", method = RequestMethod.GET)
    public ResponseEntity<Response<Syslog>> filterByAll(
    		@PathVariable("sdate") long sDateLong,
    		@PathVariable("edate") long eDateLong,
    		@PathVariable("severity") String severity) {
    	List<Syslog> syslogs = null;
    	Calendar cal = Calendar.getInstance();
    	
    	cal.setTimeInMillis(sDateLong);
    	Date sDate = cal.getTime();
    	cal.setTimeInMillis(eDateLong);
    	Date eDate = cal.getTime();
    	
    	try {
    		GetSyslogByConditionEvent event = new GetSyslogByConditionEvent(sDate, eDate);
    		// The severity text from the path is passed on as received; no range or format check
    		// happens in this method.
    		event.setSeverity(severity);
    		event = (GetSyslogByConditionEvent) sendSynchronousEvent(event);
    		syslogs = (List<Syslog>) event.getResult();

    	} catch (Exception e) {
    		LOG.warn("cannot load syslog from " + sDate + " to " + eDate + " and severity " + severity);
    		throw new NetasBadRequestException("cannot load syslog from " + sDate + " to " + eDate + " and severity " + severity);
    	}
    	
        return new ResponseEntity(new Response(syslogs), HttpStatus.OK);
    }
    
    /**
     * The ":.+" pattern lets searchKeywords keep dots, so text after the last dot is not cut off
     * by Spring's suffix handling.
     */
    @RequestMapping(value = "/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Syslog>> getEventsByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong,
			@PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy,
			@PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {
		// A non-null return is an error message, and the request is rejected before any event is
		// built.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SYSLOG, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}
		Response<Syslog> response = null;
		List<Syslog> syslogList = null;
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			
			// queryTotalCountStr has the form "<boolean>_<int>", e.g. "true_120" gives
			// queryTotalCount=true and totalCountCache=120. A value with no "_" fails on
			// condition[1], and a non-numeric count fails parseInt; both end as a bad request.
			// parseBoolean treats anything other than "true" (any case) as false.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			
			GetSyslogPaginationEvent event = new GetSyslogPaginationEvent(
					queryTotalCount, totalCountCache, sDate, eDate,
					page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
            event = (GetSyslogPaginationEvent) sendSynchronousEvent(event);
            syslogList = (List<Syslog>) event.getResult();
			
			response = new Response<Syslog>(syslogList);
			
			// The "none" placeholder is reported back as an empty search column. The total count
			// is read from the event after dispatch, not from the value sent in.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, 
					searchColumn.equals("none") ? "" : searchColumn, 
							searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get syslog information");
			throw new NetasBadRequestException("Cannot get syslog information");
		}
		return new ResponseEntity(response,HttpStatus.OK);
	}
    
    @RequestMapping(value = "/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Syslog>> getEventsByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong,
			@PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {
		// The placeholder values still go through checkParameters in the delegated call.
		return getEventsByPagination(queryTotalCountStr, 
				sDateLong, eDateLong, page, rowCount, 
				orderColumnName, orderBy, "none", "");
	}

}
