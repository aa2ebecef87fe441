package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class DashboardRestControllerTest extends AdminTestBase {

	@SuppressWarnings("unchecked")
	private <T> T get(String path) {
		// Paths without a leading slash are taken relative to /data/dashboard; the body is read as
		// Object and cast by the caller, so a wrong expected type fails with ClassCastException
		// where the value is used.
		return (T) call(HttpMethod.GET, path.startsWith("/") ? path : "/data/dashboard/" + path, token, null, Object.class).getBody();
	}

	static long num(Object value) {
		return ((Number) value).longValue();
	}

	static long sum(Map<String, Object> map, String... keys) {
		// With no keys every value of the map is summed; a missing or null value counts as 0, so
		// {Good=3, Warning=null} sums to 3.
		return (keys.length == 0 ? map.keySet().stream() : Arrays.stream(keys)).mapToLong(k -> map.get(k) == null ? 0 : num(map.get(k))).sum();
	}

	static void descending(List<Map<String, Object>> rows, ToLongFunction<Map<String, Object>> key) {
		for (int i = 1; i < rows.size(); i++) {
			// Compares each adjacent pair, so a list of zero or one rows passes; on failure the
			// message shows all rows.
			assertTrue(key.applyAsLong(rows.get(i - 1)) >= key.applyAsLong(rows.get(i)), rows.toString());
		}
	}

	@Test
	void summaries() throws Throwable {
		eventually(() -> {
			assertTrue(sum(get("device")) > 0);
			assertTrue(sum(get("event")) > 0);
		});
		assertTrue(((Map<String, Object>) get("deviceStatus")).keySet().containsAll(List.of("Good", "Warning", "Unreachable")));
		assertTrue(((List<Map<String, Object>>) get("deviceTypeStatus")).stream().anyMatch(t -> "Access_Point".equals(t.get("type"))));
		Map<String, Object> ap = get("apStatus");
		assertTrue(ap.containsKey("Managed") && ap.containsKey("Connection_Failed"));
		assertFalse(ap.containsKey("Connection Failed"));
		assertTrue(((Map<String, Object>) get("acStatus")).keySet().containsAll(List.of("Online", "Offline")));
	}

	@Test
	void topListsAndLogs() throws Throwable {
		eventually(() -> {
			for (String path : List.of("topCPU", "topMemory", "apRadio/5", "apPerformance/5", "apClient/5")) {
				assertFalse(((List<?>) get(path)).isEmpty(), path);
			}
		});
		// A non-numeric count segment is rejected.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/data/dashboard/apClient/x", token, null, String.class).getStatusCode());
		for (String path : List.of("apCpu", "apMemory", "offlineAP", "apUsage", "deviceEvents", "monitorEvents", "log")) {
			// These lists may be empty, so only the status is checked.
			assertEquals(HttpStatus.OK, call(HttpMethod.GET, "/data/dashboard/" + path, token, null, List.class).getStatusCode(), path);
		}
	}

	@Test
	void clients() {
		Map<String, Object> auth = get("clientAuthType");
		Map<String, Object> radio = get("clientRadioType");
		Map<String, Object> link = get("clientLinkType");
		assertTrue(auth.keySet().containsAll(List.of("None", "WEP_Static", "WEP_802_1x", "WPA_Personal", "WPA_Enterprise")));
		assertFalse(auth.containsKey("WPA Enterprise") || radio.containsKey("5 GHz"));
		assertTrue(radio.keySet().containsAll(List.of("GHz24", "GHz5")) && link.keySet().containsAll(List.of("a", "bg", "n", "ac")));
		assertFalse(((List<?>) get("clientAmount")).isEmpty());
		assertFalse(((List<?>) get("ssidCount/1")).isEmpty());
		// Uses the first reported SSID, so the filtered count must hold rows for that name alone.
		String ssid = (String) ((List<Map<String, Object>>) get("ssidName")).get(0).get("ssid");
		List<Map<String, Object>> one = get("ssidCount/1/" + ssid);
		assertTrue(!one.isEmpty() && one.stream().allMatch(c -> ssid.equals(c.get("ssid"))));
	}
}
