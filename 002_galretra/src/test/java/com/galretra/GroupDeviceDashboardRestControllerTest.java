/*
 * Checks the dashboard endpoints under /data/asset/group/dashboard against seeded devices, chiefly
 * controller 21, access point 31 and switch 11. The tests cover summaries, radio, performance and
 * client lists, per-device CPU, memory and availability, time-windowed resource and RMON data,
 * paged controller data, threshold editing, and paged configuration views. list is overridden so
 * that every relative path resolves under PATH, while call always takes a full path. Time windows
 * come from the current clock, mostly the last hour, so the results depend on what the seeded data
 * holds near now.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class GroupDeviceDashboardRestControllerTest extends ArenaTestBase {

	static final String PATH = "/data/asset/group/dashboard";

	/**
	 * The controller's MAC with each space percent-encoded as %20, so it can sit in a URL path.
	 */
	static final String AC_MAC = "02%2000%2000%2002%2000%2015";

	static final String AP_MAC = "02%2000%2000%2002%2000%201F";

	/**
	 * Five minutes in milliseconds, added to the end of the rfscan window.
	 */
	public static final long STEP = 300000;

	public static Map<String, Object> threshold(Object id, String type, int value, int severity) {
		// A HashMap is used because id is null when a threshold is created, and Map.of rejects
		// null values.
		Map<String, Object> threshold = new HashMap<>();
		threshold.put("id", id);
		threshold.put("ac", Map.of("id", 21));
		threshold.put("type", type);
		// The same type value goes under both type and thresholdType.
		threshold.put("thresholdType", type);
		threshold.put("mac", "02 00 00 02 00 21");
		threshold.put("targetType", "AP");
		threshold.put("operation", "moreThan");
		threshold.put("threshold", value);
		threshold.put("severity", severity);
		return threshold;
	}

	/** The list under PATH. */
	@Override
	protected List<Map<String, Object>> list(String path, String token) {
		return super.list(PATH + path, token);
	}

	@Test
	void accessPointAndDeviceDashboard() {
		String token = login("admin", "admin");
		Map<?, ?> summary = call(HttpMethod.GET, PATH + "/summary/" + AP_MAC, token, null, Map.class).getBody();
		assertEquals(21, ((Map<?, ?>) summary.get("ac")).get("id"));
		// The managed and failed APs are counted as the wireless pages count them.
		Map<String, Object> ac = result("/data/asset/wirelessInformation/acInfo/1%3B2/true_0/1/10/cpu/desc", token).get(0);
		// The summary's managed and failed AP counts must equal those of the wireless controller
		// page.
		assertEquals(List.of(ac.get("managedAP"), ac.get("connectFailedAP")), List.of(summary.get("managedAP"), summary.get("connectFailedAP")));

		List<Map<String, Object>> radio = list("/radio/" + AP_MAC, token);
		assertEquals(10, radio.size());
		// Every one of the ten radio rows must belong to AP 31 and report channel 1.
		assertTrue(radio.stream().allMatch(r -> ((Map<?, ?>) r.get("ap")).get("id").equals(31) && r.get("if1Channel").equals(1)));
		assertEquals(5, list("/performance/" + AP_MAC, token).size());
		assertEquals(List.of(51, 52), list("/client/" + AP_MAC, token).stream().map(c -> c.get("id")).collect(Collectors.toList()));
		// An incomplete MAC is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/client/02-00", token, null, Map.class).getStatusCode());

		assertTrue(call(HttpMethod.GET, PATH + "/device/cpu/127.0.1.11", token, null, Double.class).getBody() > 0);
		assertTrue(call(HttpMethod.GET, PATH + "/device/memory/127.0.2.11", token, null, Double.class).getBody() > 0);
		assertEquals(100.0, call(HttpMethod.GET, PATH + "/device/avail/127.0.1.11", token, null, Double.class).getBody());
		assertEquals(0.0, call(HttpMethod.GET, PATH + "/device/avail/127.0.2.14", token, null, Double.class).getBody());
		// An address with no known device gives 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/device/cpu/127.0.1.50", token, null, Map.class).getStatusCode());

		long end = System.currentTimeMillis();
		long start = end - 3600000;
		List<Map<String, Object>> resource = list("/resource/11/" + start + "/" + end, token);
		assertTrue(!resource.isEmpty() && resource.stream().allMatch(r -> r.get("mac").equals("02 00 00 01 00 0B")));
		Map<Object, Object> rmon = list("/RMON/11/" + end + "/" + end, token).stream()
				.collect(Collectors.toMap(r -> r.get("property"), r -> r.get("value")));
		assertEquals(20, rmon.size());
		// AP 31 has no RMON data, and the body is expected to be null rather than an empty list.
		assertNull(call(HttpMethod.GET, PATH + "/RMON/31/" + end + "/" + end, token, null, List.class).getBody());
	}

	@Test
	void controllerDataPagedAndCounted() throws Throwable {
		String token = login("admin", "admin");
		long end = System.currentTimeMillis();
		long start = end - 3600000;
		String period = "/" + start + "/" + end;
		// The count is read once, and the listing is retried inside eventually because an AP's up
		// time can change between calls.
		Number count = call(HttpMethod.GET, PATH + "/controllerData/count/2/" + AP_MAC + period, token, null, Long.class).getBody();
		// a rebooted AP's up time may tick between two calls
		eventually(() -> {
			List<Map<String, Object>> all = list("/controllerData/2/" + AP_MAC + period + "/1/1000", token);
			assertEquals(count.intValue(), all.size());
			// Page 2 with size 3 starts at offset (2 - 1) * 3 = 3, so it must equal elements 3 to
			// 5 of the full list.
			assertEquals(all.subList(3, 6), list("/controllerData/2/" + AP_MAC + period + "/2/3", token));
		});

		List<Map<String, Object>> latest = list("/controllerData/1/" + AC_MAC + "/" + end + "/" + end + "/1/10", token);
		assertEquals(21, ((Map<?, ?>) latest.get(0).get("ac")).get("id"));
		List<Map<String, Object>> staff = list("/controllerData/6/staff-127.0.2.10" + "/" + end + "/" + end + "/1/10", token);
		assertEquals(List.of("127.0.2.101", "127.0.2.103", "127.0.2.104"),
				staff.stream().map(c -> c.get("clientIP")).sorted().collect(Collectors.toList()));
		List<Map<String, Object>> scan = list("/controllerData/9/" + AC_MAC + "/" + end + "/" + end + "/1/10", token);
		// For type 9, the count endpoint and the list length must agree.
		assertEquals(call(HttpMethod.GET, PATH + "/controllerData/count/9/" + AC_MAC + "/" + end + "/" + end, token, null, Long.class)
				.getBody().intValue(), scan.size());
		assertTrue(scan.stream().anyMatch(r -> r.get("bssid").equals("02:00:00:09:00:01") && r.get("channel").equals(6)));
		// Data type 13 is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/controllerData/13/" + AC_MAC + period + "/1/1", token, null,
				Map.class).getStatusCode());
	}

	@Test
	void thresholdsAddModifyDelete() {
		String token = login("admin", "admin");
		for (String kind : new String[] { "threshold", "specThreshold", "globalThreshold" }) {
			// Global thresholds are listed without a controller id, and their delete path ends in
			// a bare slash.
			String list = "/controllerData/" + kind + (kind.equals("globalThreshold") ? "" : "/21");
			String delete = "/controllerData/" + kind + (kind.equals("globalThreshold") ? "/" : "/21/");
			ResponseEntity<List> added = call(HttpMethod.POST, PATH + "/controllerData/" + kind, token, threshold(null, "apCpu", 777, 3),
					List.class);
			assertEquals(HttpStatus.CREATED, added.getStatusCode());
			// The new threshold is picked from the returned list by its value 777, so the list
			// must hold no other threshold with that value.
			Object id = ((List<Map<String, Object>>) added.getBody()).stream().filter(t -> t.get("threshold").equals(777))
					.findFirst().get().get("id");
			call(HttpMethod.PUT, PATH + "/controllerData/" + kind, token, threshold(id, "apCpu", 778, 1), List.class);
			assertTrue(list(list, token).stream().anyMatch(t -> t.get("id").equals(id) && t.get("threshold").equals(778)));
			// A further update that keeps 778 but sets severity 2 is expected to be rejected.
			assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/controllerData/" + kind, token,
					threshold(id, "apCpu", 778, 2), Map.class).getStatusCode());
			// The id list also names 99999, which is never created, and the delete still answers
			// 204.
			assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + delete + id + ";99999", token, null, Void.class)
					.getStatusCode());
			assertTrue(list(list, token).stream().noneMatch(t -> t.get("id").equals(id)));
		}
		// A threshold on controller 11 is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, PATH + "/controllerData/threshold", token,
				Map.of("ac", Map.of("id", 11), "type", "apCpu", "operation", "moreThan", "threshold", 5, "severity", 4), Map.class)
				.getStatusCode());

		Map<?, ?> page = call(HttpMethod.GET, PATH + "/pagination/globalThreshold/true_0/1/1/threshold/desc/severity/equal_1", token,
				null, Map.class).getBody();
		List<Map<String, Object>> all = list("/controllerData/globalThreshold", token);
		List<Map<String, Object>> critical = all.stream().filter(t -> t.get("severity").equals(1))
				.sorted((a, b) -> (Integer) b.get("threshold") - (Integer) a.get("threshold")).collect(Collectors.toList());
		assertEquals(critical.subList(0, 1), page.get("result"));
		// totalCount counts every match, not only the one row on the page.
		assertEquals(critical.size(), ((Map<?, ?>) page.get("pagination")).get("totalCount"));
	}

	@Test
	void configurationWithAndWithoutPeriod() {
		String token = login("admin", "admin");
		long end = System.currentTimeMillis();
		long start = end - 3600000;
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/config/acInfo/21/true_0/" + start + "/" + end + "/1/3/cpu/desc", token, null,
				Map.class).getBody();
		List<Map<String, Object>> rows = (List<Map<String, Object>>) page.get("result");
		// With cpu/desc order, the first row's CPU is at least that of the third.
		assertTrue((Integer) rows.get(0).get("cpu") >= (Integer) rows.get(2).get("cpu"));

		page = call(HttpMethod.GET, PATH + "/config/withoutTime/apInfo/21/true_0/1/2/name/asc/name/ap-", token, null, Map.class)
				.getBody();
		assertEquals(List.of("ap-lab", "ap-lobby"), ((List<Map<?, ?>>) page.get("result")).stream().map(d -> d.get("name"))
				.collect(Collectors.toList()));
		assertEquals("wrong order column name value with: color", call(HttpMethod.GET,
				PATH + "/config/withoutTime/threshold/21/true_0/1/2/color/asc", token, null, Map.class).getBody().get("message"));
		// Extending the end by STEP keeps scans recorded just after start-up inside the window.
		// The filter channel more_6 with descending channel order yields Staff before Printer-AP.
		page = call(HttpMethod.GET, PATH + "/config/rfscan/21/true_0/" + start + "/" + (end + STEP) + "/1/5/channel/desc/channel/more_6",
				token, null, Map.class).getBody();
		assertEquals(List.of("Staff", "Printer-AP"), ((List<Map<?, ?>>) page.get("result")).stream().map(r -> r.get("ssid"))
				.collect(Collectors.toList()));
		// Events of device 11 with severity 3, in ascending alertId order, are expected to be
		// exactly alerts 81 and 101.
		page = call(HttpMethod.GET, PATH + "/config/events/11/true_0_0/0/" + end + "/1/5/alertId/asc/severity/equal_3", token, null,
				Map.class).getBody();
		assertEquals(List.of(81, 101), ((List<Map<?, ?>>) page.get("result")).stream().map(r -> r.get("alertId"))
				.collect(Collectors.toList()));
		// The segment true without its suffix is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/config/acInfo/21/true/" + start + "/" + end + "/1/3/cpu/desc",
				token, null, Map.class).getStatusCode());
	}
}
