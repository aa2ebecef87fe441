package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class SessionRestControllerTest extends ArenaTestBase {

	@Test
	void loginVerifyAndLogout() {
		ResponseEntity<Map> login = rest.postForEntity("/SessionCheck/login", Map.of("name", "admin", "passwd", "admin"), Map.class);
		assertEquals(HttpStatus.OK, login.getStatusCode());
		assertEquals(1, login.getBody().get("role"));
		String token = (String) login.getBody().get("token");
		assertNotNull(token);

		Map<?, ?> verify = call(HttpMethod.GET, "/SessionCheck/verify", token, null, Map.class).getBody();
		assertEquals("admin", verify.get("userName"));
		assertEquals(1, verify.get("role"));

		// the token has a notification queue until logout drops it
		assertEquals("[]", call(HttpMethod.GET, "/data/system/news", token, null, String.class).getBody());
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.PUT, "/SessionCheck/logout", token, Map.of(), Void.class).getStatusCode());
		// After logout the news request yields a null body instead of [], which is how the test
		// sees that the token's queue is gone.
		assertNull(call(HttpMethod.GET, "/data/system/news", token, null, String.class).getBody());
	}

	@Test
	void refusedLogins() {
		ResponseEntity<Map> wrong = rest.postForEntity("/SessionCheck/login", Map.of("name", "admin", "passwd", "nope"), Map.class);
		assertEquals(HttpStatus.UNAUTHORIZED, wrong.getStatusCode());
		assertEquals("login failed", wrong.getBody().get("message"));

		// a user whose login range leaves out this address gets the server's message
		String admin = login("admin", "admin");
		// The admin token adds the user with role id 2 and a correct password, so the later
		// refusal can come only from the address range.
		call(HttpMethod.POST, "/data/userManager", admin, Map.of("username", "faraway", "password", "pw", "role", Map.of("id", 2),
				"start_ipv4", "10.1.1.1", "end_ipv4", "10.1.1.9"), Map.class);
		ResponseEntity<Map> outside = rest.postForEntity("/SessionCheck/login", Map.of("name", "faraway", "passwd", "pw"), Map.class);
		assertEquals(HttpStatus.UNAUTHORIZED, outside.getStatusCode());
		assertTrue(((String) outside.getBody().get("message")).contains("may not log in from 127.0.0.1"));
		assertNull(outside.getBody().get("token"));
	}
}
