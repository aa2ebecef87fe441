/*
 * Checks the wireless information endpoint for the types ac, ap, apRadio and client over groups 1
 * and 2. The private get prefixes the endpoint path and casts the body to whatever the caller
 * expects, and result takes the result list out of a paged body. For each type, the period count
 * must be positive and the count for 0 to 1000 ms must be zero. Listed rows, paged rows, search
 * and status filters must agree with each other. Each file export must hold a header line plus one
 * line per listed row, and each line's fields must match that row at the line's start or end.
 */
package com.galretra;

import static com.galretra.DashboardRestControllerTest.descending;
import static com.galretra.DashboardRestControllerTest.num;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class WirelessInformationRestControllerTest extends AdminTestBase {

	/** The groups of the seeded network, "1;2" as a path segment. */
	static final String GROUPS = "1%3B2";

	/**
	 * This is read once per test instance, and JUnit 5 by default makes a new instance for each
	 * test method, so each test gets its own period.
	 */
	private final long now = System.currentTimeMillis();

	/** The last hour and the next: the stand-in records a sample at start and every few minutes. */
	private final String period = (now - 3600000) + "/" + (now + 3600000);

	@SuppressWarnings("unchecked")
	private <T> T get(String path) {
		// The body is read as Object so that any JSON shape comes back, and the unchecked cast
		// moves the type check to the caller, where a wrong expectation fails with a
		// ClassCastException.
		return (T) call(HttpMethod.GET, "/data/asset/wirelessInformation/" + path, token, null, Object.class).getBody();
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> result(String path) {
		return (List<Map<String, Object>>) ((Map<String, Object>) get(path)).get("result");
	}

	@Test
	void byPeriod() throws Throwable {
		for (String type : List.of("ac", "ap", "apRadio", "client")) {
			// Client list queries take no status segment, so /all is added only for the other
			// types; the count call below sends /all for every type.
			String filter = GROUPS + (type.equals("client") ? "" : "/all") + "/none";
			long count = num(get("count/" + type + "/" + period + "/" + GROUPS + "/all/none"));
			assertTrue(count > 0);
			// The window from 0 to 1000 ms after the epoch holds no samples, so every type must
			// count zero.
			assertEquals(0L, num(get("count/" + type + "/0/1000/" + GROUPS + "/all/none")));
			// a rebooted AP's up time may tick between two calls
			eventually(() -> {
				List<Map<String, Object>> rows = get(type + "/" + period + "/100/1/id/asc/" + filter);
				assertEquals(count, rows.size(), type);
				// With page size 1 and page number equal to the count, the one row returned must
				// be the last row of the full list; for example, a count of 7 asks for page 7 and
				// expects row 7.
				assertEquals(rows.subList(rows.size() - 1, rows.size()), get(type + "/" + period + "/1/" + count + "/id/asc/" + filter));
			});
		}
		// Sorting, search and status filters apply.
		List<Map<String, Object>> aps = get("ap/" + period + "/100/1/cpu/desc/" + GROUPS + "/all/none");
		descending(aps, ap -> num(ap.get("cpu")));

		eventually(() -> {
			List<Map<String, Object>> clients = get("client/" + period + "/100/1/id/asc/" + GROUPS + "/none");
			// The first client's SSID is the search term, so the filtered list cannot be empty and
			// must equal the full list narrowed to that SSID, in the same order.
			String ssid = (String) clients.get(0).get("ssid");
			List<Map<String, Object>> same = get("client/" + period + "/100/1/id/asc/" + GROUPS + "/ssid/" + ssid);
			assertEquals(clients.stream().filter(c -> ssid.equals(c.get("ssid"))).collect(Collectors.toList()), same);
			assertEquals((long) same.size(), num(get("count/client/" + period + "/" + GROUPS + "/all/ssid/" + ssid)));
		});
		// An AP's status is kept in its nested ap map, and the unreachable status filter must
		// count the same rows as this local filter.
		long unreachable = aps.stream().filter(ap -> "Unreachable".equals(((Map<?, ?>) ap.get("ap")).get("status"))).count();
		assertEquals(unreachable, num(get("count/ap/" + period + "/" + GROUPS + "/unreachable/none")));
	}

	@Test
	void informationPages() throws Throwable {
		assertFalse(result("apInfo/" + GROUPS + "/true_0/1/1000/ap_name/asc").isEmpty());
		assertFalse(result("acInfo/" + GROUPS + "/true_0/1/1000/cpu/desc").isEmpty());
		// a rebooted AP's up time may tick between two calls
		eventually(() -> {
			List<Map<String, Object>> clients = result("clientInfo/" + GROUPS + "/true_0/1/1000/linkTime/desc");
			// Page 2 of size 2 must hold rows 2 and 3 (zero-based) of the same-SSID list. Math.min
			// clips both ends, so three matches leave one row on the page and two matches leave it
			// empty.
			Map<String, Object> page = get("clientInfo/" + GROUPS + "/true_0/2/2/linkTime/desc/ssid/" + clients.get(0).get("ssid"));
			List<Map<String, Object>> same = clients.stream().filter(c -> c.get("ssid").equals(clients.get(0).get("ssid"))).collect(Collectors.toList());
			assertEquals(same.size(), ((Map<?, ?>) page.get("pagination")).get("totalCount"));
			assertEquals(same.subList(Math.min(2, same.size()), Math.min(4, same.size())), page.get("result"));
		});

		ResponseEntity<Map> bad = call(HttpMethod.GET, "/data/asset/wirelessInformation/apInfo/2/true_0/1/10/color/asc", token, null, Map.class);
		// An unknown order column gets 400, and the message names the column.
		assertEquals(400, bad.getStatusCodeValue());
		assertEquals("wrong order column name value with: color", bad.getBody().get("message"));
	}

	@Test
	void fileExports() {
		List<Map<String, Object>> aps = result("apInfo/" + GROUPS + "/true_0/1/1000/cpu/desc");
		List<?> apLines = result("apInfoFile/" + GROUPS + "/true_0/cpu/desc");
		// The export has one more line than the list has rows because its first line is the
		// header.
		assertEquals(aps.size() + 1, apLines.size());
		assertTrue(((String) apLines.get(0)).startsWith("Name,IP address,MAC address,AP Status"));
		for (int i = 0; i < aps.size(); i++) {
			Map<?, ?> ap = (Map<?, ?>) aps.get(i).get("ap");
			// MAC addresses are listed with spaces and exported with colons, so the expected start
			// replaces each space with ':'.
			assertTrue(((String) apLines.get(i + 1)).startsWith(ap.get("name") + "," + ap.get("ipaddress") + "," + ((String) ap.get("macaddress")).replace(' ', ':')));
		}
		List<Map<String, Object>> acs = result("acInfo/" + GROUPS + "/true_0/1/1000/cpu/desc");
		List<?> acLines = result("acInfoFile/" + GROUPS + "/true_0/cpu/desc");
		assertEquals(acs.size() + 1, acLines.size());
		String[] line = ((String) acLines.get(1)).split(",");
		Map<String, Object> ac = acs.get(0);
		int n = line.length;
		// Fields are read from the end of the AC line: the four counts are the sixth to third
		// fields from the end, and the last field is receive divided by 1048576 (1024 × 1024),
		// compared within 1e-5.
		assertEquals(List.of(line[n - 6], line[n - 5], line[n - 4], line[n - 3]),
				List.of(ac.get("managedAP"), ac.get("connectFailedAP"), ac.get("rougeAP"), ac.get("client")).stream().map(String::valueOf).collect(Collectors.toList()));
		assertEquals(num(ac.get("receive")) / 1048576.0, Double.parseDouble(line[n - 1]), 1e-5);

		List<Map<String, Object>> clients = result("clientInfo/" + GROUPS + "/true_0/1/1000/linkTime/desc/ssid/Lab");
		List<?> clientLines = result("clientInfoFile/" + GROUPS + "/true_0/linkTime/desc/ssid/Lab");
		assertEquals(clients.size() + 1, clientLines.size());
		// No client has an IPv6 address: its empty field keeps the row as wide as the header.
		assertEquals(((String) clientLines.get(0)).split(",").length, ((String) clientLines.get(1)).split(",", -1).length);
		for (int i = 0; i < clients.size(); i++) {
			assertTrue(((String) clientLines.get(i + 1)).startsWith(((String) clients.get(i).get("clientMac")).replace(' ', ':') + ","));
		}
		// A group segment of "x" is refused with 400 on the client export.
		assertEquals(400, call(HttpMethod.GET, "/data/asset/wirelessInformation/clientInfoFile/x/true_0/linkTime/desc", token, null, Map.class)
				.getStatusCodeValue());
	}
}
