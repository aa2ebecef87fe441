package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

public class RmonRestControllerTest extends ArenaTestBase {

	/** Reads the pushed monitor data until it holds those devices alone, for up to five seconds. */
	private Map<String, Map<String, Number>> await(String path, String token, String... ips) throws InterruptedException {
		Map<String, Map<String, Number>> data = null;
		// The whole key set is compared with Set.of(ips), so an extra or a missing device keeps
		// the loop going; 50 rounds of 100 ms give the five-second ceiling.
		for (int i = 0; i < 50 && (data == null || !data.keySet().equals(Set.of(ips))); i++) {
			Thread.sleep(100);
			data = call(HttpMethod.GET, path, token, null, Map.class).getBody();
		}
		return data;
	}

	@Test
	void startMonitorPushesUntilStopped() throws InterruptedException {
		String token = login("admin", "admin");
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, "/data/rmon/start/12/1", token,
				Map.of("ipaddress", "127.0.1.12", "sysoid", ".1.3.6.1.4.1.32473.3.1"), Void.class).getStatusCode());
		// A 6.20 device is monitored for its bandwidth alone; each push carries both running monitors.
		call(HttpMethod.PUT, "/data/rmon/start/11/1", token, Map.of("ipaddress", "127.0.1.11", "sysoid", ".1.3.6.1.4.1.259.6.20"),
				Void.class);
		Map<String, Map<String, Number>> data = await("/data/rmon/monitor", token, "127.0.1.12", "127.0.1.11");
		assertEquals(Set.of("127.0.1.12", "127.0.1.11"), data.keySet());
		assertTrue(data.get("127.0.1.11").get("bw_util").doubleValue() > 0);
		assertEquals(0.0, data.get("127.0.1.11").get("packets").doubleValue());
		assertTrue(await("/netas/rmon/monitor", token, "127.0.1.12", "127.0.1.11").get("127.0.1.12").get("collisions").doubleValue() > 0);
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, "/data/rmon/stop/12", token, Map.of("ipaddress", "127.0.1.12"), Void.class)
				.getStatusCode());

		await("/data/rmon/monitor", token, "127.0.1.11");
		Thread.sleep(1500);
		assertEquals(Set.of("127.0.1.11"), call(HttpMethod.GET, "/data/rmon/monitor", token, null, Map.class).getBody().keySet());
		call(HttpMethod.PUT, "/data/rmon/stop/11", token, Map.of("ipaddress", "127.0.1.11"), Void.class);
	}
}
