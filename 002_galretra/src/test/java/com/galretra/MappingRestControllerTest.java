/*
 * Exercises the map endpoints under /data/asset/map with the inherited admin token: manual
 * discovery of one address, a range and a file; the nodes of subnet 1, whose positions are set and
 * then cleared; and device interfaces with a manual link that is added, listed and removed. The
 * test expects devices 11, 12, 13, 15 and 21 and interfaces 101, 103, 106 and 107 to exist
 * beforehand and checks only how they relate.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class MappingRestControllerTest extends AdminTestBase {

	private static final String PATH = "/data/asset/map";

	private <T> ResponseEntity<T> send(HttpMethod method, String path, Object body, Class<T> type) {
		return call(method, PATH + path, token, body, type);
	}

	/**
	 * Looks a device up by its IP through the device endpoint, outside PATH.
	 */
	private Map<?, ?> device(String ip) {
		return call(HttpMethod.GET, "/data/asset/device/IP/" + ip, token, null, Map.class).getBody();
	}

	/**
	 * Prefixes PATH and hands over to the base class's two-argument list.
	 */
	private List<Map<String, Object>> list(String path) {
		return list(PATH + path, token);
	}

	@Test
	void manualDiscoveryFindsTheDevicesThatAnswerTheProfile() {
		// Mode 1 takes one ip with the profile as a number, mode 2 a start and end with the
		// profile as a string; both answer 200 with no body.
		assertEquals(HttpStatus.OK, send(HttpMethod.PUT, "/manualDiscovery/1", Map.of("ip", "127.0.3.200", "profile", 1), Void.class).getStatusCode());
		assertEquals("spare-sw-3-200", device("127.0.3.200").get("name"));
		assertEquals(HttpStatus.OK,
				send(HttpMethod.PUT, "/manualDiscovery/2", Map.of("start", "127.0.3.2", "end", "127.0.3.4", "profile", "1"), Void.class).getStatusCode());

		ResponseEntity<Map> refused = send(HttpMethod.PUT, "/manualDiscovery/1", Map.of("ip", "127.0.3.3", "profile", 99), Map.class);
		assertEquals("cannot find snmp profile", refused.getBody().get("message"));
		// Mode 3 takes file text; no line holds a full address, so the list is empty and the call
		// is refused.
		refused = send(HttpMethod.PUT, "/manualDiscovery/3", Map.of("file", "no address\n127.0.3\n", "profile", 1), Map.class);
		assertEquals("IP list is empty", refused.getBody().get("message"));
	}

	@Test
	void nodesAndDeviceViewsOfASubnet() {
		List<Map<String, Object>> nodes = list("/nodes/1");
		// Each node wraps a device; the device ids show which devices are in subnet 1 and locate
		// the node of device 12.
		List<Object> ids = nodes.stream().map(n -> ((Map<?, ?>) n.get("device")).get("id")).collect(Collectors.toList());
		assertTrue(ids.containsAll(List.of(11, 12, 13, 15)) && !ids.contains(21));
		// The node's own id, not the device id, is what the deviceView endpoints take.
		Object view = nodes.get(ids.indexOf(12)).get("id");

		// x and y sent as strings read back as 12.5 and 40.0.
		assertEquals(HttpStatus.OK, send(HttpMethod.PUT, "/deviceView/" + view, Map.of("x", "12.5", "y", "40"), Void.class).getStatusCode());
		Map<String, Object> moved = list("/nodes/1").stream().filter(n -> n.get("id").equals(view)).findFirst().get();
		assertEquals(List.of(12.5, 40.0), List.of(moved.get("x"), moved.get("y")));
		// Deleting view 1 leaves every node of subnet 1 with no position, as the next check shows.
		assertEquals(HttpStatus.OK, send(HttpMethod.DELETE, "/deviceView/1", null, Void.class).getStatusCode());
		assertTrue(list("/nodes/1").stream().allMatch(n -> n.get("x") == null && n.get("y") == null));

		assertEquals(HttpStatus.BAD_REQUEST, send(HttpMethod.PUT, "/deviceView/999999", Map.of("x", "1", "y", "2"), Void.class).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, send(HttpMethod.DELETE, "/deviceView/999999", null, Void.class).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, send(HttpMethod.GET, "/nodes/999999", null, Map.class).getStatusCode());
	}

	@Test
	void interfacesAndManualLinks() {
		List<Object> interfaces = list("/device/interface/13").stream().map(i -> i.get("id")).collect(Collectors.toList());
		// Device 13 must have exactly interfaces 106 and 107.
		assertTrue(interfaces.containsAll(List.of(106, 107)) && interfaces.size() == 2);
		assertEquals(HttpStatus.BAD_REQUEST, send(HttpMethod.GET, "/device/interface/999999", null, Map.class).getStatusCode());

		// Ids go in as strings; the reply nests the source, target and their interfaces as objects
		// with numeric ids.
		Map<?, ?> edge = send(HttpMethod.POST, "/link", Map.of("source", "11", "sourceIf", "103", "target", "13", "targetIf", "107"), Map.class)
				.getBody();
		assertEquals(true, edge.get("manual"));
		assertEquals(List.of(11, 103, 13, 107), List.of(((Map<?, ?>) edge.get("source")).get("id"), ((Map<?, ?>) edge.get("sourceInterface")).get("id"),
				((Map<?, ?>) edge.get("target")).get("id"), ((Map<?, ?>) edge.get("targetInterface")).get("id")));
		assertTrue(list("/edges").stream().anyMatch(e -> e.get("id").equals(edge.get("id"))));

		assertEquals(HttpStatus.NO_CONTENT, send(HttpMethod.DELETE, "/edge/" + edge.get("id"), null, Void.class).getStatusCode());
		assertFalse(list("/edges").stream().anyMatch(e -> e.get("id").equals(edge.get("id"))));
		// Deleting the same edge again gives 500, not 400.
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, send(HttpMethod.DELETE, "/edge/" + edge.get("id"), null, Void.class).getStatusCode());
		// Interface 101 is not one of device 13's, so the target interface is not found.
		ResponseEntity<Map> refused = send(HttpMethod.POST, "/link", Map.of("source", "11", "sourceIf", "103", "target", "13", "targetIf", "101"), Map.class);
		assertEquals("cannot find target device interface", refused.getBody().get("message"));
	}
}
