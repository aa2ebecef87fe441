/*
 * Exposes REST endpoints under /data/system/notification that list, page through, create, import,
 * modify, enable or disable, and delete notification schedulers. Each endpoint sends a synchronous
 * event through the inherited sendSynchronousEvent and reads its result back from the returned
 * event. Incoming schedulers pass through parseObject, which turns each rule's plain "property
 * criteria query" text into an XMLEncoder document and each task's JSON into XML-encoded mail or
 * trap action details. Outgoing schedulers pass through transformXmlToString, which reverses this
 * by turning rules back into space-joined text and task descriptors into JSON. Both conversions
 * rewrite the scheduler objects in place.
 */
package com.galretra;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.event.notifications.AddSchedulerNotificationEvent;
import ae.galdetor.arena.common.event.notifications.DeleteSchedulerNotificationEvent;
import ae.galdetor.arena.common.event.notifications.EnableSchedulerNotificationListEvent;
import ae.galdetor.arena.common.event.notifications.GetAllSchedulerNotificationEvent;
import ae.galdetor.arena.common.event.notifications.ModifySchedulerNotificationEvent;
import ae.galdetor.arena.common.event.pagination.GetNotificationsPaginationEvent;
import ae.galdetor.arena.common.eventViewer.NetworkEventNotificationRule;
import ae.galdetor.arena.common.eventViewer.SendTrapActionDetails;
import ae.galdetor.arena.common.scheduler.AbstractActionDetails;
import ae.galdetor.arena.common.scheduler.SendMailActionDetails;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.db.model.NotificationScheduler;
import ae.galdetor.arena.db.model.NotificationSchedulerRule;
import ae.galdetor.arena.db.model.TaskDescriptor;
import ae.galdetor.arena.db.model.User;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
import com.galretra.exception.NetasBadRequestException;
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
import java.util.List;
import java.util.Map;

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
@RequestMapping("/data/system/notification")
public class NotificationRestController extends FunctionController {

	private static Log LOG = LogFactory.getLog(NotificationRestController.class);

	/**
	 * Fetches every scheduler with GetAllSchedulerNotificationEvent(true). Any failure in the send
	 * or in the cast of the reply becomes an InternalServerException. A null list from the event
	 * is returned to the caller unchanged.
	 */
	private List<NotificationScheduler> getAllSchedulerNotifications() {
		List<NotificationScheduler> list = null;
		try {
			ArenaEvent response = sendSynchronousEvent(new GetAllSchedulerNotificationEvent(true));
			list = ((GetAllSchedulerNotificationEvent) response).getNotificationSchedulerList();
		} catch (Exception e) {
			LOG.warn("cannot load all notification", e);
			throw new InternalServerException("cannot load all notification");
		}
		if (list == null)
			return list;
		return list;
	}

	/**
	 * GET on the base path converts every stored scheduler to client form and returns the list
	 * with 200.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<List<NotificationScheduler>> loadAllNotification() {

		List<NotificationScheduler> list = getAllSchedulerNotifications();
		if (list == null)
			throw new InternalServerException("cannot load all notification");

		// transformXmlToString mutates each element in place, so its return value is not needed
		// here.
		for (NotificationScheduler schedule : list) {
			transformXmlToString(schedule);
		}

		return new ResponseEntity<>(list, HttpStatus.OK);
	}

	/**
	 * POST converts the client form to the stored XML form, stamps the requesting user, and saves
	 * the scheduler. It returns the saved scheduler, converted back to client form, with 201.
	 */
	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<NotificationScheduler> addNotification(@RequestBody NotificationScheduler scheduler) {

		// parseObject returns null when any rule text does not yield a property, criteria and
		// query, or when a task descriptor is not mail or trap JSON. Either case is reported as a
		// bad request.
		NotificationScheduler newScheduler = parseObject(scheduler);
		if (newScheduler == null) {
			LOG.warn("cannot parse new notification object");
			throw new BadRequestException("cannot parse new notification object");
		}

		// jwtTokenUtil and request are not declared in this class and come from the
		// FunctionController hierarchy.
		User user = jwtTokenUtil.getUserByHeader(request);
		newScheduler.setUser(user);

		ArenaEvent response;
		try {
			response = sendSynchronousEvent(new AddSchedulerNotificationEvent(newScheduler));
			// An exception attached to the reply event is rethrown, so that failures reported by
			// the handler and failures of the send itself both reach the same catch and become one
			// BadRequestException.
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.warn("cannot save new notification");
			throw new BadRequestException("cannot save new notification");
		}

		// The reply event carries the scheduler as stored, still in XML form, which is why it is
		// converted before being returned.
		NotificationScheduler result = ((AddSchedulerNotificationEvent) response).getNotificationScheduler();

		transformXmlToString(result);
		return new ResponseEntity<>(result, HttpStatus.CREATED);
	}

