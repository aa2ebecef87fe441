/*
 * Serves syslog records under /data/alert/syslog: listing all of them, deleting by id, filtering
 * by time range and severity, and paged search. Each handler builds a request event, sends it with
 * the inherited sendSynchronousEvent, and reads the result from the event that comes back. Time
 * bounds arrive in the path as epoch milliseconds and are turned into Date objects. Failures are
 * reported as BadRequestException, or as NetasBadRequestException for the paged calls, so callers
 * get a bad-request error instead of a partial result.
 */
package com.galretra;

import ae.galdetor.arena.networkManager.common.event.nbi.GetSyslogByConditionEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetSyslogPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.syslog.DeleteSyslogEvent;
import ae.galdetor.arena.networkManager.common.event.syslog.GetAllSyslogsEvent;
import ae.galdetor.arena.networkManager.db.model.Syslog;

import com.galretra.exception.BadRequestException;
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

@RestController
@RequestMapping("/data/alert/syslog")
public class SyslogRestController extends FunctionController {
	private static Log LOG = LogFactory.getLog(SyslogRestController.class);

	/**
	 * Any failure, including a failed event, becomes a BadRequestException; the cause is not
	 * passed to the log.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<List<Syslog>> listAllSyslog() {

		List<Syslog> syslogs = null;
		try {
			GetAllSyslogsEvent event = (GetAllSyslogsEvent) sendSynchronousEvent(new GetAllSyslogsEvent());
			syslogs = event.getAllSyslogs();
		} catch (Exception e) {
			LOG.warn("cannot load all syslog");
			throw new BadRequestException("cannot load all syslog");
		}

		return new ResponseEntity<>(syslogs, HttpStatus.OK);
	}

	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteSyslog(@PathVariable("id") String idStr) {

		LOG.info("Deleting syslog with id " + idStr);

		List<Long> ids = new ArrayList<>();
		// Several ids are separated by ";", e.g. "3;7;12" gives [3, 7, 12]. A non-numeric part
		// is a BadRequestException, and no event is sent.
		String[] idList = idStr.split(";");

		// A trailing ";" adds no id, because split drops trailing empty strings: "3;7;" gives [3,
		// 7]. In "3;;7" the empty middle part fails to parse and the whole request is rejected.
		for (String id : idList) {
			try {
				ids.add(Long.parseLong(id));
			} catch (NumberFormatException e) {
				LOG.error("cannot delete syslog");
				throw new BadRequestException("cannot delete syslog");
			}
		}

		// All ids go out in one DeleteSyslogEvent; 204 is returned only if sending the event
		// throws nothing.
		DeleteSyslogEvent event = new DeleteSyslogEvent();
		event.setSysLogIds(ids);

		try {
			sendSynchronousEvent(event);
		} catch (Exception e) {
			LOG.error("cannot delete syslog");
			throw new BadRequestException("cannot delete syslog");
		}

		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	@RequestMapping(value = "/filter/{sdate}/{edate}", method = RequestMethod.GET)
	public ResponseEntity<List<Syslog>> filterByDate(@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong) {
		List<Syslog> syslogs = null;
		// Calendar turns each millisecond value into a Date, e.g. 0 gives the Unix epoch in any
		// default zone. Reusing one Calendar for both bounds works because getTime returns a new
		// Date on each call.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();
		try {
			GetSyslogByConditionEvent event = new GetSyslogByConditionEvent(sDate, eDate);
			event = (GetSyslogByConditionEvent) sendSynchronousEvent(event);
			syslogs = (List<Syslog>) event.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load syslog from " + sDate + " to " + eDate);
			throw new BadRequestException("cannot load syslog from " + sDate + " to " + eDate);
		}

		return new ResponseEntity<>(syslogs, HttpStatus.OK);
	}

	/**
	 * Works like filterByDate, but also sets the severity string on the event exactly as it
	 * appears in the path.
	 */
	@RequestMapping(value = "/filter/{sdate}/{edate}/{severity}", method = RequestMethod.GET)
	public ResponseEntity<List<Syslog>> filterByAll(@PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong, @PathVariable("severity") String severity) {
		List<Syslog> syslogs = null;
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sDateLong);
		Date sDate = cal.getTime();
		cal.setTimeInMillis(eDateLong);
		Date eDate = cal.getTime();
		try {
			GetSyslogByConditionEvent event = new GetSyslogByConditionEvent(sDate, eDate);
			event.setSeverity(severity);
			event = (GetSyslogByConditionEvent) sendSynchronousEvent(event);
			syslogs = (List<Syslog>) event.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load syslog from " + sDate + " to " + eDate + " and severity " + severity);
			throw new BadRequestException(
					"cannot load syslog from " + sDate + " to " + eDate + " and severity " + severity);
		}

		return new ResponseEntity<>(syslogs, HttpStatus.OK);
	}

	/**
	 * The {searchKeywords:.+} pattern keeps any dot in the keywords, which Spring would otherwise
	 * treat as a file extension and strip. ParameterVerifyUtil checks the sort and search
	 * parameters first; a non-null result is the error text.
	 */
	@RequestMapping(value = "/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Syslog>> getEventsByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {

		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SYSLOG, orderBy, orderColumnName,
				searchColumn, searchKeywords);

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

			// queryTotalCountStr holds a flag and a number joined by "_", e.g. "true_120" gives
			// queryTotalCount true and totalCountCache 120. Any text other than "true" (ignoring
			// case) gives false. A missing "_" or a non-numeric count throws and is reported as
			// NetasBadRequestException.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);

			GetSyslogPaginationEvent event = new GetSyslogPaginationEvent(queryTotalCount, totalCountCache, sDate,
					eDate, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
			event = (GetSyslogPaginationEvent) sendSynchronousEvent(event);
			syslogList = (List<Syslog>) event.getResult();

			response = new Response<>(syslogList);

			// The pagination echoes the request parameters and shows the "none" search column as
			// an empty string. It takes the total count from the returned event, not from the
			// request.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get syslog information");
			throw new NetasBadRequestException("Cannot get syslog information");
		}

		return new ResponseEntity<>(response, HttpStatus.OK);
	}

	/**
	 * Delegates with search column "none" and empty keywords; the full handler maps these values
	 * back to no search column.
	 */
	@RequestMapping(value = "/{queryTotalCountStr}/{sdate}/{edate}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Syslog>> getEventsByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("sdate") long sDateLong,
			@PathVariable("edate") long eDateLong, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {

		return getEventsByPagination(queryTotalCountStr, sDateLong, eDateLong, page, rowCount, orderColumnName, orderBy,
				"none", "");
	}
}
