/*
 * Exposes REST endpoints under /data/monitor for listing, paging, creating, updating and deleting
 * active monitors. Each request is forwarded as a synchronous event through the EventManager
 * singleton, and the reply event is read back. Notification rules and action descriptors travel to
 * and from the client as JSON but are held as XML written by java.beans XMLEncoder. Incoming
 * monitors pass through parseObject, which rewrites each descriptor from JSON to XML, and outgoing
 * monitors pass through transformXmlToString, which rewrites them back. Both rewrite the
 * descriptor strings in place, so the objects the events carry are the same objects the responses
 * return.
 */
package com.galretra;

import ae.galdetor.arena.common.eventViewer.SendTrapActionDetails;
import ae.galdetor.arena.common.scheduler.AbstractActionDetails;
import ae.galdetor.arena.common.scheduler.AbstractNotificationRule;
import ae.galdetor.arena.common.scheduler.ActiveMonitorRule;
import ae.galdetor.arena.common.scheduler.PortAdminStateDetails;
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
import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
import com.galretra.exception.NetasBadRequestException;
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

@RestController
@RequestMapping("/data/monitor")
public class MonitorRestController
{
	/**
	 * Single static logger shared by every request thread; this class writes only warnings and
	 * errors to it.
	 */
	private static Log log = LogFactory.getLog(MonitorRestController.class);

	/**
	 * Sends one GetAllActiveMonitorsEvent and returns the list its reply carries, which may be
	 * null. A null reply, a failed cast or any other exception is logged and rethrown as
	 * InternalServerException, so callers see either a list, null, or that exception.
	 */
	private List<ActiveMonitor> getAllMonitors()
	{
		List<ActiveMonitor> monitors = null;
		GetAllActiveMonitorsEvent event;
		try
		{
			event = (GetAllActiveMonitorsEvent) EventManager.getInstance().sendSynchronousEvent(new GetAllActiveMonitorsEvent());
			monitors = event.getActiveMonitors();
			return monitors;
		}
		catch(Exception e)
		{
			log.warn("cannot load all active monitor task");
			throw new InternalServerException("cannot load all active monitor task");
		}
	}

	/**
	 * Returns every monitor after turning its thresholds' notification descriptors from stored XML
	 * back into JSON. The null check covers a reply whose list is missing.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<List<ActiveMonitor>> queryAllReports()
	{
		List<ActiveMonitor> list = getAllMonitors();
		if(list == null)
		{
			throw new InternalServerException("cannot load all active monitor task");
		}
		else
		{
			for(ActiveMonitor monitor : list)
			{
				for(Threshold th : monitor.getThresholds())
				{
					// The return value is ignored because transformXmlToString edits the
					// scheduler's rules and tasks in place, so the monitor in the list already
					// carries JSON.
					transformXmlToString(th.getNotification());
				}
			}
			return new ResponseEntity<List<ActiveMonitor>>(list, HttpStatus.OK);
		}
	}

	/**
	 * Converts the client's JSON descriptors to XML and sends the single monitor in an
	 * AddNewActiveMonitorsEvent. It returns the first monitor of the reply, converted back to
	 * JSON, with 201 Created.
	 */
	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<ActiveMonitor> addMonitor(@RequestBody ActiveMonitor activeMonitor)
	{
		// parseObject returns null when a descriptor fails to parse or names no known action type,
		// and this is reported before any event is sent.
		ActiveMonitor newActiveMonitor = parseObject(activeMonitor);
		if(newActiveMonitor == null)
		{
			throw new BadRequestException("add montior failed");
		}

		// The event takes a list, and this endpoint always puts exactly one monitor in it.
		List<ActiveMonitor> monitors = new ArrayList<ActiveMonitor>(1);
		monitors.add(newActiveMonitor);
		AddNewActiveMonitorsEvent anmEvent = new AddNewActiveMonitorsEvent(monitors);
		try
		{
			AddNewActiveMonitorsEvent response = (AddNewActiveMonitorsEvent) EventManager.getInstance().sendSynchronousEvent(anmEvent);
			ActiveMonitor result = null;
			// A missing reply, a reply holding an exception, or a reply with no list counts as
			// failure. An empty list passes this check, then get(0) throws, and the catch below
			// maps that to the same bad request.
			if(response == null || response.getException() != null || response.getActiveMonitors() == null)
			{
				throw new BadRequestException("add montior failed");
			}
			else
			{
				result = response.getActiveMonitors().get(0);
				for(Threshold th : result.getThresholds())
				{
					transformXmlToString(th.getNotification());
				}
				return new ResponseEntity<ActiveMonitor>(result, HttpStatus.CREATED);
			}
		}
		catch(Exception e)
		{
			// This catch also receives the BadRequestException thrown just above, so every failure
			// path ends in the same message whatever the cause.
			throw new BadRequestException("add montior failed");
		}
	}

