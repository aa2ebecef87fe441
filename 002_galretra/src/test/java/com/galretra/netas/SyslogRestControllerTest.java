package com.galretra.netas;

import static com.galretra.EventsRestControllerTest.END;
import static com.galretra.EventsRestControllerTest.START;
import static com.galretra.SyslogRestControllerTest.ids;
import static com.galretra.SyslogRestControllerTest.inRange;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.AdminTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * Reads the syslog list and checks the period filter, the severity filter, deletion of entry 206,
 * and paging with a total count. get unwraps rows from a path under PATH, and body returns the raw
 * reply for page and error checks. The imported ids and inRange reduce rows to their ids and
 * decide which rows fall in START to END, so each filter result is compared with the full list
 * filtered locally.
 */
class SyslogRestControllerTest extends AdminTestBase {

	private static final String PATH = "/netas/alert/syslog";

	private Map<?, ?> body(String path) {
		return call(HttpMethod.GET, PATH + path, token, null, Map.class).getBody();
	}

	private List<Map<String, Object>> get(String path) {
		return result(PATH + path, token);
	}

	@Test
	void listAndFilterByPeriodAndSeverity() {
		List<Map<String, Object>> all = get("");
		// The expected set must be neither empty nor the whole list, so the period filter provably
		// narrows.
		List<Object> expected = ids(all, l -> inRange(l));
		assertFalse(expected.isEmpty() || expected.size() == all.size());
		assertEquals(expected, ids(get("/filter/" + START + "/" + END), l -> true));
		Object severity = all.get(0).get("severity");
		// The window from 0 to Long.MAX_VALUE covers every entry, so only the severity of the
		// first row narrows the result.
		assertEquals(ids(all, l -> l.get("severity").equals(severity)), ids(get("/filter/0/" + Long.MAX_VALUE + "/" + severity), l -> true));
	}

	@Test
	void delete() {
		assertTrue(ids(get(""), l -> true).contains(206));
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/206", token, null, Void.class).getStatusCode());
		assertFalse(ids(get(""), l -> true).contains(206));
	}

	@Test
	void pagesWithSortAndSearch() {
		List<Map<String, Object>> all = get("");
		// With page size 3, totalCount must still equal the length of the full list.
		Map<?, ?> page = body("/true_0/0/" + Long.MAX_VALUE + "/1/3/severity/desc");
		assertEquals(all.size(), ((Map<?, ?>) page.get("pagination")).get("totalCount"));

		// id is not an accepted search column.
		assertEquals("wrong search column value with: id", body("/true_0/0/1/1/10/id/asc/id/3").get("message"));
	}
}
