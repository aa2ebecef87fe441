/*
 * Reads the news queue of one login through both the /data and /netas paths, which return
 * different shapes. The news helper takes the result list from a map body and otherwise uses the
 * body itself as the list. The first test drains both queues, adds a user, and then polls each
 * path until it holds exactly "User newsy added". A second read must then be empty, so each path
 * delivers the message once.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class SystemNotifyRestControllerTest extends ArenaTestBase {

	private List<?> news(String path, String token) {
		Object body = call(HttpMethod.GET, path, token, null, Object.class).getBody();
		return body instanceof Map ? (List<?>) ((Map<?, ?>) body).get("result") : (List<?>) body;
	}

	@Test
	void newsDeliversPushedMessagesOnce() throws InterruptedException {
		String token = login("admin", "admin");
		// Both queues are drained before the user is added so that any earlier messages cannot
		// spoil the exact comparison below.
		news("/data/system/news", token);
		news("/netas/system/news", token);
		call(HttpMethod.POST, "/data/userManager", token, user("newsy", "pw", 3), Map.class);

		for (String path : new String[] { "/data/system/news", "/netas/system/news" }) {
			List<?> messages = news(path, token);
			for (int i = 0; i < 50 && !messages.equals(List.of("User newsy added")); i++) {
				Thread.sleep(100);
				messages = news(path, token);
			}
			assertEquals(List.of("User newsy added"), messages);
			assertTrue(news(path, token).isEmpty());
		}
	}

	@Test
	void version() {
		Map<?, ?> data = call(HttpMethod.GET, "/data/system/version", null, null, Map.class).getBody();
		Map<?, ?> netas = call(HttpMethod.GET, "/netas/system/version", null, null, Map.class).getBody();
		// The /netas version body wraps the /data body as the single element of its result list.
		assertEquals(List.of(data), netas.get("result"));
	}

	@Test
	void systemIpReportPathAndIndex() {
		String ip = rest.getForObject("/systemIP", String.class);
		assertTrue(ip.matches("[0-9.]+"), ip);
		assertTrue(rest.getForObject("/reportPath", String.class).endsWith(":8080/viewer/frameset?__report=/administrator/Reports/"));
		assertEquals(HttpStatus.OK, rest.getForEntity("/", String.class).getStatusCode());
	}
}
