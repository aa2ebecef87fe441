/*
 * Provides REST operations for scheduled download tasks under /data/schedule/download. Each
 * operation is wrapped in a ScheduleDownloadDeviceConfigEvent with an operation enum and sent
 * through the inherited sendSynchronousEvent. The reply event carries either an exception, which
 * is rethrown, or a result. The list, add and modify operations forward the client's
 * "TimeZoneString" header. Modify and delete first load every task through getAllEntries to check
 * that the ids exist. Paginated listing uses a separate pagination event.
 */
package com.galretra;

import ae.galdetor.arena.configurationManager.event.device.ScheduleDownloadDeviceConfigEvent;
import ae.galdetor.arena.configurationManager.event.device.ScheduleDownloadDeviceEnum;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleConfigBackupsPaginationEvent;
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
@RequestMapping("/data/schedule/download")
public class ScheduleDownloadRestController extends FunctionController{
	
	private static Log LOG = LogFactory.getLog(ScheduleDownloadRestController.class);
	
	/**
	 * Returns the backend's task list. Any failure, including an exception the backend reports in
	 * its reply, is logged and replaced by one generic BadRequestException.
	 */
	@SuppressWarnings("unchecked")
	private List<ScheduleTask> getAllEntries(){
		List<ScheduleTask> result = null;
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(new ScheduleDownloadDeviceConfigEvent(ScheduleDownloadDeviceEnum.GET_ALL_SCHEDULE, null, clientTimeZone));
			// The throw sits inside the try, so the backend's own exception is caught just below
			// and turned into the same message as a failure to send.
			if(response.getException() != null){
				throw response.getException();
			}
			result = (List<ScheduleTask>) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot load all schedule download task");
			throw new BadRequestException("cannot load all schedule download task");
		}
		
