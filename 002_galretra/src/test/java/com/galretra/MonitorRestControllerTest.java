/*
 * Checks the monitor endpoints under /data/monitor as admin: create, list, filtered page, modify,
 * refused modify and create, then deleting twice. monitor() builds each request body with one
 * threshold whose notification carries the rule as JSON text and a mail action as JSON naming its
 * class; both it and RULE are public and static.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class MonitorRestControllerTest extends ArenaTestBase {

	/** An active monitor with one threshold whose notification mails the given address on a critical event. */
	public static Map<String, Object> monitor(Object id, String name, String rule, String mailTo) {
		// mailTo goes into the JSON unescaped, so it must hold no quote or backslash.
		String task = "{\"@class\":\"ae.galdetor.arena.common.scheduler.SendMailActionDetails\",\"mailTo\":\"" + mailTo + "\"}";
		Map<String, Object> notification = Map.of("name", name, "notificationSchedulerRules", List.of(Map.of("ruledescriptor", rule)),
				"taskDescriptors", List.of(Map.of("xmldescriptor", task)));
		// A HashMap is used because id is null when adding, and Map.of rejects null values.
		Map<String, Object> monitor = new HashMap<>();
		monitor.put("id", id);
		monitor.put("name", name);
		monitor.put("description", "watches " + mailTo);
		monitor.put("thresholds", List.of(Map.of("property", "cpuUtilization", "operation", "moreThan", "value", 80,
				"notification", notification)));
		return monitor;
	}

	public static final String RULE = "{\"property\":\"Severity\",\"criteria\":\"is\",\"query\":\"Critical\"}";

	@Test
	void addListPageModifyDelete() {
		// Logs in here and uses that token for every call below.
		String token = login("admin", "admin");
		ResponseEntity<Map> added = call(HttpMethod.POST, "/data/monitor", token, monitor(null, "dm-cpu", RULE, "a@example.com"), Map.class);
		assertEquals(HttpStatus.CREATED, added.getStatusCode());
		Object id = added.getBody().get("id");
		Map<?, ?> notification = (Map<?, ?>) ((Map<?, ?>) ((List<?>) added.getBody().get("thresholds")).get(0)).get("notification");
		// The nested descriptors are checked through toString, which shows both the rule's query
		// and the mail address.
		assertTrue(notification.toString().contains("\"query\":\"Critical\"") && notification.toString().contains("a@example.com"));
		List<Map<?, ?>> all = call(HttpMethod.GET, "/data/monitor", token, null, List.class).getBody();
		assertTrue(all.stream().anyMatch(m -> m.get("id").equals(id)));

		// The trailing name/dm- segments filter by name, so only the monitor just added is
		// expected in the page.
		Map<?, ?> page = call(HttpMethod.GET, "/data/monitor/true_0/1/5/id/desc/name/dm-", token, null, Map.class).getBody();
		assertEquals(List.of(id), ((List<Map<?, ?>>) page.get("result")).stream().map(m -> m.get("id")).collect(java.util.stream.Collectors.toList()));
		// Sorting by type is refused with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/data/monitor/true_0/1/5/type/desc", token, null, Map.class).getStatusCode());

		ResponseEntity<Map> modified = call(HttpMethod.PUT, "/data/monitor/" + id, token, monitor(id, "dm-cpu", RULE, "b@example.com"), Map.class);
		assertTrue(modified.getBody().toString().contains("b@example.com"));
		// Sending a changed body to monitor 1 is refused.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, "/data/monitor/1", token, monitor(1, "x", RULE, "c@example.com"), Map.class)
				.getStatusCode());
		// A rule written as plain text instead of JSON makes the add fail with a message.
		assertEquals("add montior failed", call(HttpMethod.POST, "/data/monitor", token, monitor(null, "dm-bad", "Severity is Critical",
				"a@example.com"), Map.class).getBody().get("message"));

		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, "/data/monitor/" + id, token, null, Void.class).getStatusCode());
		// A second delete finds nothing and answers with a message.
		assertEquals("monitor is empty", call(HttpMethod.DELETE, "/data/monitor/" + id, token, null, Map.class).getBody().get("message"));
	}
}
