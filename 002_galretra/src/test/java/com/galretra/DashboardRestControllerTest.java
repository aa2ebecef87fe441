package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class DashboardRestControllerTest extends AdminTestBase {

	@SuppressWarnings("unchecked")
	private <T> T get(String path) {
		return (T) call(HttpMethod.GET, path.startsWith("/") ? path : "/data/dashboard/" + path, token, null, Object.class).getBody();
	}

	static long num(Object value) {
		return ((Number) value).longValue();
	}

	static long sum(Map<String, Object> map, String... keys) {
		return (keys.length == 0 ? map.keySet().stream() : Arrays.stream(keys)).mapToLong(k -> map.get(k) == null ? 0 : num(map.get(k))).sum();
	}

	static long time(Object iso) {
		return OffsetDateTime.parse((String) iso).toInstant().toEpochMilli();
	}

	static void descending(List<Map<String, Object>> rows, ToLongFunction<Map<String, Object>> key) {
		for (int i = 1; i < rows.size(); i++) {
			assertTrue(key.applyAsLong(rows.get(i - 1)) >= key.applyAsLong(rows.get(i)), rows.toString());
		}
	}

	@Test
	void summaries() throws Throwable {
		eventually(() -> {
			Map<String, Object> types = get("device");
			Map<String, Object> status = get("deviceStatus");
			List<Map<String, Object>> typeStatus = get("deviceTypeStatus");
			assertEquals(sum(types), sum(status));
			for (String state : List.of("good", "warning", "unreachable")) {
				assertEquals(num(status.get(state.substring(0, 1).toUpperCase() + state.substring(1))),
						typeStatus.stream().mapToLong(t -> num(t.get(state))).sum());
			}
			Map<String, Map<String, Object>> byType = typeStatus.stream().collect(Collectors.toMap(t -> (String) t.get("type"), t -> t));
			types.forEach((type, count) -> assertTrue(num(count) >= sum(byType.get(type.replace(' ', '_')), "good", "warning", "unreachable")));

			Map<String, Object> ap = get("apStatus");
			assertEquals(sum(byType.get("Access_Point"), "good", "warning"), num(ap.get("Managed")));
			assertEquals(num(types.get("Access Point")), sum(ap, "Managed", "Connection_Failed"));
			assertFalse(ap.containsKey("Connection Failed"));
			Map<String, Object> ac = get("acStatus");
			assertEquals(num(byType.get("Access_Controller").get("unreachable")), num(ac.get("Offline")));
			assertEquals(num(types.get("Access Controller")), sum(ac, "Online", "Offline"));

			// The pushed event counts by severity match the per-device columns.
			Map<String, Object> events = get("event");
			List<Map<String, Object>> devices = get("deviceEvents");
			String[][] columns = { { "critical", "EMERGENCY", "ALERT", "CRITICAL" }, { "major", "ERROR" }, { "minor", "NOTICE" },
					{ "warning", "WARNING" }, { "information", "INFORMATIONAL" } };
			for (String[] column : columns) {
				assertEquals(sum(events, Arrays.copyOfRange(column, 1, column.length)), devices.stream().mapToLong(d -> num(d.get(column[0]))).sum());
			}
			assertTrue(sum(events) > 0);
		});
	}

	@Test
	void topListsAndLogs() throws Throwable {
		eventually(() -> {
			for (String kind : List.of("CPU", "Memory")) {
				List<Map<String, Object>> top = get("top" + kind);
				List<Map<String, Object>> aps = get(kind.equals("CPU") ? "apCpu" : "apMemory");
				assertTrue(top.size() <= 10 && top.contains(aps.get(0)));
				descending(top, r -> num(r.get("value")));
				descending(aps, r -> num(r.get("value")));
			}
			descending(get("apRadio/5"), r -> num(r.get("if1Util")) + num(r.get("if2Util")));
			descending(get("apPerformance/5"), r -> num(r.get("lastWlanTransmitBytes")) + num(r.get("lastWlanReceiveBytes")));
			descending(get("apClient/5"), r -> num(r.get("transmitBytes")) + num(r.get("receiveBytes")));
		});
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/data/dashboard/apClient/x", token, null, String.class).getStatusCode());

		List<Map<String, Object>> offline = get("offlineAP");
		assertEquals(num(((Map<String, Object>) get("apStatus")).get("Connection_Failed")), offline.size());
		offline.forEach(d -> assertTrue("Access Point".equals(d.get("type")) && !List.of("Good", "Warning").contains(d.get("status"))));
		descending(get("apUsage"), r -> num(r.get("tx")));
		descending(get("deviceEvents"), d -> sum(d, "critical", "major", "minor", "warning", "information"));

		List<Map<String, Object>> monitor = get("monitorEvents");
		assertFalse(monitor.isEmpty());
		monitor.forEach(a -> assertTrue(((String) a.get("name")).toLowerCase().contains("threshold")));
		descending(monitor, a -> time(a.get("dateReceived")));

		// The log holds one entry a client that associated within the last day.
		Map<String, Object> page = get("/data/asset/wirelessInformation/clientInfo/1%3B2/true_0/1/1000/linkTime/asc");
		long since = System.currentTimeMillis() - 24 * 3600 * 1000;
		long associated = ((List<Map<String, Object>>) page.get("result")).stream()
				.filter(c -> time(c.get("recordTime")) - num(c.get("linkTime")) * 1000 >= since).count();
		List<Map<String, Object>> log = get("log");
		assertTrue(associated > 0);
		assertEquals(associated, log.size());
		descending(log, l -> time(l.get("recordTime")));
	}

	@Test
	void clients() {
		Map<String, Object> auth = get("clientAuthType");
		Map<String, Object> radio = get("clientRadioType");
		Map<String, Object> link = get("clientLinkType");
		assertTrue(auth.keySet().containsAll(List.of("None", "WEP_Static", "WEP_802_1x", "WPA_Personal", "WPA_Enterprise")));
		assertFalse(auth.containsKey("WPA Enterprise") || radio.containsKey("5 GHz"));
		assertTrue(radio.keySet().containsAll(List.of("GHz24", "GHz5")) && link.keySet().containsAll(List.of("a", "bg", "n", "ac")));
		long total = sum(auth);
		assertTrue(total > 0);
		assertEquals(total, sum(radio));
		assertEquals(total, sum(link));
		List<Map<String, Object>> amount = get("clientAmount");
		assertEquals(total, num(amount.get(amount.size() - 1).get("client")));

		List<Map<String, Object>> names = get("ssidName");
		assertEquals(total, names.stream().mapToLong(n -> num(n.get("count"))).sum());
		List<Map<String, Object>> counts = get("ssidCount/1");
		Object last = counts.get(counts.size() - 1).get("recordTime");
		List<Map<String, Object>> latest = counts.stream().filter(c -> c.get("recordTime").equals(last)).collect(Collectors.toList());
		assertEquals(names.stream().map(n -> n.get("ssid")).collect(Collectors.toSet()), latest.stream().map(n -> n.get("ssid")).collect(Collectors.toSet()));
		assertEquals(total, latest.stream().mapToLong(n -> num(n.get("count"))).sum());

		String ssid = (String) names.get(0).get("ssid");
		List<Map<String, Object>> one = get("ssidCount/1/" + ssid);
		assertTrue(one.stream().allMatch(c -> ssid.equals(c.get("ssid"))));
		assertEquals(names.get(0).get("count"), one.get(one.size() - 1).get("count"));
	}
}