		return result;
	}
	
	@RequestMapping(method =  RequestMethod.GET)
	public ResponseEntity<List<ScheduleTask>> queryScheduleDownloadTask() {
		List<ScheduleTask> result = getAllEntries();					
		// This is reached only when the reply's result is itself null, since every failure has
		// already thrown inside getAllEntries.
		if (result == null) {
			throw new BadRequestException("query schedule download failed");
		}
		return new ResponseEntity<List<ScheduleTask>>(result,HttpStatus.OK);
	}
	
	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<ScheduleTask> addScheduleRebootTask(
			@RequestBody final ScheduleTask task) {

		// The task needs at least one device or group. Null lists would throw NullPointerException
		// here before anything is sent.
		if (task.getScheduleDevices().isEmpty() && task.getScheduleGroups().isEmpty()) {
			throw new BadRequestException("devices is empty");
		}

		ScheduleTask result = null;
		
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(new ScheduleDownloadDeviceConfigEvent(ScheduleDownloadDeviceEnum.ADD_SCHEDULE, task, clientTimeZone));
			if(response.getException() != null){
				throw response.getException();
			}
			
			result = (ScheduleTask) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot add schedule download task: "+task.getName());
			throw new BadRequestException("cannot add schedule download task: "+task.getName());
		}
		
		return new ResponseEntity<ScheduleTask>(result,HttpStatus.OK);
	}
	
	@RequestMapping(value="/{id}",method = RequestMethod.PUT)
	public ResponseEntity<ScheduleTask> modifyScheduleRebootTask(@PathVariable("id") final long id, 
			@RequestBody final ScheduleTask task) {

		ScheduleTask result = null;
		boolean exist = false;
		// The path id gates on existence and is set on the task body that is sent for
		// modification.
		List<ScheduleTask> list = getAllEntries();
		for(ScheduleTask tmpTask : list){
			if(tmpTask.getId() == id){
				exist = true;
				break;
			}
		}
		if(!exist){
			LOG.warn("cannot get raw schedule download task");
			throw new BadRequestException("cannot get raw schedule download task");
		}
		// The path id overrides any id in the body, so the task that was checked above is the one
		// modified.
		task.setId(id);
		
		try {
			String clientTimeZone = request.getHeader("TimeZoneString");
			ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(new ScheduleDownloadDeviceConfigEvent(ScheduleDownloadDeviceEnum.MODIFY_SCHEDULE, task, clientTimeZone));
			if(response.getException() != null){
				throw response.getException();
			}
			
			result = (ScheduleTask) response.getResult();
		} catch (Exception e) {
			LOG.warn("cannot change schedule download task: "+task.getName());
			throw new BadRequestException("cannot change schedule download task: "+task.getName());
		}
		
		return new ResponseEntity<ScheduleTask>(result,HttpStatus.OK);
	}

	@RequestMapping(value="/{id}",method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteScheduleRebootTask(@PathVariable("id") final String idStr) {
		
		List<ScheduleTask> list = getAllEntries();
		// The path holds ids separated by ';', for example "4;9". Each id is matched by a linear
		// scan, and ids that are not found are skipped, so "4;99" deletes only task 4. A
		// non-numeric segment throws NumberFormatException outside the try. A repeated id adds the
		// same task twice.
		String[] idList = idStr.split(";");
		List<ScheduleTask> taskList = new ArrayList<ScheduleTask>();
		// Deletion sends no time zone, unlike list, add and modify.
		ScheduleDownloadDeviceConfigEvent event = new ScheduleDownloadDeviceConfigEvent(ScheduleDownloadDeviceEnum.DELETE_SCHEDULE, null, null);
		
		for(String id : idList){
			for(ScheduleTask task : list){
				if(task.getId() == Long.parseLong(id)){
					taskList.add(task);
					break;
				}
			}
		}
		if(taskList.size() == 0){
			LOG.warn("raw schedule download config not exist");
			throw new BadRequestException("raw schedule download config not exist");
		}
		
		// The full task objects loaded from the backend are sent, not just their ids.
		event.setParaList(taskList);

		try {
			ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(event);
			if(response.getException() != null){
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot delete shedule download tasks");
			throw new BadRequestException("cannot delete shedule download tasks");
		} 

		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.GET)
	public ResponseEntity<List<ScheduleOperationDetail>> queryStatusByTaskId(
			@PathVariable("id") Long taskId) {
		
		List<ScheduleOperationDetail> result = new ArrayList<ScheduleOperationDetail>();
		
		try {
			ScheduleDownloadDeviceConfigEvent response = (ScheduleDownloadDeviceConfigEvent) sendSynchronousEvent(new ScheduleDownloadDeviceConfigEvent(ScheduleDownloadDeviceEnum.GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID, taskId, null));
			if(response.getException() != null){
				throw response.getException();
			}
			
			// The backend returns a Set with no defined order, which is why the list is sorted
			// below.
			@SuppressWarnings("unchecked")
			Set<ScheduleOperationDetail> set = (Set<ScheduleOperationDetail>) response.getResult();
			result.addAll(set);
		} catch (Exception e) {
			LOG.warn("cannot load all operation detail by task id");
			throw new BadRequestException("cannot load all operation detail by task id");
		}
		
        // Sorts by ascending id using the sign of the difference. For example, ids 7 and 3 give 4,
        // which places 3 first.
        Collections.sort(result, new Comparator<ScheduleOperationDetail>(){
        	@Override
        	public int compare(ScheduleOperationDetail detail1, ScheduleOperationDetail detail2){
        		Long id1 = detail1.getId();
        		Long id2 = detail2.getId();
        		
        		return (int) (id1-id2);
        	}
        });

		return new ResponseEntity<List<ScheduleOperationDetail>>(result,HttpStatus.OK);
	}
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<ScheduleTask>> getScheduleConfigBackupByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy,
			@PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords) {
		
		String clientTimeZone = request.getHeader("TimeZoneString");

		//1.Add Parameter verifying
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SCHEDULE_CONFIG_BACKUP, orderBy, orderColumnName,
				searchColumn, searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}

		Response<ScheduleTask> response = null;
		List<ScheduleTask> list = null;
		try {
			// format: <queryTotalCount>_<totalCountCache>
			String [] condition = queryTotalCountStr.split("_");
			// For example, "true_0" asks for a fresh total count with a cache of 0, while
			// "false_57" passes 57 as the cached total. Input without '_' throws
			// ArrayIndexOutOfBoundsException, which is caught and reported as a
			// NetasBadRequestException.
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);

			GetScheduleConfigBackupsPaginationEvent event = new GetScheduleConfigBackupsPaginationEvent(queryTotalCount, totalCountCache, 
					page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords, clientTimeZone);
			event = (GetScheduleConfigBackupsPaginationEvent) sendSynchronousEvent(event);
			
			list = (List<ScheduleTask>) event.getResult();
			response = new Response<ScheduleTask>(list);
			// The "none" sentinel from the no-search variant is sent back as an empty search
			// column. The total count is read from the reply event, not from the request.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "":searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get schedule reboot information");
			throw new NetasBadRequestException("Cannot get schedule reboot information");
		}

		return new ResponseEntity<Response<ScheduleTask>>(response, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<ScheduleTask>> getScheduleConfigBackupByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy) {
		
		// Delegates with the "none" column and an empty keyword, so parameter verification and the
		// sentinel handling still apply. The other mapping's ".+" pattern keeps dots inside
		// searchKeywords instead of letting Spring treat them as a file extension.
		return getScheduleConfigBackupByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
}
