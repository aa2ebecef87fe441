/*
 * Exposes REST endpoints under /netas/schedule/reboot to list, add, modify and delete scheduled
 * reboot tasks, fetch one task or its operation details, and page through tasks. Each handler
 * builds a ScheduleRebootEvent or a pagination event tagged with an operation kind, hands it to
 * the inherited sendSynchronousEvent, and reads the result from the reply. Most handlers forward
 * the caller's TimeZoneString header with the event. Modify and delete first load the full task
 * list through getAllEntries to check that the target ids exist before sending the change.
 * Failures reach the caller as NetasBadRequestException.
 */
package com.galretra.netas;

import ae.galdetor.arena.configurationManager.event.element.ScheduleRebootEnum;
import ae.galdetor.arena.configurationManager.event.element.ScheduleRebootEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleRebootsPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.ScheduleOperationDetail;
import ae.galdetor.arena.networkManager.db.model.ScheduleTask;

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

@RestController("netasScheduleRebootRestController")
@RequestMapping("/netas/schedule/reboot")
public class ScheduleRebootRestController extends FunctionController {

    private static Log LOG = LogFactory.getLog(ScheduleRebootRestController.class);

    /**
     * Sends GET_ALL_SCHEDULE with no payload and returns the reply's result cast to a task list.
     * An exception set on the reply is rethrown inside the try, so it ends in the same catch as a
     * failed send or a bad cast and is turned into NetasBadRequestException. Callers therefore get
     * either a list, a null result left by the reply, or that exception.
     */
    private List<ScheduleTask> getAllEntries() {
        List<ScheduleTask> result = null;
        ScheduleRebootEvent response = null;
        ScheduleRebootEvent event = null;

        try {
            // The client's time zone header travels with the event; an absent header yields null.
            String clientTimeZone = request.getHeader("TimeZoneString");
            event = new ScheduleRebootEvent(ScheduleRebootEnum.GET_ALL_SCHEDULE, null, clientTimeZone);
            response = (ScheduleRebootEvent) sendSynchronousEvent(event);
            if (response.getException() != null) {
                throw response.getException();
            }
            result = (List<ScheduleTask>) response.getResult();
        } catch (Exception e) {
            LOG.warn("cannot load all schedule reboot task");
            throw new NetasBadRequestException("cannot load all schedule reboot task");
        }
        return result;
    }

