/*
 * Checks /netas/alert/events: open and acknowledged lists, time and severity filters, ack and
 * unack, details and deletion, per-device lists and paged queries. Expected results come from the
 * unfiltered lists, using START, END, ids, inRange and time from the other
 * EventsRestControllerTest, so each filter endpoint must agree with filtering done in the test.
 * detailsAndDelete removes alert 103 for good, while ackAndUnack puts alerts 104 and 108 back as
 * they were.
 */
package com.galretra.netas;

import static com.galretra.EventsRestControllerTest.END;
import static com.galretra.EventsRestControllerTest.START;
import static com.galretra.EventsRestControllerTest.ids;
import static com.galretra.EventsRestControllerTest.inRange;
import static com.galretra.EventsRestControllerTest.time;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.AdminTestBase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class EventsRestControllerTest extends AdminTestBase {

	private static final String PATH = "/netas/alert/events";

	/**
	 * Returns the whole envelope so tests can read its message field.
	 */
	private Map<?, ?> body(String path) {
		return call(HttpMethod.GET, PATH + path, token, null, Map.class).getBody();
	}

	private List<Map<String, Object>> get(String path) {
		return result(PATH + path, token);
	}

	@Test
	void listsAndFilterByAckPeriodAndSeverity() {
		List<Map<String, Object>> open = get(""), acked = get("/acked");
		// The open list holds no acknowledged alerts, and the acked list holds only acknowledged
		// ones.
		assertTrue(open.stream().noneMatch(a -> (Boolean) a.get("acknowledged")) && acked.stream().allMatch(a -> (Boolean) a.get("acknowledged")));
		List<Object> expected = ids(open, a -> inRange(a));
		// The period must split the open alerts, with some inside and not all. Otherwise the
		// filter check below could not tell filtering from no filtering.
		assertFalse(expected.isEmpty() || expected.size() == open.size());
		// The open alerts inside START to END must come back in the same order that ids gives
		// them.
		assertEquals(expected, ids(get("/filter/false/" + START + "/" + END), a -> true));
		// Takes the severity of the first in-range alert and narrows the filter further by it.
		Object severity = open.stream().filter(a -> inRange(a)).findFirst().get().get("severity");
		assertEquals(ids(open, a -> inRange(a) && a.get("severity").equals(severity)),
				ids(get("/filter/false/" + START + "/" + END + "/" + severity), a -> true));
	}

	@Test
	void ackAndUnack() {
		// Two ids joined by an encoded semicolon are acknowledged in one call, which answers 204.
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.PUT, PATH + "/ack/104%3B108", token, Map.of(), Void.class).getStatusCode());
		// A period from 0 to Long.MAX_VALUE covers every time, so every acked alert is listed;
		// acking leaves the comment null.
		List<Map<String, Object>> acked = get("/filter/true/0/" + Long.MAX_VALUE);
		assertTrue(ids(acked, a -> a.get("comment") == null).containsAll(List.of(104, 108)));
		assertFalse(ids(get(""), a -> true).contains(104));

		// Unack is sent with no body, and both alerts return to the open list.
		call(HttpMethod.PUT, PATH + "/unack/104%3B108", token, null, Void.class);
		assertTrue(ids(get(""), a -> true).containsAll(List.of(104, 108)));
	}

	@Test
	void detailsAndDelete() {
		List<Map<String, Object>> bindings = get("/details/103");
		assertFalse(bindings.isEmpty());
		// Every binding in the details must belong to alert 103.
		assertTrue(bindings.stream().allMatch(b -> b.get("alertId").equals(103)));

		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/103", token, null, Void.class).getStatusCode());
		assertFalse(ids(get(""), a -> true).contains(103));
		// After the delete, details give a null result rather than an empty list.
		assertNull(get("/details/103"));
	}

	@Test
	void deviceAlerts() {
		List<Map<String, Object>> all = new ArrayList<>(get(""));
		all.addAll(get("/acked"));
		// Open and acked alerts are merged and sorted newest first, the order the device endpoint
		// must match.
		all.sort(Comparator.comparing((Map<String, Object> a) -> time(a)).reversed());
		String ip = "127.0.2.14";
		assertEquals(ids(all, a -> ip.equals(a.get("source"))), ids(get("/device/" + ip), a -> true));
		Object severity = all.stream().filter(a -> ip.equals(a.get("source"))).findFirst().get().get("severity");
		assertEquals(ids(all, a -> ip.equals(a.get("source")) && a.get("severity").equals(severity)),
				ids(get("/device/" + ip + "/0/" + Long.MAX_VALUE + "/" + severity), a -> true));
		// Severity 7 is rejected with "wrong severity".
		assertEquals("wrong severity", body("/device/" + ip + "/0/1/7").get("message"));
	}

	@Test
	void pagesWithTypePeriodSortAndSearch() {
		List<Map<String, Object>> acked = get("/acked");
		// The page size is set to the number of acked alerts, so one page holds them all and
		// totalCount must match that number.
		Map<?, ?> page = body("/true_0_0/ack/0/" + Long.MAX_VALUE + "/1/" + acked.size() + "/alertId/asc");
		assertEquals(acked.size(), ((Map<?, ?>) page.get("pagination")).get("totalCount"));

		// A search for severity equal_7 is refused because severity runs from 0 to 6. The type
		// "all" is refused because only ack or unack is accepted.
		assertEquals("severity value must between 0 and 6", body("/true_0_0/ack/0/1/1/10/severity/asc/severity/equal_7").get("message"));
		assertEquals("wrong event type, the value must be ack or unack", body("/true_0_0/all/0/1/1/10/severity/asc").get("message"));
	}
}