	/**
	 * Same flow as addMonitor but with ModifyActiveMonitorsEvent and 200 OK; the monitor to change
	 * is taken from the request body.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT)
	public ResponseEntity<ActiveMonitor> modifyMonitor(@RequestBody ActiveMonitor activeMonitor)
	{
		ActiveMonitor newActiveMonitor = parseObject(activeMonitor);
		if(newActiveMonitor == null)
		{
			throw new BadRequestException("update montior failed");
		}

		List<ActiveMonitor> monitors = new ArrayList<ActiveMonitor>(1);
		monitors.add(newActiveMonitor);
		ModifyActiveMonitorsEvent anmEvent = new ModifyActiveMonitorsEvent(monitors);
		try
		{
			// anmEvent is reassigned to the reply, so the finally block inspects the reply; if the
			// send or cast throws, anmEvent still holds the request event.
			anmEvent = (ModifyActiveMonitorsEvent) EventManager.getInstance().sendSynchronousEvent(anmEvent);
			if(anmEvent == null || anmEvent.getException() != null || anmEvent.getActiveMonitors() == null)
			{
				throw new BadRequestException("update montior failed");
			}
			else
			{
				for(Threshold th : (anmEvent.getActiveMonitors().get(0)).getThresholds())
				{
					transformXmlToString(th.getNotification());
				}
				return new ResponseEntity<ActiveMonitor>(anmEvent.getActiveMonitors().get(0), HttpStatus.OK);
			}
		}
		catch(Exception e)
		{
			throw new BadRequestException("update montior failed");
		}
		finally
		{
			// Runs after both the return and the throws above. If the reply carries an exception,
			// this throw replaces whatever the try or catch produced with one of the same message.
			if(anmEvent != null && anmEvent.getException() != null)
			{
				throw new BadRequestException("update montior failed");
			}
		}
	}

	/**
	 * Accepts one or more ids separated by semicolons, such as 3;7;12, and resolves each against
	 * the full monitor list. The matched monitors are sent together in one
	 * DeleteActiveMonitorsEvent, and the endpoint answers 204 No Content.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteMonitor(@PathVariable("id") String idStr)
	{
		List<ActiveMonitor> list = getAllMonitors();
		if(list == null)
		{
			throw new BadRequestException("monitor is empty");
		}
		else
		{
			List<ActiveMonitor> deleteList = new ArrayList<ActiveMonitor>();
			// Example: "3;x" parses 3, then fails on x with invalid monitor id before anything is
			// sent for deletion.
			String[] idList = idStr.split(";");
			for(String id : idList)
			{
				long monitorId;
				try
				{
					monitorId = Long.parseLong(id);
				}
				catch(NumberFormatException e)
				{
					throw new BadRequestException("invalid monitor id");
				}
				for(ActiveMonitor monitor : list)
				{
					// The break keeps at most one match per id, but ids are handled independently,
					// so "3;3" adds the same monitor twice. An id that matches no monitor is
					// skipped without error.
					if(monitor.getId() == monitorId)
					{
						deleteList.add(monitor);
						break;
					}
				}
			}

			// The request is rejected only when no id matched; a partial match still deletes the
			// monitors that were found.
			if(deleteList.size() == 0)
			{
				log.warn("raw active monitor not exist");
				throw new BadRequestException("monitor is empty");
			}
			else
			{
				try
				{
					DeleteActiveMonitorsEvent delEvent = new DeleteActiveMonitorsEvent(deleteList);
					delEvent = (DeleteActiveMonitorsEvent) EventManager.getInstance().sendSynchronousEvent(delEvent);
					// A null reply is accepted as success; only a reply carrying an exception
					// fails. The catch below logs that case too and throws again with the same
					// message.
					if(delEvent != null && delEvent.getException() != null)
					{
						throw new BadRequestException("cannot delete active monitors");
					}
				}
				catch(Exception e)
				{
					log.error("cannot delete active monitors");
					throw new BadRequestException("cannot delete active monitors");
				}
				return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
			}
		}

	}

	// Converts the JSON rule and action descriptors sent by the client into their XML form
	private ActiveMonitor parseObject(ActiveMonitor activeMonitor)
	{

		// Rewrites each threshold's scheduler descriptors in place, and the first failure returns
		// null, leaving earlier descriptors already converted to XML. Thresholds, notifications,
		// and their rule and task collections must be non-null; otherwise a NullPointerException
		// escapes this method.
		Set<Threshold> set = activeMonitor.getThresholds();
		Iterator<Threshold> it = set.iterator();
		while(it.hasNext())
		{
			Threshold key = it.next();
			NotificationScheduler scheduler = key.getNotification();
			AbstractNotificationRule ruleObject = null;
			ObjectMapper mapper = new ObjectMapper();
			for(NotificationSchedulerRule rule : scheduler.getNotificationSchedulerRules())
			{
				try
				{
					// Every rule is read as ActiveMonitorRule regardless of its content and then
					// encoded to XML. Any exception here, including one from encodeRule, yields
					// null.
					ruleObject = mapper.readValue(rule.getRuledescriptor(), ActiveMonitorRule.class);
					String xmlString = encodeRule(ruleObject);
					rule.setRuledescriptor(xmlString);
				}
				catch(Exception e)
				{
					return null;
				}
			}
			for(TaskDescriptor task : scheduler.getTaskDescriptors())
			{
				try
				{
					AbstractActionDetails details = null;
					// The action type is chosen by substring: the JSON text must contain the
					// simple class name somewhere, and the first match in this order wins. A text
					// mentioning both SendMailActionDetails and RunCommandDetails is therefore
					// read as mail details.
					if(task.getXmldescriptor().contains("SendMailActionDetails"))
					{
						details = mapper.readValue(task.getXmldescriptor(), SendMailActionDetails.class);
					}
					else if(task.getXmldescriptor().contains("SendTrapActionDetails"))
					{
						details = mapper.readValue(task.getXmldescriptor(), SendTrapActionDetails.class);
					}
					else if(task.getXmldescriptor().contains("RunCommandDetails"))
					{
						details = mapper.readValue(task.getXmldescriptor(), RunCommandDetails.class);
					}
					else if(task.getXmldescriptor().contains("PortAdminStateDetails"))
					{
						details = mapper.readValue(task.getXmldescriptor(), PortAdminStateDetails.class);
					}
					// A descriptor that contains none of the four names leaves details null, and
					// the whole monitor is rejected.
					if(details != null)
					{
						String xmlString = encodeAction(details);
						task.setXmldescriptor(xmlString);
					}
					else
					{
						return null;
					}
				}
				catch(JsonParseException e)
				{
					// JsonParseException and JsonMappingException are IOException subtypes, so all
					// three arms give the same null. Unchecked exceptions from Jackson or
					// encodeAction are not caught here.
					return null;
				}
				catch(JsonMappingException e)
				{
					return null;
				}
				catch(IOException e)
				{
					return null;
				}
			}
		}
		return activeMonitor;
	}

	/**
	 * Does the reverse of parseObject for outgoing data: each stored XML descriptor is decoded and
	 * replaced by Jackson's JSON of the decoded object. The scheduler is edited in place, and the
	 * same instance is returned.
	 */
	private NotificationScheduler transformXmlToString(NotificationScheduler schedule)
	{
		ObjectMapper mapping = new ObjectMapper();
		for(NotificationSchedulerRule rule : schedule.getNotificationSchedulerRules())
		{
			// Any exception from decodeRule propagates out of this method to the calling endpoint.
			// A null decode result leaves the XML text unchanged.
			AbstractNotificationRule ruleEntity = decodeRule(rule.getRuledescriptor());
			if(ruleEntity != null)
			{
				try
				{
					String json = mapping.writeValueAsString(ruleEntity);
					rule.setRuledescriptor(json);
				}
				catch(JsonProcessingException e)
				{
					// A rule that cannot be written as JSON keeps its XML text; the continue only
					// moves on to the next rule.
					log.warn("parse notification: " + ruleEntity.getCategoryId() + " failed ");
					continue;
				}

			}
		}
		for(TaskDescriptor task : schedule.getTaskDescriptors())
		{
			AbstractActionDetails details = decodeAction(task.getXmldescriptor());
			if(details == null)
			{
				// Unlike a rule, an action that fails to decode is blanked to an empty string
				// rather than left as XML.
				task.setXmldescriptor("");
			}
			else
			{
				try
				{
					String json = mapping.writeValueAsString(details);
					task.setXmldescriptor(json);
				}
				catch(JsonProcessingException e)
				{
					log.warn("parse notification: " + task.getTaskId() + " failed ");
					continue;
				}

			}
		}
		return schedule;
	}

