/*
 * Serves REST endpoints under /netas/system/notification that list, page, add, import, modify,
 * enable or disable, and delete notification schedulers. Each endpoint sends a synchronous event
 * and reads its answer back from the event that returns. Clients see rules as plain "Property
 * criteria query" text and actions as JSON, while the stored form is java.beans XML. parseObject
 * turns incoming text and JSON into XML before a save, and transformXmlToString turns stored XML
 * back into text and JSON before a response; both change the scheduler passed to them in place.
 * Failures become NetasBadRequestException or NetasInternalServerException.
 */
package com.galretra.netas;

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

@RestController("netasNotificationRestController")
@RequestMapping("/netas/system/notification")
public class NotificationRestController extends FunctionController {

	private static Log		LOG	= LogFactory.getLog(NotificationRestController.class);

	/**
	 * get and return all notifications in Arena
	 * 
	 * @return the notification list
	 */
	private List<NotificationScheduler> getAllSchedulerNotifications() {
		// Any failure in this block becomes an internal server error, including an exception while
		// sending or a reply that is not a GetAllSchedulerNotificationEvent.
		List<NotificationScheduler> list = null;
		try {
			ArenaEvent response = sendSynchronousEvent(
					new GetAllSchedulerNotificationEvent(true));
			list = ((GetAllSchedulerNotificationEvent) response)
					.getNotificationSchedulerList();
		} catch (Exception e) {
			LOG.warn("cannot load all notification", e);
			throw new NetasInternalServerException(
					"cannot load all notification");
		}
		// A null list is handed back unchanged, so each caller decides what to do with it;
		// loadAllNotification turns it into an error.
		if (list == null) {
			return list;
		}
		return list;
	}

	/**
	 * get all available notifications from arena
	 * 
	 * @return ResponseEntity<Response<NotificationScheduler>>
	 */
	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<Response<NotificationScheduler>> loadAllNotification() {
		List<NotificationScheduler> list = getAllSchedulerNotifications();
		if (list == null) {
			throw new NetasInternalServerException(
					"cannot load all notification");
		}
		// Each scheduler is converted in place, so the list sent back holds text rules and JSON
		// actions rather than XML.
		for (NotificationScheduler schedule : list) {
			transformXmlToString(schedule);
		}
		return new ResponseEntity<Response<NotificationScheduler>>(
				new Response<NotificationScheduler>((list)), HttpStatus.OK);
	}

	/**
	 * add a new notification
	 * 
	 * @param scheduler
	 *            - the scheduler object with rules as text and actions as
	 *            JSON
	 * @return ResponseEntity<Response<NotificationScheduler>> - the scheduler
	 *         object with rules and actions string format
	 */
	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<Response<NotificationScheduler>> addNotification(
			@RequestBody NotificationScheduler scheduler) {
		// A null result means at least one rule or action in the body did not match a known shape,
		// which is reported as a bad request.
		NotificationScheduler newScheduler = parseObject(scheduler);
		if (newScheduler == null) {
			LOG.warn("cannot parse new notification object");
			throw new NetasBadRequestException(
					"cannot parse new notification object");
		}
		// The scheduler is tied to the user resolved from the request's token header before it is
		// saved.
		User user = jwtTokenUtil.getUserByHeader(request);
		newScheduler.setUser(user);

		ArenaEvent response;
		try {
			response = sendSynchronousEvent(
					new AddSchedulerNotificationEvent(newScheduler));
			// An exception carried inside the reply event is rethrown so that it reaches the same
			// catch and becomes a 400, like a send failure.
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.warn("cannot save new notification");
			throw new NetasBadRequestException("cannot save new notification");
		}
		// The reply event holds the saved scheduler, which is converted back so the client gets
		// the same formats it sent, with status 201.
		NotificationScheduler result = ((AddSchedulerNotificationEvent) response)
				.getNotificationScheduler();
		transformXmlToString(result);
		return new ResponseEntity<Response<NotificationScheduler>>(
				new Response<NotificationScheduler>(result), HttpStatus.CREATED);

	}

