package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class ScheduleRebootRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/data/schedule/reboot";

	@Test
	void rebootRunsAndIsReadPagedModifiedAndDeleted() throws InterruptedException {
		String token = login("admin", "admin");
		Map<String, Object> task = Schedules.task("reboot-data", System.currentTimeMillis());
		Object id = call(HttpMethod.POST, PATH, token, task, Map.class).getBody().get("id");
		assertEquals(Schedules.OUTCOME, Schedules.outcome(() -> call(HttpMethod.GET, PATH + "/" + id, token, null, List.class).getBody()));
		List<Map<?, ?>> details = call(HttpMethod.GET, PATH + "/" + id, token, null, List.class).getBody();
		assertEquals("access-sw-2 rebooted", details.get(0).get("message"));
		assertTrue(call(HttpMethod.GET, "/data/asset/group/dashboard/device/avail/127.0.2.13", token, null, Double.class).getBody() < 1);

		task.put("id", id);
		task.put("name", "reboot-data-2");
		// The PUT body is the posted map with the id added, and both its response and a later GET
		// of /task/{id} must carry the new name.
		assertEquals("reboot-data-2", call(HttpMethod.PUT, PATH + "/" + id, token, task, Map.class).getBody().get("name"));
		assertEquals("reboot-data-2", call(HttpMethod.GET, PATH + "/task/" + id, token, null, Map.class).getBody().get("name"));
		// The name filter reboot-data-2 matches only this task, so totalCount is 1.
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/true_0/1/5/name/desc/name/reboot-data-2", token, null, Map.class).getBody();
		assertEquals(1, ((Map<?, ?>) page.get("pagination")).get("totalCount"));

		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Void.class).getStatusCode());
		// A repeated delete of an id that is already gone is refused with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Map.class).getStatusCode());
		List<Map<?, ?>> all = call(HttpMethod.GET, PATH, token, null, List.class).getBody();
		assertFalse(all.stream().anyMatch(t -> t.get("id").equals(id)));
	}
}
