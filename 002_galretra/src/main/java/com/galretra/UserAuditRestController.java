/*
 * Serves user-audit records over REST. Each handler builds an event and passes it to
 * sendSynchronousEvent, which it inherits from FunctionController. It then reads the result back
 * from the event that call returns and wraps it in a ResponseEntity. Failures are logged and
 * turned into exceptions. The paginated handler checks its sort and search parameters first, then
 * decodes a compound total-count argument. The handler without search delegates to it.
 */
package com.galretra;

import ae.galdetor.arena.common.event.pagination.GetUserAuditPaginationEvent;
import ae.galdetor.arena.common.event.user.audit.GetAllUserActionsEvent;
import ae.galdetor.arena.db.model.UserAudit;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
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

@RestController
@RequestMapping(value = "/data/userAudit")
public class UserAuditRestController extends FunctionController{
	
	private static Log LOG = LogFactory.getLog( UserAuditRestController.class);

	@RequestMapping(method=RequestMethod.GET)
	public ResponseEntity<List<UserAudit>> listAllEvent(){
		List<UserAudit> audits = null;
		try {
			// The event is built with 500, the count named in the failure messages; how that count
			// is applied is up to the event handler.
			GetAllUserActionsEvent event = new GetAllUserActionsEvent(500);
			// The answered event comes back in place of the request, so the local is reassigned
			// before getUserActions reads it.
			event = (GetAllUserActionsEvent)sendSynchronousEvent(event);
			audits = event.getUserActions();
		} catch (Exception e) {
			LOG.warn("cannot load top 500 user audit" );
			throw new InternalServerException("cannot load top 500 user audit");
		} 
		
		return new ResponseEntity<List<UserAudit>>(audits,HttpStatus.OK);
	}
	
	
	@RequestMapping(value={"/filter/{sdate}/{edate}"},method=RequestMethod.GET)
	public ResponseEntity<List<UserAudit>> filterByDate(@PathVariable("sdate") long sDateLong , @PathVariable("edate") long eDateLong){
		List<UserAudit> audits = null;
		// One Calendar is reused: each getTime returns a new Date, so moving the calendar to the
		// end time leaves sDate unchanged.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();
		try {
			// No count is passed here, unlike listAllEvent; only the two date bounds are set.
			GetAllUserActionsEvent event = new GetAllUserActionsEvent();
			event.setStartDate(sDate);
			event.setEndDate(eDate);
			event = (GetAllUserActionsEvent)sendSynchronousEvent(event);
			
			audits = event.getUserActions();
		} catch (Exception e) {
			LOG.warn("cannot load user audit from " + sDate + " to " + eDate );
			throw new BadRequestException("cannot load user audit from " + sDate + " to " + eDate);
		} 
		
		return new ResponseEntity<List<UserAudit>>(audits,HttpStatus.OK);
	}
	
	/**
	 * The ".+" pattern keeps dots in searchKeywords, so a keyword such as "a.b" is not cut short
	 * as if it were a file extension.
	 */
	@RequestMapping(value={"/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}"
			},method=RequestMethod.GET)
	public ResponseEntity<Response<UserAudit>> getUserAuditByPagination(@PathVariable("queryTotalCountStr") String queryTotalCountStr ,
			@PathVariable("sdate") long sDateLong , @PathVariable("edate") long eDateLong
			,@PathVariable("page") int page , @PathVariable("rowCount") int rowCount
			,@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy
			,@PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords){
		
		// checkParameters returns null when the parameters pass; otherwise its message becomes the
		// body of the bad-request error.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.USER_AUDIT, orderBy, orderColumnName, searchColumn, searchKeywords);
		if(verifyResult != null){
			throw new NetasBadRequestException(verifyResult);
		}
		
		Response< UserAudit> response = null;
		
		// For a severity search the keywords must look like prefix_number, and the second part is
		// truncated to an int, e.g. "x_3.7" gives 3. A missing underscore, a non-number or a value
		// outside 0–6 all end in the same exception, because the inner throw is caught and
		// rethrown.
		if(searchColumn.equals("severity")){
			String [] searchItem = searchKeywords.split("_");
			int severity = 0;
			try{
				severity = (int) Double.parseDouble(searchItem[1]);
				if(!(severity>=0 && severity<=6)){
					throw new NetasBadRequestException("severity value must between 0 and 6");
				}
			}catch(Exception e){
				throw new NetasBadRequestException("severity value must between 0 and 6");
			}
		}
		
		List< UserAudit> list = null;
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// queryTotalCountStr is "flag_cache", e.g. "true_0" gives queryTotalCount true and
			// totalCountCache 0. A value without an underscore or with a non-integer cache throws,
			// and the catch below turns that into a bad request.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);

			GetUserAuditPaginationEvent event = new GetUserAuditPaginationEvent(queryTotalCount, totalCountCache,  sDate, eDate, page, rowCount ,orderColumnName, orderBy, searchColumn, searchKeywords);
			
			event = (GetUserAuditPaginationEvent)sendSynchronousEvent(event);
			
			list = (List< UserAudit>)event.getResult();
			response = new Response<UserAudit>(list);
			// The pagination echoes the request and shows the "none" search column as an empty
			// string. Its total count comes from the event's returned cache, not from the input.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none")?"":searchColumn , searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get user aduit information");
			throw new NetasBadRequestException("Cannot get user aduit information");
		}
		return new ResponseEntity<Response<UserAudit>>(response,HttpStatus.OK);
	}
	
	@RequestMapping(value={"/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}"
			},method=RequestMethod.GET)
	public ResponseEntity<Response<UserAudit>> getUserAuditByPaginationWithoutSearch(@PathVariable("queryTotalCountStr") String queryTotalCountStr ,
			@PathVariable("sdate") long sDateLong , @PathVariable("edate") long eDateLong
			,@PathVariable("page") int page , @PathVariable("rowCount") int rowCount
			,@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy){
		// Passes the sentinel search column "none" with empty keywords, so the severity branch is
		// skipped and the response shows no search column.
		return this.getUserAuditByPagination(queryTotalCountStr, sDateLong, eDateLong, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	

	
	
	
}
