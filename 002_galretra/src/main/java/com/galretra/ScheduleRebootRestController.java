/*
 * Exposes scheduled reboot tasks over REST under /data/schedule/reboot. Each request becomes a
 * ScheduleRebootEvent or pagination event, sent through the inherited sendSynchronousEvent, and
 * the reply is mapped into a response. Most handlers read the TimeZoneString header from the
 * inherited request and pass it along; delete and the operation-detail lookup pass null instead.
 * Modify and delete first load the full task list through getAllEntries, so they can confirm their
 * target ids exist before sending their own event. Any failure, including an exception carried
 * back inside the reply event, is logged and rethrown as BadRequestException, or as
 * NetasBadRequestException for paging.
 */
package com.galretra;

import ae.galdetor.arena.configurationManager.event.element.ScheduleRebootEnum;
import ae.galdetor.arena.configurationManager.event.element.ScheduleRebootEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleRebootsPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.ScheduleOperationDetail;
import ae.galdetor.arena.networkManager.db.model.ScheduleTask;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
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

@RestController
@RequestMapping(value = "/data/schedule/reboot")
public class ScheduleRebootRestController extends FunctionController {

	private static Log LOG = LogFactory.getLog(ScheduleRebootRestController.class);

	/**
	 * Fetches every reboot task with a GET_ALL_SCHEDULE event. A reply that carries an exception
	 * is rethrown so it lands in the same catch as transport failures, and every failure becomes a
	 * BadRequestException. Callers therefore only see null when the reply's result itself is null.
	 */
	private List<ScheduleTask> getAllEntries() {
		List<ScheduleTask> result = null;
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			ScheduleRebootEvent response = (ScheduleRebootEvent) sendSynchronousEvent(new ScheduleRebootEvent(
					ScheduleRebootEnum.GET_ALL_SCHEDULE, null, clientTimeZone));
			if (response.getException() != null) {
				throw response.getException();
			}
			result = (List<ScheduleTask>) response.getResult();
			return result;
		} catch (Exception e) {
			LOG.warn("cannot load all schedule reboot task");
			throw new BadRequestException("cannot load all schedule reboot task");
		}
	}

	/**
	 * Lists all reboot tasks; a null result from an otherwise successful reply is reported as a
	 * failed query rather than returned as an empty body.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<List<ScheduleTask>> queryScheduleRebootTask() {
		List<ScheduleTask> result = getAllEntries();
		if (result == null) {
			throw new BadRequestException("query schedule reboot failed");
		}

		return new ResponseEntity<List<ScheduleTask>>(result, HttpStatus.OK);
	}

	/**
	 * Rejects the task before any event is sent when both the device and group collections are
	 * empty; a task with either one non-empty passes. The reply's result is the stored task
	 * returned to the client.
	 */
	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<ScheduleTask> addScheduleRebootTask(@RequestBody ScheduleTask task) {
		if (task.getScheduleDevices().isEmpty() && task.getScheduleGroups().isEmpty()) {
			throw new BadRequestException("device is empty");
		}

		ScheduleTask result = null;
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			ScheduleRebootEvent response = (ScheduleRebootEvent) sendSynchronousEvent(new ScheduleRebootEvent(
					ScheduleRebootEnum.ADD_SCHEDULE, task, clientTimeZone));
			if (response.getException() != null) {
				throw response.getException();
			}
			result = (ScheduleTask) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot add schedule reboot task", e);
			throw new BadRequestException("cannot add schedule reboot task");
		}
		return new ResponseEntity<ScheduleTask>(result, HttpStatus.OK);
	}

	@RequestMapping(value = "/{id}", method = RequestMethod.PUT)
	public ResponseEntity<ScheduleTask> modifyScheduleRebootTask(@PathVariable(value = "id") long id,
			@RequestBody ScheduleTask task) {
		ScheduleTask result = null;
		boolean exist = false;
		// The path id is checked against the current task list and set on the body task that the
		// event carries.
		List<ScheduleTask> list = getAllEntries();
		if (list == null) {
			throw new BadRequestException("query schedule reboot failed");
		}
		// A match only sets the flag; the stored task is not used further, and the body task is
		// what gets sent.
		for (ScheduleTask tmpTask : list) {
			if (tmpTask.getId().longValue() == id) {
				exist = true;
				break;
			}
		}
		if (!exist) {
			LOG.warn("raw schedule reboot not exist");
			throw new BadRequestException("raw schedule reboot not exist");
		}
		// Any id already present in the request body is overwritten by the path id.
		task.setId(id);
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			ScheduleRebootEvent response = (ScheduleRebootEvent) sendSynchronousEvent(new ScheduleRebootEvent(
					ScheduleRebootEnum.MODIFY_SCHEDULE, task, clientTimeZone));
			if (response.getException() != null) {
				throw response.getException();
			}
			result = (ScheduleTask) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot modify schedule reboot task");
			throw new BadRequestException("cannot modify schedule reboot task");
		}
		return new ResponseEntity<ScheduleTask>(result, HttpStatus.OK);
	}

	/**
	 * Deletes tasks named by a semicolon-separated id list such as "3;7". Every segment must parse
	 * as a long or the whole request fails. Ids that parse but match no loaded task are dropped,
	 * so "3;99" deletes only task 3 when 99 does not exist, and the request fails only if nothing
	 * matched.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteScheduleRebootTask(@PathVariable(value = "id") String idStr) {
		List<ScheduleTask> list = getAllEntries();
		if (list == null) {
			throw new BadRequestException("query schedule reboot failed");
		}

		String[] idList = idStr.split(";");
		List<ScheduleTask> taskList = new ArrayList<>();
		// The delete event carries no parameter or time zone; the matched task objects are
		// attached afterwards with setParaList.
		ScheduleRebootEvent event = new ScheduleRebootEvent(ScheduleRebootEnum.DELETE_SCHEDULE, null, null);

		for (String id : idList) {
			long parsedId;
			try {
				parsedId = Long.parseLong(id);
			} catch (NumberFormatException e) {
				LOG.warn("invalid schedule reboot id");
				throw new BadRequestException("invalid schedule reboot id");
			}
			// The break keeps at most one task per id, but a repeated id such as "3;3" adds the
			// same task twice.
			for (ScheduleTask task : list) {
				if (task.getId().longValue() == parsedId) {
					taskList.add(task);
					break;
				}
			}
		}

		if (taskList.size() == 0) {
			LOG.warn("raw schedule reboot not exist");
			throw new BadRequestException("raw schedule reboot not exist");
		}

		event.setParaList(taskList);
		try {
			ScheduleRebootEvent response = (ScheduleRebootEvent) sendSynchronousEvent(event);
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot delete schedule reboot task");
			throw new BadRequestException("cannot delete schedule reboot task");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Looks up one task under /task/{id}, passing the id itself as the event parameter; the
	 * reply's result is returned as it is, even if null.
	 */
	@RequestMapping(value = "/task/{id}", method = RequestMethod.GET)
	public ResponseEntity<ScheduleTask> queryTaskByTaskId(@PathVariable(value = "id") Long id) {
		ScheduleTask result = null;
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			ScheduleRebootEvent response = (ScheduleRebootEvent) sendSynchronousEvent(new ScheduleRebootEvent(
					ScheduleRebootEnum.GET_TASK_BY_ID, id, clientTimeZone));
			if (response.getException() != null) {
				throw response.getException();
			}
			result = (ScheduleTask) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load schedule task by id");
			throw new BadRequestException("cannot load schedule task by id");
		}
		return new ResponseEntity<ScheduleTask>(result, HttpStatus.OK);
	}

	/**
	 * Returns the operation details recorded for one schedule. The reply holds a Set, which is
	 * copied into a list so it can be ordered. A null set makes addAll throw, and that is reported
	 * like any other failure.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.GET)
	public ResponseEntity<List<ScheduleOperationDetail>> queryStatusByTaskId(@PathVariable(value = "id") Long taskId) {
		List<ScheduleOperationDetail> result = new ArrayList<>();
		try {
			ScheduleRebootEvent response = (ScheduleRebootEvent) sendSynchronousEvent(new ScheduleRebootEvent(
					ScheduleRebootEnum.GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID, taskId, null));
			if (response.getException() != null) {
				throw response.getException();
			}
			Set<ScheduleOperationDetail> set = (Set<ScheduleOperationDetail>) response.getResult();
			result.addAll(set);
		} catch (Exception e) {
			LOG.warn("cannot load all operation detail by task id");
			throw new BadRequestException("cannot load all operation detail by task id");
		}
		// Orders details by ascending id, e.g. ids 9, 2, 5 come back as 2, 5, 9.
		Collections.sort(result, new Comparator<ScheduleOperationDetail>() {

			@Override
			public int compare(ScheduleOperationDetail detail1, ScheduleOperationDetail detail2) {
				Long id1 = detail1.getId();
				Long id2 = detail2.getId();
				return (int) (id1 - id2);
			}
		});
		return new ResponseEntity<List<ScheduleOperationDetail>>(result, HttpStatus.OK);
	}

	/**
	 * Paged, sorted and filtered listing. The first segment packs two values joined by an
	 * underscore: "true_120" asks for a recount and sends 120 as the client's cached total. The .+
	 * pattern on searchKeywords keeps dots in the keyword instead of letting Spring's path
	 * matching treat them as a file extension.
	 */
	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}"
			+ "/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<ScheduleTask>> getScheduleRebootsByPagination(
			@PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
			@PathVariable(value = "page") int page, @PathVariable(value = "rowCount") int rowCount,
			@PathVariable(value = "orderColumnName") String orderColumnName,
			@PathVariable(value = "orderBy") String orderBy, @PathVariable(value = "searchColumn") String searchColumn,
			@PathVariable(value = "searchKeywords") String searchKeywords) {
		String clientTimeZone = request.getHeader("TimeZoneString");
		// Sort and search parameters are checked for the reboot table before any event is built; a
		// non-null return is the rejection message.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SCHEDULE_REBOOT, orderBy,
				orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}

		Response<ScheduleTask> response = null;
		List<ScheduleTask> list = null;
		try {
			// A value without an underscore leaves condition with one element, so reading
			// condition[1] throws and the catch below fails the request. Boolean.parseBoolean
			// never throws and yields false for anything but a case-insensitive "true".
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);

			GetScheduleRebootsPaginationEvent event = new GetScheduleRebootsPaginationEvent(queryTotalCount,
					totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords,
					clientTimeZone);

			event = (GetScheduleRebootsPaginationEvent) sendSynchronousEvent(event);
			list = (List<ScheduleTask>) event.getResult();

			response = new Response<>(list);
			// The "none" placeholder for no search column is echoed back as an empty string. The
			// total sent to the client is the one the event holds after the call, not necessarily
			// the cached value that was sent.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get schedule reboot information");
			throw new NetasBadRequestException("Cannot get schedule reboot information");
		}
		return new ResponseEntity<Response<ScheduleTask>>(response, HttpStatus.OK);
	}

	/**
	 * Listing without filtering delegates with searchColumn "none" and an empty keyword, so both
	 * the parameter check and the placeholder mapping above apply.
	 */
	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}"
			+ "/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<ScheduleTask>> getScheduleRebootsByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable(value = "page") int page, @PathVariable(value = "rowCount") int rowCount,
			@PathVariable(value = "orderColumnName") String orderColumnName,
			@PathVariable(value = "orderBy") String orderBy) {
		return getScheduleRebootsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}

}
