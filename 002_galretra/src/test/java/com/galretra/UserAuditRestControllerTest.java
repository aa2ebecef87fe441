/*
 * Checks the user audit endpoints against the entries left by an admin login, a user addition and
 * a second admin login, all made by loginAndAddUser. Entries come newest first, so the second
 * login sits at index 0 and the addition at index 1. The paging tests use a search on
 * fullDescription that ignores case and a severity filter. They also expect 400 for an unknown
 * order column, for the filter severity/equal_9 and for the order direction "sideways".
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/** The entries are what the stand-in recorded of the logins and user changes it handled. */
class UserAuditRestControllerTest extends ArenaTestBase {

	private String loginAndAddUser(String name) {
		String token = login("admin", "admin");
		call(HttpMethod.POST, "/data/userManager", token, user(name, "pw", 3), Map.class);
		// The second login is made after the addition, so a login entry sits above the addition
		// entry; the index checks in the tests depend on this order.
		return login("admin", "admin");
	}

	@Test
	void dataLatestAndByDate() {
		long start = System.currentTimeMillis();
		String token = loginAndAddUser("audited1");
		List<Map<String, Object>> latest = call(HttpMethod.GET, "/data/userAudit", token, null, List.class).getBody();
		assertEquals("User admin logged in from 127.0.0.1", latest.get(0).get("fullDescription"));
		assertEquals("User audited1 added", latest.get(1).get("fullDescription"));
		assertEquals("admin", latest.get(1).get("username"));
		assertEquals("127.0.0.1", latest.get(1).get("sourceIP"));

		// The upper bound start - 1 ends just before the test began, so the new addition must not
		// appear.
		List<Map<String, Object>> before = call(HttpMethod.GET, "/data/userAudit/filter/0/" + (start - 1), token, null, List.class).getBody();
		assertTrue(before.stream().noneMatch(a -> "User audited1 added".equals(a.get("fullDescription"))));
		List<Map<String, Object>> since = call(HttpMethod.GET, "/data/userAudit/filter/" + start + "/" + Long.MAX_VALUE, token, null,
				List.class).getBody();
		// Three entries are expected since start: the first login, the user addition and the
		// second login.
		assertEquals(3, since.size());
	}

	@Test
	void dataPages() {
		String token = loginAndAddUser("audited2");
		// AUDITED2 is upper case while the stored text reads "User audited2 added", so the search
		// ignores case. With paging values 1 and 1, sorted by actionTime newest first, the page
		// holds that entry alone.
		String path = "/data/userAudit/true_0/0/" + Long.MAX_VALUE + "/1/1/actionTime/desc/fullDescription/AUDITED2";
		Map<?, ?> page = call(HttpMethod.GET, path, token, null, Map.class).getBody();
		assertEquals("User audited2 added", ((Map<?, ?>) ((List<?>) page.get("result")).get(0)).get("fullDescription"));
		assertEquals(1, ((Map<?, ?>) page.get("pagination")).get("totalCount"));

		ResponseEntity<Map> bad = call(HttpMethod.GET, "/data/userAudit/true_0/0/1/1/10/when/desc", token, null, Map.class);
		assertEquals(HttpStatus.BAD_REQUEST, bad.getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/data/userAudit/true_0/0/1/1/10/id/desc/severity/equal_9", token, null,
				Map.class).getStatusCode());
	}

	@Test
	void netasLatestByDateAndPages() {
		long start = System.currentTimeMillis();
		String token = loginAndAddUser("audited3");
		List<?> latest = (List<?>) call(HttpMethod.GET, "/netas/userAudit", token, null, Map.class).getBody().get("result");
		assertEquals("User audited3 added", ((Map<?, ?>) latest.get(1)).get("fullDescription"));
		List<?> since = (List<?>) call(HttpMethod.GET, "/netas/userAudit/filter/" + start + "/" + Long.MAX_VALUE, token, null, Map.class)
				.getBody().get("result");
		assertEquals(3, since.size());

		// severity 4 is a failed login
		rest.postForEntity("/SessionCheck/login", Map.of("name", "admin", "passwd", "bad"), Map.class);
		// Starting the range at start keeps out failed logins from before this test, so exactly
		// one severity 4 entry is expected.
		Map<?, ?> page = call(HttpMethod.GET, "/netas/userAudit/true_0/" + start + "/" + Long.MAX_VALUE + "/1/5/id/asc/severity/equal_4",
				token, null, Map.class).getBody();
		assertEquals("Login failed", ((Map<?, ?>) ((List<?>) page.get("result")).get(0)).get("shortDescription"));
		assertEquals(1, ((Map<?, ?>) page.get("pagination")).get("totalCount"));
		assertEquals(HttpStatus.BAD_REQUEST,
				call(HttpMethod.GET, "/netas/userAudit/true_0/0/1/1/10/id/sideways", token, null, Map.class).getStatusCode());
	}
}