	/**
	 * Serializes the rule with XMLEncoder into UTF-8 text while the thread's context class loader
	 * is switched to the loader of ActiveMonitorRule. The finally block restores the previous
	 * loader, so the request thread keeps its original loader even when encoding throws.
	 */
	private String encodeRule(AbstractNotificationRule rule)
	{
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		ByteArrayOutputStream byteArrayOutputStream = null;
		try
		{
			cur.setContextClassLoader(ActiveMonitorRule.class.getClassLoader());
			byteArrayOutputStream = new ByteArrayOutputStream();
			XMLEncoder e = new XMLEncoder(new BufferedOutputStream(byteArrayOutputStream));
			e.writeObject(rule);
			// close flushes the buffered stream and writes the closing XML, so the byte array is
			// complete only after this call.
			e.close();
			return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
		}
		finally
		{
			cur.setContextClassLoader(ccl);
		}
	}

	/**
	 * Reads one object with XMLDecoder under the same class-loader switch as encodeRule and casts
	 * it to AbstractNotificationRule. Exceptions propagate to the caller, while finally restores
	 * the loader and closes the byte stream, ignoring its IOException.
	 */
	private AbstractNotificationRule decodeRule(String xml)
	{
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		ByteArrayInputStream byteArrayInputStream = null;
		try
		{
			cur.setContextClassLoader(ActiveMonitorRule.class.getClassLoader());
			// A null descriptor throws NullPointerException here; the loader is still restored by
			// finally.
			byteArrayInputStream = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
			XMLDecoder d = new XMLDecoder(new BufferedInputStream(byteArrayInputStream));
			AbstractNotificationRule rule = (AbstractNotificationRule) d.readObject();
			d.close();
			return rule;
		}
		finally
		{
			cur.setContextClassLoader(ccl);
			try
			{
				if(byteArrayInputStream != null)
				{
					byteArrayInputStream.close();
				}
			}
			catch(IOException e)
			{
			}
		}
	}

