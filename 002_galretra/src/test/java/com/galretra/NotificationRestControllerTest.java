/*
 * Checks the notification endpoints under /data/system/notification as admin: add, list, modify,
 * enable and disable, delete, and paged reading. notification() builds bodies whose rules are
 * plain text and whose single action is serialised to JSON, and actions() parses the stored
 * descriptors back so they can be compared with MAIL and TRAP as maps. find() rereads the full
 * list after each change, since most replies carry only a status.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import ae.galdetor.arena.common.eventViewer.SendTrapActionDetails;
import ae.galdetor.arena.common.scheduler.RunCommandDetails;
import ae.galdetor.arena.common.scheduler.SendMailActionDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import com.fasterxml.jackson.databind.ObjectMapper;

/** Rules go in and come out as text, actions as JSON naming their class in "@class". */
public class NotificationRestControllerTest extends AdminTestBase {

	private static final String PATH = "/data/system/notification";

	/**
	 * One mapper writes actions into "xmldescriptor" and reads them back.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * Compared for equality after a round trip, so the server must keep every field of the action,
	 * class name included.
	 */
	public static final Map<String, Object> MAIL = Map.of("@class", SendMailActionDetails.class.getName(), "mailTo", "ops@example.com",
			"subject", "Core", "message", "core port down");

	public static final Map<String, Object> TRAP = Map.of("@class", SendTrapActionDetails.class.getName(), "host", "127.0.0.1", "port",
			1162, "community", "public");

	/**
	 * Each rule string is wrapped as its own descriptor; the action is serialised once, and
	 * writeValueAsString's checked exception is why this throws.
	 */
	public static Map<String, Object> notification(String name, List<String> rules, Map<String, Object> action) throws Exception {
		return Map.of("name", name, "taskEnabled", true, "notificationSchedulerRules",
				rules.stream().map(r -> Map.of("ruledescriptor", r)).collect(Collectors.toList()), "taskDescriptors",
				List.of(Map.of("xmldescriptor", JSON.writeValueAsString(action))));
	}

	/**
	 * Returns the rule texts in stored order.
	 */
	public static List<Object> rules(Map<?, ?> notification) {
		return ((List<Map<?, ?>>) notification.get("notificationSchedulerRules")).stream().map(r -> r.get("ruledescriptor"))
				.collect(Collectors.toList());
	}

	public static List<Object> actions(Map<?, ?> notification) throws Exception {
		List<Object> actions = new ArrayList<>();
		for (Map<?, ?> task : (List<Map<?, ?>>) notification.get("taskDescriptors")) {
			// A descriptor that isn't valid JSON throws here and fails the test.
			actions.add(JSON.readValue((String) task.get("xmldescriptor"), Map.class));
		}
		return actions;
	}

	private Map<?, ?> find(Object id) {
		// Null when no notification has the id; equals needs the id to deserialise to the same
		// number type.
		return list(PATH, token).stream().filter(n -> n.get("id").equals(id)).findFirst().orElse(null);
	}

	@Test
	void addAndList() throws Exception {
		List<String> rules = List.of("Severity is higher than Error", "Name/Description begins with Interface port");
		ResponseEntity<Map> added = call(HttpMethod.POST, PATH, token, notification("data-core", rules, MAIL), Map.class);
		assertEquals(HttpStatus.CREATED, added.getStatusCode());
		assertEquals(List.of(MAIL), actions(added.getBody()));
		// The creating user is recorded as admin.
		assertEquals("admin", ((Map<?, ?>) added.getBody().get("user")).get("username"));

		Map<?, ?> listed = find(added.getBody().get("id"));
		assertEquals(rules, rules(listed));
		assertEquals(List.of(MAIL), actions(listed));
		// Notification 301 is expected to exist beforehand with a command action.
		assertEquals(List.of(Map.of("@class", RunCommandDetails.class.getName(), "command", "show logging")), actions(find(301)));

		// A rule on an unknown property can't be parsed; an action without "@class" is refused
		// with 400.
		assertEquals("cannot parse new notification object",
				call(HttpMethod.POST, PATH, token, notification("data-bad", List.of("Colour is red"), MAIL), Map.class).getBody().get("message"));
		Map<String, Object> untyped = Map.of("mailTo", "ops@example.com", "subject", "SendMailActionDetails");
		assertEquals(HttpStatus.BAD_REQUEST,
				call(HttpMethod.POST, PATH, token, notification("data-bad", rules, untyped), Map.class).getStatusCode());
	}

	@Test
	void modifyEnableAndDelete() throws Exception {
		Object id = call(HttpMethod.POST, PATH, token, notification("data-edit", List.of("Source is 127.0.1.11"), MAIL), Map.class).getBody()
				.get("id");
		Map<String, Object> changed = notification("data-edited", List.of("Severity isn't Informational"), TRAP);
		// PUT replaces name, rules and action together.
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.PUT, PATH + "/" + id, token, changed, Void.class).getStatusCode());
		Map<?, ?> listed = find(id);
		assertEquals("data-edited", listed.get("name"));
		assertEquals(List.of("Severity isn't Informational"), rules(listed));
		assertEquals(List.of(TRAP), actions(listed));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/999999", token, changed, Map.class).getStatusCode());

		// PATCH with "enable" toggles taskEnabled, checked both ways.
		assertEquals(HttpStatus.OK, call(HttpMethod.PATCH, PATH + "/" + id, token, Map.of("enable", false), Void.class).getStatusCode());
		assertEquals(false, find(id).get("taskEnabled"));
		call(HttpMethod.PATCH, PATH + "/" + id, token, Map.of("enable", true), Void.class);
		assertEquals(true, find(id).get("taskEnabled"));

		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Void.class).getStatusCode());
		assertNull(find(id));
		// Deleting again gives 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Map.class).getStatusCode());
	}

	@Test
	void pages() throws Exception {
		// None of the notifications made in these tests are deleted, so reruns leave more rows
		// with these names; only the rule of the first row is checked, as every one made here
		// shares it.
		for (String name : List.of("data-page-b", "data-page-a", "data-page-c")) {
			call(HttpMethod.POST, PATH, token, notification(name, List.of("Severity is Error"), MAIL), Map.class);
		}
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/true_0/2/2/name/desc/name/data-page-", token, null, Map.class).getBody();
		List<Map<?, ?>> result = (List<Map<?, ?>>) page.get("result");
		assertEquals(List.of("Severity is Error"), rules(result.get(0)));
		// Sorting by user is refused.
		assertFalse(call(HttpMethod.GET, PATH + "/true_0/1/2/user/desc", token, null, Map.class).getStatusCode().is2xxSuccessful());
	}
}
