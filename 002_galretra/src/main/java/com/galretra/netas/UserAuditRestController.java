/*
 * Serves user audit records under /netas/userAudit by building request events, dispatching them
 * with sendSynchronousEvent from FunctionController, and wrapping the list returned on the event
 * in a Response. Three read paths exist: a fixed-size latest list, a date range filter, and a
 * paged and sorted query with optional search. The paged query validates its parameters, and the
 * severity keyword as well, before dispatch. Its search-less variant reuses it with placeholder
 * search values.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.event.pagination.GetUserAuditPaginationEvent;
import ae.galdetor.arena.common.event.user.audit.GetAllUserActionsEvent;
import ae.galdetor.arena.db.model.UserAudit;

import com.galretra.exception.NetasBadRequestException;
import com.galretra.exception.NetasInternalServerException;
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

@RestController("netasUserAuditRestController")
@RequestMapping("/netas/userAudit")
public class UserAuditRestController extends FunctionController {
	
	/**
	 * One logger shared by every request handled by this controller.
	 */
	private static Log LOG = LogFactory.getLog(UserAuditRestController.class);
    
    /**
     * List top 500 of user audit information
     * @return List<UserAudit>
     */
    @RequestMapping(method = RequestMethod.GET)
    public ResponseEntity<Response<UserAudit>> listAllEvent() {
    	List<UserAudit> audits = null;
    	try {
	    	// The 500 passed to the event constructor is the row limit the handler is asked for.
	    	GetAllUserActionsEvent event = new GetAllUserActionsEvent(500);
	    	event = (GetAllUserActionsEvent) sendSynchronousEvent(event);
	    	audits = event.getUserActions();
    	} catch (Exception e) {
    		LOG.warn("cannot load top 500 user audit");
    		// Failure here is reported as 500, while the other endpoints of this class report
    		// failures as 400.
    		throw new NetasInternalServerException("cannot load top 500 user audit");
    	}
    	return new ResponseEntity(new Response(audits), HttpStatus.OK);
    }
    
    /**
     * List user audit information with time range
     * @return List<UserAudit>
     */
    @RequestMapping(value = "/filter/{sdate}/{edate}", method = RequestMethod.GET)
    public ResponseEntity<Response<UserAudit>> filterByDate(
    		@PathVariable("sdate") long sDateLong,
    		@PathVariable("edate") long eDateLong) {
    	List<UserAudit> audits = null;
    	// The Calendar only converts epoch milliseconds to Date; each getTime call returns a
    	// separate Date, so setting the end time does not change sDate.
    	Calendar cal = Calendar.getInstance();
    	
    	cal.setTimeInMillis(sDateLong);
    	Date sDate = cal.getTime();
    	cal.setTimeInMillis(eDateLong);
    	Date eDate = cal.getTime();
    	
    	try {
    		// The range goes on through setters on a no-argument event instead of a constructor.
    		GetAllUserActionsEvent event = new GetAllUserActionsEvent();
        	event.setStartDate(sDate);
        	event.setEndDate(eDate);
        	event = (GetAllUserActionsEvent) sendSynchronousEvent(event);
        	audits = event.getUserActions();
    	} catch (Exception e) {
    		LOG.warn("cannot load user audit from " + sDate + " to " + eDate);
			// The caught exception is not logged or passed on; only the message naming the range
			// is.
			throw new NetasBadRequestException("cannot load user audit from " + sDate + " to " + eDate);
    	}
    	
        return new ResponseEntity(new Response(audits), HttpStatus.OK);
    }
    
    /**
     * The ":.+" pattern keeps dots in searchKeywords, which the severity check below needs for
     * values like "x_3.5".
     */
    @RequestMapping(value = "/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<UserAudit>> getUserAuditByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong,
			@PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy,
			@PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {
    	// A non-null return is an error message, and the request is rejected before any further
    	// work.
    	String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.USER_AUDIT, orderBy, orderColumnName, searchColumn, searchKeywords);
    	if (verifyResult != null) {
    		throw new NetasBadRequestException(verifyResult);
    	}
		Response<UserAudit> response = null;
		// For a severity search the number follows the first "_" in the keywords. For example
		// "x_3.9" parses to 3.9 and truncates to 3, which passes. "x_7" fails the range, and "x"
		// alone fails on searchItem[1]. Each failure, including the range exception thrown inside
		// the try, ends in the same message. The parsed value is only checked; the keywords go to
		// the event unchanged.
		if (searchColumn.equals("severity")) {
			String[] searchItem = searchKeywords.split("_");
            int severity = 0;
			try {
				severity = (int) Double.parseDouble(searchItem[1]);
				if (severity < 0 || severity > 6) {
					throw new NetasBadRequestException("severity value must between 0 and 6");
				}
			} catch (Exception e) {
				throw new NetasBadRequestException("severity value must between 0 and 6");
			}
		}
		List<UserAudit> list = null;
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			
			// queryTotalCountStr has the form "<boolean>_<int>", e.g. "false_40" gives
			// queryTotalCount=false and totalCountCache=40. A missing "_" or a non-numeric count
			// is caught below and reported as a bad request.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			
			GetUserAuditPaginationEvent event = new GetUserAuditPaginationEvent(
					queryTotalCount, totalCountCache, sDate, eDate,
					page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
			
			event = (GetUserAuditPaginationEvent) sendSynchronousEvent(event);
            list = (List<UserAudit>) event.getResult();
            
            response = new Response<UserAudit>(list);
			
			// The "none" placeholder is reported back as an empty search column, and the total
			// count comes from the event after dispatch.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get user aduit information");
			throw new NetasBadRequestException("Cannot get user aduit information");
		}
		return new ResponseEntity(response,HttpStatus.OK);
	}
    
    @RequestMapping(value = "/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<UserAudit>> getUserAuditByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong,
			@PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {
		// "none" and "" skip the severity branch and still pass through checkParameters in the
		// delegated call.
		return getUserAuditByPagination(queryTotalCountStr, sDateLong, eDateLong, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
}