	/**
	 * Works like encodeRule but switches to the loader of this controller class. If the UTF-8
	 * charset lookup failed, the method would log the error and return an empty string.
	 */
	private String encodeAction(AbstractActionDetails details)
	{
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		ByteArrayOutputStream byteArrayOutputStream = null;
		try
		{
			cur.setContextClassLoader(this.getClass().getClassLoader());
			byteArrayOutputStream = new ByteArrayOutputStream();
			XMLEncoder e = new XMLEncoder(new BufferedOutputStream(byteArrayOutputStream));
			e.writeObject(details);
			e.close();
			// Every Java platform is required to support UTF-8 by name, so the catch below is not
			// expected to run.
			return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
		}
		catch(UnsupportedEncodingException e)
		{
			log.error("encode notification action error", e);
		}
		finally
		{
			cur.setContextClassLoader(ccl);
		}
		return "";
	}

	/**
	 * Unlike decodeRule, this method turns any exception into a logged error and a null result.
	 * That includes a ClassCastException when the XML holds a type that is not
	 * AbstractActionDetails, and transformXmlToString then turns the null into an empty
	 * descriptor.
	 */
	private AbstractActionDetails decodeAction(String xml)
	{
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		ByteArrayInputStream byteArrayInputStream = null;
		try
		{
			cur.setContextClassLoader(this.getClass().getClassLoader());
			byteArrayInputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XMLDecoder d = new XMLDecoder(new BufferedInputStream(byteArrayInputStream));
			AbstractActionDetails actionDetails = (AbstractActionDetails) d.readObject();
			d.close();
			return actionDetails;
		}
		catch(Exception e)
		{
			log.error("parse notification action error", e);
		}
		finally
		{
			cur.setContextClassLoader(ccl);
			try
			{
				if(byteArrayInputStream != null)
				{
					byteArrayInputStream.close();
				}
			}
			catch(IOException e)
			{
			}
		}
		return null;
	}

