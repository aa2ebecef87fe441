/*
 * Exercises the alert event endpoints under /data/alert/events against seeded events, deriving
 * each expected result from the open and acknowledged lists those same endpoints return rather
 * than from fixed values. The static helpers parse an alert's dateReceived timestamp, project
 * alert ids through a predicate while keeping list order, and test membership in the START..END
 * window. Two tests change shared state: ackAndUnack puts alert 105 back to open, while
 * detailsAndDelete removes alert 110 and does not restore it.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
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
import org.springframework.http.ResponseEntity;

/** The events are those the stand-in's seed has the simulated devices send; expectations are computed from the lists read. */
public class EventsRestControllerTest extends AdminTestBase {

	private static final String PATH = "/data/alert/events";

	/** 2025-03-02T00:00Z to 2025-03-06T00:00Z: some seeded events lie inside, some outside. */
	public static final long START = 1740873600000L, END = 1741219200000L;

	/**
	 * Paths are relative to PATH, and the request uses the token inherited from the base class.
	 */
	private List<Map<String, Object>> get(String path) {
		return list(PATH + path, token);
	}

	public static long time(Map<String, Object> alert) {
		// dateReceived must be an ISO offset date-time string; any other type fails the cast, and
		// malformed text fails the parse.
		return OffsetDateTime.parse((String) alert.get("dateReceived")).toInstant().toEpochMilli();
	}

	public static List<Object> ids(List<Map<String, Object>> alerts, Predicate<Map<String, Object>> which) {
		// Stream order is kept, so comparing two of these lists also checks that the endpoints
		// return alerts in the same order.
		return alerts.stream().filter(which).map(a -> a.get("alertId")).collect(Collectors.toList());
	}

	public static boolean inRange(Map<String, Object> alert) {
		// Both ends are inclusive, so an event received exactly at END still counts as in range.
		return time(alert) >= START && time(alert) <= END;
	}

	@Test
	void listsAndFilterByAckPeriodAndSeverity() {
		List<Map<String, Object>> open = get(""), acked = get("/acked");
		// Unboxing the acknowledged flag throws if an alert lacks it, so both lists must always
		// carry the field.
		assertTrue(open.stream().noneMatch(a -> (Boolean) a.get("acknowledged")) && acked.stream().allMatch(a -> (Boolean) a.get("acknowledged")));
		List<Map<String, Object>> sorted = new ArrayList<>(open);
		// The open list must already be newest first. Sorting a copy by time descending and
		// comparing checks this, and the stable sort keeps equal-time alerts in their received
		// order.
		sorted.sort(Comparator.comparing(EventsRestControllerTest::time).reversed());
		assertEquals(sorted, open);

		List<Object> expected = ids(open, EventsRestControllerTest::inRange);
		// Guards the seed data: the window must hold some open events but not all of them,
		// otherwise the filter assertions below would prove nothing.
		assertFalse(expected.isEmpty() || expected.size() == open.size());
		assertEquals(expected, ids(get("/filter/false/" + START + "/" + END), a -> true));
		assertEquals(ids(acked, EventsRestControllerTest::inRange), ids(get("/filter/true/" + START + "/" + END), a -> true));
		// Uses the severity of the first in-window open event, so the severity filter is sure to
		// match at least one alert.
		Object severity = open.stream().filter(EventsRestControllerTest::inRange).findFirst().get().get("severity");
		assertEquals(ids(open, a -> inRange(a) && a.get("severity").equals(severity)),
				ids(get("/filter/false/" + START + "/" + END + "/" + severity), a -> true));
	}

	@Test
	void ackAndUnack() {
		// %3B decodes to ';', so the path carries "105;x". The call is still expected to answer
		// 204 and to acknowledge alert 105 with the given comment.
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.PUT, PATH + "/ack/105%3Bx", token, Map.of("comment", "on it"), Void.class).getStatusCode());
		Map<String, Object> acked = get("/acked").stream().filter(a -> a.get("alertId").equals(105)).findFirst().get();
		assertEquals("on it", acked.get("comment"));
		assertTrue(ids(get(""), a -> true).stream().noneMatch(id -> id.equals(105)));

		// The status is not checked here; the two assertions that follow check the effect.
		call(HttpMethod.PUT, PATH + "/unack/105", token, null, Void.class);
		assertTrue(ids(get(""), a -> true).contains(105));
		assertFalse(ids(get("/acked"), a -> true).contains(105));
	}

	@Test
	void detailsAndDelete() {
		List<Map<String, Object>> bindings = get("/details/110");
		assertFalse(bindings.isEmpty());
		assertTrue(bindings.stream().allMatch(b -> b.get("alertId").equals(110)));

		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/110", token, null, Void.class).getStatusCode());
		assertFalse(ids(get(""), a -> true).contains(110));
		// After deletion, the details endpoint is expected to return no body at all rather than an
		// empty list.
		assertNull(get("/details/110"));
	}

	@Test
	void deviceAlerts() {
		List<Map<String, Object>> all = new ArrayList<>(get(""));
		all.addAll(get("/acked"));
		// The device endpoint is expected to return open and acknowledged alerts together, so both
		// lists are merged and re-sorted newest first.
		all.sort(Comparator.comparing(EventsRestControllerTest::time).reversed());
		String ip = "127.0.1.11";
		List<Object> expected = ids(all, a -> ip.equals(a.get("source")));
		// Requiring two or more matches makes the order comparison meaningful.
		assertTrue(expected.size() > 1);
		assertEquals(expected, ids(get("/device/" + ip), a -> true));

		Object severity = all.stream().filter(a -> ip.equals(a.get("source"))).findFirst().get().get("severity");
		assertEquals(ids(all, a -> ip.equals(a.get("source")) && a.get("severity").equals(severity)),
				ids(get("/device/" + ip + "/0/" + Long.MAX_VALUE + "/" + severity), a -> true));
		assertEquals(ids(all, a -> ip.equals(a.get("source")) && inRange(a)), ids(get("/device/" + ip + "/" + START + "/" + END), a -> true));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/device/127.0.1.300", token, null, Map.class).getStatusCode());
	}

	@Test
	void pagesWithTypePeriodSortAndSearch() {
		List<Map<String, Object>> open = get("");
		// subtotalEvents is expected to equal the whole open list, and totalEvents to equal open
		// plus acked, whatever paging, sorting and source search the path requests.
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/true_0_0/unack/0/" + Long.MAX_VALUE + "/1/2/severity/desc/source/127.0.2.", token,
				null, Map.class).getBody();
		Map<?, ?> pagination = (Map<?, ?>) page.get("pagination");
		assertEquals(open.size(), pagination.get("subtotalEvents"));
		assertEquals(open.size() + get("/acked").size(), pagination.get("totalEvents"));

		// An unknown sort column is rejected with a message that names it.
		ResponseEntity<Map> bad = call(HttpMethod.GET, PATH + "/true_0_0/unack/0/1/1/10/color/asc", token, null, Map.class);
		assertEquals("wrong order column name value with: color", bad.getBody().get("message"));
		// A severity filter of equal_9 lies outside the accepted range of 0 to 6, so the request
		// gets 400.
		bad = call(HttpMethod.GET, PATH + "/true_0_0/ack/0/1/1/10/severity/asc/severity/equal_9", token, null, Map.class);
		assertEquals(HttpStatus.BAD_REQUEST, bad.getStatusCode());
		assertEquals("severity value must between 0 and 6", bad.getBody().get("message"));
	}
}
