/*
 * Serves REST endpoints under /netas/monitor that list, page, add, modify and delete active
 * monitors, each by sending a synchronous event and reading the reply event. Threshold
 * notification descriptors travel as JSON between client and controller but as java.beans XML
 * inside the events. parseObject rewrites an incoming monitor's descriptors from JSON to XML in
 * place before an add or modify. transformXmlToString rewrites returned descriptors from XML back
 * to JSON before the monitors are serialized. The encode and decode helpers swap the thread
 * context class loader around XMLEncoder/XMLDecoder and restore it afterwards.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.eventViewer.SendTrapActionDetails;
import ae.galdetor.arena.common.scheduler.AbstractActionDetails;
import ae.galdetor.arena.common.scheduler.AbstractNotificationRule;
import ae.galdetor.arena.common.scheduler.ActiveMonitorRule;
import ae.galdetor.arena.common.scheduler.RunCommandDetails;
import ae.galdetor.arena.common.scheduler.SendMailActionDetails;
import ae.galdetor.arena.db.model.NotificationScheduler;
import ae.galdetor.arena.db.model.NotificationSchedulerRule;
import ae.galdetor.arena.db.model.TaskDescriptor;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.AddNewActiveMonitorsEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.DeleteActiveMonitorsEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.GetAllActiveMonitorsEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.ModifyActiveMonitorsEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetActiveMonitorsPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.ActiveMonitor;
import ae.galdetor.arena.networkManager.db.model.Threshold;

import com.galretra.eventManager.EventManager;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.exception.NetasInternalServerException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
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

@RestController("netasMonitorRestController")
@RequestMapping("/netas/monitor")
public class MonitorRestController extends FunctionController {

	private static Log log = LogFactory.getLog(MonitorRestController.class);

	/**
	 * Sends GetAllActiveMonitorsEvent and returns the reply's list; any exception, including the
	 * NullPointerException from a null reply, becomes a 500, but the list itself may still be
	 * null, so callers check it.
	 */
	private List<ActiveMonitor> getAllMonitors() {
		List<ActiveMonitor> monitors = null;
		try {
			GetAllActiveMonitorsEvent event = new GetAllActiveMonitorsEvent();
			event = (GetAllActiveMonitorsEvent)EventManager.getInstance().sendSynchronousEvent(event);
			monitors = event.getActiveMonitors();
		}catch (Exception e) {
			log.warn("cannot load all active monitor task");
			throw new NetasInternalServerException("cannot load all active monitor task");
		}
		
		return monitors;
	}
	
	/**
	 * Returns every monitor after converting each threshold's descriptors to JSON in place; the
	 * result of transformXmlToString is ignored because it mutates the scheduler it receives, and
	 * a null list is a 500 rather than an empty response.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<Response<ActiveMonitor>> queryAllReports() {
		
		List<ActiveMonitor> list = getAllMonitors();		
		if (list == null) {
			throw new NetasInternalServerException("cannot load all active monitor task");
		}
		for (ActiveMonitor monitor : list) {
			for (Threshold th: monitor.getThresholds()) {
				transformXmlToString(th.getNotification());
			}
		}
		return new ResponseEntity<Response<ActiveMonitor>>(new Response<ActiveMonitor>(list), HttpStatus.OK);
		
    }
	
	/**
	 * parseObject mutates and returns the same monitor, or null when a task descriptor matches no
	 * action type or fails to parse. Success needs a non-null reply with no exception and a
	 * non-null list, giving 201 with no body; every other outcome, including a thrown exception,
	 * is a 400.
	 */
	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<Void> addMonitor(@RequestBody ActiveMonitor activeMonitor) {
		
		ActiveMonitor newActiveMonitor = parseObject(activeMonitor);
		if (newActiveMonitor == null) {
			throw new NetasBadRequestException("add montior failed");
		}
		List<ActiveMonitor> monitors = new ArrayList<ActiveMonitor>(1);
		monitors.add(newActiveMonitor);
		AddNewActiveMonitorsEvent anmEvent = new AddNewActiveMonitorsEvent(monitors);
		
		try {
			AddNewActiveMonitorsEvent response =  (AddNewActiveMonitorsEvent)EventManager.getInstance().sendSynchronousEvent(anmEvent);
			
			ActiveMonitor result = null;
			if (response != null && response.getException() == null && response.getActiveMonitors() != null) {			
				// An empty returned list makes get(0) throw IndexOutOfBoundsException, which the
				// catch turns into a 400; the converted monitor is not put in the response, which
				// carries only the status.
				result = response.getActiveMonitors().get(0);
				for (Threshold th: result.getThresholds()) {
					transformXmlToString(th.getNotification());
				}
				return new ResponseEntity<>(HttpStatus.CREATED);
			}
		}catch (Exception e) {
			throw new NetasBadRequestException("add montior failed");
		}
		
		throw new NetasBadRequestException("add montior failed");
	}
	
	/**
	 * The {id} path segment is not bound; the monitor to change is identified by the request body,
	 * and the flow mirrors addMonitor with ModifyActiveMonitorsEvent and 200 OK.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> modifyMonitor(@RequestBody ActiveMonitor activeMonitor) {
		
		ActiveMonitor newActiveMonitor = parseObject(activeMonitor);
		if (newActiveMonitor == null) {
			throw new NetasBadRequestException("update montior failed");
		}
		List<ActiveMonitor> monitors = new ArrayList<ActiveMonitor>(1);
		monitors.add(newActiveMonitor);
		ModifyActiveMonitorsEvent anmEvent = new ModifyActiveMonitorsEvent(monitors);
		
		try {
			anmEvent = (ModifyActiveMonitorsEvent)EventManager.getInstance().sendSynchronousEvent(anmEvent);
			if (anmEvent != null && anmEvent.getException() == null && anmEvent.getActiveMonitors() != null) {			
				for (Threshold th: anmEvent.getActiveMonitors().get(0).getThresholds()) {
					transformXmlToString(th.getNotification());
				}
				return new ResponseEntity<>(HttpStatus.OK);
			}
		}catch (Exception e) {
			throw new NetasBadRequestException("update montior failed");
		}
		
		// Reached when the reply is null, carries an exception or has no monitor list; each case
		// ends in the same 400.
		if (anmEvent != null && anmEvent.getException() != null) {
			throw new NetasBadRequestException("update montior failed");
		}
		
		throw new NetasBadRequestException("update montior failed");
	}
	
	/**
	 * Loads every monitor first, then matches the requested ids against that list, so ids with no
	 * matching monitor are skipped silently and only a request matching none is rejected.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteMonitor(@PathVariable("id") String idStr) {
		
		List<ActiveMonitor> list = getAllMonitors();		
		if (list == null) {
			throw new NetasBadRequestException("monitor is empty");
		}
		List<ActiveMonitor> deleteList = new ArrayList<ActiveMonitor>();
		
		// Several ids may be joined by semicolons, e.g. "3;7" deletes monitors 3 and 7; "3;;7"
		// yields an empty part that fails parsing and rejects the whole request before anything is
		// deleted, while a trailing ";" is dropped by split; a repeated id such as "3;3" adds the
		// same monitor twice.
		String[] idList = idStr.split(";");
		for (String id : idList) {
			long monitorId;
			try {
				monitorId = Long.parseLong(id);
			} catch (NumberFormatException e) {
				throw new NetasBadRequestException("invalid monitor id");
			}
			for (ActiveMonitor monitor : list) {
				if (monitor.getId() == monitorId) {
					deleteList.add(monitor);
					break;
				}
			}
		}
		
        if (deleteList.size() == 0) {
        	log.warn("raw active monitor not exist");
        	throw new NetasBadRequestException("monitor is empty");
        }
        
        try {
        	DeleteActiveMonitorsEvent delEvent = new DeleteActiveMonitorsEvent(deleteList);
    		delEvent = (DeleteActiveMonitorsEvent)EventManager.getInstance().sendSynchronousEvent(delEvent);
    		// This exception is thrown inside the try, so the catch below logs it and rethrows a
    		// new one with the same message.
    		if (delEvent != null && delEvent.getException() != null) {
    			throw new NetasBadRequestException("cannot delete active monitors");
    		}
		}catch (Exception e) {
			log.error("cannot delete active monitors");
			throw new NetasBadRequestException("cannot delete active monitors");
		}
         
        return new ResponseEntity<>(HttpStatus.NO_CONTENT);
    }
	
	/**
	 * Each rule descriptor is read as ActiveMonitorRule JSON and replaced by its XML; a failing
	 * rule throws a 400 at once. Each task descriptor is read as one of three action classes and
	 * replaced by its XML; an unmatched or unparseable task returns null instead. Descriptors
	 * converted before a failure stay as XML in the passed object.
	 */
	private ActiveMonitor parseObject(ActiveMonitor activeMonitor) {
		
		Set<Threshold> set = activeMonitor.getThresholds();
		Iterator<Threshold> it = set.iterator();
		
		while (it.hasNext()) {
			Threshold key = it.next();
			NotificationScheduler scheduler = key.getNotification();
			// One mapper per threshold, shared by that threshold's rules and tasks.
			ObjectMapper mapper = new ObjectMapper();
			for (NotificationSchedulerRule rule : scheduler.getNotificationSchedulerRules()) {
				AbstractNotificationRule ruleObject = null;
				try {
					ruleObject = mapper.readValue(rule.getRuledescriptor(),ActiveMonitorRule.class);
					String xmlString = encodeRule(ruleObject);
					rule.setRuledescriptor(xmlString);
				}catch (Exception e) {
					log.warn("parse rule descriptor failed", e);
					throw new NetasBadRequestException("invalid rule descriptor");
				}
			}
			
			for (TaskDescriptor task : scheduler.getTaskDescriptors()) {
				try {
					AbstractActionDetails details = null;
					// The action class is chosen by searching the raw JSON text for a class name,
					// checked in order mail, trap, command; the first name found anywhere in the
					// string, even inside a field value, decides the class.
					if (task.getXmldescriptor().contains("SendMailActionDetails")) {
						details = (AbstractActionDetails)mapper.readValue(task.getXmldescriptor(), SendMailActionDetails.class);
					}else if (task.getXmldescriptor().contains("SendTrapActionDetails")) {
						details = (AbstractActionDetails)mapper.readValue(task.getXmldescriptor(), SendTrapActionDetails.class);
					}else if (task.getXmldescriptor().contains("RunCommandDetails")) {
						details = (AbstractActionDetails)mapper.readValue(task.getXmldescriptor(), RunCommandDetails.class);
					}
					if (details != null) {
						String xmlString = encodeAction(details);
						task.setXmldescriptor(xmlString);
					}else {
						return null;
					}
				} catch (JsonParseException e) {
					return null;
				} catch (JsonMappingException e) {
					return null;
				} catch (IOException e) {
					return null;
				}
			}
		}
		
		return activeMonitor;
		
	}
	
	/**
	 * Points the context class loader at the rule class's loader while encoding, and the finally
	 * restores the caller's loader even when writeObject throws.
	 */
	private String encodeRule(AbstractNotificationRule rule) {
		
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		
		try	{
			cur.setContextClassLoader(ActiveMonitorRule.class.getClassLoader());
		
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			XMLEncoder e = new XMLEncoder(new BufferedOutputStream(byteArrayOutputStream));
			e.writeObject(rule);
			// close flushes the buffered stream and writes the closing XML elements, so the byte
			// array is read only after it.
			e.close();
			// XMLEncoder writes UTF-8 by default, so the bytes are decoded with the same charset.
			return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
		}finally {
			cur.setContextClassLoader(ccl);
		}
	}
	
	/**
	 * Inverse of encodeRule. It has no catch, so a decoding error or a ClassCastException from a
	 * non-rule object propagates through transformXmlToString to the calling endpoint.
	 */
	private AbstractNotificationRule decodeRule(String xml) {
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		ByteArrayInputStream byteArrayInputStream = null;
		try {
			cur.setContextClassLoader(ActiveMonitorRule.class.getClassLoader());
			byteArrayInputStream = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
			XMLDecoder d = new XMLDecoder(new BufferedInputStream(byteArrayInputStream));
			AbstractNotificationRule rule = (AbstractNotificationRule) d.readObject();
			d.close();
			return rule;
		} finally {
			cur.setContextClassLoader(ccl);
			try {
				if (byteArrayInputStream != null) {
					byteArrayInputStream.close();
				}
			} catch (IOException e) {
				// ignore error when close stream
			}
		}
	}
	
	/**
	 * Uses this controller's class loader rather than the rule class's loader; if the UTF-8
	 * decoding of the output fails, the descriptor becomes an empty string.
	 */
	private String encodeAction(AbstractActionDetails details) {
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		try {
			cur.setContextClassLoader(getClass().getClassLoader());
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			XMLEncoder e = new XMLEncoder(new BufferedOutputStream(byteArrayOutputStream));
			e.writeObject(details);
			e.close();
			return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			log.error("encode notification action error", e);
			return "";
		} finally {
			cur.setContextClassLoader(ccl);
		}
	}
	
	/**
	 * Any exception, such as malformed XML or an object that is not action details, is logged and
	 * turned into null, which transformXmlToString treats as an empty descriptor.
	 */
	private AbstractActionDetails decodeAction(String xml) {
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		ByteArrayInputStream byteArrayInputStream = null;
		try {
			cur.setContextClassLoader(getClass().getClassLoader());
			byteArrayInputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XMLDecoder d = new XMLDecoder(new BufferedInputStream(byteArrayInputStream));
			AbstractActionDetails actionDetails = (AbstractActionDetails)d.readObject();
			d.close();
			return actionDetails;
		} catch (Exception e) {
			log.error("parse notification action error", e);
			return null;
		} finally {
			cur.setContextClassLoader(ccl);
			try {
				if (byteArrayInputStream != null) {
					byteArrayInputStream.close();
				}
			} catch (IOException e) {
				// ignore error when close stream
			}
		}
	}
    
	/**
	 * Mutates the given scheduler and returns it. A rule whose JSON serialization fails keeps its
	 * XML form, and a rule that decodes to null is left unchanged. A task whose XML cannot be
	 * decoded has its descriptor blanked to "", so the client sees an empty string instead of XML.
	 */
	private NotificationScheduler transformXmlToString(NotificationScheduler schedule) {
		ObjectMapper mapping = new ObjectMapper();
		for (NotificationSchedulerRule rule : schedule.getNotificationSchedulerRules()) {
			AbstractNotificationRule ruleEntity = decodeRule(rule.getRuledescriptor());
			if (ruleEntity != null) {
				try {
					String json = mapping.writeValueAsString(ruleEntity);
					rule.setRuledescriptor(json);
				} catch (JsonProcessingException e) {
					log.warn("parse notification: " + ruleEntity.getCategoryId() + " failed ");
				}
			}
		}
		
		for (TaskDescriptor task : schedule.getTaskDescriptors()) {
			AbstractActionDetails details = decodeAction(task.getXmldescriptor());
			if (details == null) {
				task.setXmldescriptor("");
			} else {
				try {
					String json = mapping.writeValueAsString(details);
					task.setXmldescriptor(json);
				} catch (JsonProcessingException e) {
					log.warn("parse notification: " + task.getTaskId() + " failed ");
				}
			}
		}
		return schedule;
	}
	
	
	/**
	 * Gets active monitors by pagination with search.
	 *
	 * @param queryTotalCountStr the query total count string
	 * @param page the page
	 * @param rowCount the row count
	 * @param orderColumnName the order column name
	 * @param orderBy the order by
	 * @param searchColumn the search column
	 * @param searchKeywords the search keywords
	 * @return active monitors by page with search
	 */
	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<ActiveMonitor>> getActiveMonitorsByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy,
			@PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {

		// A non-null result is the validation message sent back as a 400; the .+ in the path
		// pattern keeps dots inside searchKeywords instead of Spring treating them as a file
		// extension.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.ACTIVE_MONITOR, orderBy,
				orderColumnName, searchColumn, searchKeywords);
		
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}
         
        Response<ActiveMonitor> response = null;
        List<ActiveMonitor> list = null;
        try{
			// Expects "<boolean>_<int>", e.g. "true_120" gives queryTotalCount true and cache 120;
			// parseBoolean yields false for anything but "true" in any case, and a missing "_" or
			// non-numeric count throws and becomes a 400 below.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			
			GetActiveMonitorsPaginationEvent event = new GetActiveMonitorsPaginationEvent(queryTotalCount, totalCountCache,
					page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
			// Uses the sendSynchronousEvent inherited from FunctionController rather than
			// EventManager directly.
			event = (GetActiveMonitorsPaginationEvent) sendSynchronousEvent(event);
			list = (List<ActiveMonitor>) event.getResult();
			
			for (ActiveMonitor monitor : list) {
				for (Threshold th: monitor.getThresholds()) {
					transformXmlToString(th.getNotification());
				}
			}
			
			response = new Response<ActiveMonitor>(list);
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		}catch (Exception e) {
			log.error("Cannot get active monitor information");
			throw new NetasBadRequestException("Cannot get active monitor information");
		}
        return new ResponseEntity<Response<ActiveMonitor>>(response, HttpStatus.OK);
	}
    
    /**
     * Gets active monitors by pagination without search.
     *
     * @param queryTotalCountStr the query total count string
     * @param page the page
     * @param rowCount the row count
     * @param orderColumnName the order column name
     * @param orderBy the order by
     * @return active monitors by pagination without search
     */
    @RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<ActiveMonitor>> getActiveMonitorsByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {
		
		// Supplies "none" as the search column and "" as keywords so both routes share one
		// implementation, including parameter validation.
		return getActiveMonitorsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
}