	/**
	 * Pages through monitors with sorting and search. The final segment uses the pattern .+ so
	 * that keywords containing dots reach the method whole instead of being cut at the last dot by
	 * Spring's path matching.
	 */
	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<ActiveMonitor>> getActiveMonitorsByPagination(@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords)
	{
		// Sort direction, sort column and search fields are checked against the ACTIVE_MONITOR
		// rules before any event is sent. A non-null result is a message describing the invalid
		// input and becomes the exception text.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.ACTIVE_MONITOR, orderBy, orderColumnName, searchColumn, searchKeywords);
		if(verifyResult != null)
		{
			throw new NetasBadRequestException(verifyResult);
		}
		Response<ActiveMonitor> response = null;
		List<ActiveMonitor> list = null;
		try
		{
			// queryTotalCountStr has the form <queryTotalCount>_<totalCountCache>
			String[] condition = queryTotalCountStr.split("_");
			// Example: "true_0" gives queryTotalCount true and totalCountCache 0. A string without
			// an underscore throws ArrayIndexOutOfBoundsException, and a non-number after the
			// underscore throws NumberFormatException; both end in the catch below.
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			GetActiveMonitorsPaginationEvent event = new GetActiveMonitorsPaginationEvent(queryTotalCount, totalCountCache, page, rowCount, orderColumnName,
					orderBy, searchColumn, searchKeywords);
			event = (GetActiveMonitorsPaginationEvent) EventManager.getInstance().sendSynchronousEvent(event);
			// The raw cast assumes the reply's result holds ActiveMonitor items. A null reply or
			// null result throws here and is reported as a bad request.
			list = (List) event.getResult();
			for(ActiveMonitor monitor : list)
			{
				for(Threshold th : monitor.getThresholds())
				{
					transformXmlToString(th.getNotification());
				}
			}
			response = new Response<ActiveMonitor>(list);
			// A searchColumn of "none" comes from the route without search and is reported back as
			// empty. The total count is taken from the reply, not from the cache value in the
			// request.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn, searchKeywords,
					event.getTotalCountCache());
			response.setPagination(pagination);
		}
		catch(Exception e)
		{
			log.error("Cannot get active monitor information");
			throw new NetasBadRequestException("Cannot get active monitor information");
		}
		return new ResponseEntity<Response<ActiveMonitor>>((Response<ActiveMonitor>) response, HttpStatus.OK);

	}

	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<ActiveMonitor>> getActiveMonitorsByPaginationWithoutSearch(@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy)
	{
		// Delegates with searchColumn "none" and empty keywords, which then pass through the same
		// parameter check as a real search.
		return this.getActiveMonitorsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}

}
