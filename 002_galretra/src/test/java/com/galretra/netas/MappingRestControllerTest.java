/*
 * Exercises the map endpoints as admin: manual discovery from an address list, the nodes of a
 * subnet, the interfaces of a device, and creating and deleting manual links. send prefixes PATH
 * and uses the inherited token, and list unwraps the rows of a GET. message requires a 400 before
 * reading the error text. The link test creates an edge, finds it in /edges, then deletes it,
 * which leaves the edge list as it was.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.AdminTestBase;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class MappingRestControllerTest extends AdminTestBase {

	private static final String PATH = "/netas/asset/map";

	private ResponseEntity<Map> send(HttpMethod method, String path, Object body) {
		return call(method, PATH + path, token, body, Map.class);
	}

	private List<Map<String, Object>> list(String path) {
		return result(send(HttpMethod.GET, path, null));
	}

	/**
	 * Looks a device up by address on the device surface and returns its first row.
	 */
	private Object device(String ip) {
		return result("/netas/asset/device/IP/" + ip, token).get(0);
	}

	private String message(ResponseEntity<Map> response) {
		// A 500 or any other status fails here before the message is read.
		assertEquals(400, response.getStatusCodeValue());
		return (String) response.getBody().get("message");
	}

	@Test
	void manualDiscoveryFindsTheDevicesThatAnswerTheProfile() {
		String file = "127.0.4.3\nnot an address\n127.0.4.200\n";
		assertEquals(200, send(HttpMethod.PUT, "/manualDiscovery/3", Map.of("file", file, "profile", 1)).getStatusCodeValue());
		assertEquals("spare-sw-4-200", ((Map<?, ?>) device("127.0.4.200")).get("name"));

		// Types 2, 1 and 7 each get their own message: a start field for type 2, a non-numeric
		// profile for type 1, and no address at all for type 7.
		assertEquals("manual discovery IP invalid", message(send(HttpMethod.PUT, "/manualDiscovery/2", Map.of("start", "127.0.4.2", "profile", 1))));
		assertEquals("cannot parse profile Id: x", message(send(HttpMethod.PUT, "/manualDiscovery/1", Map.of("ip", "127.0.4.3", "profile", "x"))));
		assertEquals("manual discovery type error", message(send(HttpMethod.PUT, "/manualDiscovery/7", Map.of("profile", 1))));
	}

	@Test
	void nodesOfASubnet() {
		List<Object> ids = list("/nodes/2").stream().map(n -> ((Map<?, ?>) n.get("device")).get("id")).collect(Collectors.toList());
		// containsAll allows other members, so only 21, 31 to 34 being present and 11 being absent
		// are pinned.
		assertTrue(ids.containsAll(List.of(21, 31, 32, 33, 34)) && !ids.contains(11));
		assertEquals("cannot query device by subnet", message(send(HttpMethod.GET, "/nodes/999999", null)));
	}

	@Test
	void interfacesAndManualLinks() {
		List<Object> interfaces = list("/device/interface/12").stream().map(i -> i.get("id")).collect(Collectors.toList());
		// Device 12 has exactly the two interfaces 104 and 105.
		assertTrue(interfaces.containsAll(List.of(104, 105)) && interfaces.size() == 2);
		assertEquals("cannot load interface by device", message(send(HttpMethod.GET, "/device/interface/999999", null)));

		// Ids are sent as strings, and the reply wraps the created edge as the first result row.
		Map<?, ?> edge = (Map<?, ?>) ((List<?>) send(HttpMethod.POST, "/link", Map.of("source", "12", "sourceIf", "104", "target", "11", "targetIf", "102"))
				.getBody().get("result")).get(0);
		// The edge must be marked manual and run from device 12 to device 11.
		assertEquals(Arrays.asList(true, 12, 11), Arrays.asList(edge.get("manual"), ((Map<?, ?>) edge.get("source")).get("id"),
				((Map<?, ?>) edge.get("target")).get("id")));
		assertTrue(list("/edges").stream().anyMatch(e -> e.get("id").equals(edge.get("id"))));

		assertEquals(204, send(HttpMethod.DELETE, "/edge/" + edge.get("id"), null).getStatusCodeValue());
		assertFalse(list("/edges").stream().anyMatch(e -> e.get("id").equals(edge.get("id"))));
		// A second delete of the same edge answers 500, so it is checked by status rather than
		// through message.
		assertEquals(500, send(HttpMethod.DELETE, "/edge/" + edge.get("id"), null).getStatusCodeValue());
		// A body carrying only a source is rejected.
		assertEquals("create link paremeter invalid", message(send(HttpMethod.POST, "/link", Map.of("source", "12"))));
	}
}
