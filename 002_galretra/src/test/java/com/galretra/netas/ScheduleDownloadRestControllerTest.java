/*
 * Adds a download task built by Schedules.task and finds its id by name, since the POST is read as
 * Void. It checks that the task ends with BACKED_UP, then renames it and finds it through a name
 * search page. It then deletes the task and checks that a modify of the deleted id and a task with
 * no devices or groups are both refused.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galretra.ArenaTestBase;
import com.galretra.Schedules;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class ScheduleDownloadRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/netas/schedule/download";

	@Test
	void backupRunsAndIsListedPagedModifiedAndDeleted() throws InterruptedException {
		String token = login("admin", "admin");
		Map<String, Object> task = Schedules.task("backup-netas", System.currentTimeMillis());
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH, token, task, Void.class).getStatusCode());
		Object id = result(PATH, token).stream().filter(t -> t.get("name").equals("backup-netas")).findFirst().get().get("id");
		// outcome is given a reader of the task row, so the result comes from what the server
		// reports for this id.
		assertEquals(Schedules.BACKED_UP, Schedules.outcome(() -> result(PATH + "/" + id, token)));

		task.put("id", id);
		task.put("name", "backup-netas-2");
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/" + id, token, task, Void.class).getStatusCode());
		// The search value netas-2 matches only the renamed task, so exactly this id comes back.
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/true_0/1/5/name/asc/name/netas-2", token, null, Map.class).getBody();
		assertEquals(List.of(id), ((List<Map<?, ?>>) page.get("result")).stream().map(t -> t.get("id")).toList());

		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Void.class).getStatusCode());
		// Modifying a task that no longer exists is answered with BAD_REQUEST.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/" + id, token, task, Map.class).getStatusCode());
		// Both lists are emptied; with neither devices nor groups the POST is refused with
		// "devices is empty".
		task.put("scheduleDevices", List.of());
		task.put("scheduleGroups", List.of());
		assertEquals("devices is empty", call(HttpMethod.POST, PATH, token, task, Map.class).getBody().get("message"));
	}
}