	/**
	 * transfrom all xml format objects such as notification rules and actions
	 * into String
	 * 
	 * @param schedule
	 *            - scheduler object with rules and actions in xml format
	 * @return the same scheduler object with rules and actions as strings
	 */
	private NotificationScheduler transformXmlToString(
			NotificationScheduler schedule) {
		// Rule XML becomes "property criteria query" joined by single spaces. For example, a
		// Severity rule with criteria "is higher than" and query 3 becomes "Severity is higher
		// than 3", which parseObject can split again.
		ObjectMapper mapping = new ObjectMapper();
		for (NotificationSchedulerRule rule : schedule
				.getNotificationSchedulerRules()) {
			// decodeNotificationRule throws on malformed XML, so one bad rule fails the whole
			// conversion rather than only being skipped.
			NetworkEventNotificationRule ruleEntity = decodeNotificationRule(
					rule.getRuledescriptor());
			if (ruleEntity != null) {
				rule.setRuledescriptor(ruleEntity.getProperty() + " "
						+ ruleEntity.getCriteria() + " "
						+ ruleEntity.getQuery());
			}
		}
		for (TaskDescriptor task : schedule.getTaskDescriptors()) {
			AbstractActionDetails details = decodeAction(
					task.getXmldescriptor());
			// An action that decodes to null is sent with an empty descriptor.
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
	 * modify a notification by the input notification id
	 * 
	 * @param id
	 * @param scheduler
	 *            - the scheduler object with rules as text and actions as
	 *            JSON
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Response<NotificationScheduler>> modifyNotification(
			@PathVariable("id") long id,
			@RequestBody NotificationScheduler scheduler) {
		// The body is parsed before the lookup, so a malformed body is rejected without loading
		// the stored list.
		NotificationScheduler newScheduler = parseObject(scheduler);
		if (newScheduler == null) {
			LOG.warn("cannot modify new notification object");
			throw new NetasBadRequestException(
					"cannot modify new notification object");
		}
		List<NotificationScheduler> list = getAllSchedulerNotifications();

		NotificationScheduler older = null;
		// The stored scheduler is found by a linear scan of the full list, and the first match
		// wins.
		for (NotificationScheduler temp : list) {
			if (temp.getId() == id) {
				older = temp;
				break;
			}
		}
		if (older == null) {
			LOG.error("raw notification not exist");
			throw new NetasBadRequestException("raw notification not exist");
		}

		NotificationScheduler result = null;
		try {
			// The event carries both the stored scheduler and the parsed replacement. The
			// converted result is not put in the reply, which is 204 with no body, but a failure
			// while converting it still yields a 400.
			ArenaEvent response = sendSynchronousEvent(
					new ModifySchedulerNotificationEvent(older, newScheduler));
			if (response.getException() != null)
				throw response.getException();
			result = ((ModifySchedulerNotificationEvent) response)
					.getNewNotScheduler();
			transformXmlToString(result);
		} catch (Exception e) {
			LOG.warn("cannot modify notificaiton");
			throw new NetasBadRequestException("cannot modify notificaiton");
		}
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	private NotificationScheduler parseObject(NotificationScheduler scheduler) {
		// Each rule text is split on single spaces and mapped by its first token. "Source is core
		// switch" gives criteria "is" and query "core switch". "Severity is lower than 2" is five
		// tokens, giving criteria "is lower than" and query "2". "Name/Description begins with ab"
		// gives criteria "begins with" and query "ab". Any shape that matches no branch leaves
		// criteria or query empty, and the check after the branches then rejects the whole
		// scheduler.
		for (NotificationSchedulerRule rule : scheduler
				.getNotificationSchedulerRules()) {
			NetworkEventNotificationRule ruleEntity = new NetworkEventNotificationRule();
			// Every rule gets the same fixed category name and id before it is encoded.
			ruleEntity.setCategoryName("Network Events");
			ruleEntity.setCategoryId(
					"ae.galdetor.arena.common.scheduler.NetworkEventRule");
			// Repeated spaces leave empty tokens. From the third token onward they are rejoined,
			// so the spacing inside a query is kept.
			String[] ruleDescript = rule.getRuledescriptor().split(" ");
			ruleEntity.setProperty(ruleDescript[0]);
			StringBuilder builder = new StringBuilder();
			if ("Source".equals(ruleDescript[0])
					|| "Severity".equals(ruleDescript[0])
					|| "Name/Description".equals(ruleDescript[0])) {
				// The "is" branch must not take "is higher than" or "is lower than", so that Severity
				// input falls through to the five-token branch below.
				if ("is".equals(ruleDescript[1])
						&& !rule.getRuledescriptor().contains("is higher than")
						&& !rule.getRuledescriptor()
								.contains("is lower than")) {
					// The query is every token after "is", joined again with single spaces.
					ruleEntity.setCriteria("is");
					builder.append(ruleDescript[2]);
					for (int i = 3; i < ruleDescript.length; i++) {
						builder.append(" ").append(ruleDescript[i]);
					}
					ruleEntity.setQuery(builder.toString());
				} else if ("isn't".equals(ruleDescript[1])
						|| "contains".equals(ruleDescript[1])) {
					// "isn't" and "contains" keep the word itself as the criteria; the query is
					// built the same way as in the "is" branch.
					ruleEntity.setCriteria(ruleDescript[1]);
					builder.append(ruleDescript[2]);
					for (int i = 3; i < ruleDescript.length; i++) {
						builder.append(" ").append(ruleDescript[i]);
					}
					ruleEntity.setQuery(builder.toString());
				} else if ("Severity".equals(ruleDescript[0])
						&& (rule.getRuledescriptor().contains("is higher than")
								|| rule.getRuledescriptor()
										.contains("is lower than"))
						&& ruleDescript.length == 5) {
					// Only exactly five tokens are accepted here: tokens 1 to 3 form the
					// three-word criteria and token 4 is the query.
					ruleEntity.setQuery(ruleDescript[4]);
					builder.append(ruleDescript[1]);
					for (int i = 2; i < 4; i++) {
						builder.append(" ").append(ruleDescript[i]);
					}
					ruleEntity.setCriteria(builder.toString());
				} else if ("Name/Description".equals(ruleDescript[0])
						&& (rule.getRuledescriptor().contains("doesn't contain")
								|| rule.getRuledescriptor()
										.contains("begins with")
								|| rule.getRuledescriptor()
										.contains("ends with"))) {
					// The first two words after the property form the criteria. The builder is
					// then cleared, and the query is rebuilt from token 3 onward.
					builder.append(ruleDescript[1]).append(" ")
							.append(ruleDescript[2]);
					ruleEntity.setCriteria(builder.toString());
					builder.setLength(0);
					builder.append(ruleDescript[3]);
					for (int i = 4; i < ruleDescript.length; i++) {
						builder.append(" ").append(ruleDescript[i]);
					}
					ruleEntity.setQuery(builder.toString());
				}
			} else if ("Count".equals(ruleDescript[0])
					&& ruleDescript.length == 9) {
				// Count rules must have exactly nine tokens. The criteria is forced to "is", token
				// 1 is dropped, and tokens 2 to 8 become the query.
				ruleEntity.setCriteria("is");
				builder.append(ruleDescript[2]);
				for (int i = 3; i < ruleDescript.length; i++) {
					builder.append(" ").append(ruleDescript[i]);
				}
				ruleEntity.setQuery(builder.toString());
			}
			// Returning null here leaves rules earlier in the loop already replaced by XML in the
			// passed object.
			if (StringUtil.isEmpty(ruleEntity.getProperty())
					|| StringUtil.isEmpty(ruleEntity.getCriteria())
					|| StringUtil.isEmpty(ruleEntity.getQuery())) {
				return null;
			}
			String xmlString = encodeNotificationRule(ruleEntity);
			rule.setRuledescriptor(xmlString);

		}
		// The JSON class is chosen by a substring of the raw text, and mail is checked first. Text
		// naming neither type, or JSON that fails to parse, makes the whole scheduler invalid.
		ObjectMapper mapper = new ObjectMapper();
		for (TaskDescriptor task : scheduler.getTaskDescriptors()) {
			try {
				AbstractActionDetails details = null;
				if (task.getXmldescriptor().contains("SendMailActionDetails")) {
					details = mapper.readValue(task.getXmldescriptor(),
							SendMailActionDetails.class);
				} else if (task.getXmldescriptor()
						.contains("SendTrapActionDetails")) {
					details = mapper.readValue(task.getXmldescriptor(),
							SendTrapActionDetails.class);
				}

				if (details != null) {
					// Only a decoded action is encoded to XML and moves on to the next task;
					// falling through to the return below means no known type name was found.
					String xmlString = encodeAction(details);
					task.setXmldescriptor(xmlString);
					continue;
				}
				return null;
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
	 * change the enabled status of a notification by the specified Id
	 * 
	 * @param id
	 * @param valueMap
	 *            - enable=true or enable=false
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.PATCH)
	public ResponseEntity<Void> changeNotificationTaskEnabled(
			@PathVariable("id") long id,
			@RequestBody Map<String, Boolean> valueMap) {
		// The body must hold an "enable" key with a non-null boolean, such as {"enable": false};
		// otherwise the request is rejected before any lookup.
		if (valueMap.get("enable") == null) {
			throw new NetasBadRequestException(
					"unknown enable/disable notification");
		}
		List<NotificationScheduler> list = getAllSchedulerNotifications();

		NotificationScheduler older = null;
		for (NotificationScheduler temp : list) {
			if (temp.getId() == id) {
				older = temp;
				break;
			}
		}
		if (older == null) {
			LOG.warn("cannot load notification by Id: " + id);
			throw new NetasBadRequestException(
					"cannot load notification by Id: " + id);
		}

		// Unboxing here relies on the null check at the top of the method. The flag is set on the
		// loaded scheduler, which is then sent back whole.
		boolean enabled = valueMap.get("enable");
		older.setTaskEnabled(enabled);
		try {
			// The enable event takes a list, so the single scheduler is wrapped in one.
			List<NotificationScheduler> schedulers = new ArrayList<>();
			schedulers.add(older);
			ArenaEvent response = sendSynchronousEvent(
					new EnableSchedulerNotificationListEvent((schedulers)));
			if (response.getException() != null)
				throw response.getException();

		} catch (Exception e) {
			LOG.warn("cannot enabled notification by Id: " + id);
			throw new NetasBadRequestException(
					"cannot enabled notification by Id: " + id);
		}

		return new ResponseEntity<>(HttpStatus.OK);
	}

	/**
	 * delete notifications by the specified Ids
	 * 
	 * @param idStr
	 *            - Ids separated by ';'
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deletetNotification(@PathVariable("id") String idStr) {
		try {
			// The path segment holds ids separated by ';', so "4;7;12" becomes [4, 7, 12].
			// String.split drops trailing empty parts, so "4;7;" also gives [4, 7]. A non-numeric
			// part throws NumberFormatException before any event is sent, and the catch turns it
			// into a 400.
			String[] idList = idStr.split(";");
			List<Long> list = new ArrayList<>();
			for (String id : idList) {
				list.add(Long.parseLong(id));
			}
			ArenaEvent response = sendSynchronousEvent(
					new DeleteSchedulerNotificationEvent(list));
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.error("cannot delete notifications");
			throw new NetasBadRequestException("cannot delete notifications");
		}
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * import a notification and add it to arena
	 * 
	 * @param scheduler
	 */
	@RequestMapping(value = "/import", method = RequestMethod.POST)
	public ResponseEntity<Response<NotificationScheduler>> modifyNotification(
			@RequestBody NotificationScheduler scheduler) {
		// Import follows addNotification but rejects a name already stored, by exact
		// case-sensitive match, and does not attach the requesting user.
		NotificationScheduler newScheduler = parseObject(scheduler);
		if (newScheduler == null) {
			LOG.warn("cannot add new notification object");
			throw new NetasBadRequestException(
					"cannot add new notification object");
		}
		List<NotificationScheduler> list = getAllSchedulerNotifications();
		for (NotificationScheduler temp : list) {
			if (temp.getName().equals(newScheduler.getName())) {
				LOG.error("notification exist");
				throw new NetasBadRequestException("notification exist");
			}
		}
		ArenaEvent response;
		try {
			response = sendSynchronousEvent(
					new AddSchedulerNotificationEvent(newScheduler));
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.warn("cannot save new notification");
			throw new NetasBadRequestException("cannot save new notification");
		}
		NotificationScheduler result = ((AddSchedulerNotificationEvent) response)
				.getNotificationScheduler();
		transformXmlToString(result);
		return new ResponseEntity<Response<NotificationScheduler>>(
				new Response<NotificationScheduler>(result), HttpStatus.CREATED);
	}

	private NetworkEventNotificationRule decodeNotificationRule(
			String ruleDescriptor) {
		// The context class loader is switched to the one that loaded NetworkEventNotificationRule
		// while XMLDecoder resolves class names. The finally block restores the caller's loader
		// even when decoding fails.
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		ByteArrayInputStream byteArrayInputStream = null;
		try {
			cur.setContextClassLoader(
					NetworkEventNotificationRule.class.getClassLoader());
			byteArrayInputStream = new ByteArrayInputStream(
					ruleDescriptor.getBytes(StandardCharsets.UTF_8));
			XMLDecoder d = new XMLDecoder(
					new BufferedInputStream(byteArrayInputStream));
			// Only the first object in the XML is read; anything that is not a
			// NetworkEventNotificationRule fails the cast and becomes a 400.
			NetworkEventNotificationRule rule = (NetworkEventNotificationRule) d
					.readObject();
			d.close();
			return rule;
		} catch (Exception e) {
			LOG.error("parse notification rule error", e);
			throw new NetasBadRequestException("parse notification rule error");
		} finally {
			cur.setContextClassLoader(ccl);
			try {
				if (byteArrayInputStream != null) {
					byteArrayInputStream.close();
				}
			} catch (IOException e) {
				// ignore...
			}
		}

	}

	private String encodeNotificationRule(NetworkEventNotificationRule rule) {
		// XMLEncoder writes through a buffered stream, so the bytes are complete only after
		// close() has flushed it. This is why the array is read after the try block. No class
		// loader is switched here, unlike in the other three XML helpers.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			XMLEncoder e = new XMLEncoder(
					new BufferedOutputStream(byteArrayOutputStream));
			e.writeObject(rule);
			e.close();
		} catch (Exception e) {
			LOG.error("encode notification rule error", e);
			throw new NetasBadRequestException("encode notification rule error");
		}
		return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
	}

	private AbstractActionDetails decodeAction(String xml) {
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		ByteArrayInputStream byteArrayInputStream = null;
		try {
			// Here the loader is this controller's own class loader, restored in finally.
			cur.setContextClassLoader(this.getClass().getClassLoader());
			byteArrayInputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			XMLDecoder d = new XMLDecoder(
					new BufferedInputStream(byteArrayInputStream));

			AbstractActionDetails actionDetails = (AbstractActionDetails) d
					.readObject();
			d.close();
			return actionDetails;
		} catch (Exception e) {
			LOG.error("parse notification action error", e);
			throw new NetasBadRequestException("parse notification action error");
		} finally {
			cur.setContextClassLoader(ccl);
			try {
				if (byteArrayInputStream != null) {
					byteArrayInputStream.close();
				}
			} catch (IOException e) {
				// ignore...
			}
		}

	}

	private String encodeAction(AbstractActionDetails details) {
		Thread cur = Thread.currentThread();
		ClassLoader ccl = cur.getContextClassLoader();
		try {
			cur.setContextClassLoader(this.getClass().getClassLoader());
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			XMLEncoder e = new XMLEncoder(
					new BufferedOutputStream(byteArrayOutputStream));
			e.writeObject(details);
			e.close();
			// The output is read only after close() has flushed the encoder. Only
			// UnsupportedEncodingException is caught, so any other runtime failure reaches the
			// caller unchanged, and parseObject's catch blocks do not handle it.
			return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LOG.error("encode notification action error", e);
			throw new NetasBadRequestException("encode notification action error");
		} finally {
			cur.setContextClassLoader(ccl);
		}
	}

	/**
	 * get notifications by pagination with search
	 * 
	 * @param queryTotalCountStr
	 *            - "<queryTotalCount>_<totalCountCache>"
	 * @param page
	 * @param rowCount
	 * @param orderColumnName
	 * @param orderBy
	 * @param searchColumn
	 * @param searchKeywords
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<NotificationScheduler>> getNotificationsByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy,
			@PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {

		// The order and search values are checked against the notification rules, and a non-null
		// message becomes the 400 text. The ".+" path pattern keeps dots in the keywords as part
		// of the value instead of letting Spring's suffix matching cut them off.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.NOTIFICATION,
				orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}
		Response<NotificationScheduler> response = null;
		List<NotificationScheduler> list = null;
		try {
			// The first path segment has the form "<flag>_<count>". For example, "true_0" gives
			// queryTotalCount true and cache 0, and "false_42" gives false and 42.
			// Boolean.parseBoolean treats anything other than "true", in any case, as false. A
			// segment without '_' throws on condition[1], which is caught and turned into a 400.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			GetNotificationsPaginationEvent event = new GetNotificationsPaginationEvent(
					queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy,
					searchColumn, searchKeywords);
			// The reply is the same event type carrying the page of schedulers and the total
			// count, and each scheduler is converted before it is returned.
			event = (GetNotificationsPaginationEvent) sendSynchronousEvent(event);
			list = (List<NotificationScheduler>) event.getResult();
			for (NotificationScheduler schedule : list) {
				transformXmlToString(schedule);
			}
			response = new Response<>(list);
			// The pagination echoes the request and shows the "none" search column as an empty
			// string. The total count comes from the reply event, not from the count that was
			// passed in.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords,
					event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get notification information");
			throw new NetasBadRequestException("Cannot get notification information");
		}
		return new ResponseEntity<>(response, HttpStatus.OK);
	}

	@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<NotificationScheduler>> getNotificationsByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {
		// Requests without search reuse the search endpoint with column "none" and empty keywords,
		// so the same validation and conversion apply.
		return getNotificationsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
}
