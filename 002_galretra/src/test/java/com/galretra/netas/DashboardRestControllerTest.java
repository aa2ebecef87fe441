/*
 * Checks each /netas/dashboard endpoint against the /data/dashboard endpoint that computes the
 * same figure, using AdminTestBase's token. The /netas side returns a status and result envelope.
 * For count summaries its rows are {key, count} pairs with the count as a string, and counts()
 * turns them into the plain map the /data side returns. Figures that depend on server pushes are
 * compared inside eventually blocks.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ae.galdetor.arena.networkManager.common.util.DashboardEnum;
import com.galretra.AdminTestBase;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** Each /netas answer is checked against the /data one of the same job. */
class DashboardRestControllerTest extends AdminTestBase {

	/**
	 * Returns the raw body as an Object, so maps and lists compare by equals with what the /netas
	 * helpers build.
	 */
	private Object data(String path) {
		return call(HttpMethod.GET, "/data/dashboard/" + path, token, null, Object.class).getBody();
	}

	private List<Map<String, Object>> netas(String path) {
		ResponseEntity<Map> response = call(HttpMethod.GET, "/netas/dashboard/" + path, token, null, Map.class);
		// The envelope's status field must equal the HTTP status code before the rows are used.
		assertEquals(response.getStatusCodeValue(), response.getBody().get("status"));
		return result(response);
	}

	/** The {key, count} rows as a map of counts. */
	private static Map<Object, Object> counts(List<Map<String, Object>> rows, String key) {
		// Parses each string count to Integer so it equals the /data numbers. If two rows share a
		// key, Collectors.toMap throws IllegalStateException.
		return rows.stream().collect(Collectors.toMap(r -> r.get(key), r -> Integer.valueOf((String) r.get("count"))));
	}

	@Test
	void summaries() throws Throwable {
		// before the server's first push the count summaries are empty, not an error
		for (DashboardEnum kind : List.of(DashboardEnum.DeviceType, DashboardEnum.DeviceStatus, DashboardEnum.EventCount,
				DashboardEnum.ApStatus)) {
			// Saving null for each summary kind puts the controller back in its state before the
			// first push.
			DashboardRestController.getInstance().saveDashboardData(null, kind);
		}
		for (String path : List.of("device", "deviceStatus", "event", "apStatus")) {
			// In that reset state, each summary endpoint must still answer 200; the path is the
			// assertion message.
			assertEquals(200, call(HttpMethod.GET, "/netas/dashboard/" + path, token, null, Map.class).getStatusCodeValue(), path);
		}
		eventually(() -> {
			assertEquals(data("device"), counts(netas("device"), "type"));
			assertEquals(data("event"), counts(netas("event"), "Severity"));
			assertEquals(data("acStatus"), counts(netas("acStatus"), "status"));
			Map<?, ?> status = (Map<?, ?>) data("deviceStatus");
			// Only the statuses that /netas reports are checked, so /data may hold extra keys.
			counts(netas("deviceStatus"), "status").forEach((key, count) -> assertEquals(status.get(key), count));
			Map<?, ?> ap = (Map<?, ?>) data("apStatus");
			Map<Object, Object> netasAp = counts(netas("apStatus"), "Status");
			assertEquals(ap.get("Managed"), netasAp.get("Managed"));
			// /netas labels this status "Connection Failed" while /data uses "Connection_Failed".
			// A label missing on the /netas side counts as 0.
			assertEquals(ap.get("Connection_Failed"), netasAp.getOrDefault("Connection Failed", 0));
		});
		// This endpoint is compared as a raw list, without unwrapping an envelope and outside
		// eventually.
		assertEquals(data("deviceTypeStatus"), call(HttpMethod.GET, "/netas/dashboard/deviceTypeStatus", token, null, List.class).getBody());
	}

	@Test
	void topListsAndLogs() throws Throwable {
		// A count of 0 or -1 is rejected with 400 and "count is invalid".
		for (String path : List.of("apRadio/0", "apClient/0", "apPerformance/-1")) {
			ResponseEntity<Map> bad = call(HttpMethod.GET, "/netas/dashboard/" + path, token, null, Map.class);
			assertEquals(400, bad.getStatusCodeValue());
			assertEquals("count is invalid", bad.getBody().get("message"));
		}
		eventually(() -> {
			for (String path : List.of("topCPU", "topMemory", "apRadio/3", "apClient/3", "apPerformance/3")) {
				assertEquals(data(path), netas(path), path);
			}
		});
		// With a count of 3, apRadio returns exactly three rows.
		assertEquals(3, netas("apRadio/3").size());
		for (String path : List.of("offlineAP", "apUsage", "apCpu", "apMemory", "deviceEvents", "monitorEvents", "log")) {
			// Each path gets its own eventually block, so one slow figure does not hold up the
			// checks already made.
			eventually(() -> assertEquals(data(path), netas(path), path));
		}
	}

	@Test
	void clients() {
		assertEquals(data("clientAuthType"), counts(netas("clientAuthType"), "client_type"));
		assertEquals(data("clientRadioType"), counts(netas("clientRadioType"), "radio_type"));
		assertEquals(data("clientLinkType"), counts(netas("clientLinkType"), "link_type"));
		// clientAmount is compared as-is, without the counts reshaping.
		assertEquals(data("clientAmount"), netas("clientAmount"));
	}
}
