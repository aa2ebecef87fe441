/*
 * Covers the notification endpoints: create, list, modify, toggle enable, delete, import and
 * paging. find lists every notification and picks one by id, so each test reads back what the
 * server stored rather than what it sent. The imported rules and actions helpers pull the rule
 * texts and action kinds out of a listed row for comparison.
 */
package com.galretra.netas;

import static com.galretra.NotificationRestControllerTest.MAIL;
import static com.galretra.NotificationRestControllerTest.TRAP;
import static com.galretra.NotificationRestControllerTest.actions;
import static com.galretra.NotificationRestControllerTest.notification;
import static com.galretra.NotificationRestControllerTest.rules;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.galretra.AdminTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class NotificationRestControllerTest extends AdminTestBase {

	private static final String PATH = "/netas/system/notification";

	private Map<?, ?> find(Object id) {
		// orElse(null) lets the delete test assert absence with assertNull.
		return result(call(HttpMethod.GET, PATH, token, null, Map.class)).stream().filter(n -> n.get("id").equals(id)).findFirst().orElse(null);
	}

	@Test
	void addAndList() throws Exception {
		// These rule texts are accepted, while the shorter count rule at 344 is refused with a
		// parse message.
		List<String> rules = List.of("Count is more than 3 times in 5 minutes", "Severity is Critical");
		ResponseEntity<Map> added = call(HttpMethod.POST, PATH, token, notification("netas-count", rules, TRAP), Map.class);
		assertEquals(HttpStatus.CREATED, added.getStatusCode());
		// The id is taken from the first row of the POST reply.
		Map<?, ?> listed = find(result(added).get(0).get("id"));
		assertEquals(rules, rules(listed));
		assertEquals(List.of(TRAP), actions(listed));
		assertEquals("cannot parse new notification object", call(HttpMethod.POST, PATH, token,
				notification("netas-bad", List.of("Count is 3"), TRAP), Map.class).getBody().get("message"));
	}

	@Test
	void modifyEnableAndDelete() throws Exception {
		Object id = result(call(HttpMethod.POST, PATH, token, notification("netas-edit", List.of("Source is 127.0.2.1"), TRAP), Map.class))
				.get(0).get("id");
		List<String> rules = List.of("Name/Description contains fan");
		assertEquals(HttpStatus.NO_CONTENT,
				call(HttpMethod.PUT, PATH + "/" + id, token, notification("netas-edited", rules, MAIL), Void.class).getStatusCode());
		assertEquals(rules, rules(find(id)));
		assertEquals(List.of(MAIL), actions(find(id)));

		// The PATCH status is not checked; its effect is read back through taskEnabled.
		call(HttpMethod.PATCH, PATH + "/" + id, token, Map.of("enable", false), Void.class);
		assertEquals(false, find(id).get("taskEnabled"));
		// A body without enable is answered with this message.
		assertEquals("unknown enable/disable notification",
				call(HttpMethod.PATCH, PATH + "/" + id, token, Map.of(), Map.class).getBody().get("message"));

		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/" + id, token, null, Void.class).getStatusCode());
		assertNull(find(id));
	}

	@Test
	void pagesAndImport() throws Exception {
		call(HttpMethod.POST, PATH, token, notification("netas-page-x", List.of("Severity is Alert"), MAIL), Map.class);
		// The name netas-page-x was just created by POST, so importing it again is refused, while
		// the new name netas-page-y imports with CREATED.
		assertEquals("notification exist", call(HttpMethod.POST, PATH + "/import", token,
				notification("netas-page-x", List.of("Severity is Alert"), MAIL), Map.class).getBody().get("message"));
		assertEquals(HttpStatus.CREATED, call(HttpMethod.POST, PATH + "/import", token,
				notification("netas-page-y", List.of("Severity is Alert"), MAIL), Map.class).getStatusCode());

		// The uppercase search NETAS-PAGE matches both lowercase names, so totalCount is 2 even
		// though the page size is 1.
		ResponseEntity<Map> page = call(HttpMethod.GET, PATH + "/true_0/1/1/name/desc/name/NETAS-PAGE", token, null, Map.class);
		assertEquals(2, ((Map<?, ?>) page.getBody().get("pagination")).get("totalCount"));
		// up is not an accepted order direction.
		assertEquals("wrong order by value with: up", call(HttpMethod.GET, PATH + "/true_0/1/1/id/up", token, null, Map.class).getBody()
				.get("message"));
	}
}
