/*
 * Takes one download task from Schedules through its whole life cycle and through the endpoint's
 * input checks. The task is added an hour in the future, so it has no details yet. A PUT then
 * moves it to the present, after which its polled details must match the backup outcome and the
 * stored running-configuration versions of device 12 must rise by one. The task is then found by a
 * name search, deleted, and a second delete or update of the same id gets 400.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class ScheduleDownloadRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/data/schedule/download";

	/** How many versions of access-sw-2's running configuration are stored. */
	private int versions(String token) {
		// Only pagination.totalCount is read, so asking for a single row per page still yields the
		// full count of stored versions.
		Map<?, ?> page = call(HttpMethod.GET, "/data/file/history/12/running/true_0/1/1/id/desc", token, null, Map.class).getBody();
		return (Integer) ((Map<?, ?>) page.get("pagination")).get("totalCount");
	}

	@Test
	void backupRunsWhenItsTimeComesAndIsPagedModifiedAndDeleted() throws InterruptedException {
		String token = login("admin", "admin");
		Map<String, Object> task = Schedules.task("backup-data", System.currentTimeMillis() + 3600_000);
		Map<?, ?> added = call(HttpMethod.POST, PATH, token, task, Map.class).getBody();
		Object id = added.get("id");
		assertEquals("backup-data", added.get("name"));
		assertEquals("Floor 2", ((Map<?, ?>) ((List<?>) added.get("scheduleGroups")).get(0)).get("name"));
		// The start time is an hour ahead, so nothing has run yet and the details list is empty.
		assertEquals(List.of(), call(HttpMethod.GET, PATH + "/" + id, token, null, List.class).getBody());

		task.put("id", id);
		task.put("name", "backup-data-now");
		task.put("startTime", System.currentTimeMillis());
		// The count is taken before the PUT that makes the task due, so the check after polling
		// expects exactly one more version from this run.
		int versions = versions(token);
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/" + id, token, task, Map.class).getStatusCode());
		assertEquals(Schedules.BACKED_UP, Schedules.outcome(() -> call(HttpMethod.GET, PATH + "/" + id, token, null, List.class).getBody()));
		assertEquals(versions + 1, versions(token));

		// The search term DATA-NOW is upper case while the stored name is backup-data-now, so the
		// search has to ignore case to find the one task.
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/true_0/1/5/id/desc/name/DATA-NOW", token, null, Map.class).getBody();
		assertEquals(id, ((Map<?, ?>) ((List<?>) page.get("result")).get(0)).get("id"));
		assertEquals(1, ((Map<?, ?>) page.get("pagination")).get("totalCount"));

		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Void.class).getStatusCode());
		List<Map<?, ?>> all = call(HttpMethod.GET, PATH, token, null, List.class).getBody();
		assertFalse(all.stream().anyMatch(t -> t.get("id").equals(id)));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Map.class).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/" + id, token, task, Map.class).getStatusCode());
	}

	@Test
	void rejectsATaskWithoutTargetsAndAnUnknownOrderColumn() {
		String token = login("admin", "admin");
		Map<String, Object> task = Schedules.task("backup-none", System.currentTimeMillis());
		task.put("scheduleDevices", List.of());
		task.put("scheduleGroups", List.of());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, PATH, token, task, Map.class).getStatusCode());
		// startTime is refused as an order column on this endpoint, and the error comes back as a
		// body with a message field.
		Map<?, ?> bad = call(HttpMethod.GET, PATH + "/true_0/1/5/startTime/asc", token, null, Map.class).getBody();
		assertEquals("wrong order column name value with: startTime", bad.get("message"));
	}
}