    /**
     * 用于处理查询实体的请求
     */
    @RequestMapping(method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleTask>> queryScheduleRebootTask() {
        // A null list here means the reply carried no result; every other failure was already
        // thrown by getAllEntries.
        List<ScheduleTask> result = getAllEntries();
        if (result == null) {
            throw new NetasBadRequestException("query schedule reboot failed");
        }
        return new ResponseEntity<Response<ScheduleTask>>(new Response<ScheduleTask>(result), HttpStatus.OK);
    }

    @RequestMapping(method = RequestMethod.POST)
    public ResponseEntity<Void> addScheduleRebootTask(@RequestBody ScheduleTask task) {
        ScheduleRebootEvent response = null;
        ScheduleRebootEvent event = null;

        // Both getters are dereferenced directly, so the body must carry both lists even when one
        // is empty, and at least one of them must hold an entry.
        if (task.getScheduleDevices().isEmpty() && task.getScheduleGroups().isEmpty()) {
            throw new NetasBadRequestException("device is empty");
        }

        try {
            String clientTimeZone = request.getHeader("TimeZoneString");
            event = new ScheduleRebootEvent(ScheduleRebootEnum.ADD_SCHEDULE, task, clientTimeZone);
            response = (ScheduleRebootEvent) sendSynchronousEvent(event);
            // The reply reports a backend failure through getException rather than by throwing, so
            // it is rethrown here to reach the common catch.
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.warn("cannot add schedule reboot task", e);
            throw new NetasBadRequestException("cannot add schedule reboot task");
        }

        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Replaces the task whose id is in the path with the request body. The id must already appear
     * in the full list from getAllEntries, found by a linear scan; otherwise the request is
     * rejected before any change is sent.
     */
    @RequestMapping(value = "/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Void> modifyScheduleRebootTask(@PathVariable("id") long id, @RequestBody ScheduleTask task) {
        ScheduleRebootEvent response = null;
        ScheduleRebootEvent event = null;
        boolean exist = false;

        List<ScheduleTask> list = getAllEntries();
        if (list == null) {
            throw new NetasBadRequestException("query schedule reboot failed");
        }
        for (ScheduleTask tmpTask : list) {
            if (tmpTask.getId() == id) {
                exist = true;
                break;
            }
        }

        if (!exist) {
            LOG.warn("raw schedule reboot not exist");
            throw new NetasBadRequestException("raw schedule reboot not exist");
        }

        try {
            String clientTimeZone = request.getHeader("TimeZoneString");
            // The path id, checked above, is set on the request body that the event carries.
            task.setId(id);
            event = new ScheduleRebootEvent(ScheduleRebootEnum.MODIFY_SCHEDULE, task, clientTimeZone);
            response = (ScheduleRebootEvent) sendSynchronousEvent(event);
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.warn("cannot modify schedule reboot task");
            throw new NetasBadRequestException("cannot modify schedule reboot task");
        }

        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * 用于处理删除实体的请求
     */
    @RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteScheduleRebootTask(@PathVariable("id") String idStr) {
        ScheduleRebootEvent response = null;
        ScheduleRebootEvent event = null;

        List<ScheduleTask> list = getAllEntries();
        if (list == null) {
            throw new NetasBadRequestException("query schedule reboot failed");
        }
        // The path holds one or more ids separated by semicolons, e.g. "3;7;9". Each is parsed and
        // matched against the loaded list, and ids with no matching task are skipped, so with only
        // tasks 3 and 9 present the event deletes those two and ignores 7. The request fails only
        // if a part is not a number or nothing matches.
        String[] idList = idStr.split(";");
        List<ScheduleTask> taskList = new ArrayList<ScheduleTask>();

        // The delete event is built with no payload and no time zone; the matched tasks are
        // attached after the loop through setParaList.
        event = new ScheduleRebootEvent(ScheduleRebootEnum.DELETE_SCHEDULE, null, null);

        for (String id : idList) {
            long parsedId;
            try {
                parsedId = Long.parseLong(id);
            } catch (NumberFormatException e) {
                LOG.warn("invalid schedule reboot id");
                throw new NetasBadRequestException("invalid schedule reboot id");
            }
            for (ScheduleTask task : list) {
                // A non-numeric id is rejected above as NetasBadRequestException.
                if (task.getId() == parsedId) {
                    taskList.add(task);
                    break;
                }
            }
        }

        if (taskList.size() == 0) {
            LOG.warn("raw schedule reboot not exist");
            throw new NetasBadRequestException("raw schedule reboot not exist");
        }

        // Whole task objects from the loaded list, not just their ids, are sent for deletion.
        event.setParaList(taskList);
        try {
            response = (ScheduleRebootEvent) sendSynchronousEvent(event);
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.warn("cannot delete schedule reboot task");
            throw new NetasBadRequestException("cannot delete schedule reboot task");
        }

        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Fetches one task through GET_TASK_BY_ID with the boxed id as payload; the reply's result is
     * wrapped as is, including when it is null.
     */
    @RequestMapping(value = "/task/{id}", method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleTask>> queryTaskByTaskId(@PathVariable("id") Long id) {
        ScheduleTask result = null;
        ScheduleRebootEvent response = null;
        ScheduleRebootEvent event = null;

        try {
            String clientTimeZone = request.getHeader("TimeZoneString");
            event = new ScheduleRebootEvent(ScheduleRebootEnum.GET_TASK_BY_ID, id, clientTimeZone);
            response = (ScheduleRebootEvent) sendSynchronousEvent(event);
            if (response.getException() != null) {
                throw response.getException();
            }
            result = (ScheduleTask) response.getResult();
        } catch (Exception e) {
            LOG.warn("cannot load schedule task by id");
            throw new NetasBadRequestException("cannot load schedule task by id");
        }
        return new ResponseEntity<Response<ScheduleTask>>(new Response<ScheduleTask>(result), HttpStatus.OK);
    }

    /**
     * Shares the /{id} pattern with modify and delete but answers GET, returning the operation
     * details recorded for a task. The reply's set is copied into a list and sorted by ascending
     * detail id, so the response order does not depend on the set's iteration order.
     */
    @RequestMapping(value = "/{id}", method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleOperationDetail>> queryStatusByTaskId(@PathVariable("id") Long taskId) {
        List<ScheduleOperationDetail> result = new ArrayList<ScheduleOperationDetail>();
        ScheduleRebootEvent response = null;
        ScheduleRebootEvent event = null;

        try {
            // No time zone is sent with this event.
            event = new ScheduleRebootEvent(ScheduleRebootEnum.GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID, taskId, null);
            response = (ScheduleRebootEvent) sendSynchronousEvent(event);
            if (response.getException() != null) {
                throw response.getException();
            }
            Set<ScheduleOperationDetail> set = (Set<ScheduleOperationDetail>) response.getResult();
            // A null result makes addAll throw, which the catch reports as a bad request.
            result.addAll(set);
        } catch (Exception e) {
            LOG.warn("cannot load all operation detail by task id");
            throw new NetasBadRequestException("cannot load all operation detail by task id");
        }
        Collections.sort(result, new Comparator<ScheduleOperationDetail>() {

            public int compare(ScheduleOperationDetail detail1, ScheduleOperationDetail detail2) {
                Long id1 = detail1.getId();
                Long id2 = detail2.getId();
                /* For ascending order */
                return (int) (id1 - id2);
            }
        });

        return new ResponseEntity<Response<ScheduleOperationDetail>>(new Response<ScheduleOperationDetail>(result),
                        HttpStatus.OK);
    }

    /**
     * Returns one page of tasks. The first segment joins two values with an underscore: whether to
     * recount and a cached total, e.g. "true_42" gives queryTotalCount true and totalCountCache
     * 42. Sort and search values are checked by ParameterVerifyUtil first, and any non-null
     * message it returns becomes the error text.
     */
    @RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}"
                    + "/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleTask>> getScheduleRebootsByPagination(@PathVariable("queryTotalCountStr")
                    String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount")
                    int rowCount, @PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy")
                    String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords")
                    String searchKeywords) {
        String clientTimeZone = request.getHeader("TimeZoneString");
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SCHEDULE_REBOOT, orderBy,
                        orderColumnName, searchColumn, searchKeywords);
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }
        Response<ScheduleTask> response = null;
        List<ScheduleTask> list = null;
        try {
            // A segment without an underscore or with a non-integer count throws here and is
            // reported by the catch as a bad request.
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            GetScheduleRebootsPaginationEvent event = new GetScheduleRebootsPaginationEvent(queryTotalCount,
                            totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords,
                            clientTimeZone);
            event = (GetScheduleRebootsPaginationEvent) sendSynchronousEvent(event);
            list = (List<ScheduleTask>) event.getResult();
            response = new Response<ScheduleTask>(list);
            // The page metadata echoes the request, shows a search column of "none" as empty, and
            // takes the total count from the reply event rather than from the request.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
                            (searchColumn.equals("none")) ? "" : searchColumn, searchKeywords,
                            event.getTotalCountCache());
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get schedule reboot information");
            throw new NetasBadRequestException("Cannot get schedule reboot information");
        }

        return new ResponseEntity<Response<ScheduleTask>>(response, HttpStatus.OK);
    }

    /**
     * Serves the same page without search by delegating with searchColumn "none" and empty
     * keywords; these defaults still pass through the parameter check.
     */
    @RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method =
                    RequestMethod.GET)
    public ResponseEntity<Response<ScheduleTask>>
                    getScheduleRebootsByPaginationWithoutSearch(@PathVariable("queryTotalCountStr")
                                    String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount")
                                    int rowCount, @PathVariable("orderColumnName") String orderColumnName,
                                    @PathVariable("orderBy") String orderBy) {

        return getScheduleRebootsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }
}
