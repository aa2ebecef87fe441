package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.ArenaTestBase;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Covers users and roles under /netas/userManager: listing, role paging, adding, editing, password
 * change, deletion and closing an online session. The result override first requires the body
 * status to equal the HTTP status, so every unwrap checks that both agree. The add and edit test
 * switches between an admin token and one for the new user erin, changing her role and password
 * and proving each change by logging in again. The session test closes guest's own session through
 * the guest token.
 */
class UserManagerRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/netas/userManager";

	@Override
	protected List<Map<String, Object>> result(ResponseEntity<Map> response) {
		// A mismatch such as HTTP 200 with body status 400 fails before the rows are read.
		assertEquals(response.getStatusCodeValue(), response.getBody().get("status"));
		return super.result(response);
	}

	private List<String> names(String token) {
		return result(call(HttpMethod.GET, PATH, token, null, Map.class)).stream().map(u -> (String) u.get("username"))
				.collect(Collectors.toList());
	}

	@Test
	void listRolesAndRolePages() {
		String token = login("admin", "admin");
		List<String> names = names(token);
		assertTrue(names.contains("guest"));
		// These account names never appear in the list.
		assertFalse(names.contains("nbi") || names.contains("radius") || names.contains("radiususer"));
		assertEquals(3, result(call(HttpMethod.GET, PATH + "/role", token, null, Map.class)).size());

		// Of the 3 roles, only Operator and Administrator contain o, so totalCount is 2 and the
		// descending name order puts Operator first.
		ResponseEntity<Map> page = call(HttpMethod.GET, PATH + "/true_0/1/2/name/desc/name/o", token, null, Map.class);
		List<Map<String, Object>> roles = result(page);
		assertEquals(List.of("Operator", "Administrator"), roles.stream().map(r -> r.get("name")).collect(Collectors.toList()));
		assertEquals(2, ((Map<?, ?>) page.getBody().get("pagination")).get("totalCount"));

		ResponseEntity<Map> bad = call(HttpMethod.GET, PATH + "/true_0/1/2/color/asc", token, null, Map.class);
		assertEquals(HttpStatus.BAD_REQUEST, bad.getStatusCode());
		// color is refused as an order column with this message.
		assertEquals("wrong order column name value with: color", bad.getBody().get("message"));
	}

	@Test
	void addEditChangePasswordAndDelete() {
		String token = login("admin", "admin");
		// An empty user name is refused before anything is stored.
		Map<String, Object> bad = user("", "pw", 2);
		assertEquals("user name is empty", call(HttpMethod.POST, PATH, token, bad, Map.class).getBody().get("message"));

		Map<String, Object> added = result(call(HttpMethod.POST, PATH, token, user("erin", "pw1", 2), Map.class)).get(0);
		Number id = (Number) added.get("id");
		assertNotNull(login("erin", "pw1"));

		// A fresh admin token is taken for the admin-side calls that follow erin's login.
		token = login("admin", "admin");
		Map<String, Object> edited = user("erin", "pw9", 3);
		// The edit moves erin from role 2 to role 3 and sets pw9, and both are then read back by
		// name and by login.
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/" + id, token, edited, Map.class).getStatusCode());
		Map<String, Object> byName = result(call(HttpMethod.GET, PATH + "/getUserByName/erin", token, null, Map.class)).get(0);
		assertEquals(3, ((Map<?, ?>) byName.get("role")).get("id"));
		assertNotNull(login("erin", "pw9"));

		String own = login("erin", "pw9");
		// The password path carries the old password. wrong is refused with BAD_REQUEST, pw9
		// succeeds, and then only pw2 needs to work.
		assertEquals(HttpStatus.BAD_REQUEST,
				call(HttpMethod.PUT, PATH + "/" + id + "/wrong", own, Map.of("password", "pw2"), Map.class).getStatusCode());
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/" + id + "/pw9", own, Map.of("password", "pw2"), Map.class).getStatusCode());
		assertNotNull(login("erin", "pw2"));

		token = login("admin", "admin");
		// Deleting user 5 is refused, while deleting erin answers NO_CONTENT.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.DELETE, PATH + "/5", token, null, Map.class).getStatusCode());
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Void.class).getStatusCode());
		assertFalse(names(token).contains("erin"));
	}

	@Test
	void onlineUsersAndClosingOne() {
		String token = login("guest", "guest");
		List<Map<String, Object>> online = call(HttpMethod.GET, PATH + "/onlineUser", token, null, List.class).getBody();
		// guest's session is found by userName and sent back as the body of a PUT to close it.
		Map<String, Object> session = online.stream().filter(s -> "guest".equals(s.get("userName"))).findFirst().get();
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.PUT, PATH + "/onlineUser", token, session, Void.class).getStatusCode());
		online = call(HttpMethod.GET, PATH + "/onlineUser", token, null, List.class).getBody();
		// Afterwards no session with that connectionId is listed.
		assertFalse(online.stream().anyMatch(s -> s.get("connectionId").equals(session.get("connectionId"))));
	}
}
