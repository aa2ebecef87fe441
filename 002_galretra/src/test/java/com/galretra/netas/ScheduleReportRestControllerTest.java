/*
 * Adds a report task from Schedules.report, finds it by name, and checks that device 11 is its
 * only device. It switches the task from daily to weekly and confirms the new value. It checks
 * that a name search counts exactly one task, then deletes it. A second test sends each task from
 * Schedules.invalidReports to both add and modify and expects each to be refused.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.galretra.ArenaTestBase;
import com.galretra.Schedules;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class ScheduleReportRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/netas/schedule/report";

	private Map<String, Object> named(String token, String name) {
		// Returns null when no task has the name, which lets the delete check compare against
		// null.
		return result(PATH, token).stream().filter(t -> t.get("name").equals(name)).findFirst().orElse(null);
	}

	@Test
	void reportIsAddedListedPagedModifiedAndDeleted() {
		String token = login("admin", "admin");
		Map<String, Object> task = Schedules.report("report-netas");
		assertEquals(HttpStatus.CREATED, call(HttpMethod.POST, PATH, token, task, Void.class).getStatusCode());
		Object id = named(token, "report-netas").get("id");
		assertEquals(List.of(11), ((List<Map<?, ?>>) named(token, "report-netas").get("scheduleDevices")).stream().map(d -> d.get("id")).toList());

		task.put("id", id);
		// Nulling daily and setting weekly changes the kind of schedule; the weekly text is stored
		// as sent.
		task.put("daily", null);
		task.put("weekly", "1#08:00");
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/" + id, token, task, Void.class).getStatusCode());
		assertEquals("1#08:00", named(token, "report-netas").get("weekly"));
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/true_0/1/5/name/asc/name/report-netas", token, null, Map.class).getBody();
		// The name search finds exactly one report-netas task.
		assertEquals(1, ((Map<?, ?>) page.get("pagination")).get("totalCount"));

		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Void.class).getStatusCode());
		assertEquals(null, named(token, "report-netas"));
	}

	@Test
	void rejectsATaskBreakingAnyRule() {
		String token = login("admin", "admin");
		for (Map<String, Object> task : Schedules.invalidReports()) {
			// Every invalid task gets the same message on add, whatever rule it breaks.
			assertEquals("task: invalid paramter invalid", call(HttpMethod.POST, PATH, token, task, Map.class).getBody().get("message"));
			// Modifying id 1 with the same task also answers BAD_REQUEST; task.toString names the
			// failing task when the check fails.
			assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/1", token, task, Map.class).getStatusCode(), task.toString());
		}
	}
}