	/**
	 * Rewrites each rule descriptor as "property criteria query". For example, property Severity,
	 * criteria "is higher than" and query Major give "Severity is higher than Major". Each task
	 * descriptor is decoded from XML and re-serialised as JSON by Jackson. The decode helpers
	 * throw BadRequestException on bad XML, so one malformed stored record fails the whole call.
	 */
	private NotificationScheduler transformXmlToString(NotificationScheduler schedule) {
		ObjectMapper mapping = new ObjectMapper();
		for (NotificationSchedulerRule rule : schedule.getNotificationSchedulerRules()) {
			NetworkEventNotificationRule ruleEntity = decodeNotificationRule(rule.getRuledescriptor());
			// When decoding yields null, the stored rule descriptor is left as it is.
			if (ruleEntity != null)
				rule.setRuledescriptor(
						ruleEntity.getProperty() + " " + ruleEntity.getCriteria() + " " + ruleEntity.getQuery());
		}
		for (TaskDescriptor task : schedule.getTaskDescriptors()) {

			AbstractActionDetails details = decodeAction(task.getXmldescriptor());
			// An action that decodes to null is sent to the client as an empty descriptor rather
			// than as raw XML.
			if (details == null) {
				task.setXmldescriptor("");
				continue;
			}

			try {
				String json = mapping.writeValueAsString(details);
				task.setXmldescriptor(json);
			} catch (JsonProcessingException e) {
				LOG.warn("parse notification: " + task.getTaskId() + " failed ");
			}

		}

		return schedule;
	}

