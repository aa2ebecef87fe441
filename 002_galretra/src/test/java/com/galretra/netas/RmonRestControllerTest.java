/*
 * Starts RMON for a switch and polls /netas/rmon/monitor until the data is keyed by exactly that
 * address, then checks a counter and stops it. A second run with interval 600 checks that only the
 * new address remains in the data. await tries up to 50 times at 100 ms, about five seconds. It
 * returns the last reply even if that reply never matched, so a timeout surfaces in the following
 * assertion.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.ArenaTestBase;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class RmonRestControllerTest extends ArenaTestBase {

	private Map<String, Map<String, Number>> await(String token, String ip) throws InterruptedException {
		Map<String, Map<String, Number>> data = null;
		// The loop stops early once the key set is exactly {ip}.
		for (int i = 0; i < 50 && (data == null || !data.keySet().equals(Set.of(ip))); i++) {
			Thread.sleep(100);
			data = call(HttpMethod.GET, "/netas/rmon/monitor", token, null, Map.class).getBody();
		}
		return data;
	}

	@Test
	void startMonitorPushesUntilStopped() throws InterruptedException {
		String token = login("admin", "admin");
		Map<String, String> sw = Map.of("ipaddress", "127.0.1.13", "sysoid", ".1.3.6.1.4.1.32473.3.1");
		// Interval 0 is answered with a message instead of starting.
		assertEquals("wrong interval value", call(HttpMethod.PUT, "/netas/rmon/start/13/0", token, sw, Map.class).getBody().get("message"));
		call(HttpMethod.PUT, "/netas/rmon/start/13/1", token, sw, Void.class);
		assertTrue(await(token, "127.0.1.13").get("127.0.1.13").get("hc_packets").doubleValue() > 0);
		call(HttpMethod.PUT, "/netas/rmon/stop/13", token, Map.of("ipaddress", "127.0.1.13"), Void.class);

		call(HttpMethod.PUT, "/netas/rmon/start/21/600", token, Map.of("ipaddress", "127.0.2.1", "sysoid", ".1.3.6.1.4.1.32473.1.1"),
				Void.class);
		await(token, "127.0.2.1");
		Thread.sleep(1500);
		Map<String, Map<String, Number>> data = call(HttpMethod.GET, "/netas/rmon/monitor", token, null, Map.class).getBody();
		assertEquals(Set.of("127.0.2.1"), data.keySet());
		call(HttpMethod.PUT, "/netas/rmon/stop/21", token, Map.of("ipaddress", "127.0.2.1"), Void.class);
	}
}
