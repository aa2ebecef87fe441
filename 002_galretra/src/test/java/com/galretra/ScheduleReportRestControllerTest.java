/*
 * Checks the report schedule endpoint, whose add, update and list calls answer with the whole task
 * list rather than one task. For that reason the named helper picks a task out by name, and it
 * returns null when none matches. One test takes a valid report task from creation (201) through
 * an update of its reports field, a name-filtered page and deletion (204), after which a repeated
 * delete gets 400. The other sends each rule-breaking body from Schedules.invalidReports to both
 * POST and PUT and expects 400 from every call.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class ScheduleReportRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/data/schedule/report";

	private static Map<?, ?> named(List<Map<?, ?>> tasks, String name) {
		return tasks.stream().filter(t -> t.get("name").equals(name)).findFirst().orElse(null);
	}

	@Test
	void reportIsAddedListedPagedModifiedAndDeleted() {
		String token = login("admin", "admin");
		Map<String, Object> task = Schedules.report("report-data");
		ResponseEntity<List> added = call(HttpMethod.POST, PATH, token, task, List.class);
		assertEquals(HttpStatus.CREATED, added.getStatusCode());
		Map<?, ?> stored = named(added.getBody(), "report-data");
		assertEquals("Syslog,Network Health", stored.get("reports"));
		// The task names device id 11 alone, and the stored task reports that device by its name,
		// core-sw-1.
		assertEquals(List.of("core-sw-1"), ((List<Map<?, ?>>) stored.get("scheduleDevices")).stream().map(d -> d.get("name")).toList());
		Object id = stored.get("id");

		task.put("id", id);
		task.put("reports", "Syslog");
		assertEquals("Syslog", named(call(HttpMethod.PUT, PATH + "/" + id, token, task, List.class).getBody(), "report-data").get("reports"));
		assertEquals("Syslog", named(call(HttpMethod.GET, PATH, token, null, List.class).getBody(), "report-data").get("reports"));
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/true_0/1/5/id/asc/name/report-data", token, null, Map.class).getBody();
		// The id-ascending page filtered by name must hold this one task and nothing else.
		assertEquals(List.of(id), ((List<Map<?, ?>>) page.get("result")).stream().map(t -> t.get("id")).toList());

		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Void.class).getStatusCode());
		assertFalse(call(HttpMethod.GET, PATH, token, null, List.class).getBody().stream().anyMatch(t -> ((Map<?, ?>) t).get("id").equals(id)));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Map.class).getStatusCode());
	}

	@Test
	void rejectsATaskBreakingAnyRule() {
		String token = login("admin", "admin");
		for (Map<String, Object> task : Schedules.invalidReports()) {
			// The body's toString is the failure message, so a failing assertion shows which rule
			// the body broke.
			assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, PATH, token, task, Map.class).getStatusCode(), task.toString());
			// The PUT to id 1 uses the same bodies, so validation must refuse them there just as
			// it does on POST.
			assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/1", token, task, Map.class).getStatusCode(), task.toString());
		}
	}
}
