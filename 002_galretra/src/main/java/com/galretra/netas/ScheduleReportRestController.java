/*
 * Exposes REST endpoints under /netas/schedule/report to list, add, modify, delete and page
 * through scheduled report tasks. Each handler wraps a ScheduleReportEnum operation and its
 * payload in an AccessScheduleReportEvent, or builds a pagination event, sends it through the
 * inherited sendSynchronousEvent and reads the reply. Listing sends one extra event per task to
 * attach its devices, so a list of n tasks costs n + 1 events. Add and modify first run
 * isValidScheduleReport over targets, report names, schedule fields and mail addresses. Failures
 * reach the caller as NetasBadRequestException.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleReportsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.scheduleReport.AccessScheduleReportEvent;
import ae.galdetor.arena.networkManager.common.scheduleReport.constants.ScheduleReportEnum;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.ScheduleReportTask;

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

@RestController("netasScheduleReportRestController")
@RequestMapping("/netas/schedule/report")
public class ScheduleReportRestController extends FunctionController {

    private static Log LOG = LogFactory.getLog(ScheduleReportRestController.class);
    /**
     * Report names accepted by validation; each comma-separated entry of a task's reports string
     * must equal one of these exactly, including case and spaces.
     */
    private static Set<String> DEFAULT_REPORT = new HashSet<String>(Arrays.asList(new String[] { "Device Interface",
                    "Device Report", "Device Status Report", "Device Resource", "Device RMON", "Device Status",
                    "Device Status by AP", "Selected Device Report", "List of Unstable Devices",
                    "List of Unstable Devices by AP", "Network Availability", "Network Health", "Network Inventory",
                    "Network Inventory by AP", "Non-SNMP Enabled Devices", "Ports Utilization", "SNMP Enabled Devices",
                    "Syslog", "AC Information", "AC RF Scan", "AP Resource", "AP WLAN Resource", "AP Radio Utilization",
                    "Managed AP", "User Network Traffic", "Wireless Traffic by AC", "Wireless Traffic" }));

    /**
     * Loads every task through GET_ALL_SCHEDULE_REPORT, then replaces each task's devices with
     * those fetched by getReportDevice. A null result makes the loop throw, and that or any
     * failure in getReportDevice ends as NetasBadRequestException.
     */
    private List<ScheduleReportTask> getAllReports() {
        List<ScheduleReportTask> tasks = null;
        AccessScheduleReportEvent response = null;

        try {
            // The header is read from the inherited request before the local event variable of the
            // same name shadows it for the rest of the block.
            String clientTimeZone = request.getHeader("TimeZoneString");
            AccessScheduleReportEvent request = new AccessScheduleReportEvent(
                            ScheduleReportEnum.GET_ALL_SCHEDULE_REPORT, null, clientTimeZone);
            response = (AccessScheduleReportEvent) sendSynchronousEvent(request);
            tasks = (List<ScheduleReportTask>) response.getResult();
            for (ScheduleReportTask task : tasks) {
                getReportDevice(task);
            }
            return tasks;
        } catch (Exception e) {
            LOG.warn("cannot load all schedule report task");
            throw new NetasBadRequestException("cannot load all schedule report task");
        }

    }

    /**
     * Sends GET_DEVICES_OF_TASK with the task id and stores the returned device set on the task,
     * changing it in place. Devices are cleared first, so whatever the task held before is dropped
     * even if the fetch then fails and throws.
     */
    private void getReportDevice(ScheduleReportTask task) {
        task.setScheduleDevices(null);
        AccessScheduleReportEvent response2 = null;
        try {
            String clientTimeZone = request.getHeader("TimeZoneString");
            AccessScheduleReportEvent request = new AccessScheduleReportEvent(ScheduleReportEnum.GET_DEVICES_OF_TASK,
                            task.getId(), clientTimeZone);
            response2 = (AccessScheduleReportEvent) sendSynchronousEvent(request);
            Set<Device> deviceSet = (Set<Device>) response2.getResult();
            task.setScheduleDevices(deviceSet);
        } catch (Exception e) {
            LOG.warn("cannot load schedule task device by task name:" + task.getName());
            throw new NetasBadRequestException("cannot load schedule devices");
        }

    }

    /**
     * 用于处理查询实体的请求
     */
    @RequestMapping(method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleReportTask>> queryAllReports() {
        List<ScheduleReportTask> list = getAllReports();
        if (list == null) {
            return new ResponseEntity<Response<ScheduleReportTask>>(HttpStatus.NO_CONTENT);
        }
        return new ResponseEntity<Response<ScheduleReportTask>>(new Response<ScheduleReportTask>(list), HttpStatus.OK);
    }

    /**
     * 用于处理新增实体的请求
     */
    @RequestMapping(method = RequestMethod.POST)
    public ResponseEntity<Void> addReport(@RequestBody ScheduleReportTask task) {
        AccessScheduleReportEvent response = null;

        // Validation runs before any event is sent, and both the log line and the error name the
        // task.
        if (!isValidScheduleReport(task)) {
            LOG.warn("task: " + task.getName() + " paramter invalid");
            throw new NetasBadRequestException("task: " + task.getName() + " paramter invalid");
        }

        try {
            String clientTimeZone = request.getHeader("TimeZoneString");
            AccessScheduleReportEvent event = new AccessScheduleReportEvent(
                            ScheduleReportEnum.ADD_SCHEDULE_REPORT, task, clientTimeZone);
            response = (AccessScheduleReportEvent) sendSynchronousEvent(event);
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.warn("cannot add new schedule report task " + task.getName(), e);
            throw new NetasBadRequestException("cannot add new schedule report task " + task.getName());
        }

        // A successful add answers 201 Created with no body.
        return new ResponseEntity<Void>(HttpStatus.CREATED);
    }

    /**
     * 用于处理修改实体的请求
     */
    @RequestMapping(value = "/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Void> modifyReport(@RequestBody ScheduleReportTask task) {
        // The {id} path segment is not bound; the task, including whichever id it carries, comes
        // wholly from the body and passes the same validation as add.
        AccessScheduleReportEvent response = null;

        if (!isValidScheduleReport(task)) {
            LOG.warn("task: " + task.getName() + " paramter invalid");
            throw new NetasBadRequestException("task: " + task.getName() + " paramter invalid");
        }

        try {
            String clientTimeZone = request.getHeader("TimeZoneString");
            AccessScheduleReportEvent event = new AccessScheduleReportEvent(
                            ScheduleReportEnum.MODIFY_SCHEDULE_REPORT, task, clientTimeZone);
            response = (AccessScheduleReportEvent) sendSynchronousEvent(event);
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.warn("cannot modify schedule report task " + task.getName(), e);
            throw new NetasBadRequestException("cannot modify schedule report task " + task.getName());
        }

        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * 用于处理删除实体的请求
     */
    @RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteReport(@PathVariable("id") String idStr) {
        AccessScheduleReportEvent response = null;
        // The full list, including one device fetch per task, is loaded only to resolve the ids in
        // the path.
        List<ScheduleReportTask> list = getAllReports();
        if (list == null) {
            throw new NetasBadRequestException("query schedule report failed");
        }
        // Ids are separated by semicolons, e.g. "4;8", and parsed one by one; ids without a
        // matching task are skipped, and the request fails only on a non-numeric part or when
        // nothing matches.
        String[] idList = idStr.split(";");
        AccessScheduleReportEvent event = new AccessScheduleReportEvent(
                        ScheduleReportEnum.DELETE_SCHEDULE_REPORT, null, null);
        List<ScheduleReportTask> taskList = new ArrayList<ScheduleReportTask>();
        for (String id : idList) {
            long taskId;
            try {
                taskId = Long.parseLong(id);
            } catch (NumberFormatException e) {
                // A non-numeric id is answered as a bad request.
                LOG.warn("invalid schedule report task id: " + id);
                throw new NetasBadRequestException("invalid schedule report task id: " + id);
            }
            for (ScheduleReportTask task : list) {
                if (task.getId() == taskId) {
                    taskList.add(task);
                    break;
                }
            }
        }

        if (taskList.size() == 0) {
            LOG.warn("raw schedule report task not exist");
            throw new NetasBadRequestException("raw schedule report task not exist");
        }

        // Matched tasks are attached after the loop; the event was built with no payload and no
        // time zone.
        event.setParaList(taskList);

        try {
            response = (AccessScheduleReportEvent) sendSynchronousEvent(event);
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.error("cannot delete schedule reports");
            throw new NetasBadRequestException("cannot delete schedule reports");
        }

        // Success answers 204 No Content.
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    /**
     * Accepts a task only if four checks pass, returning false at the first failure: a non-empty
     * target set chosen by getByDevice, a non-empty list of known report names, one schedule field
     * of the form "x#y", and valid mail addresses when sending is on.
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
            // Entries are split on bare commas with no trimming, so "Syslog,Network Health" passes
            // while "Syslog, Network Health" fails because of the leading space.
            String[] reports = task.getReports().split(",");
            for (String report : reports) {
                if (!DEFAULT_REPORT.contains(report)) {
                    return false;
                }
            }
        }

        // Only the first non-empty of daily, weekly and monthly is checked, in that order, and it
        // must split on "#" into exactly two parts: "a#b" passes, "a#b#c" gives three and "a#"
        // gives one, since split drops trailing empty strings. A task with none of the three
        // fails.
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

        // Receivers are required when the task sends mail, while cc and bcc are optional; each
        // list is split on ";" and every part must pass isValidEmailAddress. A doubled separator
        // leaves an empty part that fails the pattern, whereas a trailing separator is dropped by
        // split.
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

    /**
     * Matches the whole string: a local part of letters, digits, underscores and hyphens in
     * dot-separated runs, an @ sign, then a domain that must contain at least one dot, so a bare
     * host name after the @ fails.
     */
    private boolean isValidEmailAddress(String email) {
        boolean isValidEmail = false;
        String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@" + "[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*" + "(\\.[_A-Za-z0-9-]+)";
        if (email.matches(regex)) {
            isValidEmail = true;
        }
        return isValidEmail;
    }

    /**
     * Returns one page of report tasks after ParameterVerifyUtil checks sort and search values
     * under SCHEDULE_REPORT. The first segment joins a recount flag and a cached total with an
     * underscore, e.g. "false_120" asks for no recount and passes 120 as the cached count.
     */
    @RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}"
                    + "/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleReportTask>> getScheduleReportsByPagination(@PathVariable("queryTotalCountStr")
                    String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount")
                    int rowCount, @PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy")
                    String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords")
                    String searchKeywords) {
        String clientTimeZone = request.getHeader("TimeZoneString");
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SCHEDULE_REPORT, orderBy,
                        orderColumnName, searchColumn, searchKeywords);
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }
        Response<ScheduleReportTask> response = null;
        List<ScheduleReportTask> list = null;
        try {
            // A missing underscore or a non-integer count throws here and is reported by the catch
            // as a bad request.
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            GetScheduleReportsPaginationEvent event = new GetScheduleReportsPaginationEvent(queryTotalCount,
                            totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords,
                            clientTimeZone);
            event = (GetScheduleReportsPaginationEvent) sendSynchronousEvent(event);
            list = (List<ScheduleReportTask>) event.getResult();
            response = new Response<ScheduleReportTask>(list);
            // The metadata echoes the request, shows a search column of "none" as empty, and uses
            // the total count from the reply event.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
                            (searchColumn.equals("none")) ? "" : searchColumn, searchKeywords,
                            event.getTotalCountCache());
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get schedule report information");
            throw new NetasBadRequestException("Cannot get schedule report information");
        }

        return new ResponseEntity<Response<ScheduleReportTask>>(response, HttpStatus.OK);
    }

    /**
     * Serves the same page without search by delegating with searchColumn "none" and empty
     * keywords.
     */
    @RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method =
                    RequestMethod.GET)
    public ResponseEntity<Response<ScheduleReportTask>>
                    getScheduleReportsByPaginationWithoutSearch(@PathVariable("queryTotalCountStr")
                                    String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount")
                                    int rowCount, @PathVariable("orderColumnName") String orderColumnName,
                                    @PathVariable("orderBy") String orderBy) {

        return getScheduleReportsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }

}
