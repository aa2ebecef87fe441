/*
 * Adds a monitor named nm-mem, then checks it through a name search, the full list, a modify and a
 * delete. page asks for the first five monitors sorted by name whose name matches "nm-". get(0)
 * and the final isEmpty therefore hold only while nm-mem is the single such monitor.
 */
package com.galretra.netas;

import static com.galretra.MonitorRestControllerTest.RULE;
import static com.galretra.MonitorRestControllerTest.monitor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.ArenaTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class MonitorRestControllerTest extends ArenaTestBase {

	private List<Map<String, Object>> page(String token) {
		return result("/netas/monitor/true_0/1/5/name/asc/name/nm-", token);
	}

	@Test
	void addListPageModifyDelete() {
		String token = login("admin", "admin");
		assertEquals(HttpStatus.CREATED, call(HttpMethod.POST, "/netas/monitor", token, monitor(null, "nm-mem", RULE, "n@example.com"),
				Void.class).getStatusCode());
		Map<String, Object> added = page(token).get(0);
		assertEquals("nm-mem", added.get("name"));
		// The map's text is searched, so one of its fields must hold JSON text with query
		// Critical, and the recipient must appear anywhere in the row.
		assertTrue(added.toString().contains("\"query\":\"Critical\"") && added.toString().contains("n@example.com"));
		List<Map<?, ?>> all = (List<Map<?, ?>>) call(HttpMethod.GET, "/netas/monitor", token, null, Map.class).getBody().get("result");
		assertTrue(all.stream().anyMatch(m -> m.get("id").equals(added.get("id"))));

		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, "/netas/monitor/" + added.get("id"), token,
				monitor(added.get("id"), "nm-mem", RULE, "m@example.com"), Void.class).getStatusCode());
		assertTrue(page(token).get(0).toString().contains("m@example.com"));
		// type is not an accepted search column.
		assertEquals("wrong search column value with: type", call(HttpMethod.GET, "/netas/monitor/true_0/1/5/name/asc/type/x", token,
				null, Map.class).getBody().get("message"));

		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, "/netas/monitor/" + added.get("id"), token, null, Void.class)
				.getStatusCode());
		assertTrue(page(token).isEmpty());
	}
}
