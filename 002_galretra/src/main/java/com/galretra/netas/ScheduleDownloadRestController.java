/*
 * Exposes REST handlers for schedule-download tasks, turning each request into a
 * ScheduleDownloadDeviceConfigEvent or a pagination event and sending it synchronously. The
 * listing, modify and delete handlers first load the full task list through getAllEntries. Modify
 * and delete use that list to check or collect ids before they send their own event. Each reply
 * event is checked for an embedded exception, and any failure inside the try blocks is turned into
 * NetasBadRequestException with a fixed message. The client's "TimeZoneString" header is passed
 * along with the list, add, modify and pagination events.
 */
package com.galretra.netas;

import ae.galdetor.arena.configurationManager.event.device.ScheduleDownloadDeviceConfigEvent;
import ae.galdetor.arena.configurationManager.event.device.ScheduleDownloadDeviceEnum;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleConfigBackupsPaginationEvent;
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

@RestController("netasScheduleDownloadRestController")
@RequestMapping("/netas/schedule/download")
public class ScheduleDownloadRestController extends FunctionController {
    private static Log LOG = LogFactory.getLog(ScheduleDownloadRestController.class);
    
    /**
     * Fetches every schedule task with a GET_ALL_SCHEDULE event; a missing header gives a null
     * time zone, and any failure, including an exception carried by the reply or a failed cast,
     * becomes a bad request.
     */
    private List<ScheduleTask> getAllEntries(){
        List<ScheduleTask> result = null;
        try {
            String clientTimeZone = request.getHeader("TimeZoneString");
            // send event
            ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(new ScheduleDownloadDeviceConfigEvent(
                    ScheduleDownloadDeviceEnum.GET_ALL_SCHEDULE, null, clientTimeZone));
            if (response.getException() != null) {
                throw response.getException();
            }
            result = (List) response.getResult();
            return result;
        } catch (Exception e) {
            LOG.warn("cannot load all schedule download task");
            throw new NetasBadRequestException("cannot load all schedule download task");
        }
    }
    