	/**
	 * PUT /{id} finds the existing scheduler by id in the full list and sends both the old and the
	 * new version in one ModifySchedulerNotificationEvent. On success it answers 204 with no body.
	 */
	@RequestMapping(value = { "/{id}" }, method = RequestMethod.PUT)
	public ResponseEntity<NotificationScheduler> modifyNotification(@PathVariable("id") long id,
			@RequestBody NotificationScheduler scheduler) {

		NotificationScheduler newScheduler = parseObject(scheduler);
		if (newScheduler == null) {
			LOG.warn("cannot modify new notification object");
			throw new BadRequestException("cannot modify new notification object");
		}

		List<NotificationScheduler> list = getAllSchedulerNotifications();
		NotificationScheduler older = null;
		for (NotificationScheduler temp : list) {
			if (temp.getId().longValue() == id) {
				older = temp;
				break;
			}
		}

		// An id that matches no scheduler is rejected before any modify event is sent.
		if (older == null) {
			LOG.error("raw notification not exist");
			throw new BadRequestException("raw notification not exist");
		}

		NotificationScheduler result = null;

		try {
			ArenaEvent response = sendSynchronousEvent(new ModifySchedulerNotificationEvent(older, newScheduler));
			if (response.getException() != null)
				throw response.getException();

			result = ((ModifySchedulerNotificationEvent) response).getNewNotScheduler();
			// This conversion runs inside the try, so a malformed record in the reply surfaces as
			// the generic modify error.
			transformXmlToString(result);
		} catch (Exception e) {
			LOG.warn("cannot modify notificaiton");
			throw new BadRequestException("cannot modify notificaiton");
		}

		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Rule text is split on single spaces, and word 0 is always taken as the property. Only
	 * recognised property and criteria shapes set the criteria and query, and any other shape
	 * leaves them unset and causes a null return. Rules are rewritten one at a time on the passed
	 * object, so rules before a rejected one have already been turned into XML.
	 */
	private NotificationScheduler parseObject(NotificationScheduler scheduler) {
		for (NotificationSchedulerRule rule : scheduler.getNotificationSchedulerRules()) {
			// Every rule gets the same fixed category name and id, whatever its property.
			NetworkEventNotificationRule ruleEntity = new NetworkEventNotificationRule();
			ruleEntity.setCategoryName("Network Events");
			ruleEntity.setCategoryId("ae.galdetor.arena.common.scheduler.NetworkEventRule");
			// descriptor text is "<property> <criteria> <query>", criteria may span several words
			String[] ruleDescript = rule.getRuledescriptor().split(" ");
			ruleEntity.setProperty(ruleDescript[0]);
			StringBuilder builder = new StringBuilder();
			if ("Source".equals(ruleDescript[0]) || "Severity".equals(ruleDescript[0])
					|| "Name/Description".equals(ruleDescript[0])) {
				// Plain "is" takes words 2 onward as the query. For example, "Source is core
				// router 1" gives criteria "is" and query "core router 1". Text of fewer than
				// three words throws ArrayIndexOutOfBoundsException here, outside any catch.
				if (("is".equals(ruleDescript[1])) && (!rule.getRuledescriptor().contains("is higher than"))
						&& (!rule.getRuledescriptor().contains("is lower than"))) {
					ruleEntity.setCriteria("is");
					builder.append(ruleDescript[2]);
					for (int i = 3; i < ruleDescript.length; i++) {
						builder.append(" ").append(ruleDescript[i]);
					}
					ruleEntity.setQuery(builder.toString());
				} else if (("isn't".equals(ruleDescript[1])) || ("contains".equals(ruleDescript[1]))) {
					ruleEntity.setCriteria(ruleDescript[1]);
					builder.append(ruleDescript[2]);
					for (int i = 3; i < ruleDescript.length; i++) {
						builder.append(" ").append(ruleDescript[i]);
					}
					ruleEntity.setQuery(builder.toString());
				} else if (("Severity".equals(ruleDescript[0])) && ((rule.getRuledescriptor().contains("is higher than"))
						|| (rule.getRuledescriptor().contains("is lower than"))) && ruleDescript.length == 5) {
					// A Severity comparison must have exactly five words. "Severity is lower than
					// Minor" gives criteria "is lower than" (words 1 to 3) and query "Minor" (word
					// 4).
					ruleEntity.setQuery(ruleDescript[4]);
					builder.append(ruleDescript[1]);
					for (int i = 2; i < 4; i++)
						builder.append(" ").append(ruleDescript[i]);

					ruleEntity.setCriteria(builder.toString());
				} else if (("Name/Description".equals(ruleDescript[0])) && (rule.getRuledescriptor()
						.contains("doesn't contain") || rule.getRuledescriptor().contains("begins with")
						|| rule.getRuledescriptor().contains("ends with"))) {
					// A two-word criteria such as "begins with" is always taken from words 1 and
					// 2, and the query from word 3 onward. For example, "Name/Description ends
					// with link down" gives criteria "ends with" and query "link down".
					builder.append(ruleDescript[1]).append(" ").append(ruleDescript[2]);
					ruleEntity.setCriteria(builder.toString());
					// The builder is reset so that it can be reused for the query after the
					// criteria has been taken from it.
					builder.setLength(0);
					builder.append(ruleDescript[3]);
					for (int i = 4; i < ruleDescript.length; i++) {
						builder.append(" ").append(ruleDescript[i]);
					}
					ruleEntity.setQuery(builder.toString());
				}
			} else if (("Count".equals(ruleDescript[0]) && ruleDescript.length == 9)) {
				// A Count rule must have exactly nine words. Its criteria is fixed to "is", word 1
				// is skipped, and words 2 to 8 become the query.
				ruleEntity.setCriteria("is");
				builder.append(ruleDescript[2]);
				for (int i = 3; i < ruleDescript.length; i++) {
					builder.append(" ").append(ruleDescript[i]);
				}
				ruleEntity.setQuery(builder.toString());
			}

			// The rule is encoded only when all three parts pass the StringUtil.isEmpty check.
			// Otherwise null rejects the whole scheduler.
			if ((StringUtil.isEmpty(ruleEntity.getProperty())) || (StringUtil.isEmpty(ruleEntity.getCriteria()))
					|| (StringUtil.isEmpty(ruleEntity.getQuery()))) {
				return null;
			}
			String xmlString = encodeNotificationRule(ruleEntity);
			rule.setRuledescriptor(xmlString);
		}

		ObjectMapper mapper = new ObjectMapper();
		for (TaskDescriptor task : scheduler.getTaskDescriptors()) {
			try {
				AbstractActionDetails details = null;
				// The action type is chosen by searching the JSON text for the class name. Mail is
				// tested first, so text containing both names is read as mail, and text containing
				// neither rejects the scheduler.
				if (task.getXmldescriptor().contains("SendMailActionDetails")) {
					details = (AbstractActionDetails) mapper.readValue(task.getXmldescriptor(),
							SendMailActionDetails.class);
				} else if (task.getXmldescriptor().contains("SendTrapActionDetails")) {
					details = (AbstractActionDetails) mapper.readValue(task.getXmldescriptor(),
							SendTrapActionDetails.class);
				}
				if (details == null)
					return null;
				String xmlString = encodeAction(details);
				task.setXmldescriptor(xmlString);
			} catch (JsonParseException e) {
				return null;
			} catch (JsonMappingException e) {
				return null;
			} catch (IOException e) {
				return null;
			}
		}
		return scheduler;
	}

	/**
	 * PATCH /{id} expects a body such as {"enable": false}. A body without the "enable" key throws
	 * NullPointerException on unboxing, before any event is sent.
	 */
	@RequestMapping(value = { "/{id}" }, method = RequestMethod.PATCH)
	public ResponseEntity<Void> changeNotificationTaskEnabled(@PathVariable("id") long id,
			@RequestBody Map<String, Boolean> valueMap) {

		List<NotificationScheduler> list = getAllSchedulerNotifications();

		NotificationScheduler older = null;
		for (NotificationScheduler temp : list) {
			if (temp.getId().longValue() == id) {
				older = temp;
				break;
			}
		}

		if (older == null) {
			LOG.warn("cannot load notification by Id: " + id);
			throw new BadRequestException("cannot load notification by Id: " + id);
		}

		boolean enabled = valueMap.get("enable").booleanValue();

		// The fetched scheduler is changed locally and then sent as a one-element list, because
		// the enable event accepts a list.
		older.setTaskEnabled(enabled);
		try {
			List<NotificationScheduler> schedulers = new ArrayList<>();
			schedulers.add(older);
			ArenaEvent response = sendSynchronousEvent(new EnableSchedulerNotificationListEvent(schedulers));
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.warn("cannot enabled notification by Id: " + id);
			throw new BadRequestException("cannot enabled notification by Id: " + id);
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * The id segment may hold several ids separated by ';'. For example, "3;7;12" deletes 3, 7 and
	 * 12 in one event. A non-numeric piece makes parseLong throw inside the try, so nothing is
	 * deleted and the same 400 as a failed delete is returned.
	 */
	@RequestMapping(value = { "/{id}" }, method = RequestMethod.DELETE)
	public ResponseEntity<Void> deletetNotification(@PathVariable("id") String idStr) {
		try {
			String[] idList = idStr.split(";");
			List<Long> list = new ArrayList<>();
			for (String id : idList) {
				list.add(Long.valueOf(Long.parseLong(id)));
			}

			ArenaEvent response = sendSynchronousEvent(new DeleteSchedulerNotificationEvent(list));
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.error("cannot delete notifications");
			throw new BadRequestException("cannot delete notifications");
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * POST /import works like addNotification, except that it rejects a scheduler whose name
	 * equals, case-sensitively, the name of one already stored. The name check runs only after
	 * parseObject succeeds. No user is set on the imported scheduler.
	 */
	@RequestMapping(value = { "/import" }, method = RequestMethod.POST)
	public ResponseEntity<NotificationScheduler> modifyNotification(@RequestBody NotificationScheduler scheduler) {

		NotificationScheduler newScheduler = parseObject(scheduler);
		if (newScheduler == null) {
			LOG.warn("cannot add new notification object");
			throw new BadRequestException("cannot add new notification object");
		}

		List<NotificationScheduler> list = getAllSchedulerNotifications();
		for (NotificationScheduler temp : list) {
			if (temp.getName().equals(newScheduler.getName())) {
				LOG.error("notification exist");
				throw new BadRequestException("notification exist");
			}
		}

		ArenaEvent response;
		try {
			response = sendSynchronousEvent(new AddSchedulerNotificationEvent(newScheduler));
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.warn("cannot save new notification");
			throw new BadRequestException("cannot save new notification");
		}

		NotificationScheduler result = ((AddSchedulerNotificationEvent) response).getNotificationScheduler();
		transformXmlToString(result);
		return new ResponseEntity<>(result, HttpStatus.CREATED);
	}

	/**
	 * The thread context class loader is switched to the loader of NetworkEventNotificationRule so
	 * that XMLDecoder can resolve the classes named in the XML. The finally block restores the
	 * previous loader even when decoding fails. Any failure, including a wrong root type causing a
	 * ClassCastException, becomes a BadRequestException.
	 */
	private NetworkEventNotificationRule decodeNotificationRule(String ruleDescriptor) {
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();

		ByteArrayInputStream byteArrayInputStream = null;
		try {
			cur.setContextClassLoader(NetworkEventNotificationRule.class.getClassLoader());

			byteArrayInputStream = new ByteArrayInputStream(ruleDescriptor.getBytes(StandardCharsets.UTF_8));
			XMLDecoder d = new XMLDecoder(new BufferedInputStream(byteArrayInputStream));
			NetworkEventNotificationRule rule = (NetworkEventNotificationRule) d.readObject();
			d.close();

			return rule;
		} catch (Exception e) {
			LOG.error("parse notification rule error", e);
			throw new BadRequestException("parse notification rule error");
		} finally {
			cur.setContextClassLoader(ccl);
			try {
				if (byteArrayInputStream != null)
					byteArrayInputStream.close();
			} catch (IOException e) {
			}
		}
	}

	private String encodeNotificationRule(NetworkEventNotificationRule rule) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			// XMLEncoder writes UTF-8 by default, matching the charset used to build the string
			// below. close() flushes the buffered stream, so the bytes must be read only after it.
			XMLEncoder e = new XMLEncoder(new BufferedOutputStream(byteArrayOutputStream));
			e.writeObject(rule);
			e.close();
		} catch (Exception e) {
			LOG.error("encode notification rule error", e);
			throw new BadRequestException("encode notification rule error");
		}

		return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Uses the same class loader swap and restore as decodeNotificationRule, but with this
	 * controller's own class loader.
	 */
	private AbstractActionDetails decodeAction(String xml) {
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();

		ByteArrayInputStream byteArrayInputStream = null;
		try {
			cur.setContextClassLoader(getClass().getClassLoader());

			byteArrayInputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XMLDecoder d = new XMLDecoder(new BufferedInputStream(byteArrayInputStream));
			AbstractActionDetails actionDetails = (AbstractActionDetails) d.readObject();

			d.close();
			return actionDetails;
		} catch (Exception e) {
			LOG.error("parse notification action error", e);
			throw new BadRequestException("parse notification action error");
		} finally {
			cur.setContextClassLoader(ccl);
			try {
				if (byteArrayInputStream != null)
					byteArrayInputStream.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * The result is read only after close(), because the BufferedOutputStream holds back bytes
	 * until it is flushed. The charset-name String constructor declares
	 * UnsupportedEncodingException, which is the only exception caught here.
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
			LOG.error("encode notification action error", e);
			throw new BadRequestException("encode notification action error");
		} finally {
			cur.setContextClassLoader(ccl);
		}
	}

	/**
	 * Paged GET. Parameters are checked by ParameterVerifyUtil before anything else, and a
	 * non-null message from it becomes a NetasBadRequestException. The ".+" pattern keeps dots in
	 * searchKeywords from being treated as a file extension.
	 */
	@RequestMapping(value = { "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}" }, method = RequestMethod.GET)
	public ResponseEntity<Response<NotificationScheduler>> getNotificationsByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.NOTIFICATION, orderBy,
				orderColumnName, searchColumn, searchKeywords);

		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}

		Response<NotificationScheduler> response = null;
		List<NotificationScheduler> list = null;
		try {
			// queryTotalCountStr has the form "<boolean>_<cachedCount>". "true_0" asks for a fresh
			// total, and "false_25" passes 25 as the cached total. A missing underscore or a
			// non-numeric count throws inside the try and gives the generic error.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			GetNotificationsPaginationEvent event = new GetNotificationsPaginationEvent(queryTotalCount, totalCountCache,
					page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);

			event = (GetNotificationsPaginationEvent) sendSynchronousEvent(event);
			// The result is an untyped value from the event, cast to a scheduler list, and each
			// element is converted in place below.
			list = (List<NotificationScheduler>) event.getResult();

			for (NotificationScheduler schedule : list) {
				transformXmlToString(schedule);
			}

			response = new Response<>(list);

			// The marker column "none" is reported as an empty string, and the total count is
			// taken from the event after it has been handled.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get notification information");
			throw new NetasBadRequestException("Cannot get notification information");
		}

		return new ResponseEntity<Response<NotificationScheduler>>(response, HttpStatus.OK);
	}

	@RequestMapping(value = { "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}" }, method = RequestMethod.GET)
	public ResponseEntity<Response<NotificationScheduler>> getNotificationsByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {
		// Delegates with the marker column "none" and empty keywords, which still go through the
		// same parameter check.
		return getNotificationsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
}
