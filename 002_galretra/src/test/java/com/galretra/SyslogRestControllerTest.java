/*
 * Checks the syslog alert endpoint against its own full listing, using the START and END bounds
 * from the events test as the period. Each line's recievedDate is parsed as an offset date-time
 * and turned into epoch milliseconds, and a line counts as in the period when that time lies
 * within both bounds, ends included. The full list must be newest first. The period filter and the
 * period-plus-severity filter must return the same ids, in the same order, that the tests pick
 * from the full list with those predicates.
 */
package com.galretra;

import static com.galretra.EventsRestControllerTest.END;
import static com.galretra.EventsRestControllerTest.START;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/** The syslog lines are those the stand-in's seed has the simulated devices send. */
public class SyslogRestControllerTest extends AdminTestBase {

	private static final String PATH = "/data/alert/syslog";

	private List<Map<String, Object>> get(String path) {
		return list(PATH + path, token);
	}

	public static long time(Map<String, Object> line) {
		return OffsetDateTime.parse((String) line.get("recievedDate")).toInstant().toEpochMilli();
	}

	public static List<Object> ids(List<Map<String, Object>> lines, Predicate<Map<String, Object>> which) {
		return lines.stream().filter(which).map(l -> l.get("id")).collect(Collectors.toList());
	}

	public static boolean inRange(Map<String, Object> line) {
		return time(line) >= START && time(line) <= END;
	}

	@Test
	void listAndFilterByPeriodAndSeverity() {
		List<Map<String, Object>> all = get("");
		List<Map<String, Object>> sorted = new ArrayList<>(all);
		// Sorting a copy newest first and comparing it with the original shows that the endpoint
		// already returns lines in descending received time.
		sorted.sort(Comparator.comparing(SyslogRestControllerTest::time).reversed());
		assertEquals(sorted, all);

		List<Object> expected = ids(all, SyslogRestControllerTest::inRange);
		// The period must split the lines, with some inside and some outside; otherwise the filter
		// check below would pass even if the filter did nothing.
		assertFalse(expected.isEmpty() || expected.size() == all.size());
		assertEquals(expected, ids(get("/filter/" + START + "/" + END), l -> true));
		// The severity comes from the first in-range line, so the severity filter is certain to
		// match at least one line.
		Object severity = all.stream().filter(SyslogRestControllerTest::inRange).findFirst().get().get("severity");
		assertEquals(ids(all, l -> inRange(l) && l.get("severity").equals(severity)),
				ids(get("/filter/" + START + "/" + END + "/" + severity), l -> true));
	}

	@Test
	void delete() {
		// The test first confirms that id 203 is listed, so an absent line fails here rather than
		// passing the later absence check by default.
		assertTrue(ids(get(""), l -> true).contains(203));
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/203", token, null, Void.class).getStatusCode());
		assertFalse(ids(get(""), l -> true).contains(203));
	}

	@Test
	void pagesWithSortAndSearch() {
		long matching = get("").stream().filter(l -> ((String) l.get("source")).startsWith("127.0.1.")).count();
		// The path carries the range 0 to Long.MAX_VALUE, paging values 2 and 2 and a source
		// search for "127.0.1.". totalCount must equal the number of listed lines whose source
		// starts with that prefix.
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/true_0/0/" + Long.MAX_VALUE + "/2/2/id/asc/source/127.0.1.", token, null, Map.class)
				.getBody();
		assertEquals(matching, ((Number) ((Map<?, ?>) page.get("pagination")).get("totalCount")).longValue());

		Map<?, ?> bad = call(HttpMethod.GET, PATH + "/true_0/0/1/1/10/name/asc", token, null, Map.class).getBody();
		assertEquals("wrong order column name value with: name", bad.get("message"));
	}
}
