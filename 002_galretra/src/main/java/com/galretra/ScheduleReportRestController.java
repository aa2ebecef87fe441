/*
 * Exposes scheduled report tasks over REST under /data/schedule/report, forwarding each request as
 * an AccessScheduleReportEvent or pagination event through the inherited sendSynchronousEvent.
 * Every task returned by list, add and modify has its device set replaced by one fetched through
 * getReportDevice, which costs one extra event per task. Add and modify first run
 * isValidScheduleReport over the body, checking targets, report names, schedule strings and mail
 * addresses. Delete loads the full list so it can resolve ids to task objects. Failures surface as
 * BadRequestException, or as NetasBadRequestException for paging.
 */
package com.galretra;

import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleReportsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.scheduleReport.AccessScheduleReportEvent;
import ae.galdetor.arena.networkManager.common.scheduleReport.constants.ScheduleReportEnum;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.ScheduleReportTask;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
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
@RequestMapping(value = "/data/schedule/report")
public class ScheduleReportRestController extends FunctionController {

	private static Log LOG = LogFactory.getLog(ScheduleReportRestController.class);

	/**
	 * Report names a task may request. Each comma-separated entry of a task's reports string must
	 * match one of these exactly, with case and spaces significant. For example, "Syslog,Network
	 * Health" passes while "Syslog, Network Health" fails on the leading space.
	 */
	private static Set<String> DEFAULT_REPORT = new HashSet<String>(Arrays.asList(new String[] { "Device Interface",
			"Device Report", "Device Status Report", "Device Resource", "Device RMON", "Device Status",
			"Device Status by AP", "Selected Device Report", "List of Unstable Devices", "List of Unstable Devices by AP",
			"Network Availability", "Network Health", "Network Inventory", "Network Inventory by AP",
			"Non-SNMP Enabled Devices", "Ports Utilization", "SNMP Enabled Devices", "Syslog", "AC Information",
			"AC RF Scan", "AP Resource", "AP WLAN Resource", "AP Radio Utilization", "Managed AP", "User Network Traffic",
			"Wireless Traffic by AC", "Wireless Traffic" }));
			
