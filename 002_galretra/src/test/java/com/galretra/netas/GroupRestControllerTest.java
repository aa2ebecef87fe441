/*
 * Reruns the inherited group tests against /netas/asset/group. Here each reply is a map whose
 * status field must be 200 and whose result field holds the rows. One extra test covers type
 * values that this surface rejects.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** The jobs of the /data test on the /netas surface, whose replies wrap the rows; and its type rules. */
public class GroupRestControllerTest extends com.galretra.GroupRestControllerTest {

	@Override
	protected String base() {
		return "/netas/asset/group";
	}

	@Override
	@SuppressWarnings("unchecked")
	protected List<Map<String, Object>> rows(ResponseEntity<Object> reply) {
		Map<String, Object> body = (Map<String, Object>) reply.getBody();
		// This is the status field inside the body, not the HTTP code.
		assertEquals(200, body.get("status"));
		return (List<Map<String, Object>>) body.get("result");
	}

	@Test
	public void typeOutOfRange() {
		// Type 3, and -1 on the deviceIP path, are each answered with "wrong type".
		assertEquals("wrong type", message(go(HttpMethod.GET, "/1/3", null)));
		assertEquals("wrong type", message(go(HttpMethod.GET, "/device/1/3", null)));
		assertEquals("wrong type", message(go(HttpMethod.GET, "/deviceIP/1/-1", null)));
	}
}
