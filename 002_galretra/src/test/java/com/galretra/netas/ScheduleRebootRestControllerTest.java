/*
 * Adds a reboot task built by Schedules.task, takes its id from a name search page, and checks
 * that it ends with OUTCOME. It then renames it and reads the new name through /task/{id}. It
 * deletes the task, checks that it leaves the list and that a later modify is refused, and checks
 * that an unknown order direction is refused.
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

class ScheduleRebootRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/netas/schedule/reboot";

	@Test
	void rebootRunsAndIsReadPagedModifiedAndDeleted() throws InterruptedException {
		String token = login("admin", "admin");
		Map<String, Object> task = Schedules.task("reboot-netas", System.currentTimeMillis());
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH, token, task, Void.class).getStatusCode());
		// The POST is read as Void, so the id comes from the first row of a name search.
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/true_0/1/5/id/asc/name/reboot-netas", token, null, Map.class).getBody();
		Object id = ((Map<?, ?>) ((List<?>) page.get("result")).get(0)).get("id");
		assertEquals(Schedules.OUTCOME, Schedules.outcome(() -> result(PATH + "/" + id, token)));

		task.put("id", id);
		task.put("name", "reboot-netas-2");
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/" + id, token, task, Void.class).getStatusCode());
		// /task/{id} returns the single task as the first row.
		assertEquals("reboot-netas-2", result(PATH + "/task/" + id, token).get(0).get("name"));

		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Void.class).getStatusCode());
		assertFalse(result(PATH, token).stream().anyMatch(t -> t.get("id").equals(id)));
		// Modifying the deleted id is answered with BAD_REQUEST.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/" + id, token, task, Map.class).getStatusCode());
		// up is not an accepted order direction.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/true_0/1/5/id/up", token, null, Map.class).getStatusCode());
	}
}