	/**
	 * Loads every report task, then fills in the devices for each one. A null result makes the
	 * loop throw. That failure, or any failure from getReportDevice, is replaced by one generic
	 * BadRequestException.
	 */
	private List<ScheduleReportTask> getAllReports() {
		List<ScheduleReportTask> tasks = null;
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			AccessScheduleReportEvent response = (AccessScheduleReportEvent) sendSynchronousEvent(
					new AccessScheduleReportEvent(ScheduleReportEnum.GET_ALL_SCHEDULE_REPORT, null, clientTimeZone));
			
			tasks = (List<ScheduleReportTask>) response.getResult();
			
			for (ScheduleReportTask task : tasks) {
				getReportDevice(task);
			}
			return tasks;
		} catch (Exception e) {
			LOG.warn("cannot load all schedule report task");
			throw new BadRequestException("cannot load all schedule report task");
		}
	}
	
	/**
	 * Replaces the task's devices with the set returned by a GET_DEVICES_OF_TASK event keyed by
	 * task id. The field is cleared first, so if the fetch throws, the task is left with no
	 * devices and the failure propagates as BadRequestException.
	 */
	private void getReportDevice(ScheduleReportTask task) {
		task.setScheduleDevices(null);
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			AccessScheduleReportEvent response2 = (AccessScheduleReportEvent) sendSynchronousEvent(
					new AccessScheduleReportEvent(ScheduleReportEnum.GET_DEVICES_OF_TASK, task.getId(), clientTimeZone));
			Set<Device> deviceSet = (Set<Device>) response2.getResult();
			task.setScheduleDevices(deviceSet);
		} catch (Exception e) {
			LOG.warn("cannot load schedule task device by task name:" + task.getName());
			throw new BadRequestException("cannot load schedule devices");
		}
	}

	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<List<ScheduleReportTask>> queryAllReports() {

		List<ScheduleReportTask> list = getAllReports();
		if (list == null) {
			return new ResponseEntity<List<ScheduleReportTask>>(HttpStatus.NO_CONTENT);
		} else {
			return new ResponseEntity<List<ScheduleReportTask>>(list, HttpStatus.OK);
		}
	}

	/**
	 * Creates a report task after validation and answers 201 Created. The backend's result is a
	 * list of tasks. Each task gets its devices after the event returns, outside the try, so a
	 * device lookup failure surfaces with its own message.
	 */
	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<List<ScheduleReportTask>> addReport(@RequestBody ScheduleReportTask task) {

		if (!isValidScheduleReport(task)) {
			LOG.warn("task: " + task.getName() + " paramter invalid");
			throw new BadRequestException("task: " + task.getName() + " paramter invalid");
		}

		List<ScheduleReportTask> result = null;
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			AccessScheduleReportEvent response = (AccessScheduleReportEvent) sendSynchronousEvent(
					new AccessScheduleReportEvent(ScheduleReportEnum.ADD_SCHEDULE_REPORT, task, clientTimeZone));
			
			result = (List<ScheduleReportTask>) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot add new schedule report task " + task.getName(), e);
			throw new BadRequestException("cannot add new schedule report task " + task.getName());
		}
		for (ScheduleReportTask tmpTask : result) {
			getReportDevice(tmpTask);
		}
		return new ResponseEntity<List<ScheduleReportTask>>(result, HttpStatus.CREATED);
	}

	/**
	 * The {id} path segment is not bound to any parameter, so the task keeps whatever id its body
	 * holds. Validation and device filling follow the same path as addReport, but the answer is
	 * 200.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT)
	public ResponseEntity<List<ScheduleReportTask>> modifyReport(@RequestBody ScheduleReportTask task) {
		if (!isValidScheduleReport(task)) {
			LOG.warn("task: " + task.getName() + " paramter invalid");
			throw new BadRequestException("task: " + task.getName() + " paramter invalid");
		}

		List<ScheduleReportTask> result = null;
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			AccessScheduleReportEvent response = (AccessScheduleReportEvent) sendSynchronousEvent(
					new AccessScheduleReportEvent(ScheduleReportEnum.MODIFY_SCHEDULE_REPORT, task, clientTimeZone));
			
			result = (List<ScheduleReportTask>) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot modify schedule report task " + task.getName(), e);
			throw new BadRequestException("cannot modify schedule report task " + task.getName());
		}
		for (ScheduleReportTask tmpTask : result) {
			getReportDevice(tmpTask);
		}
		return new ResponseEntity<List<ScheduleReportTask>>(result, HttpStatus.OK);
	}

	/**
	 * Deletes tasks named by a semicolon-separated id list such as "4;x;12". Segments that do not
	 * parse as a long are skipped, so x is ignored, and ids without a matching loaded task are
	 * dropped. The request fails only when no task matched; success answers 204 No Content.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteReport(@PathVariable(value = "id") String idStr) {

		List<ScheduleReportTask> list = getAllReports();
		if (list == null) {
			throw new BadRequestException("query schedule report failed");
		}
		
        String[] idList = idStr.split(";");
		
		// The event is built with no parameter or time zone; the resolved task objects are
		// attached through setParaList before sending.
		AccessScheduleReportEvent event = new AccessScheduleReportEvent(ScheduleReportEnum.DELETE_SCHEDULE_REPORT, null, null);
		List<ScheduleReportTask> taskList = new ArrayList<ScheduleReportTask>();
		
		for (String id : idList) {
			long taskId;
			try {
				taskId = Long.parseLong(id);
			} catch (NumberFormatException e) {
				continue;
			}
			for (ScheduleReportTask task : list) {
				if (task.getId().longValue() == taskId) {
					taskList.add(task);
					break;
				}
			}
		}

		if (taskList.size() == 0) {
			LOG.warn("raw schedule report task not exist");
			throw new BadRequestException("raw schedule report task not exist");
		}
		
		event.setParaList(taskList);
		try {
			AccessScheduleReportEvent response = (AccessScheduleReportEvent) sendSynchronousEvent(event);
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.error("cannot delete schedule reports");
			throw new BadRequestException("cannot delete schedule reports");
		}

		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}
	
	/**
	 * Checks a task before add or modify and returns false at the first broken rule. When byDevice
	 * is true the device set must be non-empty; otherwise the group set must be. The reports
	 * string must be non-empty, and every comma-separated entry must be in DEFAULT_REPORT.
	 */
	private boolean isValidScheduleReport(ScheduleReportTask task) {
		if (task.getByDevice()) {
			if (task.getScheduleDevices() == null || task.getScheduleDevices().isEmpty()) {
				return false;
			}
		} else {
			if (task.getScheduleGroups() == null || task.getScheduleGroups().isEmpty()) {
				return false;
			}
		}

		if (task.getReports() == null || task.getReports().length() == 0) {
			return false;
		} else {
			String[] reports = task.getReports().split(",");
			for (String report : reports) {
				if (!DEFAULT_REPORT.contains(report)) {
					return false;
				}
			}
		}

		// Only the first non-empty of daily, weekly and monthly is examined, and a task with none
		// of them is invalid. That value must split on # into exactly two parts. String.split
		// drops trailing empty parts, so "a#b" passes, while "a#" yields one part and fails, as
		// does "a#b#c" with three.
		if (!StringUtil.isEmpty(task.getDaily())) {
			if (task.getDaily().split("#").length != 2) {
				return false;
			}
		} else if (!StringUtil.isEmpty(task.getWeekly())) {
			if (task.getWeekly().split("#").length != 2) {
				return false;
			}
		} else if (!StringUtil.isEmpty(task.getMonthly())) {
			if (task.getMonthly().split("#").length != 2) {
				return false;
			}
		} else {
			return false;
		}

		if (task.isSendAction()) {
			String[] mailAddrs = null;
			if (StringUtil.isEmpty(task.getReceiver())) {
				return false;
			} else {
				mailAddrs = task.getReceiver().split(";");
				for (String mail : mailAddrs) {
					if (!isValidEmailAddress(mail)) {
						return false;
					}
				}
			}

			if (!StringUtil.isEmpty(task.getCc())) {
				mailAddrs = task.getCc().split(";");
				for (String mail : mailAddrs) {
					if (!isValidEmailAddress(mail)) {
						return false;
					}
				}
			}

			if (!StringUtil.isEmpty(task.getBcc())) {
				mailAddrs = task.getBcc().split(";");
				for (String mail : mailAddrs) {
					if (!isValidEmailAddress(mail)) {
						return false;
					}
				}
			}
		}

		return true;
	}

	private boolean isValidEmailAddress(String email) {
		boolean isValidEmail = false;
		String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[_A-Za-z0-9-]+)";
		if (email.matches(regex)) {
			isValidEmail = true;
		}
		return isValidEmail;
	}
	
	/**
	 * Paged listing of report tasks, built the same way as the reboot listing. The first segment
	 * is a boolean and a cached total joined by an underscore; "false_40" asks for no recount and
	 * sends 40 as the cached total. The .+ pattern on searchKeywords keeps dots in the keyword.
	 */
	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}"
			+ "/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<ScheduleReportTask>> getScheduleReportsByPagination(
			@PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
			@PathVariable(value = "page") int page, @PathVariable(value = "rowCount") int rowCount,
			@PathVariable(value = "orderColumnName") String orderColumnName,
			@PathVariable(value = "orderBy") String orderBy,
			@PathVariable(value = "searchColumn") String searchColumn,
			@PathVariable(value = "searchKeywords") String searchKeywords) {
		String clientTimeZone = request.getHeader("TimeZoneString");
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SCHEDULE_REPORT,
				orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}

		Response<ScheduleReportTask> response = null;
		List<ScheduleReportTask> list = null;
		try {
			// A value without an underscore makes condition[1] throw, which the catch turns into
			// NetasBadRequestException. Boolean.parseBoolean never throws and treats anything but
			// "true" as false.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			
			GetScheduleReportsPaginationEvent event = new GetScheduleReportsPaginationEvent(queryTotalCount, totalCountCache,
					page, rowCount, orderColumnName, orderBy,
					searchColumn, searchKeywords, clientTimeZone);

			event = (GetScheduleReportsPaginationEvent) sendSynchronousEvent(event);
			list = (List<ScheduleReportTask>) event.getResult();

			response = new Response<>(list);
			// The "none" search column placeholder is echoed back as empty, and the reported total
			// is read from the event after the call.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, 
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get schedule report information");
			throw new NetasBadRequestException("Cannot get schedule report information");
		}
		return new ResponseEntity<Response<ScheduleReportTask>>(response, HttpStatus.OK);
	}

	/**
	 * Listing without search delegates with "none" and an empty keyword, so it goes through the
	 * same parameter check and placeholder mapping.
	 */
	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}",
			method = RequestMethod.GET)
	public ResponseEntity<Response<ScheduleReportTask>>
		getScheduleReportsByPaginationWithoutSearch(
			@PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
			@PathVariable(value = "page") int page, @PathVariable(value = "rowCount") int rowCount,
			@PathVariable(value = "orderColumnName") String orderColumnName,
			@PathVariable(value = "orderBy") String orderBy) {
		return getScheduleReportsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}

}