    @RequestMapping(method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleTask>> queryScheduleDownloadTask() {        
        List<ScheduleTask> result = getAllEntries();
        if (result == null) {
            throw new NetasBadRequestException("query schedule download failed");
        }
        return new ResponseEntity<Response<ScheduleTask>>(new Response<ScheduleTask>(result), HttpStatus.OK);
    }
    
    @RequestMapping(method = RequestMethod.POST)
    public ResponseEntity<Void> addScheduleRebootTask(@RequestBody ScheduleTask task){
        // The request is refused only when both the device list and the group list are empty; a
        // task that names only groups is accepted.
        if (task.getScheduleDevices().isEmpty()  && task.getScheduleGroups().isEmpty()) {
            throw new NetasBadRequestException("devices is empty");
        }
        
        try {
            String clientTimeZone = request.getHeader("TimeZoneString");
            // send event
            ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(new ScheduleDownloadDeviceConfigEvent(
                    ScheduleDownloadDeviceEnum.ADD_SCHEDULE, task, clientTimeZone));
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.warn("cannot add schedule download task: " + task.getName());
            throw new NetasBadRequestException("cannot add schedule download task: " + task.getName());
        }
        
        return new ResponseEntity<Void>(HttpStatus.OK);
    }
    
    @RequestMapping(value={"/{id}"}, method = RequestMethod.PUT)
    public ResponseEntity<Void> modifyScheduleRebootTask(@PathVariable("id") long id, @RequestBody ScheduleTask task) {
        boolean exist = false;
        
        // Existence is checked against the path id, which is set on the request body task that the
        // event carries.
        List<ScheduleTask> list = getAllEntries();
        // check whether the id exists
        for (ScheduleTask tmpTask : list) {
            // Both conditions must hold: a stored task has the path id, and the body's own id
            // equals that same id, so a body with another id or no id is refused even when the
            // path id exists.
            if (tmpTask.getId() == id && Long.valueOf(id).equals(task.getId())) {
                exist = true;
                break;
            }
        }
        
        if (!exist) {
            LOG.warn("cannot get raw schedule download task");
            throw new NetasBadRequestException("cannot get raw schedule download task");
        }
        task.setId(id);
        
        try {
            String clientTimeZone = request.getHeader("TimeZoneString");
            // send event
            ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(new ScheduleDownloadDeviceConfigEvent(
                    ScheduleDownloadDeviceEnum.MODIFY_SCHEDULE, task, clientTimeZone));
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.warn("cannot change schedule download task: " + task.getName());
            throw new NetasBadRequestException("cannot change schedule download task: " + task.getName());
        }
        
        return new ResponseEntity<Void>(HttpStatus.OK);
    }
    
    @RequestMapping(value={"/{id}"}, method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteScheduleRebootTask(@PathVariable("id") String idStr) {
        List<ScheduleTask> list = getAllEntries();
        // The path segment can carry several ids separated by ";", for example "3;7". Each one is
        // parsed with Long.parseLong outside the try block, so a non-numeric segment raises
        // NumberFormatException instead of the bad-request error.
        String [] idList = idStr.split(";");
        List<ScheduleTask> taskList = new ArrayList<ScheduleTask>();
        // The delete event carries no task or time zone; the matched tasks travel through
        // setParaList instead.
        ScheduleDownloadDeviceConfigEvent event = new ScheduleDownloadDeviceConfigEvent(ScheduleDownloadDeviceEnum.DELETE_SCHEDULE, null, null);
        
        for (String id : idList) {
            for (ScheduleTask task : list) {
                // Ids that match no stored task are skipped, so "3;99" with only task 3 stored
                // deletes task 3. A repeated id such as "3;3" adds that task to the list twice.
                if (task.getId() == Long.parseLong(id)) {
                    taskList.add(task);
                    break;
                }
            }
        }
        
        // The request fails only when none of the given ids matched.
        if (taskList.size() == 0) {
            LOG.warn("raw schedule download config not exist");
            throw new NetasBadRequestException("raw schedule download config not exist");
        }
        
        event.setParaList(taskList);
        
        try {
            ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(event);
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.warn("cannot delete shedule download tasks");
            throw new NetasBadRequestException("cannot delete shedule download tasks");
        }
        
        return new ResponseEntity<Void>(HttpStatus.OK);
    }
    
    @RequestMapping(value={"/{id}"}, method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleOperationDetail>> queryStatusByTaskId(@PathVariable("id") Long taskId) {        
        List<ScheduleOperationDetail> result = new ArrayList<ScheduleOperationDetail>();
        
        try {
            ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(new ScheduleDownloadDeviceConfigEvent(
                    ScheduleDownloadDeviceEnum.GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID, taskId, null));
            
            if (response.getException() != null) {
                throw response.getException();
            }
            
            // A null result set makes addAll throw, and that is reported through the same
            // bad-request message.
            Set<ScheduleOperationDetail> set = (Set) response.getResult();
            result.addAll(set);
        } catch (Exception e) {
            LOG.warn("cannot load all operation detail by task id");
            throw new NetasBadRequestException("cannot load all operation detail by task id");
        }
        
        // Sorts the details by id in ascending order; for ids 5 and 2 the comparator returns 3, so
        // 2 comes first.
        Collections.sort(result, new Comparator<ScheduleOperationDetail>() {

            @Override
            public int compare(ScheduleOperationDetail detail1, ScheduleOperationDetail detail2) {
                long id1 = detail1.getId();
                long id2 = detail2.getId();
                return (int) (id1 - id2);
            }
        });
        
        return new ResponseEntity<Response<ScheduleOperationDetail>>(new Response<ScheduleOperationDetail>(result), HttpStatus.OK);
    }

    /**
     * The ":.+" pattern keeps dots inside searchKeywords, which Spring would otherwise cut off as
     * a file suffix.
     */
    @RequestMapping(value={"/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}"}, method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleTask>> getScheduleConfigBackupByPagination(@PathVariable("queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
            @PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy,
            @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords) {
        
        String clientTimeZone = request.getHeader("TimeZoneString");
        
        // The parameters are checked before the try block, so a check failure is reported with its
        // own message instead of the generic one.
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SCHEDULE_CONFIG_BACKUP, orderBy, orderColumnName, searchColumn,
                searchKeywords);
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }
        
        Response<ScheduleTask> response = null;
        List<ScheduleTask> list = null;
        
        try {
            // queryTotalCountStr must look like "<flag>_<count>", for example "true_120" gives
            // queryTotalCount true and a cached total of 120. A flag other than "true" (ignoring
            // case) gives false, and a string with no "_" fails at condition[1] and becomes a bad
            // request.
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            
            GetScheduleConfigBackupsPaginationEvent event = new GetScheduleConfigBackupsPaginationEvent(queryTotalCount, totalCountCache, page,
                    rowCount, orderColumnName, orderBy, searchColumn, searchKeywords, clientTimeZone);
            
            // Unlike the other handlers, the reply's exception field is not checked here; the
            // result and total count are read straight from the returned event.
            event = (GetScheduleConfigBackupsPaginationEvent) sendSynchronousEvent(event);
            
            list = (List) event.getResult();
            
            response = new Response<ScheduleTask>(list);
            
            // The placeholder column "none" is sent back to the client as an empty search column,
            // and the total comes from the reply event rather than the request.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn,
                    searchKeywords, event.getTotalCountCache());
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get schedule reboot information");
            throw new NetasBadRequestException("Cannot get schedule reboot information");
        }
        
        return new ResponseEntity<Response<ScheduleTask>>(response, HttpStatus.OK);
    }

    @RequestMapping(value={"/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}"}, method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleTask>> getScheduleConfigBackupByPaginationWithoutSearch(
            @PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
            @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
            @PathVariable("orderBy") String orderBy) {

        // Sends "none" as the search column and an empty keyword, which is the placeholder form
        // the paged handler expects when there is no search.
        return getScheduleConfigBackupByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }

}
