/*
 * Drives the group dashboard endpoints under /netas/asset/group/dashboard as admin and checks the
 * returned rows against fixed ids, counts and names. Every read goes through get, which prefixes
 * PATH, and then through the overriding result, which asserts OK before unwrapping the rows. A bad
 * status therefore fails at the call itself, not at a later comparison. Error cases call get
 * directly because they expect a message body instead of rows. Time windows are built from the
 * current clock, so each run sends fresh end values.
 */
package com.galretra.netas;

import static com.galretra.GroupDeviceDashboardRestControllerTest.STEP;
import static com.galretra.GroupDeviceDashboardRestControllerTest.threshold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.ArenaTestBase;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class GroupDeviceDashboardRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/netas/asset/group/dashboard";

	/**
	 * Returns the raw reply so callers can read either rows or an error message from the body,
	 * which is bound as a plain Map.
	 */
	private ResponseEntity<Map> get(String path, String token) {
		return call(HttpMethod.GET, PATH + path, token, null, Map.class);
	}

	/** The rows under PATH, checked to come with OK. */
	@Override
	protected List<Map<String, Object>> result(String path, String token) {
		ResponseEntity<Map> response = get(path, token);
		// Only OK is accepted here, so the error cases below must call get instead of result.
		assertEquals(HttpStatus.OK, response.getStatusCode());
		return result(response);
	}

	@Test
	void accessPointAndDeviceDashboard() {
		String token = login("admin", "admin");
		Map<?, ?> summary = result("/summary/02%2000%2000%2002%2000%2015", token).get(0);
		assertEquals(21, ((Map<?, ?>) summary.get("ac")).get("id"));
		// The same MAC ending in 20 yields 10 radio rows, 5 performance rows and clients 53, 54
		// and 55, in that order.
		assertEquals(10, result("/radio/02%2000%2000%2002%2000%2020", token).size());
		assertEquals(5, result("/performance/02%2000%2000%2002%2000%2020", token).size());
		assertEquals(List.of(53, 54, 55), result("/client/02%2000%2000%2002%2000%2020", token).stream().map(c -> c.get("id"))
				.collect(Collectors.toList()));

		assertEquals(1, result("/device/cpu/127.0.1.12", token).size());
		assertEquals(1, result("/device/memory/127.0.1.13", token).size());
		// Availability comes back as a bare list of numbers, not maps, so it is compared with
		// List.of(100.0).
		assertEquals(List.of(100.0), result("/device/avail/127.0.1.13", token));
		// An address with only three parts is answered with a message rather than rows, so this
		// call goes through get and skips the OK check.
		assertEquals("device IP is invalid", get("/device/avail/127.0.1", token).getBody().get("message"));

		long end = System.currentTimeMillis();
		// start lies 1800000 ms, half an hour, before end.
		long start = end - 1800000;
		// Even with start equal to end, the resource query for device 13 yields exactly two names,
		// in this order.
		assertEquals(List.of("cpuUtilization", "memoryUtil"), result("/resource/13/" + end + "/" + end, token).stream()
				.map(r -> r.get("name")).collect(Collectors.toList()));
		List<Map<String, Object>> rmon = result("/RMON/21/" + start + "/" + end, token);
		// The check needs at least one row, and every row must belong to device 21.
		assertTrue(!rmon.isEmpty() && rmon.stream().allMatch(r -> r.get("deviceId").equals(21)));
	}

	@Test
	void controllerDataPagedAndCounted() {
		String token = login("admin", "admin");
		long end = System.currentTimeMillis();
		long start = end - 3600000;
		// The trailing slash lets start be appended straight after the MAC segment.
		String ap = "02%2000%2000%2002%2000%2021/";
		Map<String, Object> second = result("/controllerData/7/" + ap + start + "/" + end + "/2/1", token).get(0);
		assertEquals(33, ((Map<?, ?>) second.get("ap")).get("id"));
		assertEquals(1, result("/controllerData/7/" + ap + end + "/" + end + "/1/1", token).size());

		// The count endpoint returns a single number as the first element. It is cast through
		// Number so that either Integer or Long decoding compares equal to 3L.
		assertEquals(3L, ((Number) result("/controllerData/count/9/02%2000%2000%2002%2000%2015/" + end + "/" + end, token).get(0))
				.longValue());
		// With three rows counted for type 9, page 3 of size 1 is the last of them.
		assertEquals("Printer-AP", result("/controllerData/9/02%2000%2000%2002%2000%2015/" + end + "/" + end + "/3/1", token).get(0)
				.get("ssid"));
		// Page 1 with size 2 returns two rows for type 7 over the hour.
		assertEquals(2, result("/controllerData/7/" + ap + start + "/" + end + "/1/2", token).size());
		assertEquals("wrong size", get("/controllerData/7/" + ap + start + "/" + end + "/1/0", token).getBody().get("message"));
		// Type 12 is answered with "wrong type", while types 7 and 9 above are accepted.
		assertEquals("wrong type", get("/controllerData/12/" + ap + start + "/" + end + "/1/1", token).getBody().get("message"));
	}

	@Test
	void thresholdsAddModifyDelete() {
		String token = login("admin", "admin");
		// The same add, modify, reject, delete cycle runs for each of the three kinds.
		for (String kind : new String[] { "threshold", "specThreshold", "globalThreshold" }) {
			// Only globalThreshold has no device segment. The list path ends without a slash; the
			// delete path ends with one so that the id can be appended.
			String list = "/controllerData/" + kind + (kind.equals("globalThreshold") ? "" : "/21");
			String delete = "/controllerData/" + kind + (kind.equals("globalThreshold") ? "/" : "/21/");
			assertEquals(HttpStatus.CREATED, call(HttpMethod.POST, PATH + "/controllerData/" + kind, token,
					threshold(null, "radioUser", 4321, 4), Map.class).getStatusCode());
			// The POST reply is not read, so the new row is found by its marker value 4321 in the
			// list.
			Object id = result(list, token).stream().filter(t -> t.get("threshold").equals(4321)).findFirst().get().get("id");
			assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/controllerData/" + kind, token, threshold(id, "radioUser", 4322, 4),
					Map.class).getStatusCode());
			assertTrue(result(list, token).stream().anyMatch(t -> t.get("id").equals(id) && t.get("threshold").equals(4322)));
			// Raising the value to 10001 is refused with BAD_REQUEST, while 4322 was accepted.
			assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/controllerData/" + kind, token,
					threshold(id, "radioUser", 10001, 4), Map.class).getStatusCode());
			assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + delete + id, token, null, Void.class).getStatusCode());
			assertTrue(result(list, token).stream().noneMatch(t -> t.get("id").equals(id)));
			// Deleting the same id a second time is answered with BAD_REQUEST.
			assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.DELETE, PATH + delete + id, token, null, Map.class).getStatusCode());
		}
	}

	@Test
	void configurationWithAndWithoutPeriod() {
		String token = login("admin", "admin");
		long end = System.currentTimeMillis();
		long start = end - 3600000;
		// After start and end come the page number, page size, order column, order direction,
		// search column and search value, the same order that the error messages in the other
		// tests name. Here the search keeps rows whose cpu is more_40.
		Map<?, ?> page = get("/config/resource/21/true_0/" + start + "/" + end + "/1/50/recordTime/asc/cpu/more_40", token).getBody();
		List<Map<?, ?>> rows = (List<Map<?, ?>>) page.get("result");
		// totalCount equals the rows returned, so every match fits in the 50-row page.
		assertEquals(rows.size(), ((Map<?, ?>) page.get("pagination")).get("totalCount"));
		assertTrue(rows.stream().allMatch(r -> ((Map<?, ?>) r.get("ap")).get("name").equals("ap-office")));

		// replace runs over the whole path, but only the MAC segment contains spaces.
		List<Map<String, Object>> spec = result("/config/withoutTime/specThreshold/21/true_0/1/10/id/asc/mac/02 00 00 02 00 20"
				.replace(" ", "%20"), token);
		assertTrue(!spec.isEmpty() && spec.stream().allMatch(t -> t.get("mac").equals("02 00 00 02 00 20")));
		// end + STEP widens the window past now. The lowercase search value free still matches
		// FreeWifi.
		assertEquals(List.of("FreeWifi"), result("/config/rfscan/21/true_0/" + start + "/" + (end + STEP) + "/1/5/ssid/asc/ssid/free",
				token).stream().map(r -> r.get("ssid")).collect(Collectors.toList()));
		// This query starts from a fixed stamp rather than an hour back, and its type segment has
		// three parts.
		page = get("/config/events/13/true_0_0/1738368000000/" + end + "/1/5/alertId/asc/severity/equal_4", token).getBody();
		assertEquals(List.of(104), ((List<Map<?, ?>>) page.get("result")).stream().map(r -> r.get("alertId")).collect(Collectors.toList()));
		// Pairing subtotalEvents with totalEvents in a one-entry map checks both values, 1 and 3,
		// in a single assertion.
		assertEquals(Map.of(1, 3), Map.of(((Map<?, ?>) page.get("pagination")).get("subtotalEvents"),
				((Map<?, ?>) page.get("pagination")).get("totalEvents")));
		// An ssid query sorted by count is answered with "wrong type".
		assertEquals("wrong type", get("/config/ssid/21/true_0/" + start + "/" + end + "/1/50/count/asc", token).getBody().get("message"));
	}
}
