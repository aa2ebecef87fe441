/*
 * Exercises the user manager endpoint with the admin and operator logins. The listing test expects
 * admin to be listed, the nbi, radius and radiususer accounts to be left out, and the role list to
 * start with Administrator. The second test walks the user carol through a refused add, a real
 * add, an edit, a password change made with her own token and a delete. The third finds the
 * operator's own session among the online users, closes it, and expects a second close of the same
 * session to fail with 500.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class UserManagerRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/data/userManager";

	private List<String> names(String token) {
		return list(PATH, token).stream().map(u -> (String) u.get("username")).collect(Collectors.toList());
	}

	@Test
	void listAndRoles() {
		String token = login("admin", "admin");
		List<String> names = names(token);
		assertTrue(names.contains("admin"));
		assertFalse(names.contains("nbi") || names.contains("radius") || names.contains("radiususer"));

		List<Map<String, Object>> roles = call(HttpMethod.GET, PATH + "/role", token, null, List.class).getBody();
		assertEquals("Administrator", roles.get(0).get("name"));
	}

	@Test
	void addEditChangePasswordAndDelete() {
		String token = login("admin", "admin");
		Map<String, Object> bad = user("carol", "pw", 2);
		// 300 is outside the 0 to 255 range of an IPv4 octet, so the whole login range is refused
		// with 400 and a message.
		bad.put("end_ipv4", "300.1.1.1");
		ResponseEntity<Map> refused = call(HttpMethod.POST, PATH, token, bad, Map.class);
		assertEquals(HttpStatus.BAD_REQUEST, refused.getStatusCode());
		assertEquals("user login IPv4 range invalid", refused.getBody().get("message"));

		Map<?, ?> added = call(HttpMethod.POST, PATH, token, user("carol", "pw1", 2), Map.class).getBody();
		Number id = (Number) added.get("id");
		assertTrue(id.longValue() > 5);
		assertNotNull(login("carol", "pw1"));

		// edit: the stored password hash is sent back unchanged, the role changes
		Map<String, Object> edited = user("carol", (String) added.get("password"), 3);
		edited.put("sessionTimeout", 300);
		// The edit changes the role from 2 to 3 and sets sessionTimeout to 300, and the later
		// login with pw1 shows that sending the hash back kept the password.
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/" + id, token, edited, Map.class).getStatusCode());
		Map<?, ?> byName = call(HttpMethod.GET, PATH + "/getUserByName/carol", token, null, Map.class).getBody();
		assertEquals(3, ((Map<?, ?>) byName.get("role")).get("id"));
		assertEquals(300, byName.get("sessionTimeout"));
		assertNotNull(login("carol", "pw1"));

		String own = login("carol", "pw1");
		assertEquals(HttpStatus.NOT_ACCEPTABLE,
				call(HttpMethod.PUT, PATH + "/" + id + "/wrong", own, Map.of("password", "pw2"), Map.class).getStatusCode());
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/" + id + "/pw1", own, Map.of("password", "pw2"), Map.class).getStatusCode());
		assertNotNull(login("carol", "pw2"));

		token = login("admin", "admin");
		// Deleting id 4 alone is refused with 400, while a path holding 4 and carol's id joined by
		// a percent-encoded ";" succeeds with 204 and removes carol.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.DELETE, PATH + "/4", token, null, Map.class).getStatusCode());
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/4%3B" + id, token, null, Void.class).getStatusCode());
		List<String> names = names(token);
		assertFalse(names.contains("carol"));
	}

	@Test
	void onlineUsersAndClosingOne() {
		String token = login("operator", "operator");
		List<Map<String, Object>> online = call(HttpMethod.GET, PATH + "/onlineUser", token, null, List.class).getBody();
		Map<String, Object> session = online.stream().filter(s -> "operator".equals(s.get("userName"))).findFirst().get();
		assertEquals("127.0.0.1", session.get("ipAddress"));

		// The PUT body is the session map exactly as listed, including the connectionId that the
		// following check uses to confirm the session is gone.
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.PUT, PATH + "/onlineUser", token, session, Void.class).getStatusCode());
		online = call(HttpMethod.GET, PATH + "/onlineUser", token, null, List.class).getBody();
		assertFalse(online.stream().anyMatch(s -> s.get("connectionId").equals(session.get("connectionId"))));
		// Once the session is gone, closing it again fails with 500.
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, call(HttpMethod.PUT, PATH + "/onlineUser", token, session, Map.class).getStatusCode());
	}
}
